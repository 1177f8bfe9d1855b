/*
 * Shows one news item stacked from top to bottom: a bold title, its date, then a read-only text
 * area holding the item's text.
 */
package za.ac.jaldelio.pipt.manager.gui.forms;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.DateFormat;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import za.ac.jaldelio.pipt.manager.NewsItem;

/**
 * The panel showing a news item.
 */
public class NewsItemPanel {

    private JPanel rootPanel;

    public NewsItemPanel(NewsItem newsItem) {
        rootPanel = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 0, 5, 0);
        JLabel titleLabel = new JLabel(newsItem.getTitle());
        // Keeps the label's font family but makes it bold at 16 points.
        titleLabel.setFont(new Font(titleLabel.getFont().getName(), Font.BOLD, 16));
        rootPanel.add(titleLabel, gbc);
        gbc.gridy++;
        gbc.insets = new Insets(0, 0, 10, 0);
        // Formats the date in the long date style of the default locale.
        rootPanel.add(new JLabel(DateFormat.getDateInstance(DateFormat.LONG).format(newsItem.getDate())), gbc);
        gbc.gridy++;
        // Ten rows by fifty columns sets the preferred size; word wrapping and the scroll pane let
        // longer text fit into that area.
        JTextArea textArea = new JTextArea(newsItem.getText(), 10, 50);
        textArea.setEditable(false);
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        rootPanel.add(new JScrollPane(textArea), gbc);
    }

    public JComponent getComponent() {
        return rootPanel;
    }
}
