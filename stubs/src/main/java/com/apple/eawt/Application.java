// Stand-in for com.apple.eawt.Application, the macOS-only application menu API of Apple's JDKs,
// which current JDKs don't have. The program only uses it on macOS; elsewhere it is never called.
package com.apple.eawt;

import java.util.ArrayList;
import java.util.List;

public class Application {
	private static Application application;

	private final List<ApplicationListener> listeners = new ArrayList<ApplicationListener>();
	private boolean aboutMenuEnabled;
	private boolean preferencesMenuEnabled;
	private boolean aboutMenuItem;
	private boolean preferencesMenuItem;

	public Application() {
	}

	public static synchronized Application getApplication() {
		if (application == null) {
			application = new Application();
		}
		return application;
	}

	public void addApplicationListener(ApplicationListener listener) {
		listeners.add(listener);
	}

	public void addAboutMenuItem() {
		aboutMenuItem = true;
	}

	public void addPreferencesMenuItem() {
		preferencesMenuItem = true;
	}

	public void setEnabledAboutMenu(boolean enabled) {
		aboutMenuEnabled = enabled;
	}

	public void setEnabledPreferencesMenu(boolean enabled) {
		preferencesMenuEnabled = enabled;
	}

	public boolean getEnabledAboutMenu() {
		return aboutMenuItem && aboutMenuEnabled;
	}

	public boolean getEnabledPreferencesMenu() {
		return preferencesMenuItem && preferencesMenuEnabled;
	}
}
