package za.ac.jaldelio.datamodel;

import java.util.EventListener;

/**
 * Listener for the changes of the descendants of an element.
 */
public interface DescendantChangeListener extends EventListener {

    public void descendantChanged(DescendantChangeEvent event);
}
