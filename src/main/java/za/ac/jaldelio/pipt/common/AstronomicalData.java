package za.ac.jaldelio.pipt.common;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * Time zones, epochs and calendar helpers used in astronomical calculations.
 */
public class AstronomicalData {

    /** Universal Time. */
    public static final TimeZone UT = TimeZone.getTimeZone("UTC");

    /** South African Standard Time (UT + 2 hours). */
    public static final TimeZone SAST = new SimpleTimeZone(2 * 60 * 60 * 1000, "SAST");

    /** Milliseconds in a Julian year (365.25 days). */
    public static final long MILLISECONDS_PER_YEAR = 31557600000L;

    /** The epoch J2000.0, i.e. 1 January 2000, 12:00 TT (taken as UT). */
    public static final Date J2000 = new Date(946728000000L);

    private static final long MILLISECONDS_PER_DAY = 86400000L;

    /** Returns the calendar year of the given time in the given time zone. */
    public static int year(Date t, TimeZone timeZone) {
        Calendar calendar = new GregorianCalendar(timeZone);
        calendar.setTime(t);
        return calendar.get(Calendar.YEAR);
    }

    /** Returns midnight of 1 January of the given year in the given time zone. */
    public static Date beginningOfYear(int year, TimeZone timeZone) {
        Calendar calendar = new GregorianCalendar(timeZone);
        calendar.clear();
        calendar.set(year, Calendar.JANUARY, 1, 0, 0, 0);
        return calendar.getTime();
    }

    /**
     * Returns the beginning (noon UT) of the Julian day containing the given time. A time at noon
     * UT is the beginning of its own Julian day.
     */
    public static Date beginningOfJulianDay(Date t) {
        long halfDay = MILLISECONDS_PER_DAY / 2;
        long sinceNoon = Math.floorMod(t.getTime() - halfDay, MILLISECONDS_PER_DAY);
        return new Date(t.getTime() - sinceNoon);
    }

    /** Returns the interval from now until the same time n days later. */
    public static Interval<Date> nextNDays(int n) {
        Date now = new Date();
        return new Interval<Date>(now, new Date(now.getTime() + n * MILLISECONDS_PER_DAY));
    }
}
