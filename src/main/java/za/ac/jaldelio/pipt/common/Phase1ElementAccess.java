package za.ac.jaldelio.pipt.common;

import java.util.List;

import za.ac.jaldelio.proposal.datamodel.xml.Investigator;
import za.ac.jaldelio.proposal.datamodel.xml.P1Proposal;

/**
 * This class can be used to easily access P1Proposal information.
 * 
 *
 */
public class Phase1ElementAccess {

	private P1Proposal proposal;
	
	public Phase1ElementAccess(P1Proposal proposal) {
		this.proposal = proposal;
	}
	
	/**
	 * Return a list of investigators.
	 * 
	 * @return investigators
	 */
	public List<Investigator> getInvestigators() {
		return proposal.getInvestigators(true).getInvestigator();
	}
	
	/**
	 * Return an investigator with the given email address or <code>null</code> if
	 * there is no investigator with the given email address.
	 * 
	 * @param address email address
	 * @return investigator or <code>null</code>
	 */
	public Investigator getInvestigator(String address) {
		// A null address returns null rather than matching an investigator without an email.
		if(address == null) {
			return null;
		}
		
		for(Investigator investigator : getInvestigators()) {
			// Exact, case-sensitive match; with duplicate addresses the first investigator wins.
			if(address.equals(investigator.getEmail())) {
				return investigator;
			}
		}
		
		return null;
	}
}
