/*
 * Builds a read-only Swing panel that shows an element's name in bold above three labelled times:
 * effective exposure, overhead and total charged time. The values are formatted into label text
 * once, during construction, so later changes are not shown. Titles sit in the left column of a
 * nested grid and values in the right column, with the name spanning both columns above.
 */
package za.ac.jaldelio.pipt.manager.gui;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ElementObservingTimesPanel {
    private JLabel elementNameLabel;
    private JLabel exposureTimeLabel;
    private JLabel overheadTimeLabel;
    private JLabel chargedTimeLabel;
    private JPanel rootPanel;

    private String elementName;
    /**
     * Any of the three times may be null, which is shown as n/a instead of a number.
     */
    private Double exposureTime;
    private Double overheadTime;
    private Double chargedTime;

    private NumberFormat format;


    public ElementObservingTimesPanel(
            String elementName,
            Double exposureTime,
            Double overheadTime,
            Double chargedTime) {

        this.elementName = elementName;
        this.exposureTime = exposureTime;
        this.overheadTime = overheadTime;
        this.chargedTime = chargedTime;
        // A fixed US locale with no grouping and no fraction digits gives whole seconds in the
        // same form on every machine: 3725.6 becomes 3726, and 12000 stays 12000 rather than
        // 12,000.
        format = NumberFormat.getInstance(Locale.US);
        format.setGroupingUsed(false);
        format.setMaximumFractionDigits(0);
        // The format must be configured before setupUI, because building the labels formats the
        // times.
        setupUI();
    }


    public JComponent getComponent() {
        return rootPanel;
    }

    private void createUIComponents() {
        elementNameLabel = new JLabel(elementName);
        exposureTimeLabel = new JLabel(timeValue(exposureTime));
        overheadTimeLabel = new JLabel(timeValue(overheadTime));
        chargedTimeLabel = new JLabel(timeValue(chargedTime));
    }

    /**
     * For example, 90.4 gives "90 s" and null gives "n/a".
     */
    private String timeValue(Double time) {
        if (time == null)
            return "n/a";

        return format.format(time) + " s";
    }

    private void setupUI() {
        // Creates the labels first so the layout code below can add them.
        createUIComponents();
        rootPanel = new JPanel();
        rootPanel.setLayout(new GridBagLayout());
        GridBagConstraints gbc;
        {
            gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.gridwidth = 2;
            gbc.anchor = GridBagConstraints.WEST;
            gbc.insets = new Insets(0, 0, 10, 0);
            // Keeps the label's font family and size and only switches it to bold.
            elementNameLabel.setFont(new Font(elementNameLabel.getFont().getName(), Font.BOLD, elementNameLabel.getFont().getSize()));

            rootPanel.add(elementNameLabel, gbc);
        }
        {
            JPanel titlesPanel = new JPanel();
            titlesPanel.setLayout(new GridBagLayout());
            gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 1;
            gbc.gridwidth = 2;
            gbc.gridheight = 3;
            gbc.fill = GridBagConstraints.BOTH;
            // The nested panel holds titles and values, so their two columns align independently
            // of the name row.
            rootPanel.add(titlesPanel, gbc);
            final JLabel label1 = new JLabel();
            label1.setText("Effective exposure time:");
            {
                gbc = new GridBagConstraints();
                gbc.gridx = 0;
                gbc.gridy = 0;
                gbc.anchor = GridBagConstraints.WEST;
                gbc.insets = new Insets(0, 0, 10, 10);
                titlesPanel.add(label1, gbc);
            }
            final JLabel label2 = new JLabel();
            label2.setText("Overhead time:");
            {
                gbc = new GridBagConstraints();
                gbc.gridx = 0;
                gbc.gridy = 1;
                gbc.anchor = GridBagConstraints.WEST;
                gbc.insets = new Insets(0, 0, 10, 10);
                titlesPanel.add(label2, gbc);
            }
            final JLabel label3 = new JLabel();
            label3.setText("Total charged time:");
            {
                gbc = new GridBagConstraints();
                gbc.gridx = 0;
                gbc.gridy = 2;
                gbc.anchor = GridBagConstraints.WEST;
                // The last row has no bottom inset, so the 10 pixel gaps fall only between rows.
                gbc.insets = new Insets(0, 0, 0, 10);
                titlesPanel.add(label3, gbc);
            }

            gbc = new GridBagConstraints();
            gbc.gridx = 1;
            gbc.gridy = 0;
            // Values are right-aligned in column 1 so numbers of different widths line up at their
            // ends.
            gbc.anchor = GridBagConstraints.EAST;
            gbc.insets = new Insets(0, 0, 10, 0);
            titlesPanel.add(exposureTimeLabel, gbc);

            gbc = new GridBagConstraints();
            gbc.gridx = 1;
            gbc.gridy = 1;
            gbc.anchor = GridBagConstraints.EAST;
            gbc.insets = new Insets(0, 0, 10, 0);
            titlesPanel.add(overheadTimeLabel, gbc);

            gbc = new GridBagConstraints();
            gbc.gridx = 1;
            gbc.gridy = 2;
            gbc.anchor = GridBagConstraints.EAST;
            titlesPanel.add(chargedTimeLabel, gbc);
        }
    }

    public JComponent $$$getRootComponent$$$() {
        return rootPanel;
    }

}
