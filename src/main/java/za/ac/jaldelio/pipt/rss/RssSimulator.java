/*
 * Serves as the entry point and singleton for the RSS simulator, giving the shared
 * InstrumentSimulator framework its RSS pieces: the Rss data class, setup objects, the frame, the
 * default XML resource, file extension and version text. main first registers macOS application
 * handlers. On macOS it then pauses briefly so that a system file-open event can launch the
 * simulator with that file. Only if no such event arrived, or on other systems, does main launch,
 * with the first command-line argument as setup file or with none. Both routes go through
 * launchSimulator and the single instance from getInstance.
 */
package za.ac.jaldelio.pipt.rss;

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
import za.ac.jaldelio.pipt.common.OSDependentCode;
import za.ac.jaldelio.pipt.common.OperatingSystem;
import za.ac.jaldelio.pipt.common.SimulatorIO;
import za.ac.jaldelio.pipt.common.simulator.AboutAction;
import za.ac.jaldelio.pipt.common.simulator.InstrumentSimulationSetup;
import za.ac.jaldelio.pipt.common.simulator.InstrumentSimulator;
import za.ac.jaldelio.pipt.common.simulator.InstrumentSimulatorFrame;
import za.ac.jaldelio.pipt.common.simulator.QuitAction;
import za.ac.jaldelio.pipt.rss.setup.RssSimulationSetup;
import za.ac.jaldelio.pipt.rss.view.RssSimulatorFrame;
import za.ac.jaldelio.rss.datamodel.phase2.xml.Rss;

public class RssSimulator extends InstrumentSimulator {
    public static final String ID = "RSS Simulator";

    private static final String VERSION_FILE = "/conf/rss/Version.conf";
    private static final String RSS_DEFAULT_XML_FILE = "/conf/rss/RssDefaultValues.xml";

    /**
     * Created lazily by getInstance and shared by every caller, including the macOS event handlers
     * and main.
     */
    private static RssSimulator rssSimulator;
    /**
     * Written by the open-file handler and read by main, possibly on different threads, hence
     * volatile; once true, main does not launch a second time.
     */
    private static volatile boolean handledOpenFileEvent;

    /**
     * Private so getInstance is the only way to get an instance; the OS-specific initialization
     * runs once, when that instance is built.
     */
    private RssSimulator() {
        OSDependentCode.initializeApplication(this);
    }

    @Override
    public String getName() {
        return RssSimulator.class.getSimpleName();
    }

    /**
     * Synchronized so that two threads calling at once, such as main and an open-file event,
     * cannot each create an instance.
     */
    public static synchronized RssSimulator getInstance() {
        if (rssSimulator == null) {
            rssSimulator = new RssSimulator();
        }
        return rssSimulator;
    }

    @Override
    public String about() {
        return aboutInfo();
    }

    private static String aboutInfo() {
        String version = getVersionString();
        return "<html>RSS Simulator" +
                "<br><br>Version: " +
                version +
                "<br><br>" +
                "Please send any questions, bug reports or suggestions to<br>" +
                "<code>support@simulator.example</code>." +
                "</html>";
    }

    @Override
    public String getVersion() {
        return getVersionString();
    }

    public static String getVersionString() {
        try {
            InputStream input = RssSimulator.class.getResourceAsStream(VERSION_FILE);
            ByteArrayOutputStream versionStream = new ByteArrayOutputStream();
            // The resource is copied one byte at a time into memory, then decoded as UTF-8; trim
            // removes surrounding whitespace such as a trailing newline.
            int b = input.read();
            while (b != -1) {
                versionStream.write(b);
                b = input.read();
            }
            input.close();
            String version = new String(versionStream.toByteArray(), "UTF-8").trim();
            versionStream.close();
            return version;
        } catch (IOException ioe) {
            // A read failure gives the version "?" instead of an exception, so the about text can
            // still be built.
            return "?";
        }
    }

    public static String getFormListenerIdString() {
        return "RSS_SIMULATOR_FORM";
    }

    @Override
    public String getFormListenerId() {
        return getFormListenerIdString();
    }

    @Override
    public Class<? extends XmlElement> instrumentClass() {
        return Rss.class;
    }

    @Override
    public SimulatorIO createSimulatorIO() {
        return new SimulatorIO(this);
    }

    @Override
    public InstrumentSimulationSetup createInstrumentSimulationSetup() {
        return new RssSimulationSetup();
    }

    @Override
    public InstrumentSimulationSetup createInstrumentSimulationSetup(File in) throws Exception {
        return new RssSimulationSetup(in);
    }

    @Override
    public InstrumentSimulatorFrame createFrame() {
        return RssSimulatorFrame.getInstance(this);
    }

    @Override
    public InputStream defaultInstrumentXml() {
        return RssSimulator.class.getResourceAsStream(RSS_DEFAULT_XML_FILE);
    }

    @Override
    public String fileExtension() {
        return AttachmentType.RSIM.getExtension();
    }

    @Override
    public String fileType() {
        return ID;
    }

    private static void initAsMacApp() {
        // Returns at once on other systems, so the Application calls below are only made on macOS.
        if (!OperatingSystem.isMacOS()) {
            return;
        }

        Application fApplication = Application.getApplication();

        fApplication.setEnabledPreferencesMenu(true);
        fApplication.addApplicationListener(new ApplicationAdapter() {
            @Override
            public void handleAbout(ApplicationEvent e) {

                // Marking the event handled lets this simulator's own about dialog, with its
                // version text, take the place of the system default.
                e.setHandled(true);
                AboutAction.about(aboutInfo());
            }

            @Override
            public void handleOpenApplication(ApplicationEvent event) {
            }

            @Override
            public void handleOpenFile(ApplicationEvent event) {
                // Set before launching so that main, which checks the flag after its pause, does
                // not launch again without the file.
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
                JOptionPane.showMessageDialog(null, "There are no preferences.", "Preferences", JOptionPane.PLAIN_MESSAGE);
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
     * Synchronized on the class, so a launch from main and one from an open-file event run one
     * after the other. A null file calls launch with no setup. When launching with a file throws
     * any exception, the result is only a warning dialog.
     */
    private static synchronized void launchSimulator(File simulatorSetup) {
        RssSimulator rssSimulator = getInstance();
        rssSimulator.setStandalone(true);
        if (simulatorSetup != null) {
            try {
                rssSimulator.launch(simulatorSetup);
            } catch (Exception ioe) {
                JOptionPane.showMessageDialog(
                        null, "The selected simulation setup file couldn't be loaded.", "Error", JOptionPane.WARNING_MESSAGE);
            }
        } else {
            rssSimulator.launch();
        }
    }

    public static void main(String[] argv) {
        initAsMacApp();
        try {
            if (OperatingSystem.isMacOS()) {
                // The 100 ms pause gives a macOS open-file event, delivered to the handler
                // registered above, a chance to set handledOpenFileEvent before the check below;
                // an interruption just ends the pause early.
                Thread.sleep(100);
            }
        } catch (InterruptedException ie) {
        }
        // Skipped only on macOS after the open-file handler has launched with a file; with no
        // argument, launchSimulator receives null and calls launch without a file.
        if (!OperatingSystem.isMacOS() || !handledOpenFileEvent) {
            launchSimulator((argv.length > 0) ? new File(argv[0]) : null);
        }
    }
}
