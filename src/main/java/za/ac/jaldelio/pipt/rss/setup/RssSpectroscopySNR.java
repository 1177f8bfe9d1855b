/*
 * Estimates the spectroscopic signal-to-noise ratio of an RSS setup at a given wavelength and
 * exposure time. The constructor reads binning, readout count, detector noise, grating frequency
 * and angle, and a slit width from the Rss object. It rejects an open grating, and a setup with
 * neither a predefined mask nor an SMI. getSNR takes target and sky count rates per binned pixel
 * from getNTargetAndSkyDot, scales them to resolution elements where the SNRModes ask for it, and
 * adds read noise. The remaining methods report the bin and resolution element sizes that the plot
 * label quotes.
 */
package za.ac.jaldelio.pipt.rss.setup;

import static java.lang.Math.asin;
import static java.lang.Math.cos;
import static java.lang.Math.pow;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;
import static java.lang.Math.tan;
import static java.lang.Math.toRadians;

import java.util.Locale;

import za.ac.jaldelio.datamodel.InvalidValueException;
import za.ac.jaldelio.pipt.common.ArticulationStations;
import za.ac.jaldelio.pipt.common.CCD;
import za.ac.jaldelio.pipt.common.RssGratings;
import za.ac.jaldelio.pipt.common.SaltData;
import za.ac.jaldelio.pipt.common.SpectrumGrid;
import za.ac.jaldelio.proposal.datamodel.RssDalneTraProperties;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.RssConfig;
import za.ac.jaldelio.proposal.datamodel.xml.RssDetector;
import za.ac.jaldelio.proposal.datamodel.xml.RssPredefinedMask;
import za.ac.jaldelio.proposal.datamodel.xml.RssSMI;
import za.ac.jaldelio.proposal.datamodel.xml.RssDalneTra;
import za.ac.jaldelio.proposal.datamodel.xml.RssSpectroscopy;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssGrating;

/**
 * Class to calculate the SNR for the spectroscopy mode.
 */
public class RssSpectroscopySNR  {

    // basic ingredients
    private SNRModes snrModes;
    /**
     * Source of the detector and grating settings; getSpectralBin reads it again instead of using
     * the fields the constructor computes.
     */
    private Rss rss;
    /**
     * Set to true in the constructor; it selects the count-rate formulas in getNTargetAndSkyDot
     * that use the slit width phi_s and the spatial bin height.
     */
    private final boolean isNotUsingSMI;

    // SNR literature parameters
    private long numberOfReadouts;
    /**
     * Per-pixel read noise; getSNR squares it and scales that variance by the noise bin factor.
     */
    private double noise;

    // SNR instrument parameters
    private double Lambda;                    // grating line spacing
    /**
     * In degrees; it is converted with toRadians before it enters the grating equation.
     */
    private double gratingAngle;
    private Double phi_s;                     // slit width in arcsecs
    private double fwhm;                      // point source FWHM

    /**
     * Multiplied by the 0.015 mm pixel size and ybin to give the spatial height of one bin in
     * arcsec.
     */
    private double S_d;                       // get physical scale on detector in "/mm
    private long xbin;
    private long ybin;
    /**
     * Used by binsPerSpectralResolutionElement, so it must be in the same wavelength unit as
     * lambda.
     */
    private double re;                        // spectral resolution element
    /**
     * getSNR returns 0 for any wavelength at or above this value.
     */
    private double cutoffWavelength;

    private SpectrumGrid skyGrid;
    private SpectrumGrid targetGrid;
    /**
     * When true, the target grid is multiplied by the slit-times-bin sky area, the same way as the
     * sky grid.
     */
    private boolean diffuseTargetFlux;

