package za.ac.jaldelio.pipt.common;

/**
 * Thrown if a request needs an authentication which the user hasn't given.
 */
@SuppressWarnings("serial")
public class MissingAuthenticationException extends Exception {

    public MissingAuthenticationException(String message) {
        super(message);
    }
}
