/*
 * Lays out the BVIT exposure form as a three-column grid and turns its inputs into an Exposure,
 * whose counts, S/N and saturation it shows. Filter, neutral density filter and shutter open time
 * are edited through updatable widgets bound to the simulator's Bvit object. The integration area
 * lives only in this panel's text field. The Expose action calls expose, which validates the
 * inputs, builds a fresh Exposure, runs update on it and writes formatted results into the labels.
 * The action stays enabled only while the target spectrum has at least one component, and a
 * listener rechecks this on each spectrum change.
 */
package za.ac.jaldelio.pipt.bvit.view;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.Action;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import za.ac.jaldelio.pipt.bvit.BvitSimulator;
import za.ac.jaldelio.pipt.bvit.setup.Exposure;
import za.ac.jaldelio.pipt.common.InstrumentSimulatorPanel;
import za.ac.jaldelio.pipt.common.gui.updating.JDefaultUpdatableComboBox;
import za.ac.jaldelio.pipt.common.gui.updating.JDefaultUpdatableTextField;
import za.ac.jaldelio.pipt.common.simulator.AbstractInstrumentSimulatorAction;
import za.ac.jaldelio.pipt.common.spectrum.SpectrumChangeEvent;
import za.ac.jaldelio.pipt.common.spectrum.SpectrumChangeListener;
import za.ac.jaldelio.proposal.datamodel.xml.Bvit;

/**
 * The BVIT exposure: filter, neutral density filter, shutter open time and integration area, and
 * the target and sky counts, signal-to-noise ratio and saturation they give for the target
 * spectrum.
 */
public class ExposurePanel extends JPanel implements InstrumentSimulatorPanel {
	/** Default integration area, in arcsec^2. */
	public static final double DEFAULT_INTEGRATION_AREA = 2.0;

	private final BvitSimulator bvitSimulator;
	private final Bvit bvit;
	/**
	 * Starts out showing "2.0". Nothing but expose reads it back.
	 */
	private final JTextField integrationAreaTextField = new JTextField(Double.toString(DEFAULT_INTEGRATION_AREA), 8);
	private final JLabel targetCountsLabel = new JLabel();
	private final JLabel skyCountsLabel = new JLabel();
	private final JLabel snrLabel = new JLabel();
	private final JLabel saturationLabel = new JLabel();
	private final Action exposeAction;
	/**
	 * The next free grid row; addRow takes it and increments it, so rows appear in call order.
	 */
	private int row = 0;

	public ExposurePanel(BvitSimulator bvitSimulator) {
		super(new GridBagLayout());
		this.bvitSimulator = bvitSimulator;
		this.bvit = (Bvit) bvitSimulator.getInstrument();

		JDefaultUpdatableComboBox filterComboBox = new JDefaultUpdatableComboBox(bvit, "Filter");
		filterComboBox.useEnumeratedValues();
		JDefaultUpdatableComboBox ndFilterComboBox = new JDefaultUpdatableComboBox(bvit, "NeutralDensityFilter");
		ndFilterComboBox.useEnumeratedValues();
		// Edits the Value property of the shutter open time object, the same value expose checks
		// before computing.
		JDefaultUpdatableTextField shutterOpenTimeTextField = new JDefaultUpdatableTextField(bvit.getShutterOpenTime(true), "Value");
		shutterOpenTimeTextField.setColumns(8);

		addRow("Filter", filterComboBox, "");
		addRow("Neutral density filter", ndFilterComboBox, "");
		addRow("Shutter open time", shutterOpenTimeTextField, "s");
		addRow("Integration area", integrationAreaTextField, "arcsec\u00b2");
		addRow("Target counts", targetCountsLabel, "");
		addRow("Sky counts", skyCountsLabel, "");
		addRow("Signal-to-noise ratio", snrLabel, "");
		addRow("Saturation", saturationLabel, "%");

		// This must be assigned before the listener and updateAction below run, since updateAction
		// dereferences exposeAction.
		exposeAction = new AbstractInstrumentSimulatorAction(bvitSimulator, "Expose", null, "Simulate an exposure") {
			@Override
			public void actionPerformedCode(ActionEvent event) {
				expose();
			}
		};
		bvitSimulator.getSpectrumGenerationData().getTargetSpectrum().addSpectrumChangeListener(new SpectrumChangeListener() {
			public void spectrumChanged(SpectrumChangeEvent event) {
				updateAction();
			}
		});
		updateAction();
	}

	private void updateAction() {
		boolean enabled = bvitSimulator.getSpectrumGenerationData().getTargetSpectrum().getSpectrumCount() > 0;
		// The longer name tells the user why the action is disabled.
		exposeAction.putValue(Action.NAME, enabled ? "Expose" : "Expose (select spectrum first)");
		exposeAction.setEnabled(enabled);
	}

	/**
	 * Computes the exposure for the current setup and shows the results.
	 */
	public Exposure expose() {
		double integrationArea;
		try {
			// A parse failure is rethrown as IllegalArgumentException, with the text that was
			// entered.
			integrationArea = Double.parseDouble(integrationAreaTextField.getText().trim());
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("The integration area must be a number: " + integrationAreaTextField.getText());
		}
		// Zero is rejected because Exposure.getSaturationPercentage divides by the integration
		// area.
		if (integrationArea <= 0) {
			throw new IllegalArgumentException("The integration area must be positive.");
		}
		// Exposure.update unboxes this value into a double, so a null would fail there without
		// this message.
		if (bvit.getShutterOpenTime(true).getValue() == null) {
			throw new IllegalArgumentException("No shutter open time has been given.");
		}
		// A new Exposure for each call, so no result carries over from an earlier exposure.
		Exposure exposure = new Exposure(bvitSimulator.getSpectrumGenerationData(), bvit);
		exposure.update(integrationArea);
		// US locale and at most two decimals give output independent of the default locale.
		// Example: 1234.567 shows as "1,234.57".
		NumberFormat format = NumberFormat.getInstance(Locale.US);
		format.setMaximumFractionDigits(2);
		targetCountsLabel.setText(format.format(exposure.getTargetCounts()));
		skyCountsLabel.setText(format.format(exposure.getSkyCounts()));
		snrLabel.setText(format.format(exposure.getSNR()));
		saturationLabel.setText(format.format(exposure.getSaturationPercentage()));
		// Returned so that callers can read the unformatted values.
		return exposure;
	}

	public Action getExposeAction() {
		return exposeAction;
	}

	public void setIntegrationArea(double integrationArea) {
		integrationAreaTextField.setText(Double.toString(integrationArea));
	}

	/** The results as shown: target counts, sky counts, signal-to-noise ratio, saturation. */
	public String[] shownResults() {
		// Before the first exposure, all four strings are empty, since the labels were created
		// without text.
		return new String[] { targetCountsLabel.getText(), skyCountsLabel.getText(), snrLabel.getText(), saturationLabel.getText() };
	}

	public void restorePlots() {
	}

	/**
	 * Puts the caption, the component and the unit label into columns 0, 1 and 2 of one
	 * left-aligned row.
	 */
	private void addRow(String label, java.awt.Component component, String unit) {
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridy = row++;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(3, 5, 3, 10);
		gbc.gridx = 0;
		add(new JLabel(label), gbc);
		gbc.gridx = 1;
		add(component, gbc);
		gbc.gridx = 2;
		add(new JLabel(unit), gbc);
	}
}
