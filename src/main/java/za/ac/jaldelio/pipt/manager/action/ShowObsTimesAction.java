/*
 * Makes the window from ObservingTimesPanel.getInstance() visible. The action holds no state and
 * sets no selection requirement.
 */
package za.ac.jaldelio.pipt.manager.action;

import java.awt.event.ActionEvent;

import za.ac.jaldelio.pipt.manager.AbstractManagerAction;
import za.ac.jaldelio.pipt.manager.gui.ObservingTimesPanel;

/**
 * Shows the window with the observing times of the selected element.
 */
public class ShowObsTimesAction extends AbstractManagerAction {

    public ShowObsTimesAction() {
        super("Show observing times", null, "Show the observing times of the selected element");
    }

    @Override
    public void actionPerformedCode(ActionEvent event) {
        ObservingTimesPanel.getInstance().setVisible(true);
    }
}
