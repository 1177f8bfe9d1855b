package za.ac.jaldelio.astro.util;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * This class includes the widely used angle transformations.
 */
public class AngleHelper {
    public static final long ARCSECONDS_PER_DEGREE = 3600;
    public static final double DEGREES_PER_ARCSECOND = 1.0 / ARCSECONDS_PER_DEGREE;
	/**
	 * Seconds of time: one degree is 4 minutes of RA, i.e. 240 seconds.
	 */
	public static final long SECONDS_PER_DEGREE = 240;
	public static final double DEGREES_PER_SECOND = 1.0 / SECONDS_PER_DEGREE;
    private static final String NUMBER_PATTERN = "[\\d.]+";

    public enum AngleType {
        DEGREES,
        HOURS
    }

    public enum AngleUnit {
        DEGREE,
        ARCMINUTE,
        ARCSECOND,
        HOUR,
        MINUTE,
        SECOND
    }
	
	/**
	 * Calculates an angle (in degrees) that is between 0 and less than 360.
	 * @param phi the angle in degrees.
	 * @return the reduced angle in degrees.
	 */
	public static double reducedAngle(double phi) {
		// For example, -30 becomes 330 and 370 becomes 10.
		phi -= 360.0*Math.floor(phi/360.0);
		return phi;
	}

    public static double deg2rad(double x) {
        return x*Math.PI/180.0;
    }

    public static double rad2deg(double r) {
        return r*180.0/Math.PI;
    }

    /**
     * It happens often that a series of angles must be interpolated over, and that the angles differ by no more than
     * 360°, but that there are some angles on both sides of the 360 degrees value gap.
     * An example might be RAs that run from 350° to 01°, and earlier in this series there are RAs of 20°, 40° .... That
     * would result in RA degree values of 20°, 40°, ... , 350°, 01° which will result in a huge gap in the interpolation
     * values.
     * As that is incorrect, this method virtually shifts all the angles values that may have to be shifted so that all
     * angle values are numerically increasing by no more than a specified maximum angle difference.
     * Inversely, the calculated values must be adjusted when required.
     * @param rawAngles
     * The array of angles which may have to be shifted so as to get increasing interpolation values by angle.
     * @param maximumDifference
     * The number of degrees by which successive interpolation values may differ at most.
     * @return an array of angle values which can be used for interpolation purposes.
     * @throws IllegalArgumentException
     * Thrown if the maximumDifference is not positive.
     */
    public static double[] interpolationValues(double[] rawAngles, double maximumDifference)
            throws IllegalArgumentException {
        // A non-positive maximum would make the shift loops below alternate forever.
        if (maximumDifference <= 0) {
            throw new IllegalArgumentException("Non-positive maximum difference: " + maximumDifference);
        }
        // Works on a copy, so the caller's array is unchanged. An empty array returns an empty
        // copy.
        double[] angles = new double[rawAngles.length];
        System.arraycopy(rawAngles, 0, angles, 0, rawAngles.length);
        for (int i=0; i<angles.length-1; ++i) {
            // Shifting every later angle keeps their differences to each other unchanged.
            while (angles[i+1]-angles[i] > maximumDifference) {
                for (int j=i+1; j<angles.length; ++j) {
                    angles[j] -= 360;
                }
            }
            // For example, with 340, 350, 1 and a maximum of 180: 1 - 350 = -349, so 1 becomes
            // 361.
            while (angles[i+1]-angles[i] < -maximumDifference) {
                for (int j=i+1; j<angles.length; ++j) {
                    angles[j] += 360;
                }
            }
        }
        return angles;
    }

    /**
     * Tries to decide what angle type the input is. This is based on the following principles:
     * <ol>
     *     <li>A leading + or - sign is stripped.</li>
     *     <li>If the input has no unit after its first number, return the given default angle type.</li>
     *     <li>If the first unit is associated with hours, return HOURS. Else return DEGREES.</li>
     * </ol>
     *
     * @param angle The angle for which to derive the angle type.
     * @param defaultType The default angle type which is used if the angle does not contain any units.
     * @return The angle type for the given angle.
     */
    public static AngleType findAngleType(String angle, AngleType defaultType) {
        angle = angle.trim();
        if (angle.startsWith("+") || angle.startsWith("-")) {
            angle = angle.substring(1);
        }
        // Splitting on number runs leaves the units: "12h30m" gives ["", "h", "m"], so index 1 is
        // the first unit. A bare number such as "12" yields fewer than two entries.
        String[] unitParts = angle.split("[\\d.]+");
        if (unitParts.length < 2) {
            return defaultType;
        }
        String unitString = unitParts[1].trim().toLowerCase();
        // Index 0, so a blank or unknown first unit maps to HOUR or DEGREE according to
        // defaultType.
        AngleUnit unit = findUnit(unitString, defaultType, 0);
        if (unit == AngleUnit.HOUR || unit == AngleUnit.MINUTE || unit == AngleUnit.SECOND) {
            return AngleType.HOURS;
        }
        return AngleType.DEGREES;
    }

