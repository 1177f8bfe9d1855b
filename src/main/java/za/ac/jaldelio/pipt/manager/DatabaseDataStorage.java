package za.ac.jaldelio.pipt.manager;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Partner;

/**
 * A class used to connect to the Preparation Tool Database data storage to save proposals and
 * proposal blocks.
 *
 */
public class DatabaseDataStorage implements DataStorage {

    private static DatabaseDataStorage databaseDataStorage;

    public static DatabaseDataStorage getInstance() {
        if (databaseDataStorage == null) {
            databaseDataStorage = new DatabaseDataStorage();
        }
        return databaseDataStorage;
    }

    private DatabaseDataStorage() {
    }

    /**
     * Saves proposal to the data storage in a separate thread.
     *
     * @param proposal The proposal that is to be saved.
     */
    @Override
    public void saveProposal(final IProposal proposal) throws IllegalArgumentException, IOException {

        // Returns at once while the submission runs on its own thread. Neither declared exception
        // is thrown here, so callers learn nothing of the outcome from this call.
        new Thread(new Runnable() {
            @Override
            public void run() {
                new SubmissionProcess(proposal).start();
            }
        }).start();

    }

    /**
     * Saves proposal blocks to data storage in a separate thread.
     *
     * @param blocks   The blocks to be stored.
     * @param proposal The proposal for which the blocks are stored.
     */
    @Override
    public void saveBlocks(final List<Block> blocks, final IProposal proposal) throws IllegalArgumentException, IOException {
        // Same as saveProposal: the call returns before the blocks are submitted.
        new Thread(new Runnable() {
            @Override
            public void run() {
                new SubmissionProcess(blocks, proposal).start();
            }
        }).start();
    }


    /**
     * Opening proposals is not supported by this data storage.
     *
     * @param code               Proposal code required
     * @param convertedProposals Unused.
     * @return <code>null</code>
     */
    @Override
    public IProposal openProposal(String code, Set<String> convertedProposals) throws NullPointerException, IOException {
        // Returns null for every code instead of throwing.
        return null;
    }

    @Override
    public Partner[] partners() {
        // Returns null rather than an empty array, so callers must check for null.
        return null;
    }

    @Override
    public String[] institutes(Partner partner) {
        return null;
    }
}
