package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.ExposureTime;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirCalibrationFlatLamp;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirCalibrationFlatRequirement;

/**
 * propOrder fixes the written order by field name, so it must be updated whenever a field is
 * renamed. Fields are bound directly, not through the accessors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NirCalibrationFlatAux", propOrder = { "calibrationFlatLamp", "calibrationFlatExposureTime", "iterations", "calibrationFlatRequirement", "calibrationFlatCycleInterval" })
@XmlRootElement(namespace = "", name = "NirCalibrationFlatAux")
public class NirCalibrationFlatAux extends XmlElement {

	// The lamp and requirement enums are written in their string forms.
	@javax.xml.bind.annotation.XmlElement(name = "CalibrationFlatLamp")
	@XmlSchemaType(name = "string")
	protected NirCalibrationFlatLamp calibrationFlatLamp;
	// ExposureTime is written as its own child element and is null when absent.
	@javax.xml.bind.annotation.XmlElement(name = "CalibrationFlatExposureTime")
	protected ExposureTime calibrationFlatExposureTime;
	// The field is a Long because unsignedInt reaches 4294967295, beyond int's maximum of
	// 2147483647.
	@javax.xml.bind.annotation.XmlElement(name = "Iterations")
	@XmlSchemaType(name = "unsignedInt")
	protected Long iterations;
	@javax.xml.bind.annotation.XmlElement(name = "CalibrationFlatRequirement")
	@XmlSchemaType(name = "string")
	protected NirCalibrationFlatRequirement calibrationFlatRequirement;
	// Without a schema type override this maps as a plain signed long, unlike iterations, and no
	// unit is stored with it.
	@javax.xml.bind.annotation.XmlElement(name = "CalibrationFlatCycleInterval")
	protected Long calibrationFlatCycleInterval;

	/**
	 * Gets the value of the calibrationFlatLamp property.
	 * 
	 * @return possible object is {@link NirCalibrationFlatLamp }
	 * 
	 */
	public NirCalibrationFlatLamp getCalibrationFlatLamp() {
		return calibrationFlatLamp;
	}

	/**
	 * Sets the value of the calibrationFlatLamp property.
	 * 
	 * @param value
	 *            allowed object is {@link NirCalibrationFlatLamp }
	 * 
	 */
	public void setCalibrationFlatLamp(NirCalibrationFlatLamp value) {
		this.calibrationFlatLamp = value;
	}

	/**
	 * Gets the value of the calibrationFlatExposureTime property.
	 * 
	 * @return possible object is {@link ExposureTime }
	 * 
	 */
	public ExposureTime getCalibrationFlatExposureTime() {
		return calibrationFlatExposureTime;
	}

	/**
	 * Sets the value of the calibrationFlatExposureTime property.
	 * 
	 * @param value
	 *            allowed object is {@link ExposureTime }
	 * 
	 */
	public void setCalibrationFlatExposureTime(ExposureTime value) {
		this.calibrationFlatExposureTime = value;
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
	 * Gets the value of the calibrationFlatRequirement property.
	 * 
	 * @return possible object is {@link NirCalibrationFlatRequirement }
	 * 
	 */
	public NirCalibrationFlatRequirement getCalibrationFlatRequirement() {
		return calibrationFlatRequirement;
	}

	/**
	 * Sets the value of the calibrationFlatRequirement property.
	 * 
	 * @param value
	 *            allowed object is {@link NirCalibrationFlatRequirement }
	 * 
	 */
	public void setCalibrationFlatRequirement(NirCalibrationFlatRequirement value) {
		this.calibrationFlatRequirement = value;
	}

	/**
	 * Gets the value of the calibrationFlatCycleInterval property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getCalibrationFlatCycleInterval() {
		return calibrationFlatCycleInterval;
	}

	/**
	 * Sets the value of the calibrationFlatCycleInterval property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setCalibrationFlatCycleInterval(Long value) {
		this.calibrationFlatCycleInterval = value;
	}

}