    public static Set<AngleUnit> findUsedAngleUnits(String angle, AngleType defaultAngleType) {
        angle = angle.trim();
        if (angle.startsWith("+") || angle.startsWith("-")) {
            angle = angle.substring(1);
        }
        String remaining = angle;
        Set<AngleUnit> units = new HashSet<>();
        AngleType angleType = findAngleType(angle, defaultAngleType);
        // Reads at most three fields, with the mapping of the angle type found above. For hours, "m"
        // and "s" become MINUTE and SECOND, and unitless fields become HOUR, MINUTE, SECOND in
        // order. A fourth field throws.
        for (int i = 0; i < 3; i++) {
            AnglePart part = nextAnglePart(remaining, angleType, i);
            units.add(part.unit);
            if (part.remaining.isEmpty()) {
                return units;
            }
            remaining = part.remaining.trim();
        }
        throw new IllegalArgumentException("Invalid angle: " + angle);
    }

    /**
     * Takes a string specification of an angle and calculates the corresponding angle in degrees. The following rules
     * are applied:
     * <ol>
     *     <li>The input angle is trimmed.</li>
     *     <li>A leading plus or minus sign is respected.</li>
     *     <li>It is then determined whether the angle is given in hours or degrees, using the default angle type if
     *     there are no units.</li>
     *     <li>The angle may consist of at most three fields (hours, minutes and seconds, or degrees, arcminutes and
     *     arcseconds, respectively). Only the last field may have a decimal fraction, and a minute or second field
     *     following another field must be less than 60.</li>
     * </ol>
     *
     * @param angle A specification of the angle as described above.
     * @param defaultAngleType The default angle type to use for parsing the angle.
     * @return The angle in degrees, or null if the angle is null.
     */
    public static Double toDegrees(String angle, AngleType defaultAngleType) {
        if (angle == null) {
            return null;
        }

        angle = angle.trim();
        double sign = 1.0;

        // Respect an initial plus or minus sign in the string.
        if (angle.startsWith("+")) {
            angle = angle.substring(1);
        } else if (angle.startsWith("-")) {
            angle = angle.substring(1);
            sign = -1.0;
        }

        // Type detection sees the unsigned string, and the sign applies to the whole result. With
        // DEGREES, "-0 30 00" gives -0.5.
        AngleType angleType = findAngleType(angle, defaultAngleType);

        if (angleType == AngleType.DEGREES) {
            return sign*parseAngleAsDegrees(angle);
        } else {
            // Hours times 15: "1h30m" is 1.5 h, i.e. 22.5 degrees.
            return 15*sign*parseAngleAsHours(angle);
        }
    }

    /**
     * The pattern is "00." plus n '#' characters: at least two integer digits and at most n
     * decimals. With 6, 5.25 prints as "05.25".
     */
    public static NumberFormat degreeFormatter(int fractionalDigits) {
        char[] poundSignArray = new char[fractionalDigits];
        Arrays.fill(poundSignArray, '#');
        String poundSignString = new String(poundSignArray);
        NumberFormat formatter = NumberFormat.getInstance(Locale.US);
        ((DecimalFormat) formatter).applyPattern("00." + poundSignString);
        return formatter;
    }

    private static double parseAngleAsHours(String angle) {
        double hours = 0;
        List<AngleUnit> allowedUnits = Arrays.asList(AngleUnit.HOUR, AngleUnit.MINUTE, AngleUnit.SECOND);
        String error = "Invalid angle: " + angle;
        String remaining = angle.trim();
        // Splitting on non-number runs gives the numeric fields. Only the last may contain ".", so
        // "1.5h30m" is rejected while "1h30.5m" is accepted.
        String[] values = angle.split("[^\\d.]+");
        for (int i = 0; i < values.length-1; i++) {
            if (values[i].contains(".")) {
                // The only part that may have a fractional value is the last one.
                throw new IllegalArgumentException(error);
            }
        }
        // allowedUnits shrinks after each field, so units must descend; "30m 1h" is rejected.
        for (int i = 0; i < 3; i++) {
            AnglePart part = nextAnglePart(remaining, AngleType.HOURS, i);
            if (!allowedUnits.contains(part.unit)) {
                throw new IllegalArgumentException(error);
            }
            if (part.unit == AngleUnit.HOUR) {
                hours += part.value;
                allowedUnits = Arrays.asList(AngleUnit.MINUTE, AngleUnit.SECOND);
            } else if (part.unit == AngleUnit.MINUTE) {
                // Only a leading field may reach 60 or more: "90m" is 1.5 h, but "1h 90m" throws.
                if (i > 0 && part.value >= 60.0) {
                    throw new IllegalArgumentException("The minutes must be less than 60.");
                }
                hours += part.value/60.0;
                allowedUnits = Collections.singletonList(AngleUnit.SECOND);
            } else if (part.unit == AngleUnit.SECOND) {
                if (i > 0 && part.value >= 60.0) {
                    throw new IllegalArgumentException("The seconds must be less than 60.");
                }
                hours += part.value/3600.0;
                allowedUnits = Collections.emptyList();
            }
            if (part.remaining.isEmpty()) {
                return hours;
            }
            remaining = part.remaining.trim();
        }
        // Reached only when text remains after a third field, i.e. there are more than three
        // fields.
        throw new IllegalArgumentException(error);
    }

