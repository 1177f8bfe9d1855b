/*
 * Hands a sub-sub-block and the text Sub-sub-block to the shared ElementForm, which builds the
 * form.
 */
package za.ac.jaldelio.pipt.manager.gui.forms;

import za.ac.jaldelio.proposal.datamodel.xml.SubSubBlock;

/**
 * The form for a sub-sub-block.
 */
public class SubSubBlockForm extends ElementForm {

    public SubSubBlockForm(SubSubBlock subSubBlock) {
        super(subSubBlock, "Sub-sub-block");
    }
}
