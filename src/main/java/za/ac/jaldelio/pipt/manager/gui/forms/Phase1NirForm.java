package za.ac.jaldelio.pipt.manager.gui.forms;

import za.ac.jaldelio.proposal.datamodel.xml.P1Nir;

/**
 * The form for a phase 1 NIR configuration.
 */
public class Phase1NirForm extends ElementForm {

    public Phase1NirForm(P1Nir nir) {
        super(nir, "NIR");
    }
}
