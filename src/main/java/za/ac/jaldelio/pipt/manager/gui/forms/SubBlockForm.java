/*
 * Hands a sub-block and the text Sub-block to the shared ElementForm, which builds the form.
 */
package za.ac.jaldelio.pipt.manager.gui.forms;

import za.ac.jaldelio.proposal.datamodel.xml.SubBlock;

/**
 * The form for a sub-block.
 */
public class SubBlockForm extends ElementForm {

    public SubBlockForm(SubBlock subBlock) {
        super(subBlock, "Sub-block");
    }
}
