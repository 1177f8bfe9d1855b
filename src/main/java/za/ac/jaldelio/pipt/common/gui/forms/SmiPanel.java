/*
 * Builds a labelled combo box for an SMI element's barcode, bound through
 * JDefaultUpdatableComboBox to the element's Barcode property. Construction first overwrites the
 * element's barcode with the single choice, so the element and the combo box start out with the
 * same value.
 */
package za.ac.jaldelio.pipt.common.gui.forms;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import za.ac.jaldelio.pipt.common.gui.updating.JDefaultUpdatableComboBox;
import za.ac.jaldelio.proposal.datamodel.xml.RssSMI;

/**
 * User interface for the RSS SMI mode in the RssPanel.
 *
 */
public class SmiPanel {
    private JComboBox smiComboBox;
    private JPanel rootPanel;

    private final RssSMI smi;

    /**
     * The only barcode offered; index 0 is the value written onto the element.
     */
    private static final String[] BARCODES = new String[]{"PF0200N001"};

    public SmiPanel(RssSMI smi) {
        this.smi = smi;
        setupUI();
    }

    public JComponent getComponent() {
        return rootPanel;
    }

    private void createUIComponents() {
        // Runs before the combo box is created, so the bound box starts from a value in its list.
        smi._setBarcode(BARCODES[0]);
        smiComboBox = new JDefaultUpdatableComboBox(smi, "Barcode", BARCODES);
    }

    private void setupUI() {
        createUIComponents();

        rootPanel = new JPanel();
        rootPanel.setLayout(new GridBagLayout());
        JLabel headerLabel = new JLabel();
        headerLabel.setText("Slit Mask IFU");
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.anchor = GridBagConstraints.WEST;
        rootPanel.add(headerLabel, constraints);

        constraints = new GridBagConstraints();
        constraints.gridx = 1;
        constraints.gridy = 0;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new Insets(0, 10, 0, 0);
        rootPanel.add(smiComboBox, constraints);
    }

    /**
     * Returns the same panel as getComponent.
     */
    public JComponent $$$getRootComponent$$$() {
        return rootPanel;
    }
}
