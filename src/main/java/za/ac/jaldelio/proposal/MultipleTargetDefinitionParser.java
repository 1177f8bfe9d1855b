/*
 * Reads a plain-text list of astronomical targets and turns each entry into a Target data-model
 * object. targets first calls targetDefinitions, which joins continuation lines that start with an
 * optional-data identifier and colon onto the preceding entry. It then passes each joined entry to
 * extractTarget. extractTarget consumes the name, type, coordinates or non-sidereal marker,
 * bandpass and magnitudes from the front of the entry, and optionalData splits the trailing "ID:"
 * sections off from the end. All token reading goes through nextDelimitedString, which takes the
 * text between two delimiters and deletes it, so whitespace is doubled and padded beforehand. The
 * values null, undef or undefined, in any letter case, become null fields.
 */
package za.ac.jaldelio.proposal;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import za.ac.jaldelio.datamodel.Proposal;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.shared.xml.FindingChart;
import za.ac.jaldelio.proposal.datamodel.shared.xml.MagnitudeRange;
import za.ac.jaldelio.proposal.datamodel.shared.xml.PeriodicTargetEphemeris;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Target;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Bandpass;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Moon;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Ranking;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.TimeBase;
import za.ac.jaldelio.shared.datamodel.xml.AngularSpeed;
import za.ac.jaldelio.shared.datamodel.xml.Coordinates;
import za.ac.jaldelio.shared.datamodel.xml.CoordinatesTable;
import za.ac.jaldelio.shared.datamodel.xml.Declination;
import za.ac.jaldelio.shared.datamodel.xml.ProperMotionAndEpoch;
import za.ac.jaldelio.shared.datamodel.xml.RightAscension;
import za.ac.jaldelio.shared.datamodel.xml.generated.Sign;
import za.ac.jaldelio.shared.datamodel.xml.generated.TargetType;

/**
 * All members are static, so the parsing entry points are called on the class itself and no
 * instance is needed.
 */
public abstract class MultipleTargetDefinitionParser {

	/**
	 * Optional-data identifiers; each one, followed by a colon, opens a section that belongs to
	 * the preceding target entry. extractTarget itself acts only on PM, EPH, FC and NSE.
	 */
	public static final String PM = "PM";
	public static final String EPH = "EPH";
	public static final String FC = "FC";
	public static final String MOON = "MOON";
	public static final String PRIOR = "PRIOR";
	public static final String RANK = "RANK";
	public static final String OT = "OT";
	public static final String ET = "ET";
	public static final String AET = "AET";
	public static final String NSE = "NSE";
	public static final String PA = "PA";
	 public static final String TRANS = "TRANS";
	 public static final String MINSEE = "MINSEE";
	 public static final String MAXSEE = "MAXSEE";
	 public static final String VIS = "VIS";
	 public static final String TBV = "TBV";
	 public static final String IC = "IC";
	/**
	 * Used in two places: targetDefinitions uses it to recognise continuation lines, and
	 * optionalData uses it to split sections. No entry plus a colon is a prefix of another entry
	 * plus a colon, so the first match found is the only one.
	 */
	private static final String[] OPTIONAL_DATA_IDS =
		new String[] { PM, EPH, FC, MOON, PRIOR, RANK, OT, ET, AET, NSE, PA, TRANS, MINSEE, MAXSEE, VIS, TBV, IC };
	/**
	 * When this word is in the coordinate position, the target is non-sidereal, so no coordinates
	 * are parsed and a coordinates table is set up instead.
	 */
	public static final String NON_SIDEREAL = "non-sidereal";
	public static final String PARALLACTIC = "parallactic";

