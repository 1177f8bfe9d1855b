/*
 * Wraps the JAXB-bound properties of a Horizons ephemerides target (identifier, tracking and
 * output interval) so that writes can go through assignValue. Every property follows one pattern.
 * The getter delegates to the superclass. The plain setter calls assignValue with validation on,
 * and the NoValidation setter calls it with validation off. The underscore setter writes straight
 * to the superclass. assignValue receives the underscore setter's name, the property type, the
 * current value and the new value. The nested output-interval type repeats the pattern for its
 * value and units.
 */
package za.ac.jaldelio.shared.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.shared.datamodel.xml.HorizonsEphemerides;
import za.ac.jaldelio.shared.datamodel.xml.generated.jaxb.HorizonsEphemeridesAux;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.4", name="HorizonsEphemeridesImpl")
public class HorizonsEphemeridesImpl extends HorizonsEphemeridesAux
{
	/**
	 * Identifier is target name allowed by NASA Horizons
	 */
	public String getIdentifier() {
		return super.getIdentifier();
	}
	/**
	 * Identifier is target name allowed by NASA Horizons
	 */
	public void setIdentifier(final String value) throws IllegalArgumentException {
		// The true flag asks for validation, so a rejected value can surface as the declared
		// IllegalArgumentException.
		assignValue("_setIdentifier", String.class, getIdentifier(), value, true);
	}
	/**
	 * Identifier is target name allowed by NASA Horizons
	 */
	public void setIdentifierNoValidation(final String value) {
		// Same call with the flag false, for writes that must skip validation.
		assignValue("_setIdentifier", String.class, getIdentifier(), value, false);
	}
	/**
	 * Identifier is target name allowed by NASA Horizons
	 */
	public void _setIdentifier(final String value) {
		// Bypasses assignValue, so nothing checks the value on this path.
		super.setIdentifier(value);
	}
	public Tracking getTracking() {
		return super.getTracking();
	}
	public void setTracking(final Tracking value) throws IllegalArgumentException {
		assignValue("_setTracking", Tracking.class, getTracking(), value, true);
	}
	public void setTrackingNoValidation(final Tracking value) {
		assignValue("_setTracking", Tracking.class, getTracking(), value, false);
	}
	public void _setTracking(final Tracking value) {
		super.setTracking(value);
	}
	public HorizonsEphemerides.OutputInterval getOutputInterval() {
		return super.getOutputInterval();
	}
	/**
	 * Synchronized so two threads asking with ensureExistence true do not each create and store a
	 * new interval; with false it only returns the current value, which may be null.
	 */
	public synchronized HorizonsEphemerides.OutputInterval getOutputInterval(final boolean ensureExistence) {
		if (ensureExistence && getOutputInterval() == null) {
			// Stored through the validating setter, so this path can also throw
			// IllegalArgumentException.
			setOutputInterval(XmlElement.newInstance(HorizonsEphemerides.OutputInterval.class));
		}
		return getOutputInterval();
	}
	public void setOutputInterval(final HorizonsEphemerides.OutputInterval value) throws IllegalArgumentException {
		assignValue("_setOutputInterval", HorizonsEphemerides.OutputInterval.class, getOutputInterval(), value, true);
	}
	public void setOutputIntervalNoValidation(final HorizonsEphemerides.OutputInterval value) {
		assignValue("_setOutputInterval", HorizonsEphemerides.OutputInterval.class, getOutputInterval(), value, false);
	}
	public void _setOutputInterval(final HorizonsEphemerides.OutputInterval value) {
		super.setOutputInterval(value);
	}
	/**
	 * 
	 * XML type definition
	 */
	@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.4", name="FakeType-4")
	public static class OutputIntervalImpl extends OutputIntervalAux
	{
		public Long getValue() {
			return super.getValue();
		}
		public void setValue(final Long value) throws IllegalArgumentException {
			assignValue("_setValue", Long.class, getValue(), value, true);
		}
		public void setValueNoValidation(final Long value) {
			assignValue("_setValue", Long.class, getValue(), value, false);
		}
		public void _setValue(final Long value) {
			super.setValue(value);
		}
		@Constraints({
			@Constraint(name="fixed",value="minutes")
		})
		public String getUnits() {
			return super.getUnits();
		}
		public void setUnits(final String value) throws IllegalArgumentException {
			assignValue("_setUnits", String.class, getUnits(), value, true);
		}
		public void setUnitsNoValidation(final String value) {
			assignValue("_setUnits", String.class, getUnits(), value, false);
		}
		public void _setUnits(final String value) {
			super.setUnits(value);
		}
	}
}
