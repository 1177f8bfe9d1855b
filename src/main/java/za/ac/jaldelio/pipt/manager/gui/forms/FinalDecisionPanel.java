package za.ac.jaldelio.pipt.manager.gui.forms;

import za.ac.jaldelio.datamodel.IProposal;

/**
 * The process step view asking the user to decide on submitting the proposal.
 */
public class FinalDecisionPanel extends DefaultStatePanel {

    public FinalDecisionPanel(IProposal proposal) {
        super("Submit the proposal?", "<html>The proposal <b>" + proposal.getCode() + "</b> will now be submitted.<br><br>"
                + "Click on the Next button to submit it, or on the Back button to check it again.</html>");
    }
}
