/*
 * Builds a panel with three stacked rows (a status label, a progress bar and a Skip button) and
 * moves the label and bar forward as targets are checked. Callers embed the panel from
 * getComponent and attach their own action to the button from getSkipButton. setCurrentNumber
 * posts its update to the Swing event thread.
 */
package za.ac.jaldelio.pipt.manager.gui.forms;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * The process step view showing the progress of checking the targets against a catalog, with a
 * button for skipping the check.
 */
public class TargetCheckingProgressPanel {
    private JPanel rootPanel;
    private JLabel messageLabel;
    private JProgressBar progressBar;
    private JButton skipButton;
    /**
     * Used only in the label text; the bar keeps its own maximum.
     */
    private int total;

    public TargetCheckingProgressPanel(int total) {
        this.total = total;
        rootPanel = new JPanel(new GridBagLayout());
        rootPanel.setOpaque(false);
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 0, 10, 0);
        messageLabel = new JLabel("Checking the targets...");
        rootPanel.add(messageLabel, gbc);
        gbc.gridy++;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        // The maximum is at least 1, so a total of 0 still gives a range of 0 to 1. With a total
        // of 5, number 3 fills the bar to 60 percent.
        progressBar = new JProgressBar(0, Math.max(total, 1));
        rootPanel.add(progressBar, gbc);
        gbc.gridy++;
        // Reset so the button keeps its preferred width instead of stretching like the bar.
        gbc.fill = GridBagConstraints.NONE;
        skipButton = new JButton("Skip");
        rootPanel.add(skipButton, gbc);
    }

    public JComponent getComponent() {
        return rootPanel;
    }

    public JButton getSkipButton() {
        return skipButton;
    }

    /**
     * Shows which target (counted from 1) is checked.
     */
    public void setCurrentNumber(final int number) {
        SwingUtilities.invokeLater(() -> {
            messageLabel.setText("Checking target " + number + " of " + total + "...");
            progressBar.setValue(number);
        });
    }
}
