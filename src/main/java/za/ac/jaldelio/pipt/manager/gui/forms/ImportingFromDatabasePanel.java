/*
 * Builds a two-row panel with a message label above a progress bar. Its setters pass the text, the
 * progress range, the value and the indeterminate mode straight on to those two components.
 * Callers place getComponent() in a dialog and drive the panel through the setters while an import
 * runs.
 */
package za.ac.jaldelio.pipt.manager.gui.forms;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * The panel showing the progress of importing a proposal from the server.
 */
public class ImportingFromDatabasePanel {

    private JPanel rootPanel;

    private JLabel messageLabel;

    private JProgressBar progressBar;

    public ImportingFromDatabasePanel() {
        rootPanel = new JPanel(new GridBagLayout());
        rootPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 0, 10, 0);
        // The label starts as a single space rather than empty text, so it keeps one line's height
        // in the layout before the first message is set.
        messageLabel = new JLabel(" ");
        rootPanel.add(messageLabel, gbc);
        gbc.gridy++;
        // Only the bar gets horizontal fill, so it stretches to the column width while the label
        // stays anchored to the left.
        gbc.fill = GridBagConstraints.HORIZONTAL;
        progressBar = new JProgressBar();
        rootPanel.add(progressBar, gbc);
    }

    public JComponent getComponent() {
        return rootPanel;
    }

    public void setMessage(String message) {
        messageLabel.setText(message);
    }

    public void setProgressIndeterminate(boolean indeterminate) {
        progressBar.setIndeterminate(indeterminate);
    }

    public void setProgressMinimum(int minimum) {
        progressBar.setMinimum(minimum);
    }

    public void setProgressMaximum(int maximum) {
        progressBar.setMaximum(maximum);
    }

    public void setProgressValue(int value) {
        progressBar.setValue(value);
    }
}
