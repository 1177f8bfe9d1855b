package za.ac.jaldelio.pipt.common.gui;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.Range;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

import za.ac.jaldelio.pipt.common.Grid;
import za.ac.jaldelio.pipt.manager.gui.ManagerIcons;
import za.ac.jaldelio.pipt.manager.gui.ManagerOptionPane;

/**
 * Wraps a JFreeChart line chart of a Grid. The y values are scaled by a power of ten, and that
 * power is shown in the axis label.
 */
public class PlotPanel {
    private Grid grid;
    private String title,xLabel,xUnits,yLabel,yUnits;
    /**
     * scaling factor for the ordinate (y) values.
     */
    protected double yScalingFactor;
    /**
     * Plot limits in unscaled units, taken from xRange/yRange or from the grid's extremes.
     */
    protected double xminPlot;
    protected double xmaxPlot;
    protected double yminPlot;
    protected double ymaxPlot;
    private boolean xAutoscale;
    private boolean yAutoscale;

    protected XYPlot plot;
    protected JFreeChart chart;

    /**
     * Create a plot panel.
     *
     * @param grid x, y grid of the plotted function
     * @param title title of the plot
     * @param xLabel label for the x-axis
     * @param xUnits units of the x-axis
     * @param yLabel label for the y-axis (without units)
     * @param yUnits units of the y-axis without any SI prefixes (such as
     * micro, mega or kilo)
     * @param xRange for the plot, both x values must be specified, or
     * <code>null</code> in which case the minimum and maximum values of the
     * grid are used.
     * @param yRange for the plot, both y values must be specified, or
     * <code>null</code> in which case the minimum and maximum values of the
     * grid are used.
     * @param xAutoscale
     * @param yAutoscale
     */
    public PlotPanel(Grid grid, String title, String xLabel, String xUnits,
                     String yLabel, String yUnits, double[] xRange,
                     double[] yRange, boolean xAutoscale, boolean yAutoscale) {

        this.grid = grid;
        this.title = title;
        this.xLabel = xLabel;
        this.xUnits = xUnits;
        this.yLabel = yLabel;
        this.yUnits = yUnits;
        this.xAutoscale = xAutoscale;
        this.yAutoscale = yAutoscale;

        // Only elements 0 and 1 are read, so the array needs at least two values.
        if (xRange!=null) {
            xminPlot = xRange[0];
            xmaxPlot = xRange[1];
        }
        else {
            xminPlot = grid.xmin();
            xmaxPlot = grid.xmax();
        }

        if (yRange!=null) {
            yminPlot = yRange[0];
            ymaxPlot = yRange[1];
        }
        else {
            yminPlot = grid.ymin();
            ymaxPlot = grid.ymax();
        }

        // Must come last: createPlot reads every field assigned above.
        createPlot();
    }

    /**
     * Create the JFreeChart.
     */
    private void createPlot() {
        // Create the x, y series.
        XYSeries xySeries = getXYSeries(grid,xAutoscale,yAutoscale);

        // The x-axis label.
        String xLabelWithUnits = xUnits != null ? String.format("%s (%s)", xLabel, xUnits) : xLabel;

        // The y-axis label.
        String scalingFactorText = (yScalingFactor != 1)? String.format("%.2e ", 1/yScalingFactor) : "";
        // The label shows the inverse of the factor. With factor 1e-6, label "Flux" and units "W",
        // it reads "Flux (1.00e+06 W)".
        String yLabelWithUnits =
                yUnits != null ? String.format("%s (%s%s)", yLabel, scalingFactorText, yUnits) : String.format("%s%s", scalingFactorText, yLabel);

        // Create a data set from series. Remember that an xy-series contains two arrays,
        // one with the x values and on with the corresponding y values.
        XYSeriesCollection xySeriesCollection = new XYSeriesCollection(xySeries);

        // The chart.
        chart = ChartFactory.createXYLineChart(title, xLabelWithUnits,
                yLabelWithUnits, xySeriesCollection, PlotOrientation.VERTICAL,
                false, false, false);

        // Get the plot from the chart.
        plot = (XYPlot) chart.getPlot();

        // Set the scaled y range.
        Range scaledYRange = new Range(yScalingFactor * yminPlot, yScalingFactor * ymaxPlot);
        // The fixed range is scaled by the same factor as the series, so both stay in the same
        // units.
        plot.getRangeAxis().setRange(scaledYRange);
    }

    /**
     * Returns the chart.
     */
    public JFreeChart getChart() {
        return chart;
    }

    /**
     * Returns a component for the display of this plot.
     */
    public ChartPanel getChartPanel() {
        ChartPanel chartPanel = new ChartPanel(chart);

        chartPanel.getPopupMenu().addSeparator();

        // An export failure is shown as a warning dialog rather than propagated out of the menu
        // action.
        Action saveAction = new AbstractAction("Save plot data as ASCII file") {
            public void actionPerformed(ActionEvent actionEvent) {
                try {
                    exportPlotData();
                } catch (IOException ioe) {
                    String message = new StringBuilder().append("<html>The plot data couldn't be exported:<br><br><em>").append(ioe.getMessage()).append("</em>").append("</html>")
                            .toString();
                    ManagerOptionPane.showMessageDialog(message,
                            "Export failed",
                            JOptionPane.WARNING_MESSAGE, null);
                }
            }
        };

        chartPanel.getPopupMenu().add(saveAction);

        return chartPanel;
    }

