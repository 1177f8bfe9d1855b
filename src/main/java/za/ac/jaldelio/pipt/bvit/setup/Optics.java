package za.ac.jaldelio.pipt.bvit.setup;

import za.ac.jaldelio.pipt.common.spectrum.Spectrum;

/**
 * Throughput of the telescope and BVIT optics: the primary mirror, the spherical aberration
 * corrector and the instrument's relay optics, taken as a transmission of 0.5 between 3200 and
 * 9500 Angstrom and none outside.
 */
public class Optics implements Spectrum {
	public static final double THROUGHPUT = 0.5;
	public static final double MINIMUM_WAVELENGTH = 3200;
	public static final double MAXIMUM_WAVELENGTH = 9500;

	public double valueAt(double wavelength) {
		return wavelength >= MINIMUM_WAVELENGTH && wavelength <= MAXIMUM_WAVELENGTH ? THROUGHPUT : 0;
	}

	public String name() {
		return "BVIT optics";
	}

	public String information() {
		return "Telescope and BVIT optics.";
	}

	public boolean isGridBased() {
		return false;
	}

	public void free() {
	}
}
