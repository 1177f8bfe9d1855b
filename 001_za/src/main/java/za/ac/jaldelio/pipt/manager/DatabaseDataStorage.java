package za.ac.jaldelio.pipt.manager;

import java.io.IOException;
import java.util.Set;

import za.ac.jaldelio.datamodel.Proposal;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.PartnerName;

/**
 * This class serves as a data storage that stores the proposals in a database -
 * in fact, in the SALT web service.
 * 
 */
public class DatabaseDataStorage implements DataStorage {
    /**
     * Returns the only DatabaseDataStorage instance, creating it if necessary.
     * 
     * @return the single DatabaseDataStorage instance
     */
    public static DatabaseDataStorage getInstance() {
        // Created on the first call and reused afterwards.
        if (databaseDataStorage == null) {
            databaseDataStorage = new DatabaseDataStorage();
        }
        return databaseDataStorage;
    }

    private static DatabaseDataStorage databaseDataStorage;

    private DatabaseDataStorage() {
    }

    /**
     * By submitting a proposal through this data storage a thread is started
     * which runs the submission process.
     *
     * @see DataStorage#saveProposal(za.ac.jaldelio.datamodel.Proposal)
     */
    @Override
    public void saveProposal(final Proposal proposal) throws IllegalArgumentException, IOException {
        // This returns as soon as the thread is started. Failures in the submission process never
        // reach the caller, and no IOException is thrown here.
        Thread submitThread = new Thread(new Runnable() {
            @Override
            public void run() {
                SubmissionProcess submissionProcess = new SubmissionProcess(proposal);
                submissionProcess.start();
            }
        });
        submitThread.start();
    }

    /**
     * This method always returns <b>null</b> as opening proposals from the web
     * service isn't supported.
     *
     * {@inheritDoc}
     */
    @Override
    public Proposal openProposal(String proposalCode, Set<String> convertedProposals) throws NullPointerException, IOException {
        // Null is returned whatever the arguments are, so even a null code causes no exception.
        return null;
    }

    /**
     * This method always returns <b>null</b> as fetching from the web service
     * isn't supported.
     */
    @Override
    public PartnerName[] partners() {
        return null;
    }

    /**
     * This method always returns <b>null</b> as fetching from the web service
     * isn't supported.
     */
    @Override
    public String[] institutes(PartnerName partner) {
        return null;
    }
}
