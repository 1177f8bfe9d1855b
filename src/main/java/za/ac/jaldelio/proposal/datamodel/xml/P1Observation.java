/*
 * Extends the generated observation element with a link to its target by id, a warning for very
 * short observing times, and a factory that finds or creates the observation for a target.
 * getTarget resolves the stored reference through the owning proposal, setTarget stores only the
 * id, and newOrExistingObservation uses both to find or attach an observation in the proposal's
 * list.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.P1ObservationImpl;

/**
 *
 * @implNote Generated code is in {@link za.ac.jaldelio.proposal.datamodel.xml.generated.P1ObservationImpl}
 */
@XmlType(namespace = "", name = "P1Observation")
@XmlRootElement(namespace = "", name = "P1Observation")
public class P1Observation extends P1ObservationImpl {
    /**
     * Key used for the short-observing-time entry in nonSchemaWarnings.
     */
    public static final String OBSERVING_TIME_WARNING = "ObservingTimeWarning";

    public P1Observation() {
        init();
    }

    /**
     * Warns when the value is below 700, the 600-second acquisition time plus 100; for example 650
     * warns and 700 does not. A missing observing time or a null value gives no warning.
     */
    @Override
    public void collectWarnings() {
        // 600 seconds standard acquisition time plus 100 seconds
        if (getObservingTime() != null  &&
                getObservingTime().getValue() != null &&
                getObservingTime().getValue() < 700L) {
            String message = "The observing time is less than the standard acquisition time (600 seconds) plus 100 seconds.";
            nonSchemaWarnings.put(OBSERVING_TIME_WARNING, message);
        }
    }

    @Override
    protected void customInit() {
        // no customizations required
    }

    /**
     * Looks up the target through Target.targetForIdOrName, using the proposal this observation
     * belongs to and the stored reference.
     */
    public Target getTarget() {
        return Target.targetForIdOrName(proposal(), getTargetRef());
    }

    public void setTarget(Target target) {
        // A null target clears the reference instead of failing.
        setTargetRef(target != null ? target.getId() : null);
    }

    /**
     * Requires a target already inside a proposal, which is then cast to P1Proposal; a target with
     * no proposal throws IllegalArgumentException.
     */
    public static P1Observation newOrExistingObservation(Target target) {
        if (target.proposal() == null) {
            throw new IllegalArgumentException("The target doesn't belong to a proposal: " + target);
        }
        P1Observation observation = null;
        P1Proposal.Observations observations = ((P1Proposal) target.proposal()).getObservations(true);
        // The loop does not stop at a match, so if several observations point at the same target
        // id, the last one in the list is returned.
        for (P1Observation o : observations.getObservation()) {
            if (o != null && o.getTarget() != null && o.getTarget().getId() != null
                    && o.getTarget().getId().equals(target.getId())) {
                observation = o;
            }
        }

        // Create an observation if one didn't already exist
        if (observation == null) {
            // Created through XmlElement.newInstance and appended to the proposal's list, so a
            // later call for the same target finds this observation instead of making another.
            observation = XmlElement.newInstance(P1Observation.class);
            observations.getObservation().add(observation);
            observation.setTarget(target);
        }
        return observation;
    }

    /**
     * @implNote Generated code is in {@link za.ac.jaldelio.proposal.datamodel.xml.generated.P1ObservationImpl.ObservingTimeImpl}
     */
    @XmlType(namespace = "", name = "FakeType-204")
    public static class ObservingTime extends ObservingTimeImpl {

        public ObservingTime() {
            init();
        }

        @Override
        protected void customInit() {
            // no customizations required
        }
    }
}
