package za.ac.jaldelio.pipt.common;

import za.ac.jaldelio.pipt.common.spectrum.Spectrum;

/**
 * Reflectivity of the fold mirror in front of Salticam, taken as 0.9 between 3200 and 9500 Angstrom and
 * none outside.
 */
public class FoldMirror implements Spectrum {
	public static final double REFLECTIVITY = 0.9;

	public double valueAt(double wavelength) {
		return wavelength >= 3200 && wavelength <= 9500 ? REFLECTIVITY : 0;
	}

	public String name() {
		return "fold mirror";
	}

	public String information() {
		return "Fold mirror reflectivity.";
	}

	public boolean isGridBased() {
		return false;
	}

	public void free() {
	}
}
