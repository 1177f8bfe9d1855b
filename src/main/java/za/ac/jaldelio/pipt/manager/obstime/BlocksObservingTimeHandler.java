/*
 * Binds a single Block as the handler's element, through a constructor that accepts only a Block.
 */
package za.ac.jaldelio.pipt.manager.obstime;

import za.ac.jaldelio.proposal.datamodel.xml.Block;

/**
 * Handles the observing time of Blocks.
 *
 */
class BlocksObservingTimeHandler extends ElementContainerObservingTimeHandler {
	
	protected BlocksObservingTimeHandler(Block element) {
		super(element);
	}

	@Override
	public void updateObservingTime() {
	}
}
