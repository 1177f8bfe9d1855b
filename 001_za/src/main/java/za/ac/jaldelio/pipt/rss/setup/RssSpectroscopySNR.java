package za.ac.jaldelio.pipt.rss.setup;

import static java.lang.Math.asin;
import static java.lang.Math.cos;
import static java.lang.Math.pow;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;
import static java.lang.Math.toRadians;

import za.ac.jaldelio.datamodel.InvalidValueException;
import za.ac.jaldelio.pipt.common.Gratings;
import za.ac.jaldelio.pipt.common.SaltData;
import za.ac.jaldelio.pipt.common.SpectrumGrid;
import za.ac.jaldelio.rss.datamodel.RssDalneTraProperties;
import za.ac.jaldelio.rss.datamodel.phase2.xml.Rss;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssConfig;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssDetector;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssPredefinedMask;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssSpectroscopy;
import za.ac.jaldelio.rss.datamodel.phase2.xml.DalneTra;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.Grating;

/**
 * RSS spectroscopy specific signal-to-noise (SNR) algorithm.
 * <p>
 * For each wavelength, the SNR per spectral bin and spatial bin (or per resolution element) is obtained.
 */

public class RssSpectroscopySNR {

	/** SNR modes. */
	private SNRModes snrModes;
	
	/** Number of readouts = number of camera exposures. */
	private long numberOfReadouts;
					
	/** CCD read-out noise [electrons]. */
	private double noise;
	
	/** Grating period [angstroms]. */
	private double Lambda;
	
	/** Grating angle [degrees]. */
	private double gratingAngle;
	
	/** Slit width. */
	private double phi_s;
	
	/** Spatial FWHM [arcsec]. */
	private double fwhm;
	
	/** Scale factor S_d from Exposure. */
	private double S_d;
	
	/** Pre-binning in x-direction [pixels]. */
	private long xbin;
	
	/** Pre-binning in y-direction [pixels]. */
	private long ybin;
		
	/** Spectral resolution element re [angstroms]. */
	private double re;
	
	/** Cutoff wavelength [angstroms]. */
	private double cutoffWavelength;
	
	/** Sky spectrum grid. */
	private SpectrumGrid skyGrid;
	
	/** Target spectrum grid. */
	private SpectrumGrid targetGrid;
	
	/** Is the target flux diffuse (extended source)? */
	private boolean diffuseTargetFlux;
	
