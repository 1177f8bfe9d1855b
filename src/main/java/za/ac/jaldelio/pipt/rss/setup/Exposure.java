/*
 * Estimates RSS exposure results (signal-to-noise, exposure time, electron counts per detector bin
 * and saturation levels) for a target and sky spectrum under a given RSS setup. The constructor
 * sends both spectra through propagation filters and quantizes them. It then takes the
 * spectroscopy path when the setup has a spectroscopy mode, and the imaging path otherwise. Either
 * path builds an RssSimulatorSNR, writes its exposure time, rounded, back into the Rss detector,
 * and stores the peak electrons per bin that the saturation getters read. The electron grids and
 * the averaged sky count are filled only on the spectroscopy path.
 */
package za.ac.jaldelio.pipt.rss.setup;

import za.ac.jaldelio.datamodel.InvalidValueException;
import za.ac.jaldelio.datamodel.Semester;
import za.ac.jaldelio.pipt.common.ArticulationStations;
import za.ac.jaldelio.pipt.common.CCD;
import za.ac.jaldelio.pipt.common.CameraStations;
import za.ac.jaldelio.pipt.common.Grating;
import za.ac.jaldelio.pipt.common.Grid;
import za.ac.jaldelio.pipt.common.RssGratings;
import za.ac.jaldelio.pipt.common.SpectrumGrid;
import za.ac.jaldelio.pipt.common.spectrum.FluxIntegration;
import za.ac.jaldelio.pipt.common.spectrum.GenericSpectrum;
import za.ac.jaldelio.pipt.common.spectrum.GenericSpectrumCopy;
import za.ac.jaldelio.pipt.common.spectrum.ProductSpectrum;
import za.ac.jaldelio.pipt.common.spectrum.SourceExtent;
import za.ac.jaldelio.pipt.common.spectrum.SpectrumGenerationData;
import za.ac.jaldelio.proposal.datamodel.RssDalneTraProperties;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.RssConfig;
import za.ac.jaldelio.proposal.datamodel.xml.RssDetector;
import za.ac.jaldelio.proposal.datamodel.xml.RssPredefinedMask;
import za.ac.jaldelio.proposal.datamodel.xml.RssSMI;
import za.ac.jaldelio.proposal.datamodel.xml.RssDalneTra;
import za.ac.jaldelio.proposal.datamodel.xml.RssSpectroscopy;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssGrating;

public class Exposure {

    /**
     * Semester of the setup; it drives the CCD edge lookups and the choice of sky-averaging model.
     */
    private Semester semester;
    /**
     * Pixel pitch, used as microns: Omega_b divides P_X*P_Y by 1E6 to get mm², which matches the
     * arcsec/mm plate scale.
     */
    public static double P_X = 15;
    public static double P_Y = 15;
    /**
     * Focal lengths in mm, as the plate-scale methods need.
     */
    private static double FOCAL_LENGTH_TELESCOPE = 46200;
    private static double FOCAL_LENGTH_COLLIMATOR = 630;
    public static double FOCAL_LENGTH_CAMERA = 330;

    /**
     * Set only in spectroscopicExposure, so it stays null after an imaging exposure.
     */
    private SpectrumGrid skyElectronGrid;
    private SpectrumGrid electronGrid;
    private boolean diffuseTargetFlux;
    /**
     * Peak target plus sky electrons in one bin for one exposure, truncated to int; both
     * saturation percentages read it.
     */
    private int NmaxPerBinSingleFrame;
    /**
     * Peak target-only electrons per bin, truncated to int; getMaximumADUPerBin reads it.
     */
    private int NmaxTargetPerBinSingleFrame;
    /**
     * Stays 0 after an imaging exposure, because only the spectroscopy path assigns it.
     */
    private double averageSkyElectronsPerBinAllFrames;
    private Rss rss;
    private final boolean isNotUsingSMI;
    private double fwhm;
    private long numberOfReadouts;
    private long xbin;
    private long ybin;


