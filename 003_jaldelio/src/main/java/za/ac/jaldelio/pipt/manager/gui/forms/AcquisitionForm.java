package za.ac.jaldelio.pipt.manager.gui.forms;

import za.ac.jaldelio.proposal.datamodel.xml.Acquisition;

/**
 * The form for an acquisition.
 */
public class AcquisitionForm extends ElementForm {

    public AcquisitionForm(Acquisition acquisition) {
        super(acquisition, "Acquisition");
    }
}