	/**
	 * Constructor.
	 * <p>
	 * For each wavelength, the SNR per spectral bin and spatial bin is obtained. 
	 * 
	 * @param targetGrid Target flux within the slit for an integration time of 1s
	 * @param skyGrid Sky flux within the slit for an integration time of 1s
	 * @param rss RSS configuration, including pre-binning and a single slit width
	 * @param re spectral resolution element [angstroms]
	 * @param fwhm spatial FWHM [arcsec]
	 * @param diffuseTargetFlux Is the target flux diffuse (extended source)?
	 * @param snrModes SNR modes (spatial and spectral)
	 */
	public RssSpectroscopySNR(SpectrumGrid targetGrid, SpectrumGrid skyGrid, Rss rss, double re, 
			double fwhm, boolean diffuseTargetFlux, SNRModes snrModes) {
		// A setup with the OPEN grating, or without a predefined mask, throws
		// InvalidValueException. So only a longslit grating setup gets past the constructor.
		this.targetGrid = targetGrid;
		this.skyGrid = skyGrid;
		this.re = re;
		this.fwhm = fwhm;
		this.diffuseTargetFlux = diffuseTargetFlux;
		this.snrModes = snrModes;
				
		RssConfig rssConfig = rss.getRssConfig();
		RssSpectroscopy spectroscopy = rssConfig.getMode().getSpectroscopy();
		RssDetector detector = rss.getRssDetector();
		
		/* Pre-binning in x-direction [pixels]. */
		xbin = detector.getPreBinCols();
		
		/* Pre-binning in y-direction [pixels]. */
		ybin = detector.getPreBinRows();		
				
		/* Number of readouts = number of camera exposures. */
		numberOfReadouts = Detector.numberOfReadoutsForSNR(rss);
	
		/* CCD read-out noise [electrons]. */
		this.noise = Detector.noise(detector);
		
		/* Grating frequency. */
		double gratingFrequency = Gratings.getFrequency(spectroscopy.getGrating());
		
		/* Grating angle [degrees]. */
		this.gratingAngle = spectroscopy.getGratingAngle().getValue();
		
		/* Do not calculate the SNR in the case of no grating. */
		if (spectroscopy.getGrating().equals(Grating.OPEN)) {
			throw new InvalidValueException(new IllegalArgumentException("No spectroscopic exposure can be " +
					"carried out for the case of no grating."));
		}
		
		// Only a predefined mask has a barcode, and the single slit width phi_s is read from it.
		DalneTra dalneTra = rssConfig.getDalneTra();
		RssPredefinedMask predefinedMask = dalneTra.getPredefinedMask();
		if (predefinedMask == null) {
			throw new InvalidValueException(new IllegalArgumentException("No spectroscopic exposure can be " +
					"carried out, as a single slit width is required."));			
		}
		
		/* Slit or slit holder barcode. */
		String barcode = predefinedMask.getBarcode();				
		
		/* Slit width. */
		phi_s = RssDalneTraProperties.slitWidthFromBarcode(barcode);
		
		// S_d turns detector millimetres into the units of fwhm, since dphiBin / fwhm must be
		// dimensionless. Below, 1e7 converts lines per mm into a period in angstroms; for example,
		// 900 lines/mm gives about 11111 Å.
		S_d = Exposure.S_d();
		
		/* Cutoff wavelength [angstroms]. */
		cutoffWavelength = Exposure.cutoffWavelength(gratingAngle, gratingFrequency);
				
		/* Grating period Lambda [angstroms]. */
		Lambda = 1e7 / gratingFrequency;			
	}
	
	/**
	 * Signal-to-noise ratio, SNR.
	 * <p>
	 * For each wavelength, the SNR per spectral bin and spatial bin (or per resolution element) is obtained. 
	 * 
	 * @param lambda wavelength [angstroms]
	 * @param exposureTime exposure time [s]
	 * @return SNR
	 */
	public double getSNR(double lambda, double exposureTime) {
		/* No spectrum above the cutoff wavelength. */
		if (lambda >= cutoffWavelength)
			return 0;
			
		// Wavelengths at or above the cutoff have already returned 0. The target and noise factors
		// differ only for a point source in spatial PER_RESOLUTION_ELEMENT mode.
		double targetBinOrResElementFactor = getTargetBinOrResElementFactor(lambda);
		double noiseBinOrResElementFactor = getNoiseBinOrResElementFactor(lambda);
		double[] NTargetAndSkyDot = getNTargetAndSkyDot(lambda);
		
		double NTargetDot = NTargetAndSkyDot[0] * targetBinOrResElementFactor; 
		double NSkyDot = NTargetAndSkyDot[1] * noiseBinOrResElementFactor;
		
		/* Read-noise term. */
		double k = pow(noise, 2) * noiseBinOrResElementFactor;
		
		// Noise is the combined shot noise of target and sky plus read noise, in electrons.
		double sigma = sqrt(NTargetDot * exposureTime + NSkyDot * exposureTime + k);
		// N equal exposures raise the SNR by sqrt(N). Example: NTargetDot 10, NSkyDot 30, t 100 s,
		// k 25 give sigma = sqrt(4025) ≈ 63.4 and Q ≈ 15.8; with 4 readouts, Q ≈ 31.5.
		double Q = (NTargetDot * exposureTime / sigma) * sqrt(numberOfReadouts);
		
		return Q;		
	}

	/**
	 * SNR modes (spatial and spectral).
	 * 
	 * @return SNR modes
	 */
	public SNRModes getSNRModes() {
		return snrModes;
	}	
	
