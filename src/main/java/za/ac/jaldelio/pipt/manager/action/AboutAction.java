/*
 * A menu action that shows the text from PIPTManager.about() in an information dialog titled
 * "About".
 */
package za.ac.jaldelio.pipt.manager.action;

import java.awt.event.ActionEvent;

import javax.swing.JLabel;
import javax.swing.JOptionPane;

import za.ac.jaldelio.pipt.manager.AbstractManagerAction;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.gui.ManagerOptionPane;

/**
 * Shows the manager's about text.
 */
public class AboutAction extends AbstractManagerAction {

    public AboutAction() {
        super("About", null, "About the PIPT");
    }

    @Override
    public void actionPerformedCode(ActionEvent event) {
        // Wrapping the text in a JLabel lets Swing render it as HTML when it starts with <html>.
        ManagerOptionPane.showMessageDialog(new JLabel(PIPTManager.getInstance().about()), "About",
                JOptionPane.INFORMATION_MESSAGE, null);
    }
}
