package za.ac.jaldelio.pipt.common;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the authentications: keeps the username and password, and checks them (once for each pair of
 * credentials) when asked whether they are valid.
 */
public abstract class AbstractAuthentication implements UserAuthentication {

    private String username;

    private char[] password;

    /** Null as long as the current credentials haven't been checked. */
    private Boolean valid;

    private final List<AuthenticationChangeListener> listeners = new ArrayList<AuthenticationChangeListener>();

    /**
     * Checks the given credentials.
     *
     * @throws Exception if they are not accepted
     */
    protected abstract void checkAuthentication(String username, char[] password) throws Exception;

    @Override
    public synchronized boolean isValid() {
        if (username == null || password == null) {
            return false;
        }
        if (valid == null) {
            try {
                checkAuthentication(username, password);
                valid = true;
            } catch (Exception e) {
                valid = false;
            }
        }
        return valid;
    }

    @Override
    public String getUsername() {
        return username;
    }

    @Override
    public char[] getPassword() {
        return password;
    }

    public synchronized void setUsername(String username) {
        this.username = username;
        valid = null;
    }

    public void setPassword(char[] password) {
        synchronized (this) {
            this.password = password;
            valid = null;
        }
        fireAuthenticationChange();
    }

    /** Forgets the credentials. */
    public void clear() {
        synchronized (this) {
            username = null;
            password = null;
            valid = null;
        }
        fireAuthenticationChange();
    }

    public synchronized void addAuthenticationChangeListener(AuthenticationChangeListener listener) {
        listeners.add(listener);
    }

    private void fireAuthenticationChange() {
        List<AuthenticationChangeListener> current;
        synchronized (this) {
            current = new ArrayList<AuthenticationChangeListener>(listeners);
        }
        AuthenticationChangeEvent event = new AuthenticationChangeEvent(this);
        for (AuthenticationChangeListener listener : current) {
            listener.authenticationStateChanged(event);
        }
    }
}
