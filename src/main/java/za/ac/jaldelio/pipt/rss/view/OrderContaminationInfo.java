package za.ac.jaldelio.pipt.rss.view;

import za.ac.jaldelio.pipt.rss.setup.OrderContamination;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.RssFilterId;

/**
 * Where light of the second grating order may fall onto a spectrum: at twice the shortest wavelength
 * which the filter lets pass (1 % transmission; the clear filter passes light from 3000 Angstrom).
 */
public class OrderContaminationInfo {
	/**
	 * @return the wavelength (in Angstrom) from which on second-order light may contaminate the
	 * spectrum, or positive infinity if the filter blocks it
	 */
	public static double contaminationWavelength(RssFilterId filter) {
		if (filter == null) {
			return Double.POSITIVE_INFINITY;
		}
		OrderContamination orderContamination = new OrderContamination(
				za.ac.jaldelio.proposal.datamodel.xml.generated.RssFilterId.fromValue(filter.value()));
		return 2 * Math.min(orderContamination.get1PercentTransmission(), orderContamination.get100PercentTransmission());
	}

	/**
	 * @return a text telling from which wavelength on the plotted spectrum may be contaminated, or null
	 * if it isn't within the plot
	 */
	public static String getOrderContaminationInfo(SpectrumPlotPanel plot, RssFilterId filter) {
		double wavelength = contaminationWavelength(filter);
		if (wavelength > plot.getChart().getXYPlot().getDomainAxis().getUpperBound()) {
			return null;
		}
		return String.format("Light of the second order may contaminate the spectrum above %.0f \u00c5 (filter %s).",
				wavelength, filter.value());
	}
}
