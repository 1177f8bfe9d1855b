package za.ac.jaldelio.astro;

import java.util.Date;

/**
 * Conversion between times and Julian days (UT).
 */
public class JulianDay {

    /** The Julian day of the Unix epoch, 1 January 1970, 0:00 UT. */
    static final double UNIX_EPOCH_JD = 2440587.5;

    static final double MILLISECONDS_PER_DAY = 86400000.0;

    public static double toJulianDay(Date t) {
        return UNIX_EPOCH_JD + t.getTime() / MILLISECONDS_PER_DAY;
    }

    public static Date toGregorianDate(double julianDay) {
        return new Date(Math.round((julianDay - UNIX_EPOCH_JD) * MILLISECONDS_PER_DAY));
    }
}
