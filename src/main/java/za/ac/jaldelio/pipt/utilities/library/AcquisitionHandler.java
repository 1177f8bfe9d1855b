package za.ac.jaldelio.pipt.utilities.library;

import za.ac.jaldelio.proposal.datamodel.xml.Acquisition;
import za.ac.jaldelio.proposal.datamodel.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.TelescopeConfig;

/**
 * Adds the acquisitions of a proposal's observations to the observations' telescope
 * configurations, so that they are inserted into the database as the first telescope
 * configuration of their observation. This must happen after the observing times have been
 * calculated, as the acquisition time is already included in them.
 */
public class AcquisitionHandler {

	/**
	 * Moves the telescope configuration of each observation's acquisition to the front of the
	 * observation's telescope configurations.
	 * @param proposal the proposal
	 */
	public static void handleAcquisitions(Proposal proposal) {
		for (Observation observation : proposal.observations()) {
			Acquisition acquisition = observation.getAcquisition();
			if (acquisition == null || acquisition.getTelescopeConfig() == null) {
				continue;
			}
			TelescopeConfig telescopeConfig = acquisition.getTelescopeConfig();
			acquisition._setTelescopeConfig(null);
			observation.getTelescopeConfig().add(0, telescopeConfig);
		}
	}
}
