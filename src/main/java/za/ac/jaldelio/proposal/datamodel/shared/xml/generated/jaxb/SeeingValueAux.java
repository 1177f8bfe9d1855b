package za.ac.jaldelio.proposal.datamodel.shared.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;

/**
 * The empty propOrder lets Value and Units appear in either order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SeeingValueAux", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", propOrder = {})
@XmlRootElement(name = "SeeingValueAux", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7")
public class SeeingValueAux
    extends Phase2XmlElement
{

    // A boxed Double, so a missing Value stays null instead of 0.0.
    @XmlElement(name = "Value", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7")
    protected Double value;
    // Nothing here checks the units text against the value.
    @XmlElement(name = "Units", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7")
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
