/*
 * Saves a proposal to the database, either the one selected in the manager or one fixed by code at
 * construction. It warns and stops when no proposal is selected or the code starts with ASYNC_,
 * and shows any save exception through ThrowableHandler.
 */
package za.ac.jaldelio.pipt.manager.action;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.pipt.manager.AbstractManagerAction;
import za.ac.jaldelio.pipt.manager.DatabaseDataStorage;
import za.ac.jaldelio.pipt.manager.ManagerResourceBundle;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.gui.ManagerIcons;
import za.ac.jaldelio.pipt.manager.gui.ManagerOptionPane;

public class SubmitAction extends AbstractManagerAction {

    /**
     * Null for the no-argument constructor; the proposal is then taken from the manager's
     * selection each time the action runs.
     */
    private String proposalCode;

    public SubmitAction() {
        super(ManagerResourceBundle.get("actions_submit"), ManagerIcons.getSubmitIcon(),
                ManagerResourceBundle.get("actions_submit_sd"));
        setRequiringProposalSelection(true);
    }

    public SubmitAction(String proposalCode) {
        super(ManagerResourceBundle.get("actions_submit"), ManagerIcons.getSubmitIcon(),
                ManagerResourceBundle.get("actions_submit_sd"));
        // No selection is required here, since the proposal is found by the given code.
        setRequiringProposalSelection(false);
        this.proposalCode = proposalCode;
    }

    @Override
    public void actionPerformedCode(ActionEvent event) {
        if (proposalCode == null && PIPTManager.getInstance().selectedProposal() == null) {
            ManagerOptionPane.showMessageDialog("No proposal has been selected.", "No proposal selected",
                    JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        IProposal selectedProposal;
        if (proposalCode == null) {
            selectedProposal = PIPTManager.getInstance().selectedProposal();
        } else {
            selectedProposal = PIPTManager.getInstance().getProposal(proposalCode);
        }

        // Proposals whose code starts with ASYNC_ must be updated first, so the save is refused
        // for them.
        if (selectedProposal.getCode().startsWith("ASYNC_")) {
            ManagerOptionPane.showMessageDialog("You have to update the proposal before you can resubmit it.",
                    "Update required", JOptionPane.WARNING_MESSAGE, null);
            return;
        }

        try {
            // A failing save is shown to the user and not rethrown.
            DatabaseDataStorage.getInstance().saveProposal(selectedProposal);
        } catch (Exception e1) {
            ThrowableHandler.display(e1);
        }
    }

}