	/**
	 * Extracts target definitions from an input stream. A target definition starts
	 * at the beginning of a line with an arbitrary character. Lines starting with
	 * PM:, ..., FC: are considered not to be the beginning of a target
	 * definitions because they contain data for the last target definition.
	 *
	 * @param input
	 *            Input stream that can be read.
	 * @return List of one-line target definitions. The number of elements might be
	 *         equal to the number of lines containing target definitions. Each
	 *         element is a complete target definition. It may lack required data,
	 *         and some data may be out-of-range, but at least we know that the
	 *         number of elements has been equal to the number of provided target
	 *         definitions.
	 *         <p>
	 *         It shall not happen that a target definition is separated into two or
	 *         more elements.
	 * @throws Exception
	 *             Any problem that occurred when reading the input stream.
	 */
	protected static List<String> targetDefinitions(InputStream input) throws Exception {
		List<String> targetDefinitions = new ArrayList<>();

		// Input is decoded as UTF-8 whatever the platform default is.
		BufferedReader reader = new BufferedReader(new InputStreamReader(input, "UTF-8"));
		String line;
		// Holds the entry being assembled; it stays null until the first line that is not a
		// continuation, which is how a leading continuation line is detected.
		String targetLine = null;
		while ((line = reader.readLine()) != null) {
			line = line.trim();
			// Everything from the first '#' onward is a comment, so a literal hash in a target
			// name has to be written &hash;, which extractTarget restores.
			if (line.contains("#"))
				line = line.substring(0, line.indexOf("#"));
			if (line.equals("")) {
				continue;
			}

			boolean isOptionalData = false;
			// Matching is case-sensitive and needs the colon straight after the identifier, e.g.
			// "PM: 0.1 0.2 2000-01-01" continues the previous entry but "pm: ..." starts a new
			// one.
			for (String id : OPTIONAL_DATA_IDS) {
				String optionalDataId = id + ":";
				if (line.startsWith(optionalDataId)) {
					isOptionalData = true;
					break;
				}
			}
			if (isOptionalData) {
				if (targetLine == null) {
					throw new IllegalArgumentException("Wrong start of target definition: " + line);
				} else {
					// The single space in front matters, because optionalData only recognises an
					// identifier that is preceded by a space.
					targetLine += " " + line;
				}
			} else {
				// A new non-continuation line closes the previous entry, and tabs become spaces so
				// that later whitespace handling only has to deal with spaces.
				if (targetLine != null)
					targetDefinitions.add(targetLine.replaceAll("\t", " "));
				targetLine = line;
			}

		}
		// Flushes the final entry, because no later line closes it; input with only blank or
		// comment lines gives an empty list.
		if (targetLine != null) {
		    targetLine = targetLine.replaceAll("\t", " ");
			targetDefinitions.add(targetLine);
		}

		return targetDefinitions;
	}

	/**
	 * Imports targets from a target definition file.
	 *
	 * @param input
	 *            File holding the target definitions.
	 * @return List of targets ready for the XML serialisation.
	 * @throws Exception
	 *             in case the target definition file doesn't contain valid targets.
	 */
	public static List<Target> targets(InputStream input) throws Exception {
		// Every entry is read before any is parsed, and the first entry that fails aborts the
		// whole import without returning a partial list.
		List<String> targetDefinitions = targetDefinitions(input);

		List<Target> targets = new ArrayList<>();

		for (String targetDefinition : targetDefinitions) {
			targets.add(extractTarget(targetDefinition));
		}
		return targets;
	}

