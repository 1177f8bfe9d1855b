/*
 * Extends the generated P1ObservationImpl with a short-time warning, access to the target by its
 * id, and a factory that finds or creates an observation for a target. An observation holds only a
 * target reference, which getTarget resolves through the owning proposal. newOrExistingObservation
 * searches the proposal's observations for one whose target id matches, and appends a new one if
 * none does.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.P1ObservationImpl;

@XmlType(
        namespace = "",
        name = "P1Observation"
)
@XmlRootElement(
        namespace = "",
        name = "Observation"
)
public class P1Observation extends P1ObservationImpl {

    public static final String OBSERVING_TIME_WARNING = "ObservingTimeWarning";

    public P1Observation() {
        init();
    }

    @Override
    protected void customInit() {
    }

    /**
     * A warning will be generated if the observation time is less than the standard acquisition time (600 seconds)
     * plus 100 seconds.
     */
    @Override
    public void collectWarnings() {
        // Example: a value of 650 adds the warning and 700 does not; a null time or a null value
        // adds nothing.
        if (this.getObservingTime() != null && this.getObservingTime().getValue() != null
                && this.getObservingTime().getValue() < 700) {
            String message = "The observing time is less than the standard acquisition time (600 seconds) plus 100 seconds.";
            // The warning is stored under the OBSERVING_TIME_WARNING key, so callers can look it
            // up by that constant.
            super.nonSchemaWarnings.put(OBSERVING_TIME_WARNING, message);
        }
    }

    public Target getTarget() {
        return Target.targetForId(proposal(), this.getTargetRef());
    }

    public void setTarget(Target target) {
        // Only the id is stored, and a null target clears the reference.
        this.setTargetRef(target != null ? target.getId() : null);
    }

    public static P1Observation newOrExistingObservation(Target target) {
        if (target.proposal() == null) throw new IllegalArgumentException("The target doesn't belong to a proposal: " + target);
        P1Observation observation = null;
        P1Proposal.Observations observations = ((P1Proposal) target.proposal()).getObservations(true);
        // The loop doesn't stop at the first match, so if several observations match, the last one
        // wins.
        for (P1Observation o : observations.getObservation()) {
            if (o != null && o.getTarget() != null && o.getTarget().getId() != null
                    && o.getTarget().getId().equals(target.getId())) {
                observation = o;
            }
        }
        if (observation == null) {
            observation = XmlElement.newInstance(P1Observation.class);
            // The observation is added to the list before its target reference is set.
            observations.getObservation().add(observation);
            observation.setTarget(target);
        }
        return observation;
    }

    @XmlType(
            namespace = "",
            name = "FakeType-208"
    )
    public static class ObservingTime extends P1ObservationImpl.ObservingTimeImpl {

        public ObservingTime() {
            this.init();
        }

        @Override
        protected void customInit() {
        }
    }
}