    private RssSimulatorSNR snr;

    /**
     * Same as the full constructor with no wavelength passed to the propagation filters.
     */
    public Exposure(SpectrumGenerationData spectrumGenerationData, Rss rssPlain, double fwhm, SNRModes snrModes, Double requestedSNR, Double snrWavelength) {
        this(spectrumGenerationData, rssPlain, fwhm, null, snrModes, requestedSNR, snrWavelength);
    }

    /**
     * Runs the whole calculation and mutates rssPlain: it fills in cycles when missing and
     * overwrites the detector exposure time. Every getter depends on this having finished.
     */
    public Exposure(SpectrumGenerationData spectrumGenerationData, Rss rssPlain, double fwhm, Double wavelength, SNRModes snrModes, Double requestedSNR, Double snrWavelength) {

        // Resolved first because the CCD edge lookups in the later steps need the semester.
        this.semester = Detector.fullSemester(rssPlain);
        this.rss = rssPlain;
        isNotUsingSMI = !rssPlain.isSMISetup();

        this.fwhm = fwhm;         // in arcsecs

        // A missing cycle count is treated as one cycle.
        if (rss.getCycles() == null)
            rss.setCycles(1L);

        RssDetector rssDetector = rss.getRssDetector();
        this.numberOfReadouts = Detector.numberOfReadouts(rssPlain);
        this.xbin = rssDetector.getPreBinCols();
        this.ybin = rssDetector.getPreBinRows();

        this.diffuseTargetFlux = spectrumGenerationData.getTargetSpectrum().isDiffuse();


        // Preparation phase. The rss setup is applied to the target and sky spectra, which are then quantized.

        SourceExtent targetExtent;
        // A point target gets point-source propagation; the sky is always propagated as diffuse.
        if (diffuseTargetFlux) {
            targetExtent = SourceExtent.DIFFUSE;
        } else {
            targetExtent = SourceExtent.POINT;
        }
        SpectrumPropagationFilter targetPropagationFilter = new SpectrumPropagationFilter(rssPlain, spectrumGenerationData, targetExtent, wavelength);
        SpectrumPropagationFilter skyPropagationFilter = new SpectrumPropagationFilter(rssPlain, spectrumGenerationData, SourceExtent.DIFFUSE, wavelength);

        ProductSpectrum targetFilter = new ProductSpectrum(spectrumGenerationData.getTargetSpectrum(), targetPropagationFilter);
        // Each filter and product is freed as soon as its result has been copied into a
        // GenericSpectrumCopy, which is the only spectrum used afterwards.
        targetPropagationFilter.free();
        GenericSpectrum targetSpectrum = new GenericSpectrumCopy(targetFilter);
        targetFilter.free();

        ProductSpectrum skySpectrumFilter = new ProductSpectrum(spectrumGenerationData.getSkySpectrum(), skyPropagationFilter);
        skyPropagationFilter.free();
        GenericSpectrum skySpectrum = new GenericSpectrumCopy(skySpectrumFilter);
        skySpectrumFilter.free();

        // Both spectra are quantized before either exposure model integrates or samples them.
        FluxIntegration.quantize(targetSpectrum);
        FluxIntegration.quantize(skySpectrum);


        // Main phase. Based on imaging vs spectroscopy model, integration time required is evaluated.
        // single exposure target electrons per bin (NmaxPerBinSingleFrame) and sky electrons per bin (averageSkyElectronsPerBinAllFrames) are computed

        if (rssPlain.getRssConfig().getMode().getSpectroscopy() != null) {
            // A non-null spectroscopy mode selects the per-wavelength spectroscopic model; any
            // other mode is treated as imaging.
            spectroscopicExposure(targetSpectrum, skySpectrum, snrModes, requestedSNR, snrWavelength);
        } else {
            imagingExposure(targetSpectrum, skySpectrum, snrModes, requestedSNR);
        }

        targetSpectrum.free();
        skySpectrum.free();
    }

