package za.ac.jaldelio.astro;

import java.util.Date;

/**
 * The Moon's phase, computed from the positions of the Moon and the Sun (Meeus, Astronomical Algorithms).
 */
public class MoonMeeus {

    private static final MoonMeeus instance = new MoonMeeus();

    private MoonMeeus() {
    }

    public static MoonMeeus getInstance() {
        return instance;
    }

    /**
     * Returns the Moon's phase as the difference between the ecliptic longitudes of the Moon and the Sun,
     * in degrees between 0 and 360: 0 is New Moon, 90 First Quarter, 180 Full Moon and 270 Last Quarter.
     */
    public double phase(Date t) {
        double jd = JulianDay.toJulianDay(t);
        return SolarSystemPositions.reduced(SolarSystemPositions.moon(jd)[3] - SolarSystemPositions.sun(jd)[3]);
    }
}
