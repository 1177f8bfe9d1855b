/*
 * Public handler that stores a Bvit as the element whose proposal feeds the base class's
 * calculator.
 */
package za.ac.jaldelio.pipt.manager.obstime;

import za.ac.jaldelio.proposal.datamodel.xml.Bvit;

/**
 * Handles the observing time of BVIT.
 */
public class BvitObservingTimeHandler extends ElementContainerObservingTimeHandler {
	public BvitObservingTimeHandler(Bvit element) {
		super(element);
	}

	@Override
	public void updateObservingTime() {
	}
}
