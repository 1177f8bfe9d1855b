package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.MaximumLunarPhase;
import za.ac.jaldelio.proposal.datamodel.xml.P1Observation;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.P1ObservationAux;

@XmlType(name = "P1ObservationImpl", namespace = "")
public class P1ObservationImpl
    extends P1ObservationAux
{


    /** 
     * Gets the value of the targetRef property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     */
    @Override
    public String getTargetRef() {
        return super.getTargetRef();
    }

    /** 
     * Sets the value of the targetRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     */
    @Override
    public void setTargetRef(String value)
        throws IllegalArgumentException
    {
        assignValue("_setTargetRef", String.class, getTargetRef(), value, true);
    }

    public void setTargetRefNoValidation(String value) {
        // Stores the target reference through _setTargetRef with validation turned off.
        assignValue("_setTargetRef", String.class, getTargetRef(), value, false);
    }

    public void _setTargetRef(String value) {
        super.setTargetRef(value);
        // String is final and never an XmlElement. The Object cast only lets this compile, and the
        // branch never runs.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public P1Observation.ObservingTime getObservingTime() {
        return super.getObservingTime();
    }

    /**
     * Creates an empty observing time on request if none is set. It is synchronized so concurrent
     * callers cannot each install their own instance. Without ensureExistence the stored value,
     * possibly null, is returned.
     */
    public synchronized P1Observation.ObservingTime getObservingTime(boolean ensureExistence) {
        if (ensureExistence&&(getObservingTime() == null)) {
            // Using _setObservingTime bypasses validation, but the new element still gets this
            // observation as its parent.
            _setObservingTime(XmlElement.newInstance(P1Observation.ObservingTime.class));
        }
        return getObservingTime();
    }

    /** 
     * Sets the value of the observingTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link P1Observation.ObservingTime }
     */
    @Override
    public void setObservingTime(P1Observation.ObservingTime value)
        throws IllegalArgumentException
    {
        // The method name string must match _setObservingTime exactly. The old and new values are
        // both handed over, and true turns validation on.
        assignValue("_setObservingTime", P1Observation.ObservingTime.class, getObservingTime(), value, true);
    }

    public void setObservingTimeNoValidation(P1Observation.ObservingTime value) {
        assignValue("_setObservingTime", P1Observation.ObservingTime.class, getObservingTime(), value, false);
    }

    public void _setObservingTime(P1Observation.ObservingTime value) {
        super.setObservingTime(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    @Override
    public MaximumLunarPhase getMaximumLunarPhase() {
        return super.getMaximumLunarPhase();
    }

    /**
     * Same lazy creation as getObservingTime(boolean), for the maximum lunar phase.
     */
    public synchronized MaximumLunarPhase getMaximumLunarPhase(boolean ensureExistence) {
        if (ensureExistence&&(getMaximumLunarPhase() == null)) {
            _setMaximumLunarPhase(XmlElement.newInstance(MaximumLunarPhase.class));
        }
        return getMaximumLunarPhase();
    }

    /** 
     * Sets the value of the maximumLunarPhase property.
     * 
     * @param value
     *     allowed object is
     *     {@link MaximumLunarPhase }
     */
    @Override
    public void setMaximumLunarPhase(MaximumLunarPhase value)
        throws IllegalArgumentException
    {
        assignValue("_setMaximumLunarPhase", MaximumLunarPhase.class, getMaximumLunarPhase(), value, true);
    }

    public void setMaximumLunarPhaseNoValidation(MaximumLunarPhase value) {
        assignValue("_setMaximumLunarPhase", MaximumLunarPhase.class, getMaximumLunarPhase(), value, false);
    }

    public void _setMaximumLunarPhase(MaximumLunarPhase value) {
        super.setMaximumLunarPhase(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    /** 
     * Gets the value of the visits property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     */
    @Override
    @Constraints(value = {
        @Constraint(name = "default", value = "1")
    })
    public Long getVisits() {
        // The constraint above declares a default of 1 visit. This override reads the stored value
        // from the superclass unchanged.
        return super.getVisits();
    }

    /** 
     * Sets the value of the visits property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     */
    @Override
    public void setVisits(Long value)
        throws IllegalArgumentException
    {
        // Visits are validated here. setVisitsNoValidation stores the same value without that
        // check.
        assignValue("_setVisits", Long.class, getVisits(), value, true);
    }

    public void setVisitsNoValidation(Long value) {
        assignValue("_setVisits", Long.class, getVisits(), value, false);
    }

    public void _setVisits(Long value) {
        super.setVisits(value);
        // Long is final and never an XmlElement, so this branch never runs. The cast through
        // Object is what lets it compile.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public Ranking getRanking() {
        return super.getRanking();
    }

    /** 
     * Sets the value of the ranking property.
     * 
     * @param value
     *     allowed object is
     *     {@link Ranking }
     */
    @Override
    public void setRanking(Ranking value)
        throws IllegalArgumentException
    {
        assignValue("_setRanking", Ranking.class, getRanking(), value, true);
    }

    public void setRankingNoValidation(Ranking value) {
        assignValue("_setRanking", Ranking.class, getRanking(), value, false);
    }

    public void _setRanking(Ranking value) {
        super.setRanking(value);
        // The cast through Object keeps this check compiling even for a type that can never be an
        // XmlElement. A null ranking links no parent.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }


    /**
     * An observing time is held as a Long value plus a units string.
     */
    @XmlType(name = "FakeType-323", namespace = "")
    public static class ObservingTimeImpl
        extends P1ObservationAux.ObservingTimeAux
    {


        /** 
         * Gets the value of the value property.
         * 
         * @return
         *     possible object is
         *     {@link Long }
         */
        @Override
        public Long getValue() {
            return super.getValue();
        }

        /** 
         * Sets the value of the value property.
         * 
         * @param value
         *     allowed object is
         *     {@link Long }
         */
        @Override
        public void setValue(Long value)
            throws IllegalArgumentException
        {
            assignValue("_setValue", Long.class, getValue(), value, true);
        }

        public void setValueNoValidation(Long value) {
            assignValue("_setValue", Long.class, getValue(), value, false);
        }

        public void _setValue(Long value) {
            super.setValue(value);
            // Long can never be an XmlElement, so no parent is ever linked here.
            if ((Object) value instanceof XmlElement) {
                ((XmlElement) (Object) value)._setParent(this);
            }
        }

        /** 
         * Gets the value of the units property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         */
        @Override
        @Constraints(value = {
            @Constraint(name = "fixed", value = "seconds")
        })
        public String getUnits() {
            // The constraint fixes the units to seconds. The getter still returns the stored
            // string as it is.
            return super.getUnits();
        }

        /** 
         * Sets the value of the units property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         */
        @Override
        public void setUnits(String value)
            throws IllegalArgumentException
        {
            // Units set here are validated. setUnitsNoValidation stores any string unchecked.
            assignValue("_setUnits", String.class, getUnits(), value, true);
        }

        public void setUnitsNoValidation(String value) {
            assignValue("_setUnits", String.class, getUnits(), value, false);
        }

        public void _setUnits(String value) {
            super.setUnits(value);
            // String is final, so this branch never runs. The Object cast exists only so the check
            // compiles.
            if ((Object) value instanceof XmlElement) {
                ((XmlElement) (Object) value)._setParent(this);
            }
        }

    }

}
