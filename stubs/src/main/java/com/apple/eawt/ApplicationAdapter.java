// Stand-in for com.apple.eawt.ApplicationAdapter (macOS-only API, see Application): a listener
// that ignores every event.
package com.apple.eawt;

public class ApplicationAdapter implements ApplicationListener {
	public void handleAbout(ApplicationEvent event) {
	}

	public void handleOpenApplication(ApplicationEvent event) {
	}

	public void handleOpenFile(ApplicationEvent event) {
	}

	public void handlePreferences(ApplicationEvent event) {
	}

	public void handlePrintFile(ApplicationEvent event) {
	}

	public void handleQuit(ApplicationEvent event) {
	}

	public void handleReOpenApplication(ApplicationEvent event) {
	}
}
