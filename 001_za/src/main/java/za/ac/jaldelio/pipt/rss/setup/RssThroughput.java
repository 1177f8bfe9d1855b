/*
 * Builds the throughput curve for one RSS setup as a ProductSpectrum of component spectra.
 * getThroughputFilter checks the configured mode and hands off to the imaging, spectroscopy or
 * Fabry-Perot builder. Each builder combines Optics, a polarizer term, the RSS filter and a CCD
 * efficiency, then adds its mode's own terms. Each builder finds the RssConfig two levels above
 * the mode element, so that element must sit inside a mode inside an RssConfig.
 */
package za.ac.jaldelio.pipt.rss.setup;

import za.ac.jaldelio.datamodel.InvalidValueException;
import za.ac.jaldelio.pipt.common.CCD;
import za.ac.jaldelio.pipt.common.CameraStations;
import za.ac.jaldelio.pipt.common.Gratings;
import za.ac.jaldelio.pipt.common.Polarizers;
import za.ac.jaldelio.pipt.common.RssFilter;
import za.ac.jaldelio.pipt.common.Slit;
import za.ac.jaldelio.pipt.common.TelescopeProperties;
import za.ac.jaldelio.pipt.common.spectrum.ConstantSpectrum;
import za.ac.jaldelio.pipt.common.spectrum.ProductSpectrum;
import za.ac.jaldelio.pipt.common.spectrum.SourceExtent;
import za.ac.jaldelio.pipt.common.spectrum.Spectrum;
import za.ac.jaldelio.rss.datamodel.RssDalneTraProperties;
import za.ac.jaldelio.rss.datamodel.phase2.xml.Rss;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssConfig;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssFabryPerot;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssImaging;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssMode;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssPredefinedMask;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssProcedure;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssSpectroscopy;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.BeamsplitterOrientation;
import za.ac.jaldelio.rss.datamodel.shared.xml.GratingAngle;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.Grating;

/**
 * RSS throughput.
 */
public class RssThroughput {

    /**
	 * Throughput curve for the RSS setup.
	 * <p>
	 * The curve depends on the mode (imaging, spectroscopy or Fabry-Perot).
     *
     * @param rss Rss
     * @param telescopeProperties Telescope properties
     * @param sourceExtent Extended or point source
     * @param wavelength Wavelength
     * @return throughput curve
     */
    public static Spectrum getThroughputFilter(Rss rss, TelescopeProperties telescopeProperties, SourceExtent sourceExtent,
                                        Double wavelength) {
               
       // The branches below test imaging, then spectroscopy, then Fabry-Perot, so if more than one
       // is set the first non-null one is used.
       RssMode rssMode = rss.getRssConfig().getMode();

    	try {
    		Spectrum filter;
    		/* Imaging  */
    		if (rssMode.getImaging() != null) {
    			filter = getImagingThroughputFilter(rssMode.getImaging(), rss.getRssProcedure());
    		} 
    		/* Spectroscopy */
    		else if (rssMode.getSpectroscopy() != null) {
    			filter = getSpectroscopyThroughputFilter(rssMode.getSpectroscopy(), rss.getRssProcedure(), telescopeProperties, sourceExtent);
    		} 
    		/* Fabry-Perot */
    		else if (rssMode.getFabryPerot() != null) {
    			filter = getFabryPerotThroughputFilter(rssMode.getFabryPerot(), rss.getRssProcedure(), wavelength);
    		} 
    		/* No mode defined. */
    		else {
    			throw new InvalidValueException(new IllegalArgumentException("No mode has been defined."));
    		}

            return filter;
        } catch (InvalidValueException ive) {
            // An InvalidValueException from a builder is rewrapped as a new one that keeps only
            // its message. Other exceptions, such as the IllegalArgumentException for a missing
            // slit mask, pass through unchanged.
            throw new InvalidValueException(new IllegalArgumentException(ive.getMessage()));
        }
    }


