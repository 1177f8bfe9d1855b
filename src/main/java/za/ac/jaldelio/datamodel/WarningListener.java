package za.ac.jaldelio.datamodel;

import java.util.EventListener;

/**
 * Listener for updates of the warnings of an element.
 */
public interface WarningListener extends EventListener {

    public void warningsUpdated(WarningEvent event);
}
