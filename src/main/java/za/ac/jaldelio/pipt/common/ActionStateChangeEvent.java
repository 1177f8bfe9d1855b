/*
 * Carries the action whose state changed and whether it is STARTING or FINISHED, along with the
 * source held by EventObject. It is the event that ActionStateChange passes to its listeners.
 */
package za.ac.jaldelio.pipt.common;

import java.util.EventObject;

import javax.swing.Action;

/**
 * Tells that an action starts or has finished.
 */
@SuppressWarnings("serial")
public class ActionStateChangeEvent extends EventObject {

    public enum ActionState {
        STARTING, FINISHED
    }

    private final Action action;

    private final ActionState actionState;

    public ActionStateChangeEvent(Object source, Action action, ActionState actionState) {
        // EventObject rejects a null source with IllegalArgumentException. A null action or state
        // is stored as given.
        super(source);
        this.action = action;
        this.actionState = actionState;
    }

    public Action getAction() {
        return action;
    }

    public ActionState getActionState() {
        return actionState;
    }
}
