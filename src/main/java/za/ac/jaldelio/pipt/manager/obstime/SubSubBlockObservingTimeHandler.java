/*
 * Wraps a SubSubBlock as the handler's element, whose proposal is used when the base class first
 * builds its calculator.
 */
package za.ac.jaldelio.pipt.manager.obstime;

import za.ac.jaldelio.proposal.datamodel.xml.SubSubBlock;

/**
 * Handles the observing time of an SubSubBlock.
 */
class SubSubBlockObservingTimeHandler extends ElementContainerObservingTimeHandler {
	
	protected SubSubBlockObservingTimeHandler(SubSubBlock element) {
		super(element);
	}

	@Override
	public void updateObservingTime() {
	}
}
