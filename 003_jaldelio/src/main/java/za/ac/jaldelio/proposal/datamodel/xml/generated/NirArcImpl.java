/*
 * Holds the NIR arc settings of the JAXB base class: a dithering-steps flag, default-lamp and lamp
 * strings, arc exposure time, arc requirement, cycle interval and iterations. Each public setter
 * and its NoValidation twin send four things to assignValue: the matching underscore setter's name
 * as a string, the property type, the current getter value and the new value. The two setters
 * differ only in the final flag, true or false. Each underscore setter stores through the
 * superclass setter, then calls _setParent(this) when the value is an XmlElement, so the child
 * points back to this object.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.ExposureTime;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.NirArcAux;

@XmlType(namespace = "", name = "NirArcImpl")
public class NirArcImpl extends NirArcAux {
	@Override
	public Boolean isDoneBetweenDitheringSteps() {
		return super.isDoneBetweenDitheringSteps();
	}

	@Override
	public void setDoneBetweenDitheringSteps(Boolean value)
			throws IllegalArgumentException {
		// The getter runs before assignValue is entered, so the old value handed over is the one
		// stored at call time; a null argument is handed over as is.
		assignValue("_setDoneBetweenDitheringSteps", Boolean.class, isDoneBetweenDitheringSteps(), value, true);
	}

	public void setDoneBetweenDitheringStepsNoValidation(Boolean value) {
		assignValue("_setDoneBetweenDitheringSteps", Boolean.class, isDoneBetweenDitheringSteps(), value, false);
	}

	public void _setDoneBetweenDitheringSteps(Boolean value) {
		super.setDoneBetweenDitheringSteps(value);
		// The cast to Object lets this instanceof compile for a final type such as Boolean, which
		// cannot be an XmlElement. The test is therefore always false here and only the superclass
		// store takes effect; the same holds for the String and Long setters below.
		if ((Object) value instanceof XmlElement) {
			((XmlElement) (Object) value)._setParent(this);
		}
	}

	@Override
	public String getUseDefaultArcLamp() {
		return super.getUseDefaultArcLamp();
	}

	@Override
	public void setUseDefaultArcLamp(String value)
			throws IllegalArgumentException {
		assignValue("_setUseDefaultArcLamp", String.class, getUseDefaultArcLamp(), value, true);
	}

	public void setUseDefaultArcLampNoValidation(String value) {
		assignValue("_setUseDefaultArcLamp", String.class, getUseDefaultArcLamp(), value, false);
	}

	public void _setUseDefaultArcLamp(String value) {
		super.setUseDefaultArcLamp(value);
		if ((Object) value instanceof XmlElement) {
			((XmlElement) (Object) value)._setParent(this);
		}
	}

	@Override
	@za.ac.jaldelio.datamodel.Constraints({
			@za.ac.jaldelio.datamodel.Constraint(name = "minOccurs", value = "0") })
	public ExposureTime getArcExposureTime() {
		return super.getArcExposureTime();
	}

	/**
	 * With ensureExistence false this acts as the plain getter and may return null. With true and
	 * nothing stored, it creates an ExposureTime through XmlElement.newInstance, stores it and
	 * returns it, so a second call returns that same object. The check and the creation run under
	 * this object's lock, so concurrent calls of this method create at most one.
	 */
	public synchronized ExposureTime getArcExposureTime(boolean ensureExistence) {
		if (ensureExistence && (getArcExposureTime() == null)) {
			// Uses _setArcExposureTime, not setArcExposureTime, so the new instance skips
			// assignValue but is still parented to this object.
			_setArcExposureTime(XmlElement.newInstance(ExposureTime.class));
		}
		return getArcExposureTime();
	}

	@Override
	public void setArcExposureTime(ExposureTime value)
			throws IllegalArgumentException {
		assignValue("_setArcExposureTime", ExposureTime.class, getArcExposureTime(), value, true);
	}

	public void setArcExposureTimeNoValidation(ExposureTime value) {
		assignValue("_setArcExposureTime", ExposureTime.class, getArcExposureTime(), value, false);
	}

	public void _setArcExposureTime(ExposureTime value) {
		super.setArcExposureTime(value);
		// ExposureTime needs no Object cast for this test; a null value fails instanceof and is
		// stored without a parent call.
		if (value instanceof XmlElement) {
			((XmlElement) value)._setParent(this);
		}
	}

	@Override
	public NirArcRequirement getArcRequirement() {
		return super.getArcRequirement();
	}

	@Override
	public void setArcRequirement(NirArcRequirement value)
			throws IllegalArgumentException {
		assignValue("_setArcRequirement", NirArcRequirement.class, getArcRequirement(), value, true);
	}

	public void setArcRequirementNoValidation(NirArcRequirement value) {
		assignValue("_setArcRequirement", NirArcRequirement.class, getArcRequirement(), value, false);
	}

	public void _setArcRequirement(NirArcRequirement value) {
		super.setArcRequirement(value);
		if ((Object) value instanceof XmlElement) {
			((XmlElement) (Object) value)._setParent(this);
		}
	}

	@Override
	@za.ac.jaldelio.datamodel.Constraints({
			@za.ac.jaldelio.datamodel.Constraint(name = "minOccurs", value = "0") })
	public Long getArcCycleInterval() {
		return super.getArcCycleInterval();
	}

	@Override
	public void setArcCycleInterval(Long value)
			throws IllegalArgumentException {
		assignValue("_setArcCycleInterval", Long.class, getArcCycleInterval(), value, true);
	}

	public void setArcCycleIntervalNoValidation(Long value) {
		assignValue("_setArcCycleInterval", Long.class, getArcCycleInterval(), value, false);
	}

	public void _setArcCycleInterval(Long value) {
		super.setArcCycleInterval(value);
		if ((Object) value instanceof XmlElement) {
			((XmlElement) (Object) value)._setParent(this);
		}
	}

	@Override
	public Long getIterations() {
		return super.getIterations();
	}

	@Override
	public void setIterations(Long value) throws IllegalArgumentException {
		assignValue("_setIterations", Long.class, getIterations(), value, true);
	}

	public void setIterationsNoValidation(Long value) {
		assignValue("_setIterations", Long.class, getIterations(), value, false);
	}

	public void _setIterations(Long value) {
		super.setIterations(value);
		if ((Object) value instanceof XmlElement) {
			((XmlElement) (Object) value)._setParent(this);
		}
	}

	@Override
	public String getArcLamp() {
		return super.getArcLamp();
	}

	@Override
	public void setArcLamp(String value) throws IllegalArgumentException {
		assignValue("_setArcLamp", String.class, getArcLamp(), value, true);
	}

	public void setArcLampNoValidation(String value) {
		assignValue("_setArcLamp", String.class, getArcLamp(), value, false);
	}

	public void _setArcLamp(String value) {
		super.setArcLamp(value);
		if ((Object) value instanceof XmlElement) {
			((XmlElement) (Object) value)._setParent(this);
		}
	}
}