    /**
     * Reads everything getSNR needs once, so the Rss object must already hold a spectroscopy mode,
     * a detector and a DalneTra setting.
     */
    public RssSpectroscopySNR(
            SpectrumGrid targetGrid,
            SpectrumGrid skyGrid,
            Rss rss,
            double re,
            double fwhm,
            boolean diffuseTargetFlux,
            SNRModes snrModes) {

        this.targetGrid = targetGrid;
        this.skyGrid = skyGrid;
        this.rss = rss;
        this.isNotUsingSMI = true; // If we wish to enable SMI make this a function of dalnetra


        this.re = re;
        this.fwhm = fwhm;
        this.diffuseTargetFlux = diffuseTargetFlux;

        this.snrModes = snrModes;

        // get properties from RSS config object
        RssConfig rssConfig = rss.getRssConfig();
        RssSpectroscopy spectroscopy = rssConfig.getMode().getSpectroscopy();
        RssDetector detector = rss.getRssDetector();

        xbin = detector.getPreBinCols();
        ybin = detector.getPreBinRows();

        numberOfReadouts = Detector.numberOfReadoutsForSNR(rss);
        noise = Detector.noise(detector);

        double gratingFrequency =
                RssGratings.getFrequency(spectroscopy.getGrating());
        gratingAngle = spectroscopy.getGratingAngle().getValue();

        // An open grating gives no dispersion, so construction fails instead of producing a
        // spectroscopic SNR.
        if (spectroscopy.getGrating().equals(RssGrating.OPEN)) {
            throw new InvalidValueException(new IllegalArgumentException("No spectroscopic exposure can be carried out for the case of no grating."));
        }

        RssDalneTra dalneTra = rssConfig.getDalneTra();
        RssPredefinedMask predefinedMask = dalneTra.getPredefinedMask();
        RssSMI smi = dalneTra.getSMI();
        // A predefined mask gives its slit width through its barcode and the SMI path uses a fixed
        // width; a setup with neither has no single slit width.
        if (predefinedMask != null) {
            phi_s =
                    RssDalneTraProperties.slitWidthFromBarcode(predefinedMask.getBarcode());
        } else if (smi != null) {

            // TODO FIXME HACK VERY BAD! replace this with a real value for the approximate slit width of the SMI
            phi_s = 1.0;
        } else {
            throw new InvalidValueException(new IllegalArgumentException("No spectroscopic exposure can be carried out, as a single slit width is required."));
        }


        // plate scale on detector in /mm
        S_d = Exposure.S_d();

        // Derived once from the grating angle and frequency; getSNR uses it to skip wavelengths
        // that receive no light.
        cutoffWavelength = Exposure.cutoffWavelength(gratingAngle, gratingFrequency);

        // Must be in the length unit of lambda, because beta = asin(lambda / Lambda - sin(alpha))
        // needs a dimensionless ratio; a frequency of 900 gives 1.E7 / 900 = 11111.1.
        Lambda = 1.E7 / gratingFrequency;
    }

    /**
     * Computes SNR = Nt t / sqrt(Nt t + Ns t + k) * sqrt(numberOfReadouts), where Nt and Ns are
     * the target and sky rates and k the read-noise variance, each already scaled to a bin or
     * resolution element.
     */
    public double getSNR(double lambda, double exposureTime) {

        // if there is no light then the SNR should be zero.
        if (lambda >= cutoffWavelength)
            return 0.0d;

        // get factors to multiply the count rates by to get values per resolution element or per bin.
        double targetBinOrResElementFactor = getTargetBinOrResElementFactor(lambda);
        // Sky and read noise use their own factor because, for a point source per spatial
        // resolution element, the noise covers twice the spatial extent the target factor covers.
        double noiseBinOrResElementFactor = getNoiseBinOrResElementFactor(lambda);



        double[] NTargetAndSkyDot = getNTargetAndSkyDot(lambda);

        double NTargetDot = NTargetAndSkyDot[0] * targetBinOrResElementFactor;
        double NSkyDot = NTargetAndSkyDot[1] * noiseBinOrResElementFactor;
        double k = pow(noise, 2) * noiseBinOrResElementFactor;

        // The exposure time is used as passed, with no conversion, so the count rates must be per
        // second.
        double exposureTimeInSeconds = exposureTime;
        // With NTargetDot 10, NSkyDot 5, noise 3, both factors 1 and 100 s, sigma = sqrt(1000 +
        // 500 + 9) = 38.85, and one readout gives SNR 1000 / 38.85 = 25.7.
        double sigma = sqrt(NTargetDot * exposureTimeInSeconds + NSkyDot * exposureTimeInSeconds + k);
        double SNR = NTargetDot * exposureTimeInSeconds / sigma * sqrt(numberOfReadouts);

        return SNR;
    }


    public SNRModes getSNRModes() {
        return snrModes;
    }

