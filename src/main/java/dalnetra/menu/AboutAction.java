/*
 * Menu action that shows a message dialog with the tool's name and version over the active
 * component. The static about() lets other code show the same dialog without going through the
 * action.
 */
package dalnetra.menu;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import apps.Psmt;

/**
 * Tells about the slit mask tool.
 */
public class AboutAction extends AbstractAction {
    public AboutAction() {
        super("About");
    }

    public void actionPerformed(ActionEvent event) {
        about();
    }

    public static void about() {
        JOptionPane.showMessageDialog(Psmt.getActiveComponent(), "Slit Mask Tool\nVersion " + Psmt.VERSION, "About", JOptionPane.INFORMATION_MESSAGE);
    }
}
