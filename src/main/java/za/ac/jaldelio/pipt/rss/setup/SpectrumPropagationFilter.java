package za.ac.jaldelio.pipt.rss.setup;

import za.ac.jaldelio.pipt.common.spectrum.ProductSpectrum;
import za.ac.jaldelio.pipt.common.spectrum.SourceExtent;
import za.ac.jaldelio.pipt.common.spectrum.Spectrum;
import za.ac.jaldelio.pipt.common.spectrum.SpectrumGenerationData;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;

/**
 * What light passes on its way to the RSS detector: the atmosphere and the RSS throughput (which
 * depends on the source extent through the slit loss, and for Fabry-Perot on the wavelength).
 */
public class SpectrumPropagationFilter implements Spectrum {
	private final Spectrum spectrum;

	public SpectrumPropagationFilter(Rss rss, SpectrumGenerationData spectrumGenerationData, SourceExtent sourceExtent, Double wavelength) {
		spectrum = new ProductSpectrum(spectrumGenerationData.getFilter(),
				RssThroughput.getThroughputFilter(rss, spectrumGenerationData.getTelescopeProperties(), sourceExtent, wavelength));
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
