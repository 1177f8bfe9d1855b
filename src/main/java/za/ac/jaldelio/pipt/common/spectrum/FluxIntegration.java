package za.ac.jaldelio.pipt.common.spectrum;

import za.ac.jaldelio.pipt.common.SpectrumGrid;

/**
 * Turns a flux spectrum reaching the telescope into detected photons.
 */
public class FluxIntegration {
	/** Planck constant times speed of light, in erg Angstrom. */
	public static final double HC = 6.62607015e-27 * 2.99792458e18;

	/** Mean effective collecting area of the telescope's pupil during a track, in cm^2. */
	public static final double TELESCOPE_AREA = 4.6e5;

	/**
	 * Converts the grid values from an energy flux density (erg / s / cm^2 / Angstrom) into a
	 * photon rate per Angstrom collected by the telescope (photons / s / Angstrom).
	 */
	public static void quantize(GenericSpectrum spectrum) {
		SpectrumGrid grid = spectrum.getGrid();
		for (int i = 0; i < grid.n(); i++) {
			grid.y[i] *= TELESCOPE_AREA * grid.x(i) / HC;
		}
	}

	/**
	 * The integral of the spectrum over its grid (trapezoidal rule); for a quantized spectrum the
	 * photon rate in photons / s.
	 */
	public static double integrate(GenericSpectrum spectrum) {
		SpectrumGrid grid = spectrum.getGrid();
		double sum = 0;
		for (int i = 1; i < grid.n(); i++) {
			sum += 0.5 * (grid.y[i] + grid.y[i - 1]) * (grid.x(i) - grid.x(i - 1));
		}
		return sum;
	}
}
