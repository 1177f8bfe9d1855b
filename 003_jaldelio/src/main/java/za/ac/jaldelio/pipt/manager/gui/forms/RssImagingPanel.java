package za.ac.jaldelio.pipt.manager.gui.forms;

import za.ac.jaldelio.proposal.datamodel.xml.RssImaging;

/**
 * The panel for the imaging mode of an RSS setup.
 */
public class RssImagingPanel extends ElementForm {

    public RssImagingPanel(RssImaging imaging) {
        super(imaging, null);
    }
}
