package za.ac.jaldelio.pipt.manager.gui.forms;

import za.ac.jaldelio.proposal.datamodel.xml.P1Proposal;

/**
 * The form for the instrument configurations of a phase 1 proposal.
 */
public class Phase1InstrumentConfigurationsForm extends ElementForm {

    public Phase1InstrumentConfigurationsForm(P1Proposal.InstrumentConfigurations instrumentConfigurations) {
        super(instrumentConfigurations, "Instrument Configurations");
    }
}
