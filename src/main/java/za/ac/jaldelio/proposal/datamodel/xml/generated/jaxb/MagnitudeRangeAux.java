package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Bandpass;

/**
 * An empty propOrder leaves the elements unordered, so Bandpass, Minimum and Maximum may appear in
 * any order. JAXB binds the fields directly and does not use the accessors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MagnitudeRangeAux", propOrder = {})
@XmlRootElement(namespace = "", name = "MagnitudeRangeAux")
public class MagnitudeRangeAux extends XmlElement {

	// The enum is written in its string form.
	@javax.xml.bind.annotation.XmlElement(name = "Bandpass")
	@XmlSchemaType(name = "string")
	protected Bandpass bandpass;
	// Minimum and maximum are boxed, so a missing element reads as null and is left out when the
	// object is written. Each bound is stored on its own, and neither setter looks at the other.
	@javax.xml.bind.annotation.XmlElement(name = "Minimum")
	protected Double minimum;
	@javax.xml.bind.annotation.XmlElement(name = "Maximum")
	protected Double maximum;

	/**
	 * Gets the value of the bandpass property.
	 * 
	 * @return possible object is {@link Bandpass }
	 * 
	 */
	public Bandpass getBandpass() {
		return bandpass;
	}

	/**
	 * Sets the value of the bandpass property.
	 * 
	 * @param value
	 *            allowed object is {@link Bandpass }
	 * 
	 */
	public void setBandpass(Bandpass value) {
		this.bandpass = value;
	}

	/**
	 * Gets the value of the minimum property.
	 * 
	 * @return possible object is {@link Double }
	 * 
	 */
	public Double getMinimum() {
		return minimum;
	}

	/**
	 * Sets the value of the minimum property.
	 * 
	 * @param value
	 *            allowed object is {@link Double }
	 * 
	 */
	public void setMinimum(Double value) {
		this.minimum = value;
	}

	/**
	 * Gets the value of the maximum property.
	 * 
	 * @return possible object is {@link Double }
	 * 
	 */
	public Double getMaximum() {
		return maximum;
	}

	/**
	 * Sets the value of the maximum property.
	 * 
	 * @param value
	 *            allowed object is {@link Double }
	 * 
	 */
	public void setMaximum(Double value) {
		this.maximum = value;
	}

}
