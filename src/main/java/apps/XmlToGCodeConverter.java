/*
 * Command-line tool that converts an XML file into a G-code file. The constructor lets args4j fill
 * the annotated fields from the arguments. It then checks that the XML input is a regular file and
 * that the output file's parent directory exists. convert() reads the XML into a Dalnetra and
 * passes it, with a new default BelviRio, to a GCodeWriter that writes to the output file.
 * convert() relies on the fields set by the constructor, so it must run after it. main reports
 * every failure on stderr and exits with status -1.
 */
package apps;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import belvirio.BelviRio;

import org.kohsuke.args4j.Argument;
import org.kohsuke.args4j.CmdLineException;
import org.kohsuke.args4j.CmdLineParser;
import org.kohsuke.args4j.ExampleMode;
import org.kohsuke.args4j.Option;

import dalnetra.GCodeWriter;
import dalnetra.Dalnetra;
import dalnetra.MaskWriter;

/**
 * The converter itself 
 */
public class XmlToGCodeConverter {
	
	/**
	 * Marked required, so parseArgument throws a CmdLineException when -x is missing, and that
	 * exception takes the same usage-message path as any other parse error.
	 */
	@Option(name="-x", aliases="--xml", required=true, usage="XML file")
    private File xml;

	@Option(name="-g", aliases="--gcode", required=true, usage="GCode file")
    private File gcode;
	
	@Option(name="-b", aliases="--boxes-for-refstars", usage="use boxes for reference stars")
	private boolean usingBoxesForRefstars = false;
	
	/**
	 * Read only when -b is given. The default of 5 arcseconds is multiplied by
	 * MaskWriter.MM_PER_ARCSEC before it reaches the writer.
	 */
	@Option(name="-s", aliases="--refstar-boxsize", usage="size (edge length) of reference star boxes (in arcseconds)")
	private double refstarBoxsize = 5;
		
	/** Any other options after the expected arguments are mapped here. */
	@Argument
	private List<String> remainingArgs = new ArrayList<String>();
	
	/**
	 * Constructor initializing the converter.
	 * 
	 * @param cmdLineArgs
     * @throws Exception
	 */
	public XmlToGCodeConverter(String[] cmdLineArgs) throws Exception {		
		CmdLineParser parser = new CmdLineParser(this);
		parser.setUsageWidth(100);
		try {
			parser.parseArgument(cmdLineArgs);
	        // At most one positional argument is accepted. A second one is rejected through the
	        // same catch block as a malformed option.
	        if (remainingArgs.size() > 1)
	        	throw new CmdLineException("The converter takes a proposal code pattern as an optional argument.");
		}
		catch (CmdLineException e) {
	        // Collects the parser error, the usage listing and an example command line into one
	        // string. It then rethrows it so that main prints everything after its own prefix.
	        ByteArrayOutputStream messageOut = new ByteArrayOutputStream();
	        PrintStream messagePrintStream = new PrintStream(messageOut);
	        messagePrintStream.println(e.getMessage());
	        messagePrintStream.println("XmlToGCodeConverter options...");
	        parser.printUsage(messagePrintStream);
	        messagePrintStream.println();
	        messagePrintStream.println("  Example: XmlToGCodeConverter" + parser.printExample(ExampleMode.ALL));
	        messagePrintStream.close();

	        throw new CmdLineException(new String(messageOut.toByteArray()));
	    }
		// These checks end the JVM directly with status -1 instead of throwing, so main's error
		// prefix is not printed for them.
		if (!xml.isFile()) {
			System.err.print("Doesn't exist or is no file: " + xml.getAbsolutePath());
			System.exit(-1);
		}		
		// getAbsoluteFile is needed because a bare file name such as "out.gcode" has a null
		// parent. Resolved against the current directory, it gets a real parent.
		File gcodeParent = gcode.getAbsoluteFile().getParentFile();
		if (!gcodeParent.exists()) {
			System.err.println("Parent directory doesn't exist: " + gcodeParent.getAbsolutePath());
			System.exit(-1);
		}
	}
	
	/**
	 * Do the conversion and write the GCode file.
	 * 
	 * @throws Exception
	 */
	private void convert() throws Exception {
		// The input stream stays open while the Dalnetra is constructed, and is closed only after
		// the G-code has been written.
		FileInputStream in = new FileInputStream(xml);
		Dalnetra dalnetra = new Dalnetra(in);
		GCodeWriter writer = new GCodeWriter(dalnetra, new BelviRio());
		writer.setUsingBoxesForRefstars(usingBoxesForRefstars);
		if (usingBoxesForRefstars)
			writer.setRefstarBoxsize(MaskWriter.MM_PER_ARCSEC * refstarBoxsize);  // scale from arcseconds to mask units
		PrintStream printStream = new PrintStream(gcode);
		writer.drawDalnetra(printStream);
		in.close();
		printStream.close();
		// PrintStream swallows IOExceptions and only records them, so checkError is the one way a
		// failed write, such as a full disk, turns into an exception here.
		if (printStream.checkError())
			throw new IOException("Error writing GCode file: " + gcode.getAbsolutePath());
	}
	
	/**
	 * Does the conversion of the passed commandline arguments (if everything goes right).
	 * 
	 * @param argv
	 */
	public static void main(String[] argv) {		
		try {
			// Construction parses and validates the arguments; convert then does all the file I/O.
			// Any exception from either step ends in the handler below.
			new XmlToGCodeConverter(argv).convert();
		} catch (Exception e) {
			System.err.println("The XML couldn't be converted: " + e.getMessage());
			System.exit(-1);
		}
	}

}
