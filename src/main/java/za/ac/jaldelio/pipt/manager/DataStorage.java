package za.ac.jaldelio.pipt.manager;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Partner;

/**
 * An interface used to connect to different proposal data storages. It provides methods to store
 * proposals and proposal blocks, to open proposals, and to get information about the SALT partners
 * and institutes.
 *
 */
public interface DataStorage {
    /**
     * Saves a proposal to the data storage.
     *
     * @param proposal The proposal that is to be saved.
     *
     * @throws IllegalArgumentException If the proposal can't be saved.
     * @throws IOException              If the data storage can't be accessed.
     */
    public void saveProposal(IProposal proposal) throws IllegalArgumentException, IOException;

    /**
     * Saves proposal blocks to the given proposal in the data storage.
     *
     * @param blocks   The blocks to be stored.
     * @param proposal The proposal for which the blocks are stored.
     *
     * @throws IllegalArgumentException If the blocks can't be saved.
     * @throws IOException              If the data storage can't be accessed.
     */
    public void saveBlocks(List<Block> blocks, IProposal proposal) throws IllegalArgumentException, IOException;

    /**
     * Opens a stored proposal from the data storage.
     *
     * @param code               The code of the proposal that is to be opened.
     * @param convertedProposals The codes of proposals that have already been retrieved during the
     *                           same session of retrieving multiple proposals. That set might be
     *                           modified by the method.
     *
     * @return The stored proposal having the given code.
     *
     * @throws NullPointerException If the data storage doesn't contain any proposal or blocks for
     *                              code.
     * @throws IOException          If the data storage can't be accessed.
     */
    public IProposal openProposal(String code, Set<String> convertedProposals) throws NullPointerException, IOException;

    /**
     * Returns the SALT partners.
     *
     * @return The SALT partners.
     */
    public Partner[] partners();

    /**
     * Returns the SALT partner's institutes.
     *
     * @param partner The SALT partner for which the institutes are to be returned.
     *
     * @return The SALT partner's institutes.
     */
    public String[] institutes(Partner partner);
}
