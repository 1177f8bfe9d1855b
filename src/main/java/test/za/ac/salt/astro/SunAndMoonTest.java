package test.za.ac.salt.astro;

import java.util.Date;

import org.junit.Assert;
import org.junit.Test;

import test.za.ac.salt.astro.util.ValueParser;
import za.ac.jaldelio.astro.HeliocentricJulianDay;
import za.ac.jaldelio.astro.JulianDay;
import za.ac.jaldelio.astro.MoonMeeus;
import za.ac.jaldelio.astro.Position;
import za.ac.jaldelio.astro.TargetPosition;
import za.ac.jaldelio.pipt.common.AstronomicalData;

/**
 * Known values: the Julian day of J2000.0, the Moon's phase at published full and new Moons, and the
 * light travel time correction of heliocentric Julian days.
 */
public class SunAndMoonTest {

    @Test
    public void testJulianDayOfJ2000() {
        Assert.assertEquals(2451545.0, JulianDay.toJulianDay(ValueParser.parseDate("2000-01-01 12:00:00")), 1e-9);
        Assert.assertEquals(AstronomicalData.J2000, JulianDay.toGregorianDate(2451545.0));
    }

    @Test
    public void testLunarPhase() {
        MoonMeeus moon = MoonMeeus.getInstance();
        // Full Moon on 15 July 2011 at 06:40 UT, New Moon on 1 July 2011 at 08:54 UT
        Assert.assertEquals(180.0, moon.phase(ValueParser.parseDate("2011-07-15 06:40:00")), 0.5);
        double newMoonPhase = moon.phase(ValueParser.parseDate("2011-07-01 08:54:00"));
        Assert.assertEquals(0.0, Math.min(newMoonPhase, 360 - newMoonPhase), 0.5);
        // First quarter (90 degrees) on 8 July 2011 at 06:29 UT
        Assert.assertEquals(90.0, moon.phase(ValueParser.parseDate("2011-07-08 06:29:00")), 0.5);
    }

    @Test
    public void testHeliocentricCorrection() {
        final Date t = ValueParser.parseDate("2011-01-03 12:00:00");
        // The Sun is near RA 18h 54m, Dec -22.9 deg then; light from a target in its direction reaches the
        // Sun about 491 s (0.983 AU) before the Earth, and from the opposite direction after it.
        double jd = JulianDay.toJulianDay(t);
        double towardsSun = HeliocentricJulianDay.toHJD(t, target(283.6, -22.85));
        double awayFromSun = HeliocentricJulianDay.toHJD(t, target(103.6, 22.85));
        Assert.assertEquals(-491.0, (towardsSun - jd) * 86400, 3);
        Assert.assertEquals(491.0, (awayFromSun - jd) * 86400, 3);
        Date back = HeliocentricJulianDay.toGregorianDate(towardsSun, target(283.6, -22.85));
        Assert.assertEquals(t.getTime(), back.getTime(), 1000);
    }

    private static TargetPosition target(final double ra, final double dec) {
        return new TargetPosition() {
            @Override
            public Position position(Date t) {
                return new Position(ra, dec, AstronomicalData.J2000);
            }

            @Override
            public boolean isSidereal() {
                return true;
            }
        };
    }
}
