package za.ac.jaldelio.pipt.manager.gui.forms;

import za.ac.jaldelio.proposal.datamodel.xml.Target;

/**
 * The form for a target.
 */
public class TargetForm extends ElementForm {

    public TargetForm(Target target) {
        super(target, "Target");
    }
}
