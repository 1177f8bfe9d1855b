package za.ac.jaldelio.pipt.rss.view;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import za.ac.jaldelio.pipt.common.gui.PlotPanel;
import za.ac.jaldelio.pipt.common.simulator.InstrumentSimulator;
import za.ac.jaldelio.pipt.common.spectrum.SpectrumGenerationData;
import za.ac.jaldelio.pipt.common.spectrum.view.PlotFrame;
import za.ac.jaldelio.pipt.rss.RssSimulator;
import za.ac.jaldelio.rss.datamodel.phase2.xml.Rss;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssPolarimetry;
import za.ac.jaldelio.rss.datamodel.phase2.xml.WaveplatePattern;

/**
 * Base class for a configuration tab. It computes, stores and displays the tab's throughput plot.
 */
public abstract class ConfigurationSubPanel extends JPanel
{
    protected Rss rss;
    protected SpectrumGenerationData spectrumGenerationData;
    /**
     * When there is no plot frame, plots are shown inside throughputPanel instead.
     */
    protected PlotFrame plotFrame = RssSimulator.getInstance().getPlotFrame();
    protected PlotPanel throughputPlot;
    protected JPanel throughputPanel = new JPanel();

    private ThroughputPlotHelper throughputPlotHelper;
    private InstrumentSimulator instrumentSimulator;

    public ConfigurationSubPanel(InstrumentSimulator instrumentSimulator)
    {
        super();
        this.instrumentSimulator = instrumentSimulator;
        this.rss = (Rss) instrumentSimulator.getInstrument();
        this.spectrumGenerationData = instrumentSimulator.getSpectrumGenerationData();
        throughputPlotHelper = new ThroughputPlotHelper(rss, spectrumGenerationData);
    }

    /**
     * Display the stored throughput plot if there is one. Otherwise, calculate
     * a new plot.
     */
    protected void restorePlot()
    {
        // Plots are stored per panel, and only the first stored plot is shown.
        List<PlotPanel> storedPlots = RssSimulator.getInstance().storedPlots(this);
        if (storedPlots.size() > 0) {
            displayPlot(storedPlots.get(0), false);
        } else {
            // With no stored plot, the plot is computed without error dialogs and without forcing
            // the frame to be visible.
            updatePlot(false, false);
        }
    }

    /**
     * Update the plot in the plot area
     * 
     * @param showErrors
     *            Indicate whether errors should be shown to the user.
     * @param enforceVisibility
     *            Specify whether the plot frame should be made visible.
     */
    public void updatePlot(boolean showErrors, boolean enforceVisibility)
    {
        List<String> errors = new ArrayList<>();
        // Errors are collected in the list rather than thrown. The plot is still stored and
        // displayed, and the dialog shows only the first error.
        throughputPlot = throughputPlotHelper.throughputPlot(errors);
        // Storing the plot lets restorePlot reuse it on a later tab change instead of recomputing
        // it.
        RssSimulator.getInstance().storePlots(this, throughputPlot);
        if (showErrors && errors.size() > 0) {
            String message = "<html>The throughput plot couldn't be updated:<br><br><i>"
                    + errors.get(0) + "</i></html>";
            JOptionPane.showMessageDialog(instrumentSimulator.getFrame(), message, "Error",
                    JOptionPane.WARNING_MESSAGE);
        }
        // The plot is current until the next model change marks it out of date again.
        throughputPlot.setOutOfDate(false);
        displayPlot(throughputPlot, enforceVisibility);
    }

    private void displayPlot(PlotPanel plot, boolean enforceVisibility)
    {
        if (plotFrame == null) {
            // Removing the old children keeps a single chart in the panel. Revalidation and
            // repainting are needed after the children change.
            throughputPanel.removeAll();
            throughputPanel.add(plot.getChartPanel());
            throughputPanel.revalidate();
            throughputPanel.repaint();
        } else {
            plotFrame.displayPlots("Throughput", enforceVisibility, plot);
        }
    }

    /**
     * Update the tab's controls from the given polarimetry
     * 
     * @param polarimetry
     *            the polarimetry
     */
    public abstract void setPolarimetry(RssPolarimetry polarimetry);

    /**
     * Get the current selections in the tab as a polarimetry
     * 
     * @return the polarimetry
     */
    public abstract RssPolarimetry getPolarimetry();

    /**
     * Update the tab's controls from the given waveplate pattern
     * 
     * @param waveplatePattern
     *            the waveplate pattern
     */
    public abstract void setWaveplatePattern(WaveplatePattern waveplatePattern);

    /**
     * Get the current selections in the tab as a waveplate pattern
     * 
     * @return the waveplate pattern
     */
    public abstract WaveplatePattern getWaveplatePattern();

    /**
     * Get the RSS
     * 
     * @return the RSS
     */
    public abstract Rss getRss();
}
