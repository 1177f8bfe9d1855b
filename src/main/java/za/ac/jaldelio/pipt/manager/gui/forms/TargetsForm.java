package za.ac.jaldelio.pipt.manager.gui.forms;

import za.ac.jaldelio.proposal.datamodel.xml.Targets;

/**
 * The form for the targets of a proposal.
 */
public class TargetsForm extends ElementForm {

    public TargetsForm(Targets targets) {
        super(targets, "Targets");
    }
}
