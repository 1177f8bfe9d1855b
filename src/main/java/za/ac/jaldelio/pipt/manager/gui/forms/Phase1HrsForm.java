package za.ac.jaldelio.pipt.manager.gui.forms;

import za.ac.jaldelio.proposal.datamodel.xml.P1Hrs;

/**
 * The form for a phase 1 HRS configuration.
 */
public class Phase1HrsForm extends ElementForm {

    public Phase1HrsForm(P1Hrs hrs) {
        super(hrs, "HRS");
    }
}
