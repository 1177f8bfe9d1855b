package za.ac.jaldelio.pipt.common;

import java.util.EventObject;

/**
 * Tells that the credentials of an authentication have changed.
 */
@SuppressWarnings("serial")
public class AuthenticationChangeEvent extends EventObject {

    public AuthenticationChangeEvent(UserAuthentication source) {
        super(source);
    }
}
