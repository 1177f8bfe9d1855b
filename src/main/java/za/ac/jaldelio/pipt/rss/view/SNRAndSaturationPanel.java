/*
 * Lays out the results of an exposure as label and value rows. The first row shows the SNR if the
 * exposure calculated it, otherwise the exposure time. Three further rows show the CCD saturation,
 * the digital saturation and the maximum target ADU per bin.
 */
package za.ac.jaldelio.pipt.rss.view;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import za.ac.jaldelio.pipt.rss.setup.Exposure;

/**
 * Shows the result of an exposure: the SNR (or the exposure time for the requested SNR) and the
 * saturation of the detector by a single readout.
 */
public class SNRAndSaturationPanel {
	private final JPanel rootPanel = new JPanel(new GridBagLayout());
	/**
	 * Grid row for the next addRow call; it is incremented after each row is added.
	 */
	private int row = 0;

	public SNRAndSaturationPanel(Exposure exposure) {
		if (exposure.isSNRCalculated()) {
			// For example, an SNR of 12.345 is shown as "12.35".
			addRow(exposure.getSNRInfoLabelString(), String.format("%.2f", exposure.getSNR()));
		} else {
			addRow(exposure.getExposureTimeInfoLabelString(), String.format("%.2f sec", exposure.getTime()));
		}
		// "%%" prints a literal percent sign, so 87.25 is shown as "87.3 %".
		addRow("CCD saturation (single readout)", String.format("%.1f %%", exposure.getCCDSaturationPercentage()));
		addRow("Digital (ADC) saturation (single readout)", String.format("%.1f %%", exposure.getDigitalSaturationPercentage()));
		// Rounded to a whole number, so 1234.6 is shown as "1235".
		addRow("Maximum target ADU per bin (single readout)", String.format("%.0f", exposure.getMaximumADUPerBin()));
	}

	private void addRow(String label, String value) {
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = row;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(0, 0, 5, 10);
		rootPanel.add(new JLabel(label), gbc);
		gbc.gridx = 1;
		rootPanel.add(new JLabel(value), gbc);
		row++;
	}

	public JComponent getComponent() {
		return rootPanel;
	}
}
