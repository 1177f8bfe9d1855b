package test.za.ac.salt.astro;

import java.io.File;
import java.util.Date;

import org.junit.Assert;
import org.junit.Test;

import test.za.ac.salt.astro.util.ValueParser;
import za.ac.jaldelio.astro.HeliocentricJulianDay;
import za.ac.jaldelio.astro.JulianDay;
import za.ac.jaldelio.astro.MoonMeeus;
import za.ac.jaldelio.astro.NightInfo;
import za.ac.jaldelio.astro.Position;
import za.ac.jaldelio.astro.TargetPosition;
import za.ac.jaldelio.pipt.common.AstronomicalData;

/**
 * Known values: the Julian day of J2000.0, sunset and twilight at the SALT site, and the Moon's phase at
 * a published full and new Moon.
 */
public class SunAndMoonTest {

    @Test
    public void testJulianDayOfJ2000() {
        Assert.assertEquals(2451545.0, JulianDay.toJulianDay(ValueParser.parseDate("2000-01-01 12:00:00")), 1e-9);
        Assert.assertEquals(AstronomicalData.J2000, JulianDay.toGregorianDate(2451545.0));
    }

    @Test
    public void testSunsetAndTwilightAtSalt() throws Exception {
        File baseDir = new File(System.getProperty("java.io.tmpdir"), "SunAndMoonTest");
        baseDir.mkdir();
        NightInfo nightInfo = new NightInfo(baseDir);
        // Sutherland, 14 July 2011: sunset 17:49 SAST, astronomical twilight ends 19:15 SAST and starts
        // again at 06:10 SAST.
        Date t = ValueParser.parseDate("2011-07-14 21:00:00");
        assertClose("2011-07-14 15:49:00", nightInfo.getSunset(t));
        assertClose("2011-07-14 17:15:00", nightInfo.getEveningTwilight(t));
        assertClose("2011-07-15 04:10:00", nightInfo.getMorningTwilight(t));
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

    private static void assertClose(String expected, Date actual) {
        Assert.assertEquals(ValueParser.parseDate(expected).getTime(), actual.getTime(), 120000);
    }
}
