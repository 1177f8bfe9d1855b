package za.ac.jaldelio.pipt.salticam.setup;

import java.util.HashMap;
import java.util.Map;

import za.ac.jaldelio.pipt.common.spectrum.Spectrum;
import za.ac.jaldelio.shared.datamodel.xml.generated.SalticamFilterName;

/**
 * Transmission of a Salticam filter, taken as a band of the filter's central wavelength and width
 * (FWHM, in Angstrom) with a transmission of 0.9, falling off as a Gaussian beyond the band. The
 * clear filter and filters of unknown band (the SRE filters, a PI's own filter) transmit 0.9 at all
 * wavelengths.
 */
public class SalticamFilter implements Spectrum {
	private static final double PEAK_TRANSMISSION = 0.9;
	private static final Map<String, double[]> BANDS = new HashMap<String, double[]>();
	static {
		BANDS.put("Johnson U", new double[] { 3650, 700 });
		BANDS.put("Johnson B", new double[] { 4450, 940 });
		BANDS.put("Johnson V", new double[] { 5510, 880 });
		BANDS.put("Cousins R", new double[] { 6470, 1500 });
		BANDS.put("Cousins I", new double[] { 8060, 1490 });
		BANDS.put("380nm 40nm FWHM", new double[] { 3800, 400 });
		BANDS.put("SDSS u'", new double[] { 3540, 570 });
		BANDS.put("SDSS g'", new double[] { 4750, 1380 });
		BANDS.put("SDSS r'", new double[] { 6220, 1380 });
		BANDS.put("SDSS i'", new double[] { 7630, 1530 });
		BANDS.put("SDSS z'", new double[] { 9050, 1400 });
		BANDS.put("H-alpha", new double[] { 6563, 50 });
		BANDS.put("H-beta narrow", new double[] { 4861, 30 });
		BANDS.put("H-beta wide", new double[] { 4861, 150 });
		BANDS.put("Stroemgren u", new double[] { 3500, 300 });
		BANDS.put("Stroemgren v", new double[] { 4110, 190 });
		BANDS.put("Stroemgren b", new double[] { 4670, 180 });
		BANDS.put("Stroemgren y", new double[] { 5470, 230 });
	}

	private final SalticamFilterName filter;
	private final double[] band;

	public SalticamFilter(SalticamFilterName filter) {
		this.filter = filter;
		this.band = filter != null ? BANDS.get(filter.value()) : null;
	}

	public double valueAt(double wavelength) {
		if (band == null) {
			return PEAK_TRANSMISSION;
		}
		double distance = Math.abs(wavelength - band[0]) - band[1] / 2;
		if (distance <= 0) {
			return PEAK_TRANSMISSION;
		}
		double sigma = band[1] / 10;
		return PEAK_TRANSMISSION * Math.exp(-0.5 * distance * distance / (sigma * sigma));
	}

	public String name() {
		return "Salticam filter " + (filter != null ? filter.value() : "");
	}

	public String information() {
		return band == null ? name() : name() + " (" + band[0] + " \u00c5, FWHM " + band[1] + " \u00c5)";
	}

	public boolean isGridBased() {
		return false;
	}

	public void free() {
	}
}
