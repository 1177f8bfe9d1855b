package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.NirArc;
import za.ac.jaldelio.proposal.datamodel.xml.NirCalibration;
import za.ac.jaldelio.proposal.datamodel.xml.NirCalibrationFlat;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirMorningFlatType;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirStandardType;

/**
 * Field names in propOrder fix the order in which elements are written, so renaming a field
 * requires updating this list. Fields are bound directly, bypassing the accessors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NirCalibrationAux", propOrder = { "nirArc", "nirDefaultArc", "nirCalibrationFlat", "nirDefaultCalibrationFlat", "nirSpectroscopicArc", "nirSpectroscopicFlat", "nirStandard" })
@XmlRootElement(namespace = "", name = "NirCalibrationAux")
public class NirCalibrationAux extends XmlElement {

	// Arcs and flats each have an object field and a separate String Default field. Both can be
	// set at once, and both are then written.
	@javax.xml.bind.annotation.XmlElement(name = "NirArc")
	protected NirArc nirArc;
	@javax.xml.bind.annotation.XmlElement(name = "NirDefaultArc")
	protected String nirDefaultArc;
	@javax.xml.bind.annotation.XmlElement(name = "NirCalibrationFlat")
	protected NirCalibrationFlat nirCalibrationFlat;
	@javax.xml.bind.annotation.XmlElement(name = "NirDefaultCalibrationFlat")
	protected String nirDefaultCalibrationFlat;
	@javax.xml.bind.annotation.XmlElement(name = "NirSpectroscopicArc")
	protected String nirSpectroscopicArc;
	// These two fields use the nested types of NirCalibration, not the nested Aux classes declared
	// below.
	@javax.xml.bind.annotation.XmlElement(name = "NirSpectroscopicFlat")
	protected NirCalibration.NirSpectroscopicFlat nirSpectroscopicFlat;
	@javax.xml.bind.annotation.XmlElement(name = "NirStandard")
	protected NirCalibration.NirStandard nirStandard;

	/**
	 * Gets the value of the nirArc property.
	 * 
	 * @return possible object is {@link NirArc }
	 * 
	 */
	public NirArc getNirArc() {
		return nirArc;
	}

	/**
	 * Sets the value of the nirArc property.
	 * 
	 * @param value
	 *            allowed object is {@link NirArc }
	 * 
	 */
	public void setNirArc(NirArc value) {
		this.nirArc = value;
	}

	/**
	 * Gets the value of the nirDefaultArc property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNirDefaultArc() {
		return nirDefaultArc;
	}

	/**
	 * Sets the value of the nirDefaultArc property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNirDefaultArc(String value) {
		this.nirDefaultArc = value;
	}

	/**
	 * Gets the value of the nirCalibrationFlat property.
	 * 
	 * @return possible object is {@link NirCalibrationFlat }
	 * 
	 */
	public NirCalibrationFlat getNirCalibrationFlat() {
		return nirCalibrationFlat;
	}

	/**
	 * Sets the value of the nirCalibrationFlat property.
	 * 
	 * @param value
	 *            allowed object is {@link NirCalibrationFlat }
	 * 
	 */
	public void setNirCalibrationFlat(NirCalibrationFlat value) {
		this.nirCalibrationFlat = value;
	}

	/**
	 * Gets the value of the nirDefaultCalibrationFlat property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNirDefaultCalibrationFlat() {
		return nirDefaultCalibrationFlat;
	}

	/**
	 * Sets the value of the nirDefaultCalibrationFlat property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNirDefaultCalibrationFlat(String value) {
		this.nirDefaultCalibrationFlat = value;
	}

	/**
	 * Gets the value of the nirSpectroscopicArc property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNirSpectroscopicArc() {
		return nirSpectroscopicArc;
	}

	/**
	 * Sets the value of the nirSpectroscopicArc property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNirSpectroscopicArc(String value) {
		this.nirSpectroscopicArc = value;
	}

	/**
	 * Gets the value of the nirSpectroscopicFlat property.
	 * 
	 * @return possible object is {@link NirCalibration.NirSpectroscopicFlat }
	 * 
	 */
	public NirCalibration.NirSpectroscopicFlat getNirSpectroscopicFlat() {
		return nirSpectroscopicFlat;
	}

	/**
	 * Sets the value of the nirSpectroscopicFlat property.
	 * 
	 * @param value
	 *            allowed object is {@link NirCalibration.NirSpectroscopicFlat }
	 * 
	 */
	public void setNirSpectroscopicFlat(NirCalibration.NirSpectroscopicFlat value) {
		this.nirSpectroscopicFlat = value;
	}

	/**
	 * Gets the value of the nirStandard property.
	 * 
	 * @return possible object is {@link NirCalibration.NirStandard }
	 * 
	 */
	public NirCalibration.NirStandard getNirStandard() {
		return nirStandard;
	}

	/**
	 * Sets the value of the nirStandard property.
	 * 
	 * @param value
	 *            allowed object is {@link NirCalibration.NirStandard }
	 * 
	 */
	public void setNirStandard(NirCalibration.NirStandard value) {
		this.nirStandard = value;
	}

	// The nested types carry no XmlRootElement. They can be marshalled only inside a parent
	// element or wrapped in a JAXBElement.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "FakeType-25", propOrder = { "type", "iterations" })
	public static class NirSpectroscopicFlatAux extends XmlElement {

		// The enum is written in its string form.
		@javax.xml.bind.annotation.XmlElement(name = "Type")
		@XmlSchemaType(name = "string")
		protected NirMorningFlatType type;
		// A Long holds the full unsignedInt range, up to 4294967295, which an int cannot.
		@javax.xml.bind.annotation.XmlElement(name = "Iterations")
		@XmlSchemaType(name = "unsignedInt")
		protected Long iterations;

		/**
		 * Gets the value of the type property.
		 * 
		 * @return possible object is {@link NirMorningFlatType }
		 * 
		 */
		public NirMorningFlatType getType() {
			return type;
		}

		/**
		 * Sets the value of the type property.
		 * 
		 * @param value
		 *            allowed object is {@link NirMorningFlatType }
		 * 
		 */
		public void setType(NirMorningFlatType value) {
			this.type = value;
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

	}

	// Like the class above, this has no root element and relies on a unique XmlType name.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "FakeType-26", propOrder = { "standardType" })
	public static class NirStandardAux extends XmlElement {

		// This is null when StandardType is absent, and the enum is written as a string.
		@javax.xml.bind.annotation.XmlElement(name = "StandardType")
		@XmlSchemaType(name = "string")
		protected NirStandardType standardType;

		/**
		 * Gets the value of the standardType property.
		 * 
		 * @return possible object is {@link NirStandardType }
		 * 
		 */
		public NirStandardType getStandardType() {
			return standardType;
		}

		/**
		 * Sets the value of the standardType property.
		 * 
		 * @param value
		 *            allowed object is {@link NirStandardType }
		 * 
		 */
		public void setStandardType(NirStandardType value) {
			this.standardType = value;
		}

	}

}
