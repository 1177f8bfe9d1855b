// Stand-in for JSky's jsky.image.gui.ImageDisplayControl (JSky is not served by a registry): a panel
// holding an image display in a scroll pane.
package jsky.image.gui;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ImageDisplayControl extends JPanel {
	private final DivaMainImageDisplay imageDisplay = new DivaMainImageDisplay();

	public ImageDisplayControl() {
		super(new BorderLayout());
		add(new JScrollPane(imageDisplay), BorderLayout.CENTER);
	}

	public DivaMainImageDisplay getImageDisplay() {
		return imageDisplay;
	}
}
