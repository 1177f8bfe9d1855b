// Stand-in for JSky's jsky.image.gui.ImageDisplayControlFrame (JSky is not served by a registry): a
// window with a tool bar and an image display. Like JSky's frame it registers a window listener that
// disposes the window when it is closed.
package jsky.image.gui;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

public class ImageDisplayControlFrame extends JFrame {
	protected ImageDisplayToolBar toolBar = new ImageDisplayToolBar();
	private final ImageDisplayControl imageDisplayControl = new ImageDisplayControl();

	public ImageDisplayControlFrame() {
		super("Image Display");
		getContentPane().add(toolBar, BorderLayout.NORTH);
		getContentPane().add(imageDisplayControl, BorderLayout.CENTER);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent event) {
				dispose();
			}
		});
	}

	public ImageDisplayControl getImageDisplayControl() {
		return imageDisplayControl;
	}
}
