package za.ac.jaldelio.datamodel;

import java.io.File;

import za.ac.jaldelio.pipt.manager.LocalDataStorage;

/**
 * The default implementation, which gets the proposal directory for the proposal code from the
 * {@link LocalDataStorage}.
 */
public class DefaultProposalDirectorySupplier implements ProposalDirectorySupplier {

    /**
     * {@inheritDoc}
     */
    @Override
    public File proposalDirectory(final IProposal proposal) {
        // A null proposal gives null without asking LocalDataStorage.
        if (null == proposal) {
            return null;
        }
        return LocalDataStorage.getProposalDirectory(proposal.getCode());
    }
}
