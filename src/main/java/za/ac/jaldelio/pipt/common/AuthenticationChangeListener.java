package za.ac.jaldelio.pipt.common;

import java.util.EventListener;

/**
 * Listener notified when the credentials of an authentication change.
 */
public interface AuthenticationChangeListener extends EventListener {

    void authenticationStateChanged(AuthenticationChangeEvent event);
}
