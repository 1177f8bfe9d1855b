/*
 * Extends the JAXB-bound PeriodicTargetEphemerisAux and its three nested element types so that
 * each property is read straight from the superclass but written through assignValue. Each
 * property has three writers. The public setter passes true as the last argument and the
 * NoValidation variant passes false. Both name the matching underscore method, which is the only
 * code here that calls the superclass setter. The three element-valued properties also get an
 * ensureExistence getter that creates a missing child through the public setter before returning
 * it.
 */
package za.ac.jaldelio.proposal.datamodel.shared.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.shared.xml.PeriodicTargetEphemeris;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.jaxb.PeriodicTargetEphemerisAux;

/**
 * The outer type is named after the class itself, while the nested element classes below use
 * FakeType-7, FakeType-8 and FakeType-9 in the same namespace.
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "PeriodicTargetEphemerisImpl")
public class PeriodicTargetEphemerisImpl extends PeriodicTargetEphemerisAux {

    @Override
    public PeriodicTargetEphemeris.TimeZero getTimeZero() {
        return super.getTimeZero();
    }

    /**
     * With false this is the plain getter and may return null. With true, a fresh object gets a
     * new TimeZero, so getTimeZero(true) twice yields the same instance the second time, because
     * the field is no longer null.
     */
    public PeriodicTargetEphemeris.TimeZero getTimeZero(boolean ensureExistence) {
        // The null test means an existing TimeZero is never replaced, whatever the flag.
        if (ensureExistence && getTimeZero() == null) {
            // Creation goes through setTimeZero, so it takes the same path as any caller's
            // assignment with the flag true.
            setTimeZero(XmlElement.newInstance(PeriodicTargetEphemeris.TimeZero.class));
        }
        // Re-reads the field rather than keeping the new instance, so the result is whatever the
        // setter left stored.
        return getTimeZero();
    }

    @Override
    public void setTimeZero(PeriodicTargetEphemeris.TimeZero value)
            throws IllegalArgumentException {
        // Passes the method name, the property class, the current value and the new value, plus
        // true. The NoValidation setter differs only in that last argument.
        assignValue("_setTimeZero", PeriodicTargetEphemeris.TimeZero.class, getTimeZero(), value, true);
    }

    public void setTimeZeroNoValidation(PeriodicTargetEphemeris.TimeZero value) {
        assignValue("_setTimeZero", PeriodicTargetEphemeris.TimeZero.class, getTimeZero(), value, false);
    }

    /**
     * Keep this name in step with the "_setTimeZero" literal passed by the two setters above.
     */
    public void _setTimeZero(PeriodicTargetEphemeris.TimeZero value) {
        super.setTimeZero(value);
    }

    @Override
    public PeriodicTargetEphemeris.Period getPeriod() {
        return super.getPeriod();
    }

    public PeriodicTargetEphemeris.Period getPeriod(boolean ensureExistence) {
        if (ensureExistence && getPeriod() == null) {
            setPeriod(XmlElement.newInstance(PeriodicTargetEphemeris.Period.class));
        }
        return getPeriod();
    }

    @Override
    public void setPeriod(PeriodicTargetEphemeris.Period value)
            throws IllegalArgumentException {
        assignValue("_setPeriod", PeriodicTargetEphemeris.Period.class, getPeriod(), value, true);
    }

    public void setPeriodNoValidation(PeriodicTargetEphemeris.Period value) {
        assignValue("_setPeriod", PeriodicTargetEphemeris.Period.class, getPeriod(), value, false);
    }

    public void _setPeriod(PeriodicTargetEphemeris.Period value) {
        super.setPeriod(value);
    }

    /**
     * minOccurs 0 marks Pdot as optional, unlike TimeZero and Period, so a null return here is a
     * normal state.
     */
    @Override
    @Constraints({@Constraint(name = "minOccurs", value = "0")})
    public PeriodicTargetEphemeris.Pdot getPdot() {
        return super.getPdot();
    }

    /**
     * getPdot(true) makes an optional element present, so avoid it when the element should stay
     * absent from the output.
     */
    public PeriodicTargetEphemeris.Pdot getPdot(boolean ensureExistence) {
        if (ensureExistence && getPdot() == null) {
            setPdot(XmlElement.newInstance(PeriodicTargetEphemeris.Pdot.class));
        }
        return getPdot();
    }

    @Override
    public void setPdot(PeriodicTargetEphemeris.Pdot value)
            throws IllegalArgumentException {
        assignValue("_setPdot", PeriodicTargetEphemeris.Pdot.class, getPdot(), value, true);
    }

    public void setPdotNoValidation(PeriodicTargetEphemeris.Pdot value) {
        assignValue("_setPdot", PeriodicTargetEphemeris.Pdot.class, getPdot(), value, false);
    }

    public void _setPdot(PeriodicTargetEphemeris.Pdot value) {
        super.setPdot(value);
    }

    /**
     * Holds a Double time value and a TimeBase, both boxed or object-typed, so either may be null.
     */
    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "FakeType-7")
    public static class TimeZeroImpl extends PeriodicTargetEphemerisAux.TimeZeroAux {

        @Override
        public Double getTimeValue() {
            return super.getTimeValue();
        }

        @Override
        public void setTimeValue(Double value)
                throws IllegalArgumentException {
            // A null Double is handed to assignValue as is; no unboxing happens in this class.
            assignValue("_setTimeValue", Double.class, getTimeValue(), value, true);
        }

        public void setTimeValueNoValidation(Double value) {
            assignValue("_setTimeValue", Double.class, getTimeValue(), value, false);
        }

        public void _setTimeValue(Double value) {
            super.setTimeValue(value);
        }

        @Override
        public TimeBase getTimeBase() {
            return super.getTimeBase();
        }

        @Override
        public void setTimeBase(TimeBase value)
                throws IllegalArgumentException {
            assignValue("_setTimeBase", TimeBase.class, getTimeBase(), value, true);
        }

        public void setTimeBaseNoValidation(TimeBase value) {
            assignValue("_setTimeBase", TimeBase.class, getTimeBase(), value, false);
        }

        public void _setTimeBase(TimeBase value) {
            super.setTimeBase(value);
        }
    }

    /**
     * Pairs a Double value with a units string.
     */
    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "FakeType-8")
    public static class PeriodImpl extends PeriodicTargetEphemerisAux.PeriodAux {

        @Override
        public Double getValue() {
            return super.getValue();
        }

        @Override
        public void setValue(Double value)
                throws IllegalArgumentException {
            assignValue("_setValue", Double.class, getValue(), value, true);
        }

        public void setValueNoValidation(Double value) {
            assignValue("_setValue", Double.class, getValue(), value, false);
        }

        public void _setValue(Double value) {
            super.setValue(value);
        }

        /**
         * The units are declared fixed to "days", and the getter only returns what the superclass
         * holds.
         */
        @Override
        @Constraints({@Constraint(name = "fixed", value = "days")})
        public String getUnits() {
            return super.getUnits();
        }

        @Override
        public void setUnits(String value)
                throws IllegalArgumentException {
            assignValue("_setUnits", String.class, getUnits(), value, true);
        }

        public void setUnitsNoValidation(String value) {
            assignValue("_setUnits", String.class, getUnits(), value, false);
        }

        public void _setUnits(String value) {
            super.setUnits(value);
        }
    }

    /**
     * Same shape as PeriodImpl, but with a different fixed unit.
     */
    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "FakeType-9")
    public static class PdotImpl extends PeriodicTargetEphemerisAux.PdotAux {

        @Override
        public Double getValue() {
            return super.getValue();
        }

        @Override
        public void setValue(Double value)
                throws IllegalArgumentException {
            assignValue("_setValue", Double.class, getValue(), value, true);
        }

        public void setValueNoValidation(Double value) {
            assignValue("_setValue", Double.class, getValue(), value, false);
        }

        public void _setValue(Double value) {
            super.setValue(value);
        }

        /**
         * The units are fixed to "days/day", so a period given in days changes in days per day.
         */
        @Override
        @Constraints({@Constraint(name = "fixed", value = "days/day")})
        public String getUnits() {
            return super.getUnits();
        }

        @Override
        public void setUnits(String value)
                throws IllegalArgumentException {
            assignValue("_setUnits", String.class, getUnits(), value, true);
        }

        public void setUnitsNoValidation(String value) {
            assignValue("_setUnits", String.class, getUnits(), value, false);
        }

        public void _setUnits(String value) {
            super.setUnits(value);
        }
    }
}
