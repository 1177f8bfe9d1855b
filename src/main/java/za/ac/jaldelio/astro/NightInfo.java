/*
 * Computes and caches per-night Sun and Moon event times for the SALT site, one file and one
 * in-memory table per UT year. Every public query first maps a time to the start of its night,
 * then night() loads that year's table on first use, generating the year's file with nightLine()
 * if it doesn't exist yet. Each row holds nine columns: night start, sunset, sunrise, evening
 * twilight end, morning twilight start, moonrise, moonset and two Moon phases. The writer
 * (nightLine), the parser (readNightInfo) and the getters' column indices must keep this order in
 * step.
 */
package za.ac.jaldelio.astro;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import za.ac.jaldelio.pipt.common.AstronomicalData;
import za.ac.jaldelio.pipt.common.ColumnDataReader;
import za.ac.jaldelio.pipt.common.Interval;
import za.ac.jaldelio.pipt.common.IntervalList;
import za.ac.jaldelio.pipt.common.SaltData;

/**
 * Sunset, sunrise, astronomical twilight, moonrise, moonset and the Moon's phase for the nights at the SALT
 * site. A night starts at the beginning of a Julian day (noon UT) and lasts 24 hours. The values are
 * computed once for each UT year (of the nights' start), written to a file in the NightInfo directory and
 * read from that file afterwards. Times without a moonrise or moonset are given as time 0.
 */
public class NightInfo {

    /**
     * 24 × 60 × 60 × 1000; nights are stepped by exactly this many milliseconds.
     */
    private static final long MILLISECONDS_PER_DAY = 86400000L;

    private static final int COLUMN_COUNT = 9;

    private final File nightInfoDir;

    /**
     * Maps a UT year to rows keyed by night-start milliseconds. Years are added lazily by
     * readNightInfo and never removed.
     */
    private final Map<Integer, Map<Long, Number[]>> nights = new HashMap<Integer, Map<Long, Number[]>>();

    public NightInfo(File baseDir) throws IOException {
        if (!baseDir.exists()) {
            throw new FileNotFoundException("Base directory doesn't exist: " + baseDir.getAbsolutePath());
        }
        nightInfoDir = new File(baseDir, "NightInfo");
        // mkdir creates only one level, which is enough here because baseDir was checked above.
        if (!nightInfoDir.exists() && !nightInfoDir.mkdir()) {
            throw new IOException("Directory couldn't be created: " + nightInfoDir.getAbsolutePath());
        }
    }

    public Date getSunset(Date t) {
        return new Date(night(t)[1].longValue());
    }

    public Date getSunrise(Date t) {
        return new Date(night(t)[2].longValue());
    }

    public Date getEveningTwilight(Date t) {
        return new Date(night(t)[3].longValue());
    }

    public Date getMorningTwilight(Date t) {
        return new Date(night(t)[4].longValue());
    }

    public Date getMoonrise(Date t) {
        return new Date(night(t)[5].longValue());
    }

    public Date getMoonset(Date t) {
        return new Date(night(t)[6].longValue());
    }

    /** Returns the Moon's phase (see MoonMeeus.phase) at sunset. */
    public Double getMoonPhaseAtSunset(Date t) {
        return night(t)[7].doubleValue();
    }

    /** Returns the Moon's phase (see MoonMeeus.phase) at sunrise. */
    public Double getMoonPhaseAtSunrise(Date t) {
        return night(t)[8].doubleValue();
    }

    /**
     * Returns the times between the end of the evening twilight and the start of the morning twilight within
     * the given interval.
     */
    public IntervalList<Date> nighttimeIntervals(Interval<Date> interval) {
        List<Interval<Date>> intervals = new ArrayList<Interval<Date>>();
        Date startOfNight = AstronomicalData.beginningOfJulianDay(interval.getFrom());
        while (startOfNight.getTime() <= interval.getTo().getTime()) {
            // startOfNight is already a night start, so night() maps it to itself and finds its
            // row.
            Number[] night = night(startOfNight);
            long eveningTwilight = night[3].longValue();
            long morningTwilight = night[4].longValue();
            // Skips a night whose twilight end doesn't come before the next twilight start, for
            // example when the evening value is 0 and the morning value is later.
            if (eveningTwilight < morningTwilight) {
                intervals.add(new Interval<Date>(new Date(eveningTwilight), new Date(morningTwilight)));
            }
            // Steps to the next night's start until one starts after the interval ends. The final
            // intersection trims the first and last nights to the interval.
            startOfNight = new Date(startOfNight.getTime() + MILLISECONDS_PER_DAY);
        }
        return new IntervalList<Date>(intervals).intersection(interval);
    }

    /** Tells whether a file with the night data of the given interval still has to be created. */
    public boolean needsFileCreation(Interval<Date> interval) {
        int startYear = nightYear(interval.getFrom());
        int endYear = nightYear(interval.getTo());
        // An interval spanning two years needs both files, so each year in the range is checked.
        for (int year = startYear; year <= endYear; year++) {
            if (!nightInfoFile(year).exists()) {
                return true;
            }
        }
        return false;
    }

    private static int nightYear(Date t) {
        return AstronomicalData.year(AstronomicalData.beginningOfJulianDay(t), AstronomicalData.UT);
    }

