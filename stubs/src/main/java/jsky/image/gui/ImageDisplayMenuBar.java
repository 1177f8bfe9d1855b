// Stand-in for JSky's jsky.image.gui.ImageDisplayMenuBar (JSky is not served by a registry): keeps
// track of the image display that the shared image tools act on.
package jsky.image.gui;

public class ImageDisplayMenuBar {
	private static DivaMainImageDisplay currentImageDisplay;

	public static void setCurrentImageDisplay(DivaMainImageDisplay imageDisplay) {
		currentImageDisplay = imageDisplay;
	}

	public static DivaMainImageDisplay getCurrentImageDisplay() {
		return currentImageDisplay;
	}
}
