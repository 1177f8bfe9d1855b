/*
 * Wraps the accessors of a periodic-target ephemeris built from three child elements: time zero,
 * period and Pdot. Each child has a plain getter, a synchronized getter that can create the child
 * on demand, a validating setter and a NoValidation setter. Both setters call assignValue with the
 * name of the matching _set method. The _set method stores the child and makes this ephemeris its
 * parent. The nested TimeZeroImpl, PeriodImpl and PdotImpl hold each child's own fields, and the
 * unit strings are fixed by Constraints annotations.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.PeriodicTargetEphemeris;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.PeriodicTargetEphemerisAux;

@XmlType(name = "PeriodicTargetEphemerisImpl", namespace = "")
public class PeriodicTargetEphemerisImpl extends PeriodicTargetEphemerisAux {

    @Override
    public za.ac.jaldelio.proposal.datamodel.xml.PeriodicTargetEphemeris.TimeZero getTimeZero() {
        return super.getTimeZero();
    }

    /**
     * When ensureExistence is true and no time zero exists yet, a new instance from
     * XmlElement.newInstance is stored through _setTimeZero, skipping assignValue, and is then
     * returned. When it is false, this behaves like getTimeZero() and may return null. The
     * synchronized keyword stops two callers of this method from both creating a child, but it
     * does not exclude concurrent calls to the unsynchronized setters.
     */
    public synchronized za.ac.jaldelio.proposal.datamodel.xml.PeriodicTargetEphemeris.TimeZero getTimeZero(boolean ensureExistence) {
        if (ensureExistence && getTimeZero() == null) {
            _setTimeZero(XmlElement.newInstance(za.ac.jaldelio.proposal.datamodel.xml.PeriodicTargetEphemeris.TimeZero.class));
        }
        return getTimeZero();
    }

    /**
     * Reads the current child first so that assignValue receives the old and new values. A null
     * argument is passed on unchanged.
     */
    @Override
    public void setTimeZero(za.ac.jaldelio.proposal.datamodel.xml.PeriodicTargetEphemeris.TimeZero value) throws IllegalArgumentException {
        assignValue("_setTimeZero", za.ac.jaldelio.proposal.datamodel.xml.PeriodicTargetEphemeris.TimeZero.class, getTimeZero(), value, true);
    }

    public void setTimeZeroNoValidation(za.ac.jaldelio.proposal.datamodel.xml.PeriodicTargetEphemeris.TimeZero value) {
        assignValue("_setTimeZero", za.ac.jaldelio.proposal.datamodel.xml.PeriodicTargetEphemeris.TimeZero.class, getTimeZero(), value, false);
    }

    public void _setTimeZero(za.ac.jaldelio.proposal.datamodel.xml.PeriodicTargetEphemeris.TimeZero value) {
        super.setTimeZero(value);
        // Setting the parent after storing the child means that a child created by
        // getTimeZero(true) refers back to this ephemeris.
        if (value instanceof XmlElement) ((XmlElement) value)._setParent(this);
    }

    @Override
    public za.ac.jaldelio.proposal.datamodel.xml.PeriodicTargetEphemeris.Period getPeriod() {
        return super.getPeriod();
    }

    /**
     * Uses the same create-on-demand rule as getTimeZero(boolean). On a fresh object,
     * getPeriod(true) returns a new, parented Period, and a second call returns that same instance
     * because it is no longer null.
     */
    public synchronized za.ac.jaldelio.proposal.datamodel.xml.PeriodicTargetEphemeris.Period getPeriod(boolean ensureExistence) {
        if (ensureExistence && getPeriod() == null) {
            _setPeriod(XmlElement.newInstance(za.ac.jaldelio.proposal.datamodel.xml.PeriodicTargetEphemeris.Period.class));
        }
        return getPeriod();
    }

    @Override
    public void setPeriod(za.ac.jaldelio.proposal.datamodel.xml.PeriodicTargetEphemeris.Period value) throws IllegalArgumentException {
        assignValue("_setPeriod", za.ac.jaldelio.proposal.datamodel.xml.PeriodicTargetEphemeris.Period.class, getPeriod(), value, true);
    }

    public void setPeriodNoValidation(za.ac.jaldelio.proposal.datamodel.xml.PeriodicTargetEphemeris.Period value) {
        assignValue("_setPeriod", za.ac.jaldelio.proposal.datamodel.xml.PeriodicTargetEphemeris.Period.class, getPeriod(), value, false);
    }

    public void _setPeriod(za.ac.jaldelio.proposal.datamodel.xml.PeriodicTargetEphemeris.Period value) {
        super.setPeriod(value);
        if (value instanceof XmlElement) ((XmlElement) value)._setParent(this);
    }

    /**
     * Pdot is marked optional with minOccurs 0. Use getPdot() or getPdot(false) when an absent
     * Pdot must stay absent, because getPdot(true) adds a new element when none exists.
     */
    @Override
    @Constraints({@Constraint(name = "minOccurs", value = "0")})
    public za.ac.jaldelio.proposal.datamodel.xml.PeriodicTargetEphemeris.Pdot getPdot() {
        return super.getPdot();
    }

    /**
     * The check and the creation sit inside one synchronized method, so two concurrent
     * getPdot(true) calls on the same object leave exactly one Pdot in place.
     */
    public synchronized za.ac.jaldelio.proposal.datamodel.xml.PeriodicTargetEphemeris.Pdot getPdot(boolean ensureExistence) {
        if (ensureExistence && getPdot() == null) {
            _setPdot(XmlElement.newInstance(za.ac.jaldelio.proposal.datamodel.xml.PeriodicTargetEphemeris.Pdot.class));
        }
        return getPdot();
    }

    @Override
    public void setPdot(za.ac.jaldelio.proposal.datamodel.xml.PeriodicTargetEphemeris.Pdot value) throws IllegalArgumentException {
        assignValue("_setPdot", za.ac.jaldelio.proposal.datamodel.xml.PeriodicTargetEphemeris.Pdot.class, getPdot(), value, true);
    }

    public void setPdotNoValidation(za.ac.jaldelio.proposal.datamodel.xml.PeriodicTargetEphemeris.Pdot value) {
        assignValue("_setPdot", za.ac.jaldelio.proposal.datamodel.xml.PeriodicTargetEphemeris.Pdot.class, getPdot(), value, false);
    }

    /**
     * Like the other child writers, this stores through the superclass and links the parent only
     * when the value is an XmlElement.
     */
    public void _setPdot(za.ac.jaldelio.proposal.datamodel.xml.PeriodicTargetEphemeris.Pdot value) {
        super.setPdot(value);
        if (value instanceof XmlElement) ((XmlElement) value)._setParent(this);
    }

    /**
     * The time-zero child pairs a Double time value with a TimeBase value, and each field has its
     * own setter, NoValidation and _set triple.
     */
    @XmlType(name = "FakeType-70", namespace = "")
    public static class TimeZeroImpl extends PeriodicTargetEphemerisAux.TimeZeroAux {

        @Override
        public java.lang.Double getTimeValue() {
            return super.getTimeValue();
        }

        @Override
        public void setTimeValue(java.lang.Double value ) throws IllegalArgumentException {
            assignValue("_setTimeValue", java.lang.Double.class, getTimeValue(), value, true);
        }

        public void setTimeValueNoValidation(java.lang.Double value) {
            assignValue("_setTimeValue", java.lang.Double.class, getTimeValue(), value, false);
        }

        /**
         * The direct writer for the time value; it skips assignValue, so no flag is involved.
         */
        public void _setTimeValue(java.lang.Double value) {
            super.setTimeValue(value);
            if ((Object) value instanceof XmlElement) ((XmlElement) (Object) value)._setParent(this);
        }

        @Override
        public za.ac.jaldelio.proposal.datamodel.xml.generated.TimeBase getTimeBase() {
            return super.getTimeBase();
        }

        @Override
        public void setTimeBase(za.ac.jaldelio.proposal.datamodel.xml.generated.TimeBase value ) throws IllegalArgumentException {
            assignValue("_setTimeBase", za.ac.jaldelio.proposal.datamodel.xml.generated.TimeBase.class, getTimeBase(), value, true);
        }

        public void setTimeBaseNoValidation(za.ac.jaldelio.proposal.datamodel.xml.generated.TimeBase value) {
            assignValue("_setTimeBase", za.ac.jaldelio.proposal.datamodel.xml.generated.TimeBase.class, getTimeBase(), value, false);
        }

        /**
         * Stores the time base through the superclass and links the parent only when the value is
         * an XmlElement.
         */
        public void _setTimeBase(za.ac.jaldelio.proposal.datamodel.xml.generated.TimeBase value) {
            super.setTimeBase(value);
            if ((Object) value instanceof XmlElement) ((XmlElement) (Object) value)._setParent(this);
        }

    }


    /**
     * The period child holds a Double value whose units carry a fixed constraint of "days".
     */
    @XmlType(name = "FakeType-71", namespace = "")
    public static class PeriodImpl extends PeriodicTargetEphemerisAux.PeriodAux {

        @Override
        public java.lang.Double getValue() {
            return super.getValue();
        }

        @Override
        public void setValue(java.lang.Double value ) throws IllegalArgumentException {
            assignValue("_setValue", java.lang.Double.class, getValue(), value, true);
        }

        public void setValueNoValidation(java.lang.Double value) {
            assignValue("_setValue", java.lang.Double.class, getValue(), value, false);
        }

        public void _setValue(java.lang.Double value) {
            super.setValue(value);
            if ((Object) value instanceof XmlElement) ((XmlElement) (Object) value)._setParent(this);
        }

        @Override
        @Constraints({@Constraint(name = "fixed", value = "days")})
        public java.lang.String getUnits() {
            return super.getUnits();
        }

        /**
         * The "days" constraint sits only on the getter's annotation. This setter passes any
         * string on to assignValue, with the flag set to true.
         */
        @Override
        public void setUnits(java.lang.String value ) throws IllegalArgumentException {
            assignValue("_setUnits", java.lang.String.class, getUnits(), value, true);
        }

        public void setUnitsNoValidation(java.lang.String value) {
            assignValue("_setUnits", java.lang.String.class, getUnits(), value, false);
        }

        public void _setUnits(java.lang.String value) {
            super.setUnits(value);
            if ((Object) value instanceof XmlElement) ((XmlElement) (Object) value)._setParent(this);
        }

    }


    /**
     * The Pdot child holds a Double value whose units carry a fixed constraint of "days/day", that
     * is, days per day.
     */
    @XmlType(name = "FakeType-72", namespace = "")
    public static class PdotImpl extends PeriodicTargetEphemerisAux.PdotAux {

        @Override
        public java.lang.Double getValue() {
            return super.getValue();
        }

        @Override
        public void setValue(java.lang.Double value ) throws IllegalArgumentException {
            assignValue("_setValue", java.lang.Double.class, getValue(), value, true);
        }

        public void setValueNoValidation(java.lang.Double value) {
            assignValue("_setValue", java.lang.Double.class, getValue(), value, false);
        }

        public void _setValue(java.lang.Double value) {
            super.setValue(value);
            if ((Object) value instanceof XmlElement) ((XmlElement) (Object) value)._setParent(this);
        }

        /**
         * The fixed "days/day" constraint is metadata on the getter, and the getter returns
         * whatever was stored.
         */
        @Override
        @Constraints({@Constraint(name = "fixed", value = "days/day")})
        public java.lang.String getUnits() {
            return super.getUnits();
        }

        @Override
        public void setUnits(java.lang.String value ) throws IllegalArgumentException {
            assignValue("_setUnits", java.lang.String.class, getUnits(), value, true);
        }

        public void setUnitsNoValidation(java.lang.String value) {
            assignValue("_setUnits", java.lang.String.class, getUnits(), value, false);
        }

        /**
         * This is the final writer of the Pdot child. Like every _set method here, it stores
         * through the superclass and links the parent only when the value is an XmlElement.
         */
        public void _setUnits(java.lang.String value) {
            super.setUnits(value);
            if ((Object) value instanceof XmlElement) ((XmlElement) (Object) value)._setParent(this);
        }

    }


}
