/*
 * Supplies the BVIT-specific parts of the generic instrument simulator and starts it as a
 * standalone application. The InstrumentSimulator base class calls back into the overridden
 * factory methods here for the I/O helper, the setup (empty or loaded from a file), the frame and
 * the default instrument XML read from the classpath. getInstance creates one shared instance
 * lazily and initialises it once, and main and launchSimulator both go through it. The version and
 * about text are built from a bundled resource read at call time.
 */
package za.ac.jaldelio.pipt.bvit;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.JOptionPane;

import za.ac.jaldelio.datamodel.AttachmentType;
import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.bvit.setup.BvitSimulationSetup;
import za.ac.jaldelio.pipt.bvit.view.BvitSimulatorFrame;
import za.ac.jaldelio.pipt.common.OSDependentCode;
import za.ac.jaldelio.pipt.common.OperatingSystem;
import za.ac.jaldelio.pipt.common.SimulatorIO;
import za.ac.jaldelio.pipt.common.simulator.InstrumentSimulationSetup;
import za.ac.jaldelio.pipt.common.simulator.InstrumentSimulator;
import za.ac.jaldelio.pipt.common.simulator.InstrumentSimulatorFrame;
import za.ac.jaldelio.proposal.datamodel.xml.Bvit;

/**
 * BVIT simulation
 * 
 */
public class BvitSimulator extends InstrumentSimulator
{
	public static final String ID = "BVIT Simulator";

	private static final String VERSION_FILE = "/conf/bvit/Version.conf"; //$NON-NLS-1$

	/**
	 * resource file with default BVIT XML data
	 */
	private static final String BVIT_DEFAULT_XML_FILE = 
		"/conf/bvit/BvitDefaultValues.xml"; //$NON-NLS-1$

	/**
	 * Lazily created shared instance; it stays null until the first getInstance call.
	 */
	private static BvitSimulator bvitSimulator;

	/**
	 * Checked by main on macOS; when it is true there, main does not launch the simulator.
	 */
	private static boolean handledOpenFileEvent;
	
	/**
	 * Private, so instances come only from getInstance; the OS-specific application setup runs
	 * here, before getInstance calls init.
	 */
	private BvitSimulator()
	{
		new OSDependentCode(this).initializeApplication();
	}

	@Override
	public String getFormListenerId()
	{
		// Delegates to the static form so that lookups with and without an instance give the same
		// id.
		return getFormListenerIdString();
	}
	
	public static String getFormListenerIdString()
	{
		return "BVIT_SIMULATOR_FORM";
	}

	@Override
	public Class<? extends XmlElement> instrumentClass()
	{
		return Bvit.class;
	}

	/**
	 * The newer-model BVIT setup belongs in no older-model proposal, so it is launched on its own.
	 */
	@Override
	public void launch()
	{
		// Unmarshals the bundled default XML as a Bvit and launches with it, so a fresh session
		// starts from those default values.
		launch((Instrument) XmlElement.unmarshal(defaultInstrumentXml(), false, 2, instrumentClass()));
	}

	@Override
	public SimulatorIO createSimulatorIO()
	{
		return new SimulatorIO(this);
	}

	@Override
	public InstrumentSimulationSetup createInstrumentSimulationSetup()
	{
		return new BvitSimulationSetup();
	}

	@Override
	public InstrumentSimulationSetup createInstrumentSimulationSetup(File in) 
	throws Exception
	{
		return new BvitSimulationSetup(in);
	}

	@Override
	public InstrumentSimulatorFrame createFrame()
	{
		return BvitSimulatorFrame.getInstance(this);
	}

	@Override
	public InputStream defaultInstrumentXml()
	{
        // The leading slash resolves the path from the classpath root; each call returns a new,
        // unclosed stream.
        return BvitSimulator.class.getResourceAsStream(BVIT_DEFAULT_XML_FILE);
	}

	@Override
	public String fileExtension()
	{
		return AttachmentType.BSIM.getExtension();
	}

	@Override
	public String fileType()
	{
		return "BVIT Simulator";
	}

	@Override
	public String getVersion()
	{
		return getVersionString();
	}
	
	public static String getVersionString()
	{
		try
		{
			InputStream input = 
				BvitSimulator.class.getResourceAsStream(VERSION_FILE);
			// The resource is copied into memory one byte at a time, then decoded as UTF-8 and
			// trimmed, which drops a trailing newline.
			ByteArrayOutputStream versionStream = new ByteArrayOutputStream();
			int b = input.read();
			while(b != -1)
			{
				versionStream.write(b);
				b = input.read();
			}
			
			input.close();
			
			String version = new String(versionStream.toByteArray(), "UTF-8").trim();
			versionStream.close();		
			
			return version;	
		}
		catch (IOException ioe)
		{
			// Any read failure gives "?" instead of an exception, so the version and about text
			// can still be shown.
			return "?";
		}
	}
	
	@Override
	public String about()
	{
		return aboutInfo();
	}
	
	private static String aboutInfo()
	{
		String version = getVersionString();
		
		return 
		"<html>BVIT Simulator<br><br>" + 
		"Version: " + version + "<br><br>" +
		"Please send any questions, bug reports or suggestions to<br>"  +
		"<code>helpdesk@simulator.example</code>.</html>";		
	}
		
	@Override
	public String getName()
	{
		return "BVIT Simulator";
	}


	private static void initAsMacApp()
	{
		if(!OperatingSystem.isMacOS())
		{
			return;
		}
	}

	public static BvitSimulator getInstance()
	{
		// The instance is created only once. If init throws an IOException, the error is
		// displayed, but the instance is still kept and returned, and later calls do not retry
		// init.
		if(bvitSimulator == null)
		{
			bvitSimulator = new BvitSimulator();
			try
			{
				bvitSimulator.init();
			}
			catch (IOException ioe)
			{
				ThrowableHandler.display(ioe);
			}
		}

		return bvitSimulator;
	}

	private static void launchSimulator(File simulatorSetup)
	{
		BvitSimulator bvitSimulator = BvitSimulator.getInstance();
		
		// The run is marked standalone before either kind of launch.
		bvitSimulator.setStandalone(true);
		// With a setup file, that file is loaded; without one, the simulator starts from the
		// default XML.
		if(simulatorSetup != null)
		{
			try
			{
				bvitSimulator.launch(simulatorSetup);
			}
			
			catch (Exception ioe)
			{
				// Any exception from loading the file, not only an I/O error, ends in this warning
				// dialog.
				JOptionPane.showMessageDialog(
						null,
						"The selected simulation setup file couldn't be loaded.",
						"Error",
						JOptionPane.WARNING_MESSAGE);
			}
		}
		else
		{
			bvitSimulator.launch();
		}	
	}
	
	public static void main(String[] argv)
	{
		initAsMacApp();
		
		try
		{
			// On macOS, main waits 100 ms before deciding whether to launch; an interrupt only
			// ends the wait early.
			if(OperatingSystem.isMacOS())
			{
				Thread.sleep(100);
			}	
		}
		catch (InterruptedException ie)
		{}
		
		// Launches when not on macOS, or on macOS when no open-file event was recorded; only the
		// first argument is used, as the setup file path.
		if(!OperatingSystem.isMacOS() ||
				!handledOpenFileEvent)
		{
			launchSimulator(argv.length > 0 ? new File(argv[0]) : null);				
		}
	}
}
