/*
 * Logs the user in against the server's token endpoint and keeps the returned access token for
 * later requests. authenticate() repeats a credentials dialog until a login succeeds or the user
 * cancels. Each attempt goes through authenticate(username, password, authStored), which records
 * the credentials, calls checkAuthentication to post them and parse the JSON reply, and then may
 * save them through AuthStorage after a warning dialog. The single instance comes from
 * getInstance(), and the token lives in a static field that getToken() returns.
 */
package za.ac.jaldelio.pipt.manager;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.FileNotFoundException;

import javax.swing.JOptionPane;

import org.apache.hc.client5.http.fluent.Form;
import org.apache.hc.client5.http.fluent.Request;

import za.ac.jaldelio.pipt.common.AbstractAuthentication;
import za.ac.jaldelio.pipt.common.AuthStorage;
import za.ac.jaldelio.pipt.manager.gui.ManagerOptionPane;
import za.ac.jaldelio.pipt.manager.gui.forms.AuthenticationPanel;

public class ApiAuthentication extends AbstractAuthentication {

    private static ApiAuthentication authentication;

    // Json Web Token (jwt)
    private static String token = null;

    /**
     * Target for Jackson when parsing the token reply. With a default ObjectMapper, any JSON key
     * other than access_token, token_type and expires_at makes parsing fail, and only access_token
     * is used afterwards.
     */
    private static class JsonToken {
        private String access_token;
        private String token_type;
        private String expires_at;

        public String getToken_type() {
            return token_type;
        }

        public void setToken_type(String token_type) {
            this.token_type = token_type;
        }

        public String getExpires_at() {
            return expires_at;
        }

        public void setExpires_at(String expires_at) {
            this.expires_at = expires_at;
        }

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }
    }


    /**
     * Creates the single instance on the first call; the private constructor keeps other code from
     * making more.
     */
    public static ApiAuthentication getInstance() {
        if (authentication == null) {
            authentication = new ApiAuthentication();
        }
        return authentication;
    }

    private ApiAuthentication() {}

    @Override
    protected void checkAuthentication(String username, char[] password) throws Exception {
        // Rejects missing credentials before any network request is made.
        if(username == null || password == null)
            throw new IllegalArgumentException("Username or password missing");

        String url = PIPTManager.getInstance().getServer().getURL() + "/token";

        // Posts username and password as form fields. returnContent throws for a non-success
        // status, so a rejected login surfaces as an exception whose message authenticate() shows
        // in the panel.
        String content = Request.post(url)
                .bodyForm(Form.form().add("username", username).add("password", new String(password)).build())
                .execute().returnContent().asString();

        ObjectMapper objectMapper = new ObjectMapper();
        JsonToken json_token = objectMapper.readValue(content, JsonToken.class);

        // Reached only when the request and parsing succeed, so the shared token changes only on a
        // successful login and stays null until then.
        token = json_token.access_token;
    }

    @Override
    public void authenticate() {
        AuthenticationPanel authenticationPanel = new AuthenticationPanel();
        boolean authenticated = false;
        while (!authenticated) {
            int result = ManagerOptionPane.showConfirmDialog(authenticationPanel.getComponent(),
                    "Authentication", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null);
            // Clears the previous attempt's error once the dialog closes, so the next round shows
            // only a new error, if any.
            authenticationPanel.setErrorMessage(null);
            if (result != JOptionPane.OK_OPTION) {
                break;
            }

            String queriedUsername = authenticationPanel.getUsername();
            char[] queriedPassword = authenticationPanel.getPassword();
            try {
                authenticate(queriedUsername, queriedPassword, authenticationPanel.isAuthStored());
                authenticated = true;
            } catch (FileNotFoundException fnfe) {
                authenticationPanel.setErrorMessage("The web service couldn't be found.");
            } catch (Exception e) {
                authenticationPanel.setErrorMessage(e.getMessage());
            }
        }
    }

    public void authenticate(String username, char[] password, boolean authStored) throws Exception {
        // Credentials are recorded before they are checked, so they stay set even if
        // checkAuthentication throws; saving happens only after a successful check.
        setUsername(username);
        setPassword(password);
        checkAuthentication(username, password);
        if (authStored) {
            storeAuthDetails(username, password);
        }
    }

    /**
     * Returns the json web token.
     *
     * @return The json web token.
     */
    public String getToken() {
        return token;
    }

    private void storeAuthDetails(String username, char[] password) {
        AuthStorage authStorage = AuthStorage.getInstance();
        // The warning appears only when no credentials are saved yet; otherwise the new ones go
        // straight to store.
        if (!authStorage.isAuthStored()) {
            String message = "<html>The username and password will be stored in the following file:<br><br>"
                    + authStorage.authStorageFile().toAbsolutePath() + "<br><br>"
                    + "<b>It is your responsibility to ensure that nobody else can access this file, in particular<br>"
                    + "if you are using Windows.</b></html>";
            String YES_OPTION = "Yes, store the credentials nonetheless";
            String NO_OPTION = "No, don't store the credentials";
            String[] options = new String[]{YES_OPTION, NO_OPTION};
            int result = ManagerOptionPane.showOptionDialog(message, "Ensure your credentials are safe",
                    JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, NO_OPTION);
            // CLOSED_OPTION is tested first so that options is never indexed with it; closing the
            // dialog counts as declining.
            if ((result == JOptionPane.CLOSED_OPTION) || (options[result].equals(NO_OPTION))) {
                return;
            }
        }
        authStorage.store(username, password);
    }

}
