/*
 * Shows a process step as a bold headline above a text, in a transparent panel that lets the
 * background behind it show through.
 */
package za.ac.jaldelio.pipt.manager.gui.forms;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The view of a process step made of a headline and a (HTML) text.
 */
public class DefaultStatePanel {
    private JPanel rootPanel;

    public DefaultStatePanel(String headline, String text) {
        rootPanel = new JPanel(new GridBagLayout());
        rootPanel.setOpaque(false);
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 0, 25, 0);
        JLabel headlineLabel = new JLabel(headline);
        // The headline keeps the label's font family but becomes bold at 24 points.
        headlineLabel.setFont(new Font(headlineLabel.getFont().getName(), Font.BOLD, 24));
        rootPanel.add(headlineLabel, gbc);
        gbc.gridy++;
        gbc.insets = new Insets(0, 0, 0, 0);
        // Text that doesn't start with <html> is wrapped, so "Done" becomes "<html>Done</html>"
        // and the label renders any markup in it.
        rootPanel.add(new JLabel(text.startsWith("<html>") ? text : "<html>" + text + "</html>"), gbc);
    }

    public JComponent getComponent() {
        return rootPanel;
    }
}
