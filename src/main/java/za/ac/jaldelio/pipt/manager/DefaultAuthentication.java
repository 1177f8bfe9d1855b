package za.ac.jaldelio.pipt.manager;

import java.io.FileNotFoundException;

import javax.swing.JOptionPane;

import za.ac.jaldelio.pipt.common.AbstractAuthentication;
import za.ac.jaldelio.pipt.common.RequestParameter;
import za.ac.jaldelio.pipt.common.ServerRequest;
import za.ac.jaldelio.pipt.manager.gui.ManagerOptionPane;
import za.ac.jaldelio.pipt.manager.gui.forms.AuthenticationPanel;

/** This class does the user authentication with the web service.*/
public class DefaultAuthentication extends AbstractAuthentication {
	
	/** Creates or returns the currently active instance of this class. */
	public static DefaultAuthentication getInstance() {
		// Lazily created; every caller shares this one instance.
		if (authentication == null) {
			authentication = new DefaultAuthentication();
		}
		
		return authentication;
	}
	
	/** The active instance of this class. */
	private static DefaultAuthentication authentication = null;
	
	/** Private constructor. */
	private DefaultAuthentication() {
	}

	/** Verifies whether the user is authenticated at the provided web service. */
	@Override
	protected void checkAuthentication(String username, char [] password) throws Exception {
		// Null credentials are rejected before any request is sent.
		if (username == null || password == null) {
			throw new IllegalArgumentException("Username or password missing");
		}

		ServerRequest request = new ManagerServerRequest("Check Login", "checkLogin");

		// The response is ignored. Success means only that the request didn't throw.
		request.request(new RequestParameter("username", ServerRequest.encode(username)),
						new RequestParameter("password", ServerRequest.encode(new String(password))));
	}

	@Override
	public void authenticate() {
		AuthenticationPanel panel = new AuthenticationPanel();
		int choice;

        // Keeps asking until a check succeeds or the dialog is closed without OK.
        loop: do {
			choice = ManagerOptionPane.showConfirmDialog(panel.getComponent(),
														 "Authentication",
														 JOptionPane.OK_CANCEL_OPTION,
														 JOptionPane.QUESTION_MESSAGE,
														 null);
			// The previous error is cleared after the dialog returns, so each error message is
			// shown only once.
			panel.setErrorMessage(null);

			if (choice != JOptionPane.OK_OPTION) {
				break loop;
			}

			String username = panel.getUsername();
			char [] password = panel.getPassword();

			try {
				authenticate(username, password);
				break loop;
			} catch (FileNotFoundException fnfe) {
				panel.setErrorMessage("The web service couldn't be found.");
			} catch (Exception re) {
				panel.setErrorMessage(re.getMessage());
			}
		// on error message: user can choose again
		} while (true);
	}

    /** Verifies whether the user is authenticated at the provided web service. */
    public void authenticate(String username, char [] password) throws Exception {
		// The credentials are stored before the check, so they stay set even if the check fails.
		setUsername(username);
		setPassword(password);

		checkAuthentication(username, password);
    }
	
}
