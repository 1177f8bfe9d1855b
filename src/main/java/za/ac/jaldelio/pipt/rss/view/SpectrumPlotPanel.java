package za.ac.jaldelio.pipt.rss.view;

import org.jfree.chart.plot.ValueMarker;

import za.ac.jaldelio.pipt.common.Grid;
import za.ac.jaldelio.pipt.common.gui.PlotPanel;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.RssFilterId;

/**
 * A plot of a quantity against the wavelength (in Angstrom).
 */
public class SpectrumPlotPanel extends PlotPanel {
	public SpectrumPlotPanel(Grid grid, String title, String yLabel, String yUnits, double[] xRange,
			double[] yRange, boolean xAutoscale, boolean yAutoscale) {
		super(grid, title, "Wavelength", "\u00c5", yLabel, yUnits, xRange, yRange, xAutoscale, yAutoscale);
	}

	/** Marks the wavelength from which on second-order light may contaminate the plotted spectrum. */
	public void addOrderContaminationInfo(RssFilterId filter) {
		double wavelength = OrderContaminationInfo.contaminationWavelength(filter);
		if (wavelength <= plot.getDomainAxis().getUpperBound()) {
			ValueMarker marker = new ValueMarker(wavelength);
			marker.setLabel("2nd order");
			plot.addDomainMarker(marker);
		}
	}
}
