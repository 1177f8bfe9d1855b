package za.ac.jaldelio.pipt.manager;

import java.io.IOException;
import java.util.Set;

import za.ac.jaldelio.datamodel.Proposal;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.PartnerName;

/**
 * This interface provides methods for getting proposals from a data storage and
 * saving them in it as well.
 * 
 */
public interface DataStorage {

	/**
	 * This method starts saving <code>proposal</code> to the data storage.
	 * 
	 * @param proposal
	 *            The proposal to be saved.
	 * @throws IllegalArgumentException
	 *             If <code>proposal</code> is null.
	 * @throws IOException
	 *             If an I/O error occurred.
	 */
	public void saveProposal(Proposal proposal) throws IllegalArgumentException, IOException;

	/**
	 * Opens a proposal from the data storage of this object.
	 * 
	 * @param proposalCode
	 *            The code of the proposal to be opened.
	 * @param convertedProposals
	 *            The set in which the results of conversions done when opening
	 *            shall be saved.
	 * @throws NullPointerException
	 *             If <code>proposalCode==null</code> or
	 *             <code>convertedProposals==null</code>
	 * @throws IOException
	 *             If an I/O error occurred.
	 */

	public Proposal openProposal(String proposalCode, Set<String> convertedProposals)
			throws NullPointerException, IOException;

	/**
	 * @return An array of the partners having proposals in the data storage.
	 *         If the object couldn't get the list of the partners,
	 *         <code>null</code> is returned.
	 */
	public PartnerName[] partners();

	/**
	 * @return An array of the institutes for a partner having proposals in the
	 *         data storage. If the object couldn't get the list of the
	 *         institutes, <code>null</code> is returned.
	 */
	public String[] institutes(PartnerName partner);
}
