package dalnetra.menu;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.CancellationException;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import apps.Psmt;

/**
 * Saves the RSMT file of a slit mask tool window, asking for a file if it has none yet.
 */
public class SaveAction extends AbstractAction {
    private final Psmt psmt;

    public SaveAction(Psmt psmt) {
        super("Save", Icons.icon("Save"));
        putValue(Action.SHORT_DESCRIPTION, "Save the mask");
        this.psmt = psmt;
    }

    public void actionPerformed(ActionEvent event) {
        try {
            save(psmt);
        } catch (CancellationException e) {
            // nothing to save to
        } catch (Exception e) {
            JOptionPane.showMessageDialog(psmt, "Saving failed: " + e.getMessage(), "Saving failed", JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * Saves the RSMT file of a window.
     *
     * @throws CancellationException if the user cancels choosing a file
     */
    public static void save(Psmt psmt) throws IOException {
        File file = psmt.getRsmtFile().getFile();
        if (file == null) {
            JFileChooser chooser = psmt.getRsmtFileChooser();
            if (chooser.showSaveDialog(psmt) != JFileChooser.APPROVE_OPTION) {
                throw new CancellationException("No file chosen.");
            }
            file = chooser.getSelectedFile();
            if (!file.getName().toLowerCase().endsWith(".rsmt")) {
                file = new File(file.getParentFile(), file.getName() + ".rsmt");
            }
        }
        psmt.getRsmtFile().save(file);
        psmt.updateTitle();
    }
}
