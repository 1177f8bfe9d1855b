package za.ac.jaldelio.pipt.common;

import za.ac.jaldelio.pipt.common.spectrum.Spectrum;

/**
 * First-order efficiency of a volume phase holographic (VPH) grating in the coupled-wave model (for an
 * unslanted grating and s-polarised light): at the Bragg wavelength it is sin^2(nu), away from it it
 * falls off with the detuning xi, and it is scaled by the grating's transmission.
 */
public class VPH implements Spectrum {
	/** Refractive index of the grating layer. */
	private static final double N = 1.5;

	private final double nu_g;
	private final double d;
	private final double dn;
	private final double t_g;
	private final double alpha;

	/**
	 * @param nu_g grating frequency [lines/mm]
	 * @param d thickness of the grating layer [Angstrom]
	 * @param dn index modulation
	 * @param t_g transmission (0 to 1)
	 * @param alpha grating angle (angle of incidence) [degrees]
	 */
	public VPH(double nu_g, double d, double dn, double t_g, double alpha) {
		this.nu_g = nu_g;
		this.d = d;
		this.dn = dn;
		this.t_g = t_g;
		this.alpha = alpha;
	}

	public double valueAt(double lambda) {
		double frequency = nu_g * 1E-7; // lines per Angstrom
		double sinAlpha = Math.sin(Math.toRadians(alpha));
		double braggWavelength = 2 * sinAlpha / frequency;
		double cosTheta = Math.sqrt(1 - (sinAlpha / N) * (sinAlpha / N)); // inside the layer
		double nu = Math.PI * dn * d / (lambda * cosTheta);
		double K = 2 * Math.PI * frequency;
		double xi = (lambda - braggWavelength) * K * K * d / (8 * Math.PI * N * cosTheta);
		double s = Math.sqrt(nu * nu + xi * xi);
		double sin = Math.sin(s);
		return t_g * sin * sin / (1 + (xi * xi) / (nu * nu));
	}

	public String name() {
		return "VPH grating";
	}

	public String information() {
		return String.format("VPH grating, %.2f lines/mm at %.2f degrees", nu_g, alpha);
	}

	public boolean isGridBased() {
		return false;
	}

	public void free() {
	}
}
