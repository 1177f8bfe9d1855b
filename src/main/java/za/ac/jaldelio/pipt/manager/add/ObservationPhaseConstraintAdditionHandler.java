/*
 * Inserts phase constraints into an observation's phase constraint list and removes them from it,
 * using the caller's index directly as the list position. Each element is cast to PhaseConstraint,
 * so an element of any other type fails with a ClassCastException before the list is changed.
 */
package za.ac.jaldelio.pipt.manager.add;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.PhaseConstraint;

/**
 * Addition handler for the phase constraints of an observation.
 */
public class ObservationPhaseConstraintAdditionHandler extends DefaultElementAdditionHandler {
    private Observation observation;

    public ObservationPhaseConstraintAdditionHandler(Observation observation) {
        super(PhaseConstraint.class, observation);
        this.observation = observation;
    }

    @Override
    public void add(int index, XmlElement element) throws IllegalArgumentException {
        // The index is passed straight to the list, so a caller must keep it between zero and the
        // current number of constraints.
        observation.getPhaseConstraint().add(index, (PhaseConstraint) element);
    }

    @Override
    public void remove(XmlElement element) {
        observation.getPhaseConstraint().remove((PhaseConstraint) element);
    }
}
