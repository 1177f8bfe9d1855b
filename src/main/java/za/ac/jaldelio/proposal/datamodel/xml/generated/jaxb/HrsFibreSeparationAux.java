package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;

/**
 * <p>Java class for HrsFibreSeparationAux complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HrsFibreSeparationAux", propOrder = {

})
@XmlRootElement(namespace = "", name = "HrsFibreSeparationAux")
public class HrsFibreSeparationAux
    extends XmlElement
{

    // An empty propOrder imposes no element order, so Value and Units may appear in either order.
    // Value is a Double, and Units is free text that is not checked here.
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
        // Null when Value was absent. Check for null before unboxing to double.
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
