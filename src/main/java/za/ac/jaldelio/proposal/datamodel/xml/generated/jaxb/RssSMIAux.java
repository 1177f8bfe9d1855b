package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;

/**
 * <p>Java-Klasse für RssSMIAux complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RssSMIAux", propOrder = {
    "barcode"
})
@XmlRootElement(namespace="", name="RssSMIAux")
public class RssSMIAux
    extends XmlElement
{

    // Barcode is the single child, held as unchecked free text. Null omits it, and an empty string
    // still yields an empty element.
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
