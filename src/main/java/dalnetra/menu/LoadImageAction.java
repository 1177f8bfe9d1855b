package dalnetra.menu;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFileChooser;

import apps.Psmt;

/**
 * Loads a FITS image with world coordinates as the background of a slit mask tool window.
 */
public class LoadImageAction extends AbstractAction {
    private final Psmt psmt;

    public LoadImageAction(Psmt psmt) {
        super("Load Image...", Icons.icon("Image"));
        putValue(Action.SHORT_DESCRIPTION, "Load a FITS image with world coordinates");
        this.psmt = psmt;
    }

    public void actionPerformed(ActionEvent event) {
        JFileChooser chooser = psmt.getImageFileChooser();
        if (chooser.showOpenDialog(psmt) == JFileChooser.APPROVE_OPTION) {
            psmt.loadImage(chooser.getSelectedFile());
        }
    }
}
