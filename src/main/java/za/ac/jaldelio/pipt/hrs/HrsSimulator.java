/*
 * Starts and configures the HRS instrument simulator as one shared instance that gives the generic
 * simulator base its HRS-specific parts: the Hrs data model class, setup objects, the window, the
 * default instrument XML and the version resource. main first registers the Mac OS application
 * callbacks, then waits briefly on Mac OS so that an open-file event can arrive, and launches the
 * simulator itself only if no such event did. Both paths end in launchSimulator, which loads a
 * setup file when given one and otherwise starts from defaults. The volatile flag
 * handledOpenFileEvent is written by the event callback and read by main to make that choice.
 */
package za.ac.jaldelio.pipt.hrs;

import com.apple.eawt.Application;
import com.apple.eawt.ApplicationAdapter;
import com.apple.eawt.ApplicationEvent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.JOptionPane;

import za.ac.jaldelio.datamodel.AttachmentType;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.hrs.datamodel.phase2.xml.Hrs;
import za.ac.jaldelio.pipt.common.OSDependentCode;
import za.ac.jaldelio.pipt.common.OperatingSystem;
import za.ac.jaldelio.pipt.common.SimulatorIO;
import za.ac.jaldelio.pipt.common.simulator.AboutAction;
import za.ac.jaldelio.pipt.common.simulator.InstrumentSimulationSetup;
import za.ac.jaldelio.pipt.common.simulator.InstrumentSimulator;
import za.ac.jaldelio.pipt.common.simulator.InstrumentSimulatorFrame;
import za.ac.jaldelio.pipt.common.simulator.QuitAction;
import za.ac.jaldelio.pipt.hrs.setup.HrsSimulationSetup;
import za.ac.jaldelio.pipt.hrs.view.HrsSimulatorFrame;

public class HrsSimulator extends InstrumentSimulator {

    /**
     * Serves as both the file type and the display name of the simulator.
     */
    public static final String ID = "HRS Simulator";

    /**
     * The file containing the current HRS simulator version.
     */
    private static final String VERSION_FILE =  "/conf/hrs/Version.conf";
    /**
     * An absolute classpath resource path, resolved from the classpath root because of the leading
     * slash.
     */
    private static final String HRS_DEFAULT_XML_FILE = "/conf/hrs/HrsDefaultValues.xml";

    /**
     * Created lazily by getInstance under the class lock, so the main thread and the Mac OS event
     * thread share one simulator.
     */
    private static HrsSimulator hrsSimulator;

    /*
     * Set when Mac OS delivered an open-file event, so that main doesn't launch the simulator a
     * second time.
     */
    private static volatile boolean handledOpenFileEvent;

    /**
     * Private, so getInstance is the only way to obtain a simulator.
     */
    private HrsSimulator() {
        //Initialize the HRS Simulator
        OSDependentCode.initializeApplication(this);
    }

    @Override
    public String getFormListenerId() {
        return "HRS_SIMULATOR_FORM";
    }

    @Override
    public Class<? extends XmlElement> instrumentClass() {
        return Hrs.class;
    }

    @Override
    public SimulatorIO createSimulatorIO() {
        return new SimulatorIO(this);
    }

    @Override
    public InstrumentSimulationSetup createInstrumentSimulationSetup() {
        return new HrsSimulationSetup();
    }

    @Override
    public InstrumentSimulationSetup createInstrumentSimulationSetup(File in) throws Exception {
        return new HrsSimulationSetup(in);
    }

    @Override
    public InstrumentSimulatorFrame createFrame() {
        return HrsSimulatorFrame.getInstance(this);
    }

    @Override
    public InputStream defaultInstrumentXml() {
        // Class.getResourceAsStream gives null rather than throwing when the resource isn't on the
        // classpath.
        return HrsSimulator.class.getResourceAsStream(HRS_DEFAULT_XML_FILE);
    }

    @Override
    public String fileExtension() {
        return AttachmentType.HSIM.getExtension();
    }

    @Override
    public String fileType() {
        return ID;
    }

    @Override
    public String getVersion() {
        return getVersionString();
    }

