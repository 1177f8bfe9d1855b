/*
 * Builds a panel titled "Warnings" that shows a fixed explanatory box and then one
 * WarningsForElementPanel for each element in the warnings map. The constructor stores the map
 * before calling $$$setupUI$$$. Its first step, createUIComponents, sorts the map's keys and
 * stacks the per-element panels in a GridBagLayout column. The layout step then places the title,
 * the introduction and that column in rows 0, 1 and 2.
 */
package za.ac.jaldelio.pipt.manager.gui.forms;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.Warnings;

/**
 * A panel which displays and explains the warnings for <code>XmlElements</code> of a proposal, listed
 * per element.
 */
public class WarningsStatePanel {
    private JPanel rootPanel;
    private JPanel warningsPanel;
    private WarningInfoBox introductionPanel;
    private Map<XmlElement, List<String>> warnings;

    /**
     * @param warnings Warnings generated from the proposal in question, per element.
     */
    public WarningsStatePanel(Map<XmlElement, List<String>> warnings) {
        // Must be set before $$$setupUI$$$, because createUIComponents reads the map.
        this.warnings = warnings;

        $$$setupUI$$$();
    }

    /**
     * @return Root UI component.
     */
    public JComponent getComponent() {
        return rootPanel;
    }

    /**
     * Creates the introduction and a panel with the warnings for each element, sorted by element.
     */
    private void createUIComponents() {
        String explanation =
                "Your proposal contains setup information which is\n" +
                "considered non-standard and might possibly be wrong.\n" +
                "You should check the warnings carefully before\n" +
                "proceeding.";

        introductionPanel = new WarningInfoBox("Your proposal contains warnings.", explanation);

        warningsPanel = new JPanel();
        warningsPanel.setLayout(new GridBagLayout());

        GridBagConstraints gbc = new GridBagConstraints();

        gbc.gridx = 0;
        gbc.gridy = 0;
        // This 20-pixel top inset is shared by every element panel and spaces each one from the
        // one above it.
        gbc.insets = new Insets(20, 0, 0, 0);

        List<XmlElement> elements = new ArrayList<>();

        elements.addAll(warnings.keySet());

        // Elements are ordered by comparing their Warnings.typeAndStringRepresentation strings
        // with String.compareTo, which is case-sensitive lexicographic order. Because
        // Collections.sort is stable, elements with equal strings keep the order they had in the
        // key set.
        Collections.sort(elements, new Comparator<XmlElement>() {
            @Override
            public int compare(XmlElement first, XmlElement second) {
                String firstString = Warnings.typeAndStringRepresentation(first);
                String secondString = Warnings.typeAndStringRepresentation(second);

                return firstString.compareTo(secondString);
            }
        });

        // An empty map adds no element panels, so warningsPanel stays empty below the
        // introduction.
        for (XmlElement element : elements) {
            JComponent warningsForElementPanel =
                    new WarningsForElementPanel(element, warnings.get(element)).getComponent();

            warningsPanel.add(warningsForElementPanel, gbc);

            // Moves the next element panel down one grid row. Since gbc is reused, its column and
            // inset stay the same.
            gbc.gridy++;
        }
    }

    /**
     * Lays out the UI components.
     */
    private void $$$setupUI$$$() {
        createUIComponents();

        rootPanel = new JPanel();
        rootPanel.setLayout(new GridBagLayout());
        rootPanel.setOpaque(true);

        JLabel titleLabel = new JLabel();

        Font titleLabelFont = new Font(titleLabel.getFont().getName(), Font.BOLD, 24);

        titleLabel.setFont(titleLabelFont);
        titleLabel.setText("Warnings");

        GridBagConstraints gbc = new GridBagConstraints();

        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 0, 25, 0);

        rootPanel.add(titleLabel, gbc);

        warningsPanel.setOpaque(true);

        gbc = new GridBagConstraints();

        gbc.gridx = 0;
        // Rows come from gridy, not from add order: the warnings list is added before the
        // introduction but sits in row 2, below the introduction in row 1.
        gbc.gridy = 2;
        gbc.fill = GridBagConstraints.BOTH;

        rootPanel.add(warningsPanel, gbc);

        gbc = new GridBagConstraints();

        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.gridwidth = 2;
        gbc.anchor = GridBagConstraints.WEST;

        rootPanel.add(introductionPanel.$$$getRootComponent$$$(), gbc);
    }

    /**
     * @return Root UI component.
     */
    public JComponent $$$getRootComponent$$$() {
        return rootPanel;
    }
}
