package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.ExposureTime;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirArcRequirement;

/**
 * propOrder lists Java field names, not XML names, and fixes the order in which elements are
 * written. Renaming a field means updating this list. Fields are bound directly, bypassing the
 * accessors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NirArcAux", propOrder = { "useDefaultArcLamp", "arcLamp", "arcExposureTime", "iterations", "arcRequirement", "arcCycleInterval", "doneBetweenDitheringSteps" })
@XmlRootElement(namespace = "", name = "NirArcAux")
public class NirArcAux extends XmlElement {

	// UseDefaultArcLamp is held as a String, not a Boolean, so any text read from XML passes
	// through unchanged.
	@javax.xml.bind.annotation.XmlElement(name = "UseDefaultArcLamp")
	protected String useDefaultArcLamp;
	@javax.xml.bind.annotation.XmlElement(name = "ArcLamp")
	protected String arcLamp;
	@javax.xml.bind.annotation.XmlElement(name = "ArcExposureTime")
	protected ExposureTime arcExposureTime;
	// unsignedInt reaches 4294967295, which is past int's maximum of 2147483647. That is why the
	// field is a Long.
	@javax.xml.bind.annotation.XmlElement(name = "Iterations")
	@XmlSchemaType(name = "unsignedInt")
	protected Long iterations;
	// The enum is written in its string form.
	@javax.xml.bind.annotation.XmlElement(name = "ArcRequirement")
	@XmlSchemaType(name = "string")
	protected NirArcRequirement arcRequirement;
	// There is no schema type override here, so this maps as a plain signed long, unlike
	// iterations.
	@javax.xml.bind.annotation.XmlElement(name = "ArcCycleInterval")
	protected Long arcCycleInterval;
	@javax.xml.bind.annotation.XmlElement(name = "DoneBetweenDitheringSteps")
	protected Boolean doneBetweenDitheringSteps;

	/**
	 * Gets the value of the useDefaultArcLamp property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUseDefaultArcLamp() {
		return useDefaultArcLamp;
	}

	/**
	 * Sets the value of the useDefaultArcLamp property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setUseDefaultArcLamp(String value) {
		this.useDefaultArcLamp = value;
	}

	/**
	 * Gets the value of the arcLamp property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getArcLamp() {
		return arcLamp;
	}

	/**
	 * Sets the value of the arcLamp property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setArcLamp(String value) {
		this.arcLamp = value;
	}

	/**
	 * Gets the value of the arcExposureTime property.
	 * 
	 * @return possible object is {@link ExposureTime }
	 * 
	 */
	public ExposureTime getArcExposureTime() {
		return arcExposureTime;
	}

	/**
	 * Sets the value of the arcExposureTime property.
	 * 
	 * @param value
	 *            allowed object is {@link ExposureTime }
	 * 
	 */
	public void setArcExposureTime(ExposureTime value) {
		this.arcExposureTime = value;
	}

	/**
	 * Gets the value of the iterations property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getIterations() {
		return iterations;
	}

	/**
	 * Sets the value of the iterations property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setIterations(Long value) {
		this.iterations = value;
	}

	/**
	 * Gets the value of the arcRequirement property.
	 * 
	 * @return possible object is {@link NirArcRequirement }
	 * 
	 */
	public NirArcRequirement getArcRequirement() {
		return arcRequirement;
	}

	/**
	 * Sets the value of the arcRequirement property.
	 * 
	 * @param value
	 *            allowed object is {@link NirArcRequirement }
	 * 
	 */
	public void setArcRequirement(NirArcRequirement value) {
		this.arcRequirement = value;
	}

	/**
	 * Gets the value of the arcCycleInterval property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getArcCycleInterval() {
		return arcCycleInterval;
	}

	/**
	 * Sets the value of the arcCycleInterval property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setArcCycleInterval(Long value) {
		this.arcCycleInterval = value;
	}

	/**
	 * Gets the value of the doneBetweenDitheringSteps property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isDoneBetweenDitheringSteps() {
		// This returns Boolean, not boolean. It is null when the element is absent, and unboxing
		// null throws NullPointerException.
		return doneBetweenDitheringSteps;
	}

	/**
	 * Sets the value of the doneBetweenDitheringSteps property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setDoneBetweenDitheringSteps(Boolean value) {
		this.doneBetweenDitheringSteps = value;
	}

}
