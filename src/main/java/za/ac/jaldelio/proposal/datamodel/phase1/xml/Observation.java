/*
 * Models one Phase 1 observation, which links a proposal target to its requested observing time.
 * collectWarnings adds a non-blocking warning when that time is under 700 seconds.
 * newOrExistingObservation finds or creates the observation for a given target inside its
 * proposal's Observations list, matching the observation's target reference against the target's
 * id.
 */
package za.ac.jaldelio.proposal.datamodel.phase1.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.phase1.xml.generated.ObservationImpl;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Target;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.0", name = "Observation")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.0", name = "Observation")
public class Observation extends ObservationImpl {

    /**
     * The key to the warning about the observing time being less than the standard acquisition time.
     */
    public static final String OBSERVING_TIME_WARNING = "ObservingTimeWarning";

    public Observation() {
        init();
    }

    @Override
    public void collectWarnings() {
        // Check if the observing time is less than the acquisition time (600 seconds) plus 100 seconds
        if (getTargetObservingTime() != null && getTargetObservingTime().getValue() != null
                && getTargetObservingTime().getValue() < 700L) {
            // Reached for a value such as 650. A value of exactly 700, a null value or a missing
            // TargetObservingTime skips this step and adds no warning, because the test is
            // strictly below 700.
            String message = "The observing time is less than the standard acquisition time (600 seconds) plus 100 seconds.";
            nonSchemaWarnings.put(OBSERVING_TIME_WARNING, message);
        }
    }

    @Override
    protected void customInit() {
    }

    /**
     * The target must sit inside a Proposal, otherwise this throws IllegalArgumentException. The
     * loop has no break, so when several observations reference the same target id, the last one
     * in the list is returned. When none matches, a new observation is appended to the proposal's
     * list and its target reference is set to the target's id, so a second call with the same
     * target finds that observation instead of adding another.
     */
    static public Observation newOrExistingObservation(Target target) {

        if (target.ancestor(Proposal.class) == null) throw new IllegalArgumentException("The target doesn't belong to a proposal: " + target);

        Observation observation = null;
        Proposal.Observations observations = target.ancestor(Proposal.class).getObservations(true);

        for (Observation o : observations.getObservation()) {
            if (o.getTarget() != null && o.getTarget().getRef().equals(target.getId())) observation = o;
        }

        if (observation == null) {

            observation = XmlElement.newInstance(Observation.class);
            observations.getObservation().add(observation);
            observation.getTarget(true).setRef(target.getId());

        }

        return observation;

    }

    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.0", name = "FakeType-22")
    public static class TargetObservingTime extends ObservationImpl.TargetObservingTimeImpl {

        public TargetObservingTime() {
            init();
        }

        @Override
        protected void customInit() {
        }
    }

}
