package za.ac.jaldelio.proposal.datamodel.phase1.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.phase1.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.phase1.xml.generated.jaxb.ObservationAux;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Moon;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Ranking;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

/**
 * Java class for ObservationImpl complex type.
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.0", name = "ObservationImpl")
public class ObservationImpl extends ObservationAux {

    /**
     * Gets the value of the target property.
     *
     * @return possible object is {@link ElementReference }
     */
    @Override
    public ElementReference getTarget() {
        // This may return null until a target has been set, or until getTarget(true) has been
        // called.
        return super.getTarget();
    }

    /**
     * Gets the value of the target property, creating it first if it does not
     * exist and this is requested.
     *
     * @param ensureExistence boolean, if true then the target is created if it
     *                        does not exist yet.
     */
    public ElementReference getTarget(boolean ensureExistence) {
        // A target is created only when one is asked for and none exists, and an existing target
        // is returned unchanged. Creation goes through setTarget, so it is validated like any
        // other assignment.
        if (ensureExistence && this.getTarget() == null)
            this.setTarget(XmlElement.newInstance(ElementReference.class));
        // The value is read back through the getter, so with false and no target this returns
        // null.
        return this.getTarget();
    }

    /**
     * Sets the value of the target property.
     *
     * @param value allowed object is {@link ElementReference }
     */
    @Override
    public void setTarget(ElementReference value) throws IllegalArgumentException {
        // The string must match the name of _setTarget below and is not checked by the compiler.
        // The current target is read before anything changes and is passed as the old value.
        super.assignValue("_setTarget", ElementReference.class, this.getTarget(), value, true);
    }

    /**
     * Same as {@code #setTarget(ElementReference)} except validation is suppressed.
     */
    public void setTargetNoValidation(ElementReference value) {
        // This uses the same route as setTarget, but validation is off.
        super.assignValue("_setTarget", ElementReference.class, this.getTarget(), value, false);
    }

    /**
     * Method which loads the provided value to the corresponding attribute.
     */
    public void _setTarget(ElementReference value) {
        // Calling the superclass setter directly keeps the overridden setTarget, and so
        // assignValue, from being entered again.
        super.setTarget(value);
    }

    /**
     * Gets the value of the moon property.
     *
     * @return possible object is {@link Moon }
     */
    @Override
    public Moon getMoon() {
        return super.getMoon();
    }

    /**
     * Sets the value of the moon property.
     *
     * @param value allowed object is {@link Moon }
     */
    @Override
    public void setMoon(Moon value) throws IllegalArgumentException {
        // The string must match _setMoon. Renaming either one without the other breaks the
        // assignment.
        super.assignValue("_setMoon", Moon.class, this.getMoon(), value, true);
    }

    /**
     * Same as {@code #setMoon(Moon)} except validation is suppressed.
     */
    public void setMoonNoValidation(Moon value) {
        super.assignValue("_setMoon", Moon.class, this.getMoon(), value, false);
    }

    /**
     * Method which loads the provided value to the corresponding attribute.
     */
    public void _setMoon(Moon value) {
        // This goes straight to the superclass, so the setMoon override is not re-entered.
        super.setMoon(value);
    }

    /**
     * Gets the value of the targetObservingTime property.
     *
     * @return possible object is {@link Observation.TargetObservingTime }
     */
    @Override
    public Observation.TargetObservingTime getTargetObservingTime() {
        return super.getTargetObservingTime();
    }

    /**
     * Gets the value of the targetObservingTime property, creating it first if it
     * does not exist and this is requested.
     *
     * @param ensureExistence boolean, if true then the target observing time is
     *                        created if it does not exist yet.
     */
    public Observation.TargetObservingTime getTargetObservingTime(boolean ensureExistence) {
        // As with getTarget(boolean), creation only happens when it is requested and nothing is
        // present. It runs through the validated setter.
        if (ensureExistence && this.getTargetObservingTime() == null)
            this.setTargetObservingTime(XmlElement.newInstance(Observation.TargetObservingTime.class));
        return this.getTargetObservingTime();
    }

    /**
     * Sets the value of the targetObservingTime property.
     *
     * @param value allowed object is {@link Observation.TargetObservingTime}
     */
    @Override
    public void setTargetObservingTime(Observation.TargetObservingTime value) throws IllegalArgumentException {
        // The string must match _setTargetObservingTime exactly. The current value is passed as
        // the old value.
        super.assignValue("_setTargetObservingTime", Observation.TargetObservingTime.class, this.getTargetObservingTime(), value, true);
    }

    /**
     * Same as {@code #setTargetObservingTime(Observation.TargetObservingTime)} except
     * validation is suppressed.
     */
    public void setTargetObservingTimeNoValidation(Observation.TargetObservingTime value) {
        super.assignValue("_setTargetObservingTime", Observation.TargetObservingTime.class, this.getTargetObservingTime(), value, false);
    }

    /**
     * Method which loads the provided value to the corresponding attribute.
     */
    public void _setTargetObservingTime(Observation.TargetObservingTime value) {
        // The superclass setter is used so that the override and assignValue are not re-entered.
        super.setTargetObservingTime(value);
    }

    /**
     * Gets the value of the ranking property.
     *
     * @return possible object is
     * {@link za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Ranking }
     */
    @Override
    public Ranking getRanking() {
        return super.getRanking();
    }

    /**
     * Sets the value of the ranking property.
     *
     * @param value allowed object is
     *              {@link za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Ranking}
     */
    @Override
    public void setRanking(Ranking value) throws IllegalArgumentException {
        // The string must match _setRanking. The current ranking is read before the new one is
        // assigned.
        super.assignValue("_setRanking", Ranking.class, this.getRanking(), value, true);
    }

    /**
     * Same as {@code #setRanking(za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Ranking)} except
     * validation is suppressed.
     */
    public void setRankingNoValidation(Ranking value) {
        super.assignValue("_setRanking", Ranking.class, this.getRanking(), value, false);
    }

    /**
     * Method which loads the provided value to the corresponding attribute.
     */
    public void _setRanking(Ranking value) {
        // This bypasses the override by calling the superclass setter.
        super.setRanking(value);
    }

    /**
     * Java class for anonymous complex type.
     */
    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.0", name = "FakeType-11")
    public static class TargetObservingTimeImpl extends ObservationAux.TargetObservingTimeAux {

        /**
         * Gets the value of the units property.
         *
         * @return possible object is {@link String }
         */
        @Constraints(@Constraint(name = "fixed", value = "seconds"))
        @Override
        public String getUnits() {
            // The constraint fixes units at "seconds", so the number from getValue counts seconds.
            return super.getUnits();
        }

        /**
         * Sets the value of the units property.
         *
         * @param value allowed object is {@link String }
         */
        @Override
        public void setUnits(String value) throws IllegalArgumentException {
            // Even for a fixed value, the change goes through assignValue with validation on,
            // keyed by the name _setUnits.
            super.assignValue("_setUnits", String.class, this.getUnits(), value, true);
        }

        /**
         * Same as {@code #setUnits(String)} except validation is suppressed.
         */
        public void setUnitsNoValidation(String value) {
            super.assignValue("_setUnits", String.class, this.getUnits(), value, false);
        }

        /**
         * Method which loads the provided value to the corresponding attribute.
         */
        public void _setUnits(String value) {
            // The superclass setter is used so that setUnits is not re-entered.
            super.setUnits(value);
        }

        /**
         * Gets the value of the value property.
         *
         * @return possible object is {@link Long }
         */
        @Override
        public Long getValue() {
            // A null result means no time has been set. Otherwise it is a whole number of seconds,
            // for example 3600 for one hour.
            return super.getValue();
        }

        /**
         * Sets the value of the value property.
         *
         * @param value allowed object is {@link Long }
         */
        @Override
        public void setValue(Long value) throws IllegalArgumentException {
            // The string must match _setValue below. The old value is read through getValue before
            // the change.
            super.assignValue("_setValue", Long.class, this.getValue(), value, true);
        }

        /**
         * Same as {@code #setValue(Long)} except validation is suppressed.
         */
        public void setValueNoValidation(Long value) {
            super.assignValue("_setValue", Long.class, this.getValue(), value, false);
        }

        /**
         * Method which loads the provided value to the corresponding attribute.
         */
        public void _setValue(Long value) {
            // This writes directly through the superclass and skips the override and assignValue.
            super.setValue(value);
        }
    }

}
