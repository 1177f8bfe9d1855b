/*
 * Lays out labelled editors in a three-column grid of label, component and unit. Each add method
 * places a row at the current row index and then advances it. addDoubleField binds a text field to
 * a getter and setter. The field commits on Enter or loss of focus, reports failures, and then
 * always shows the getter's value again. addNormalizationFields adds a magnitude field and a
 * Johnson band combo box for a normalized flux.
 */
package za.ac.jaldelio.pipt.common.spectrum.view.template;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.function.DoubleConsumer;
import java.util.function.DoubleSupplier;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.pipt.common.spectrum.JohnsonNormalizedFlux;

/**
 * A panel of labelled parameter fields of a spectrum. Enter or loss of focus sets the parameter;
 * an illegal value is reported and the field shows the parameter again.
 */
class ParameterFields {
	private final JPanel panel = new JPanel(new GridBagLayout());
	/**
	 * Grid row for the next addition; it rises by one after every row, so rows appear in the order
	 * they are added.
	 */
	private int row = 0;

	JPanel getPanel() {
		return panel;
	}

	void addInformation(String information) {
		GridBagConstraints gbc = constraints(0);
		// Spanning all three columns lets information text run across the label, component and
		// unit columns.
		gbc.gridwidth = 3;
		panel.add(new JLabel("<html>" + information + "</html>"), gbc);
		row++;
	}

	void addDoubleField(String label, String unit, final DoubleSupplier getter, final DoubleConsumer setter) {
		final JTextField field = new JTextField(Double.toString(getter.getAsDouble()), 10);
		Runnable update = new Runnable() {
			public void run() {
				try {
					double value = Double.parseDouble(field.getText().trim());
					// The setter runs only when the value differs, so Enter followed by focus
					// loss, or leaving an untouched field, fires no extra change event.
					if (value != getter.getAsDouble()) {
						setter.accept(value);
					}
				} catch (Exception e) {
					// Both parse errors and exceptions from the setter, such as setFwhm rejecting
					// a non-positive value, end here.
					ThrowableHandler.displayErrorMessage(panel, "Illegal value for " + label + ": " + field.getText()
							+ (e.getMessage() != null ? " (" + e.getMessage() + ")" : ""));
				}
				// Runs in every case, so after an error the field shows the current value again,
				// and a valid entry such as "5" is redisplayed as "5.0".
				field.setText(Double.toString(getter.getAsDouble()));
			}
		};
		field.addActionListener(e -> update.run());
		field.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				update.run();
			}
		});
		addRow(label, field, unit);
	}

	/**
	 * The magnitude and band of a normalized flux.
	 */
	void addNormalizationFields(final JohnsonNormalizedFlux flux) {
		addDoubleField("Magnitude", "mag", flux::getMagnitude, flux::setMagnitude);
		final JComboBox<JohnsonNormalizedFlux.Band> bandComboBox = new JComboBox<JohnsonNormalizedFlux.Band>(JohnsonNormalizedFlux.Band.values());
		bandComboBox.setSelectedItem(flux.getBand());
		// Every action event on the combo box sets the selected band on the flux, without
		// comparing it with the current band.
		bandComboBox.addActionListener(e -> flux.setBand((JohnsonNormalizedFlux.Band) bandComboBox.getSelectedItem()));
		addRow("Johnson band", bandComboBox, "");
	}

	void addRow(String label, java.awt.Component component, String unit) {
		panel.add(new JLabel(label), constraints(0));
		panel.add(component, constraints(1));
		panel.add(new JLabel(unit), constraints(2));
		row++;
	}

	/**
	 * Uses the current row, so constraints must be built before row is incremented; insets leave 2
	 * pixels above and below and 10 to the right.
	 */
	private GridBagConstraints constraints(int column) {
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = column;
		gbc.gridy = row;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(2, 0, 2, 10);
		return gbc;
	}
}