    /**
     * Returns the target and sky count rates for one binned pixel at lambda, turning the
     * per-wavelength grid flux into flux per bin through the grating dispersion.
     */
    public double[] getNTargetAndSkyDot(double lambda) {

        // Grating equation sin(alpha) + sin(beta) = lambda / Lambda, solved for the diffracted
        // angle beta.
        double beta = asin(lambda / Lambda - sin(toRadians(gratingAngle)));
        double dlambda_dbeta = Lambda * cos(beta);

        // Angle per mm on the detector for a 328 mm camera focal length; times dlambda_dbeta it
        // gives wavelength per mm.
        double dbeta_dx = 1 / 328.d;      // camera focal length of 328 mm

        double dxPixel = 0.0150d; // 15 microns converted to mm.


        // With Lambda 11111.1, beta 0 and xbin 2, dxBin is 0.03 mm and dlambdaBin = 11111.1 / 328
        // * 0.03 = 1.016 wavelength units per bin.
        double dxBin = xbin * dxPixel;

        // lambda per pixel bin
        double dlambdaBin = dlambda_dbeta * dbeta_dx * dxBin;

        // The spatial bin height in arcsec is ybin pixels of this size times the plate scale S_d.
        double phi = 0.0150d; // pixel size in mm.

        // width in arcsecs of a bin in Y
        double dphiBin = ybin * phi * S_d;

        double NTargetDot;
        // A point source puts the fraction dphiBin / fwhm of its flux along the slit into one bin,
        // capped at 1 once the bin is wider than the FWHM; a 0.5 arcsec bin with a 1.5 arcsec FWHM
        // keeps one third.
        if (!diffuseTargetFlux) {

            // point source target count rate
            if (isNotUsingSMI) {
                NTargetDot = targetGrid.interp(lambda) * dlambdaBin * Math.min(1.0,
                        dphiBin / fwhm);
            } else {

                final double compensation_seeingdiameter_mm = 0.61d;     // This is on CCD in mm

                NTargetDot = targetGrid.interp(lambda) * dlambdaBin * Math.min(1.0,
                        compensation_seeingdiameter_mm / (fwhm * fwhm));
            }
        } else {

            // A diffuse target is a rate per unit sky area, so it is multiplied by the bin height
            // times the slit width phi_s, both in arcsec.
            if (isNotUsingSMI) {

                // diffuse target count rate
                NTargetDot = targetGrid.interp(lambda) * dlambdaBin * dphiBin * phi_s;
            } else {
                final double height_of_diffuse_slitdiameter_mm = 0.61;     // This is on CCD in mm
                NTargetDot = targetGrid.interp(lambda) * dlambdaBin * height_of_diffuse_slitdiameter_mm;
            }
        }


        double NSkyDot;

        // The sky uses the diffuse-source formula for either target type.
        if (isNotUsingSMI) {
            // sky count rate
            NSkyDot = skyGrid.interp(lambda) * dlambdaBin * dphiBin * phi_s;
        } else {
            final double height_of_diffuse_slitdiameter_mmZ = 0.61;     // This is on CCD in mm
            NSkyDot = skyGrid.interp(lambda) * dlambdaBin * height_of_diffuse_slitdiameter_mmZ;

        }

        // Index 0 is the target rate and index 1 the sky rate; getSNR relies on this order.
        return new double[]{NTargetDot, NSkyDot};
    }

    public double getSpectralResolutionElement() {
        return re;
    }

    /**
     * Reads the column binning, grating angle, articulation station camera angle and grating
     * frequency from the Rss object again and returns CCD's central dispersion for them, which the
     * label quotes.
     */
    public double getSpectralBin() {

        long binning = rss.getRssDetector().getPreBinCols();

        RssSpectroscopy spectroscopy = rss.getRssConfig().getMode().getSpectroscopy();
        double gratingAngle =
                spectroscopy.getGratingAngle().getValue();
        double cameraAngle =
                ArticulationStations.getCameraAngle(spectroscopy.getArtStation());
        double gratingFrequency =
                RssGratings.getFrequency(spectroscopy.getGrating());

        return CCD.getCentralDispersion(gratingAngle, cameraAngle, gratingFrequency,
                binning);
    }

    /**
     * Twice the seeing FWHM; the bin factors use this same 2 * fwhm.
     */
    public double getSpatialResolutionElement() {
        return 2. * fwhm;
    }

    /**
     * Divides the row binning by the plate scale constant; the result only feeds the label text
     * and takes no part in getSNR.
     */
    public double getSpatialBin() {
        return ybin / SaltData.RSS_PLATESCALE; // arcsecs per pixel.
    }


    /**
     * Picks one of four label texts from the spatial and spectral SNRModes; any other combination
     * leaves perBinOrResElement null, and the word null then appears in the result.
     */
    public String snrLabelText() {
        String perBinOrResElement = null;

        SNRMode spatialSNRMode = snrModes.getSpatialMode();
        SNRMode spectralSNRMode = snrModes.getSpectralMode();

        if (spatialSNRMode == SNRMode.PER_BIN &&
                spectralSNRMode == SNRMode.PER_BIN) {
            perBinOrResElement =
                    String.format(Locale.US, "per binned pixel (%.2f \u00c5 / %.2f arcsec)", getSpectralBin(),
                            getSpatialBin());

        } else if (spatialSNRMode == SNRMode.PER_BIN &&
                spectralSNRMode == SNRMode.PER_RESOLUTION_ELEMENT) {
            perBinOrResElement =
                    String.format(Locale.US, "per spectral resolution element (%.2f \u212b) and" +
                                    " spatial binned pixel (" +
                                    "%.2f " +
                                    "arcsec)", getSpectralResolutionElement(),
                            getSpatialBin());
        } else if (spatialSNRMode == SNRMode.PER_RESOLUTION_ELEMENT &&
                spectralSNRMode == SNRMode.PER_BIN) {
            perBinOrResElement =
                    String.format(Locale.US, "per spectral binned pixel (%.2f \u00c5) and " +
                                    "spatial resolution element (%.2f arcsec)", getSpectralBin(),
                            getSpatialResolutionElement());
        } else if (spatialSNRMode == SNRMode.PER_RESOLUTION_ELEMENT &&
                spectralSNRMode == SNRMode.PER_RESOLUTION_ELEMENT) {
            perBinOrResElement =
                    String.format(Locale.US, "per spectral and spatial resolution element " +
                                    "[%.2f \u212b / %.2f arcsec]",
                            getSpectralResolutionElement(), getSpatialResolutionElement());
        }


        return "Signal-to-Noise Ratio (" + perBinOrResElement + ")";
    }


