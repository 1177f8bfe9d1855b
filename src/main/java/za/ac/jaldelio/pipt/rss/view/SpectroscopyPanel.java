/*
 * Builds the spectroscopy form as a column of labelled rows in a GridBagLayout, each control bound
 * to a property of the RSS data model, with the throughput panel in the last row. The polarimetry
 * and waveplate accessors pass straight through to the configuration and procedure of the
 * inherited rss element.
 */
package za.ac.jaldelio.pipt.rss.view;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;

import za.ac.jaldelio.pipt.common.SpectrumGrid;
import za.ac.jaldelio.pipt.common.gui.updating.JDefaultUpdatableComboBox;
import za.ac.jaldelio.pipt.common.gui.updating.JDefaultUpdatableTextField;
import za.ac.jaldelio.pipt.rss.RssSimulator;
import za.ac.jaldelio.rss.datamodel.phase2.xml.Rss;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssSpectroscopy;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssPolarimetry;
import za.ac.jaldelio.rss.datamodel.phase2.xml.WaveplatePattern;

/**
 * The spectroscopy tab of the RSS configuration: the filter, the grating, its angle, the camera
 * station, the longslit (the barcode of the predefined mask) and the throughput plot.
 */
public class SpectroscopyPanel extends ConfigurationSubPanel {
	/**
	 * Next free grid row; each addRow call takes it and then increments it, so rows appear top to
	 * bottom in the order they are added.
	 */
	private int row = 0;

	public SpectroscopyPanel(RssSimulator instrumentSimulator, RssSpectroscopy spectroscopy) {
		super(instrumentSimulator);
		setLayout(new GridBagLayout());
		// an empty plot until the tab is shown (and its plot can be marked out of date before that)
		throughputPlot = new SpectrumPlotPanel(new SpectrumGrid(0.0), "Throughput", "Throughput", null, null, new double[] { 0.0, 1.0 }, true, true);
		// The filter is bound to the RSS configuration, while the grating, angle and camera
		// station are bound to the spectroscopy element passed in.
		JDefaultUpdatableComboBox filterComboBox = new JDefaultUpdatableComboBox(rss.getRssConfig(true), "FilterId");
		filterComboBox.useEnumeratedValues();
		ImagingPanel.addRow(this, row++, "Filter", filterComboBox);
		JDefaultUpdatableComboBox gratingComboBox = new JDefaultUpdatableComboBox(spectroscopy, "Grating");
		gratingComboBox.useEnumeratedValues();
		ImagingPanel.addRow(this, row++, "Grating", gratingComboBox);
		// Edits the Value property of the grating angle element rather than a property of the
		// spectroscopy element itself.
		JDefaultUpdatableTextField gratingAngleTextField = new JDefaultUpdatableTextField(spectroscopy.getGratingAngle(true), "Value");
		gratingAngleTextField.setColumns(6);
		ImagingPanel.addRow(this, row++, "Grating angle (degrees)", gratingAngleTextField);
		JDefaultUpdatableComboBox artStationComboBox = new JDefaultUpdatableComboBox(spectroscopy, "ArtStation");
		artStationComboBox.useEnumeratedValues();
		ImagingPanel.addRow(this, row++, "Camera station", artStationComboBox);
		// The longslit is stored as the Barcode of the predefined mask, reached through the
		// configuration and its DalneTra.
		JDefaultUpdatableTextField barcodeTextField = new JDefaultUpdatableTextField(rss.getRssConfig(true).getDalneTra(true).getPredefinedMask(true), "Barcode");
		barcodeTextField.setColumns(10);
		ImagingPanel.addRow(this, row++, "Longslit (barcode)", barcodeTextField);
		ImagingPanel.addRow(this, row++, "", throughputPanel);
	}


	@Override
	public void setPolarimetry(RssPolarimetry polarimetry) {
		// Written to the RSS configuration, the same place getPolarimetry reads from.
		rss.getRssConfig(true).setPolarimetry(polarimetry);
	}

	@Override
	public RssPolarimetry getPolarimetry() {
		return rss.getRssConfig(true).getPolarimetry();
	}

	@Override
	public void setWaveplatePattern(WaveplatePattern waveplatePattern) {
		// The waveplate pattern lives on the RSS procedure, not on the configuration.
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
