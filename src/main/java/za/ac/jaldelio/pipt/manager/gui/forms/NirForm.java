package za.ac.jaldelio.pipt.manager.gui.forms;

import za.ac.jaldelio.proposal.datamodel.xml.Nir;

/**
 * The form for a NIR setup.
 */
public class NirForm extends ElementForm {

    public NirForm(Nir nir) {
        super(nir, "NIR");
    }
}
