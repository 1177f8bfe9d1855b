/*
 * Action that asks for an RSMT file through the window's file chooser and passes the chosen file
 * to Psmt.open. Cancelling the dialog does nothing.
 */
package dalnetra.menu;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFileChooser;

import apps.Psmt;

/**
 * Opens an RSMT file in a new slit mask tool window.
 */
public class OpenAction extends AbstractAction {
    private final Psmt psmt;

    public OpenAction(Psmt psmt) {
        super("Open...", Icons.icon("Open"));
        putValue(Action.SHORT_DESCRIPTION, "Open a mask");
        this.psmt = psmt;
    }

    public void actionPerformed(ActionEvent event) {
        JFileChooser chooser = psmt.getRsmtFileChooser();
        if (chooser.showOpenDialog(psmt) == JFileChooser.APPROVE_OPTION) {
            Psmt.open(chooser.getSelectedFile(), true);
        }
    }
}
