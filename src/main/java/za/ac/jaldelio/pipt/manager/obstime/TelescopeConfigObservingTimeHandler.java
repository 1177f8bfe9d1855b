/*
 * Wraps a TelescopeConfig as the handler's element, whose proposal is used when the base class
 * first builds its calculator.
 */
package za.ac.jaldelio.pipt.manager.obstime;

import za.ac.jaldelio.proposal.datamodel.xml.TelescopeConfig;

/**
 * Handles the observing time of a TelescopeConfig.
 */
class TelescopeConfigObservingTimeHandler extends ElementContainerObservingTimeHandler {
	
	protected TelescopeConfigObservingTimeHandler(TelescopeConfig element) {
		super(element);
	}

	@Override
	public void updateObservingTime() {
	}
}
