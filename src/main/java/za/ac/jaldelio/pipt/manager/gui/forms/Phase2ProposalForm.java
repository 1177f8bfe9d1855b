package za.ac.jaldelio.pipt.manager.gui.forms;

import za.ac.jaldelio.proposal.datamodel.xml.Proposal;

/**
 * The form for a phase 2 proposal. The proposal code and phase
 * identify the proposal and aren't edited here.
 */
public class Phase2ProposalForm extends ElementForm {

    public Phase2ProposalForm(Proposal proposal) {
        super(proposal, "Proposal", "Code", "Phase");
    }
}
