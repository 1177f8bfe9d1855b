package za.ac.jaldelio.pipt.manager;

import java.util.EventListener;

/**
 * Listener for the selection of an element in the manager.
 */
public interface ElementSelectionListener extends EventListener {

    /**
     * Called after an element has been selected.
     *
     * @param event the selection event
     */
    void elementSelected(ElementSelectionEvent event);
}