    public static Spectrum getImagingThroughputFilter(RssImaging imaging, RssProcedure procedure) {
		// The imaging element's parent is the mode, and the mode's parent is the RssConfig; any
		// other nesting makes this cast fail.
		RssConfig rssConfig = (RssConfig) imaging.getParent().getParent();
		
		Spectrum polarizers;
		// The polarizers are neutral (constant 1.0) only when neither a waveplate pattern nor
		// polarimetry is set; otherwise the beamsplitter orientation is read from the polarimetry
		// element.
		if (procedure.getWaveplatePattern() == null && rssConfig.getPolarimetry() == null) {
			polarizers = new ConstantSpectrum(1.0);
		} else {
			BeamsplitterOrientation beamsplitterOrientation = rssConfig.getPolarimetry().getBeamsplitterOrientation();
			polarizers = new Polarizers(procedure.getWaveplatePattern(), beamsplitterOrientation);
		}
		
		Spectrum rssFilter = new RssFilter(rssConfig.getFilterId().toString());
		
		Spectrum ccdEfficiency = new CCD();
		
        return new ProductSpectrum(new Optics(), polarizers, rssFilter, ccdEfficiency);		
	}

	/**
	 * Spectroscopy adds a slit-loss term and a grating term, and its CCD efficiency is built from
	 * the grating angle, the camera station angle and the grating frequency.
	 */
	public static Spectrum getSpectroscopyThroughputFilter(RssSpectroscopy spectroscopy, RssProcedure procedure, TelescopeProperties telescopeProperties, 
			SourceExtent sourceExtent) {

		double fwhm = telescopeProperties.getFWHM();
		double cameraAngle = CameraStations.cameraAngle(spectroscopy.getArtStation());
		
		Grating grating = spectroscopy.getGrating();

		GratingAngle gratingAngle = spectroscopy.getGratingAngle();

		RssConfig rssConfig = (RssConfig) spectroscopy.getParent().getParent();
		
		RssPredefinedMask predefinedMask = rssConfig.getDalneTra().getPredefinedMask();

		// The slit width comes from the predefined mask's barcode, so a setup without such a mask
		// cannot be handled here.
		if (predefinedMask == null) {
			throw new IllegalArgumentException("The throughput can be obtained for a longslit only.");
		}

		/* Slit width */
		double slitWidth = RssDalneTraProperties.slitWidthFromBarcode(predefinedMask.getBarcode());

		// The slit loss uses the seeing FWHM and the slit width and applies only to POINT sources;
		// any other extent gets a factor of 1.0.
		Spectrum slitLossFilter = sourceExtent == SourceExtent.POINT ? new ConstantSpectrum(Slit.getSlitLoss(slitWidth, fwhm)) : new ConstantSpectrum(1.0);
		
		Spectrum polarizers;
		if (procedure.getWaveplatePattern() == null && rssConfig.getPolarimetry() == null) {
			polarizers = new ConstantSpectrum(1.0);
		} else {
			BeamsplitterOrientation beamsplitterOrientation = rssConfig.getPolarimetry().getBeamsplitterOrientation();
			polarizers = new Polarizers(procedure.getWaveplatePattern(), beamsplitterOrientation);
		}

		Spectrum rssFilter = new RssFilter(rssConfig.getFilterId().toString());
		
		Spectrum ccdEfficiency = new CCD(gratingAngle.getValue(), cameraAngle, Gratings.getFrequency(grating));

		// The fully qualified Grating is the pipt.common throughput class, built from the imported
		// generated Grating and the grating angle.
		return new ProductSpectrum(new Optics(), slitLossFilter,  
				polarizers, new za.ac.jaldelio.pipt.common.Grating(grating, gratingAngle.getValue()),  
				rssFilter, ccdEfficiency);

	}

	/**
	 * Fabry-Perot replaces the grating and slit terms with an etalon transmission; this is the
	 * only place the wavelength argument is used.
	 */
	public static Spectrum getFabryPerotThroughputFilter(RssFabryPerot fabryPerot, RssProcedure procedure, Double wavelength) {
		RssConfig rssConfig = (RssConfig) fabryPerot.getParent().getParent();
		
		Spectrum polarizers;
		if (procedure.getWaveplatePattern() == null && rssConfig.getPolarimetry() == null) {
			polarizers = new ConstantSpectrum(1.0);
		} else {
			BeamsplitterOrientation beamsplitterOrientation = rssConfig.getPolarimetry().getBeamsplitterOrientation();
			polarizers = new Polarizers(procedure.getWaveplatePattern(), beamsplitterOrientation);
		}
		
		Spectrum etalonFilter = new Etalons(wavelength, fabryPerot.getFabryPerotMode());

		Spectrum rssFilter = new RssFilter(rssConfig.getFilterId().toString());
		
		Spectrum ccdEfficiency = new CCD();

		return new ProductSpectrum(new Optics(), polarizers, etalonFilter, rssFilter, ccdEfficiency);
	}
}
