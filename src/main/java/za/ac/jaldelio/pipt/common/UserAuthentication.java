package za.ac.jaldelio.pipt.common;

/**
 * The credentials of a user and whether they are valid.
 */
public interface UserAuthentication {

    /** Asks the user for the credentials, until they are valid or the user gives up. */
    void authenticate();

    /** Tells whether credentials are given and have been accepted. */
    boolean isValid();

    String getUsername();

    char[] getPassword();
}
