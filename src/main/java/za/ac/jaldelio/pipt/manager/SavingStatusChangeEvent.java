package za.ac.jaldelio.pipt.manager;

import java.util.EventObject;

import za.ac.jaldelio.datamodel.IProposal;

/**
 * Event fired when the saving status of a proposal has changed.
 */
public class SavingStatusChangeEvent extends EventObject {

    private final IProposal proposal;

    public SavingStatusChangeEvent(Object source, IProposal proposal) {
        super(source);
        this.proposal = proposal;
    }

    /**
     * @return the proposal whose saving status has changed
     */
    public IProposal getProposal() {
        return proposal;
    }
}