	/**
	 * Extracts a target from target-definition string.
	 *
	 * @param targetDefinition
	 *            String containing a valid target definition. If the
	 *            string doesn't define a target in a correct form, an exception is
	 *            thrown.
	 * @return Target data model.
	 * @throws Exception
	 *             If the extraction of the target was impossible.
	 */
	protected static Target extractTarget(String targetDefinition) throws Exception {
		/*
		 * The idea is to find the next element in the target definition line and
		 * remove it from the line variable.
		 */
		StringBuilder line = new StringBuilder(targetDefinition.trim());
		Target target = XmlElement.newInstance(Target.class);

		/*
		 * Target name
		 */
		String name;
		String remainingText = line.toString().trim();
		// The text was trimmed, so a quoted name always starts at index 0 and nextDelimitedString
		// picks up exactly that opening quote.
		if (remainingText.startsWith("\"")) {
			// The name is the text between the first two double quotes, so a quote inside it must
			// be written &quot; and is restored below. Parsing continues right after the closing
			// quote.
			name = nextDelimitedString(line, '"');
			if (name == null)
				throw new IllegalArgumentException("The target name isn't enclosed in quotes");
		} else {
			/*
			 * The name isn't enclosed in quotes. This is allowed only if the target
			 * name is given as an unknown value. First fix white space problems.
			 */
			remainingText = remainingText.replaceAll("\\s+", " ");
			// An unquoted first token is allowed only if it spells an unknown value; the added
			// leading space gives it an opening delimiter, e.g. "undef star ..." becomes " undef
			// star ..." and yields "undef".
			remainingText = " " + remainingText;

			line = new StringBuilder(remainingText);

			name = nextDelimitedString(line, ' ');
			if (isUnknown(name))
				name = null;
			else
				throw new IllegalArgumentException("The target name isn't enclosed in quotes");

		}
		if (name != null) {
			// Restores the placeholders for characters that cannot appear literally in a name: a
			// quote would end the name, and a hash would start a comment.
			name = name.replaceAll("&quot;", "\"");
			name = name.replaceAll("&hash;", "#");
		}
		target.setName(name);

		/*
		 * Target type
		 */
		remainingText = line.toString();
		// Each whitespace run becomes two spaces and the text is padded, so every token has its
		// own pair of spaces. For example, "star 10" becomes " star  10 ", and the first call
		// takes "star" and leaves " 10 " for the next call.
		remainingText = " " + remainingText.replaceAll("\\s+", "  ").trim() + " ";
		line = new StringBuilder(remainingText);
        String targetTypeValue = nextDelimitedString(line, ' ');
		TargetType targetType;
		try {
			// TargetType.fromValue signals a bad value with IllegalArgumentException, which is
			// re-thrown here with the offending text.
			if (!isUnknown(targetTypeValue))
				targetType = TargetType.fromValue(targetTypeValue);
			else
				targetType = null;
		} catch (IllegalArgumentException iae) {
			throw new IllegalArgumentException("Unknown target type: " + targetTypeValue);
		}
		target.setTargetType(targetType);

		/*
		 * Coordinates table or coordinates
		 */
        if (!line.toString().trim().startsWith(NON_SIDEREAL + " ")) {
            // Consumes seven tokens: the three right ascension fields, three declination fields
            // and the equinox.
            parseCoordinates(line, target);
        } else {
            // parseNonSiderealEphemerides later requires getCoordinatesTable() to be non-null, so
            // this branch is what allows an NSE section on a target.
            target.getCoordinatesTable(true);
            // skip the non-sidereal indicator
            nextDelimitedString(line, ' ');
        }

		/*
		 * Bandpass and magnitudes
		 */
		MagnitudeRange magnitudeRange = target.getMagnitudeRange(true);
		/*
		 * Bandpass
		 */
		String bandpass = nextDelimitedString(line, ' ');
		// A null token means the builder ran out of space-delimited tokens, i.e. the main part of
		// the entry is too short.
		if (bandpass == null) {
			throw new IllegalArgumentException("Bandpass missing");
		}
		try {
			if (!isUnknown(bandpass)) {
				magnitudeRange.setBandpass(Bandpass.fromValue(bandpass));
			} else {
				magnitudeRange.setBandpass(null);
			}

		} catch (Exception exception) {
			// Any failure of the enum lookup is reported uniformly as an illegal bandpass.
			throw new IllegalArgumentException("Illegal bandpass value: " + bandpass);
		}
		/*
		 * Minimum magnitude
		 */
		String minMagnitude = nextDelimitedString(line, ' ');
		if (minMagnitude == null) {
			throw new IllegalArgumentException("Minimum magnitude missing");
		}
		try {
			if (!isUnknown(minMagnitude)) {
				// Double.parseDouble accepts forms such as "12.5", "-1" or "1e1".
				magnitudeRange.setMinimum(Double.parseDouble(minMagnitude));
			} else {
				magnitudeRange.setMinimum(null);
			}

		} catch (Exception exception) {
			throw new IllegalArgumentException("Illegal minimum magnitude: " + minMagnitude);
		}
		/*
		 * Maximum magnitude
		 */
		String maxMagnitude = nextDelimitedString(line, ' ');
		if (maxMagnitude == null) {
			throw new IllegalArgumentException("Maximum magnitude missing");
		}
		try {
			if (!isUnknown(maxMagnitude)) {
				// Nothing on the main part of the entry is read beyond this token; any remaining
				// text in the builder is ignored here.
				magnitudeRange.setMaximum(Double.parseDouble(maxMagnitude));
			} else {
				magnitudeRange.setMaximum(null);
			}
		} catch (Exception exception) {
			throw new IllegalArgumentException("Illegal maximum magnitude: " + maxMagnitude);
		}

		/*
		 * Handle the optional values
		 */
		for (OptionalValue optionalValue : optionalData(targetDefinition)) {
			String id = optionalValue.getId();
			String idData = optionalValue.getValue();

			if (id.equals(PM)) {
				parseProperMotion(idData, target);
			} else if (id.equals(EPH)) {
				parsePeriodicTargetEphemeris(idData, target);
			} else if (id.equals(FC)) {
				parseFindingChart(idData, target);
			} else if (id.equals(NSE)) {
				parseNonSiderealEphemerides(idData, target);
			}
		}

		return target;
	}

