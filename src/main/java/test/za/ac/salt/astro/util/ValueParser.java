package test.za.ac.salt.astro.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Parses the values given in tests: UT dates and sexagesimal right ascensions and declinations.
 */
public class ValueParser {

    /** Parses a UT date of the form "yyyy-MM-dd H:mm:ss". */
    public static Date parseDate(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd H:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        format.setLenient(false);
        try {
            return format.parse(date);
        } catch (ParseException pe) {
            throw new IllegalArgumentException("Not a date: " + date, pe);
        }
    }

    /** Parses a right ascension "h m s" (separated by whitespace or colons) into degrees. */
    public static double parseRightAscension(String rightAscension) {
        return 15 * sexagesimal(rightAscension);
    }

    /** Parses a declination "[+-]d m s" (separated by whitespace or colons) into degrees. */
    public static double parseDeclination(String declination) {
        return sexagesimal(declination);
    }

    private static double sexagesimal(String value) {
        String trimmed = value.trim();
        boolean negative = trimmed.startsWith("-");
        String[] parts = trimmed.replaceFirst("^[+-]", "").split("[\\s:]+");
        double result = 0;
        double unit = 1;
        for (String part : parts) {
            result += Double.parseDouble(part) * unit;
            unit /= 60;
        }
        return negative ? -result : result;
    }
}
