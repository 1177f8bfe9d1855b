// Stand-in for JSky's world coordinate converter (JSky is not served by a registry): converts
// between FITS image pixels and right ascension / declination (degrees) with the gnomonic (TAN)
// projection of a FITS header (CRVAL, CRPIX and CD or CDELT/CROTA2).
package jsky.coords;

import java.awt.geom.Point2D;

public class WorldCoordinateConverter {
	private final double ra0;
	private final double dec0;
	private final double crpix1;
	private final double crpix2;
	private final double[] cd;
	private final double centerX;
	private final double centerY;

	/**
	 * @param cd the matrix CD1_1, CD1_2, CD2_1, CD2_2 (degrees per pixel)
	 * @param width image width (pixels)
	 * @param height image height (pixels)
	 */
	public WorldCoordinateConverter(double ra0, double dec0, double crpix1, double crpix2, double[] cd, int width, int height) {
		this.ra0 = ra0;
		this.dec0 = dec0;
		this.crpix1 = crpix1;
		this.crpix2 = crpix2;
		this.cd = cd.clone();
		this.centerX = 0.5 * (width + 1);
		this.centerY = 0.5 * (height + 1);
	}

	/** The world coordinates (x = RA, y = Dec, degrees) of the image centre. */
	public Point2D.Double getWCSCenter() {
		return pixelToWorld(centerX, centerY);
	}

	/** The world coordinates (degrees) of a FITS pixel position (1 is the centre of the first pixel). */
	public Point2D.Double pixelToWorld(double x, double y) {
		double dx = x - crpix1;
		double dy = y - crpix2;
		double xi = Math.toRadians(cd[0] * dx + cd[1] * dy);
		double eta = Math.toRadians(cd[2] * dx + cd[3] * dy);
		double d0 = Math.toRadians(dec0);
		double denominator = Math.cos(d0) - eta * Math.sin(d0);
		double ra = ra0 + Math.toDegrees(Math.atan2(xi, denominator));
		double dec = Math.toDegrees(Math.atan2(eta * Math.cos(d0) + Math.sin(d0), Math.hypot(xi, denominator)));
		return new Point2D.Double((ra + 360) % 360, dec);
	}

	/** The FITS pixel position of world coordinates (degrees). */
	public Point2D.Double worldToPixel(double ra, double dec) {
		double d0 = Math.toRadians(dec0);
		double d = Math.toRadians(dec);
		double da = Math.toRadians(ra - ra0);
		double cosc = Math.sin(d0) * Math.sin(d) + Math.cos(d0) * Math.cos(d) * Math.cos(da);
		double xi = Math.toDegrees(Math.cos(d) * Math.sin(da) / cosc);
		double eta = Math.toDegrees((Math.cos(d0) * Math.sin(d) - Math.sin(d0) * Math.cos(d) * Math.cos(da)) / cosc);
		double determinant = cd[0] * cd[3] - cd[1] * cd[2];
		double dx = (cd[3] * xi - cd[1] * eta) / determinant;
		double dy = (-cd[2] * xi + cd[0] * eta) / determinant;
		return new Point2D.Double(crpix1 + dx, crpix2 + dy);
	}
}