	/**
	 * Works backwards from the end: it finds the rightmost " ID:" among all identifiers, takes
	 * everything after its colon as the value, cuts the text from the identifier onward, and
	 * repeats until no identifier is left. For "... PM: 1 2 2000 FC: a.jpg", FC gets " a.jpg" and
	 * PM gets " 1 2 2000 ", so values are untrimmed.
	 */
	protected static List<OptionalValue> optionalData(String targetDefinition) {
		StringBuilder line = new StringBuilder(targetDefinition);

		List<OptionalValue> optionalData = new ArrayList<>();

		while (true) {

			int lastIdIndex = -1;
			String lastId = null;

			for (String id : OPTIONAL_DATA_IDS) {
                // The leading space stops an identifier from matching inside another one, e.g.
                // "ET:" inside "AET:". Incrementing only on a hit moves the index onto the
                // identifier itself and leaves -1 unchanged.
                int index = line.lastIndexOf(" " + id + ":");
                if (index >= 0)
                    index++;
                if (index > lastIdIndex) {
					lastIdIndex = index;
					lastId = id;
				}
			}

			if (lastIdIndex == -1) {
				return optionalData;
			} else if (lastIdIndex + lastId.length() + 1 == line.length()) {
				throw new IllegalArgumentException("No data provided for identifier: " + lastId);
			}
			// Inserting at the front cancels out the right-to-left scan, so the list ends up in
			// the order the sections were written.
			optionalData.add(0, new OptionalValue(lastId, line.substring(lastIdIndex + lastId.length() + 1)));
			// Cutting at the identifier leaves the space before it in place, so that space becomes
			// the trailing character of the preceding section's value.
			line.delete(lastIdIndex, line.length());

		}

	}

	/**
	 * Matches the text against each Moon constant's value() regardless of letter case; an unknown
	 * spelling gives null, and any other unmatched text is an error.
	 */
	protected static Moon parseMoon(String moon) {
		if (isUnknown(moon))
			return null;
		for (Moon moonValue : Moon.values()) {
			if (moon.equalsIgnoreCase(moonValue.value()))
				return moonValue;
		}
		throw new IllegalArgumentException("Illegal Moon condition: " + moon);
	}

	/**
	 * Same scheme as parseMoon, applied to the Ranking constants.
	 */
	protected static Ranking parseRanking(String ranking) {
		if (isUnknown(ranking))
			return null;
		for (Ranking rankingValue : Ranking.values()) {
			if (ranking.equalsIgnoreCase(rankingValue.value()))
				return rankingValue;
		}
		throw new IllegalArgumentException("Illegal ranking: " + ranking);
	}

