/*
 * Binds a block observation to the Phase 2 schema: priority, block code, an optional pool code,
 * moon, and total and overhead exposure times. The accessor pattern matches the block classes.
 * Getters pass through to BlockObservationAux, and setters call assignValue with the name of a raw
 * _set method, passing true for validation and false for the NoValidation variant. The two time
 * elements can be created on demand.
 */
package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.jaxb.BlockObservationAux;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Moon;
import za.ac.jaldelio.shared.datamodel.xml.ExposureTime;

@XmlType(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "BlockObservationImpl")
public class BlockObservationImpl extends BlockObservationAux {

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
	 * minOccurs 0 makes the pool code optional, so this getter returns null when none is set.
	 */
	@Override
	@Constraints({@Constraint(name = "minOccurs", value = "0")})
	public String getPoolCode() {
		return super.getPoolCode();
	}

	@Override
	public void setPoolCode(String value) throws IllegalArgumentException {
		// Passes the current pool code as the old value; it may be null, since the element is
		// optional.
		assignValue("_setPoolCode", String.class, getPoolCode(), value, true);
	}

	public void setPoolCodeNoValidation(String value) {
		assignValue("_setPoolCode", String.class, getPoolCode(), value, false);
	}

	public void _setPoolCode(String poolCode) {
		super.setPoolCode(poolCode);
	}

	@Override
	public Moon getMoon() {
		return super.getMoon();
	}

	@Override
	public void setMoon(Moon value) throws IllegalArgumentException {
		assignValue("_setMoon", Moon.class, getMoon(), value, true);
	}

	public void setMoonNoValidation(Moon value) {
		assignValue("_setMoon", Moon.class, getMoon(), value, false);
	}

	public void _setMoon(Moon moon) {
		super.setMoon(moon);
	}

	@Override
	public ExposureTime getTotalTime() {
		return super.getTotalTime();
	}

	/**
	 * When ensureExistence is true and no total time is set, stores a new ExposureTime through the
	 * validating setTotalTime and then reads the field back. Total time and overhead time are
	 * separate fields, so each needs its own call.
	 */
	public ExposureTime getTotalTime(boolean ensureExistence) {
		if (ensureExistence && getTotalTime() == null) {
			setTotalTime(XmlElement.newInstance(ExposureTime.class));
		}
		return getTotalTime();
	}

	@Override
	public void setTotalTime(ExposureTime value) throws IllegalArgumentException {
		// Uses the validating path with true; setTotalTimeNoValidation below differs only in
		// passing false.
		assignValue("_setTotalTime", ExposureTime.class, getTotalTime(), value, true);
	}

	public void setTotalTimeNoValidation(ExposureTime value) {
		assignValue("_setTotalTime", ExposureTime.class, getTotalTime(), value, false);
	}

	public void _setTotalTime(ExposureTime totalTime) {
		super.setTotalTime(totalTime);
	}

	@Override
	public ExposureTime getOverheadTime() {
		return super.getOverheadTime();
	}

	/**
	 * Applies the same create-on-demand rule to overhead time. A later getOverheadTime() returns
	 * the created object, because the getter only reads the field.
	 */
	public ExposureTime getOverheadTime(boolean ensureExistence) {
		if (ensureExistence && getOverheadTime() == null) {
			setOverheadTime(XmlElement.newInstance(ExposureTime.class));
		}
		return getOverheadTime();
	}

	@Override
	public void setOverheadTime(ExposureTime value) throws IllegalArgumentException {
		assignValue("_setOverheadTime", ExposureTime.class, getOverheadTime(), value, true);
	}

	public void setOverheadTimeNoValidation(ExposureTime value) {
		// Stores overhead time without declaring IllegalArgumentException, unlike setOverheadTime.
		assignValue("_setOverheadTime", ExposureTime.class, getOverheadTime(), value, false);
	}

	public void _setOverheadTime(ExposureTime overheadTime) {
		super.setOverheadTime(overheadTime);
	}
}
