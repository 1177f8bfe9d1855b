package za.ac.jaldelio.hrs.datamodel.phase2.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;

/**
 * The empty propOrder imposes no order, so Value and Units may appear in either order. Every other
 * type here fixes its element order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.7", name = "FibreSeparationAux", propOrder = {

})
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.7", name = "FibreSeparationAux")
public class FibreSeparationAux
    extends Phase2XmlElement
{

    // Null when the Value element is absent. Unboxing without a check throws NullPointerException.
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.7", name = "Value")
    protected Double value;
    // Free text. Nothing here checks it against Value.
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.7", name = "Units")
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
