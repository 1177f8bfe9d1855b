/*
 * Works out the exposure time needed to reach a requested signal-to-noise ratio in imaging, and
 * samples how the ratio changes with exposure time around that point. All the work happens in the
 * constructor. An RssImagingSNR supplies the bin or resolution-element factors, and the detector
 * supplies noise and the readout count. An SNRTimeConverter then turns a ratio into a time and a
 * time back into a ratio. The getters return the stored time, ratio and grid, along with axis and
 * info labels for display.
 */
package za.ac.jaldelio.pipt.rss.setup;

import za.ac.jaldelio.pipt.common.Grid;
import za.ac.jaldelio.pipt.common.SNRTimeConverter;
import za.ac.jaldelio.pipt.common.SimpleGrid;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.RssDetector;

public class TimeFromRssImagingSNR implements RssSimulatorSNR
{
    private RssImagingSNR snr;
    private Double time;
    private double specificSNR;
    private Grid timeGrid;

    public TimeFromRssImagingSNR(double NTargetDot, double NSkyDot, Rss rss,
            double fwhm, boolean diffuseTargetFlux, SNRModes snrModes,
            Double requestedSNR)
    {
        this.snr = new RssImagingSNR(NTargetDot, NSkyDot, rss, fwhm, diffuseTargetFlux, snrModes);

        snrModes.getSpatialMode();

        RssDetector detector = rss.getRssDetector();
        double noise = Detector.noise(detector);

        long numberOfReadouts = Detector.numberOfReadoutsForSNR(rss);

        SNRTimeConverter converter = new SNRTimeConverter(NTargetDot, NSkyDot, noise,
                numberOfReadouts, snr.getTargetBinOrResElementFactor(),
                snr.getNoiseBinOrResElementFactor());
        // Unboxing the Double means a null requestedSNR throws NullPointerException here.
        specificSNR = (double) requestedSNR;
        time = converter.getTime(specificSNR);

        // The plotted range runs from the time for half the requested ratio to the time for one
        // and a half times it; for a request of 10 these are the times for ratios 5 and 15.
        int N = 1001;
        double minimumSNR = 0.5 * specificSNR;
        double maximumSNR = 1.5 * specificSNR;
        double minimumTime = converter.getTime(minimumSNR);
        double maximumTime = converter.getTime(maximumSNR);
        
        double[] xRange = new double[N];
        double[] yRange = new double[N];
        // Dividing by N - 1 gives 1000 equal steps, so the first sample is exactly minimumTime and
        // the last falls on maximumTime.
        double deltaTime = (maximumTime - minimumTime) / (N - 1);
        for (int i = 0; i < N; ++i) { 
            double x = minimumTime + i * deltaTime;
            xRange[i] = x;
            // Each ordinate is computed forward from the converter at that sample time, not
            // interpolated between the end points.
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
        return specificSNR;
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
        // Only the two spatial modes tested here give a suffix; any other mode leaves it null,
        // which string concatenation renders as the word null.
        String perBinOrResElement = null;
        SNRMode snrMode = getSNRModes().getSpatialMode();
        if (snrMode == SNRMode.PER_BIN) {
            perBinOrResElement = "per bin";
        } else if (snrMode == SNRMode.PER_RESOLUTION_ELEMENT) {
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
        return snr.getSNRModes();
    }

    @Override
    public boolean isSNRCalculated()
    {
        return false;
    }

    @Override
    public String getSNRInfoLabelString()
    {
        String labelText = "Requested SNR ";
        String perBinOrResElement = null;
        SNRMode snrMode = getSNRModes().getSpatialMode();
        if (snrMode == SNRMode.PER_BIN) {
            perBinOrResElement = "per bin";
        } else if (snrMode == SNRMode.PER_RESOLUTION_ELEMENT) {
            perBinOrResElement = "per resolution element";
        }
        labelText += perBinOrResElement;
        return labelText;
    }

    @Override
    public String getExposureTimeInfoLabelString()
    {
        return "Required exposure time per exposure";
    }
}
