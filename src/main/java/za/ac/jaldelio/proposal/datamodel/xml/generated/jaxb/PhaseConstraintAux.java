package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;

/**
 * An empty propOrder leaves the element order unspecified, so PhaseStart and PhaseEnd may appear
 * in either order. New fields do not need to be listed.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PhaseConstraintAux", propOrder = { })
@XmlRootElement(namespace = "", name = "PhaseConstraintAux")
public class PhaseConstraintAux extends XmlElement {

	// Double objects, so an absent element stays null. No range and no relation between start and
	// end is checked here.
	@javax.xml.bind.annotation.XmlElement(name = "PhaseStart")
	protected Double phaseStart;
	@javax.xml.bind.annotation.XmlElement(name = "PhaseEnd")
	protected Double phaseEnd;
	
	// No-argument constructor required by JAXB for unmarshalling.
	public PhaseConstraintAux() {
		super();
	}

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