    /**
     * Get resampling scaling factor.
     */
    public double binsPerFWHM() {
        // 7.867 pixels per arcsec
        return fwhm * SaltData.RSS_PLATESCALE / ybin;
    }

    /**
     * Get resolution element scaling factor.
     */
    public double binsPerSpectralResolutionElement(double lambda) {

        // Same grating equation as getNTargetAndSkyDot, so the result depends on lambda through
        // cos(beta).
        double beta = asin(lambda / Lambda - sin(toRadians(gratingAngle)));
        // Angle subtended by one resolution element re, from dlambda = Lambda cos(beta) dbeta.
        double dbeta = re / (Lambda * cos(beta));
        double camRadius = 328.0; // mm from grating to CCD centre.
        double dx = camRadius * tan(dbeta);
        double dxpixel = 0.015; // 15 micrometres.
        // With re 5, Lambda cos(beta) 11111.1 and xbin 2, dbeta is 0.00045 rad and dx is 0.148 mm,
        // which is 9.84 pixels, so the method returns 4.92 bins.
        double dx_binned = dx / dxpixel / xbin;


        return dx_binned;
    }


    /**
     * Number of binned pixels the target signal is summed over: 1 when both axes are PER_BIN,
     * otherwise the product of the spatial and spectral bin counts for the chosen modes.
     */
    public double getTargetBinOrResElementFactor(double lambda) {

        double targetBinOrResElementFactor = 1.0;

        if (snrModes.getSpatialMode() == SNRMode.PER_RESOLUTION_ELEMENT) {

            double binsPerFWHM = binsPerFWHM();
            // Equals 2 * binsPerFWHM, since getSpatialResolutionElement returns 2 * fwhm.
            double binsPerSpatialResolutionElement = getSpatialResolutionElement() / fwhm * binsPerFWHM;

            if (diffuseTargetFlux) {
                // A diffuse source fills the whole spatial resolution element.
                targetBinOrResElementFactor *= binsPerSpatialResolutionElement;
            } else {
                // A point source only contributes flux over its FWHM.
                targetBinOrResElementFactor *= binsPerFWHM;
            }

        }

        // The spectral count multiplies onto the spatial one, so with both modes at
        // PER_RESOLUTION_ELEMENT the signal is summed over a two-dimensional patch of bins.
        if (snrModes.getSpectralMode() == SNRMode.PER_RESOLUTION_ELEMENT) {

            double binsPerSpectralResolutionElement = binsPerSpectralResolutionElement(lambda);

            targetBinOrResElementFactor *= binsPerSpectralResolutionElement;
        }
        return targetBinOrResElementFactor;
    }


    /**
     * Number of bins that sky counts and read-noise variance are summed over; unlike the target
     * factor it uses the full spatial resolution element for a point source too, so a point source
     * per resolution element gets a noise factor twice its target factor.
     */
    public double getNoiseBinOrResElementFactor(double lambda) {


        double noiseBinOrResElementFactor = 1.0;


        if (snrModes.getSpatialMode() == SNRMode.PER_RESOLUTION_ELEMENT) {

            double binsPerFWHM = binsPerFWHM();
            double binsPerSpatialResolutionElement = getSpatialResolutionElement() / fwhm * binsPerFWHM;


            // The noise is collected over the whole spatial resolution element for both source types.
            if (diffuseTargetFlux) {
                noiseBinOrResElementFactor *= binsPerSpatialResolutionElement;
            } else {
                noiseBinOrResElementFactor *= binsPerSpatialResolutionElement;

            }
        }

        // Uses the same spectral bin count as the target factor, so with spatial PER_BIN the two
        // factors are equal.
        if (snrModes.getSpectralMode() == SNRMode.PER_RESOLUTION_ELEMENT) {

            double binsPerSpectralResolutionElement = binsPerSpectralResolutionElement(lambda);


            noiseBinOrResElementFactor *= binsPerSpectralResolutionElement;
        }
        return noiseBinOrResElementFactor;
    }

}
