/*
 * Clears the shared ApiAuthentication state and is enabled only while authentication is valid, the
 * inverse of LoginAction. The enabled flag is set in the constructor and refreshed by a listener
 * each time an authentication change event arrives.
 */
package za.ac.jaldelio.pipt.manager.action;

import java.awt.event.ActionEvent;

import za.ac.jaldelio.pipt.common.AuthenticationChangeEvent;
import za.ac.jaldelio.pipt.common.AuthenticationChangeListener;
import za.ac.jaldelio.pipt.manager.AbstractManagerAction;
import za.ac.jaldelio.pipt.manager.ApiAuthentication;
import za.ac.jaldelio.pipt.manager.ManagerResourceBundle;
import za.ac.jaldelio.pipt.manager.gui.ManagerIcons;

/**
 * Let the user log out.
 */
public class LogoutAction extends AbstractManagerAction
{

	public LogoutAction()
	{
		super(ManagerResourceBundle.get("actions_logout"), ManagerIcons
				.getLogoutIcon(), ManagerResourceBundle
				.get("actions_logout_sd"));

		ApiAuthentication.getInstance()
				.addAuthenticationChangeListener(new AuthenticationChangeListener()
				{

					@Override
					public void authenticationStateChanged(AuthenticationChangeEvent e)
					{
						// Enabled exactly when isValid() returns true at the time of the event.
						setEnabled(ApiAuthentication.getInstance().isValid());
					}
				});

		setEnabled(ApiAuthentication.getInstance().isValid());
	}

	@Override
	public void actionPerformedCode(ActionEvent event)
	{
		ApiAuthentication.getInstance().clear();
	}

}
