package test.za.ac.salt.astro;

import java.io.File;
import java.util.Date;

import org.junit.Assert;
import org.junit.Test;

import test.za.ac.salt.astro.util.ValueParser;
import za.ac.jaldelio.astro.NightInfo;

/**
 * Sunset and astronomical twilight at the SALT site on a known date.
 */
public class SunsetTest {

    @Test
    public void testSunsetAndTwilightAtSalt() throws Exception {
        File baseDir = new File(System.getProperty("java.io.tmpdir"), "SunsetTest");
        baseDir.mkdir();
        NightInfo nightInfo = new NightInfo(baseDir);
        // Sutherland, 14 July 2011: sunset 17:49 SAST, astronomical twilight ends 19:15 SAST and starts
        // again at 06:10 SAST.
        Date t = ValueParser.parseDate("2011-07-14 21:00:00");
        assertClose("2011-07-14 15:49:00", nightInfo.getSunset(t));
        assertClose("2011-07-14 17:15:00", nightInfo.getEveningTwilight(t));
        assertClose("2011-07-15 04:10:00", nightInfo.getMorningTwilight(t));
    }

    private static void assertClose(String expected, Date actual) {
        Assert.assertEquals((double) ValueParser.parseDate(expected).getTime(), (double) actual.getTime(), 120000.0);
    }
}
