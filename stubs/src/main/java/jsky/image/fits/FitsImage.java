// Stand-in for JSky's FITS image (JSky is not served by a registry): reads the first image of a
// FITS file (primary header and data unit) with its header cards and pixel values.
package jsky.image.fits;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import jsky.coords.WorldCoordinateConverter;

public class FitsImage {
	private final Map<String, String> header = new LinkedHashMap<String, String>();
	private final int width;
	private final int height;
	/** The pixel values; row 0 is the first (bottom) row of the FITS image. */
	private final double[][] data;

	public FitsImage(File file) throws IOException {
		DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
		try {
			byte[] block = new byte[2880];
			boolean end = false;
			int blocks = 0;
			while (!end) {
				in.readFully(block);
				for (int i = 0; i < 36 && !end; i++) {
					String card = new String(block, i * 80, 80, "US-ASCII");
					if (blocks == 0 && i == 0 && !card.startsWith("SIMPLE  =")) {
						throw new IOException(file.getName() + " is no FITS file");
					}
					String key = card.substring(0, 8).trim();
					if (key.equals("END")) {
						end = true;
					} else if (card.length() > 9 && card.charAt(8) == '=') {
						header.put(key, value(card.substring(10)));
					}
				}
				blocks++;
			}
			int bitpix = getInt("BITPIX", 0);
			if (getInt("NAXIS", 0) < 2) {
				throw new IOException(file.getName() + " holds no image");
			}
			width = getInt("NAXIS1", 0);
			height = getInt("NAXIS2", 0);
			double bscale = getDouble("BSCALE", 1);
			double bzero = getDouble("BZERO", 0);
			data = new double[height][width];
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					double raw;
					switch (bitpix) {
					case 8: raw = in.readUnsignedByte(); break;
					case 16: raw = in.readShort(); break;
					case 32: raw = in.readInt(); break;
					case 64: raw = in.readLong(); break;
					case -32: raw = in.readFloat(); break;
					case -64: raw = in.readDouble(); break;
					default: throw new IOException("Unsupported BITPIX " + bitpix);
					}
					// Integer pixels equal to the header's BLANK value are scaled like any other
					// here, whereas the FITS standard marks them as undefined.
					data[y][x] = bzero + bscale * raw;
				}
			}
		} finally {
			in.close();
		}
	}

	private static String value(String text) {
		text = text.trim();
		if (text.startsWith("'")) {
			int close = text.indexOf('\'', 1);
			// In this stub a string value ends at the first quote after the opening one, so a
			// doubled quote, which the FITS standard reads as one quote character inside the
			// string, ends the value early.
			return text.substring(1, close < 0 ? text.length() : close).trim();
		}
		int slash = text.indexOf('/');
		return (slash < 0 ? text : text.substring(0, slash)).trim();
	}

	public String getKeyword(String key) {
		return header.get(key);
	}

	private int getInt(String key, int defaultValue) {
		return (int) getDouble(key, defaultValue);
	}

	private double getDouble(String key, double defaultValue) {
		String value = header.get(key);
		return value == null ? defaultValue : Double.parseDouble(value.replace('D', 'E'));
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/** The value of the pixel in the given column and row (row 0 at the bottom). */
	public double getValue(int column, int row) {
		return data[row][column];
	}

	/** The world coordinate converter given by the header, or null if the header has none. */
	public WorldCoordinateConverter getWCS() {
		String ctype1 = header.get("CTYPE1");
		// Any CTYPE1 that starts with RA gets the gnomonic converter here, whatever projection
		// code follows; the FITS standard lets that code name other projections, such as SIN.
		if (ctype1 == null || !ctype1.startsWith("RA") || !header.containsKey("CRVAL1") || !header.containsKey("CRVAL2")) {
			return null;
		}
		double[] cd;
		if (header.containsKey("CD1_1")) {
			cd = new double[] {getDouble("CD1_1", 0), getDouble("CD1_2", 0), getDouble("CD2_1", 0), getDouble("CD2_2", 0)};
		} else if (header.containsKey("CDELT1")) {
			double rotation = Math.toRadians(getDouble("CROTA2", 0));
			double cdelt1 = getDouble("CDELT1", 0);
			double cdelt2 = getDouble("CDELT2", 0);
			cd = new double[] {cdelt1 * Math.cos(rotation), -cdelt2 * Math.sin(rotation), cdelt1 * Math.sin(rotation), cdelt2 * Math.cos(rotation)};
		} else {
			return null;
		}
		return new WorldCoordinateConverter(getDouble("CRVAL1", 0), getDouble("CRVAL2", 0), getDouble("CRPIX1", 0), getDouble("CRPIX2", 0), cd, width, height);
	}
}
