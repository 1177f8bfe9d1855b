package za.ac.jaldelio.datamodel;

import java.util.EventListener;

/**
 * Listener for changes of a specific child element. It is notified of the changes of the child described by
 * {@link #getElement()}.
 */
public interface ElementChangeListener extends EventListener {

    /**
     * Called when the element has changed.
     *
     * @param event the change event
     */
    public void elementChanged(ElementChangeEvent event);

    /**
     * Returns the description of the element this listener listens to.
     *
     * @return the element description
     */
    public ElementDescription getElement();
}