	/**
	 * Target photon count rate and sky photon count rate per bin.
	 * 
	 * @param lambda wavelength lambda [angstroms]
	 * @return target detected photons [1/s] and sky detected photons [1/s]
	 */
	public double[] getNTargetAndSkyDot(double lambda) {	
		/* Diffraction angle [radians]. */
		double beta = asin((lambda / Lambda) - sin(toRadians(gratingAngle)));
		
		/* Wavelength dispersion [angstroms/radian]. */
		double dlambda_dbeta = Lambda * cos(beta);
		
		/* Camera focal length [millimeters]. */
		double f = 328.0;						

		/* Angle per unit length on the detector [radians/mm]. */
		double dbeta_dx = 1.0 / f;

		/* Pixel size [millimeters]. */
		double dxPixel = 0.015;
		
		/* Bin size in x-direction [millimeters]. */
		double dxBin = xbin * dxPixel;

		/* Spectral bin [angstroms]. */
		double dlamdaBin = dlambda_dbeta * dbeta_dx * dxBin;

		/* Spatial bin. */
		double dphiBin = ybin * 0.015 * S_d;
		
		// For a point source, a spatial bin takes the fraction dphiBin / fwhm of the flux.
		// Extended sources and sky use flux per unit area times the bin height times the slit
		// width.
		double NTargetDot;
		if (!diffuseTargetFlux) {
			/* For a point source: */
			NTargetDot = (targetGrid.interp(lambda) * dlamdaBin) * (dphiBin / fwhm);
		} else {
			/* For an extended source: */
			NTargetDot = (targetGrid.interp(lambda) * dlamdaBin * dphiBin) * phi_s;
		}		
	
		/* The sky is treated as an extended source. */
		double NSkyDot = (skyGrid.interp(lambda) * dlamdaBin * dphiBin) * phi_s;
		
		// The order matters: getSNR reads the target rate from index 0 and the sky rate from index
		// 1.
		return new double[] {NTargetDot, NSkyDot};
	}
	
	/**
	 * Spectral resolution element.
	 * 
	 * @return spectral resolution element [angstroms]
	 */
	public double getSpectralResolutionElement() {
		return re;
	}
			
	/**
	 * Spatial resolution element.
	 * <p>
	 * Taken to be twice the spatial FWHM.
	 * 
	 * @return spatial resolution element [arcsec]
	 */
	public double getSpatialResolutionElement() {		
		return 2 * fwhm;
	}
	
	/**
	 * Grid title.
	 * 
	 * @return title text containing the resolution elements [angstroms/arcsec]
	 */
	public String snrLabelText() {
		String perBinOrResElement = null;
		SNRMode spatialSNRMode = snrModes.getSpatialMode();
		SNRMode spectralSNRMode = snrModes.getSpectralMode();
		
		if (spatialSNRMode == SNRMode.PER_BIN && spectralSNRMode == SNRMode.PER_BIN) {
			perBinOrResElement = "per bin";
		} else if (spatialSNRMode == SNRMode.PER_BIN && spectralSNRMode == SNRMode.PER_RESOLUTION_ELEMENT) {
			perBinOrResElement = String.format("per spectral resolution element (%.2f \u212B) and spatial bin", 
					getSpectralResolutionElement());
		} else if (spatialSNRMode == SNRMode.PER_RESOLUTION_ELEMENT && spectralSNRMode == SNRMode.PER_BIN) {
			perBinOrResElement = String.format("per spectral bin and spatial resolution element (%.2f arcsec)", 
					getSpatialResolutionElement());			
		} else if (spatialSNRMode == SNRMode.PER_RESOLUTION_ELEMENT && spectralSNRMode == SNRMode.PER_RESOLUTION_ELEMENT) {
			perBinOrResElement = String.format("per spectral and spatial resolution element [%.2f \u212B / %.2f arcsec]", 
					getSpectralResolutionElement(), getSpatialResolutionElement());			
		}
				
		return "Signal-to-Noise Ratio (" + perBinOrResElement + ")";
	}
	
	
	/**
	 * Number of spatial bins per spatial FWHM.
	 * 
	 * @return number of spatial bins per FWHM. 
	 */	
	public double binsPerFWHM() {
		// This scales linearly with fwhm and inversely with the pre-binning. Example: fwhm 1.5 and
		// ybin 2 give 1.5 * 7.867 / 2 ≈ 5.9.
		return fwhm * SaltData.RSS_PLATESCALE / ybin;	
	}		
			
