package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;

/**
 * The empty propOrder leaves the order of PhaseStart and PhaseEnd unfixed, so either may come
 * first in the document.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "PhaseConstraintAux", propOrder = {})
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "PhaseConstraintAux")
@SuppressWarnings("all")
public class PhaseConstraintAux
	extends Phase2XmlElement
{

    // This is a Double wrapper, and null means absent. No range is enforced here, and the start is
    // not required to be below the end.
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "PhaseStart")
    protected Double phaseStart;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "PhaseEnd")
    protected Double phaseEnd;

    /**
     * Gets the value of the phaseStart property.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getPhaseStart() {
        return phaseStart;
    }

    /**
     * Sets the value of the phaseStart property.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setPhaseStart(Double value) {
        this.phaseStart = value;
    }

    /**
     * Gets the value of the phaseEnd property.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getPhaseEnd() {
        return phaseEnd;
    }

    /**
     * Sets the value of the phaseEnd property.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setPhaseEnd(Double value) {
        this.phaseEnd = value;
    }

}
