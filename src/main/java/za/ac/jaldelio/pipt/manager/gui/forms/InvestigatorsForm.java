package za.ac.jaldelio.pipt.manager.gui.forms;

import za.ac.jaldelio.proposal.datamodel.xml.Investigators;

/**
 * The form for the investigators of a proposal.
 */
public class InvestigatorsForm extends ElementForm {

    public InvestigatorsForm(Investigators investigators) {
        super(investigators, "Investigators");
    }
}
