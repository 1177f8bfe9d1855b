package za.ac.jaldelio.pipt.manager.gui.forms;

import za.ac.jaldelio.proposal.datamodel.xml.RssCalibration;

/**
 * The panel for a flat of an RSS setup. The requirement when to take the flat may be hidden.
 */
public class RssFlatPanel extends ElementForm {

    public RssFlatPanel(RssCalibration.RssCalibrationFlat flat, boolean showFlatRequirements) {
        super(flat, null, showFlatRequirements ? new String[0]
                : new String[]{"CalibrationFlatRequirement", "CalibrationFlatCycleInterval"});
    }
}
