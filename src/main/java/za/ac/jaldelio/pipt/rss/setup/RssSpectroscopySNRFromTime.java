/*
 * Evaluates the RSS spectroscopy SNR at every point of the target wavelength grid for one fixed
 * exposure time and keeps the results as a grid for plotting. The constructor builds an
 * RssSpectroscopySNR, fills the SNR grid and averages the positive values into the single reported
 * SNR. The other methods return fixed plot labels and units; the title and SNR modes come from the
 * wrapped RssSpectroscopySNR.
 */
package za.ac.jaldelio.pipt.rss.setup;

import za.ac.jaldelio.pipt.common.Grid;
import za.ac.jaldelio.pipt.common.SpectrumGrid;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;

/**
 * An SNR object that is based on a given exposure time.
 */
public class RssSpectroscopySNRFromTime implements RssSimulatorSNR {


    /**
     * Holds the instrument settings; after construction it still supplies the plot title and SNR
     * modes.
     */
    private RssSpectroscopySNR snr;
    private SpectrumGrid snrGrid;
    /**
     * Mean of the positive SNR values on the grid.
     */
    private double specificSNR;
    private Double time;

    public RssSpectroscopySNRFromTime(
            SpectrumGrid targetGrid,
            SpectrumGrid skyGrid,
            Rss rss,
            double spectralResolutionElement,
            double fwhm, boolean diffuseTargetFlux,
            double exposureTime,
            SNRModes snrModes) {

        this.snr = new RssSpectroscopySNR(targetGrid, skyGrid, rss, spectralResolutionElement,
                fwhm, diffuseTargetFlux, snrModes);

        // The SNR grid is resampled with the target grid's k() before y[i] is written for each of
        // the targetGrid.n() points.
        this.snrGrid = new SpectrumGrid(0.);
        snrGrid.resample(targetGrid.k());
        double sum_Q = 0.;
        int n_Q = 0;
        for (int i = 0; i < targetGrid.n(); i++) {
            double lambda = targetGrid.x(i);
            double Q = snr.getSNR(lambda, exposureTime);
            snrGrid.y[i] = Q;
            // Zero values, such as those at or beyond the cutoff wavelength, stay in the grid but
            // are left out of the mean; values 0, 10 and 20 give a mean of 15.
            if (Q > 0.0) {
                sum_Q += Q;
                n_Q++;
            }
        }
        // If no point is positive, this divides 0.0 by 0 and yields NaN.
        this.specificSNR = sum_Q / n_Q;
        this.time = exposureTime;
    }

    @Override
    public Grid getGrid() {
        return snrGrid;
    }

    @Override
    public double getSNR() {
        return specificSNR;
    }

    @Override
    public double getTime() {
        return time;
    }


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
        return "\u212b";
    }

    @Override
    public String getOrdinateLabel() {
        return "SNR";
    }

    /**
     * SNR is a ratio, so there are no units.
     */
    @Override
    public String getOrdinateUnits() {
        return null;
    }

    @Override
    public SNRModes getSNRModes() {
        return snr.getSNRModes();
    }

    /**
     * True because this object takes the exposure time as input and computes the SNR from it.
     */
    @Override
    public boolean isSNRCalculated() {
        return true;
    }

    /**
     * Same four mode combinations as snrLabelText; any other combination leaves the text null,
     * giving Average SNR null.
     */
    @Override
    public String getSNRInfoLabelString() {
        SNRMode spatialSNRMode = snr.getSNRModes().getSpatialMode();
        SNRMode spectralSNRMode = snr.getSNRModes().getSpectralMode();
        String perBinOrResElement = null;
        if (spatialSNRMode == SNRMode.PER_BIN &&
                spectralSNRMode == SNRMode.PER_BIN) {
            perBinOrResElement = "per bin";
        } else if (spatialSNRMode == SNRMode.PER_BIN &&
                spectralSNRMode == SNRMode.PER_RESOLUTION_ELEMENT) {
            perBinOrResElement = "per spectral resolution element and spatial bin";
        } else if (spatialSNRMode == SNRMode.PER_RESOLUTION_ELEMENT &&
                spectralSNRMode == SNRMode.PER_BIN) {
            perBinOrResElement = "per spectral bin and spatial resolution element";
        } else if (spatialSNRMode == SNRMode.PER_RESOLUTION_ELEMENT &&
                spectralSNRMode == SNRMode.PER_RESOLUTION_ELEMENT) {
            perBinOrResElement = "per resolution element";
        }

        return "Average SNR " + perBinOrResElement;
    }

    @Override
    public String getExposureTimeInfoLabelString() {
        return "Exposure time per exposure";
    }
}
