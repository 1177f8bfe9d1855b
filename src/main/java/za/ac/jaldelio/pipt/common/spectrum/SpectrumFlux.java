package za.ac.jaldelio.pipt.common.spectrum;

/**
 * A flux whose shape is that of a spectrum (such as a template), before it is normalized.
 */
public class SpectrumFlux implements Spectrum {
	private final Spectrum spectrum;

	public SpectrumFlux(Spectrum spectrum) {
		this.spectrum = spectrum;
	}

	public Spectrum getSpectrum() {
		return spectrum;
	}

	public double valueAt(double wavelength) {
		return spectrum.valueAt(wavelength);
	}

	public String name() {
		return spectrum.name();
	}

	public String information() {
		return spectrum.information();
	}

	public boolean isGridBased() {
		return spectrum.isGridBased();
	}

	public void free() {
		spectrum.free();
	}
}
