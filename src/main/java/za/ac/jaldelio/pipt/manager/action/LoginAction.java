/*
 * Starts API authentication and keeps itself enabled only while authentication is not valid. A
 * listener on the shared ApiAuthentication instance re-evaluates the enabled state on each
 * authentication change event, and the constructor sets the starting state the same way, so
 * LogoutAction is enabled exactly in the opposite case.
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
 * Let the user log in.
 */
public class LoginAction extends AbstractManagerAction
{

	public LoginAction()
	{
		super(ManagerResourceBundle.get("actions_login"), ManagerIcons
				.getLoginIcon(), ManagerResourceBundle
				.get("actions_login_sd"));

		// On each change event the action becomes enabled exactly when isValid() returns false at
		// that moment.
		ApiAuthentication.getInstance()
				.addAuthenticationChangeListener(new AuthenticationChangeListener()
				{

					@Override
					public void authenticationStateChanged(AuthenticationChangeEvent e)
					{
						setEnabled(!ApiAuthentication.getInstance().isValid());
					}
				});

		// Sets the starting state directly, independent of whether any change event ever fires.
		setEnabled(!ApiAuthentication.getInstance().isValid());
	}

	@Override
	public void actionPerformedCode(ActionEvent event)
	{
		ApiAuthentication.getInstance().authenticate();
	}

}
