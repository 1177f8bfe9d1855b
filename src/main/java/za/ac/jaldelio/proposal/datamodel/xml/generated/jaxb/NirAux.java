package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.NirCalibration;
import za.ac.jaldelio.proposal.datamodel.xml.NirConfig;
import za.ac.jaldelio.proposal.datamodel.xml.NirProcedure;

/**
 * propOrder uses field names and fixes the written order, so NirCalibration elements come before
 * NirNonChargedCalibration elements. Renaming a field means updating this list. Fields are bound
 * directly, not through the accessors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NirAux", propOrder = { "name", "cycles", "nirProcedure", "nirConfig", "nirCalibration", "nirNonChargedCalibration", "inCalibration" })
@XmlRootElement(namespace = "", name = "NirAux")
public class NirAux extends XmlElement {

	@javax.xml.bind.annotation.XmlElement(name = "Name")
	protected String name;
	// The field is a Long because unsignedInt goes up to 4294967295, which is beyond int's
	// 2147483647.
	@javax.xml.bind.annotation.XmlElement(name = "Cycles")
	@XmlSchemaType(name = "unsignedInt")
	protected Long cycles;
	@javax.xml.bind.annotation.XmlElement(name = "NirProcedure")
	protected NirProcedure nirProcedure;
	@javax.xml.bind.annotation.XmlElement(name = "NirConfig")
	protected NirConfig nirConfig;
	// Both lists hold NirCalibration objects, and only the element name tells them apart. An item
	// added to the wrong list is written under the other list's name.
	@javax.xml.bind.annotation.XmlElement(name = "NirCalibration")
	protected List<NirCalibration> nirCalibration;
	@javax.xml.bind.annotation.XmlElement(name = "NirNonChargedCalibration")
	protected List<NirCalibration> nirNonChargedCalibration;
	@javax.xml.bind.annotation.XmlElement(name = "InCalibration")
	protected Boolean inCalibration;

	/**
	 * Gets the value of the name property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Gets the value of the cycles property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getCycles() {
		return cycles;
	}

	/**
	 * Sets the value of the cycles property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setCycles(Long value) {
		this.cycles = value;
	}

	/**
	 * Gets the value of the nirProcedure property.
	 * 
	 * @return possible object is {@link NirProcedure }
	 * 
	 */
	public NirProcedure getNirProcedure() {
		return nirProcedure;
	}

	/**
	 * Sets the value of the nirProcedure property.
	 * 
	 * @param value
	 *            allowed object is {@link NirProcedure }
	 * 
	 */
	public void setNirProcedure(NirProcedure value) {
		this.nirProcedure = value;
	}

	/**
	 * Gets the value of the nirConfig property.
	 * 
	 * @return possible object is {@link NirConfig }
	 * 
	 */
	public NirConfig getNirConfig() {
		return nirConfig;
	}

	/**
	 * Sets the value of the nirConfig property.
	 * 
	 * @param value
	 *            allowed object is {@link NirConfig }
	 * 
	 */
	public void setNirConfig(NirConfig value) {
		this.nirConfig = value;
	}

	/**
	 * Gets the value of the nirCalibration property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE>
	 * method for the nirCalibration property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getNirCalibration().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link NirCalibration }
	 * 
	 * 
	 */
	public List<NirCalibration> getNirCalibration() {
		// The list is created on first access. Until this getter runs the field is null, so code
		// that touches the field directly must allow for null.
		if (nirCalibration == null) {
			// The name passed here matches the field's element name, NirCalibration. Keep the two
			// in step.
			nirCalibration = new XmlElementList<NirCalibration>(this, "NirCalibration");
		}
		return this.nirCalibration;
	}

	/**
	 * Gets the value of the nirNonChargedCalibration property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE>
	 * method for the nirNonChargedCalibration property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getNirNonChargedCalibration().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link NirCalibration }
	 * 
	 * 
	 */
	public List<NirCalibration> getNirNonChargedCalibration() {
		if (nirNonChargedCalibration == null) {
			// This follows the same pattern as getNirCalibration, but under the name
			// NirNonChargedCalibration.
			nirNonChargedCalibration = new XmlElementList<NirCalibration>(this, "NirNonChargedCalibration");
		}
		return this.nirNonChargedCalibration;
	}

	/**
	 * Gets the value of the inCalibration property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isInCalibration() {
		// This is null when InCalibration is absent. Boolean.TRUE.equals avoids the
		// NullPointerException that unboxing would throw.
		return inCalibration;
	}

	/**
	 * Sets the value of the inCalibration property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setInCalibration(Boolean value) {
		this.inCalibration = value;
	}

}
