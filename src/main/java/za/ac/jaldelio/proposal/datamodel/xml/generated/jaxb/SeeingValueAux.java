package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;

/**
 * Empty propOrder, so Value and Units are unordered. Units is free text, and the meaning of value
 * depends on the string stored with it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SeeingValueAux", propOrder = {

})
@XmlRootElement(namespace = "", name = "SeeingValueAux")
public class SeeingValueAux
        extends XmlElement
{

    @javax.xml.bind.annotation.XmlElement(name = "Value")
    protected Double value;
    @javax.xml.bind.annotation.XmlElement(name = "Units")
    protected String units;

    /**
     * Gets the value of the value property.
     *
     * @return
     *     possible object is
     *     {@link Double }
     *
     */
    public Double getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     *
     * @param value
     *     allowed object is
     *     {@link Double }
     *
     */
    public void setValue(Double value) {
        // The parameter shadows the field of the same name. Without this., the line would assign
        // the parameter to itself and leave the field unchanged.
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
