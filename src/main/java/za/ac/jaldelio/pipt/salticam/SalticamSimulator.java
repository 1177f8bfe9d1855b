/*
 * Entry point and factory for the Salticam simulator, kept as one lazily created instance. The
 * InstrumentSimulator base class calls its overrides to get the setup objects, the GUI frame,
 * SimulatorIO, the default instrument XML and the file metadata. Version text comes from a
 * classpath resource. main gets the instance, marks it standalone and launches it.
 */
package za.ac.jaldelio.pipt.salticam;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import za.ac.jaldelio.datamodel.AttachmentType;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.OSDependentCode;
import za.ac.jaldelio.pipt.common.SimulatorIO;
import za.ac.jaldelio.pipt.common.simulator.InstrumentSimulationSetup;
import za.ac.jaldelio.pipt.common.simulator.InstrumentSimulator;
import za.ac.jaldelio.pipt.common.simulator.InstrumentSimulatorFrame;
import za.ac.jaldelio.pipt.salticam.setup.SalticamSimulationSetup;
import za.ac.jaldelio.pipt.salticam.view.SalticamSimulatorFrame;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.Salticam;

public class SalticamSimulator extends InstrumentSimulator {

    public static final String ID = "Salticam Simulator";
    /**
     * Resource paths start with a slash, so they resolve from the classpath root, not from this
     * class's package.
     */
    private static final String VERSION_FILE = "/conf/salticam/Version.conf";
    private static final String SALTICAM_DEFAULT_XML_FILE = "/conf/salticam/SalticamDefaultValues.xml";


    /**
     * Filled by getInstance on first use and reused afterwards.
     */
    private static SalticamSimulator salticamSimulator = null;


    /**
     * Private, so getInstance is the only way to create an instance, and OS-specific
     * initialisation happens once.
     */
    private SalticamSimulator() {
        OSDependentCode.initializeApplication(this);
    }

    @Override
    public String getName() {
        return "SalticamSimulator";
    }

    /** Returns the singleton SalticamSimulator
    */
    public static SalticamSimulator getInstance()
    {
        if ( salticamSimulator == null ) {
            salticamSimulator = new SalticamSimulator();
        }
        return salticamSimulator;
    }

    @Override
    public String about() {
        String version = getVersionString();
        // HTML markup lets a Swing label or dialog show the line breaks.
        return "<html>Salticam Simulator<br><br>" +
                "Version: " + version + "<br><br>" +
                "Please send any questions, bug reports or suggestions to<br>" +
                "<code>helpdesk@observatory.example</code>.</html>";
    }

    @Override
    public String getVersion() {
        return getVersionString();
    }

    public static String getVersionString() {
        try {
            // The resource is read one byte at a time into a buffer, then decoded as UTF-8 and
            // trimmed. A file holding a version string followed by a newline gives just the
            // version.
            InputStream input = SalticamSimulator.class.getResourceAsStream(VERSION_FILE);
            ByteArrayOutputStream versionStream = new ByteArrayOutputStream();
            for (int b = input.read(); b != -1; b = input.read()) {
                versionStream.write(b);
            }
            input.close();
            String version = new String(versionStream.toByteArray(), "UTF-8").trim();
            versionStream.close();

            return version;
        } catch (IOException ioe) {
            // An I/O error gives "?" instead of an exception, so the about text can still be
            // built.
            return "?";
        }
    }

    @Override
    public String getFormListenerId() {
        return getFormListenerIdString();
    }

    /**
     * Static so the listener id is available without creating the simulator.
     */
    public static String getFormListenerIdString() {
        return "SALTICAM_SIMULATOR_FORM";
    }

    @Override
    public Class<? extends XmlElement> instrumentClass() {
        return Salticam.class;
    }

    /**
     * Instantiate the SimulatorIO class and return it
     */
    @Override
    public SimulatorIO createSimulatorIO()
    {
        return new SimulatorIO(this);
    }

    /**
     * Instantiate the relevant InstrumentSimulationSetup class and return it
     */
    @Override
    public InstrumentSimulationSetup createInstrumentSimulationSetup() {
        return new SalticamSimulationSetup();
    }

    /**
     * Instantiate the relevant InstrumentSimulationSetup class and return it
     */
    @Override
    public InstrumentSimulationSetup createInstrumentSimulationSetup(File in)
            throws Exception {
        return new SalticamSimulationSetup(in);
    }

    /**
     * Instantiates and returns the simulator GUI frame
     *
     * @return instance reference
     */
    @Override
    public InstrumentSimulatorFrame createFrame() {
        // The frame is obtained through SalticamSimulatorFrame.getInstance with this simulator
        // passed in, not built with new.
        return SalticamSimulatorFrame.getInstance(this);
    }

    /**
     * Open the default Instrument XML as a stream
     *
     * @return instrument XML
     */
    @Override
    public InputStream defaultInstrumentXml() {
        // Each call opens a new stream that the caller has to close.
        return SalticamSimulator.class.getResourceAsStream(SALTICAM_DEFAULT_XML_FILE);
    }

    @Override
    public String fileExtension() {
        return AttachmentType.SSIM.getExtension();
    }

    @Override
    public String fileType() {
        return "Salticam Simulator";
    }

    @Override
    public Salticam getInstrument() {
        // The cast relies on the inherited setup holding a Salticam, which SalticamSimulationSetup
        // supplies.
        return (Salticam) instrumentSimulationSetup.getInstrument();
    }

    /**
     * Start the application standalone
     * @param argv command line arguments
     */
    public static void main(String[] argv) {
        final SalticamSimulator salticamSimulator = SalticamSimulator.getInstance();
        // Standalone mode is set before launch so that launching sees it.
        salticamSimulator.setStandalone(true);
        salticamSimulator.launch();
    }
}
