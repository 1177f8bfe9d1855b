package za.ac.jaldelio.proposal.datamodel.shared.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;

/**
 * <p>
 * Java class which is only needed for JAXB marshalling of the maximum lunar phase.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType( namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.6", name = "MaximumLunarPhaseAux", propOrder = {})
@XmlRootElement( namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.6", name = "MaximumLunarPhaseAux")
public class MaximumLunarPhaseAux extends Phase2XmlElement {

    // Value and Units are separate elements. Nothing here ties the number to a unit or limits its
    // range, so value must be read through units. A null value drops the Value element.
    @XmlElement( namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.6", name = "Value")
    protected Double value;
    @XmlElement( namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.6", name = "Units")
    protected String units;

    /**
     * Gets the value of the value property.
     *
     */
    public Double getValue() {
        return this.value;
    }

    /**
     * Sets the value of the value property.
     *
     */
    public void setValue(Double value) {

        // The parameter shadows the field, hence the explicit this.
        this.value = value;
    }

    /**
     * Gets the value of the units property.
     *
     */
    public String getUnits() {
        return this.units;
    }

    /**
     * Sets the value of the units property.
     *
     */
    public void setUnits(final String value) {

        this.units = value;
    }

}
