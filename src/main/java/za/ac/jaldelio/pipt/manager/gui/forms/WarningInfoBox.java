/*
 * Builds an orange-bordered panel with the look and feel's warning icon on the left and, to its
 * right, the warning in bold above its explanation. The explanation is always shown as HTML, and
 * plain text is wrapped so that its newlines become line breaks.
 */
package za.ac.jaldelio.pipt.manager.gui.forms;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * A box with a warning icon, a warning and its explanation.
 */
public class WarningInfoBox {
    private JPanel rootPanel;

    /**
     * @param warning the warning
     * @param explanation the explanation of the warning (HTML, or plain text with lines separated by "\n")
     */
    public WarningInfoBox(String warning, String explanation) {
        // The gap of 10 pixels separates the icon from the text column.
        rootPanel = new JPanel(new BorderLayout(10, 0));
        // The line border is outermost, with 5 pixels of padding inside it.
        rootPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.ORANGE),
                BorderFactory.createEmptyBorder(5, 5, 5, 5)));
        rootPanel.add(new JLabel(UIManager.getIcon("OptionPane.warningIcon")), BorderLayout.WEST);

        JPanel textPanel = new JPanel(new GridBagLayout());
        // Non-opaque, so the root panel's background shows behind the text.
        textPanel.setOpaque(false);
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 0, 5, 0);
        JLabel warningLabel = new JLabel(warning);
        // deriveFont keeps the label's font family and size and only makes it bold.
        warningLabel.setFont(warningLabel.getFont().deriveFont(Font.BOLD));
        textPanel.add(warningLabel, gbc);
        gbc.gridy++;
        // Text that starts with "<html>" is passed unchanged; otherwise "a\nb" becomes
        // "<html>a<br>b</html>".
        textPanel.add(new JLabel(explanation.startsWith("<html>") ? explanation
                : "<html>" + explanation.replace("\n", "<br>") + "</html>"), gbc);
        rootPanel.add(textPanel, BorderLayout.CENTER);
    }

    public JComponent getComponent() {
        return rootPanel;
    }

    /**
     * Returns the same root panel as getComponent.
     */
    public JComponent $$$getRootComponent$$$() {
        return rootPanel;
    }
}
