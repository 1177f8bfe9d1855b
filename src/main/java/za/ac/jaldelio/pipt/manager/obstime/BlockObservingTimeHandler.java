/*
 * Binds a Block to the handler base class; updateObservingTime casts the stored element back to
 * Block, which the Block-only constructor guarantees.
 */
package za.ac.jaldelio.pipt.manager.obstime;

import za.ac.jaldelio.proposal.datamodel.xml.Block;

/**
 * Handles the observing time of a Block.
 */
class BlockObservingTimeHandler extends ElementContainerObservingTimeHandler {
	
	protected BlockObservingTimeHandler(Block element) {
		super(element);
	}

	@Override
	public void updateObservingTime() {
		Block block = (Block)element;
		block.getObsTime();
	}
}
