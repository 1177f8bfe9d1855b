/*
 * Adds and removes an observation's time restrictions by editing the observation's time
 * restriction list directly.
 */
package za.ac.jaldelio.pipt.manager.add;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Observation;

// the purpose of this class is to have a special handler for the observation time restriction

public class ObservationTimeRestrictionAdditionHandler extends DefaultElementAdditionHandler {
    private Observation observation;

    public ObservationTimeRestrictionAdditionHandler(Observation observation) {
        super(Observation.TimeRestriction.class, observation);
        this.observation = observation;
    }

    @Override
    public void add(
            int index,
            XmlElement element) throws IllegalArgumentException {

        // The index goes straight to List.add, so it must lie between 0 and the list size, and the
        // element must be a TimeRestriction or the cast throws.
        observation.getTimeRestriction().add(index, (Observation.TimeRestriction)element);
    }

    public void remove(XmlElement element) {
        observation.getTimeRestriction().remove((Observation.TimeRestriction)element);
    }
}
