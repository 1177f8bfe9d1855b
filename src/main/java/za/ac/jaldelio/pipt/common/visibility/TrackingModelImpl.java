package za.ac.jaldelio.pipt.common.visibility;

import java.util.Date;

import za.ac.jaldelio.astro.JulianDay;
import za.ac.jaldelio.pipt.common.SaltData;

/**
 * The tracking model of the telescope. The telescope has a fixed altitude, so that a target can
 * only be observed while its altitude lies in the annulus between {@link #MINIMUM_ALTITUDE} and
 * {@link #MAXIMUM_ALTITUDE}. A target thus has an eastern and a western track per sidereal day (or
 * a single track, if it doesn't rise above the maximum altitude).
 */
public class TrackingModelImpl {

    /** The minimum altitude (in degrees) at which a target can be observed. */
    public static final double MINIMUM_ALTITUDE = 47.0;

    /** The maximum altitude (in degrees) at which a target can be observed. */
    public static final double MAXIMUM_ALTITUDE = 59.0;

    /** The length of a sidereal day, in seconds. */
    public static final double SIDEREAL_DAY = 86164.0905;

    /**
     * Returns the hour angles (in degrees, not negative) at which a target with the given declination
     * has the minimum and the maximum altitude. The second hour angle is 0 if the target never rises
     * above the maximum altitude, so that its eastern and western tracks form a single track.
     *
     * @param declination the declination (in degrees)
     * @return the hour angles, or null if the target never reaches the minimum altitude
     */
    public double[] trackHourAngles(double declination) {
        Double outer = hourAngle(declination, MINIMUM_ALTITUDE);
        if (outer == null) {
            return null;
        }
        Double inner = hourAngle(declination, MAXIMUM_ALTITUDE);
        return new double[] { outer, inner != null ? inner : 0 };
    }

    /**
     * @return the (positive) hour angle in degrees at which the target has the altitude, or null if it
     *         never reaches it
     */
    private static Double hourAngle(double declination, double altitude) {
        double latitude = Math.toRadians(SaltData.getLat());
        double delta = Math.toRadians(declination);
        double cosH = (Math.sin(Math.toRadians(altitude)) - Math.sin(latitude) * Math.sin(delta))
                / (Math.cos(latitude) * Math.cos(delta));
        if (cosH > 1) {
            return null;
        }
        if (cosH < -1) {
            return 180.0;
        }
        return Math.toDegrees(Math.acos(cosH));
    }

    /**
     * @param t a time
     * @return the local sidereal time (in degrees) at the telescope
     */
    public static double localSiderealTime(Date t) {
        double d = JulianDay.toJulianDay(t) - 2451545.0;
        double gmst = 280.46061837 + 360.98564736629 * d;
        return ((gmst + SaltData.getLon()) % 360 + 360) % 360;
    }
}