    /**
     * All SNR getters delegate to snr, which both exposure paths assign before the constructor
     * returns normally.
     */
    public double getSNR() {
        return snr.getSNR();
    }

    public double getTime() {
        return snr.getTime();
    }

    public Grid getSNRSpectrum() {
        return snr.getGrid();
    }

    public String getSNRPlotTitle() {
        return snr.getPlotTitle();
    }

    public String getSNRAbscissaLabel() {
        return snr.getAbscissaLabel();
    }

    public String getSNRAbscissaUnits() {
        return snr.getAbscissaUnits();
    }

    public String getSNROrdinateLabel() {
        return snr.getOrdinateLabel();
    }

    public String getSNROrdinateUnits() {
        return snr.getOrdinateUnits();
    }

    public SNRModes getSNRModes() {
        return snr.getSNRModes();
    }

    public boolean isSNRCalculated() {
        return snr.isSNRCalculated();
    }

    public String getSNRInfoLabelString() {
        return snr.getSNRInfoLabelString();
    }

    public String getExposureTimeInfoLabelString() {
        return snr.getExposureTimeInfoLabelString();
    }


    /** @return the noise-free sky electron counts */
    public SpectrumGrid getSkyElectronSpectrum() {
        return skyElectronGrid;
    }

    /** @return the noise-free target electron counts */
    public SpectrumGrid getTargetElectronSpectrum() {
        return electronGrid;
    }

    /** @return the noise-free target electron counts converted to ADU */
    public SpectrumGrid getADUSpectrum() {
        // Converts per-bin electrons to ADU by dividing by gain, spectral bins per Å, spatial bins
        // across the FWHM and readouts. Example: gain 2, 1 bin/Å, fwhm 1.5 with ybin 2 (5.9
        // spatial bins), 1 readout: 100 e- gives 100/11.8 ≈ 8.47 ADU. Needs a spectroscopy setup,
        // since electronGrid and binsPerAngstrom both depend on one.
        SpectrumGrid aduGrid = new SpectrumGrid();
        // Uses the same grid parameter as electronGrid so the loop can fill values index by index.
        aduGrid.resample(electronGrid.k());

        RssDetector detector = rss.getRssDetector();
        double gain = Detector.gain(detector);      // in e-/ADU

        double spatialBinsInFWHM = fwhm * spatialBinsPerArcsec();

        for (int i = 0; i < electronGrid.n(); i++) {
            aduGrid.y[i] = electronGrid.y[i] / (gain * binsPerAngstrom() * spatialBinsInFWHM * Detector.numberOfReadouts(rss));
        }

        return aduGrid;
    }


    // plate scale of the telescope, in arcsec/mm
    public static double S_f() {
        // One mm at the focal plane subtends 1/f radians; multiplying by 3600 × degrees per radian
        // gives arcsec. Example: 206264.8 / 46200 ≈ 4.465 arcsec/mm.
        double S_f = 1. / FOCAL_LENGTH_TELESCOPE;
        S_f *= 3600 * Math.toDegrees(1);
        return S_f;
    }


    // plate scale at the detector: telescope plate scale times collimator / camera focal length
    public static double S_d() {
        // Example: 4.465 × 630/330 ≈ 8.523 arcsec/mm.
        return S_f() * (FOCAL_LENGTH_COLLIMATOR / FOCAL_LENGTH_CAMERA);
    }


    /**
     * Solid angle of one binned detector bin in arcsec². Example: 2×2 binning gives 2.25e-4 mm² ×
     * 4 = 9e-4 mm², times 8.523² ≈ 0.0654 arcsec².
     */
    public static double Omega_b(long xbin, long ybin) {
        double A_p = P_X * P_Y / 1E6;
        double A_b = A_p * (xbin * ybin);
        return A_b * S_d() * S_d();
    }