    /**
     * Same rules as parseAngleAsHours, with degree, arcminute and arcsecond units.
     */
    private static double parseAngleAsDegrees(String angle) {
        double degrees = 0;
        List<AngleUnit> allowedUnits = Arrays.asList(
                AngleUnit.DEGREE,
                AngleUnit.ARCMINUTE,
                AngleUnit.ARCSECOND);
        String error = "Invalid angle: " + angle;
        String remaining = angle.trim();
        String[] values = angle.split("[^\\d.]+");
        for (int i = 0; i < values.length-1; i++) {
            if (values[i].contains(".")) {
                // The only part that may have a fractional value is the last one.
                throw new IllegalArgumentException(error);
            }
        }
        for (int i = 0; i < 3; i++) {
            AnglePart part = nextAnglePart(remaining, AngleType.DEGREES, i);
            if (!allowedUnits.contains(part.unit)) {
                throw new IllegalArgumentException(error);
            }
            if (part.unit == AngleUnit.DEGREE) {
                degrees += part.value;
                allowedUnits = Arrays.asList(AngleUnit.ARCMINUTE, AngleUnit.ARCSECOND);
            } else if (part.unit == AngleUnit.ARCMINUTE) {
                if (i > 0 && part.value >= 60.0) {
                    throw new IllegalArgumentException("The arcminutes must be less than 60.");
                }
                degrees += part.value/60.0;
                allowedUnits = Collections.singletonList(AngleUnit.ARCSECOND);
            } else if (part.unit == AngleUnit.ARCSECOND) {
                if (i > 0 && part.value >= 60.0) {
                    throw new IllegalArgumentException("The arcseconds must be less than 60.");
                }
                degrees += part.value/3600.0;
                allowedUnits = Collections.emptyList();
            }
            if (part.remaining.isEmpty()) {
                return degrees;
            }
            remaining = part.remaining.trim();
        }
        throw new IllegalArgumentException(error);
    }

    private static AnglePart nextAnglePart(String s, AngleType angleType, int index) {
        s = s.trim();
        // A limit of 2 splits off only the first number: "12h30m" gives value "12" and remaining
        // "30m". Double.parseDouble throws NumberFormatException if the text does not start with a
        // number or contains something like "1.2.3".
        String[] parts = s.split("[^\\d.]+", 2);
        String valueString = parts[0].trim();
        double value = Double.parseDouble(valueString);
        String remaining = parts.length > 1 ? parts[1] : "";
        // The unit is the text between the first and second number. Blank or missing text makes
        // findUnit use the field's position.
        String[] unitParts = s.split("[\\d.]+");
        String unitString = unitParts.length > 1 ? unitParts[1].trim() : "";
        AngleUnit unit = findUnit(unitString, angleType, index);
        return new AnglePart(value, unit, remaining);
    }

    private static AngleUnit findUnit(String unitString, AngleType angleType, int index) {
        // The positional tables below have exactly three entries.
        if (index < 0 || index > 2) {
            throw new IllegalArgumentException("Invalid index: " + index);
        }
        // Lowercased, so "H" and "D" also match.
        unitString = unitString.trim().toLowerCase();
        switch (unitString) {
            case "d":
            case "°":
                return AngleUnit.DEGREE;
            case "h":
                return AngleUnit.HOUR;
            case "m":
                // "m" and "s" are ambiguous; the angle type decides between time and arc units.
                return angleType == AngleType.HOURS ? AngleUnit.MINUTE : AngleUnit.ARCMINUTE;
            case "s":
                return angleType == AngleType.HOURS ? AngleUnit.SECOND : AngleUnit.ARCSECOND;
            case "'":
            case "′":
                return AngleUnit.ARCMINUTE;
            case "\"":
            case "″":
                return AngleUnit.ARCSECOND;
            default:
                // Without an explicit unit the field's position decides the unit.
                AngleUnit[] hourUnits = {AngleUnit.HOUR, AngleUnit.MINUTE, AngleUnit.SECOND};
                AngleUnit[] degreeUnits = {AngleUnit.DEGREE, AngleUnit.ARCMINUTE, AngleUnit.ARCSECOND};
                if (angleType == AngleType.HOURS) {
                    return hourUnits[index];
                } else {
                    return degreeUnits[index];
                }
        }
    }

    /**
     * One parsed field: its value, its unit, and the unparsed text after it.
     */
    private static class AnglePart {
        double value;
        AngleUnit unit;
        String remaining;

        public AnglePart(double value, AngleUnit unit, String remaining) {
            this.value = value;
            this.unit = unit;
            this.remaining = remaining;
        }
    }
}
