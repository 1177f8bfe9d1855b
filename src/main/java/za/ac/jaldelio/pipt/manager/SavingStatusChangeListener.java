package za.ac.jaldelio.pipt.manager;

import java.util.EventListener;

/**
 * Listener for changes of the saving status (saved or unsaved changes) of a proposal.
 */
public interface SavingStatusChangeListener extends EventListener {

    void savingStatusChanged(SavingStatusChangeEvent event);
}
