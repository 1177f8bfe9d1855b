package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;

/**
 * <p>Java-Klasse für RssGratingAngleAux complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RssGratingAngleAux", propOrder = {

})
@XmlRootElement(namespace="", name="RssGratingAngleAux")
public class RssGratingAngleAux
    extends XmlElement
{

    // The empty propOrder leaves the order of Value and Units unspecified, so code must not rely
    // on Value coming first. Value is a Double wrapper, and null leaves it out. Units is unchecked
    // text.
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
        // Returns null when Value is absent. Unboxing that result throws NullPointerException.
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
