package za.ac.jaldelio.pipt.common.spectrum.data.rss;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.kohsuke.args4j.CmdLineException;
import org.kohsuke.args4j.CmdLineParser;
import org.kohsuke.args4j.Option;

/**
 * A command line tool that splits RCWA data given in a single file into one
 * file per grating angle.
 * 
 * <p>Empty lines and lines starting with "!" or "#" are ignored.
 * 
 * <p>The first non-comment line contains the grating angles as
 * whitespace-separated floats. Values such as {@code 17.100} and
 * {@code 9.250} must have exactly three digits after the decimal point.
 * 
 * <p>Each of the following lines gives the wavelength and the efficiency
 * values for the corresponding grating angles. Wavelength values are
 * multiplied by 10 before they are written.
 * 
 * <p>For each grating angle a file {@code prefix + gratingAngle + ".txt"} is
 * written into the output directory. It starts with the generic comment,
 * followed by a header and the wavelength and efficiency values for that
 * grating angle. The list of grating angles is not hard-wired.
 */
public class RCWAFileSplitter {
	@Option(name = "-c", aliases = "--comment", usage = "file with generic comment", required = true)
	private File commentFile;
	@Option(name = "-i", aliases = "--input", usage = "RCWA input file", required = true)
	private File inputFile;
	@Option(name = "-o", aliases = "--output-dir", usage = "output directory", required = true)
	private File outputDir;
	@Option(name = "-p", aliases = "--prefix", usage = "name prefix", required = true)
	private String prefix;

	/**
	 * Creates an RCWAFileSplitter object that can be configured by the given
	 * command line arguments.
	 * 
	 * @param cmdLineArguments command line arguments configuring this splitter
	 * @throws IOException if one of the given files or the output directory
	 *           doesn't exist or is of the wrong kind
	 */
	public RCWAFileSplitter(final String[] cmdLineArguments) throws IOException {
		// The parser binds the @Option fields of this object, so every option must be set before
		// the file checks below read them.
		final CmdLineParser parser = new CmdLineParser(this);
		try {
			if (cmdLineArguments != null) {
				parser.parseArgument(cmdLineArguments);
			}
		} catch (final CmdLineException cle) {
			System.err.println("Available command line arguments:");
			parser.printUsage(System.err);
			// Wrong or missing arguments end the JVM here with status -1, before any file check
			// runs.
			System.exit(-1);
		}
		if (!commentFile.exists()) {
			throw new IOException("File doesn't exist: " + commentFile.getAbsolutePath());
		}
		if (!commentFile.isFile()) {
			throw new IOException("No file: " + commentFile.getAbsolutePath());
		}
		if (!inputFile.exists()) {
			throw new IOException("File doesn't exist: " + inputFile.getAbsolutePath());
		}
		if (!inputFile.isFile()) {
			throw new IOException("No file: " + inputFile.getAbsolutePath());
		}
		if (!outputDir.exists()) {
			throw new IOException("Directory doesn't exist: " + outputDir.getAbsolutePath());
		}
		if (!outputDir.isDirectory()) {
			throw new IOException("No directory: " + outputDir.getAbsolutePath());
		}
	}

