package za.ac.jaldelio.pipt.common;

import java.util.List;

import za.ac.jaldelio.proposal.datamodel.xml.Investigator;

/**
 * This class can be used to easily access Proposal information.
 * 
 *
 */
public interface Phase1ContentNodeAccess {

	/**
	 * Return a list of investigators
	 */
	List<Investigator> getInvestigators();
	
	/**
	 * Return an investigator by email address
	 */
	Investigator getInvestigator(String address);
}
