package za.ac.jaldelio.pipt.manager.gui;

import javax.swing.Icon;
import javax.swing.JComponent;

/**
 * An editor for a group of user preferences, shown in the preferences frame.
 */
public interface PreferencesEditor {

    /**
     * @return the name of the group of preferences
     */
    String getPreferencesGroup();

    /**
     * @return the icon of the group
     */
    Icon getToolbarIcon();

    /**
     * @return the component for editing the preferences
     */
    JComponent getComponent();
}
