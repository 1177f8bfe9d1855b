package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;

/**
 * <p>Java-Klasse für RssEtalonWavelengthAux complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RssEtalonWavelengthAux", propOrder = {
    "value",
    "units"
})
@XmlRootElement(namespace="", name="RssEtalonWavelengthAux")
public class RssEtalonWavelengthAux
    extends XmlElement
{

    // Value is written before Units. Value is a Double wrapper, so null means absent, and NaN or
    // infinity are not rejected here. Units is separate free text that this class never checks
    // against Value.
    @javax.xml.bind.annotation.XmlElement(name = "Value")
    protected Double value;
    @javax.xml.bind.annotation.XmlElement(name = "Units")
    protected String units;

    /**
     * Ruft den Wert der value-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValue() {
        // Returns null when Value is absent. Unboxing that result to double throws
        // NullPointerException.
        return value;
    }

    /**
     * Legt den Wert der value-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValue(Double value) {
        this.value = value;
    }

    /**
     * Ruft den Wert der units-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUnits() {
        return units;
    }

    /**
     * Legt den Wert der units-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUnits(String value) {
        this.units = value;
    }

}
