/*
 * Hands a pointing and the text Pointing to the shared ElementForm, which builds the form.
 */
package za.ac.jaldelio.pipt.manager.gui.forms;

import za.ac.jaldelio.proposal.datamodel.xml.Pointing;

/**
 * The form for a pointing.
 */
public class PointingForm extends ElementForm {

    public PointingForm(Pointing pointing) {
        super(pointing, "Pointing");
    }
}
