package za.ac.jaldelio.proposal;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.List;

import za.ac.jaldelio.proposal.datamodel.shared.xml.MagnitudeRange;
import za.ac.jaldelio.proposal.datamodel.shared.xml.PeriodicTargetEphemeris;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Target;
import za.ac.jaldelio.shared.datamodel.xml.Declination;
import za.ac.jaldelio.shared.datamodel.xml.ProperMotionAndEpoch;
import za.ac.jaldelio.shared.datamodel.xml.RightAscension;

/**
 * <p>
 * Used to write multiple targets as TDLS.
 * TDLS means target definition list(s).
 */
public class MultipleTargetDefinitionWriter {
	private static final String UNDEFINED = "undefined";

	/**
	 * Characters allowed on Salt targets, that must be replaced,
	 * if the target is output in a target definition format,
	 * because they would confuse the parser.
	 */
	public static final String QUOTES_REPLACEMENT = "&quot;";
	public static final String HASH_REPLACEMENT = "&hash;";

	/**
	 * Writes the target.
	 * The target always appears in a new line.
	 *
	 * @param target Target
	 * @param out    PrintWriter
	 */
	private static void write(Target target, PrintWriter out) {
		//write target/object name
		if (target.getName() != null) {
			String name = target.getName();
			// Quotes are replaced so the name cannot close its own quoted field early, and "#" is
			// replaced so the parser does not misread it. The replacement strings contain no '$'
			// or '\', so replaceAll inserts them literally: a"b#c becomes a&quot;b&hash;c.
			name = name.replaceAll("\"", QUOTES_REPLACEMENT);
			name = name.replaceAll("#", HASH_REPLACEMENT);

			// The quotes keep a name with spaces as one field. An unnamed target gets the bare
			// placeholder instead.
			out.print("\"" + name + "\"");
		} else
			out.print(UNDEFINED);
		out.print(" ");

		//write target type
		out.print(outputValue(target.getTargetType()));
		out.print(" ");

		//write coordinate type and coordinates
		//if a coordinates table is set, the target is non-sidereal and no coordinates are written
		if (target.getCoordinatesTable() != null)
			out.print("non-sidereal");
		else
			outputCoordinates(target, out);
		out.print(" ");

		//write magnitudes
		MagnitudeRange magnitudeRange = target.getMagnitudeRange();
		if (magnitudeRange != null) {
			out.print(outputValue(magnitudeRange.getBandpass()));
			out.print(" ");
			out.print(outputValue(magnitudeRange.getMinimum()));
			out.print(" ");
			out.print(outputValue(magnitudeRange.getMaximum()));
		} else
			out.print(UNDEFINED + " " + UNDEFINED + " " + UNDEFINED);

		//write proper motion
		ProperMotionAndEpoch pmae = target.getCoordinates() != null ? target.getCoordinates().getProperMotionAndEpoch() : null;
		// The PM and EPH sections are optional. Each starts with its keyword so the parser can
		// tell them apart. PM carries three values; EPH carries four: time value, time base,
		// period and pdot.
		if (pmae != null) {
			out.print(" PM ");

			if (pmae.getRightAscensionDot() != null)
				out.print(outputValue(pmae.getRightAscensionDot().getValue()));
			else
				out.print(UNDEFINED);

			out.print(" ");

			if (pmae.getDeclinationDot() != null)
				out.print(outputValue(pmae.getDeclinationDot().getValue()));
			else
				out.print(UNDEFINED);

			out.print(" ");

			if (pmae.getEpoch() != null)
				out.print(pmae.getEpoch().toXMLFormat());
			else
				out.print(UNDEFINED);
		}

		//write periodic target ephemeris
		PeriodicTargetEphemeris pte = target.getPeriodicTargetEphemeris();
		if (pte != null) {
			out.print(" EPH ");

			if (pte.getTimeZero() != null) {
				out.print(outputValue(pte.getTimeZero().getTimeValue()));
				out.print(" ");
				out.print(outputValue(pte.getTimeZero().getTimeBase()));
			} else
				out.print(UNDEFINED + " " + UNDEFINED);

			out.print(" ");

			if (pte.getPeriod() != null)
				out.print(outputValue(pte.getPeriod().getValue()));
			else
				out.print(UNDEFINED);

			out.print(" ");

			if (pte.getPdot() != null)
				out.print(outputValue(pte.getPdot().getValue()));
			else
				out.print(UNDEFINED);
		}

		out.println();
	}

	/**
	 * Always writes seven space-separated tokens, using the placeholder for each missing part, so
	 * the field count never depends on which values are set.
	 */
	private static void outputCoordinates(Target target, PrintWriter out) {
		RightAscension rightAscension = target.getCoordinates() != null ? target.getCoordinates().getRightAscension() : null;

		if (rightAscension != null) {
			out.print(outputValue(rightAscension.getHours()));
			out.print(" ");
			out.print(outputValue(rightAscension.getMinutes()));
			out.print(" ");
			out.print(outputValue(rightAscension.getSeconds()));
		} else
			out.print(UNDEFINED + " " + UNDEFINED + " " + UNDEFINED);

		out.print(" ");

		Declination declination = target.getCoordinates() != null ? target.getCoordinates().getDeclination() : null;

		if (declination != null) {
			if (declination.getSign() != null && declination.getDegrees() != null) {
				// Sign and degrees print with no space between them, e.g. "-" and 30 give -30. If
				// either is missing, one placeholder replaces both, so Dec still has three fields.
				out.print(outputValue(declination.getSign()));
				out.print(outputValue(declination.getDegrees()));
			} else
				out.print(UNDEFINED);

			out.print(" ");
			out.print(outputValue(declination.getArcminutes()));
			out.print(" ");
			out.print(outputValue(declination.getArcseconds()));
		} else
			out.print(UNDEFINED + " " + UNDEFINED + " " + UNDEFINED);

		out.print(" ");

		if (target.getCoordinates() != null)
			out.print(outputValue(target.getCoordinates().getEquinox()));
		else
			out.print(UNDEFINED);
	}

	/**
	 * Writes the list of targets.
	 *
	 * @param out OutputStream
	 */
	public static void write(List<Target> targets, OutputStream out) throws UnsupportedEncodingException {
		// Closing the PrintWriter also closes the caller's stream. PrintWriter does not throw on
		// write errors.
		PrintWriter writer = new PrintWriter(new OutputStreamWriter(out, "UTF-8"));
		for (Target target : targets)
			write(target, writer);
		writer.close();
	}

	/**
	 * The value is returned unchanged, so print uses its toString. Null becomes the placeholder.
	 */
	private static Object outputValue(Object value) {
		if (value != null)
			return value;
		else
			return UNDEFINED;
	}
}
