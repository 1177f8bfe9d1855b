/*
 * Builds a Swing form in which the user edits the wavelengths of an etalon pattern element through
 * an EtalonPatternTable created from the pattern's wavelength list. The constructor first runs
 * $$$setupUI$$$, which creates the table via createUIComponents and lays out the widgets, and only
 * then attaches listeners. The Add button asks equidistantWavelengths for an evenly spaced series
 * built from the start, end and count fields and hands it to the table. Remove all empties the
 * table. Invalid input is reported in warning dialogs, with focus moved to the offending field.
 */
package za.ac.jaldelio.pipt.manager.gui.forms;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import za.ac.jaldelio.pipt.manager.gui.ManagerOptionPane;
import za.ac.jaldelio.pipt.manager.table.ElementListTableScrollPane;
import za.ac.jaldelio.pipt.manager.table.EtalonPatternTable;
import za.ac.jaldelio.pipt.manager.table.EtalonPatternTableScrollPane;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.RssEtalonPattern;

/**
 * Form for etalon pattern element.
 */
public class EtalonPatternPanel {
	private JButton removeAllButton;
	private JTextField startWavelengthTextField;
	private JTextField endWavelengthTextField;
	private JTextField wavelengthCountTextField;
	private JButton addWavelengthButton;
	private ElementListTableScrollPane etalonPatternTableScrollPane;
	private JPanel rootPanel;

	private Rss rss;
	private RssEtalonPattern etalonPattern;
	private EtalonPatternTable etalonPatternTable;

	/**
	 * Allowed wavelength range in Å for both the start and end fields; values equal to either
	 * bound are accepted.
	 */
	private final static double MINIMUM_WAVELENGTH = 4300;
	private final static double MAXIMUM_WAVELENGTH = 9000;
	/**
	 * Upper bound for the count field; the lower bound of 2 is written directly in
	 * equidistantWavelengths.
	 */
	private final static int MAXIMUM_WAVELENGTH_COUNT = 1000;

