package za.ac.jaldelio.pipt.manager.gui.forms;

import za.ac.jaldelio.proposal.datamodel.xml.P1Proposal;

/**
 * The form for a phase 1 proposal requiring full details.
 */
public class Phase1ProposalForm extends ElementForm {

    public Phase1ProposalForm(P1Proposal proposal) {
        super(proposal, "Proposal");
    }
}