    /**
     * Expects tokens in the order RA hours, minutes, seconds, then Dec degrees, arcminutes,
     * arcseconds, then equinox, e.g. "12 30 45.5 -05 10 20.0 2000". Hours, minutes, degrees and
     * arcminutes must be whole numbers, and no ranges are checked here.
     */
    private static void parseCoordinates(StringBuilder line, Target target) {
        String raH = nextDelimitedString(line, ' ');
        if (raH == null)
            throw new IllegalArgumentException("Right ascension hours missing");
        Coordinates coordinates = target.getCoordinates(true);
        RightAscension rightAscension = coordinates.getRightAscension(true);
        try {
            if (!isUnknown(raH))
                rightAscension.setHours(Long.parseLong(raH));
            else
                rightAscension.setHours(null);
        } catch (Exception exception) {
            throw new IllegalArgumentException("Illegal right ascension hours: " + raH);
        }
        String raM = nextDelimitedString(line, ' ');
        if (raM == null)
            throw new IllegalArgumentException("Right ascension minutes missing");
        try {
            if (!isUnknown(raM))
                rightAscension.setMinutes(Long.parseLong(raM));
            else
                rightAscension.setMinutes(null);
        } catch (Exception exception) {
            throw new IllegalArgumentException("Illegal right ascension minutes: " + raM);
        }
        String raS = nextDelimitedString(line, ' ');
        if (raS == null)
            throw new IllegalArgumentException("Right ascension seconds missing");
        try {
            if (!isUnknown(raS))
                rightAscension.setSeconds(Double.parseDouble(raS));
            else
                rightAscension.setSeconds(null);
        } catch (Exception exception) {
            throw new IllegalArgumentException("Illegal right ascension seconds: " + raS);
        }

        Declination declination = coordinates.getDeclination(true);
        String signAndDegrees = nextDelimitedString(line, ' ');
        if (signAndDegrees == null)
            throw new IllegalArgumentException("Declination degrees missing");
        if (!isUnknown(signAndDegrees)) {
            String sign;
            String degrees;
            // The sign is stored separately from the degrees so that a declination such as "-00 30
            // 00" keeps its sign even though the degrees parse to zero; a missing sign means "+".
            if (signAndDegrees.startsWith("+")) {
                sign = "+";
                degrees = signAndDegrees.substring(1);
            } else if (signAndDegrees.startsWith("-")) {
                sign = "-";
                degrees = signAndDegrees.substring(1);
            } else {
                sign = "+";
                degrees = signAndDegrees;
            }
            declination.setSign(Sign.fromValue(sign));
            try {
                declination.setDegrees(Long.parseLong(degrees));
            } catch (Exception exception) {
                throw new IllegalArgumentException("Illegal declination degrees: " + degrees);
            }
        } else {
            declination.setSign(null);
            declination.setDegrees(null);
        }
        String arcminutes = nextDelimitedString(line, ' ');
        if (arcminutes == null)
            throw new IllegalArgumentException("Declination degrees missing");
        try {
            if (!isUnknown(arcminutes))
                declination.setArcminutes(Long.parseLong(arcminutes));
            else
                declination.setArcminutes(null);
        } catch (Exception exception) {
            throw new IllegalArgumentException("Illegal declination arcminutes: " + arcminutes);
        }
        String arcseconds = nextDelimitedString(line, ' ');
        if (arcseconds == null)
            throw new IllegalArgumentException("Declination arcseconds missing");
        try {
            if (!isUnknown(arcseconds))
                declination.setArcseconds(Double.parseDouble(arcseconds));
            else
                declination.setArcseconds(null);
        } catch (Exception exception) {
            throw new IllegalArgumentException("Illegal declination arcseconds: " + arcseconds);
        }
        String equinox = nextDelimitedString(line, ' ');
        if (equinox == null)
            throw new IllegalArgumentException("Equinox missing");
        try {
            if (!isUnknown(equinox))
                coordinates.setEquinox(Double.parseDouble(equinox));
            else
                coordinates.setEquinox(null);
            return;
        } catch (Exception exception) {
            throw new IllegalArgumentException("Illegal equinox: " + equinox);
        }
    }


	/**
	 * The PM section holds three tokens: right ascension rate, declination rate and epoch.
	 * ensureDelimiters prepares them for token reading the same way the main part of the entry is
	 * prepared.
	 */
	private static void parseProperMotion(String pmData, Target target) {
		StringBuilder properMotion = new StringBuilder(ensureDelimiters(pmData.trim()));

		// change in rA
		String deltaRA = nextDelimitedString(properMotion, ' ');
		if (deltaRA == null)
			throw new IllegalArgumentException("Right ascension change rate missing for sidereal movement");
		ProperMotionAndEpoch properMotionAndEpoch = target.getCoordinates(true).getProperMotionAndEpoch(true);
		try {
			// A new AngularSpeed wraps the value even when it is unknown, so the rate element is
			// always set, possibly with a null value.
			AngularSpeed angularSpeed = XmlElement.newInstance(AngularSpeed.class);
			if (!isUnknown(deltaRA))
				angularSpeed.setValue(Double.parseDouble(deltaRA));
			else
				angularSpeed.setValue(null);
			properMotionAndEpoch.setRightAscensionDot(angularSpeed);
		} catch (Exception exception) {
			throw new IllegalArgumentException("Illegal right ascension change rate: " + deltaRA);
		}

		// change in dec
		String deltaDec = nextDelimitedString(properMotion, ' ');
		if (deltaDec == null)
			throw new IllegalArgumentException("Declination change rate missing for sidereal movement");
		try {
			AngularSpeed angularSpeed = XmlElement.newInstance(AngularSpeed.class);
			if (!isUnknown(deltaDec))
				angularSpeed.setValue(Double.parseDouble(deltaDec));
			else
				angularSpeed.setValue(null);
			properMotionAndEpoch.setDeclinationDot(angularSpeed);
		} catch (Exception exception) {
			throw new IllegalArgumentException("Illegal declination change rate: " + deltaDec);
		}

		// epoch
		String epoch = nextDelimitedString(properMotion, ' ');
		if (epoch == null)
			throw new IllegalArgumentException("Epoch missing");
		try {
			if (!isUnknown(epoch))
				properMotionAndEpoch
						.setEpoch(DatatypeFactory.newInstance().newXMLGregorianCalendar(epoch));
			else
				properMotionAndEpoch.setEpoch((XMLGregorianCalendar) null);

		} catch (Exception exception) {
			throw new IllegalArgumentException("Illegal epoch: " + epoch);
		}
	}

