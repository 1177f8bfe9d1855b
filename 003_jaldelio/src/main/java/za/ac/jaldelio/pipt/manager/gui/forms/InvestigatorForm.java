package za.ac.jaldelio.pipt.manager.gui.forms;

import za.ac.jaldelio.proposal.datamodel.xml.Investigator;

/**
 * The form for an investigator.
 */
public class InvestigatorForm extends ElementForm {

    public InvestigatorForm(Investigator investigator) {
        super(investigator, "Investigator");
    }
}
