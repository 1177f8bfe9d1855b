package za.ac.jaldelio.pipt.manager.gui.forms;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

import za.ac.jaldelio.proposal.datamodel.xml.RssDetector;

/**
 * The panel for the detector setup of an RSS setup.
 */
public class RssDetectorForm extends ElementForm {

    public RssDetectorForm(RssDetector detector) {
        super(detector, null);
        getComponent().setBorder(BorderFactory.createTitledBorder("Detector"));
    }

    public JComponent $$$getRootComponent$$$() {
        return getComponent();
    }
}
