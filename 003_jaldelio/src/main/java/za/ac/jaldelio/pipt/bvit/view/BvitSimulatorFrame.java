package za.ac.jaldelio.pipt.bvit.view;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import za.ac.jaldelio.pipt.bvit.BvitSimulator;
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

/**
 * The window of the BVIT simulator.
 */
public class BvitSimulatorFrame extends InstrumentSimulatorFrame {
	private static Map<BvitSimulator, BvitSimulatorFrame> frames = new HashMap<BvitSimulator, BvitSimulatorFrame>();

	private BvitSimulatorFrame(BvitSimulator bvitSimulator) {
		super(bvitSimulator);
	}

	public static BvitSimulatorFrame getInstance(BvitSimulator bvitSimulator) {
		if (!frames.containsKey(bvitSimulator)) {
			frames.put(bvitSimulator, new BvitSimulatorFrame(bvitSimulator));
		}
		return frames.get(bvitSimulator);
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
		List<InstrumentSimulatorTab> tabs = new ArrayList<InstrumentSimulatorTab>();
		final ExposurePanel exposurePanel = new ExposurePanel((BvitSimulator) instrumentSimulator);
		tabs.add(new InstrumentSimulatorTab() {
			public String getTitle() {
				return "Make an Exposure";
			}

			public InstrumentSimulatorPanel getContent() {
				return exposurePanel;
			}

			public Action getAction() {
				return exposurePanel.getExposeAction();
			}
		});
		return tabs;
	}

	@Override
	protected String title() {
		return "BVIT Simulator";
	}
}
