package za.ac.jaldelio.pipt.manager.gui.forms;

import za.ac.jaldelio.proposal.datamodel.xml.Proposal;

/**
 * The process step view asking the user to check the setup of a phase 2 proposal before submitting.
 */
public class Phase2ConfigurationCheckPanel extends DefaultStatePanel {

    public Phase2ConfigurationCheckPanel(Proposal proposal) {
        super("Check the proposal setup", "<html>Please make sure that the blocks, observations and instrument<br>"
                + "setups of the proposal <b>" + proposal.getCode() + "</b> are the ones you want to submit.</html>");
    }
}