    /**
     * Spectral bins per Å across the detector: 6334 pixels divided by column binning, over the
     * span between the blue and red chip edges. Example: xbin 2 and a 3000 Å span give 6334/2/3000
     * ≈ 1.056. Throws if the setup has no spectroscopy mode.
     */
    public double binsPerAngstrom() {
        RssSpectroscopy spectroscopy = rss.getRssConfig().getMode().getSpectroscopy();
        RssDetector detector = rss.getRssDetector();
        double gratingAngle = spectroscopy.getGratingAngle().getValue();
        double cameraAngle = CameraStations.cameraAngle(spectroscopy.getArtStation());
        double gratingFrequency = RssGratings.getFrequency(spectroscopy.getGrating());
        double redEdge = CCD.getRedChipEdge(gratingAngle, cameraAngle, gratingFrequency, semester);
        double blueEdge = CCD.getBlueChipEdge(gratingAngle, cameraAngle, gratingFrequency, semester);
        double numberOfPixels = 6334;
        return numberOfPixels / detector.getPreBinCols() / (redEdge - blueEdge);
    }

    public double spatialBinsPerArcsec() {
        // Divides by row binning. Example: ybin 2 gives 3.935.
        return 7.87 / rss.getRssDetector().getPreBinRows();
    }


    /** Carry out the imaging mode exposure time calculator model */
    private void imagingExposure(GenericSpectrum targetSpectrum, GenericSpectrum skySpectrum, SNRModes snrModes, Double requestedSNR) {
        
        // Omega is the solid angle for the given FWHM, Omega_b the solid angle per bin
        double Omega = SpectrumGenerationData.Omega(fwhm);
        // Depends only on the binning, not on the seeing.
        double Omega_b = Omega_b(xbin, ybin);

        double NTargetDot = FluxIntegration.integrate(targetSpectrum);
        // A diffuse target flux is per unit solid angle, so scaling by Omega gives the total over
        // the seeing disc; the sky is always treated this way.
        if (diffuseTargetFlux)
            NTargetDot *= Omega;

        double NSkyDot = FluxIntegration.integrate(skySpectrum);
        NSkyDot *= Omega;


        // Keeps the fraction of the light that falls into one bin. For diffuse light Omega
        // cancels, leaving rate × Omega_b; a point target keeps the share Omega_b/Omega of its
        // total.
        NTargetDot *= Omega_b / Omega;
        NSkyDot *= Omega_b / Omega;

        // With no requested SNR the SNR is computed from the configured time; otherwise the time
        // is solved for that SNR.
        if (requestedSNR == null) {
            snr = new RssImagingSNRFromTime(NTargetDot, NSkyDot, rss, fwhm, diffuseTargetFlux, snrModes);
        } else {
            snr = new TimeFromRssImagingSNR(NTargetDot, NSkyDot, rss, fwhm, diffuseTargetFlux, snrModes, requestedSNR);
        }
        // set the calculated exposure time
        rss.getRssDetector().getExposureTime(true).setValue(Math.round(100 * snr.getTime()) / 100.);

        double NTargetAllFrames = NTargetDot * rss.getRssDetector().getExposureTime().getValue();
        double N = (NTargetDot + NSkyDot) * rss.getRssDetector().getExposureTime().getValue();

        // In imaging one bin stands for the whole image, so the per-bin totals are also the peaks.
        NmaxTargetPerBinSingleFrame = (int) NTargetAllFrames;

        NmaxPerBinSingleFrame = (int) N;
    }


    /** @return the maximum wavelength of the spectrum */
    public static double cutoffWavelength(double alpha, double gratingFrequency) {

        // Groove spacing in Å when the frequency is in lines/mm, because 1 mm = 1E7 Å.
        double Lambda = 1E7 / gratingFrequency;
        // Grating equation at a diffraction angle of 90°. Example: 900 lines/mm and alpha 30° give
        // 11111.1 × 1.5 ≈ 16667 Å.
        return Lambda * (1. + Math.sin(Math.toRadians(alpha)));
    }

