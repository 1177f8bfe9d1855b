package za.ac.jaldelio.pipt.manager.gui.forms;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.RssImaging;

/**
 * The panel for the imaging mode of an RSS setup, with the filter and slit mask of its configuration,
 * which a change of mode clears.
 */
public class RssImagingPanel extends ElementForm {

    private final JPanel panel = new JPanel(new BorderLayout());

    public RssImagingPanel(RssImaging imaging) {
        super(imaging, null);
        panel.add(super.getComponent(), BorderLayout.NORTH);
        panel.add(new ElementForm((XmlElement) imaging.getParent().getParent(), null, "Mode", "Polarimetry")
                .getComponent(), BorderLayout.CENTER);
    }

    @Override
    public JComponent getComponent() {
        return panel;
    }
}
