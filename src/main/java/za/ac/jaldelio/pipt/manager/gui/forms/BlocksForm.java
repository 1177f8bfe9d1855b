package za.ac.jaldelio.pipt.manager.gui.forms;

import za.ac.jaldelio.proposal.datamodel.xml.ProposalSemester;

/**
 * The form for the blocks of a semester.
 */
public class BlocksForm extends ElementForm {

    public BlocksForm(ProposalSemester.Blocks blocks) {
        super(blocks, "Blocks");
    }
}
