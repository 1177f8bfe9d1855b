package za.ac.jaldelio.datamodel;

/**
 * An element which is described by a proposal component (used for calculating observing times).
 */
public interface WithProposalComponent {

    /**
     * Returns the proposal component.
     *
     * @return the proposal component
     */
    public ProposalComponent getProposalComponent();

    /**
     * Updates the proposal component.
     *
     * @param recursive indicates if the proposal components of the descendants are updated as well
     */
    public void updateProposalComponent(boolean recursive);
}
