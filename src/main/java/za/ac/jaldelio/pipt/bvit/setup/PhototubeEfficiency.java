package za.ac.jaldelio.pipt.bvit.setup;

import za.ac.jaldelio.pipt.common.spectrum.Spectrum;

/**
 * Quantum efficiency of BVIT's photon-counting phototube (an S20 photocathode): 0.15 between 3000
 * and 7500 Angstrom, falling linearly to zero at 9000 Angstrom.
 */
public class PhototubeEfficiency implements Spectrum {
	public static final double PEAK_EFFICIENCY = 0.15;

	public double valueAt(double wavelength) {
		if (wavelength < 3000 || wavelength >= 9000) {
			return 0;
		}
		if (wavelength <= 7500) {
			return PEAK_EFFICIENCY;
		}
		return PEAK_EFFICIENCY * (9000 - wavelength) / 1500;
	}

	public String name() {
		return "phototube efficiency";
	}

	public String information() {
		return "Quantum efficiency of the BVIT phototube.";
	}

	public boolean isGridBased() {
		return false;
	}

	public void free() {
	}
}
