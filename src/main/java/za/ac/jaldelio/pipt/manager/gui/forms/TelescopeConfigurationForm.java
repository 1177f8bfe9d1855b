/*
 * Gives a telescope configuration the shared element form, passing it with the title "Telescope
 * Configuration" to ElementForm.
 */
package za.ac.jaldelio.pipt.manager.gui.forms;

import za.ac.jaldelio.proposal.datamodel.xml.TelescopeConfig;

/**
 * The form for a telescope configuration.
 */
public class TelescopeConfigurationForm extends ElementForm {

    public TelescopeConfigurationForm(TelescopeConfig telescopeConfig) {
        super(telescopeConfig, "Telescope Configuration");
    }
}
