package za.ac.jaldelio.pipt.salticam.setup;

import za.ac.jaldelio.pipt.common.spectrum.ProductSpectrum;
import za.ac.jaldelio.pipt.common.spectrum.Spectrum;
import za.ac.jaldelio.pipt.common.spectrum.SpectrumGenerationData;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.Salticam;

/**
 * What light passes on its way to the Salticam detector for one entry of the filter array: the
 * atmosphere and the instrument throughput.
 */
public class SpectrumPropagationFilter implements Spectrum {
	private final Spectrum spectrum;

	public SpectrumPropagationFilter(Salticam salticam, SpectrumGenerationData spectrumGenerationData, int filterArrayIndex) {
		spectrum = new ProductSpectrum(spectrumGenerationData.getFilter(),
				SalticamThroughput.getThroughputFilter(salticam, filterArrayIndex));
	}

	public double valueAt(double wavelength) {
		return spectrum.valueAt(wavelength);
	}

	public String name() {
		return "spectrum propagation filter";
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
