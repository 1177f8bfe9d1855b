package za.ac.jaldelio.datamodel;

import java.io.File;

/**
 * For finding the directory of a proposal
 */
public interface ProposalDirectorySupplier {
    /**
     * Finds the directory of the proposal
     * @param proposal the proposal whose directory to find
     * @return the proposal directory
     */
    File proposalDirectory(IProposal proposal);
}
