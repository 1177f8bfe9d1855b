package za.ac.jaldelio.pipt.manager.gui.forms;

import za.ac.jaldelio.proposal.datamodel.xml.Block;

/**
 * The form for a block.
 */
public class BlockForm extends ElementForm {

    public BlockForm(Block block) {
        super(block, "Block");
    }
}
