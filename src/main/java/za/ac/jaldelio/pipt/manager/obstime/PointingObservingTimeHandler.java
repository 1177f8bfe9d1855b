package za.ac.jaldelio.pipt.manager.obstime;

import za.ac.jaldelio.proposal.datamodel.xml.Pointing;

/**
 * Handles the observing time of a Pointing.
 */
class PointingObservingTimeHandler extends ElementContainerObservingTimeHandler {
	
	/**
	 * Only a Pointing can be passed in, so element may be cast to it.
	 */
	protected PointingObservingTimeHandler(Pointing element) {
		super(element);
	}

	@Override
	public void updateObservingTime() {
	}
}
