/*
 * Checks proxy credentials by fetching the server's /status page through the proxy set in
 * ManagerUserPreferences. The interactive authenticate shows a Swing dialog in a loop and passes
 * the values entered at each OK to authenticate(username, password). That method first stores them
 * through the inherited setters and then runs checkAuthentication, so the stored values are the
 * last ones entered even when the check fails. Only one instance exists, created by the first
 * getInstance call.
 */
package za.ac.jaldelio.pipt.manager;

import java.io.IOException;
import java.util.Optional;

import javax.swing.JOptionPane;

import org.apache.hc.client5.http.auth.AuthScope;
import org.apache.hc.client5.http.auth.CredentialsProvider;
import org.apache.hc.client5.http.classic.methods.HttpGet;
import org.apache.hc.client5.http.impl.auth.CredentialsProviderBuilder;
import org.apache.hc.client5.http.impl.classic.CloseableHttpClient;
import org.apache.hc.client5.http.impl.classic.HttpClients;
import org.apache.hc.core5.http.HttpEntity;
import org.apache.hc.core5.http.HttpHost;
import org.apache.hc.core5.http.io.entity.EntityUtils;

import za.ac.jaldelio.pipt.common.AbstractAuthentication;
import za.ac.jaldelio.pipt.manager.gui.forms.ProxyAuthenticationPanel;

public class ProxyAuthentication extends AbstractAuthentication {

	private static ProxyAuthentication proxyAuthentication;
	private static final int READ_TIMEOUT = 60000; // One minute
	private static final String WEB_SERVICE = "webservices/index.php";

	public static ProxyAuthentication getInstance() {
		if (proxyAuthentication == null)
			proxyAuthentication = new ProxyAuthentication();
		return proxyAuthentication;
	}

	private ProxyAuthentication() {
	}

	@Override
	protected void checkAuthentication(String username, char[] password) throws Exception {
		ManagerUserPreferences userPreferences = ManagerUserPreferences.getInstance();

		// Without a proxy there is nothing to check, so the attempt fails with a message the
		// dialog can show.
		Optional<HttpHost> proxy = userPreferences.proxy();
		if (!proxy.isPresent())
			throw new Exception("No proxy host defined.");
		String statusUrl = PIPTManager.getInstance().getServer().getURL() + "/status";
		HttpGet get = new HttpGet(statusUrl);

		// The credentials are scoped to the proxy host, so they answer the proxy's challenge and
		// not the target server's.
		CredentialsProvider credentialsProvider = CredentialsProviderBuilder.create()
				.add(new AuthScope(proxy.get()), username, password)
				.build();

		try (CloseableHttpClient client = HttpClients.custom()
				.setProxy(proxy.get())
				.setDefaultCredentialsProvider(credentialsProvider).build()) {
			client.execute(get, response -> {
				HttpEntity entity = response.getEntity();
				final String content = EntityUtils.toString(entity);
				// Any status of 400 or above, such as a rejected proxy login, becomes an
				// IOException whose message the dialog displays; the body is read first in every
				// case.
				if (response.getCode() >= 400) {
					throw new IOException("Could not connect. Please check the credentials.");
				}
				return content;
			});
		}
	}

	@Override
	public void authenticate() {
		ProxyAuthenticationPanel authenticationPanel = new ProxyAuthenticationPanel();
		while (true) {
			int result = JOptionPane.showConfirmDialog(null, authenticationPanel.getComponent(), "Proxy authentication", JOptionPane.OK_CANCEL_OPTION);
			// Clears the previous error once the dialog closes, so an old message is not carried
			// into the next attempt.
			authenticationPanel.setErrorMessage(null);
			String username = authenticationPanel.getUsername();
			char[] password = authenticationPanel.getPassword();
			if (result != JOptionPane.OK_OPTION)
				return;
			try {
				// The constructor is private and only getInstance creates the object, so this
				// static field refers to the current instance.
				proxyAuthentication.authenticate(username, password);
			} catch (Exception e) {
				// On failure the same panel is shown again with the error, still holding the
				// values that were typed.
				authenticationPanel.setErrorMessage(e.getMessage());
				continue;
			}
			break;
		}
	}

	public void authenticate(String username, char[] password) throws Exception {
		setUsername(username);
		setPassword(password);
		checkAuthentication(username, password);
	}

}
