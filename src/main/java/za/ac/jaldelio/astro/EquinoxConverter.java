package za.ac.jaldelio.astro;

import java.util.Date;

/**
 * Precesses equatorial coordinates from one equinox to another (rigorous method, Meeus, Astronomical
 * Algorithms, chapter 21).
 */
public class EquinoxConverter {

    public static Position convertToEquinox(Position position, Date equinox) {
        double jd0 = JulianDay.toJulianDay(position.getEquinox());
        double jd = JulianDay.toJulianDay(equinox);
        double T = (jd0 - 2451545.0) / 36525.0;
        double t = (jd - jd0) / 36525.0;
        double arcsec = 1.0 / 3600.0;
        double zeta = ((2306.2181 + 1.39656 * T - 0.000139 * T * T) * t + (0.30188 - 0.000344 * T) * t * t
                + 0.017998 * t * t * t) * arcsec;
        double z = ((2306.2181 + 1.39656 * T - 0.000139 * T * T) * t + (1.09468 + 0.000066 * T) * t * t
                + 0.018203 * t * t * t) * arcsec;
        double theta = ((2004.3109 - 0.85330 * T - 0.000217 * T * T) * t - (0.42665 + 0.000217 * T) * t * t
                - 0.041833 * t * t * t) * arcsec;
        double ra = Math.toRadians(position.getRAAngle() + zeta);
        double dec = Math.toRadians(position.getDecAngle());
        double th = Math.toRadians(theta);
        double a = Math.cos(dec) * Math.sin(ra);
        double b = Math.cos(th) * Math.cos(dec) * Math.cos(ra) - Math.sin(th) * Math.sin(dec);
        double c = Math.sin(th) * Math.cos(dec) * Math.cos(ra) + Math.cos(th) * Math.sin(dec);
        double newRA = SolarSystemPositions.reduced(Math.toDegrees(Math.atan2(a, b)) + z);
        double newDec = Math.toDegrees(Math.asin(Math.max(-1, Math.min(1, c))));
        return new Position(newRA, newDec, equinox);
    }
}
