/*
 * Reads an image file and shows it in its own scrollable window, which is disposed when closed.
 */
package za.ac.jaldelio.pipt.common.gui;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * Shows an image file in a window of its own.
 */
public class ImageView {
	public static void displayImage(File file) throws IOException {
		BufferedImage image = ImageIO.read(file);
		// ImageIO.read returns null when no installed reader handles the file, so that case
		// becomes an IOException instead of an empty window.
		if (image == null) {
			throw new IOException("Not a readable image: " + file);
		}
		JFrame frame = new JFrame(file.getName());
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.getContentPane().add(new FastScrollPane(new JLabel(new ImageIcon(image))));
		frame.pack();
		frame.setVisible(true);
	}
}
