package za.ac.jaldelio.pipt.common;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

import za.ac.jaldelio.astro.Position;

/**
 * Parses the text file with the positions of a moving target. Empty lines and lines starting with '#' are
 * ignored; every other line holds, separated by whitespace, the UT date and time of the position
 * (yyyy-MM-dd HH:mm:ss), the right ascension (h:m:s), the declination ([+-]d:m:s), the rates of change of
 * the right ascension and the declination (arcseconds per year) and the equinox (e.g. 2000). The lines must
 * be in chronological order.
 */
public class MovingTargetDataParser {

    private static final int FIELD_COUNT = 7;

    public List<MovingTargetCoordinates> parse(InputStream in) throws IOException, ParseException {
        List<MovingTargetCoordinates> coordinates = new ArrayList<MovingTargetCoordinates>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(AstronomicalData.UT);
        format.setLenient(false);
        DatatypeFactory datatypeFactory;
        try {
            datatypeFactory = DatatypeFactory.newInstance();
        } catch (DatatypeConfigurationException e) {
            throw new IOException(e);
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        try {
            String line;
            int lineNumber = 0;
            Date previousEpoch = null;
            while ((line = reader.readLine()) != null) {
                lineNumber++;
                String trimmed = line.trim();
                if (trimmed.isEmpty() || trimmed.startsWith("#")) {
                    continue;
                }
                String[] fields = trimmed.split("\\s+");
                if (fields.length != FIELD_COUNT) {
                    throw new ParseException("Line " + lineNumber + " doesn't have " + FIELD_COUNT + " fields: " + line, 0);
                }
                Date epoch = format.parse(fields[0] + " " + fields[1]);
                if (previousEpoch != null && epoch.before(previousEpoch)) {
                    throw new ParseException("Line " + lineNumber + " isn't in chronological order: " + line, 0);
                }
                previousEpoch = epoch;
                double ra = 15 * sexagesimal(fields[2], lineNumber);
                double dec = sexagesimal(fields[3], lineNumber);
                double raDot = number(fields[4], lineNumber);
                double decDot = number(fields[5], lineNumber);
                Date equinox = Position.equinoxAsDate(number(fields[6], lineNumber));
                GregorianCalendar calendar = new GregorianCalendar(AstronomicalData.UT);
                calendar.setTime(epoch);
                coordinates.add(new MovingTargetCoordinates(datatypeFactory.newXMLGregorianCalendar(calendar),
                        new Position(ra, dec, equinox), raDot, decDot));
            }
        } finally {
            reader.close();
        }
        return coordinates;
    }

    /**
     * Returns the range of the positions in the given file. If the positions cross 0h, the minimum right
     * ascension is the one closest to 0h from the west, and so larger than the maximum one.
     */
    public CoordinatesRange coordinatesRange(InputStream in) throws IOException, ParseException {
        List<MovingTargetCoordinates> coordinates = parse(in);
        if (coordinates.isEmpty()) {
            throw new ParseException("The file contains no positions.", 0);
        }
        List<Double> ras = new ArrayList<Double>();
        double minDec = Double.POSITIVE_INFINITY;
        double maxDec = Double.NEGATIVE_INFINITY;
        for (MovingTargetCoordinates c : coordinates) {
            ras.add(c.getPosition().getRAAngle());
            minDec = Math.min(minDec, c.getPosition().getDecAngle());
            maxDec = Math.max(maxDec, c.getPosition().getDecAngle());
        }
        // The right ascensions cover the circle except for its largest gap; the range starts after this gap.
        Collections.sort(ras);
        int gapEnd = 0;
        double largestGap = ras.get(0) + 360 - ras.get(ras.size() - 1);
        for (int i = 1; i < ras.size(); i++) {
            double gap = ras.get(i) - ras.get(i - 1);
            if (gap > largestGap) {
                largestGap = gap;
                gapEnd = i;
            }
        }
        double minRA = ras.get(gapEnd);
        double maxRA = ras.get((gapEnd + ras.size() - 1) % ras.size());
        return new CoordinatesRange(minRA, maxRA, minDec, maxDec);
    }

    private static double sexagesimal(String value, int lineNumber) throws ParseException {
        boolean negative = value.startsWith("-");
        String[] parts = value.replaceFirst("^[+-]", "").split(":");
        if (parts.length != 3) {
            throw new ParseException("Line " + lineNumber + ": not of the form x:y:z: " + value, 0);
        }
        double result = number(parts[0], lineNumber) + number(parts[1], lineNumber) / 60
                + number(parts[2], lineNumber) / 3600;
        return negative ? -result : result;
    }

    private static double number(String value, int lineNumber) throws ParseException {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException nfe) {
            throw new ParseException("Line " + lineNumber + ": not a number: " + value, 0);
        }
    }
}
