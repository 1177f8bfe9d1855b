/*
 * Builds a Swing panel that heads a list of warnings with the element's class name and a clickable
 * link for the element, and shows the warning texts below. The constructor stores the element and
 * its warnings, then calls $$$setupUI$$$, which first runs createUIComponents to build the two
 * labels and the text area from that data, then places them with three fixed labels in a
 * GridBagLayout. The header row reads as Warnings for <type> "<link>": and the link's action
 * selects the element through the PIPTManager singleton.
 */
package za.ac.jaldelio.pipt.manager.gui.forms;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.gui.LinkLabel;
import za.ac.jaldelio.pipt.manager.AbstractManagerAction;
import za.ac.jaldelio.pipt.manager.PIPTManager;

/**
 * A warnings panel consisting of an announcement and a list of warnings for a specified
 * <code>XmlElement</code>
 */
public class WarningsForElementPanel {
    private JLabel elementTypeLabel;
    private JLabel elementLinkLabel;
    private JTextArea warningsTextArea;
    private JPanel rootPanel;
    private XmlElement element;
    private List<String> warnings;

    /**
     * @param element Element for which warnings are generated.
     * @param warnings List of warnings related to supplied <code>XmlElement</code>.
     */
    public WarningsForElementPanel(XmlElement element, List<String> warnings) {
        // Both fields must be set before $$$setupUI$$$ runs, because createUIComponents reads
        // them; a null element or warnings list fails there with a NullPointerException.
        this.element = element;
        this.warnings = warnings;

        $$$setupUI$$$();
    }

    /**
     * @return root component of UI.
     */
    public JComponent getComponent() {
        return rootPanel;
    }

    /**
     * Creates the labels and the text area listing the warnings.
     */
    private void createUIComponents() {
        // Uses the simple class name, so an element of class a.b.Foo shows as "Foo".
        elementTypeLabel = new JLabel(element.getClass().getSimpleName());
        elementLinkLabel = new LinkLabel(element.toString(), Color.BLUE, new ElementLinkAction());

        StringBuilder warningsBuilder = new StringBuilder();

        // A line break goes before each warning and a blank line between consecutive ones, so
        // ["A", "B"] gives "\nA\n\nB"; an empty list leaves the text area empty.
        for (int i = 0; i < warnings.size(); i++) {
            String warning = warnings.get(i);

            warningsBuilder.append(i > 0 ? "\n\n" : "\n");
            warningsBuilder.append(warning);
        }

        // Fifty columns fix the preferred width, and the wrap settings applied in $$$setupUI$$$
        // break longer warnings onto further lines.
        warningsTextArea = new JTextArea();

        warningsTextArea.setColumns(50);
        warningsTextArea.setText(warningsBuilder.toString());
    }

    /**
     * Lays out the UI components.
     */
    private void $$$setupUI$$$() {
        // Must come first, since the type label, link label and text area used below are only
        // created there.
        createUIComponents();

        rootPanel = new JPanel();
        rootPanel.setLayout(new GridBagLayout());

        JLabel prefixLabel = new JLabel();

        // Each header label keeps its default font family but is made bold at 14 points.
        Font prefixLabelFont = new Font(prefixLabel.getFont().getName(), Font.BOLD, 14);

        prefixLabel.setFont(prefixLabelFont);
        prefixLabel.setText("Warnings for ");

        GridBagConstraints gbc = new GridBagConstraints();

        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;

        rootPanel.add(prefixLabel, gbc);

        Font elementTypeLabelFont = new Font(elementTypeLabel.getFont().getName(), Font.BOLD, 14);

        elementTypeLabel.setFont(elementTypeLabelFont);

        gbc = new GridBagConstraints();

        gbc.gridx = 1;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;

        rootPanel.add(elementTypeLabel, gbc);

        JLabel openQuoteLabel = new JLabel();

        openQuoteLabel.setEnabled(true);

        Font openQuoteLabelFont = new Font(openQuoteLabel.getFont().getName(), Font.BOLD, 14);

        openQuoteLabel.setFont(openQuoteLabelFont);
        openQuoteLabel.setText(" \"");

        gbc = new GridBagConstraints();

        // Column 3 stays empty and the link goes in column 4, so the header order comes from these
        // gridx values, not from the order of the add calls.
        gbc.gridx = 2;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;

        rootPanel.add(openQuoteLabel, gbc);

        JLabel closeQuoteLabel = new JLabel();

        Font closeQuoteLabelFont = new Font(closeQuoteLabel.getFont().getName(), Font.BOLD, 14);

        closeQuoteLabel.setFont(closeQuoteLabelFont);
        closeQuoteLabel.setText("\":");

        gbc = new GridBagConstraints();

        gbc.gridx = 5;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;

        rootPanel.add(closeQuoteLabel, gbc);

        warningsTextArea.setColumns(50);
        // The text area is read-only, wraps at word boundaries and is non-opaque, so the warnings
        // read as plain text on the panel background.
        warningsTextArea.setEditable(false);
        warningsTextArea.setLineWrap(true);
        warningsTextArea.setOpaque(false);
        warningsTextArea.setWrapStyleWord(true);

        gbc = new GridBagConstraints();

        gbc.gridx = 0;
        gbc.gridy = 1;
        // Spans all six header columns, 0 to 5, on row 1.
        gbc.gridwidth = 6;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.VERTICAL;

        rootPanel.add(warningsTextArea, gbc);

        Font forLinkFont = new Font(elementLinkLabel.getFont().getName(), Font.BOLD, 14);

        elementLinkLabel.setFont(forLinkFont);

        gbc = new GridBagConstraints();

        gbc.gridx = 4;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;

        rootPanel.add(elementLinkLabel, gbc);
    }

    /**
     * @return root component of UI.
     */
    public JComponent $$$getRootComponent$$$() {
        return rootPanel;
    }

    /**
     * Handler for link to <code>XmlElement</code>.
     */
    private class ElementLinkAction extends AbstractManagerAction {
        public ElementLinkAction() {
            // Both the action name and its description embed the element's toString value.
            super("Link to " + element, null, "Links to " + element);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void actionPerformedCode(ActionEvent event) {
            // Clicking the link asks the PIPTManager singleton to select this panel's element.
            PIPTManager.getInstance().select(element);
        }
    }
}
