package za.ac.jaldelio.pipt.common;

import za.ac.jaldelio.pipt.common.spectrum.Spectrum;

/**
 * Transmission of an RSS filter, worked out from its name: "pc0NNNN" is a long-pass filter with its
 * cut-on (50 % of the peak) at NNNN Angstrom, "pi0NNNN" an interference filter centred on NNNN Angstrom
 * with a width (FWHM) of 1.5 % of that wavelength, "pc00000" the clear filter. Filters transmit 0.9 in
 * their band; an empty filter slot transmits everything.
 */
public class RssFilter implements Spectrum {
	private static final double PEAK_TRANSMISSION = 0.9;
	/** Width (in Angstrom) over which a long-pass filter rises from 27 % to 73 % of its peak. */
	private static final double CUT_ON_WIDTH = 30;
	private static final double RELATIVE_BANDWIDTH = 0.015;

	private final String filterId;
	private final char type;
	private final double wavelength;

	/**
	 * @param filterId the filter's name, such as "pc03200" or "pi06530"
	 */
	public RssFilter(String filterId) {
		this.filterId = filterId;
		String id = filterId.toLowerCase();
		if (id.matches("p[ci]\\d{5}")) {
			type = id.charAt(1);
			wavelength = Integer.parseInt(id.substring(2));
		} else if (id.equals("empty")) {
			type = 'e';
			wavelength = 0;
		} else {
			throw new IllegalArgumentException("Unknown RSS filter: " + filterId);
		}
	}

	public double valueAt(double lambda) {
		if (type == 'e') {
			return 1;
		}
		if (type == 'c') {
			if (wavelength == 0) {
				return PEAK_TRANSMISSION;
			}
			return PEAK_TRANSMISSION / (1 + Math.exp(-(lambda - wavelength) / CUT_ON_WIDTH));
		}
		double sigma = RELATIVE_BANDWIDTH * wavelength / 2.3548;
		double d = lambda - wavelength;
		return PEAK_TRANSMISSION * Math.exp(-0.5 * d * d / (sigma * sigma));
	}

	public String name() {
		return "RSS filter " + filterId;
	}

	public String information() {
		return name();
	}

	public boolean isGridBased() {
		return false;
	}

	public void free() {
	}
}
