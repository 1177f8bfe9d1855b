package za.ac.jaldelio.pipt.manager.obstime;

import za.ac.jaldelio.proposal.datamodel.xml.Proposal;

/**
 * Handles the observing time of a Proposal.
 */
class ProposalObservingTimeHandler extends ElementContainerObservingTimeHandler {

	/**
	 * Only a Proposal can be passed in, so element may be cast to it.
	 */
	protected ProposalObservingTimeHandler(Proposal element) {
		super(element);
	}

	@Override
	public void updateObservingTime() {
	}
}
