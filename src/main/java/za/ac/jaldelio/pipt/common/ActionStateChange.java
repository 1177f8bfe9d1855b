/*
 * Keeps a list of action state listeners and passes each event to all of them in the order they
 * were added. Changes to the list and the copy made for firing both lock on this object. Listeners
 * are then called outside the lock, so a listener may add or remove listeners without changing the
 * current round.
 */
package za.ac.jaldelio.pipt.common;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the listeners of action state changes and notifies them.
 */
public class ActionStateChange {

    private final List<ActionStateChangeListener> listeners = new ArrayList<ActionStateChangeListener>();

    public synchronized void addActionStateChangeListener(ActionStateChangeListener listener) {
        listeners.add(listener);
    }

    /**
     * Removes one matching entry. A listener added twice is notified twice until it has been
     * removed twice.
     */
    public synchronized void removeActionStateChangeListener(ActionStateChangeListener listener) {
        listeners.remove(listener);
    }

    public void fireActionStateChangeEvent(ActionStateChangeEvent event) {
        List<ActionStateChangeListener> current;
        synchronized (this) {
            current = new ArrayList<ActionStateChangeListener>(listeners);
        }
        for (ActionStateChangeListener listener : current) {
            listener.actionStateChanged(event);
        }
    }
}
