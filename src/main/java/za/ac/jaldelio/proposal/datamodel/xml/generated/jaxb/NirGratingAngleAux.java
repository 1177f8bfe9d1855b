package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;

/**
 * <p>Java class for NirGratingAngleAux complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NirGratingAngleAux", propOrder = {})
@XmlRootElement(namespace = "", name = "NirGratingAngleAux")
public class NirGratingAngleAux extends XmlElement {

    // The empty propOrder imposes no order on Value and Units, so either may come first in input.
    // Units is free text, and nothing here ties it to Value.
    @javax.xml.bind.annotation.XmlElement(name = "Value")
    protected Double value;
    @javax.xml.bind.annotation.XmlElement(name = "Units")
    protected String units;

    /**
     * Gets the value of the value property.
     *
     * @return possible object is
     *         {@link Double }
     */
    public Double getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     *
     * @param value allowed object is
     *              {@link Double }
     */
    public void setValue(Double value) {
        // Null clears the angle rather than setting it to zero.
        this.value = value;
    }

    /**
     * Gets the value of the units property.
     *
     * @return possible object is
     *         {@link String }
     */
    public String getUnits() {
        return units;
    }

    /**
     * Sets the value of the units property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setUnits(String value) {
        this.units = value;
    }

}
