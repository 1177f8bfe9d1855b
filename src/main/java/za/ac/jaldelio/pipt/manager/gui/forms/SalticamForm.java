package za.ac.jaldelio.pipt.manager.gui.forms;

import za.ac.jaldelio.proposal.datamodel.xml.Salticam;

/**
 * The form for a Salticam setup.
 */
public class SalticamForm extends ElementForm {

    public SalticamForm(Salticam salticam) {
        super(salticam, "Salticam");
    }
}
