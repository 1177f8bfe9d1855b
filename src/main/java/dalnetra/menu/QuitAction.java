package dalnetra.menu;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import apps.Psmt;

/**
 * Quits the slit mask tool, closing all its windows (each of which may ask to save its changes).
 */
public class QuitAction extends AbstractAction {
    public QuitAction() {
        super("Quit");
    }

    public void actionPerformed(ActionEvent event) {
        quit(event);
    }

    /**
     * Quits after asking for confirmation, unless closing a window is cancelled.
     */
    public static void quit(ActionEvent event) {
        if (!confirmQuitting()) {
            return;
        }
        for (Psmt psmt : new ArrayList<Psmt>(Psmt.getInstances())) {
            if (!psmt.close(false)) {
                return;
            }
        }
        forceQuit();
    }

    /** Asks whether to quit. */
    public static boolean confirmQuitting() {
        int answer = JOptionPane.showConfirmDialog(Psmt.getActiveComponent(), "Do you really want to quit the Slit Mask Tool?", "Quit", JOptionPane.YES_NO_OPTION);
        return answer == JOptionPane.YES_OPTION;
    }

    /** Quits at once. */
    public static void forceQuit() {
        System.exit(0);
    }
}
