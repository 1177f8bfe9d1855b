package za.ac.jaldelio.pipt.bvit.setup;

import za.ac.jaldelio.pipt.common.spectrum.Spectrum;

/**
 * Transmission of a BVIT filter: "Open", or one of the Johnson filters U, B, V and R, each taken as
 * a band of its central wavelength and width (FWHM) with a transmission of 0.9, falling off as a
 * Gaussian beyond the band.
 */
public class BvitFilter implements Spectrum {
	private static final double PEAK_TRANSMISSION = 0.9;

	private final String filter;
	private final double center;
	private final double width;

	public BvitFilter(String filter) {
		this.filter = filter;
		if ("Open".equals(filter)) {
			center = 0;
			width = 0;
		} else if ("U".equals(filter)) {
			center = 3650;
			width = 700;
		} else if ("B".equals(filter)) {
			center = 4450;
			width = 940;
		} else if ("V".equals(filter)) {
			center = 5510;
			width = 880;
		} else if ("R".equals(filter)) {
			center = 6580;
			width = 1380;
		} else {
			throw new IllegalArgumentException("Unknown BVIT filter: " + filter);
		}
	}

	public double valueAt(double wavelength) {
		if (width == 0) {
			return 1;
		}
		double distance = Math.abs(wavelength - center) - width / 2;
		if (distance <= 0) {
			return PEAK_TRANSMISSION;
		}
		double sigma = width / 10;
		return PEAK_TRANSMISSION * Math.exp(-0.5 * distance * distance / (sigma * sigma));
	}

	public String name() {
		return "BVIT filter " + filter;
	}

	public String information() {
		return width == 0 ? "No filter." : "Filter " + filter + " (" + center + " \u00c5, FWHM " + width + " \u00c5).";
	}

	public boolean isGridBased() {
		return false;
	}

	public void free() {
	}
}