	/**
	 * The EPH section holds four tokens: the zero-point time value, its time base, the period and
	 * the period change rate. The time value and time base both go into the same time-zero
	 * element.
	 */
	private static void parsePeriodicTargetEphemeris(String pteData, Target target) {
		StringBuilder pte = new StringBuilder(ensureDelimiters(pteData.trim()));

		// date
		String date = nextDelimitedString(pte, ' ');
		if (date == null)
			throw new IllegalArgumentException("Date missing in periodic target ephemeris");
		PeriodicTargetEphemeris ephemeris = target.getPeriodicTargetEphemeris(true);
		try {
			if (!isUnknown(date))
				ephemeris.getTimeZero(true).setTimeValue(Double.parseDouble(date));
			else
				ephemeris.getTimeZero(true).setTimeValue(null);
		} catch (Exception exception) {
			throw new IllegalArgumentException("Illegal date: " + pte);
		}

		// time base
		String timeBase = nextDelimitedString(pte, ' ');
		if (timeBase == null)
			throw new IllegalArgumentException("Time base missing in periodic target ephemeris");
		try {
			if (!isUnknown(timeBase))
				ephemeris.getTimeZero(true).setTimeBase(TimeBase.fromValue(timeBase));
			else
				ephemeris.getTimeZero(true).setTimeBase(null);
		} catch (Exception exception) {
			throw new IllegalArgumentException("Illegal time base: " + timeBase);
		}

		// period
		String periodValue = nextDelimitedString(pte, ' ');
		if (periodValue == null)
			throw new IllegalArgumentException("Period missing in periodic target ephemeris");
		try {
            // As with proper motion, a new Period is always set, and an unknown value leaves that
            // Period with a null value.
            PeriodicTargetEphemeris.Period period = XmlElement.newInstance(PeriodicTargetEphemeris.Period.class);
			if (!isUnknown(periodValue))
				period.setValue(Double.parseDouble(periodValue));
			else
				period.setValue(null);
			ephemeris.setPeriod(period);
		} catch (Exception exception) {
			throw new IllegalArgumentException("Illegal period in periodic target ephemeris");
		}

		// pdot
		String pdotValue = nextDelimitedString(pte, ' ');
		if (pdotValue == null)
			throw new IllegalArgumentException("Period change rate missing in periodic target ephemeris");
		try {
            PeriodicTargetEphemeris.Pdot pdot = XmlElement.newInstance(PeriodicTargetEphemeris.Pdot.class);
			if (!isUnknown(pdotValue))
				pdot.setValue(Double.parseDouble(pdotValue));
			else
				pdot.setValue(null);
			ephemeris.setPdot(pdot);
		} catch (Exception exception) {
			throw new IllegalArgumentException("Illegal period change rate: " + pdotValue);
		}
	}

	/**
	 * The FC value is the whole section trimmed, so a path may contain spaces, but it cannot
	 * contain '#' because that was stripped as a comment. A relative path resolves against the
	 * working directory, as java.io.File does.
	 */
	private static void parseFindingChart(String fcData, Target target) {
		za.ac.jaldelio.datamodel.IProposal proposal = target.proposal();
		// The phase check runs before the path is looked at, so for a phase-1 proposal any FC
		// section fails regardless of its path.
		if (proposal != null && proposal.getPhase() != null && proposal.getPhase().longValue() == 1L)
			throw new UnsupportedOperationException("Finding charts are not supported for Phase 1 proposals.");
		
		String path = fcData.trim();
		if (path == null)
			throw new IllegalArgumentException("Path missing in finding chart");

		if (isUnknown(path))
			throw new IllegalArgumentException("The path must be defined for a finding chart");

		File findingChartFile = new File(path);
		if (!findingChartFile.isFile())
			throw new IllegalArgumentException("'" + path + "' doesn't exist or is no file");
		// The extension test ignores letter case, so "chart.JPG" and "chart.jpeg" are both
		// accepted; file contents are not inspected.
		if (path.length() < 5
				|| !(path.toLowerCase().endsWith(".jpg") || path.toLowerCase().endsWith(".jpeg")))
			throw new IllegalArgumentException("'" + path + "' doesn't seem to be a JPEG file");
		try {
			FindingChart findingChart = XmlElement.newInstance(FindingChart.class);
			findingChart.setPath(path);
			target.getFindingChart().add(findingChart);
		} catch (Exception exception) {
			throw new IllegalArgumentException("Illegal path: " + path);
		}
	}

