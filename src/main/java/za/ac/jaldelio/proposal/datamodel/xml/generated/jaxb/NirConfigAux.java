package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.NirGratingAngle;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirArtStation;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirCameraFilterWheel;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirFilterId;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirGrating;

/**
 * propOrder fixes the written order by field name, from FilterId through to BundleSeparation.
 * Renaming a field means this list must change too. Fields are bound directly, bypassing the
 * accessors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NirConfigAux", propOrder = { "filterId", "cameraFilterWheel", "grating", "gratingAngle", "artStation", "bundleSeparation" })
@XmlRootElement(namespace = "", name = "NirConfigAux")
public class NirConfigAux extends XmlElement {

	// FilterId, CameraFilterWheel, Grating and ArtStation are enums written in their string forms.
	@javax.xml.bind.annotation.XmlElement(name = "FilterId")
	@XmlSchemaType(name = "string")
	protected NirFilterId filterId;
	@javax.xml.bind.annotation.XmlElement(name = "CameraFilterWheel")
	@XmlSchemaType(name = "string")
	protected NirCameraFilterWheel cameraFilterWheel;
	@javax.xml.bind.annotation.XmlElement(name = "Grating")
	@XmlSchemaType(name = "string")
	protected NirGrating grating;
	// The angle is held in its own element type rather than as a number, unlike bundleSeparation.
	@javax.xml.bind.annotation.XmlElement(name = "GratingAngle")
	protected NirGratingAngle gratingAngle;
	@javax.xml.bind.annotation.XmlElement(name = "ArtStation")
	@XmlSchemaType(name = "string")
	protected NirArtStation artStation;
	// The value is a boxed Double, so null means the element is absent and it is left out on
	// output. Unboxing null throws NullPointerException.
	@javax.xml.bind.annotation.XmlElement(name = "BundleSeparation")
	protected Double bundleSeparation;

	/**
	 * Gets the value of the filterId property.
	 * 
	 * @return possible object is {@link NirFilterId }
	 * 
	 */
	public NirFilterId getFilterId() {
		return filterId;
	}

	/**
	 * Sets the value of the filterId property.
	 * 
	 * @param value
	 *            allowed object is {@link NirFilterId }
	 * 
	 */
	public void setFilterId(NirFilterId value) {
		this.filterId = value;
	}

	/**
	 * Gets the value of the cameraFilterWheel property.
	 * 
	 * @return possible object is {@link NirCameraFilterWheel }
	 * 
	 */
	public NirCameraFilterWheel getCameraFilterWheel() {
		return cameraFilterWheel;
	}

	/**
	 * Sets the value of the cameraFilterWheel property.
	 * 
	 * @param value
	 *            allowed object is {@link NirCameraFilterWheel }
	 * 
	 */
	public void setCameraFilterWheel(NirCameraFilterWheel value) {
		this.cameraFilterWheel = value;
	}

	/**
	 * Gets the value of the grating property.
	 * 
	 * @return possible object is {@link NirGrating }
	 * 
	 */
	public NirGrating getGrating() {
		return grating;
	}

	/**
	 * Sets the value of the grating property.
	 * 
	 * @param value
	 *            allowed object is {@link NirGrating }
	 * 
	 */
	public void setGrating(NirGrating value) {
		this.grating = value;
	}

	/**
	 * Gets the value of the gratingAngle property.
	 * 
	 * @return possible object is {@link NirGratingAngle }
	 * 
	 */
	public NirGratingAngle getGratingAngle() {
		return gratingAngle;
	}

	/**
	 * Sets the value of the gratingAngle property.
	 * 
	 * @param value
	 *            allowed object is {@link NirGratingAngle }
	 * 
	 */
	public void setGratingAngle(NirGratingAngle value) {
		this.gratingAngle = value;
	}

	/**
	 * Gets the value of the artStation property.
	 * 
	 * @return possible object is {@link NirArtStation }
	 * 
	 */
	public NirArtStation getArtStation() {
		return artStation;
	}

	/**
	 * Sets the value of the artStation property.
	 * 
	 * @param value
	 *            allowed object is {@link NirArtStation }
	 * 
	 */
	public void setArtStation(NirArtStation value) {
		this.artStation = value;
	}

	/**
	 * Gets the value of the bundleSeparation property.
	 * 
	 * @return possible object is {@link Double }
	 * 
	 */
	public Double getBundleSeparation() {
		return bundleSeparation;
	}

	/**
	 * Sets the value of the bundleSeparation property.
	 * 
	 * @param value
	 *            allowed object is {@link Double }
	 * 
	 */
	public void setBundleSeparation(Double value) {
		this.bundleSeparation = value;
	}

}
