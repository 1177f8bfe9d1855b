package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.TelescopeConfig;
import za.ac.jaldelio.shared.datamodel.xml.Coordinates;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

/**
 * JAXB binds this class by field, not by getter. propOrder fixes the order of the child elements
 * when marshalling. id is an XML attribute, so it is not listed there.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TelescopeConfigAux", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2", propOrder = { "name", "iterations", "onSkyPositionAngle", "guideStar", "payloadConfig" })
@XmlRootElement(name = "TelescopeConfigAux", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2")
public class TelescopeConfigAux extends Phase2XmlElement {

	@XmlElement(name = "Name", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2")
	protected String name;
	// xs:unsignedInt runs up to 4294967295, which is beyond int, so the value is held in a Long.
	// It is null when the element is absent.
	@XmlElement(name = "Iterations", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2")
	@XmlSchemaType(name = "unsignedInt")
	protected Long iterations;
	// The angle and guide star fields use the nested types of TelescopeConfig, not the Aux classes
	// declared below in this file.
	@XmlElement(name = "OnSkyPositionAngle", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2")
	protected TelescopeConfig.OnSkyPositionAngle onSkyPositionAngle;
	@XmlElement(name = "GuideStar", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2")
	protected TelescopeConfig.GuideStar guideStar;
	// There is no setter for this list. Callers change it through the list returned by
	// getPayloadConfig().
	@XmlElement(name = "PayloadConfig", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2")
	protected List<ElementReference> payloadConfig;
	@XmlAttribute(name = "id")
	protected String id;

	/**
	 * Gets the value of the name property.
	 *
	 *
	 *                possible object is {@link String }
	 *
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 *
	 * @param value
	 *                allowed object is {@link String }
	 *
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Gets the value of the iterations property.
	 *
	 *
	 *                possible object is {@link Long }
	 *
	 */
	public Long getIterations() {
		return iterations;
	}

	/**
	 * Sets the value of the iterations property.
	 *
	 * @param value
	 *                allowed object is {@link Long }
	 *
	 */
	public void setIterations(Long value) {
		this.iterations = value;
	}

	/**
	 * Gets the value of the onSkyPositionAngle property.
	 *
	 *
	 *                possible object is
	 *                {@link za.ac.jaldelio.proposal.datamodel.phase2.xml.TelescopeConfig.OnSkyPositionAngle }
	 *
	 */
	public TelescopeConfig.OnSkyPositionAngle getOnSkyPositionAngle() {
		return onSkyPositionAngle;
	}

	/**
	 * Sets the value of the onSkyPositionAngle property.
	 *
	 * @param value
	 *                allowed object is
	 *                {@link za.ac.jaldelio.proposal.datamodel.phase2.xml.TelescopeConfig.OnSkyPositionAngle }
	 *
	 */
	public void setOnSkyPositionAngle(TelescopeConfig.OnSkyPositionAngle value) {
		this.onSkyPositionAngle = value;
	}

	/**
	 * Gets the value of the guideStar property.
	 *
	 *
	 *                possible object is
	 *                {@link za.ac.jaldelio.proposal.datamodel.phase2.xml.TelescopeConfig.GuideStar }
	 *
	 */
	public TelescopeConfig.GuideStar getGuideStar() {
		return guideStar;
	}

	/**
	 * Sets the value of the guideStar property.
	 *
	 * @param value
	 *                allowed object is
	 *                {@link za.ac.jaldelio.proposal.datamodel.phase2.xml.TelescopeConfig.GuideStar }
	 *
	 */
	public void setGuideStar(TelescopeConfig.GuideStar value) {
		this.guideStar = value;
	}

	// Creates the list on first access, so this method never returns null. The list is bound to
	// this element under the name "PayloadConfig", so later reads return the same instance.
	public List<ElementReference> getPayloadConfig() {
		if (payloadConfig == null) {
			payloadConfig = new XmlElementList<>(this, "PayloadConfig");
		}
		return this.payloadConfig;
	}

	/**
	 * Gets the value of the id property.
	 *
	 *
	 *                possible object is {@link String }
	 *
	 */
	public String getId() {
		return id;
	}

	/**
	 * Sets the value of the id property.
	 *
	 * @param value
	 *                allowed object is {@link String }
	 *
	 */
	public void setId(String value) {
		this.id = value;
	}

	// The nested class is static, so it can be created and unmarshalled without an enclosing
	// TelescopeConfigAux. Coordinates are written before Magnitude, and either may be null.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "FakeType-19", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2", propOrder = { "coordinates", "magnitude" })
	public static class GuideStarAux extends Phase2XmlElement {

		@XmlElement(name = "Coordinates", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2")
		protected Coordinates coordinates;
		@XmlElement(name = "Magnitude", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2")
		protected Double magnitude;

		/**
		 * Gets the value of the coordinates property.
		 *
		 *
		 *                possible object is {@link Coordinates }
		 *
		 */
		public Coordinates getCoordinates() {
			return coordinates;
		}

		/**
		 * Sets the value of the coordinates property.
		 *
		 * @param value
		 *                allowed object is {@link Coordinates }
		 *
		 */
		public void setCoordinates(Coordinates value) {
			this.coordinates = value;
		}

		/**
		 * Gets the value of the magnitude property.
		 *
		 *
		 *                possible object is {@link Double }
		 *
		 */
		public Double getMagnitude() {
			return magnitude;
		}

		/**
		 * Sets the value of the magnitude property.
		 *
		 * @param value
		 *                allowed object is {@link Double }
		 *
		 */
		public void setMagnitude(Double value) {
			this.magnitude = value;
		}

	}

	// Child elements are written in the order Value, Units, Fixed, UseParallacticAngle. Units and
	// UseParallacticAngle are plain strings, so this class does not restrict their values.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "FakeType-20", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2", propOrder = { "value", "units", "fixed", "useParallacticAngle" })
	public static class OnSkyPositionAngleAux extends Phase2XmlElement {

		@XmlElement(name = "Value", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2")
		protected Double value;
		@XmlElement(name = "Units", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2")
		protected String units;
		@XmlElement(name = "Fixed", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2")
		protected Boolean fixed;
		@XmlElement(name = "UseParallacticAngle", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2")
		protected String useParallacticAngle;

		/**
		 * Gets the value of the value property.
		 *
		 *
		 *                possible object is {@link Double }
		 *
		 */
		public Double getValue() {
			return value;
		}

		/**
		 * Sets the value of the value property.
		 *
		 * @param value
		 *                allowed object is {@link Double }
		 *
		 */
		public void setValue(Double value) {
			this.value = value;
		}

		/**
		 * Gets the value of the units property.
		 *
		 *
		 *                possible object is {@link String }
		 *
		 */
		public String getUnits() {
			return units;
		}

		/**
		 * Sets the value of the units property.
		 *
		 * @param value
		 *                allowed object is {@link String }
		 *
		 */
		public void setUnits(String value) {
			this.units = value;
		}

		/**
		 * Gets the value of the fixed property.
		 *
		 * @return
		 *                possible object is {@link Boolean }
		 *
		 */
		public Boolean isFixed() {
			return fixed;
		}

		/**
		 * Sets the value of the fixed property.
		 *
		 * @param value
		 *                allowed object is {@link Boolean }
		 *
		 */
		public void setFixed(Boolean value) {
			this.fixed = value;
		}

		/**
		 * Gets the value of the useParallacticAngle property.
		 *
		 *
		 *                possible object is {@link String }
		 *
		 */
		public String getUseParallacticAngle() {
			return useParallacticAngle;
		}

		/**
		 * Sets the value of the useParallacticAngle property.
		 *
		 * @param value
		 *                allowed object is {@link String }
		 *
		 */
		public void setUseParallacticAngle(String value) {
			this.useParallacticAngle = value;
		}

	}

}
