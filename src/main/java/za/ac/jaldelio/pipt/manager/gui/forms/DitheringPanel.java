package za.ac.jaldelio.pipt.manager.gui.forms;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

import za.ac.jaldelio.proposal.datamodel.xml.Dithering;

/**
 * The panel for the dithering pattern of an instrument setup.
 */
public class DitheringPanel extends ElementForm {

    public DitheringPanel(Dithering dithering) {
        super(dithering, null);
        getComponent().setBorder(BorderFactory.createTitledBorder("Dithering"));
    }

    public JComponent $$$getRootComponent$$$() {
        return getComponent();
    }
}