    private void spectroscopicExposure(GenericSpectrum targetSpectrum, GenericSpectrum skySpectrum, SNRModes snrModes, Double requestedSNR, Double snrWavelength) {

        // resample until the grid spacing is at least a resolution element

        double re = spectralResolutionElement(rss);

        SpectrumGrid targetGrid = targetSpectrum.getGrid();
        // Raises the grid parameter one step at a time until the spacing reaches the resolution
        // element, so each point covers at least one element.
        while (targetGrid.dx() < re) {
            targetGrid.resample(targetGrid.k() + 1);
        }
        targetSpectrum.free();

        SpectrumGrid skyGrid = skySpectrum.getGrid();
        while (skyGrid.dx() < re) {
            skyGrid.resample(skyGrid.k() + 1);
        }
        skySpectrum.free();


        RssConfig rssConfig = rss.getRssConfig();
        RssSpectroscopy spectroscopy = rssConfig.getMode().getSpectroscopy();
        RssDalneTra dalneTra = rssConfig.getDalneTra();

        double smiSingleFiberArea = 0.;
        // Fibre area is needed only with the Slit Mask IFU; for a longslit it stays 0.
        if (!isNotUsingSMI)
            smiSingleFiberArea = RssDalneTraProperties.smiSingleFiberArea(dalneTra);


        // Snr is built, and the exposure time written back, before the slit-width check below.
        if (requestedSNR == null)
            snr = new RssSpectroscopySNRFromTime(targetGrid, skyGrid, rss, re, fwhm, diffuseTargetFlux, rss.getRssDetector().getExposureTime().getValue(), snrModes);
        else
            snr = new TimeFromRssSpectroscopySNR(targetGrid, skyGrid, rss, re, fwhm, diffuseTargetFlux, requestedSNR, snrWavelength, snrModes);

        //set the calculated exposure time
        rss.getRssDetector().getExposureTime(true).setValue(Math.round(100 * snr.getTime()) / 100.);

        RssPredefinedMask predefinedMask = dalneTra.getPredefinedMask();
        RssSMI smi = dalneTra.getSMI();

        Double phi_s;
        // spectralResolutionElement has already thrown if neither a predefined mask nor an SMI is
        // set.
        if (predefinedMask != null) {
            phi_s = RssDalneTraProperties.slitWidthFromBarcode(predefinedMask.getBarcode());
        } else if (smi != null) {
            phi_s = 1.;               //SMI case.
        } else {
            throw new InvalidValueException(new IllegalArgumentException("No spectroscopic exposure can be carried out, as a single slit width is required."));
        }

        double S_d = S_d();

        double gratingFrequency = RssGratings.getFrequency(spectroscopy.getGrating());
        double gratingAngle = spectroscopy.getGratingAngle().getValue();
        double cameraAngle = ArticulationStations.getCameraAngle(spectroscopy.getArtStation());

        // make the new spectra
        this.electronGrid = new SpectrumGrid(0.);
        electronGrid.resample(targetGrid.k());

        this.skyElectronGrid = new SpectrumGrid(0.);
        skyElectronGrid.resample(skyGrid.k());

        double Lambda = 1E7 / gratingFrequency;

        // compute the maximum wavelength of the spectrum
        double cutoffWavelength = cutoffWavelength(gratingAngle, gratingFrequency);

        // Reset here because the loop keeps a running maximum in it.
        NmaxPerBinSingleFrame = 0;
        // now convert
        double P_py = 15;           // in microns
        double dbeta_dx = 0.003048780487804878;       // in rad/mm
        // Pixel size in mm (0.015); with xbin 2, dxBin is 0.03 mm.
        double dxPixel = P_py / 1000.;

        double dxBin = xbin * dxPixel;              // in mm

        double exposureTime = rss.getRssDetector().getExposureTime().getValue();

        // Angular height of one bin along the slit. Example: ybin 2 gives 0.03 mm × 8.523 ≈ 0.256
        // arcsec.
        double dphiBin = ybin * dxPixel * S_d;           // in arcsec


        // sky electron counts
        for (int i = 0; i < skyGrid.n(); i++) {
            double lambda = skyGrid.x(i);

            // no light beyond the cutoff wavelength
            if (lambda >= cutoffWavelength) {
                skyElectronGrid.y[i] = 0.;
                continue;
            }
            // Longslit sky counts scale with slit width, SMI counts with the area of one fibre.
            if (isNotUsingSMI)
                skyElectronGrid.y[i] = skyGrid.y[i] * exposureTime * numberOfReadouts * phi_s;
            else
                skyElectronGrid.y[i] = skyGrid.y[i] * exposureTime * numberOfReadouts * smiSingleFiberArea;
        }

        // target electron counts
        for (int i = 0; i < targetGrid.n(); i++) {
            double lambda = targetGrid.x(i);

            // no light beyond the cutoff wavelength
            if (lambda >= cutoffWavelength) {
                electronGrid.y[i] = 0.;
                continue;
            }

            // compute beta
            double beta = Math.asin(lambda / Lambda - Math.sin(Math.toRadians(gratingAngle)));

            double dlambda_dbeta = Lambda * Math.cos(beta);

            // Wavelength width of one bin. Example: Lambda 11111 Å, alpha 30°, lambda 6000 Å: beta
            // ≈ 0.04 rad, dλ/dβ ≈ 11102 Å/rad, × 0.003049 × 0.03 ≈ 1.015 Å.
            double dlambdaBin = dlambda_dbeta * dbeta_dx * dxBin;

            double NTargetDot;
            // For a point target, the share of light caught is the bin height or fibre area
            // relative to the seeing, capped at 1. A diffuse target scales with the sampled area
            // instead.
            if (!diffuseTargetFlux) {
                if (isNotUsingSMI)
                    NTargetDot = targetGrid.interp(lambda) * dlambdaBin * Math.min(1, dphiBin / fwhm);
                else
                    NTargetDot = targetGrid.interp(lambda) * dlambdaBin * Math.min(1, smiSingleFiberArea / (fwhm * fwhm));
            }
            else {
                if (isNotUsingSMI)
                    NTargetDot = targetGrid.interp(lambda) * dlambdaBin * dphiBin * phi_s;
                else
                    NTargetDot = targetGrid.interp(lambda) * dlambdaBin * smiSingleFiberArea;
            }

            double NSkyDot;
            if (isNotUsingSMI)
                NSkyDot = skyGrid.interp(lambda) * dlambdaBin * dphiBin * phi_s;
            else
                NSkyDot = skyGrid.interp(lambda) * dlambdaBin * smiSingleFiberArea;

            double NTarget = NTargetDot * exposureTime;
            double NSky = NSkyDot * exposureTime;
            double N = NTarget + NSky;

            // The stored target electrons come from the grid value, time and readouts. The per-bin
            // rates above feed only the peak trackers.
            electronGrid.y[i] = targetGrid.y[i] * exposureTime * numberOfReadouts;

            if (!diffuseTargetFlux)
                if (isNotUsingSMI)
                    electronGrid.y[i] *= 1.;
                else
                    electronGrid.y[i] *= Math.min(1, smiSingleFiberArea / (fwhm * fwhm));
            else {
                if (isNotUsingSMI)
                    electronGrid.y[i] *= phi_s;
                else
                    electronGrid.y[i] *= smiSingleFiberArea;
            }


            // Running maxima over wavelength, truncated to int on each step.
            NmaxTargetPerBinSingleFrame = (int) Math.max(NmaxTargetPerBinSingleFrame, NTarget);

            NmaxPerBinSingleFrame = (int) Math.max(NmaxPerBinSingleFrame, N);
        }

        // Count the sky electrons for all frames averaged over the bins

        averageSkyElectronsPerBinAllFrames = averageSkyElectrons(gratingAngle, cameraAngle, gratingFrequency, re, phi_s, dphiBin, smiSingleFiberArea, exposureTime, skyGrid);
    }


