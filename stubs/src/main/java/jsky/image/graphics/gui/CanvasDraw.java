// Stand-in for JSky's jsky.image.graphics.gui.CanvasDraw (JSky is not served by a registry): the
// drawing tool of an image display. It tells its change listeners when its state (such as the
// drawing mode of a subclass) changes.
package jsky.image.graphics.gui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jsky.image.gui.DivaMainImageDisplay;

public class CanvasDraw {
	private final DivaMainImageDisplay imageDisplay;
	private final List<ChangeListener> changeListeners = new ArrayList<ChangeListener>();

	public CanvasDraw(DivaMainImageDisplay imageDisplay) {
		this.imageDisplay = imageDisplay;
	}

	public DivaMainImageDisplay getImageDisplay() {
		return imageDisplay;
	}

	public void addChangeListener(ChangeListener listener) {
		changeListeners.add(listener);
	}

	public void removeChangeListener(ChangeListener listener) {
		changeListeners.remove(listener);
	}

	protected void fireChange() {
		ChangeEvent event = new ChangeEvent(this);
		for (ChangeListener listener : new ArrayList<ChangeListener>(changeListeners)) {
			listener.stateChanged(event);
		}
	}
}
