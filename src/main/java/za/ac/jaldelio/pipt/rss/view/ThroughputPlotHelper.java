/*
 * Builds the throughput plot panel for the current RSS setup. The phase-2 Rss is converted to the
 * proposal data model, and the first mode found (imaging, then spectroscopy, then Fabry-Perot)
 * picks the RssThroughput filter. That filter is copied onto a grid and shown in a
 * SpectrumPlotPanel with a fixed 0 to 1 axis. throughputPlot is the entry point: it turns any
 * failure into a message plus a flat zero plot, so callers always receive a panel. The Rss and
 * SpectrumGenerationData given to the constructor are the only state.
 */
package za.ac.jaldelio.pipt.rss.view;

import java.util.List;

import javax.swing.JOptionPane;

import za.ac.jaldelio.pipt.common.spectrum.ConstantSpectrum;
import za.ac.jaldelio.pipt.common.spectrum.GenericSpectrum;
import za.ac.jaldelio.pipt.common.spectrum.GenericSpectrumCopy;
import za.ac.jaldelio.pipt.common.spectrum.SourceExtent;
import za.ac.jaldelio.pipt.common.spectrum.Spectrum;
import za.ac.jaldelio.pipt.common.spectrum.SpectrumGenerationData;
import za.ac.jaldelio.pipt.rss.setup.RssThroughput;
import za.ac.jaldelio.rss.datamodel.phase2.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.RssFabryPerot;
import za.ac.jaldelio.proposal.datamodel.xml.RssImaging;
import za.ac.jaldelio.proposal.datamodel.xml.RssMode;
import za.ac.jaldelio.proposal.datamodel.xml.RssProcedure;
import za.ac.jaldelio.proposal.datamodel.xml.RssSpectroscopy;
import za.ac.jaldelio.proposal.datamodel.xml.RssEtalonWavelength;

/**
 * Helper class for display of RSS throughput calculations
 */
public class ThroughputPlotHelper {
    private Rss rss;
    private SpectrumGenerationData spectrumGenerationData;

    public ThroughputPlotHelper(Rss rss, SpectrumGenerationData spectrumGenerationData) {
        this.rss = rss;
        this.spectrumGenerationData = spectrumGenerationData;
    }

    /**
     * Get the target component of this helper.
     *
     * @return this helper
     */
    public Object getTargetComponent() {
        return this;
    }

    /**
     * The caller's list is cleared and then gets at most one message, so a non-empty list after
     * the call means the returned panel is the zero plot.
     */
    public SpectrumPlotPanel throughputPlot(List<String> errors) {
        // make sure that the error list is empty
        errors.clear();

        try {
            return plot();
        } catch (NullPointerException npe) {
            errors.add("You haven't provided all required data.");
            return zeroPlot();
        } catch (Exception exception) {
            // Other exceptions, including the IllegalArgumentExceptions thrown by plot, pass their
            // own message to the caller.
            errors.add(exception.getMessage());
            return zeroPlot();
        }
    }

    private SpectrumPlotPanel plot() {
        // The local variable uses the proposal-model Rss type and hides the field of the same
        // simple name.
        za.ac.jaldelio.proposal.datamodel.xml.Rss rss = NewerModelRss.of(this.rss);
        RssProcedure procedure = rss.getRssProcedure();
        RssMode mode = rss.getRssConfig(true).getMode();
        RssImaging imaging = mode.getImaging();
        RssSpectroscopy spectroscopy = mode.getSpectroscopy();
        RssFabryPerot fabryPerot = mode.getFabryPerot();

        Spectrum filter;

        // Because the modes are checked in this order, imaging wins if more than one mode is set,
        // then spectroscopy.
        if (imaging != null) {
            filter = RssThroughput.getImagingThroughputFilter(imaging, procedure);
        } else if (spectroscopy != null) {
            SourceExtent sourceExtent;
            // Point or diffuse extent follows the target spectrum's diffuse flag.
            if (spectrumGenerationData.getTargetSpectrum().isDiffuse())
                sourceExtent = SourceExtent.DIFFUSE;
            else sourceExtent = SourceExtent.POINT;

            filter = RssThroughput.getSpectroscopyThroughputFilter(spectroscopy, procedure,
                    spectrumGenerationData.getTelescopeProperties(), sourceExtent);
        } else if (fabryPerot != null) {
            List<RssEtalonWavelength> wavelengths = procedure.getEtalonPattern().getWavelength();
            if (wavelengths.size() == 0)
                throw new IllegalArgumentException("No etalon pattern defined");
            // Only the first etalon wavelength is plotted; with two or more, a modal dialog tells
            // the user so before plotting continues.
            if (wavelengths.size() > 1) {
                String message = "The throughput is shown for the first wavelength of the etalon pattern";
                JOptionPane.showMessageDialog(null, message);
            }
            filter = RssThroughput.getFabryPerotThroughputFilter(fabryPerot, procedure, wavelengths.get(0).getValue());
        } else {
            String message;
            message = "The filter throughput couldn't be calculated as no mode has been selected.";
            throw new IllegalArgumentException(message);
        }

        // copy to grid spectrum before plotting
        GenericSpectrum gridSpectrum = new GenericSpectrumCopy(filter);

        // The y range is fixed at 0 to 1, so throughput values are drawn on the same scale for
        // every mode.
        return new SpectrumPlotPanel(gridSpectrum.getGrid(), "Throughput",
                "Throughput", null, null, new double[]{0.0, 1.0}, true, true);
    }

    private SpectrumPlotPanel zeroPlot() {
        // Uses the same panel settings as a real plot, so a failure shows as a flat line at zero.
        Spectrum zeroSpectrum = new ConstantSpectrum(0.0);
        GenericSpectrum gridZeroSpectrum = new GenericSpectrumCopy(zeroSpectrum);

        return new SpectrumPlotPanel(gridZeroSpectrum.getGrid(), "Throughput",
                "Throughput", null, null, new double[]{0.0, 1.0}, true, true);
    }
}