    /**
     * Returns the current version of HRS Simulator
     *
     * @return  String containing the version number.
     */
    public static String getVersionString() {
        // Copies the resource byte by byte until read returns -1, then decodes it as UTF-8.
        try {
            InputStream input = HrsSimulator.class.getResourceAsStream(VERSION_FILE);
            ByteArrayOutputStream versionStream = new ByteArrayOutputStream();
            int b = input.read();
            while (b != -1) {
                versionStream.write(b);
                b = input.read();
            }
            input.close();
            // trim drops surrounding whitespace such as a trailing newline, so a file holding
            // "1.2" plus a line break yields "1.2".
            String version = new String(versionStream.toByteArray(), "UTF-8").trim();
            versionStream.close();
            return version;
        } catch (IOException ioe) {
            // A read failure gives "?", which then appears as the version in the About text.
            return "?";
        }
    }

    @Override
    public String about() {
        return aboutInfo();
    }

    /**
     * Static so that the Mac OS About handler can build the text without an instance; the HTML
     * markup lets Swing lay it out on several lines.
     */
    private static String aboutInfo() {
        String version = getVersionString();

        return "<html>HRS Simulator<br><br>"
                + "Version: " + version + "<br><br>"
                + "Please send any questions, bug reports or suggestions to<br>"
                + "<code>support@observatory.example</code>.</html>";
    }

    @Override
    public String getName() {
        return ID;
    }

    /**
     * On other systems this returns before any Apple application class is touched.
     */
    private static void initAsMacApp() {
        if (!OperatingSystem.isMacOS()) {
            return;
        }
        Application fApplication = Application.getApplication();
        fApplication.setEnabledPreferencesMenu(true);
        fApplication.addApplicationListener(new ApplicationAdapter() {
            @Override
            public void handleAbout(ApplicationEvent e) {
                // Marking the event handled stops the platform from showing its own About box
                // alongside this one.
                e.setHandled(true);
                AboutAction.about(aboutInfo());
            }

            @Override
            public void handleOpenApplication(ApplicationEvent event) {
            }

            @Override
            public void handleOpenFile(ApplicationEvent event) {
                // Set before launching so that main, after its delay, sees that a launch already
                // happened and doesn't start a second one.
                handledOpenFileEvent = true;
                launchSimulator(new File(event.getFilename()));
            }

            @Override
            public void handleReOpenApplication(ApplicationEvent applicationEvent) {
                super.handleReOpenApplication(applicationEvent);
            }

            @Override
            public void handlePreferences(ApplicationEvent e) {
                e.setHandled(true);
                JOptionPane.showMessageDialog(null, "There are no preferences.", "Preferences",
                        JOptionPane.PLAIN_MESSAGE);
            }

            @Override
            public void handlePrintFile(ApplicationEvent e) {
            }

            @Override
            public void handleQuit(ApplicationEvent e) {
                QuitAction.quit(null);
            }
        });
    }


    /**
     * Synchronized because it can be reached from main and from the Mac OS open-file callback at
     * the same time.
     */
    public static synchronized HrsSimulator getInstance() {
        if (hrsSimulator == null) {
            hrsSimulator = new HrsSimulator();
        }
        return hrsSimulator;
    }

    /**
     * Class-level synchronization keeps launches from the event thread and from main from
     * interleaving; standalone mode is set before either kind of launch.
     */
    private static synchronized void launchSimulator(File simulatorSetup) {
        HrsSimulator hrsSimulator = HrsSimulator.getInstance();
        hrsSimulator.setStandalone(true);
        if (simulatorSetup != null) {
            try {
                hrsSimulator.launch(simulatorSetup);
            } catch (Exception ioe) {
                JOptionPane.showMessageDialog(null, "The selected simulation setup file couldn't be loaded.", "Error",
                        JOptionPane.WARNING_MESSAGE);
            }
        } else {
            hrsSimulator.launch();
        }
    }

    public static void main(String[] argv) {
        initAsMacApp();

        // delay the launch of the simulator, so that an open-file call-back can be
        // received and processed first
        try {
            if (OperatingSystem.isMacOS()) {
                // Gives the open-file callback 100 ms to run; an interrupted sleep just ends the
                // wait early.
                Thread.sleep(100);
            }
        } catch (InterruptedException ie) {
        }

        // if no files were opened on OSX, we launch at this point
        if (!OperatingSystem.isMacOS() || !handledOpenFileEvent) {
            // Only the first argument is used, as a setup file path; with no arguments the
            // simulator starts from defaults.
            launchSimulator(argv.length > 0 ? new File(argv[0]) : null);
        }
    }
}
