/*
 * Wraps three JOptionPane dialog methods so that each dialog is parented to the frame held by
 * PIPTManager. Every call is modal and returns only after the user closes the dialog.
 */
package za.ac.jaldelio.pipt.manager.gui;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JOptionPane;

import za.ac.jaldelio.pipt.manager.PIPTManager;

/**
 * The manager's option pane: the dialogs of {@link JOptionPane}, with the manager's main frame as
 * their parent.
 */
public class ManagerOptionPane {

    private static Component parent() {
        // The frame is looked up on each call rather than stored, so a frame set later is picked
        // up. If it is null, JOptionPane uses its own default frame.
        return PIPTManager.getInstance().getFrame();
    }

    public static void showMessageDialog(Object message, String title, int messageType, Icon icon) {
        JOptionPane.showMessageDialog(parent(), message, title, messageType, icon);
    }

    public static int showConfirmDialog(Object message, String title, int optionType, int messageType, Icon icon) {
        // Returns the chosen JOptionPane option constant, or CLOSED_OPTION if the dialog is closed
        // without a choice.
        return JOptionPane.showConfirmDialog(parent(), message, title, optionType, messageType, icon);
    }

    public static int showOptionDialog(Object message, String title, int optionType, int messageType, Icon icon,
            Object[] options, Object initialValue) {
        return JOptionPane.showOptionDialog(parent(), message, title, optionType, messageType, icon, options,
                initialValue);
    }
}