	public EtalonPatternPanel(Rss rss, RssEtalonPattern etalonPattern) {
		this.rss = rss;
		this.etalonPattern = etalonPattern;

		// Must run before the listeners are added, because it is what creates addWavelengthButton
		// and removeAllButton.
		$$$setupUI$$$();

		addWavelengthButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// After showing its own warning, this returns an empty list when any field is
				// invalid, so the empty case still reaches addWavelengths below.
				List<Double> equidistantWavelengths = equidistantWavelengths();

				// A rejection by the table is shown as a warning, and the input fields keep their
				// text so the user can correct it.
				try {
					etalonPatternTable.addWavelengths(equidistantWavelengths);
				} catch (IllegalArgumentException iae) {
					ManagerOptionPane.showMessageDialog(iae.getMessage(), "Invalid value",
							JOptionPane.WARNING_MESSAGE, null);
					return;
				}

				// If wavelengths were added, clear the input fields
				if (equidistantWavelengths.size() > 0) {
					startWavelengthTextField.setText(null);
					endWavelengthTextField.setText(null);
					wavelengthCountTextField.setText(null);
				}
			}
		});

		removeAllButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				etalonPatternTable.removeAllWavelengths();
			}
		});
	}

	public JComponent getComponent() {
		return rootPanel;
	}

	/**
	 * Called from $$$setupUI$$$ before any layout is done, so that etalonPatternTableScrollPane
	 * exists when it is added to the panel. The table is built from etalonPattern.getWavelength().
	 */
	private void createUIComponents() {
		rss.getRssProcedure(true);

		etalonPatternTable = new EtalonPatternTable(etalonPattern.getWavelength());

		etalonPatternTableScrollPane = new EtalonPatternTableScrollPane(etalonPatternTable);
		etalonPatternTableScrollPane.rescale(1.0, 0.5);
	}

	/**
	 * Equidistant wavelengths between the start and end wavelength entered by the user.
	 *
	 * @return The requested number of equidistant wavelengths, or an empty list if the input is invalid.
	 */
	private List<Double> equidistantWavelengths() {
		// Also serves as the failure result: each validation step that fails returns it still
		// empty.
		List<Double> wavelengths = new ArrayList<>();

		// Verify start wavelength
		String startWavelengthString = startWavelengthTextField.getText();
		boolean invalidStartWavelength = false;
		// Starts below the allowed range, so a value that was never parsed could not pass the
		// range check.
		double startWavelength = MINIMUM_WAVELENGTH - 1;
		try {
			startWavelength = Double.parseDouble(startWavelengthString);
		} catch (NumberFormatException nfe) {
			invalidStartWavelength = true;
		}

		// Only a successfully parsed value is range checked; for example 4299.9 or 9000.5 is
		// rejected, while 4300 and 9000 pass.
		if (!invalidStartWavelength && (startWavelength < MINIMUM_WAVELENGTH || startWavelength > MAXIMUM_WAVELENGTH)) {
			invalidStartWavelength = true;
		}

		if (invalidStartWavelength) {
			String message = "Please supply a start wavelength between "
					+ MINIMUM_WAVELENGTH + " and " + MAXIMUM_WAVELENGTH + " Å";
			warnUser(message, startWavelengthTextField);
			// Stops at the first bad field so the user sees one warning at a time; the end and
			// count fields are not examined.
			return wavelengths;
		}


		// Verify end wavelength
		String endWavelengthString = endWavelengthTextField.getText();
		boolean invalidEndWavelength = false;
		double endWavelength = MINIMUM_WAVELENGTH - 1;
		try {
			endWavelength = Double.parseDouble(endWavelengthString);
		} catch (NumberFormatException nfe) {
			invalidEndWavelength = true;
		}

		// The end is not compared with the start, so an end below the start yields a descending
		// series.
		if (!invalidEndWavelength && (endWavelength < MINIMUM_WAVELENGTH || endWavelength > MAXIMUM_WAVELENGTH)) {
			invalidEndWavelength = true;
		}

		if (invalidEndWavelength) {
			String message = "Please supply an end wavelength between "
					+ MINIMUM_WAVELENGTH + " and " + MAXIMUM_WAVELENGTH + " Å";
			warnUser(message, endWavelengthTextField);
			return wavelengths;
		}


		// Verify wavelength count
		String wavelengthCountString = wavelengthCountTextField.getText();
		boolean invalidWavelengthCount = false;
		int wavelengthCount = 0;
		try {
			wavelengthCount = Integer.parseInt(wavelengthCountString);
		} catch (Exception exception) {
			invalidWavelengthCount = true;
		}

		// A count of 1 is refused because the step below divides by the count minus one, which
		// would then be zero.
		if (!invalidWavelengthCount && (wavelengthCount < 2 || wavelengthCount > MAXIMUM_WAVELENGTH_COUNT)) {
			invalidWavelengthCount = true;
		}

		if (invalidWavelengthCount) {
			String message = "<html>Please supply a number of wavelengths between "
					+ 2 + " and " + MAXIMUM_WAVELENGTH_COUNT + "." +
					"<br><br>If you need to add a single wavelength only, right-click in the table.";
			warnUser(message, wavelengthCountTextField);
			return wavelengths;
		}

		// Generate equidistant wavelengths
		double stepsize = (endWavelength - startWavelength) / (wavelengthCount - 1);
		for (int i = 0; i < wavelengthCount; i++) {
			wavelengths.add(startWavelength + i * stepsize);
		}

		return wavelengths;
	}

	/**
	 * Shows the message in a warning dialog positioned relative to the Add button, then focuses
	 * the given field and selects its text so that typing replaces the bad value.
	 */
	private void warnUser(String message, JTextField textField) {
		JOptionPane.showMessageDialog(addWavelengthButton, message,
				"Wrong input", JOptionPane.WARNING_MESSAGE);
		textField.requestFocus();
		textField.selectAll();
	}

	/**
	 * Builds the widget tree: a titled wavelengthPanel fills rootPanel and uses a nine-column
	 * grid. The table sits in row 0, the Remove all button in row 1, and the start, end and count
	 * fields with their labels and the Add button run across row 2.
	 */
	private void $$$setupUI$$$() {
		// This call has to come first, because the scroll pane added at the end of this method is
		// created there.
		createUIComponents();

		rootPanel = new JPanel();
		rootPanel.setLayout(new GridBagLayout());
		JPanel wavelengthPanel = new JPanel();
		wavelengthPanel.setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridwidth = 9;
		gbc.gridheight = 3;
		gbc.fill = GridBagConstraints.BOTH;
		rootPanel.add(wavelengthPanel, gbc);
		wavelengthPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.black), "Etalon Pattern"));
		removeAllButton = new JButton();
		removeAllButton.setText("Remove all");
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.gridwidth = 9;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(0, 0, 10, 0);
		wavelengthPanel.add(removeAllButton, gbc);
		final JLabel label1 = new JLabel();
		label1.setText("Start");
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(0, 0, 0, 10);
		wavelengthPanel.add(label1, gbc);
		startWavelengthTextField = new JTextField();
		startWavelengthTextField.setColumns(5);
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 2;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(0, 0, 0, 5);
		wavelengthPanel.add(startWavelengthTextField, gbc);
		final JLabel label2 = new JLabel();
		label2.setText("Å");
		gbc = new GridBagConstraints();
		gbc.gridx = 2;
		gbc.gridy = 2;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(0, 0, 0, 15);
		wavelengthPanel.add(label2, gbc);
		final JLabel label3 = new JLabel();
		label3.setText("End");
		gbc = new GridBagConstraints();
		gbc.gridx = 3;
		gbc.gridy = 2;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(0, 0, 0, 10);
		wavelengthPanel.add(label3, gbc);
		endWavelengthTextField = new JTextField();
		endWavelengthTextField.setColumns(5);
		gbc = new GridBagConstraints();
		gbc.gridx = 4;
		gbc.gridy = 2;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(0, 0, 0, 5);
		wavelengthPanel.add(endWavelengthTextField, gbc);
		final JLabel label4 = new JLabel();
		label4.setText("Å");
		gbc = new GridBagConstraints();
		gbc.gridx = 5;
		gbc.gridy = 2;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(0, 0, 0, 15);
		wavelengthPanel.add(label4, gbc);
		final JLabel label5 = new JLabel();
		label5.setText("Count");
		gbc = new GridBagConstraints();
		gbc.gridx = 6;
		gbc.gridy = 2;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(0, 0, 0, 10);
		wavelengthPanel.add(label5, gbc);
		wavelengthCountTextField = new JTextField();
		wavelengthCountTextField.setColumns(5);
		gbc = new GridBagConstraints();
		gbc.gridx = 7;
		gbc.gridy = 2;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(0, 0, 0, 15);
		wavelengthPanel.add(wavelengthCountTextField, gbc);
		addWavelengthButton = new JButton();
		addWavelengthButton.setText("Add");
		gbc = new GridBagConstraints();
		gbc.gridx = 8;
		gbc.gridy = 2;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		wavelengthPanel.add(addWavelengthButton, gbc);
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridwidth = 9;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(0, 0, 10, 0);
		// Although it is added last, the table is placed in row 0 and spans all nine columns, so
		// it appears above the buttons and fields.
		wavelengthPanel.add(etalonPatternTableScrollPane, gbc);
	}

	/**
	 * Returns the same panel as getComponent.
	 */
	public JComponent $$$getRootComponent$$$() {
		return rootPanel;
	}
}
