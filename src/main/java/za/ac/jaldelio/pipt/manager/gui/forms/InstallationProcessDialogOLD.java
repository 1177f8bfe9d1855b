/*
 * Builds, on the Swing event thread, a dialog that names the PIPT directory and creates that
 * directory when Install is pressed. start() returns at once because the dialog is built inside
 * invokeLater. Callers therefore poll isInstallationFinished(), which turns true only once the
 * directory exists and the dialog has been disposed.
 */
package za.ac.jaldelio.pipt.manager.gui.forms;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.pipt.manager.LocalDataStorage;

/**
 * The dialog shown when the manager is started for the first time. It creates the PIPT directory,
 * in which the manager stores its files.
 */
public class InstallationProcessDialogOLD {

    /**
     * The flag is volatile because the button listener writes it on the event thread while
     * whichever thread polls isInstallationFinished() reads it.
     */
    private volatile boolean installationFinished = false;

    /**
     * Shows the dialog. The caller checks with isInstallationFinished() whether the installation
     * has been completed.
     */
    public void start() {
        SwingUtilities.invokeLater(() -> {
            final File piptDirectory = LocalDataStorage.getPiptDirectory();
            final JDialog dialog = new JDialog();
            dialog.setTitle("Installation");
            // The window's close button does nothing, so in this code the dialog goes away only
            // through a successful Install.
            dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
            JLabel message = new JLabel("<html>The Principal Investigator Proposal Tool stores its files in the directory<br><br><b>"
                    + piptDirectory.getAbsolutePath() + "</b><br><br>which will now be created.</html>");
            message.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
            JButton installButton = new JButton("Install");
            installButton.addActionListener(e -> {
                // A directory that already exists counts as success, and mkdirs() is tried only
                // when it is missing. If mkdirs() returns false, an error is shown and the dialog
                // stays open, so the user can press Install again.
                if (!piptDirectory.isDirectory() && !piptDirectory.mkdirs()) {
                    ThrowableHandler.displayErrorMessage(dialog, "The directory " + piptDirectory.getAbsolutePath()
                            + " couldn't be created.");
                    return;
                }
                // The flag is set after dispose(), so a poller that sees true knows the dialog has
                // already been closed.
                dialog.dispose();
                installationFinished = true;
            });
            JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
            buttonPanel.add(installButton);
            dialog.getContentPane().add(message, BorderLayout.CENTER);
            dialog.getContentPane().add(buttonPanel, BorderLayout.SOUTH);
            dialog.pack();
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
        });
    }

    public boolean isInstallationFinished() {
        return installationFinished;
    }
}
