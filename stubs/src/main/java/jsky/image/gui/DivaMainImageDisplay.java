// Stand-in for JSky's jsky.image.gui.DivaMainImageDisplay (JSky is not served by a registry): a
// plain display that shows a FITS image (or a blank frame around given world coordinates) and the
// figures of its foreground layer. Display coordinates are image pixels, with the top row of the
// image at y = 0. Its drawing tool is kept in the private field _canvasDraw, which programs may
// replace.
package jsky.image.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.swing.JComponent;

import diva.canvas.GraphicsPane;
import jsky.coords.WorldCoordinateConverter;
import jsky.image.fits.FitsImage;
import jsky.image.graphics.DivaImageGraphics;
import jsky.image.graphics.gui.CanvasDraw;

public class DivaMainImageDisplay extends JComponent {
	private static final int BLANK_SIZE = 600;

	private CanvasDraw _canvasDraw = new CanvasDraw(this);
	private final DivaImageGraphics canvasGraphics = new DivaImageGraphics(new GraphicsPane(this));
	private String filename;
	private FitsImage fitsImage;
	private BufferedImage image;
	private int imageWidth = BLANK_SIZE;
	private int imageHeight = BLANK_SIZE;
	private WorldCoordinateConverter wcs;
	private boolean imageHasWCS;
	private double lowCut;
	private double highCut;

	public DivaMainImageDisplay() {
		setBackground(Color.darkGray);
		setOpaque(true);
	}

	public CanvasDraw getCanvasDraw() {
		return _canvasDraw;
	}

	public DivaImageGraphics getCanvasGraphics() {
		return canvasGraphics;
	}

	/** Loads an image file (FITS, or any format that ImageIO reads, which then has no world coordinates). */
	public void setFilename(String filename) {
		clear();
		this.filename = filename;
		try {
			fitsImage = new FitsImage(new File(filename));
			imageWidth = fitsImage.getWidth();
			imageHeight = fitsImage.getHeight();
			WorldCoordinateConverter imageWCS = fitsImage.getWCS();
			if (imageWCS != null) {
				wcs = imageWCS;
				imageHasWCS = true;
			}
			autoSetCutLevels();
		} catch (Exception e) {
			fitsImage = null;
			try {
				image = ImageIO.read(new File(filename));
			} catch (Exception ignored) {
				image = null;
			}
			if (image != null) {
				imageWidth = image.getWidth();
				imageHeight = image.getHeight();
			}
		}
		revalidate();
		repaint();
	}

	public String getFilename() {
		return filename;
	}

	public FitsImage getFitsImage() {
		return fitsImage;
	}

	/** Whether the shown image has world coordinates. */
	public boolean isWCS() {
		return imageHasWCS;
	}

	/** The world coordinates of the shown frame (the last image or blank frame that had them), or null. */
	public WorldCoordinateConverter getWCS() {
		return wcs;
	}

	/** Shows an empty frame of 1 arcsec pixels centred on the given position (degrees). */
	public void blankImage(double ra, double dec) {
		clear();
		imageWidth = BLANK_SIZE;
		imageHeight = BLANK_SIZE;
		double[] cd = {-1 / 3600.0, 0, 0, 1 / 3600.0};
		wcs = new WorldCoordinateConverter(ra, dec, 0.5 * (BLANK_SIZE + 1), 0.5 * (BLANK_SIZE + 1), cd, BLANK_SIZE, BLANK_SIZE);
		imageHasWCS = true;
		revalidate();
		repaint();
	}

	/** Removes the image. */
	public void clear() {
		filename = null;
		fitsImage = null;
		image = null;
		imageHasWCS = false;
		repaint();
	}

	/** Converts display coordinates to world coordinates (degrees), or returns null without world coordinates. */
	public Point2D.Double displayToWorld(Point2D point) {
		if (wcs == null) {
			return null;
		}
		return wcs.pixelToWorld(point.getX() + 0.5, imageHeight - point.getY() + 0.5);
	}

	/** Converts world coordinates (degrees) to display coordinates, or returns null without world coordinates. */
	public Point2D.Double worldToDisplay(double ra, double dec) {
		if (wcs == null) {
			return null;
		}
		Point2D.Double pixel = wcs.worldToPixel(ra, dec);
		return new Point2D.Double(pixel.x - 0.5, imageHeight - pixel.y + 0.5);
	}

	/** The FITS pixel value at a display position, or NaN outside the FITS image. */
	public double getPixelValue(Point2D point) {
		int column = (int) Math.floor(point.getX());
		int row = imageHeight - 1 - (int) Math.floor(point.getY());
		if (fitsImage == null || column < 0 || row < 0 || column >= imageWidth || row >= imageHeight) {
			return Double.NaN;
		}
		return fitsImage.getValue(column, row);
	}

	public double getLowCut() {
		return lowCut;
	}

	public double getHighCut() {
		return highCut;
	}

	/** Sets the pixel values shown as black and as white. */
	public void setCutLevels(double low, double high) {
		lowCut = low;
		highCut = high;
		image = null;
		repaint();
	}

	private void autoSetCutLevels() {
		double[] values = new double[imageWidth * imageHeight];
		int n = 0;
		for (int row = 0; row < imageHeight; row++) {
			for (int column = 0; column < imageWidth; column++) {
				double value = fitsImage.getValue(column, row);
				if (!Double.isNaN(value)) {
					values[n++] = value;
				}
			}
		}
		if (n == 0) {
			setCutLevels(0, 1);
			return;
		}
		Arrays.sort(values, 0, n);
		setCutLevels(values[(int) (0.005 * (n - 1))], values[(int) (0.995 * (n - 1))]);
	}

	private BufferedImage fitsAsImage() {
		BufferedImage result = new BufferedImage(imageWidth, imageHeight, BufferedImage.TYPE_BYTE_GRAY);
		double range = highCut > lowCut ? highCut - lowCut : 1;
		for (int row = 0; row < imageHeight; row++) {
			for (int column = 0; column < imageWidth; column++) {
				double value = fitsImage.getValue(column, row);
				int grey = Double.isNaN(value) ? 0 : (int) Math.max(0, Math.min(255, 255 * (value - lowCut) / range));
				result.getRaster().setSample(column, imageHeight - 1 - row, 0, grey);
			}
		}
		return result;
	}

	@Override
	public Dimension getPreferredSize() {
		return new Dimension(imageWidth, imageHeight);
	}

	@Override
	protected void paintComponent(Graphics graphics) {
		Graphics2D g = (Graphics2D) graphics.create();
		g.setColor(getBackground());
		g.fillRect(0, 0, getWidth(), getHeight());
		if (fitsImage != null && image == null) {
			image = fitsAsImage();
		}
		if (image != null) {
			g.drawImage(image, 0, 0, null);
		} else if (wcs != null) {
			g.setColor(Color.black);
			g.fillRect(0, 0, imageWidth, imageHeight);
		}
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		canvasGraphics.getGraphicsPane().getForegroundLayer().paint(g);
		g.dispose();
	}
}
