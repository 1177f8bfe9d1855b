/*
 * Saves a proposal through the local data storage. The proposal is either a fixed one given at
 * construction or whichever is selected when the action runs, and an I/O failure is displayed.
 */
package za.ac.jaldelio.pipt.manager.action;

import java.awt.event.ActionEvent;
import java.io.IOException;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.pipt.manager.AbstractManagerAction;
import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.pipt.manager.PIPTManager;

/**
 * Saves a proposal in the PIPT directory: the given one, or else the selected one.
 */
public class SaveAction extends AbstractManagerAction {

    private IProposal proposal;

    public SaveAction() {
        super("Save", null, "Save the selected proposal");
        // Only this constructor marks the action as needing a selection, since the other one
        // carries its own proposal.
        setRequiringProposalSelection(true);
    }

    public SaveAction(IProposal proposal) {
        super("Save", null, "Save this proposal");
        this.proposal = proposal;
    }

    @Override
    public void actionPerformedCode(ActionEvent event) {
        // A fixed proposal takes precedence. Otherwise the selection is read on each run, and a
        // null selection ends the action.
        IProposal saved = proposal != null ? proposal : PIPTManager.getInstance().selectedProposal();
        if (saved == null) {
            return;
        }
        try {
            LocalDataStorage.getInstance().saveProposal(saved);
        } catch (IOException ioe) {
            ThrowableHandler.display(ioe);
        }
    }
}
