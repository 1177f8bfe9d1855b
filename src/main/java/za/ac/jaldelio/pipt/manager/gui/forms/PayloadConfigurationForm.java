/*
 * Hands a payload configuration and the text Payload Configuration to the shared ElementForm,
 * which builds the form.
 */
package za.ac.jaldelio.pipt.manager.gui.forms;

import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;

/**
 * The form for a payload configuration.
 */
public class PayloadConfigurationForm extends ElementForm {

    public PayloadConfigurationForm(PayloadConfig payloadConfig) {
        super(payloadConfig, "Payload Configuration");
    }
}
