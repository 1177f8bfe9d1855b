package za.ac.jaldelio.datamodel;

import java.util.EventListener;

/**
 * Listener which is notified of the changes of any element.
 */
public interface GlobalChangeListener extends EventListener {

    /**
     * Called when an element has changed.
     *
     * @param event the change event
     */
    public void elementChanged(ElementChangeEvent event);
}
