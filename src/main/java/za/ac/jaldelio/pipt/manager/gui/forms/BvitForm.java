package za.ac.jaldelio.pipt.manager.gui.forms;

import za.ac.jaldelio.proposal.datamodel.xml.Bvit;

/**
 * The form for a BVIT setup.
 */
public class BvitForm extends ElementForm {

    public BvitForm(Bvit bvit) {
        super(bvit, "BVIT");
    }
}