    private double averageSkyElectrons(double gratingAngle, double cameraAngle, double gratingFrequency, double re,
                                       double phi_s, double dphiBin, double smiFiberArea, double exposureTime, SpectrumGrid skyGrid) {
        // Semesters before Detector.SEMESTER_2027_1 use the three-segment model; later ones use
        // the single-span model.
        if (semester.isEarlierThan(Detector.SEMESTER_2027_1)) {
            return averageSkyElectronsPre2026(gratingAngle, cameraAngle, gratingFrequency, re, phi_s, dphiBin, smiFiberArea, exposureTime, skyGrid);
        } else {
            return averageSkyElectronsFrom2026(gratingAngle, cameraAngle, gratingFrequency, re, phi_s, dphiBin, smiFiberArea, exposureTime, skyGrid);
        }
    }

    /** @return the averaged sky electrons per bin over all frames */
    private double averageSkyElectronsPre2026(double gratingAngle, double cameraAngle, double gratingFrequency, double re,
                                              double phi_s, double dphiBin, double smiFiberArea, double exposureTime, SpectrumGrid skyGrid) {
        double allSkyElectrons = 0.;

        // blue side
        double blueChipEdge = CCD.getBlueChipEdge(gratingAngle, cameraAngle, gratingFrequency, semester);
        double blueGapFarEdge = CCD.getBlueGapFarEdge(gratingAngle, cameraAngle, gratingFrequency, semester);
        // The step count comes from the first segment's width and is reused for all three.
        // Example: width 1000.3 Å and re 5 give ceil 1001/5 = 200.2, which rounds to 200 steps of
        // about 5.0015 Å. If it rounds to 0, no segment adds anything.
        long steps = Math.round(Math.ceil(blueGapFarEdge - blueChipEdge) / re);
        double dlambda = (blueGapFarEdge - blueChipEdge) / steps;
        for (int i = 0; i < steps; i++)
            allSkyElectrons += skyGrid.interp(blueChipEdge + (i + 0.5) * dlambda) * dlambda;

        // center region
        double blueGapNearEdge = CCD.getBlueGapNearEdge(gratingAngle, cameraAngle, gratingFrequency, semester);
        double redGapNearEdge = CCD.getRedGapNearEdge(gratingAngle, cameraAngle, gratingFrequency, semester);
        dlambda = (redGapNearEdge - blueGapNearEdge) / steps;
        for (int i = 0; i < steps; i++)
            allSkyElectrons += skyGrid.interp(blueGapNearEdge + (i + 0.5) * dlambda) * dlambda;

        // red side
        double redGapFarEdge = CCD.getRedGapFarEdge(gratingAngle, cameraAngle, gratingFrequency, semester);
        double redChipEdge = CCD.getRedChipEdge(gratingAngle, cameraAngle, gratingFrequency, semester);
        dlambda = (redChipEdge - redGapFarEdge) / steps;
        for (int i = 0; i < steps; i++)
            allSkyElectrons += skyGrid.interp(redGapFarEdge + (i + 0.5) * dlambda) * dlambda;

        allSkyElectrons *= exposureTime * numberOfReadouts;

        if (isNotUsingSMI)
            allSkyElectrons *= phi_s * dphiBin;
        else
            allSkyElectrons *= smiFiberArea;

        // Multiplying by xbin turns the per-pixel average into a per-bin average. Example: 1e6
        // electrons with xbin 2 give 2e6/6096 ≈ 328.
        return xbin * allSkyElectrons / 6096.;          // 6096: number of longslit pixels in the o-direction
    }

