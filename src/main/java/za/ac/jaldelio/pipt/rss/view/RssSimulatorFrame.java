/*
 * The window of the RSS simulator, kept as one frame per simulator instance in a static map. When
 * the frame asks for its tabs, it builds a configuration tab and an exposure tab from the
 * simulator, each paired with its own action.
 */
package za.ac.jaldelio.pipt.rss.view;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Action;

import za.ac.jaldelio.pipt.common.InstrumentSimulatorPanel;
import za.ac.jaldelio.pipt.common.simulator.InstrumentSimulatorFrame;
import za.ac.jaldelio.pipt.common.simulator.InstrumentSimulatorTab;
import za.ac.jaldelio.pipt.rss.RssSimulator;

/**
 * The window of the RSS simulator: the target spectrum, the instrument configuration with its
 * throughput, and the exposure.
 */
public class RssSimulatorFrame extends InstrumentSimulatorFrame {
	/**
	 * Maps each simulator to its frame; the shown code never removes an entry.
	 */
	private static Map<RssSimulator, RssSimulatorFrame> frames = new HashMap<RssSimulator, RssSimulatorFrame>();

	private RssSimulatorFrame(RssSimulator rssSimulator) {
		super(rssSimulator);
	}

	/**
	 * The first call for a simulator creates and stores its frame, and every later call returns
	 * that same frame.
	 */
	public static RssSimulatorFrame getInstance(RssSimulator rssSimulator) {
		if (!frames.containsKey(rssSimulator)) {
			frames.put(rssSimulator, new RssSimulatorFrame(rssSimulator));
		}
		return frames.get(rssSimulator);
	}

	@Override
	protected List<InstrumentSimulatorTab> instrumentTabs() {
		// The private constructor only receives an RssSimulator, which it passes to the
		// superclass.
		RssSimulator rssSimulator = (RssSimulator) instrumentSimulator;
		List<InstrumentSimulatorTab> tabs = new ArrayList<InstrumentSimulatorTab>();
		ConfigurationPanel configurationPanel = new ConfigurationPanel(rssSimulator);
		tabs.add(tab("Configuration", configurationPanel, configurationPanel.getThroughputAction()));
		ExposurePanel exposurePanel = new ExposurePanel(rssSimulator);
		tabs.add(tab("Make an Exposure", exposurePanel.getComponent(), exposurePanel.getDisplayAction()));
		return tabs;
	}

	/**
	 * Wraps a title, content and action in a tab whose getters return these fixed values.
	 */
	private static InstrumentSimulatorTab tab(final String title, final InstrumentSimulatorPanel content, final Action action) {
		return new InstrumentSimulatorTab() {
			public String getTitle() {
				return title;
			}

			public InstrumentSimulatorPanel getContent() {
				return content;
			}

			public Action getAction() {
				return action;
			}
		};
	}

	@Override
	protected String title() {
		return "RSS Simulator";
	}
}
