/*
 * Opens the preferences through the manager instance. The action holds no state and sets no
 * selection requirement.
 */
package za.ac.jaldelio.pipt.manager.action;

import java.awt.event.ActionEvent;

import za.ac.jaldelio.pipt.manager.AbstractManagerAction;
import za.ac.jaldelio.pipt.manager.PIPTManager;

/**
 * Shows the user preferences.
 */
public class UserPreferencesAction extends AbstractManagerAction {

    public UserPreferencesAction() {
        super("Preferences...", null, "Edit the preferences");
    }

    @Override
    public void actionPerformedCode(ActionEvent event) {
        PIPTManager.getInstance().showPreferences();
    }
}