    /** @return the averaged sky electrons per bin over all frames */
    private double averageSkyElectronsFrom2026(double gratingAngle, double cameraAngle, double gratingFrequency, double re,
                                              double phi_s, double dphiBin, double smiFiberArea, double exposureTime, SpectrumGrid skyGrid) {
        double allSkyElectrons = 0.;

        double blueChipEdge = CCD.getBlueChipEdge(gratingAngle, cameraAngle, gratingFrequency, semester);
        double redChipEdge = CCD.getRedChipEdge(gratingAngle, cameraAngle, gratingFrequency, semester);
        // Same midpoint integration as the three-segment model, but over one span from the blue to
        // the red chip edge.
        long steps = Math.round(Math.ceil(redChipEdge - blueChipEdge) / re);
        double dlambda = (redChipEdge - blueChipEdge) / steps;
        for (int i = 0; i < steps; i++)
            allSkyElectrons += skyGrid.interp(blueChipEdge + (i + 0.5) * dlambda) * dlambda;

        allSkyElectrons *= exposureTime * numberOfReadouts;

        if (isNotUsingSMI)
            allSkyElectrons *= phi_s * dphiBin;
        else
            allSkyElectrons *= smiFiberArea;


        // Example: 1e6 electrons with xbin 2 give 2e6/6144 ≈ 325.5.
        return xbin * allSkyElectrons / 6144.;          // 6144: number of longslit pixels in the o-direction
    }