    private Number[] night(Date t) {
        Date startOfNight = AstronomicalData.beginningOfJulianDay(t);
        // Files are grouped by the year of the night start, not of t. For example, 05:00 UT on 1
        // January falls in the night starting the previous noon, so the previous year's table is
        // used.
        int year = AstronomicalData.year(startOfNight, AstronomicalData.UT);
        if (!nights.containsKey(year)) {
            try {
                readNightInfo(year);
            } catch (IOException ioe) {
                // Wrapped so the public getters don't have to declare IOException.
                throw new RuntimeException(ioe);
            }
        }
        return nights.get(year).get(startOfNight.getTime());
    }

    private void readNightInfo(int year) throws IOException {
        File file = nightInfoFile(year);
        if (!file.exists()) {
            // Writes the whole year's file first, so the read below always finds one.
            outputNightInfo(year);
        }
        ColumnDataReader<Number> reader = new ColumnDataReader<Number>(new ColumnDataReader.ColumnValueParser<Number>() {
            @Override
            public Number parseValue(int column, String value) {
                // Columns 0 to 6 are millisecond timestamps and 7 and 8 are phases, matching the
                // order nightLine writes.
                return column < 7 ? (Number) Long.parseLong(value) : (Number) Double.parseDouble(value);
            }
        });
        List<List<Number>> data = reader.readData(new FileInputStream(file), COLUMN_COUNT);
        Map<Long, Number[]> yearNights = new HashMap<Long, Number[]>();
        // readData returns the values column by column, so the row count is the size of the first
        // column, and each row is built by taking the i-th entry of every column.
        for (int i = 0; i < data.get(0).size(); i++) {
            Number[] night = new Number[COLUMN_COUNT];
            for (int column = 0; column < COLUMN_COUNT; column++) {
                night[column] = data.get(column).get(i);
            }
            yearNights.put(night[0].longValue(), night);
        }
        nights.put(year, yearNights);
    }

    private void outputNightInfo(int year) throws IOException {
        // Starting half a day after midnight puts the first night at noon UT on 1 January, the
        // start of a Julian day. Nights starting after midnight of 31 December belong to the next
        // year's file.
        long start = AstronomicalData.beginningOfYear(year, AstronomicalData.UT).getTime() + MILLISECONDS_PER_DAY / 2;
        long end = AstronomicalData.beginningOfYear(year + 1, AstronomicalData.UT).getTime();
        PrintWriter out = new PrintWriter(nightInfoFile(year));
        try {
            out.println("# Nights starting in " + year + " (UT) at the SALT site.");
            out.println("# Start of night, sunset, sunrise, evening twilight end, morning twilight start, moonrise,");
            out.println("# moonset (Unix timestamps in milliseconds, 0 if none), Moon phase at sunset and at sunrise (degrees)");
            // Rows are keyed by these exact noon values, and night() looks rows up by exact
            // equality.
            for (long startOfNight = start; startOfNight < end; startOfNight += MILLISECONDS_PER_DAY) {
                out.println(nightLine(new Date(startOfNight)));
            }
        } finally {
            out.close();
        }
    }

    private static String nightLine(Date startOfNight) {
        double lon = SaltData.getLon();
        double lat = SaltData.getLat();
        double startJD = JulianDay.toJulianDay(startOfNight);
        double endJD = startJD + 1;
        SolarSystemPositions.TimeFunction sunAboveHorizon = SolarSystemPositions.sunAbove(
                SolarSystemPositions.SUNRISE_ALTITUDE, lon, lat);
        SolarSystemPositions.TimeFunction sunAboveTwilight = SolarSystemPositions.sunAbove(
                SolarSystemPositions.ASTRONOMICAL_TWILIGHT_ALTITUDE, lon, lat);
        double sunset = SolarSystemPositions.crossing(sunAboveHorizon, startJD, endJD, false);
        // Searching from the sunset makes sunrise the rise after that set, not an earlier morning
        // rise. With no sunset, the search covers the whole night.
        double sunrise = SolarSystemPositions.crossing(sunAboveHorizon, Double.isNaN(sunset) ? startJD : sunset, endJD, true);
        double eveningTwilight = SolarSystemPositions.crossing(sunAboveTwilight, startJD, endJD, false);
        // Same pairing as sunset and sunrise, at the twilight altitude.
        double morningTwilight = SolarSystemPositions.crossing(sunAboveTwilight,
                Double.isNaN(eveningTwilight) ? startJD : eveningTwilight, endJD, true);
        MoonriseMoonset moonriseMoonset = new MoonriseMoonset(lon, lat, startOfNight);
        MoonMeeus moon = MoonMeeus.getInstance();
        // Without a sunset or sunrise, the phase is taken at the start or end of the night
        // instead.
        Date sunsetTime = JulianDay.toGregorianDate(Double.isNaN(sunset) ? startJD : sunset);
        Date sunriseTime = JulianDay.toGregorianDate(Double.isNaN(sunrise) ? endJD : sunrise);
        // Nine space-separated values per line, in the column order that readNightInfo parses.
        return startOfNight.getTime() + " " + millis(sunset) + " " + millis(sunrise) + " " + millis(eveningTwilight)
                + " " + millis(morningTwilight) + " " + millis(moonriseMoonset.getMoonrise()) + " "
                + millis(moonriseMoonset.getMoonset()) + " " + moon.phase(sunsetTime) + " " + moon.phase(sunriseTime);
    }

    private static long millis(double jd) {
        // A missing crossing (NaN) is written as 0, the "none" value described in the file header.
        return Double.isNaN(jd) ? 0 : JulianDay.toGregorianDate(jd).getTime();
    }

    private static long millis(Date t) {
        return t == null ? 0 : t.getTime();
    }

    private File nightInfoFile(int year) {
        return new File(nightInfoDir, "NightInfo_" + year + ".dat");
    }
}
