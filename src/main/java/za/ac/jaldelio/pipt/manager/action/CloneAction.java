package za.ac.jaldelio.pipt.manager.action;

import java.awt.event.ActionEvent;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.manager.AbstractManagerAction;
import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.pipt.manager.PIPTManager;

/**
 * Clones a proposal (the given one, or else the selected one): the proposal with its attachments is
 * copied into a new unsubmitted proposal, which is then selected.
 */
public class CloneAction extends AbstractManagerAction {

    private IProposal proposal;

    public CloneAction() {
        super("Clone", null, "Create a copy of the selected proposal");
        setRequiringProposalSelection(true);
    }

    public CloneAction(IProposal proposal) {
        super("Clone", null, "Create a copy of this proposal");
        this.proposal = proposal;
    }

    @Override
    public void actionPerformedCode(ActionEvent event) {
        IProposal original = proposal != null ? proposal : PIPTManager.getInstance().selectedProposal();
        if (original == null) {
            return;
        }
        try {
            // an "Unknown" code always gets a new unsubmitted code on import
            LocalDataStorage storage = LocalDataStorage.getInstance();
            IProposal clone = storage.importProposalZip(storage.proposalZipStream(original), "Unknown",
                    LocalDataStorage.OverwriteMode.NEVER_OVERWRITE);
            if (clone != null) {
                PIPTManager.getInstance().select((XmlElement) clone);
            }
        } catch (Exception e) {
            ThrowableHandler.display(e);
        }
    }
}