    public double spatialResolutionElement() {
        // Twice the seeing FWHM, e.g. fwhm 1.5 gives 3 arcsec.
        return 2 * fwhm;
    }

    /**
     * Throws InvalidValueException in three cases: an open grating, a setup with neither a
     * predefined mask nor an SMI, or a null result from Grating.getResolutionElement.
     */
    public double spectralResolutionElement(Rss rssPlain) {
        RssConfig rssConfig = rssPlain.getRssConfig();

        RssSpectroscopy spectroscopy = rssConfig.getMode().getSpectroscopy();
        double gratingFrequency = RssGratings.getFrequency(spectroscopy.getGrating());
        double gratingAngle = spectroscopy.getGratingAngle().getValue();

        if (spectroscopy.getGrating().equals(RssGrating.OPEN)) {
            throw new InvalidValueException(new IllegalArgumentException("No spectroscopic exposure can be carried out for the case of no grating."));
        }

        // only a predefined mask (longslit) or the SMI is supported
        RssPredefinedMask predefinedMask = rssConfig.getDalneTra().getPredefinedMask();
        RssSMI smi = rssConfig.getDalneTra().getSMI();

        if (predefinedMask == null && smi == null) {
            throw new InvalidValueException(new IllegalArgumentException("Spectroscopic exposures can only be calculated for longslits and for the Slit Mask IFU."));
        }

        Double resolutionElement = Grating.getResolutionElement(gratingFrequency, gratingAngle, rssConfig.getDalneTra());

        if (resolutionElement == null) {
            throw new InvalidValueException(new IllegalArgumentException("The exposure cannot be calculated as some input is missing."));
        }
        return resolutionElement;
    }


    public int getNmaxPerBinSingleFrame() {
        return NmaxPerBinSingleFrame;
    }

    public double getAverageSkyElectronsPerBinAllFrames() {
        return averageSkyElectronsPerBinAllFrames;
    }


    /** @return the CCD saturation as a percentage */
    public double getCCDSaturationPercentage() {
        RssDetector rssDetector = rss.getRssDetector();
        // Peak single-frame electrons per bin over the CCD saturation level. Example: 50000
        // against 100000 gives 50%.
        return 100 * (getNmaxPerBinSingleFrame() / Detector.ccdSaturation(rssDetector));
    }


    /** @return the digital (ADU) saturation as a percentage */
    public double getDigitalSaturationPercentage() {
        RssDetector rssDetector = rss.getRssDetector();
        // Electrons are converted to ADU first. Example: 60000 e- at gain 2 gives 30000 ADU, 50%
        // of a 60000 ADU limit.
        double adu = getNmaxPerBinSingleFrame() / Detector.gain(rssDetector);
        return 100 * (adu / Detector.digitalSaturation(rssDetector));
    }

    public double getMaximumADUPerBin() {
        RssDetector detector = rss.getRssDetector();
        double gain = Detector.gain(detector);
        // Uses the target-only peak, so sky electrons are left out of this figure.
        return NmaxTargetPerBinSingleFrame / gain;
    }
}
