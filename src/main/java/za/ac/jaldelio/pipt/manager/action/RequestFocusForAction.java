/*
 * Moves the keyboard focus to one part of the main frame, chosen when the action is built.
 */
package za.ac.jaldelio.pipt.manager.action;

import java.awt.event.ActionEvent;

import za.ac.jaldelio.pipt.manager.AbstractManagerAction;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.gui.MainFrame;
import za.ac.jaldelio.pipt.manager.gui.MainFrame.Part;

/**
 * Gives the focus to a part of the main frame.
 */
public class RequestFocusForAction extends AbstractManagerAction {

    private final Part part;

    public RequestFocusForAction(Part part) {
        // Any part other than NAVIGATION_TREE gets the form's label and description, while the
        // part itself is passed on unchanged.
        super(part == Part.NAVIGATION_TREE ? "Focus navigation tree" : "Focus form", null,
                part == Part.NAVIGATION_TREE ? "Move the focus to the navigation tree" : "Move the focus to the form");
        this.part = part;
    }

    @Override
    public void actionPerformedCode(ActionEvent event) {
        ((MainFrame) PIPTManager.getInstance().getFrame()).requestFocusFor(part);
    }
}