	/**
	 * The whole NSE value, trimmed, is the file path. The file must exist, and the target must
	 * already have a coordinates table, which only the non-sidereal marker provides in
	 * extractTarget.
	 */
	private static void parseNonSiderealEphemerides(String path, Target target) {
		File ephemeridesFile = new File(path.trim());
		if (!ephemeridesFile.isFile())
			throw new IllegalArgumentException(path + " doesn't exist or is no file.");

		CoordinatesTable coordinatesTable = target.getCoordinatesTable();
		if (coordinatesTable == null)
			throw new IllegalArgumentException("An ephemerides file is allowed for non-sidereal targets only.");
		try {
			// An IOException from updateAttachment is reported as an IllegalArgumentException so
			// that callers see one kind of parse error.
			coordinatesTable.updateAttachment(ephemeridesFile);
		} catch (IOException ioe) {
			throw new IllegalArgumentException("The ephemerides file couldn't be attached: " + ioe.getMessage());
		}
	}

	/**
	 * Extracts the string that is enclosed by the first 2 occurrences of delimiter.
	 * Everything up to and including the second occurrence is removed from the
	 * source string buffer, and the enclosed string is returned. If the source
	 * string doesn't contain the delimiter twice, null is returned and the source
	 * string buffer remains unchanged.
	 *
	 * @param text
	 *            Source string buffer from which the substring shall be extracted.
	 * @param delimiter
	 *            Delimiter around the substring.
	 * @return Substring that is enclosed by the 2 occurrences of delimiter in text
	 *         or null if no such substring exists.
	 */
	private static String nextDelimitedString(StringBuilder text, char delimiter) {
		return nextDelimitedString(text, delimiter, delimiter);
	}

	/**
	 * The second search starts one past the first delimiter, so with ' ' two adjacent spaces would
	 * give an empty token. For " a  b ", the first call returns "a" and leaves " b ", because the
	 * consumed closing space is not reused as the next opening one. Any text before the first
	 * delimiter is discarded too.
	 */
	private static String nextDelimitedString(StringBuilder text, char firstDelimiter, char secondDelimiter) {
		int firstDelimiterIndex = text.indexOf("" + firstDelimiter);
		if (firstDelimiterIndex == -1) {
			return null;
		}
		int secondDelimiterIndex = text.indexOf("" + secondDelimiter, firstDelimiterIndex + 1);
		if (secondDelimiterIndex == -1) {
			return null;
		}

		String delimited = text.substring(firstDelimiterIndex + 1, secondDelimiterIndex);
		text.delete(0, secondDelimiterIndex + 1);

		return delimited;
	}

	private static String ensureDelimiters(String text) {
		// Doubling every whitespace run is needed because nextDelimitedString consumes each
		// token's closing delimiter. With single spaces, " a b " would yield "a" and then null for
		// "b".
		text = text.trim().replaceAll("\\s+", "  ");
		return " " + text + " ";
	}

	/**
	 * Only these three spellings, in any letter case, count as unknown; callers turn them into
	 * null fields instead of parsing them.
	 */
	protected static boolean isUnknown(String value) {
		 return value.equalsIgnoreCase("null") || value.equalsIgnoreCase("undef") || value.equalsIgnoreCase("undefined");
	}

	/**
	 * Pairs an identifier, stored without its colon, with the raw section text exactly as
	 * optionalData cut it, so the text includes the surrounding spaces and callers trim it.
	 */
	protected static class OptionalValue {

		private String id;
		private String value;

		public OptionalValue(String id, String value) {
			this.id = id;
			this.value = value;
		}

		public String getId() {
			return id;
		}

		public String getValue() {
			return value;
		}

	}

}
