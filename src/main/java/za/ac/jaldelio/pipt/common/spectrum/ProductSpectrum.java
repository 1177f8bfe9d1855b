/*
 * Multiplies any number of spectra wavelength by wavelength, keeping the factors as given and
 * passing naming, grid status and freeing on to them.
 */
package za.ac.jaldelio.pipt.common.spectrum;

/**
 * The product of spectra, such as a flux times the throughputs it passes.
 */
public class ProductSpectrum implements Spectrum {
	private final Spectrum[] factors;

	public ProductSpectrum(Spectrum... factors) {
		this.factors = factors;
	}

	public double valueAt(double wavelength) {
		// Starting at 1 makes a product with no factors equal 1 at every wavelength.
		double value = 1;
		for (Spectrum factor : factors) {
			value *= factor.valueAt(wavelength);
		}
		return value;
	}

	public String name() {
		return "product spectrum";
	}

	public String information() {
		StringBuilder information = new StringBuilder("Product of:");
		for (Spectrum factor : factors) {
			information.append("<br>").append(factor.name());
		}
		return information.toString();
	}

	public boolean isGridBased() {
		for (Spectrum factor : factors) {
			// One grid-based factor is enough to make the whole product grid-based.
			if (factor.isGridBased()) {
				return true;
			}
		}
		return false;
	}

	public void free() {
		for (Spectrum factor : factors) {
			factor.free();
		}
	}
}
