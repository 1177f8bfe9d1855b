package za.ac.jaldelio.pipt.rss.setup;

import za.ac.jaldelio.pipt.common.spectrum.Spectrum;

/**
 * Throughput of the telescope optics (primary mirror and spherical aberration corrector) and of the
 * RSS collimator and camera, taken as 0.5 between 3200 and 9500 Angstrom and none outside.
 */
public class Optics implements Spectrum {
	public static final double THROUGHPUT = 0.5;

	public double valueAt(double wavelength) {
		return wavelength >= 3200 && wavelength <= 9500 ? THROUGHPUT : 0;
	}

	public String name() {
		return "RSS optics";
	}

	public String information() {
		return "Telescope and RSS optics.";
	}

	public boolean isGridBased() {
		return false;
	}

	public void free() {
	}
}
