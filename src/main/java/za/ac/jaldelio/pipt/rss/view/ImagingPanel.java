package za.ac.jaldelio.pipt.rss.view;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;

import za.ac.jaldelio.pipt.common.SpectrumGrid;
import za.ac.jaldelio.pipt.common.gui.updating.JDefaultUpdatableComboBox;
import za.ac.jaldelio.pipt.rss.RssSimulator;
import za.ac.jaldelio.rss.datamodel.phase2.xml.Rss;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssImaging;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssPolarimetry;
import za.ac.jaldelio.rss.datamodel.phase2.xml.WaveplatePattern;

/**
 * The imaging tab of the RSS configuration: the filter and the throughput plot.
 */
public class ImagingPanel extends ConfigurationSubPanel {
	private int row = 0;

	public ImagingPanel(RssSimulator instrumentSimulator, RssImaging imaging) {
		super(instrumentSimulator);
		setLayout(new GridBagLayout());
		// an empty plot until the tab is shown (and its plot can be marked out of date before that)
		throughputPlot = new SpectrumPlotPanel(new SpectrumGrid(0.0), "Throughput", "Throughput", null, null, new double[] { 0.0, 1.0 }, true, true);
		JDefaultUpdatableComboBox filterComboBox = new JDefaultUpdatableComboBox(rss.getRssConfig(true), "FilterId");
		filterComboBox.useEnumeratedValues();
		addRow(this, row++, "Filter", filterComboBox);
		addRow(this, row++, "", throughputPanel);
	}

	/** Adds a labelled component as the given row of a panel with a GridBagLayout. */
	static void addRow(JComponent panel, int row, String label, JComponent component) {
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = row;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(0, 0, 10, 10);
		panel.add(new JLabel(label), gbc);
		gbc.gridx = 1;
		panel.add(component, gbc);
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
