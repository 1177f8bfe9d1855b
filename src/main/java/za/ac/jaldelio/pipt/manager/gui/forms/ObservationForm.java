/*
 * Hands an observation and the text Observation to the shared ElementForm, which builds the form.
 */
package za.ac.jaldelio.pipt.manager.gui.forms;

import za.ac.jaldelio.proposal.datamodel.xml.Observation;

/**
 * The form for an observation.
 */
public class ObservationForm extends ElementForm {

    public ObservationForm(Observation observation) {
        super(observation, "Observation");
    }
}
