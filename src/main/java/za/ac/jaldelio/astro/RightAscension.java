package za.ac.jaldelio.astro;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Optional;
import java.util.regex.Pattern;

import za.ac.jaldelio.astro.util.AngleHelper;

/**
 * A right ascension, stored as an angle in degrees.
 */
public class RightAscension {
    /**
     * Locale.US keeps "." as the decimal separator whatever the default locale is.
     */
    private static NumberFormat MINUTES_FORMAT = NumberFormat.getInstance(Locale.US);
    private static NumberFormat SECONDS_FORMAT = NumberFormat.getInstance(Locale.US);
    private static NumberFormat DEGREES_FORMATTER = AngleHelper.degreeFormatter(6);
    private static final Pattern RA_HMS_PATTERN;

    static {
        // Only a DecimalFormat takes a pattern; any other format keeps the locale default.
        if (MINUTES_FORMAT instanceof DecimalFormat) {
            ((DecimalFormat) MINUTES_FORMAT).applyPattern("00");
        }
        if (SECONDS_FORMAT instanceof DecimalFormat) {
            ((DecimalFormat) SECONDS_FORMAT).applyPattern("00.##");
        }
        RA_HMS_PATTERN = Pattern.compile("(\\d{1,2})[^\\d]+(\\d{1,2})[^\\d]+(\\d{1,2}(?:\\.\\d*)?)");
    }

    private final double angle;
    /**
     * 15 degrees per hour, so one minute of RA is 0.25 degree and one second is 1/240 degree.
     */
    private static final double DEGREES_PER_HOUR = 15.0;
    private static final double DEGREES_PER_MINUTE = DEGREES_PER_HOUR / 60.0;
    private static final double DEGREES_PER_SECOND = DEGREES_PER_MINUTE / 60.0;

    public RightAscension(int hours, int minutes, double seconds) throws IllegalArgumentException {
        if (hours < 0 || hours >= 24 || minutes < 0 || minutes >= 60 || seconds < 0 || seconds >= 60) {
            throw new IllegalArgumentException("Invalid right ascension: " + hours + "h " + minutes + "m " + seconds + "s");
        }
        // For example, 1h 30m 0s gives 15 + 7.5 = 22.5 degrees.
        angle = hours * DEGREES_PER_HOUR + minutes * DEGREES_PER_MINUTE + seconds * DEGREES_PER_SECOND;
    }

    public RightAscension(double angle) {
        this.angle = angle;
    }

    /**
     * Constructs a RightAscension object from a string specification.
     *
     * @param rightAscension The string specification of the R.A., by default read as hours.
     * @throws IllegalArgumentException If the specification cannot correctly be parsed.
     */
    public RightAscension(String rightAscension) {
        this(AngleHelper.toDegrees(rightAscension, AngleHelper.AngleType.HOURS));
        if (angle < 0 || angle >= 360) {
            throw new IllegalArgumentException("Right ascension not between 0h and 24h: " + rightAscension);
        }
    }

    @Override
    public String toString() {
        return toHMSString();
    }

    public String toHMSString() {
        RightAscensionComponents components = new RightAscensionComponents(angle);
        return toHourMinSecString(components.getHours(), components.getMinutes(), components.getSeconds());
    }

    public String toDegreesString() {
        double degrees = toDegrees();
        return DEGREES_FORMATTER.format(degrees) + "°";
    }

    public double toDegrees() {
        return angle;
    }

    /**
     * Returns an Optional String which contains an error message iff the given String is not a valid R.A.
     * specification.
     *
     * @param rightAscension The R.A. specification which should be checked.
     * @return Either an error message, or empty which signals that the argument is a valid R.A. specification or
     * null (since this is valid too).
     */
    public static Optional<String> validationError(String rightAscension) {
        // Checked here because AngleHelper.toDegrees returns null for null input, and the
        // constructor cannot unbox that.
        if (rightAscension == null) {
            return Optional.empty();
        }
        try {
            new RightAscension(rightAscension);
            return Optional.empty();
        } catch (IllegalArgumentException e) {
            // Parse failures from Double.parseDouble are NumberFormatExceptions, a subclass, so
            // they are reported here too.
            return Optional.of(e.getMessage());
        }
    }

    public static String toHourMinSecString(Long hours, Long minutes, Double seconds) {
        if (hours == null || minutes == null || seconds == null) {
            return "?";
        }
        String secondsString = SECONDS_FORMAT.format(seconds);
        // "00.##" rounds to two decimals, so 59.996 s prints as "60". That case carries a minute
        // and prints 0 instead; subtracting 60 gives -0.004, hence the clamp.
        if (secondsString.startsWith("60")) {
            seconds -= 60.0;
            if (seconds < 0) {
                seconds = 0.0;
            }
            secondsString = SECONDS_FORMAT.format(seconds);
            minutes++;
        }
        if (minutes >= 60) {
            minutes -= 60;
            hours++;
        }
        String minutesString = MINUTES_FORMAT.format(minutes);
        return hours + "h " + minutesString + "m " + secondsString + "s";
    }

    /**
     * Each getter recomputes the components and throws for angles outside [0, 360).
     */
    public long getHours() {
        RightAscensionComponents components = new RightAscensionComponents(angle);
        return components.getHours();
    }

    public long getMinutes() {
        RightAscensionComponents components = new RightAscensionComponents(angle);
        return components.getMinutes();
    }

    public double getSeconds() {
        RightAscensionComponents components = new RightAscensionComponents(angle);
        return components.getSeconds();
    }

    public double getAngle() {
        return angle;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RightAscension)) {
            return false;
        }
        return ((RightAscension) o).angleIdentifier().equals(angleIdentifier());
    }

    @Override
    public int hashCode() {
        return angleIdentifier().hashCode();
    }

    /**
     * equals and hashCode both use this identifier, so they agree. Angles that fall on either side
     * of a rounding boundary still compare unequal.
     */
    private Long angleIdentifier() {
        // Return an identifier for this angle that takes floating point rounding errors into account.
        // I.e. the identifier must be equal for two angles whose difference can be accounted for by
        // floating point rounding.
        return Math.round(angle * 1e8);
    }

    /**
     * Splits a degree angle into hours, minutes and seconds; requires 0 <= angle < 360.
     */
    private static class RightAscensionComponents {
        private final long hours;
        private final long minutes;
        private final double seconds;

        public RightAscensionComponents(double angle) {
            if (angle < 0 || angle >= 360) {
                throw new IllegalArgumentException("Angle not between 0 and 360 degrees: " + angle);
            }
            // The casts truncate. For example, 22.5 gives 1 h, rest 7.5, 30 min and 0 s.
            long hours = (long) (angle / DEGREES_PER_HOUR);
            double rest = angle - hours * DEGREES_PER_HOUR;
            long minutes = (long) (rest / DEGREES_PER_MINUTE);
            double seconds = (rest - minutes * DEGREES_PER_MINUTE) / DEGREES_PER_SECOND;
            // Rounding in the subtractions can leave seconds at or just above 60. Carry a minute,
            // and clamp any tiny negative result.
            if (seconds >= 60) {
                minutes++;
                seconds -= 60;
                if (seconds < 0) {
                    seconds = 0.0;
                }
            }
            if (minutes >= 60) {
                hours++;
                minutes -= 60;
            }
            this.hours = hours;
            this.minutes = minutes;
            this.seconds = seconds;
        }

        public long getHours() {
            return hours;
        }

        public long getMinutes() {
            return minutes;
        }

        public double getSeconds() {
            return seconds;
        }
    }
}
