/*
 * Works out the exposure time needed to reach a requested signal-to-noise ratio in spectroscopy at
 * one wavelength, and samples the ratio against exposure time around that point. The constructor
 * evaluates an RssSpectroscopySNR at that wavelength to get the target and sky count rates and the
 * bin or resolution-element factors. It adds the detector noise and readout count and feeds them
 * all to an SNRTimeConverter, which maps a ratio to a time and a time back to a ratio. The getters
 * return the stored results and build labels from the spatial and spectral SNR modes.
 */
package za.ac.jaldelio.pipt.rss.setup;

import za.ac.jaldelio.pipt.common.Grid;
import za.ac.jaldelio.pipt.common.SNRTimeConverter;
import za.ac.jaldelio.pipt.common.SimpleGrid;
import za.ac.jaldelio.pipt.common.SpectrumGrid;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.RssDetector;

public class TimeFromRssSpectroscopySNR implements RssSimulatorSNR
{
    private RssSpectroscopySNR snr;
    /**
     * Returned by getSNRModes; the label methods read the modes from snr instead.
     */
    private SNRModes snrModes;
    private double wavelength;
    private Grid timeGrid;
    private double requestedSNR;
    private double time;

    public TimeFromRssSpectroscopySNR(SpectrumGrid targetGrid, SpectrumGrid skyGrid, Rss rss,
            double spectralResolutionElement, double fwhm, boolean diffuseTargetFlux,
            double requestedSNR, double wavelength, SNRModes snrModes)
    {
        this.requestedSNR = requestedSNR;
        this.wavelength = wavelength;
        this.snrModes = snrModes;

        snr = new RssSpectroscopySNR(targetGrid, skyGrid, rss, spectralResolutionElement, fwhm,
                diffuseTargetFlux, snrModes);

        // The array holds the target rate at index 0 and the sky rate at index 1, both evaluated
        // at the given wavelength only.
        double[] NTargetAndSkyDot = snr.getNTargetAndSkyDot(wavelength);
        double NTargetDot = NTargetAndSkyDot[0];
        double NSkyDot = NTargetAndSkyDot[1];

        RssDetector detector = rss.getRssDetector();
        double noise = Detector.noise(detector);

        long numberOfReadouts = Detector.numberOfReadoutsForSNR(rss);

        // The factors are taken at the same wavelength as the rates, so the resulting time applies
        // to that wavelength alone.
        SNRTimeConverter converter = new SNRTimeConverter(NTargetDot, NSkyDot, noise,
                numberOfReadouts, snr.getTargetBinOrResElementFactor(wavelength),
                snr.getNoiseBinOrResElementFactor(wavelength));
        time = converter.getTime(requestedSNR);

        // The grid spans the times for 0.5 and 1.5 times the requested ratio in 1000 equal time
        // steps; a request of 20 gives end points at the times for ratios 10 and 30.
        int N = 1001;
        double minimumSNR = 0.5 * requestedSNR;
        double maximumSNR = 1.5 * requestedSNR;
        double minimumTime = converter.getTime(minimumSNR);
        double maximumTime = converter.getTime(maximumSNR);

        double[] xRange = new double[N];
        double[] yRange = new double[N];
        double deltaTime = (maximumTime - minimumTime) / (N - 1);
        for (int i = 0; i < N; ++i) {
            double x = minimumTime + i * deltaTime;
            xRange[i] = x;
            // Ordinates are recomputed from the converter at each sample time rather than
            // interpolated.
            yRange[i] = converter.getSNRPerBin(x);
        }
        timeGrid = new SimpleGrid(xRange, yRange);
    }

    @Override
    public Grid getGrid()
    {
        return timeGrid;
    }

    @Override
    public double getSNR()
    {
        return requestedSNR;
    }

    @Override
    public double getTime()
    {
        return time;
    }

    @Override
    public String getPlotTitle()
    {
        return snr.snrLabelText();
    }

    @Override
    public String getAbscissaLabel()
    {
        return "Exposure Time per Exposure";
    }

    @Override
    public String getAbscissaUnits()
    {
        return "seconds";
    }

    @Override
    public String getOrdinateLabel()
    {
        SNRMode spatialSNRMode = snr.getSNRModes().getSpatialMode();
        SNRMode spectralSNRMode = snr.getSNRModes().getSpectralMode();

        String perBinOrResElement = null;
        // Each of the four pairings of spatial and spectral mode gets its own wording; a pairing
        // not listed leaves the suffix null, printed as the word null.
        if (spatialSNRMode == SNRMode.PER_BIN && spectralSNRMode == SNRMode.PER_BIN) {
            perBinOrResElement = "per bin";
        } else if (spatialSNRMode == SNRMode.PER_BIN
                && spectralSNRMode == SNRMode.PER_RESOLUTION_ELEMENT) {
            perBinOrResElement = "per spectral resolution element and spatial bin";
        } else if (spatialSNRMode == SNRMode.PER_RESOLUTION_ELEMENT
                && spectralSNRMode == SNRMode.PER_BIN) {
            perBinOrResElement = "per spectral bin and spatial resolution element";
        } else if (spatialSNRMode == SNRMode.PER_RESOLUTION_ELEMENT
                && spectralSNRMode == SNRMode.PER_RESOLUTION_ELEMENT) {
            perBinOrResElement = "per resolution element";
        }

        return "Signal-to-Noise Ratio " + perBinOrResElement;
    }

    @Override
    public String getOrdinateUnits()
    {
        return null;
    }

    @Override
    public SNRModes getSNRModes()
    {
        return snrModes;
    }

    @Override
    public boolean isSNRCalculated()
    {
        return false;
    }

    @Override
    public String getSNRInfoLabelString()
    {
        SNRMode spatialSNRMode = snr.getSNRModes().getSpatialMode();
        SNRMode spectralSNRMode = snr.getSNRModes().getSpectralMode();

        String perBinOrResElement = null;
        if (spatialSNRMode == SNRMode.PER_BIN && spectralSNRMode == SNRMode.PER_BIN) {
            perBinOrResElement = "per bin";
        } else if (spatialSNRMode == SNRMode.PER_BIN
                && spectralSNRMode == SNRMode.PER_RESOLUTION_ELEMENT) {
            perBinOrResElement = "per spectral resolution element and spatial bin";
        } else if (spatialSNRMode == SNRMode.PER_RESOLUTION_ELEMENT
                && spectralSNRMode == SNRMode.PER_BIN) {
            perBinOrResElement = "per spectral bin and spatial resolution element";
        } else if (spatialSNRMode == SNRMode.PER_RESOLUTION_ELEMENT
                && spectralSNRMode == SNRMode.PER_RESOLUTION_ELEMENT) {
            perBinOrResElement = "per resolution element";
        }

        // The suffix is joined into the format pattern, and the wavelength is printed with two
        // decimals and the Ångström sign using the default locale. For example, spatial per bin
        // and spectral per resolution element at 5000 give Requested SNR per spectral resolution
        // element and spatial bin at 5000.00 Å.
        return String.format("Requested SNR " + perBinOrResElement + " at %.2f \u212b", wavelength);
    }

    @Override
    public String getExposureTimeInfoLabelString()
    {
        return "Required exposure time per exposure";
    }
}
