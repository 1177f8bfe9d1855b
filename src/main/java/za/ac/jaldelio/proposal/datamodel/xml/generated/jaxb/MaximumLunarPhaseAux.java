package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;

/**
 * An empty propOrder lets Value and Units appear in either order. Fields are bound directly, not
 * through the accessors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MaximumLunarPhaseAux", propOrder = {})
@XmlRootElement(namespace = "", name = "MaximumLunarPhaseAux")
public class MaximumLunarPhaseAux extends XmlElement {

	// This is null when the element is absent, and unboxing it to double would throw
	// NullPointerException.
	@javax.xml.bind.annotation.XmlElement(name = "Value")
	protected Double value;
	// Units is free text kept alongside value. Readers need it to interpret the number.
	@javax.xml.bind.annotation.XmlElement(name = "Units")
	protected String units;

	/**
	 * Gets the value of the value property.
	 * 
	 * @return possible object is {@link Double }
	 * 
	 */
	public Double getValue() {
		return value;
	}

	/**
	 * Sets the value of the value property.
	 * 
	 * @param value
	 *            allowed object is {@link Double }
	 * 
	 */
	public void setValue(Double value) {
		this.value = value;
	}

	/**
	 * Gets the value of the units property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUnits() {
		return units;
	}

	/**
	 * Sets the value of the units property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setUnits(String value) {
		this.units = value;
	}

}
