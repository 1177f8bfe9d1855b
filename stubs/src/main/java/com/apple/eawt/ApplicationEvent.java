// Stand-in for com.apple.eawt.ApplicationEvent (macOS-only API, see Application).
package com.apple.eawt;

import java.util.EventObject;

public class ApplicationEvent extends EventObject {
	private final String filename;
	private boolean handled;

	public ApplicationEvent(Object source, String filename) {
		super(source);
		this.filename = filename;
	}

	/** The file to open or print, or null. */
	public String getFilename() {
		return filename;
	}

	public boolean isHandled() {
		return handled;
	}

	public void setHandled(boolean handled) {
		this.handled = handled;
	}
}
