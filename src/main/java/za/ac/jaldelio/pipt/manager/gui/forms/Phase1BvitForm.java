package za.ac.jaldelio.pipt.manager.gui.forms;

import za.ac.jaldelio.proposal.datamodel.xml.P1Bvit;

/**
 * The form for a phase 1 BVIT configuration.
 */
public class Phase1BvitForm extends ElementForm {

    public Phase1BvitForm(P1Bvit bvit) {
        super(bvit, "BVIT");
    }
}
