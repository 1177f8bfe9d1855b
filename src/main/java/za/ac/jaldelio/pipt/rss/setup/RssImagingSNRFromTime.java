package za.ac.jaldelio.pipt.rss.setup;

import za.ac.jaldelio.pipt.common.Grid;
import za.ac.jaldelio.pipt.common.SpectrumGrid;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.RssDetector;

/**
 * Imaging SNR for one exposure time, taken from the detector setup. It yields a single value and
 * no grid.
 */
public class RssImagingSNRFromTime implements RssSimulatorSNR {
	
	/** SNR algorithm. */	
	private RssImagingSNR snr;

	/** Specific SNR. */
	private double specificSNR;
	
	/** Exposure time [s]. */
	private double time;
	
	/** SNR contained in a grid? */
	private SpectrumGrid grid;
	
	/**
	 * Constructor.
	 * <p>
	 * The SNR is evaluated at the exposure time given in the detector setup.
	 * 
	 * @param NTargetDot Average target photon count rate taking throughput into account
	 * @param NSkyDot Sky photon count rate taking throughput into account
	 * @param rss Rss instrument configuration
	 * @param fwhm FWHM [arcsec]
	 * @param diffuseTargetFlux Is the target flux diffuse?
	 * @param snrModes SNR modes
	 */
	public RssImagingSNRFromTime(double NTargetDot, double NSkyDot, Rss rss, double fwhm, 
			boolean diffuseTargetFlux, SNRModes snrModes) {
		// The SNR is computed once here. Later calls return the stored value rather than
		// re-evaluating it.
		snr = new RssImagingSNR(NTargetDot, NSkyDot, rss, fwhm, diffuseTargetFlux, snrModes);
				
		RssDetector detector = rss.getRssDetector(true);
		
		/* Exposure time of a single exposure [s]. */
		time = detector.getExposureTime(true).getValue();
		
		/* Evaluate SNR at given exposure time. */
		specificSNR = snr.getSNR(detector.getExposureTime().getValue());
		
		/* SNR is not contained in a grid. */
		grid = null;
	}

	/**
	 * Grid.
	 * <p>
	 * Grid with SNR associated with wavelength, x. For spectroscopy, the 
	 * wavelength x is equally spaced.
	 * 
	 * @return grid with SNR associated with each wavelength x, g(x)
	 */
	@Override
	public Grid getGrid() {
		// This is always null for imaging, so callers plotting a grid must handle a null result.
		return grid;
	}
	
	/**
	 * Specific signal-to-noise ratio, SNR.
	 * 
	 * @return SNR
	 */	
	@Override
	public double getSNR() {
			return specificSNR;		
	}

	/**
	 * Time.
	 * <p>
	 * The exposure time for an individual exposure may be returned, or the 
	 * total exposure time of accumulated exposures.
	 * 
	 * @return Exposure time [s]
	 */
	@Override
	public double getTime() {
		return time;
	}

	/* Plotting labels and units. */
	
	@Override
	public String getPlotTitle() {		
		return snr.snrLabelText();
	}
	
	@Override
	public String getAbscissaLabel() {
		// A single value has no axes, so the labels are empty and the units are null.
		return "";
	}

	@Override
	public String getAbscissaUnits() {
		return null;
	}

	@Override
	public String getOrdinateLabel() {
		return "";
	}

	@Override
	public String getOrdinateUnits() {
		return null;
	}
	
	@Override
	public SNRModes getSNRModes() {
		return snr.getSNRModes();
	}	
	
	@Override
	public boolean isSNRCalculated() {
		// This is always true, because the constructor has already evaluated the SNR.
		return true;
	}
	
	@Override
	public String getSNRInfoLabelString() {		
		String perBinOrResElement = null;
		// Only the spatial mode affects the imaging label; the spectral mode plays no part.
		SNRMode snrMode = snr.getSNRModes().getSpatialMode();
		if (snrMode == SNRMode.PER_BIN) {
			perBinOrResElement = "per bin";
		} else if (snrMode == SNRMode.PER_RESOLUTION_ELEMENT) {
			perBinOrResElement = "per resolution element";
		}
		return "SNR " + perBinOrResElement;
	}

	@Override
	public String getExposureTimeInfoLabelString() {
		return "Exposure time per exposure:";		
	}	
}
