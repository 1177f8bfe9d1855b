package za.ac.jaldelio.pipt.rss.view;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import za.ac.jaldelio.pipt.common.InstrumentSimulatorPanel;
import za.ac.jaldelio.pipt.common.OSDependentCode;
import za.ac.jaldelio.pipt.common.simulator.AboutAction;
import za.ac.jaldelio.pipt.common.simulator.ExportInstrumentSetupAction;
import za.ac.jaldelio.pipt.common.simulator.ImportInstrumentSetupAction;
import za.ac.jaldelio.pipt.common.simulator.InstrumentSimulatorFrame;
import za.ac.jaldelio.pipt.common.simulator.InstrumentSimulatorTab;
import za.ac.jaldelio.pipt.common.simulator.OpenAction;
import za.ac.jaldelio.pipt.common.simulator.QuitAction;
import za.ac.jaldelio.pipt.common.simulator.SaveAction;
import za.ac.jaldelio.pipt.common.simulator.SaveAsAction;
import za.ac.jaldelio.pipt.common.simulator.ShowXmlAction;
import za.ac.jaldelio.pipt.rss.RssSimulator;

/**
 * The window of the RSS simulator: the target spectrum, the instrument configuration with its
 * throughput, and the exposure.
 */
public class RssSimulatorFrame extends InstrumentSimulatorFrame {
	private static Map<RssSimulator, RssSimulatorFrame> frames = new HashMap<RssSimulator, RssSimulatorFrame>();

	private RssSimulatorFrame(RssSimulator rssSimulator) {
		super(rssSimulator);
	}

	public static RssSimulatorFrame getInstance(RssSimulator rssSimulator) {
		if (!frames.containsKey(rssSimulator)) {
			frames.put(rssSimulator, new RssSimulatorFrame(rssSimulator));
		}
		return frames.get(rssSimulator);
	}

	@Override
	protected JMenuBar menuBar() {
		JMenuBar menuBar = new JMenuBar();
		JMenu fileMenu = new JMenu("File");
		fileMenu.add(new JMenuItem(new OpenAction(instrumentSimulator)));
		fileMenu.addSeparator();
		fileMenu.add(new JMenuItem(new SaveAction(instrumentSimulator)));
		fileMenu.add(new JMenuItem(new SaveAsAction(instrumentSimulator)));
		fileMenu.add(new JMenuItem(new ImportInstrumentSetupAction(instrumentSimulator)));
		fileMenu.add(new JMenuItem(new ExportInstrumentSetupAction(instrumentSimulator)));
		fileMenu.addSeparator();
		fileMenu.add(new JMenuItem(new ShowXmlAction(instrumentSimulator)));
		// On Mac OS, Quit and About are in the application menu.
		boolean mac = OSDependentCode.getUsedOperatingSystem() == OSDependentCode.OS.MAC;
		if (!mac) {
			fileMenu.addSeparator();
			fileMenu.add(new JMenuItem(new QuitAction(instrumentSimulator)));
		}
		menuBar.add(fileMenu);
		if (!mac) {
			JMenu helpMenu = new JMenu("Help");
			helpMenu.add(new JMenuItem(new AboutAction(instrumentSimulator)));
			menuBar.add(helpMenu);
		}
		return menuBar;
	}

	@Override
	protected List<InstrumentSimulatorTab> instrumentTabs() {
		RssSimulator rssSimulator = (RssSimulator) instrumentSimulator;
		List<InstrumentSimulatorTab> tabs = new ArrayList<InstrumentSimulatorTab>();
		ConfigurationPanel configurationPanel = new ConfigurationPanel(rssSimulator);
		tabs.add(tab("Configuration", configurationPanel, configurationPanel.getThroughputAction()));
		ExposurePanel exposurePanel = new ExposurePanel(rssSimulator);
		tabs.add(tab("Make an Exposure", exposurePanel.getComponent(), exposurePanel.getDisplayAction()));
		return tabs;
	}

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
