/*
 * Wraps a PayloadConfig as the handler's element, whose proposal is used when the base class first
 * builds its calculator.
 */
package za.ac.jaldelio.pipt.manager.obstime;

import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;

/**
 * Handles the observing time of a PayloadConfig.
 */
class PayloadConfigObservingTimeHandler extends ElementContainerObservingTimeHandler {
	
	protected PayloadConfigObservingTimeHandler(PayloadConfig element) {
		super(element);
	}

	@Override
	public void updateObservingTime() {
	}
}
