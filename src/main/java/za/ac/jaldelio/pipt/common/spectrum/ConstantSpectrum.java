/*
 * Spectrum that returns one fixed value for any wavelength, is not grid based and has nothing to
 * free.
 */
package za.ac.jaldelio.pipt.common.spectrum;

/**
 * Spectrum with the same value at all wavelengths.
 */
public class ConstantSpectrum implements Spectrum {
	private final double value;

	public ConstantSpectrum(double value) {
		this.value = value;
	}

	/**
	 * The wavelength is ignored; for example, new ConstantSpectrum(2.5) gives 2.5 everywhere.
	 */
	public double valueAt(double wavelength) {
		return value;
	}

	public String name() {
		return "constant spectrum";
	}

	public String information() {
		return "The constant value " + value + ".";
	}

	public boolean isGridBased() {
		return false;
	}

	public void free() {
	}
}
