/*
 * Binds a calibration block to the Phase 2 schema. It covers whether the block is done at night, a
 * calibration-setups element, name, priority, id, block code, optional comments and moon. Getters
 * return the inherited CalibrationBlockAux values. Setters send each value through assignValue
 * with the name of a raw _set method that writes the field, passing true for validation or false
 * for the NoValidation variant. The nested CalibrationSetupsImpl exposes the setup list as an
 * XmlElementList of ElementReference.
 */
package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.Referenceable;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.CalibrationBlock;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.jaxb.CalibrationBlockAux;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Moon;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

/**
 * Implementing Referenceable ties the class to the getId and _setId pair below.
 */
@XmlType(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name="CalibrationBlockImpl")
public class CalibrationBlockImpl extends CalibrationBlockAux implements Referenceable {

	/**
	 * The Boolean wrapper allows null when no value is set, so unboxing the result to boolean at a
	 * call site throws NullPointerException in that case.
	 */
	@Override
	public Boolean isDoneAtNight() {
		return super.isDoneAtNight();
	}

	@Override
	public void setDoneAtNight(Boolean value) throws IllegalArgumentException {
		// Passes isDoneAtNight() as the current value, because this property is read through an
		// is-style accessor.
		assignValue("_setDoneAtNight", Boolean.class, isDoneAtNight(), value, true);
	}

	public void setDoneAtNightNoValidation(Boolean value) {
		assignValue("_setDoneAtNight", Boolean.class, isDoneAtNight(), value, false);
	}

	public void _setDoneAtNight(Boolean doneAtNight) {
		super.setDoneAtNight(doneAtNight);
	}

	@Override
	public CalibrationBlock.CalibrationSetups getCalibrationSetups() {
		return super.getCalibrationSetups();
	}

	/**
	 * When ensureExistence is true and no setups element exists, creates one with
	 * XmlElement.newInstance and stores it through setCalibrationSetups; any
	 * IllegalArgumentException from that path propagates. It then re-reads the field. With false
	 * it may return null.
	 */
	public CalibrationBlock.CalibrationSetups getCalibrationSetups(boolean ensureExistence) {
		if (ensureExistence && getCalibrationSetups() == null) {
			setCalibrationSetups(XmlElement.newInstance(CalibrationBlock.CalibrationSetups.class));
		}
		return getCalibrationSetups();
	}

	@Override
	public void setCalibrationSetups(CalibrationBlock.CalibrationSetups value) throws IllegalArgumentException {
		// Hands the setups element to assignValue by the name _setCalibrationSetups. That string
		// is not compiler-checked against the method below.
		assignValue("_setCalibrationSetups", CalibrationBlock.CalibrationSetups.class, getCalibrationSetups(), value, true);
	}

	public void setCalibrationSetupsNoValidation(CalibrationBlock.CalibrationSetups value) {
		assignValue("_setCalibrationSetups", CalibrationBlock.CalibrationSetups.class, getCalibrationSetups(), value, false);
	}

	public void _setCalibrationSetups(CalibrationBlock.CalibrationSetups calibrationSetups) {
		super.setCalibrationSetups(calibrationSetups);
	}

	@Override
	public String getName() {
		return super.getName();
	}

	@Override
	public void setName(String value) throws IllegalArgumentException {
		assignValue("_setName", String.class, getName(), value, true);
	}

	public void setNameNoValidation(String value) {
		assignValue("_setName", String.class, getName(), value, false);
	}

	public void _setName(String name) {
		super.setName(name);
	}

	@Override
	public Integer getPriority() {
		return super.getPriority();
	}

	@Override
	public void setPriority(Integer value) throws IllegalArgumentException {
		assignValue("_setPriority", Integer.class, getPriority(), value, true);
	}

	public void setPriorityNoValidation(Integer value) {
		assignValue("_setPriority", Integer.class, getPriority(), value, false);
	}

	public void _setPriority(Integer priority) {
		super.setPriority(priority);
	}

	@Override
	public String getId() {
		return super.getId();
	}

	@Override
	public void setId(String value) throws IllegalArgumentException {
		// Uses the same assignValue pattern as the other setters, with the identifier that
		// Referenceable exposes.
		assignValue("_setId", String.class, getId(), value, true);
	}

	public void setIdNoValidation(String value) {
		assignValue("_setId", String.class, getId(), value, false);
	}

	@Override
	public void _setId(String id) {
		super.setId(id);
	}

	@Override
	public String getBlockCode() {
		return super.getBlockCode();
	}

	@Override
	public void setBlockCode(String value) throws IllegalArgumentException {
		assignValue("_setBlockCode", String.class, getBlockCode(), value, true);
	}

	public void setBlockCodeNoValidation(String value) {
		assignValue("_setBlockCode", String.class, getBlockCode(), value, false);
	}

	public void _setBlockCode(String blockCode) {
		super.setBlockCode(blockCode);
	}

	/**
	 * minOccurs 0 makes comments optional, so null is an expected result.
	 */
	@Override
	@Constraints({@Constraint(name = "minOccurs", value = "0")})
	public String getComments() {
		return super.getComments();
	}

	@Override
	public void setComments(String value) throws IllegalArgumentException {
		assignValue("_setComments", String.class, getComments(), value, true);
	}

	public void setCommentsNoValidation(String value) {
		assignValue("_setComments", String.class, getComments(), value, false);
	}

	public void _setComments(String comments) {
		super.setComments(comments);
	}

	@Override
	public Moon getMoon() {
		return super.getMoon();
	}

	@Override
	public void setMoon(Moon value) throws IllegalArgumentException {
		// Follows the same validating path as the other setters, with true as the last argument.
		assignValue("_setMoon", Moon.class, getMoon(), value, true);
	}

	public void setMoonNoValidation(Moon value) {
		assignValue("_setMoon", Moon.class, getMoon(), value, false);
	}

	public void _setMoon(Moon moon) {
		super.setMoon(moon);
	}

	/**
	 * Holds the calibration-setup list. Its annotation declares the list unbounded with no
	 * minOccurs 0. The raw cast narrows the inherited return type and fails with
	 * ClassCastException if the inherited list is another class.
	 */
	@XmlType(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-45")
	public static class CalibrationSetupsImpl extends CalibrationSetupsAux {

		@Override
		@Constraints({@Constraint(name = "maxOccurs", value = "unbounded")})
		public XmlElementList<ElementReference> getCalibrationSetup() {
			return (XmlElementList) super.getCalibrationSetup();
		}
	}
}