	/**
	 * Splits the content of {@code inputFile} into one file per grating angle.
	 * Each of the generated files starts with the comment in
	 * {@code commentFile}.
	 * 
	 * @throws IOException if no grating angles are defined, if data in
	 *           {@code inputFile} are misconfigured or misformatted, if a file
	 *           cannot be read, or if files cannot be written
	 */
	public void split() throws IOException {
		final String comment = readComment();

		final BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(inputFile), "UTF-8"));
		try {
			String line = nextLine(in);
			if (line == null) {
				throw new IOException("No gratings defined in file: " + inputFile.getAbsolutePath());
			}
			// nextLine returns a trimmed line with a trailing "\n". Trimming again keeps that newline
			// out of the last angle token.
			final String[] gratingAngles = line.trim().split("\\s+");
			for (final String gratingAngle : gratingAngles) {
				// String.matches must cover the whole token: digits, a dot and exactly three digits,
				// with no sign or exponent. "17.100" passes, while "17.1" and "-5.000" fail. The token
				// is later used verbatim in the file name.
				if (!gratingAngle.matches("^\\d+\\.\\d{3}")) {
					final String message = new StringBuilder().append("Invalid grating angle value: ").append(gratingAngle).append("\n")
							.append("A grating angles must be a float with exactly three fractional digits, such as 17.125 or ").append("6.000.")
							.toString();
					throw new IOException(message);
				}
			}
			final List<String> wavelengths = new ArrayList<String>();
			final Map<String, List<String>> efficiencies = new HashMap<String, List<String>>();
			for (final String gratingAngle : gratingAngles) {
				if (efficiencies.put(gratingAngle, new ArrayList<String>()) != null) {
					throw new IOException("Duplicate grating angle value: " + gratingAngle);
				}
			}
			while ((line = nextLine(in)) != null) {
				final String[] values = line.trim().split("\\s+");
				// A data line holds one wavelength plus one value per angle. With 3 angles it needs 4
				// values.
				if (values.length != gratingAngles.length + 1) {
					final String message = "Expected " + (gratingAngles.length + 1) + " values, but found " + values.length
							+ " in line: " + line;
					throw new IOException(message);
				}
				// Efficiencies must parse as numbers too, but they are stored and written as the
				// original text.
				for (final String value : values) {
					try {
						Double.parseDouble(value);
					} catch (final NumberFormatException nfe) {
						throw new IOException("Invalid value in line: " + nfe.getMessage());
					}
				}

				// For example "350.5" becomes "3505.0". The output header labels this column in
				// Angstroms. String.valueOf(double) decides the written format.
				final String wavelength = String.valueOf(10 * Double.parseDouble(values[0]));
				wavelengths.add(wavelength);
				// Column i + 1 belongs to gratingAngles[i].
				for (int i = 0; i < values.length - 1; i++) {
					efficiencies.get(gratingAngles[i]).add(values[i + 1]);
				}
			}

			for (final String gratingAngle : gratingAngles) {
				// For example, prefix "rcwa_" and angle "17.100" give "rcwa_17.100.txt". An existing
				// file is overwritten.
				final File outputFile = new File(outputDir, prefix + gratingAngle + ".txt");
				final PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(outputFile), "UTF-8"));
				try {
					// comment already ends each line with "\n", so println leaves one blank line
					// before the header. An empty comment file gives just that blank line.
					out.println(comment);
					out.println("! Grating Angle " + gratingAngle + " degrees");
					out.println("! Wavelength (A) Efficiency");
					// With no data lines, each file holds only the comment and the header.
					for (int i = 0; i < wavelengths.size(); i++) {
						out.println(wavelengths.get(i) + " " + efficiencies.get(gratingAngle).get(i));
					}
					if (out.checkError()) {
						throw new IOException("Error writing file: " + outputFile.getAbsolutePath());
					}
				} finally {
					out.close();
				}
			}
		} finally {
			in.close();
		}
	}

	/**
	 * Reads the comment of {@link #commentFile} into a string.
	 * 
	 * @return the comment from {@code commentFile}
	 * @throws IOException if {@code commentFile} doesn't exist or could not be
	 *           read.
	 */
	private String readComment() throws IOException {
		final StringBuilder comment = new StringBuilder();
		final BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(commentFile), "UTF-8"));
		try {
			String line;
			while ((line = in.readLine()) != null) {
				// Every line gets "\n" whatever its original line terminator was.
				comment.append(line).append("\n");
			}
		} finally {
			in.close();
		}
		return comment.toString();
	}

	/**
	 * Returns the next non-comment line in {@code in}.
	 * 
	 * @param in reader to take the line from
	 * @return String for the next non-comment line. {@code null} if there is no
	 *         non-comment line.
	 * @throws IOException if data on the given stream could not be read
	 */
	private String nextLine(BufferedReader in) throws IOException {
		String line;
		while ((line = in.readLine()) != null) {
			line = line.trim();
			// Comment markers count only at the start of the trimmed line. A "#" after data is not
			// stripped.
			if (!line.isEmpty() && !line.startsWith("!") && !line.startsWith("#")) {
				// Callers must trim the result because of the added newline.
				return line + "\n";
			}
		}
		// line is null here, so the end of input returns null.
		return line;
	}

	/**
	 * Splits the RCWA input file configured by the given command line
	 * arguments. Error messages are printed to standard error.
	 * 
	 * @param argv command line arguments
	 */
	public static void main(final String[] argv) {
		try {
			new RCWAFileSplitter(argv).split();
		} catch (final Exception e) {
			// Only the message is printed, and main returns normally. The usage error is the only
			// case that sets a non-zero exit status.
			System.err.println(e.getMessage());
		}
	}
}
