package za.ac.jaldelio.astro;

import java.util.Date;

/**
 * Conversion between times and heliocentric Julian days, i.e. Julian days corrected for the light travel
 * time between the Earth and the Sun in the direction of a target:
 * HJD = JD - (R/c) [sin(dec) sin(dec_sun) + cos(dec) cos(dec_sun) cos(ra - ra_sun)].
 */
public class HeliocentricJulianDay {

    /** Light travel time for one astronomical unit, in days. */
    private static final double LIGHT_TIME_PER_AU = 0.0057755183;

    public static double toHJD(Date t, TargetPosition target) {
        return toHJD(JulianDay.toJulianDay(t), target.position(t));
    }

    private static double toHJD(double jd, Position position) {
        double[] sun = SolarSystemPositions.sun(jd);
        double ra = Math.toRadians(position.getRAAngle());
        double dec = Math.toRadians(position.getDecAngle());
        double raSun = Math.toRadians(sun[0]);
        double decSun = Math.toRadians(sun[1]);
        double cosAngle = Math.sin(dec) * Math.sin(decSun) + Math.cos(dec) * Math.cos(decSun) * Math.cos(ra - raSun);
        return jd - LIGHT_TIME_PER_AU * sun[2] * cosAngle;
    }

    public static Date toGregorianDate(double hjd, TargetPosition target) {
        double jd = hjd;
        for (int i = 0; i < 3; i++) {
            Date t = JulianDay.toGregorianDate(jd);
            jd = hjd - (toHJD(jd, target.position(t)) - jd);
        }
        return JulianDay.toGregorianDate(jd);
    }
}
