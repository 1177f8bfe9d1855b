/*
 * Builds a non-opaque panel that tells the user their proposal is being written to the database.
 * It stacks a bold 24-point title, a two-line HTML message and an indeterminate progress bar in
 * rows 0 to 2 of a GridBagLayout.
 */
package za.ac.jaldelio.pipt.manager.gui.forms;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * Panel which informs user that their proposal is currently being written to the database.
 */
public class WritingToDatabasePanel {
    private JPanel rootPanel;
    private JProgressBar progressBar;

    public WritingToDatabasePanel() {
        $$$setupUI$$$();
    }

    /**
     * @return Root UI component.
     */
    public JComponent getComponent() {
        return rootPanel;
    }

    /**
     * Lays out the UI components.
     */
    private void $$$setupUI$$$() {
        rootPanel = new JPanel();

        rootPanel.setLayout(new GridBagLayout());
        // Not opaque, so the background of whatever container holds the panel shows through.
        rootPanel.setOpaque(false);

        JLabel titleLabel = new JLabel();

        Font titleLabelFont = new Font(titleLabel.getFont().getName(), Font.BOLD, 24);

        titleLabel.setFont(titleLabelFont);
        titleLabel.setText("Writing to the Database");

        GridBagConstraints gbc = new GridBagConstraints();

        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 0, 25, 0);

        rootPanel.add(titleLabel, gbc);

        JLabel messageLabel = new JLabel();

        // The HTML markup lets the label break the line at <br> and bold the second sentence.
        messageLabel.setText("<html>Your proposal is being written to the database<br>\n" +
                             "<b>This may take several minutes.</b></html>");

        gbc = new GridBagConstraints();

        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 0, 15, 0);

        rootPanel.add(messageLabel, gbc);

        progressBar = new JProgressBar();
        // Indeterminate, so the bar animates without any progress value being set.
        progressBar.setIndeterminate(true);

        gbc = new GridBagConstraints();

        gbc.gridx = 0;
        gbc.gridy = 2;
        // Stretches the bar to the column's width, which the widest label above it sets.
        gbc.fill = GridBagConstraints.HORIZONTAL;

        rootPanel.add(progressBar, gbc);
    }

    /**
     * @return Root UI component.
     */
    public JComponent $$$getRootComponent$$$() {
        return rootPanel;
    }
}
