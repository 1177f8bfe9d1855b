/*
 * Builds the HRS simulator window on the generic frame, supplying its menu bar, a single exposure
 * tab and its title. getInstance keeps one frame per simulator in a static map and builds it on
 * the first request. Each menu item wraps an action bound to the frame's simulator. The Quit and
 * About entries are left out on Mac OS, where the application handlers registered in HrsSimulator
 * cover them.
 */
package za.ac.jaldelio.pipt.hrs.view;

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
import za.ac.jaldelio.pipt.hrs.HrsSimulator;

public class HrsSimulatorFrame extends InstrumentSimulatorFrame {
    /**
     * Entries are only ever added, and the map has no synchronization of its own.
     */
    private static Map<HrsSimulator, HrsSimulatorFrame> hrsSimulatorFrameMap = new HashMap<HrsSimulator, HrsSimulatorFrame>();

    private HrsSimulatorFrame(HrsSimulator hrsSimulator) {
        super(hrsSimulator);
        init();
    }

    /**
     * The first call for a simulator builds and stores its frame; every later call with the same
     * simulator returns that stored frame.
     */
    public static HrsSimulatorFrame getInstance(HrsSimulator hrsSimulator) {
        if (!hrsSimulatorFrameMap.containsKey(hrsSimulator)) {
            hrsSimulatorFrameMap.put(hrsSimulator, new HrsSimulatorFrame(hrsSimulator));
        }
        return hrsSimulatorFrameMap.get(hrsSimulator);
    }

    @Override
    protected JMenuBar menuBar() {
        // Order of the File menu: Open, separator, Save, Save As, import and export of the
        // instrument setup, separator, Show XML, then Quit on systems other than Mac OS.
        JMenuBar menuBar = new JMenuBar();
        JMenu fileMenu = new JMenu("File");
        JMenuItem openItem = new JMenuItem(new OpenAction(instrumentSimulator));
        fileMenu.add(openItem);
        fileMenu.addSeparator();
        JMenuItem saveItem = new JMenuItem(new SaveAction(instrumentSimulator));
        fileMenu.add(saveItem);
        JMenuItem saveAsItem = new JMenuItem(new SaveAsAction(instrumentSimulator));
        fileMenu.add(saveAsItem);
        JMenuItem importHrsItem = new JMenuItem(new ImportInstrumentSetupAction(instrumentSimulator));
        fileMenu.add(importHrsItem);
        JMenuItem exportHrsItem = new JMenuItem(new ExportInstrumentSetupAction(instrumentSimulator));
        fileMenu.add(exportHrsItem);
        fileMenu.addSeparator();

        JMenuItem showXmlItem = new JMenuItem(new ShowXmlAction(instrumentSimulator));
        fileMenu.add(showXmlItem);

        // On Mac OS, quitting goes through the application handler instead, so no Quit item is
        // added.
        if (OSDependentCode.getUsedOperatingSystem() != OSDependentCode.OS.MAC) {
            fileMenu.addSeparator();
            JMenuItem quitItem = new JMenuItem(new QuitAction(instrumentSimulator));
            fileMenu.add(quitItem);
        }
        menuBar.add(fileMenu);

        // The Help menu exists only off Mac OS, since its sole item is About, which Mac OS reaches
        // through its application menu.
        if (OSDependentCode.getUsedOperatingSystem() != OSDependentCode.OS.MAC) {
            JMenu helpMenu = new JMenu("Help");
            JMenuItem aboutItem = new JMenuItem(new AboutAction(instrumentSimulator));
            helpMenu.add(aboutItem);

            menuBar.add(helpMenu);
        }
        return menuBar;
    }

    @Override
    protected List<InstrumentSimulatorTab> instrumentTabs() {
        List<InstrumentSimulatorTab> tabs = new ArrayList<InstrumentSimulatorTab>();
        // The cast holds because the only constructor takes an HrsSimulator, which becomes
        // instrumentSimulator.
        tabs.add(new ExposureTab((HrsSimulator) instrumentSimulator));
        return tabs;
    }

    @Override
    protected String title() {
        return "HRS Simulator";
    }

    /**
     * Adapts an ExposurePanel to the tab interface; its panel and action are captured once, at
     * construction, and returned unchanged afterwards.
     */
    private static class ExposureTab implements InstrumentSimulatorTab {
        private InstrumentSimulatorPanel exposurePanel;
        private Action exposureAction;

        public ExposureTab(HrsSimulator hrsSimulator) {
            // Both the content and the action come from the same ExposurePanel, so the tab's
            // action belongs to the panel it shows.
            ExposurePanel ep = new ExposurePanel(hrsSimulator);
            exposurePanel = ep.getComponent();
            exposureAction = ep.getDisplayAction();
        }

        @Override
        public String getTitle() {
            return "Make an Exposure";
        }

        @Override
        public InstrumentSimulatorPanel getContent() {
            return exposurePanel;
        }

        @Override
        public Action getAction() {
            return exposureAction;
        }
    }
}
