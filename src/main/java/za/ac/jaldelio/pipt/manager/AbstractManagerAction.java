package za.ac.jaldelio.pipt.manager;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

import za.ac.jaldelio.datamodel.IProposal;

/**
 * Abstract class encapsulating some common functionality and structure of the manager's action
 * classes. All such classes should inherit this one.
 *
 */
public abstract class AbstractManagerAction extends AbstractAction {
    private ElementSelectionListener selectionListener;
    private Integer requiredPhase;

    /**
     * Creates a new action with a name, icon, and a short description.
     *
     * @param name             The name of the action that the user sees.
     * @param icon             The icon of the action that the user sees.
     * @param shortDescription The short description of the action that the user sees.
     */
    public AbstractManagerAction(String name, Icon icon, String shortDescription) {
        super(name, icon);
        putValue(Action.SHORT_DESCRIPTION, shortDescription);
        // The listener is created once per action, so the same instance can later be removed by
        // setRequiringProposalSelection.
        selectionListener = new ElementSelectionListener() {
            @Override
            public void elementSelected(ElementSelectionEvent event) {
                IProposal selectedProposal = PIPTManager.getInstance().selectedProposal();
                // The action is enabled only if a proposal is selected and, when a phase is
                // required, that proposal's phase equals it. A null required phase accepts any
                // phase.
                boolean enabled = (selectedProposal != null) && ((requiredPhase == null) || requiredPhase.equals(selectedProposal.getProposalPhase()));
                setEnabled(enabled);
            }
        };
    }

    /**
     * Sets whether the action is only active when a proposal is selected.
     *
     * @param requiringProposalSelection Whether a proposal must be selected for the action to be
     *                                   enabled.
     */
    public void setRequiringProposalSelection(boolean requiringProposalSelection) {
        if (requiringProposalSelection) {
            PIPTManager.getInstance().addElementSelectionListener(selectionListener);
            // The listener reacts only to later selection events, so the current state is applied
            // here. An existing selection leaves the enabled state as it is.
            if (PIPTManager.getInstance().selectedProposal() == null) {
                setEnabled(false);
            }
        } else {
            // Removing the listener does not re-enable the action; it keeps the state set by the
            // last selection event.
            PIPTManager.getInstance().removeElementSelectionListener(selectionListener);
        }
    }

    /**
     * Sets the phase that the selected proposal must be in for the action to be enabled.
     *
     * @param requiredPhase The required phase of the selected proposal for the action to be enabled
     *                      (or <code>null</code> for no specific phase requirement).
     */
    public void setRequiredPhase(Integer requiredPhase) {
        this.requiredPhase = requiredPhase;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // Every action runs through PIPTManager.execute, which receives this action and runs its
        // actionPerformedCode.
        PIPTManager.getInstance().execute(this, event);
    }

    /**
     * The code to perform when the action is triggered. It is run by
     * {@link PIPTManager#execute(AbstractManagerAction, ActionEvent)}, which is called with this
     * action as an argument when the action is performed.
     *
     * @param event The action event that triggered the action.
     */
    public abstract void actionPerformedCode(ActionEvent event);
}
