package za.ac.jaldelio.pipt.rss.setup;

import za.ac.jaldelio.pipt.common.Grid;
import za.ac.jaldelio.pipt.common.SpectrumGrid;
import za.ac.jaldelio.rss.datamodel.phase2.xml.Rss;

/**
 * RSS spectroscopy signal-to-noise (SNR) algorithm.
 * <p>
 * For a single exposure, the SNR per spectral bin and spatial bin is obtained
 * for each wavelength. An average is obtained.
 */
public class RssSpectroscopySNRFromTime implements RssSimulatorSNR {
	
	/* SNR algorithm. */
	private RssSpectroscopySNR snr;
	
	/* SNR contained in a grid. */
	private SpectrumGrid snrGrid;
		
	/** Specific SNR. */
	private double specificSNR;
	
	/** Exposure time [s]. */
	private Double time;

	/**
	 * Constructor.
	 * <p> 
	 * For each wavelength, the SNR per spectral bin and spatial bin is obtained.
	 * The specific SNR is the average over all wavelengths with a positive SNR.
	 * 
	 * @param targetGrid Target spectrum grid
	 * @param skyGrid Sky spectrum grid
	 * @param rss RSS configuration information
	 * @param spectralResolutionElement spectral resolution element [angstroms]
	 * @param fwhm spatial FWHM [arcsec]
	 * @param diffuseTargetFlux Is the target flux diffuse (extended source)?
	 * @param exposureTime exposure time [s]
	 * @param snrModes spatial and spectral SNR modes
	 */	
	public RssSpectroscopySNRFromTime(SpectrumGrid targetGrid, SpectrumGrid skyGrid, Rss rss, double spectralResolutionElement, 
			double fwhm, boolean diffuseTargetFlux, double exposureTime, SNRModes snrModes) {
		
		// The loop below indexes snrGrid.y with targetGrid's indices, so both grids must keep the
		// same length.
		snr = new RssSpectroscopySNR(targetGrid, skyGrid, rss, spectralResolutionElement, fwhm, diffuseTargetFlux, snrModes);

		snrGrid = new SpectrumGrid(0.0);
		snrGrid.resample(targetGrid.k());
		
		double sum_Q = 0;
		int n_Q = 0;
		
		for (int i = 0; i < targetGrid.n(); i++) {			
			   double lambda = targetGrid.x(i);
			   
			   /* Signal-to-noise ratio at this wavelength. */
			   double Q = snr.getSNR(lambda, exposureTime);				
		    
			   /* Signal-to-noise ratio per wavelength bin [dimensionless]. */				
			   snrGrid.y[i] = Q;				
				
				// Zero SNR, for example at or above the cutoff wavelength, is left out of the
				// average. Example: Q values of 0, 10 and 20 average to 15.
				if (Q > 0) {
					sum_Q += Q;
					n_Q += 1;
				}
		}

		// When no wavelength has a positive SNR, n_Q is 0 and the average is NaN.
		specificSNR = sum_Q / n_Q;
		
		/* Exposure [s]. */
		time = exposureTime;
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
		return snrGrid;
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
		// The field is always set from a primitive, so unboxing never meets null.
		return time;
	}

	/* Plotting labels and units. */
	
	@Override
	public String getPlotTitle() {		
		return snr.snrLabelText();
	}
	
	@Override
	public String getAbscissaLabel() {
		return "Wavelength";
	}

	@Override
	public String getAbscissaUnits() {
		// The unit is the angstrom sign, matching the wavelength grid in angstroms.
		return "\u212B";
	}

	@Override
	public String getOrdinateLabel() {
		return "SNR";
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
		return true;
	}
	
	@Override
	public String getSNRInfoLabelString() {
		SNRMode spatialSNRMode = snr.getSNRModes().getSpatialMode();
		SNRMode spectralSNRMode = snr.getSNRModes().getSpectralMode();
		String perBinOrResElement = null;
		if (spatialSNRMode == SNRMode.PER_BIN && spectralSNRMode == SNRMode.PER_BIN) {
			perBinOrResElement = "per bin";
		} else if (spatialSNRMode == SNRMode.PER_BIN && spectralSNRMode == SNRMode.PER_RESOLUTION_ELEMENT) {
			perBinOrResElement = "per spectral resolution element and spatial bin";			
		} else if (spatialSNRMode == SNRMode.PER_RESOLUTION_ELEMENT && spectralSNRMode == SNRMode.PER_BIN) {
			perBinOrResElement = "per spectral bin and spatial resolution element";			
		} else if (spatialSNRMode == SNRMode.PER_RESOLUTION_ELEMENT && spectralSNRMode == SNRMode.PER_RESOLUTION_ELEMENT) {
			perBinOrResElement = "per resolution element";			
		}
		
		// The value is averaged over wavelength, unlike the per-element plot title.
		return "Average SNR " + perBinOrResElement;
	}

	@Override
	public String getExposureTimeInfoLabelString() {
		return "Exposure time per exposure";		
	}	
}
