package za.ac.jaldelio.pipt.common;

import java.util.EventListener;

/**
 * Listener notified when an action starts and finishes.
 */
public interface ActionStateChangeListener extends EventListener {

    void actionStateChanged(ActionStateChangeEvent event);
}
