/*
 * Applies the assignValue setter pattern across the phase 1 information tree: the top-level type,
 * its observing conditions, the instruments wrapper with its individual instruments, and the
 * instrument simulations wrapper. Each public setter passes its _set method name, value type,
 * current value and new value to assignValue, with true from setX and false from setXNoValidation,
 * and each _set method forwards to the inherited setter. Every child element held on the top-level
 * type, and the maximum seeing, has a getX(boolean) overload that creates the element with
 * XmlElement.newInstance when it is missing. The nested Impl classes carry their own XmlType
 * names, and the list getters are narrowed to XmlElementList with occurrence constraints.
 */
package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Phase1Info;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.jaxb.Phase1InfoAux;
import za.ac.jaldelio.proposal.datamodel.shared.xml.InstrumentSimulation;
import za.ac.jaldelio.proposal.datamodel.shared.xml.SeeingValue;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Moon;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Transparency;

/**
 * Implementation that adds constraints to the generated phase 1 information type.
 * See also: {@link PayloadConfigImpl}, {@link ObservationImpl}
 */
@XmlType(name = "Phase1InfoImpl", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
public class Phase1InfoImpl extends Phase1InfoAux {

    /**
     * Wrapper around the list of instrument simulations. Its XmlType name must stay unique within
     * the namespace, as JAXB rejects two classes mapped to one type name.
     */
    @XmlType(name = "FakeType-48", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    public static class InstrumentSimulationsImpl extends Phase1InfoAux.InstrumentSimulationsAux {

        @Override
        @Constraints({@Constraint(name = "maxOccurs", value = "unbounded")})
        public XmlElementList<InstrumentSimulation> getInstrumentSimulation() {
            // The raw cast is unchecked and throws ClassCastException if the inherited list is
            // another type; no copy is made.
            return (XmlElementList) super.getInstrumentSimulation();
        }
    }

    /**
     * Wrapper around the instrument list; it nests its own InstrumentImpl type, giving a
     * three-level structure of Phase1Info, Instruments and Instrument.
     */
    @XmlType(name = "FakeType-49", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    public static class InstrumentsImpl extends Phase1InfoAux.InstrumentsAux {

        @Override
        @Constraints({@Constraint(name = "maxOccurs", value = "unbounded"),
                @Constraint(name = "minOccurs", value = "0")})
        public XmlElementList<Phase1Info.Instruments.Instrument> getInstrument() {
            return (XmlElementList) super.getInstrument();
        }

        /**
         * A single instrument entry holding an instrument mode and a detector mode, both plain
         * strings.
         */
        @XmlType(name = "FakeType-50", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
        public static class InstrumentImpl extends Phase1InfoAux.InstrumentsAux.InstrumentAux {

            @Override
            public String getInstrumentMode() {
                return super.getInstrumentMode();
            }

            @Override
            public void setInstrumentMode(String instrumentMode) throws IllegalArgumentException {
                // The current mode is read before the call so that assignValue receives both the
                // old and new values. "_setInstrumentMode" and String.class must keep matching the
                // method below.
                assignValue("_setInstrumentMode", String.class, getInstrumentMode(), instrumentMode, true);
            }

            public void setInstrumentModeNoValidation(String instrumentMode){
                assignValue("_setInstrumentMode", String.class, getInstrumentMode(), instrumentMode, false);
            }

            /**
             * Uses super.setInstrumentMode because the unqualified setter is overridden above and
             * would route the call back into assignValue.
             */
            public void _setInstrumentMode(String instrumentMode) {
                super.setInstrumentMode(instrumentMode);
            }

            @Override
            public String getDetectorMode() {
                return super.getDetectorMode();
            }

            @Override
            public void setDetectorMode(String detectorMode) throws IllegalArgumentException {
                // Same pattern as the instrument mode; the two modes are stored independently and
                // nothing in this class relates one to the other.
                assignValue("_setDetectorMode", String.class, getDetectorMode(), detectorMode, true);
            }

            public void setDetectorModeNoValidation(String detectorMode){
                assignValue("_setDetectorMode", String.class, getDetectorMode(), detectorMode, false);
            }

            public void _setDetectorMode(String detectorMode) {
                super.setDetectorMode(detectorMode);
            }
        }
    }

    /**
     * Observing conditions grouping maximum seeing, transparency and moon. Only maximum seeing
     * gets a lazy-creating overload here; transparency and moon must be set explicitly.
     */
    @XmlType(name = "FakeType-47", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    public static class ObservingConditionsImpl extends Phase1InfoAux.ObservingConditionsAux {

        @Override
        public SeeingValue getMaximumSeeing() {
            return super.getMaximumSeeing();
        }

        /**
         * With ensureExistence true and no seeing stored, a new SeeingValue is stored through the
         * validating setter; the getter then reads it back. Example: getMaximumSeeing(false) on an
         * empty conditions object returns the inherited value unchanged, while a later call with
         * true creates exactly one instance.
         */
        public SeeingValue getMaximumSeeing(boolean ensureExistence) {
            if (ensureExistence && getMaximumSeeing() == null) {
                setMaximumSeeing(XmlElement.newInstance(SeeingValue.class));
            }
            return getMaximumSeeing();
        }

        @Override
        public void setMaximumSeeing(SeeingValue maximumSeeing) throws IllegalArgumentException {
            // The string, class and current value must all refer to maximum seeing; a mismatch
            // would pair the wrong _set method with this property.
            assignValue("_setMaximumSeeing", SeeingValue.class, getMaximumSeeing(), maximumSeeing, true);
        }

        public void setMaximumSeeingNoValidation(SeeingValue maximumSeeing){
            assignValue("_setMaximumSeeing", SeeingValue.class, getMaximumSeeing(), maximumSeeing, false);
        }

        public void _setMaximumSeeing(SeeingValue maximumSeeing) {
            super.setMaximumSeeing(maximumSeeing);
        }

        @Override
        public Transparency getTransparency() {
            return super.getTransparency();
        }

        @Override
        public void setTransparency(Transparency transparency) throws IllegalArgumentException {
            assignValue("_setTransparency", Transparency.class, getTransparency(), transparency, true);
        }

        public void setTransparencyNoValidation(Transparency transparency){
            assignValue("_setTransparency", Transparency.class, getTransparency(), transparency, false);
        }

        public void _setTransparency(Transparency transparency) {
            super.setTransparency(transparency);
        }

        @Override
        @Constraints({@Constraint(name = "minOccurs", value = "0")})
        public Moon getMoon() {
            return super.getMoon();
        }

        @Override
        public void setMoon(Moon moon) throws IllegalArgumentException {
            assignValue("_setMoon", Moon.class, getMoon(), moon, true);
        }

        public void setMoonNoValidation(Moon moon){
            assignValue("_setMoon", Moon.class, getMoon(), moon, false);
        }

        public void _setMoon(Moon moon) {
            // Forwards to the inherited setter; the validating and non-validating public paths
            // both name this method.
            super.setMoon(moon);
        }
    }

    @Override
    public Phase1Info.ObservingConditions getObservingConditions() {
        return super.getObservingConditions();
    }

    /**
     * Lets callers descend into the conditions without a null check: when ensureExistence is true
     * and none exist, a fresh instance is created and stored through setObservingConditions, which
     * passes true to assignValue.
     */
    public Phase1Info.ObservingConditions getObservingConditions(boolean ensureExistence) {
        if (ensureExistence && getObservingConditions() == null) {
            setObservingConditions(XmlElement.newInstance(Phase1Info.ObservingConditions.class));
        }
        // Returns what the getter reads after the set, not the local new instance, so any
        // replacement made during the set is what the caller receives.
        return getObservingConditions();
    }

    @Override
    public void setObservingConditions(Phase1Info.ObservingConditions observingConditions) throws IllegalArgumentException {
        // The current conditions object is passed as the old value; replacing it swaps the whole
        // subtree at once, including seeing, transparency and moon.
        assignValue("_setObservingConditions", Phase1Info.ObservingConditions.class, getObservingConditions
                (), observingConditions, true);
    }

    public void setObservingConditionsNoValidation(Phase1Info.ObservingConditions observingConditions){
        assignValue("_setObservingConditions", Phase1Info.ObservingConditions.class,
                getObservingConditions(), observingConditions, false);
    }

    public void _setObservingConditions(Phase1Info.ObservingConditions observingConditions) {
        super.setObservingConditions(observingConditions);
    }

    @Override
    public Phase1Info.Instruments getInstruments() {
        return super.getInstruments();
    }

    /**
     * Same lazy creation for the instruments wrapper. Example: calling getInstruments(true) on a
     * new object, then adding to getInstrument() on the result, needs no prior setInstruments
     * call.
     */
    public Phase1Info.Instruments getInstruments(boolean ensureExistence) {
        if (ensureExistence && getInstruments() == null) {
            setInstruments(XmlElement.newInstance(Phase1Info.Instruments.class));
        }
        return getInstruments();
    }

    @Override
    public void setInstruments(Phase1Info.Instruments instruments) throws IllegalArgumentException {
        assignValue("_setInstruments", Phase1Info.Instruments.class, getInstruments(), instruments, true);
    }

    public void setInstrumentsNoValidation(Phase1Info.Instruments instruments){
        assignValue("_setInstruments", Phase1Info.Instruments.class, getInstruments(), instruments, false);
    }

    public void _setInstruments(Phase1Info.Instruments instruments) {
        super.setInstruments(instruments);
    }

    @Override
    @Constraints({@Constraint(name = "minOccurs", value = "0")})
    public Phase1Info.InstrumentSimulations getInstrumentSimulations() {
        return super.getInstrumentSimulations();
    }

    public Phase1Info.InstrumentSimulations getInstrumentSimulations(boolean ensureExistence) {
        if (ensureExistence && getInstrumentSimulations() == null) {
            // Creates the wrapper only on demand, so absence stays distinguishable from an empty
            // wrapper until a caller asks for creation.
            setInstrumentSimulations(XmlElement.newInstance(Phase1Info.InstrumentSimulations.class));
        }
        return getInstrumentSimulations();
    }

    @Override
    public void setInstrumentSimulations(Phase1Info.InstrumentSimulations instrumentSimulations) throws IllegalArgumentException {
        assignValue("_setInstrumentSimulations", Phase1Info.InstrumentSimulations.class, getInstrumentSimulations
                (), instrumentSimulations, true);
    }

    public void setInstrumentSimulationsNoValidation(Phase1Info.InstrumentSimulations instrumentSimulations){
        assignValue("_setInstrumentSimulations", Phase1Info.InstrumentSimulations.class,
                getInstrumentSimulations(), instrumentSimulations, false);
    }

    public void _setInstrumentSimulations(Phase1Info.InstrumentSimulations instrumentSimulations) {
        super.setInstrumentSimulations(instrumentSimulations);
    }

    @Override
    public Boolean isTimeCritical() {
        return super.isTimeCritical();
    }

    @Override
    public void setTimeCritical(Boolean timeCritical) throws IllegalArgumentException {
        // Flag setters follow the same assignValue path, with the current flag read before the
        // call as the old value.
        assignValue("_setTimeCritical", Boolean.class, isTimeCritical(), timeCritical, true);
    }

    public void setTimeCriticalNoValidation(Boolean timeCritical){
        assignValue("_setTimeCritical", Boolean.class, isTimeCritical(), timeCritical, false);
    }

    public void _setTimeCritical(Boolean timeCritical) {
        super.setTimeCritical(timeCritical);
    }

    @Override
    public Boolean isTargetOfOpportunity() {
        return super.isTargetOfOpportunity();
    }

    @Override
    public void setTargetOfOpportunity(Boolean targetOfOpportunity) throws IllegalArgumentException {
        assignValue("_setTargetOfOpportunity", Boolean.class, isTargetOfOpportunity(), targetOfOpportunity, true);
    }

    public void setTargetOfOpportunityNoValidation(Boolean targetOfOpportunity){
        assignValue("_setTargetOfOpportunity", Boolean.class, isTargetOfOpportunity(), targetOfOpportunity, false);
    }

    public void _setTargetOfOpportunity(Boolean targetOfOpportunity) {
        super.setTargetOfOpportunity(targetOfOpportunity);
    }

    @Override
    public Boolean isPriority4Proposal() {
        return super.isPriority4Proposal();
    }

    @Override
    public void setPriority4Proposal(Boolean priority4Proposal) throws IllegalArgumentException {
        assignValue("_setPriority4Proposal", Boolean.class, isPriority4Proposal(), priority4Proposal, true);
    }

    public void setPriority4ProposalNoValidation(Boolean priority4Proposal){
        assignValue("_setPriority4Proposal", Boolean.class, isPriority4Proposal(), priority4Proposal, false);
    }

    public void _setPriority4Proposal(Boolean priority4Proposal) {
        // Forwards to the inherited setter; keep this name in step with the
        // "_setPriority4Proposal" string used by both public setters.
        super.setPriority4Proposal(priority4Proposal);
    }
}
