/*
 * Shows a message and a progress bar while contact details are checked one investigator at a time.
 * The caller fixes the total up front and reports each investigator's number as the check reaches
 * it.
 */
package za.ac.jaldelio.pipt.manager.gui.forms;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * The process step view showing the progress of checking the investigators' contact details.
 */
public class ContactDetailsCheckingProgressPanel {
    private JPanel rootPanel;
    private JLabel messageLabel;
    private JProgressBar progressBar;
    private int total;

    public ContactDetailsCheckingProgressPanel(int total) {
        this.total = total;
        rootPanel = new JPanel(new GridBagLayout());
        rootPanel.setOpaque(false);
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 0, 10, 0);
        messageLabel = new JLabel("Checking the contact details of the investigators...");
        rootPanel.add(messageLabel, gbc);
        gbc.gridy++;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        // A total of zero would give a bar with no range, so its maximum is at least 1.
        progressBar = new JProgressBar(0, Math.max(total, 1));
        rootPanel.add(progressBar, gbc);
    }

    public JComponent getComponent() {
        return rootPanel;
    }

    /**
     * Shows which investigator (counted from 1) is checked.
     */
    public void setCurrentNumber(final int number) {
        // Runs the update on the event dispatch thread, so it may be called from the worker doing
        // the checks; for example, number 3 of total 4 shows "investigator 3 of 4" and fills three
        // quarters of the bar.
        SwingUtilities.invokeLater(() -> {
            messageLabel.setText("Checking the contact details of investigator " + number + " of " + total + "...");
            progressBar.setValue(number);
        });
    }
}
