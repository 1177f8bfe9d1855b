package za.ac.jaldelio.pipt.manager.gui.forms;

import za.ac.jaldelio.proposal.datamodel.xml.Hrs;

/**
 * The form for an HRS setup.
 */
public class HrsForm extends ElementForm {

    public HrsForm(Hrs hrs) {
        super(hrs, "HRS");
    }
}
