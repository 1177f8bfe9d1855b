package za.ac.jaldelio.pipt.manager.gui.forms;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.RssImaging;

/**
 * The panel for the imaging mode of an RSS setup. The imaging element holds nothing, so the panel
 * shows the filter and slit mask of the setup's configuration, which a change of mode clears.
 */
public class RssImagingPanel extends ElementForm {

    public RssImagingPanel(RssImaging imaging) {
        super(imaging.getParent().getParent(), null, "Mode", "Polarimetry");
    }
}
