package za.ac.jaldelio.pipt.rss.setup;

import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.RssDetector;

/**
 * Signal-to-noise ratio of an RSS image, per (binned) pixel or per spatial resolution element (a
 * disc twice the seeing FWHM across), for target and sky count rates given per bin.
 */
public class RssImagingSNR {
	/** RSS plate scale on the detector, in pixels per arcsec. */
	private static final double PIXELS_PER_ARCSEC = 7.867;

	private final double NTargetDot;
	private final double NSkyDot;
	private final double fwhm;
	private final boolean diffuseTargetFlux;
	private final SNRModes snrModes;
	private final long xbin;
	private final long ybin;
	private final double noise;
	private final long numberOfReadouts;

	/**
	 * @param NTargetDot target count rate per bin [1/s]
	 * @param NSkyDot sky count rate per bin [1/s]
	 * @param rss the RSS setup
	 * @param fwhm seeing FWHM [arcsec]
	 * @param diffuseTargetFlux whether the target is diffuse
	 * @param snrModes whether the SNR is per bin or per resolution element
	 */
	public RssImagingSNR(double NTargetDot, double NSkyDot, Rss rss, double fwhm, boolean diffuseTargetFlux, SNRModes snrModes) {
		this.NTargetDot = NTargetDot;
		this.NSkyDot = NSkyDot;
		this.fwhm = fwhm;
		this.diffuseTargetFlux = diffuseTargetFlux;
		this.snrModes = snrModes;
		RssDetector detector = rss.getRssDetector();
		xbin = detector.getPreBinCols();
		ybin = detector.getPreBinRows();
		noise = Detector.noise(detector);
		numberOfReadouts = Detector.numberOfReadoutsForSNR(rss);
	}

	/** The SNR reached with the given exposure time [s] of each readout. */
	public double getSNR(double exposureTime) {
		double NTarget = NTargetDot * getTargetBinOrResElementFactor() * exposureTime;
		double NSky = NSkyDot * getNoiseBinOrResElementFactor() * exposureTime;
		double k = noise * noise * getNoiseBinOrResElementFactor();
		double sigma = Math.sqrt(NTarget + NSky + k);
		return sigma > 0 ? NTarget / sigma * Math.sqrt(numberOfReadouts) : 0;
	}

	public SNRModes getSNRModes() {
		return snrModes;
	}

	/** The spatial resolution element (diameter) [arcsec]: twice the FWHM. */
	public double getSpatialResolutionElement() {
		return 2 * fwhm;
	}

	/** Area of a binned pixel [arcsec^2]. */
	private double binArea() {
		return xbin * ybin / (PIXELS_PER_ARCSEC * PIXELS_PER_ARCSEC);
	}

	/** Number of bins within a disc of the given diameter [arcsec]. */
	private double binsInDisc(double diameter) {
		return Math.PI * diameter * diameter / 4 / binArea();
	}

	/**
	 * The number of bins whose target counts add up: 1 per bin; per resolution element, the bins
	 * within the FWHM for a point source and the whole element for a diffuse source.
	 */
	public double getTargetBinOrResElementFactor() {
		if (snrModes.getSpatialMode() == SNRMode.PER_RESOLUTION_ELEMENT) {
			return diffuseTargetFlux ? binsInDisc(getSpatialResolutionElement()) : binsInDisc(fwhm);
		}
		return 1.0;
	}

	/** The number of bins whose sky counts and read noise add up: 1 per bin, else the whole element. */
	public double getNoiseBinOrResElementFactor() {
		if (snrModes.getSpatialMode() == SNRMode.PER_RESOLUTION_ELEMENT) {
			return binsInDisc(getSpatialResolutionElement());
		}
		return 1.0;
	}

	public String snrLabelText() {
		String perBinOrResElement = snrModes.getSpatialMode() == SNRMode.PER_RESOLUTION_ELEMENT
				? String.format("per resolution element (%.2f arcsec)", getSpatialResolutionElement())
				: "per bin";
		return "Signal-to-Noise Ratio (" + perBinOrResElement + ")";
	}
}
