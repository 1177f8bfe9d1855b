package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;

/**
 * <p>Java-Klasse für RssPredefinedMaskAux complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RssPredefinedMaskAux", propOrder = {
    "barcode"
})
@XmlRootElement(namespace="", name="RssPredefinedMaskAux")
public class RssPredefinedMaskAux
    extends XmlElement
{

    // Barcode is free text whose format this class does not check. An empty string is still
    // written as an empty element, while null omits it.
    @javax.xml.bind.annotation.XmlElement(name = "Barcode")
    protected String barcode;

    /**
     * Ruft den Wert der barcode-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBarcode() {
        return barcode;
    }

    /**
     * Legt den Wert der barcode-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBarcode(String value) {
        this.barcode = value;
    }

}
