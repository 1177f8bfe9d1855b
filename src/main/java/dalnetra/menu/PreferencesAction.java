/*
 * Asks for the minutes between autosaves in an input dialog prefilled with the stored value, or 5
 * if none is stored. The answer is written to the user preferences node of the RsmtFile package.
 */
package dalnetra.menu;

import java.awt.event.ActionEvent;
import java.util.prefs.Preferences;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import apps.Psmt;
import dalnetra.RsmtFile;

/**
 * Sets the preferences of the slit mask tool: the minutes between autosaves.
 */
public class PreferencesAction extends AbstractAction {
    public PreferencesAction() {
        super("Preferences...");
    }

    public void actionPerformed(ActionEvent event) {
        preferences();
    }

    public static void preferences() {
        Preferences preferences = Preferences.userNodeForPackage(RsmtFile.class);
        Object answer = JOptionPane.showInputDialog(Psmt.getActiveComponent(), "Minutes between autosaves:", "Preferences", JOptionPane.QUESTION_MESSAGE, null, null, preferences.getInt(RsmtFile.AUTOSAVE_MINUTES, 5));
        // A null answer means the dialog was cancelled, so nothing is stored.
        if (answer == null) {
            return;
        }
        try {
            // Spaces around the answer are trimmed, and values below 1 are raised to 1, so "0" or
            // " -3 " stores 1. Text that is not a whole number stores nothing and shows a warning.
            preferences.putInt(RsmtFile.AUTOSAVE_MINUTES, Math.max(1, Integer.parseInt(answer.toString().trim())));
        } catch (NumberFormatException e) {
            JOptionPane.showMessageDialog(Psmt.getActiveComponent(), "The minutes must be a whole number.", "Preferences", JOptionPane.WARNING_MESSAGE);
        }
    }
}
