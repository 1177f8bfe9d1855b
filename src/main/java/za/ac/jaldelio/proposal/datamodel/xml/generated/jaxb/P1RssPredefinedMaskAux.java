package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.P1RssPredefinedMaskType;

/**
 * Binding is by field, so JAXB reads and writes maskType directly and never goes through these
 * accessors. Logic added to them would not run on unmarshal or marshal.
 */
@javax.xml.bind.annotation.XmlAccessorType(XmlAccessType.FIELD)
@javax.xml.bind.annotation.XmlType(name = "P1RssPredefinedMaskAux", propOrder = {
    "maskType"
})
@javax.xml.bind.annotation.XmlRootElement(namespace = "", name = "P1RssPredefinedMaskAux")
public class P1RssPredefinedMaskAux
    extends XmlElement
{

    // A null maskType leaves the MaskType element out of the output. The value is declared as a
    // schema string.
    @javax.xml.bind.annotation.XmlElement(name = "MaskType")
    @javax.xml.bind.annotation.XmlSchemaType(name = "string")
    protected P1RssPredefinedMaskType maskType;

    /**
     * Gets the value of the maskType property.
     * 
     * @return
     *     possible object is
     *     {@link za.ac.jaldelio.proposal.datamodel.xml.generated.P1RssPredefinedMaskType }
     *     
     */
    public P1RssPredefinedMaskType getMaskType() {
        return maskType;
    }

    /**
     * Sets the value of the maskType property.
     * 
     * @param value
     *     allowed object is
     *     {@link za.ac.jaldelio.proposal.datamodel.xml.generated.P1RssPredefinedMaskType }
     *     
     */
    public void setMaskType(P1RssPredefinedMaskType value) {
        this.maskType = value;
    }

}
