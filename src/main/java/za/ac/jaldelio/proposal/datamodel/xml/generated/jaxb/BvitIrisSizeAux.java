package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Value and Units are separate elements, written in that order. Either may be null when absent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BvitIrisSizeAux", propOrder = {
    "value",
    "units"
})
@XmlRootElement(namespace="", name="BvitIrisSizeAux")
public class BvitIrisSizeAux extends za.ac.jaldelio.datamodel.XmlElement{

    @javax.xml.bind.annotation.XmlElement(name = "Value")
    protected Double value;
    @javax.xml.bind.annotation.XmlElement(name = "Units")
    protected String units;

    /**
     * Gets the value of the value property.
     * 
     * 
     */
    public Double getValue() {
        // Boxed, so an absent Value is null rather than 0.0.
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * 
     */
    public void setValue(Double value) {
        this.value = value;
    }

    /**
     * Gets the value of the units property.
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
     * Sets the value of the units property.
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
