package za.ac.jaldelio.pipt.manager.gui.forms;

import za.ac.jaldelio.proposal.datamodel.xml.P1Salticam;

/**
 * The form for a phase 1 Salticam configuration.
 */
public class Phase1SalticamForm extends ElementForm {

    public Phase1SalticamForm(P1Salticam salticam) {
        super(salticam, "Salticam");
    }
}
