package za.ac.jaldelio.pipt.common.simulator;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.List;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.WindowConstants;

import za.ac.jaldelio.pipt.common.InstrumentSimulatorPanel;
import za.ac.jaldelio.pipt.common.OSDependentCode;
import za.ac.jaldelio.pipt.common.gui.FastScrollPane;
import za.ac.jaldelio.pipt.common.spectrum.view.SpectrumDefinitionPanel;

/**
 * The window of an instrument simulator: a tab for the target spectrum, followed by the
 * instrument's own tabs, each with its content and its action button.
 */
public abstract class InstrumentSimulatorFrame extends JFrame {
	public static final String TARGET_SPECTRUM_TAB_TITLE = "Target Spectrum";

	protected InstrumentSimulator instrumentSimulator;

	private JTabbedPane tabbedPane;
	private List<InstrumentSimulatorTab> tabs;

	protected InstrumentSimulatorFrame(InstrumentSimulator instrumentSimulator) {
		this.instrumentSimulator = instrumentSimulator;
	}

	/**
	 * Builds the window (once; later calls change nothing).
	 */
	public void init() {
		if (tabbedPane != null) {
			return;
		}
		setTitle(title());
		setJMenuBar(menuBar());
		tabbedPane = new JTabbedPane();
		tabbedPane.addChangeListener(e -> restorePlotsOfSelectedTab());
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(tabbedPane, BorderLayout.CENTER);
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				QuitAction.quit(instrumentSimulator);
			}
		});
		fillTabs();
		pack();
		setLocationRelativeTo(null);
	}

	/**
	 * Shows the current simulation setup (after a setup file or another instrument has been loaded).
	 */
	public void update() {
		if (tabbedPane == null) {
			init();
			return;
		}
		int selected = tabbedPane.getSelectedIndex();
		tabbedPane.removeAll();
		fillTabs();
		if (selected >= 0 && selected < tabbedPane.getTabCount()) {
			tabbedPane.setSelectedIndex(selected);
		}
		revalidate();
		repaint();
	}

	private void fillTabs() {
		SpectrumDefinitionPanel spectrumPanel = new SpectrumDefinitionPanel(instrumentSimulator.getSpectrumGenerationData().getTargetSpectrum());
		tabbedPane.addTab(TARGET_SPECTRUM_TAB_TITLE, spectrumPanel.getComponent());
		tabs = instrumentTabs();
		for (InstrumentSimulatorTab tab : tabs) {
			JPanel panel = new JPanel(new BorderLayout());
			panel.add(new FastScrollPane((Component) tab.getContent()), BorderLayout.CENTER);
			Action action = tab.getAction();
			if (action != null) {
				JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
				buttonPanel.add(new JButton(action));
				panel.add(buttonPanel, BorderLayout.SOUTH);
			}
			tabbedPane.addTab(tab.getTitle(), panel);
		}
	}

	private void restorePlotsOfSelectedTab() {
		int index = tabbedPane.getSelectedIndex() - 1;
		if (tabs != null && index >= 0 && index < tabs.size()) {
			InstrumentSimulatorPanel content = tabs.get(index).getContent();
			if (content != null) {
				content.restorePlots();
			}
		}
	}

	/** The tabs of the instrument (after the target spectrum tab). */
	public List<InstrumentSimulatorTab> getInstrumentTabs() {
		return tabs;
	}

	/** The File menu (open, save, import and export the setup, show the XML, quit) and the Help menu. */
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

	protected abstract List<InstrumentSimulatorTab> instrumentTabs();

	protected abstract String title();
}
