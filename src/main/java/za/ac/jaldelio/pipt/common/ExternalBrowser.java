package za.ac.jaldelio.pipt.common;

import java.awt.Desktop;
import java.net.URL;

import javax.swing.JOptionPane;

/**
 * Opens web pages in the user's browser.
 */
public class ExternalBrowser {

    /**
     * Opens the given URL in the default browser. If this isn't possible, the user is asked to open the
     * URL manually.
     */
    public static void launch(URL url) {
        try {
            if (!Desktop.isDesktopSupported() || !Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                throw new UnsupportedOperationException("No web browser can be launched on this system.");
            }
            Desktop.getDesktop().browse(url.toURI());
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "The web browser couldn't be launched (" + e.getMessage()
                    + ").\nPlease open " + url + " manually.", "Web browser", JOptionPane.WARNING_MESSAGE);
        }
    }
}
