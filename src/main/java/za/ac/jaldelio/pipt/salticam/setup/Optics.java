package za.ac.jaldelio.pipt.salticam.setup;

import za.ac.jaldelio.pipt.common.spectrum.Spectrum;

/**
 * Throughput of the telescope optics (primary mirror and spherical aberration corrector) and of
 * Salticam's optics, taken as 0.6 between 3200 and 10000 Angstrom and none outside.
 */
public class Optics implements Spectrum {
	public static final double THROUGHPUT = 0.6;

	public double valueAt(double wavelength) {
		return wavelength >= 3200 && wavelength <= 10000 ? THROUGHPUT : 0;
	}

	public String name() {
		return "Salticam optics";
	}

	public String information() {
		return "Telescope and Salticam optics.";
	}

	public boolean isGridBased() {
		return false;
	}

	public void free() {
	}
}