    /**
     * Creates and returns the x,y series for the specified
     * parameters and grid. Also calculates the scaling factor
     * for the y values.
     *
     * @param grid x, y grid of the plotted function
     * @param xautoscale
     * @param yautoscale
     * @return XYSeries to be plotted
     */
    protected XYSeries getXYSeries(Grid grid, boolean xautoscale, boolean yautoscale) {
        // With an empty grid, both stay infinite and are passed on as such.
        double ymin = Double.POSITIVE_INFINITY;
        double ymax = Double.NEGATIVE_INFINITY;

        // Calculates the min and max values.
        for (int i = 0 ; i < grid.n() ; i++) {
            double y = grid.y(i);
            if (y < ymin) ymin = y;
            if (y > ymax) ymax = y;
        }
        // Must precede filling the series, which multiplies by yScalingFactor; createPlot also
        // reads the factor afterwards for the label.
        setOrdinateScalingFactor(ymin, ymax);


        // add the data to an XYSeries
        XYSeries xySeries = new XYSeries("grid");
        for (int i = 0 ; i < grid.n() ; i++)
            xySeries.add(grid.x(i),yScalingFactor*grid.y(i));
        return xySeries;
    }

    private void exportPlotData() throws IOException {
        JFileChooser fileChooser = new CurrentDirectoryFileChooser(getClass(),
                "importexport");
        fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        int result = fileChooser.showSaveDialog(null);

        if (result != JFileChooser.APPROVE_OPTION) {
            // cancelled
            return;
        }

        File file = fileChooser.getSelectedFile();

        /**
         * in case the user didn't specify the correct extension, add it automatically
         */
        if (!file.getName().toLowerCase().endsWith(".txt")) {
            // ".txt" is appended unless the name already ends with it in any case. For example,
            // "data" becomes "data.txt", while "DATA.TXT" is kept.
            file = new File(file.getParent(), file.getName() + ".txt");
        }

        /**
         * if the file already exists, ask the user whether it should be overwritten
         */
        if (file.exists()) {
            // The existence check runs after the extension is added, so it tests the file that
            // will actually be written.
            String message = "The file " + file.getName() + " exists already and will be replaced.";

            result = ManagerOptionPane.showConfirmDialog(message,
                    "File exists", JOptionPane.OK_CANCEL_OPTION,
                    JOptionPane.WARNING_MESSAGE, null);

            if (result != JOptionPane.OK_OPTION) {
                // The user cancelled the export
                return;
            }
        }

        PrintWriter out = new PrintWriter(file);
        for (int i = 0 ; i < grid.n() ; i++) {
            // Exported values are unscaled, tab-separated, one line per grid point.
            out.println(grid.x(i) + "\t" + grid.y(i));
        }
        out.close();
    }

    /**
     * @returns a double[2] array with the min and max values for the x-axis
     */
    protected double[] xBounds() {
        double xminLocal = xminPlot;
        double xmaxLocal = xmaxPlot;
        double xmin, xmax;
        // The x range is either auto-scaled or fixed, but not both.
        if (xAutoscale) {
            // In this case the plot should be as small as possible without cutting
            // off parts of the spectrum, so we need to establish the min and max
            // where it is non-zero. The default values are wide in case the
            // search produces no result.
            int imin = 0;
            for (int i = 0; i < grid.n() - 1; i++) {
                // We force imin be less than n, so that we are sure that the imin <
                // imax and that the plot will have a tiny range in the worst case
                // that all values are zero.
                if (grid.y(i) != 0) {
                    imin = i;
                    break;
                }
            }
            int imax = grid.n() - 1;
            for (int i = grid.n() - 1; i >= 0; i--) {
                if (grid.y(i) != 0) {
                    imax = i;
                    break;
                }
            }
            xmin = grid.x(imin);
            xmax = grid.x(imax);
            // In case no actual range was found set it to the saved one.
            if (xmin >= xmax) {
                // A single non-zero point gives imin == imax and so xmin == xmax; the stored range
                // is used instead.
                xmin = xminLocal;
                xmax = xmaxLocal;
            }
        } else {
            xmin = xminLocal;
            xmax = xmaxLocal;
        }

        return new double[]{xmin, xmax};
    }

    /**
     * Set the ordinate scaling factor based on the range of the plot.
     *
     * @param ymin
     * @param ymax
     */
    protected void setOrdinateScalingFactor(double ymin, double ymax) {
        // The largest absolute value.
        double yAbsMax = Math.max(Math.abs(ymin), Math.abs(ymax));

        // Calculate the power-of-10 scaling factor.
        if (yAbsMax != 0) {
            // Calculate the exponent.
            double exponent = Math.ceil(Math.log(yAbsMax)/Math.log(10));
            // No scaling is applied for exponents -4..4. For example, ymax 3.2e-7 gives log10 ≈
            // -6.49, exponent -6 and factor 1e6, so it is plotted as 0.32. A ymax of 250 gives
            // exponent 3 and factor 1.
            yScalingFactor = Math.abs(exponent) > 4 ? 1/Math.pow(10, exponent) : 1;
        } else {
            // All y values = 0.
            yScalingFactor = 1;
        }
    }

    /**
     * Returns the maximum plot range, which is unlimited.
     */
    public double[] maximumPlotRange() {
        return new double[]{Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY};
    }

    /**
     * Mark the plot as being out of date.
     *
     * @param outOfDate if <code>true</code>, the plot will be marked
     * as being out of date; if <code>false</code>, it won't.
     */
    public void setOutOfDate(boolean outOfDate) {
        // alignment 0: centred
        plot.setBackgroundImageAlignment(0);
        // Passing null removes the background image when the plot is current.
        plot.setBackgroundImage(outOfDate ? ManagerIcons.getIcon("/icons/general/OutOfDate.png").getImage() : null);
    }

}
