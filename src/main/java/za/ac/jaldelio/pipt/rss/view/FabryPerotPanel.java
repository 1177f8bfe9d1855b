/*
 * A form for one Fabry-Perot setup, laid out in grid-bag rows: the filter, the etalon mode, a
 * comma-separated list of etalon wavelengths and the throughput panel. The two combo boxes are
 * bound to the RSS configuration and the Fabry-Perot element. The wavelength field is filled from
 * the etalon pattern at construction and written back whenever the user presses Enter or leaves
 * the field. The polarimetry and waveplate accessors read and write the RSS configuration and
 * procedure.
 */
package za.ac.jaldelio.pipt.rss.view;

import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.SpectrumGrid;
import za.ac.jaldelio.pipt.common.gui.updating.JDefaultUpdatableComboBox;
import za.ac.jaldelio.pipt.rss.RssSimulator;
import za.ac.jaldelio.rss.datamodel.phase2.xml.Rss;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssFabryPerot;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssPolarimetry;
import za.ac.jaldelio.rss.datamodel.phase2.xml.WaveplatePattern;
import za.ac.jaldelio.rss.datamodel.shared.xml.EtalonPattern;
import za.ac.jaldelio.rss.datamodel.shared.xml.EtalonWavelength;

/**
 * The Fabry-Perot tab of the RSS configuration: the filter, the etalon mode, the wavelengths of the
 * etalon pattern (separated by commas) and the throughput plot.
 */
public class FabryPerotPanel extends ConfigurationSubPanel {
	private final EtalonPattern etalonPattern;
	private final JTextField wavelengthsTextField = new JTextField(20);
	/**
	 * Next free grid row; each addRow call uses it and then increments it, so the filter sits in
	 * row 0, the mode in 1, the wavelengths in 2 and the throughput in 3.
	 */
	private int row = 0;

	public FabryPerotPanel(RssSimulator instrumentSimulator, RssFabryPerot fabryPerot, EtalonPattern etalonPattern) {
		super(instrumentSimulator);
		this.etalonPattern = etalonPattern;
		setLayout(new GridBagLayout());
		// an empty plot until the tab is shown (and its plot can be marked out of date before that)
		throughputPlot = new SpectrumPlotPanel(new SpectrumGrid(0.0), "Throughput", "Throughput", null, null, new double[] { 0.0, 1.0 }, true, true);
		JDefaultUpdatableComboBox filterComboBox = new JDefaultUpdatableComboBox(rss.getRssConfig(true), "FilterId");
		filterComboBox.useEnumeratedValues();
		ImagingPanel.addRow(this, row++, "Filter", filterComboBox);
		JDefaultUpdatableComboBox modeComboBox = new JDefaultUpdatableComboBox(fabryPerot, "FabryPerotMode");
		modeComboBox.useEnumeratedValues();
		ImagingPanel.addRow(this, row++, "Etalon mode", modeComboBox);
		ImagingPanel.addRow(this, row++, "Etalon wavelengths (\u00c5)", wavelengthsTextField);
		ImagingPanel.addRow(this, row++, "", throughputPanel);
		// Fills the field before the listeners are attached, so the shown text starts out matching
		// the pattern.
		showWavelengths();
		// The field is stored both on Enter and on focus loss, so an edit reaches the pattern
		// however the user leaves the field. If both fire for one edit, the same values are
		// written again.
		wavelengthsTextField.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				storeWavelengths();
			}
		});
		wavelengthsTextField.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				storeWavelengths();
			}
		});
	}

	private void showWavelengths() {
		StringBuilder text = new StringBuilder();
		for (EtalonWavelength wavelength : etalonPattern.getWavelength()) {
			// The separator goes before every value but the first, e.g. 6563.0 and 6570.0 give
			// "6563.0, 6570.0". An empty pattern gives an empty field.
			text.append(text.length() > 0 ? ", " : "").append(wavelength.getValue());
		}
		wavelengthsTextField.setText(text.toString());
	}

	/** Replaces the wavelengths of the etalon pattern with those entered. */
	private void storeWavelengths() {
		// Every piece is parsed before the pattern is touched, so one bad entry leaves the stored
		// wavelengths unchanged.
		List<Double> values = new ArrayList<Double>();
		try {
			for (String value : wavelengthsTextField.getText().split(",")) {
				// Blank pieces are skipped, so "6563, ,6570," gives [6563.0, 6570.0], and an empty
				// field gives an empty list, which clears the pattern.
				if (!value.trim().isEmpty()) {
					values.add(Double.valueOf(value.trim()));
				}
			}
		} catch (NumberFormatException e) {
			JOptionPane.showMessageDialog(this, "The wavelengths must be numbers separated by commas.", "Invalid wavelength", JOptionPane.WARNING_MESSAGE);
			// Puts back the text of the still unchanged pattern, discarding the invalid entry.
			showWavelengths();
			return;
		}
		// Replaces the pattern with new elements in the order entered; duplicate values are kept.
		etalonPattern.getWavelength().clear();
		for (Double value : values) {
			EtalonWavelength wavelength = XmlElement.newInstance(EtalonWavelength.class);
			wavelength.setValue(value);
			etalonPattern.getWavelength().add(wavelength);
		}
	}

	@Override
	public void setPolarimetry(RssPolarimetry polarimetry) {
		rss.getRssConfig(true).setPolarimetry(polarimetry);
	}

	@Override
	public RssPolarimetry getPolarimetry() {
		return rss.getRssConfig(true).getPolarimetry();
	}

	@Override
	public void setWaveplatePattern(WaveplatePattern waveplatePattern) {
		rss.getRssProcedure(true).setWaveplatePattern(waveplatePattern);
	}

	@Override
	public WaveplatePattern getWaveplatePattern() {
		return rss.getRssProcedure(true).getWaveplatePattern();
	}

	@Override
	public Rss getRss() {
		return rss;
	}
}
