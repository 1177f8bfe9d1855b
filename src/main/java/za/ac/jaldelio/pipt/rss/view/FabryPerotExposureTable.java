package za.ac.jaldelio.pipt.rss.view;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import za.ac.jaldelio.pipt.rss.setup.Exposure;

/**
 * Table of the exposures for the wavelengths of a Fabry-Perot etalon pattern: the SNR (or the exposure
 * time for the requested SNR) and the detector saturation by a single readout.
 */
public class FabryPerotExposureTable extends JTable {
	private static final String[] COLUMNS = { "Wavelength (\u00c5)", "SNR", "Exposure time (sec)", "CCD saturation (%)", "Digital saturation (%)" };

	private final DefaultTableModel model = new DefaultTableModel(COLUMNS, 0) {
		@Override
		public boolean isCellEditable(int row, int column) {
			return false;
		}
	};

	public FabryPerotExposureTable() {
		setModel(model);
	}

	public void addRow(double wavelength, Exposure exposure) {
		model.addRow(new Object[] {
				String.format("%.2f", wavelength),
				exposure.isSNRCalculated() ? String.format("%.2f", exposure.getSNR()) : "",
				String.format("%.2f", exposure.getTime()),
				String.format("%.1f", exposure.getCCDSaturationPercentage()),
				String.format("%.1f", exposure.getDigitalSaturationPercentage()) });
	}
}