	/**
	 * Number of spectral bins per spectral resolution element.
	 * <p> 
	 * Here we use a linearized approximation.
	 * 
	 * @param lambda wavelength [angstroms]
	 * @return number of spectral bins per spectral resolution element. 
	 */
	public double binsPerSpectralResolutionElement(double lambda) {
		/* Diffraction angle [radians]. */
		double beta = asin((lambda / Lambda) - sin(toRadians(gratingAngle)));
		
		/* Angular width of the resolution element [radians]. */
		double dbeta = re / (Lambda * cos(beta));
		
		/* Width of the resolution element on the detector [mm]. */
		double dx = Math.tan(dbeta) * 328;
		
		// The width in mm divided by the 0.015 mm pixel gives pixels, then binning gives bins.
		// Example: dx 0.06 mm with xbin 2 gives 2 bins. The 328 mm focal length must match
		// getNTargetAndSkyDot.
		double binFactor = (dx / 0.015) / xbin;

		return binFactor;
	}		

	/**
	 * This counts the bins whose target signal is summed, starting from 1 for the per-bin modes.
	 * Because the spatial element is always 2 * fwhm, binsPerSpatialResolutionElement is always
	 * twice binsPerFWHM.
	 */
	public double getTargetBinOrResElementFactor(double lambda) {
		/* There always is a single bin. */
		double targetBinOrResElementFactor = 1.0;		
		
		if (snrModes.getSpatialMode() == SNRMode.PER_RESOLUTION_ELEMENT) {
			double binsPerFWHM = binsPerFWHM();
			double binsPerSpatialResolutionElement = (getSpatialResolutionElement() / fwhm) * binsPerFWHM;
			
			if (diffuseTargetFlux) {
				targetBinOrResElementFactor *= binsPerSpatialResolutionElement;				
			} else {
				// A point source counts only the bins within the FWHM, while its noise (below)
				// counts the full element.
				targetBinOrResElementFactor *= binsPerFWHM;
			}			
		}
		
		if (snrModes.getSpectralMode() == SNRMode.PER_RESOLUTION_ELEMENT) {
			double binsPerSpectralResolutionElement = binsPerSpectralResolutionElement(lambda);
			targetBinOrResElementFactor *= binsPerSpectralResolutionElement;
		}
		
		return targetBinOrResElementFactor;
	}

	/**
	 * This counts the bins whose noise is summed; it multiplies both the sky rate and the
	 * read-noise variance. Both source types use the full spatial element.
	 */
	public double getNoiseBinOrResElementFactor(double lambda) {
		/* There always is a single bin. */
		double noiseBinOrResElementFactor = 1.0;
		
		if (snrModes.getSpatialMode() == SNRMode.PER_RESOLUTION_ELEMENT) {
			double binsPerFWHM = binsPerFWHM();
			double binsPerSpatialResolutionElement = (getSpatialResolutionElement() / fwhm) * binsPerFWHM;

			if (diffuseTargetFlux) {
				noiseBinOrResElementFactor *= binsPerSpatialResolutionElement; // If it's an extended source, error is Sqrt(Ntotal)
			} else {
				noiseBinOrResElementFactor *= binsPerSpatialResolutionElement; // Sqrt(Ntotal) (even for spectra)				
			}			
		}
		
		if (snrModes.getSpectralMode() == SNRMode.PER_RESOLUTION_ELEMENT) {
			double binsPerSpectralResolutionElement = binsPerSpectralResolutionElement(lambda);
			noiseBinOrResElementFactor *= binsPerSpectralResolutionElement;
		}
		
		return noiseBinOrResElementFactor;
	}
}
