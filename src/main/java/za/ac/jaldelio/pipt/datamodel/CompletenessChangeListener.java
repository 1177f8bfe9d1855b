package za.ac.jaldelio.pipt.datamodel;

import java.util.EventListener;

/**
 * Listener for completeness changes of elements.
 */
public interface CompletenessChangeListener extends EventListener {

    public void completenessChanged(CompletenessChangeEvent event);
}
