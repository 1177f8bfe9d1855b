package za.ac.jaldelio.pipt.rss.view;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import za.ac.jaldelio.pipt.common.gui.updating.JDefaultUpdatableTextField;
import za.ac.jaldelio.pipt.rss.setup.Detector;
import za.ac.jaldelio.rss.datamodel.phase2.xml.Rss;

/**
 * Lets the user choose between calculating the SNR for the exposure time of the setup and
 * calculating the exposure time for a requested SNR (at a wavelength, for spectroscopy), and shows
 * the overhead time.
 */
public class ExposureTimeSNRPanel {
	private final ExposurePanel exposurePanel;
	private final Rss rss;
	private final JPanel rootPanel = new JPanel(new GridBagLayout());
	private final JRadioButton snrRadioButton = new JRadioButton("Calculate the SNR for the exposure time");
	private final JRadioButton timeRadioButton = new JRadioButton("Calculate the exposure time for the SNR");
	private final JTextField requestedSNRTextField = new JTextField(6);
	private final JTextField snrWavelengthTextField = new JTextField(6);
	private final JLabel overheadLabel = new JLabel();

	public ExposureTimeSNRPanel(ExposurePanel exposurePanel, Rss rss) {
		this.exposurePanel = exposurePanel;
		this.rss = rss;
		ButtonGroup group = new ButtonGroup();
		group.add(snrRadioButton);
		group.add(timeRadioButton);
		snrRadioButton.setSelected(true);
		ActionListener modeListener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				updateEnabledState();
				ExposureTimeSNRPanel.this.exposurePanel.updateRequired();
			}
		};
		snrRadioButton.addActionListener(modeListener);
		timeRadioButton.addActionListener(modeListener);
		DocumentListener editListener = new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				ExposureTimeSNRPanel.this.exposurePanel.updateRequired();
			}

			public void removeUpdate(DocumentEvent e) {
				ExposureTimeSNRPanel.this.exposurePanel.updateRequired();
			}

			public void changedUpdate(DocumentEvent e) {
			}
		};
		requestedSNRTextField.getDocument().addDocumentListener(editListener);
		snrWavelengthTextField.getDocument().addDocumentListener(editListener);

		JDefaultUpdatableTextField exposureTimeTextField = new JDefaultUpdatableTextField(rss.getRssDetector(true).getExposureTime(true), "Value");
		exposureTimeTextField.setColumns(6);
		add(snrRadioButton, 0, 0);
		add(new JLabel("Exposure time (per readout)"), 1, 0);
		add(exposureTimeTextField, 2, 0);
		add(new JLabel("sec"), 3, 0);
		add(timeRadioButton, 0, 1);
		add(new JLabel("Requested SNR"), 1, 1);
		add(requestedSNRTextField, 2, 1);
		add(new JLabel("at wavelength"), 1, 2);
		add(snrWavelengthTextField, 2, 2);
		add(new JLabel("\u00c5 (spectroscopy only)"), 3, 2);
		add(new JLabel("Overhead time"), 1, 3);
		add(overheadLabel, 2, 3);
		add(new JLabel("sec"), 3, 3);
		updateEnabledState();
	}

	private void add(JComponent component, int x, int y) {
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = x;
		gbc.gridy = y;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(0, 0, 5, 10);
		rootPanel.add(component, gbc);
	}

	private void updateEnabledState() {
		requestedSNRTextField.setEnabled(timeRadioButton.isSelected());
		snrWavelengthTextField.setEnabled(timeRadioButton.isSelected());
	}

	/** Shows the overhead time of the setup (all time but the exposure times). */
	public void updateOverhead() {
		try {
			za.ac.jaldelio.proposal.datamodel.xml.Rss newerRss = NewerModelRss.of(rss);
			double overhead = Detector.totalObservationTime(newerRss)
					- Detector.numberOfReadouts(newerRss) * newerRss.getRssDetector().getExposureTime().getValue();
			overheadLabel.setText(String.format("%.1f", overhead));
		} catch (Exception e) {
			overheadLabel.setText(ExposurePanel.N_A);
		}
	}

	/** Whether the SNR is calculated (rather than the exposure time). */
	public boolean isSNRCalculated() {
		return snrRadioButton.isSelected();
	}

	/** The requested SNR, or null if the SNR is calculated or no valid SNR has been entered. */
	public Double getRequestedSNR() {
		if (isSNRCalculated()) {
			return null;
		}
		try {
			return Double.valueOf(requestedSNRTextField.getText().trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** Whether a wavelength for the requested SNR is needed: for the exposure time of a spectrum. */
	public boolean isWavelengthRequired() {
		return !isSNRCalculated() && rss.isSpectroscopicSetup();
	}

	/**
	 * The wavelength (in Angstrom) for which the SNR is requested, or null if none has been entered.
	 *
	 * @param onlyIfRequired whether null is returned if no wavelength is required
	 * @throws IllegalArgumentException if the entered wavelength is no number
	 */
	public Double getSNRWavelength(boolean onlyIfRequired) {
		if (onlyIfRequired && !isWavelengthRequired()) {
			return null;
		}
		String text = snrWavelengthTextField.getText().trim();
		if (text.isEmpty()) {
			return null;
		}
		try {
			return Double.valueOf(text);
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("The wavelength must be a number.");
		}
	}

	public JComponent $$$getRootComponent$$$() {
		return rootPanel;
	}
}
