package za.ac.jaldelio.astro;

import java.util.Date;

/**
 * The first moonrise and the first moonset within the 24 hours following a given time, at a given place.
 */
public class MoonriseMoonset {

    private final Date moonrise;

    private final Date moonset;

    /**
     * @param longitude the longitude (degrees, positive to the east)
     * @param latitude the latitude (degrees, positive to the north)
     * @param start the start of the 24 hours
     */
    public MoonriseMoonset(double longitude, double latitude, Date start) {
        double startJD = JulianDay.toJulianDay(start);
        SolarSystemPositions.TimeFunction moonAboveHorizon = SolarSystemPositions.moonAboveHorizon(longitude, latitude);
        moonrise = toDate(SolarSystemPositions.crossing(moonAboveHorizon, startJD, startJD + 1, true));
        moonset = toDate(SolarSystemPositions.crossing(moonAboveHorizon, startJD, startJD + 1, false));
    }

    private static Date toDate(double jd) {
        return Double.isNaN(jd) ? null : JulianDay.toGregorianDate(jd);
    }

    /** Returns the moonrise, or null if the Moon doesn't rise within the 24 hours. */
    public Date getMoonrise() {
        return moonrise;
    }

    /** Returns the moonset, or null if the Moon doesn't set within the 24 hours. */
    public Date getMoonset() {
        return moonset;
    }
}
