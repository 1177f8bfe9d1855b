/*
 * Lays out Salticam detector and per-filter exposure controls bound to the instrument's XML
 * elements, plus an Expose action that builds an Exposure from the simulator's spectrum data and
 * lists target counts, sky counts, S/N and saturation for each filter in a results panel. A
 * listener on the target spectrum keeps the action disabled, with a hint in its name, until at
 * least one spectrum is selected.
 */
package za.ac.jaldelio.pipt.salticam.view;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import javax.swing.Action;
import javax.swing.JLabel;
import javax.swing.JPanel;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.InstrumentSimulatorPanel;
import za.ac.jaldelio.pipt.common.gui.updating.JDefaultUpdatableComboBox;
import za.ac.jaldelio.pipt.common.gui.updating.JDefaultUpdatableTextField;
import za.ac.jaldelio.pipt.common.simulator.AbstractInstrumentSimulatorAction;
import za.ac.jaldelio.pipt.common.spectrum.SpectrumChangeEvent;
import za.ac.jaldelio.pipt.common.spectrum.SpectrumChangeListener;
import za.ac.jaldelio.pipt.salticam.SalticamSimulator;
import za.ac.jaldelio.pipt.salticam.setup.Exposure;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.Salticam;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamFilterArray;

/**
 * The Salticam exposure: detector settings, the filters with their exposure times, and the counts,
 * signal-to-noise ratio and saturation for each filter.
 */
public class ExposurePanel extends JPanel implements InstrumentSimulatorPanel {
	private final SalticamSimulator salticamSimulator;
	private final Salticam salticam;
	/**
	 * Sub-panel spanning the three grid columns below the inputs; expose() empties and refills it
	 * on every run.
	 */
	private final JPanel resultsPanel = new JPanel(new GridBagLayout());
	private final Action exposeAction;
	/**
	 * Next grid row for the input rows; the filter loop uses two rows per filter entry.
	 */
	private int row = 0;

	public ExposurePanel(SalticamSimulator salticamSimulator) {
		super(new GridBagLayout());
		this.salticamSimulator = salticamSimulator;
		this.salticam = salticamSimulator.getInstrument();
		SalticamDetector detector = salticam.getSalticamDetector(true);

		addRow(this, row++, "Cycles", new JDefaultUpdatableTextField(salticam, "Cycles"), "");
		addRow(this, row++, "Detector mode", enumComboBox(detector, "DetMode"), "");
		addRow(this, row++, "Gain", enumComboBox(detector, "Gain"), "");
		addRow(this, row++, "Readout speed", enumComboBox(detector, "ReadoutSpeed"), "");
		addRow(this, row++, "Prebinned rows", new JDefaultUpdatableTextField(detector, "PreBinRows"), "");
		addRow(this, row++, "Prebinned columns", new JDefaultUpdatableTextField(detector, "PreBinCols"), "");
		addRow(this, row++, "Exposures per cycle", new JDefaultUpdatableTextField(detector, "Iterations"), "");
		// One filter row and one exposure-time row per filter array entry present at construction;
		// entries added later get no input rows.
		List<SalticamFilterArray> filterArray = salticam.getSalticamProcedure(true).getSalticamFilterArray();
		for (SalticamFilterArray entry : filterArray) {
			addRow(this, row++, "Filter", enumComboBox(entry, "Filter"), "");
			addRow(this, row++, "Exposure time", new JDefaultUpdatableTextField(entry.getExposureTime(true), "Value"), "s");
		}
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridy = row++;
		gbc.gridwidth = 3;
		gbc.anchor = GridBagConstraints.WEST;
		add(resultsPanel, gbc);

		exposeAction = new AbstractInstrumentSimulatorAction(salticamSimulator, "Expose", null, "Simulate an exposure") {
			@Override
			public void actionPerformedCode(ActionEvent event) {
				expose();
			}
		};
		// Registered after exposeAction exists, because the listener calls updateAction, which
		// writes to the action.
		salticamSimulator.getSpectrumGenerationData().getTargetSpectrum().addSpectrumChangeListener(new SpectrumChangeListener() {
			public void spectrumChanged(SpectrumChangeEvent event) {
				updateAction();
			}
		});
		// Sets the initial name and enabled state before any spectrum change event has arrived.
		updateAction();
	}

	private static JDefaultUpdatableComboBox enumComboBox(XmlElement element, String property) {
		JDefaultUpdatableComboBox comboBox = new JDefaultUpdatableComboBox(element, property);
		comboBox.useEnumeratedValues();
		return comboBox;
	}

	private void updateAction() {
		// Enabled only when the target spectrum holds at least one component; with zero, the label
		// asks for a spectrum first.
		boolean enabled = salticamSimulator.getSpectrumGenerationData().getTargetSpectrum().getSpectrumCount() > 0;
		exposeAction.putValue(Action.NAME, enabled ? "Expose" : "Expose (select spectrum first)");
		exposeAction.setEnabled(enabled);
	}

	/**
	 * Computes the exposure for the current setup and shows the results for each filter.
	 */
	public Exposure expose() {
		Exposure exposure = new Exposure(salticamSimulator.getSpectrumGenerationData(), salticam);
		// US locale with at most two fraction digits, so 1234.567 is shown as 1,234.57.
		NumberFormat format = NumberFormat.getInstance(Locale.US);
		format.setMaximumFractionDigits(2);
		resultsPanel.removeAll();
		int resultRow = 0;
		addRow(resultsPanel, resultRow++, "<html><b>Filter</b></html>", new JLabel("<html><b>Target counts / sky counts / S/N / saturation (%)</b></html>"), "");
		// Result row i shows the Exposure values at index i, so those values must follow the order
		// of this filter array.
		List<SalticamFilterArray> filterArray = salticam.getSalticamProcedure().getSalticamFilterArray();
		for (int i = 0; i < filterArray.size(); i++) {
			String results = format.format(exposure.getCounts(i)) + " / " + format.format(exposure.getSkyCounts(i)) + " / "
					+ format.format(exposure.getSNR(i)) + " / " + format.format(exposure.getSaturationPercentage(i));
			addRow(resultsPanel, resultRow++, String.valueOf(filterArray.get(i).getFilter()), new JLabel(results), "");
		}
		// Needed because components were removed and added to a panel that may already be on
		// screen.
		resultsPanel.revalidate();
		resultsPanel.repaint();
		return exposure;
	}

	public Action getExposeAction() {
		return exposeAction;
	}

	/**
	 * Nothing to restore, as this panel shows no plots.
	 */
	public void restorePlots() {
	}

	/**
	 * Puts label, component and unit in columns 0, 1 and 2 of the given row, left-aligned with
	 * equal insets; serves both the input rows and the result rows.
	 */
	private static void addRow(JPanel panel, int row, String label, java.awt.Component component, String unit) {
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridy = row;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(3, 5, 3, 10);
		gbc.gridx = 0;
		panel.add(new JLabel(label), gbc);
		gbc.gridx = 1;
		panel.add(component, gbc);
		gbc.gridx = 2;
		panel.add(new JLabel(unit), gbc);
	}
}
