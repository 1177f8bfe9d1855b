package za.ac.jaldelio.pipt.manager.gui.forms;

import za.ac.jaldelio.proposal.datamodel.xml.P1Proposal;

/**
 * The form for a phase 1 proposal requiring full details. The proposal code and phase
 * identify the proposal and aren't edited here.
 */
public class Phase1ProposalForm extends ElementForm {

    public Phase1ProposalForm(P1Proposal proposal) {
        super(proposal, "Proposal", "Code", "Phase");
    }
}
