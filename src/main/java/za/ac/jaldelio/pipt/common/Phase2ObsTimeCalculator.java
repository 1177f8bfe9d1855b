package za.ac.jaldelio.pipt.common;

import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.Acquisition;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.xml.Pointing;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.ProposalSemester;
import za.ac.jaldelio.proposal.datamodel.xml.SubBlock;
import za.ac.jaldelio.proposal.datamodel.xml.SubSubBlock;
import za.ac.jaldelio.proposal.datamodel.xml.TelescopeConfig;

/**
 * Updates the observation time of a proposal.
 * <p>
 * The observation times are updated bottom-up, from the instruments to the
 * proposal itself.
 * 
 *
 */
public class Phase2ObsTimeCalculator {
	/**
	 * Every update method refreshes all children before calling updateObsTime on the parent, so
	 * each parent sees its children's fresh times. Calling it first would leave old values.
	 */
	protected Proposal proposal;

	/**
	 * Creates a new <code>Phase2ObsTimeCalculator</code>.
	 * 
	 * @param proposal
	 *            the <code>Proposal</code> for which the observation times
	 *            should be updated
	 */
	public Phase2ObsTimeCalculator(Proposal proposal) {
		this.proposal = proposal;
	}

	/**
	 * Recomputes the whole tree, from instruments up to the proposal.
	 */
	public void calculate() {
		updateTotalRequiredTime();
	}

	/**
	 * Every instrument must implement WithObsTime, or the cast throws ClassCastException.
	 */
	void updatePayloadConfigObservationTime(PayloadConfig payloadConfig) {
		// Calculate the observation time for each instrument in the payload configuration
		for(XmlElement instrument : payloadConfig.instruments()) {
			((WithObsTime) instrument).updateObsTime();
		}
		
		// Update the observation time
		payloadConfig.updateObsTime();
	}

	/**
	 * An acquisition without a telescope configuration still updates its own time.
	 */
	void updateAcquisitionObservationTime(Acquisition acquisition) {
		// Calculate the observation time for the telescope configuration and its payload configurations, if any
		if (acquisition.getTelescopeConfig() != null) {
			TelescopeConfig telescopeConfig = acquisition.getTelescopeConfig();

			updateTelescopeConfigObservationTime(telescopeConfig);
		}
		
		// Update the observation time
		acquisition.updateObsTime();
	}

	/**
	 * Updates the <code>TelescopeConfig</code>'s observation time after
	 * updating the observation times of its payload configurations.
	 * 
	 * @param config
	 *            the <code>TelescopeConfig</code> which <code>obsTime</code>
	 *            must be updated
	 */
	public void updateTelescopeConfigObservationTime(TelescopeConfig config) {
		// Calculate the observation time for each payload configuration
		for(PayloadConfig payload : config.getPayloadConfig())
		{
			updatePayloadConfigObservationTime(payload);
		}

		// Update the observation time
		config.updateObsTime();
	}

	/**
	 * Updates the observation time of the <code>Observation</code> after
	 * updating the observation times of its <code>TelescopeConfig</code>s
	 * and its <code>Acquisition</code>.
	 * 
	 * @param observation
	 *            the <code>Observation</code> which <code>obsTime</code> must
	 *            be updated
	 */
	public void updateObservationObservationTime(Observation observation) {
		// Calculate the observation time for each telescope configuration
		for(TelescopeConfig config : observation.getTelescopeConfig())
		{
			updateTelescopeConfigObservationTime(config);
		}
		
		// Calculate the observation time for the acquisition
		Acquisition acquisition = observation.getAcquisition();
		// The acquisition is not null-checked; an observation without one throws
		// NullPointerException.
		updateAcquisitionObservationTime(acquisition);
		
		// Update the observation time
		observation.updateObsTime();		
	}

	public void updatePointingObservationTime(Pointing pointing) {
		// Calculate the observation time for each observation
		for(Observation observation : pointing.getObservation())
		{
			updateObservationObservationTime(observation);
		}
		
		// Update the observation time
		pointing.updateObsTime();		
	}

	public void updateSubSubBlockObservationTime(SubSubBlock subSubBlock) {
		// Calculate the observation time for each pointing
		for(Pointing pointing : subSubBlock.getPointing())
		{
			updatePointingObservationTime(pointing);
		}
		
		// Update the observation time
		subSubBlock.updateObsTime();		
	}

	public void updateSubBlockObservationTime(SubBlock subBlock) {
		// Calculate the observation time for each sub-sub-block
		for(SubSubBlock subSubBlock : subBlock.getSubSubBlock())
		{
			updateSubSubBlockObservationTime(subSubBlock);
		}

		// Update the observation time
		subBlock.updateObsTime();
	}

	public void updateBlockObservationTime(Block block) {
		// Calculate the observation time for each sub-block
		for(SubBlock subBlock : block.getSubBlock())
		{
			updateSubBlockObservationTime(subBlock);
		}

		// Update the observation time
		block.updateObsTime();		
	}

	public void updateProposalSemesterObservationTime(ProposalSemester semester) {
		// Calculate the observation time of each block
		for(Block block : semester.getBlocks(true).getBlock())
		{
			updateBlockObservationTime(block);
		}
		
		// Update the observation time
		semester.updateObsTime();		
	}

	/**
	 * All semesters are updated before the proposal, whose time depends on them.
	 */
	public void updateTotalRequiredTime() {
		// Calculate the observation time for each proposal semester
		for(ProposalSemester semester : proposal.getProposalSemester())
		{
			updateProposalSemesterObservationTime(semester);
		}
		
		// Update the observation time
		proposal.updateObsTime();
	}

}
