/*
 * Wraps an Acquisition as the element of an ElementContainerObservingTimeHandler, whose calculator
 * is built lazily from that element's proposal.
 */
package za.ac.jaldelio.pipt.manager.obstime;

import za.ac.jaldelio.proposal.datamodel.xml.Acquisition;

/**
 * Handles the observing time of an Acquisition.
 */
class AcquisitionObservingTimeHandler extends ElementContainerObservingTimeHandler {
	
	protected AcquisitionObservingTimeHandler(Acquisition element) {
		super(element);
	}

	@Override
	public void updateObservingTime() {
	}
}
