/*
 * Checks NightInfo's per-night astronomical times against separate calculators. Each parameter row
 * gives a moment inside a night and the noon at which that night is expected to begin. The sunset,
 * sunrise, twilight and moon calculators are built from that noon, and NightInfo is queried with
 * the moment inside the night. A second test checks how a span of several days is cut into
 * nighttime intervals. Both tests create the same temporary directory before constructing
 * NightInfo, so every parameter run shares it.
 */
package test.za.ac.salt.astro;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;

import test.za.ac.salt.astro.util.ValueParser;

import za.ac.jaldelio.astro.MoonMeeus;
import za.ac.jaldelio.astro.MoonriseMoonset;
import za.ac.jaldelio.astro.NightInfo;
import za.ac.jaldelio.pipt.common.Interval;
import za.ac.jaldelio.pipt.common.SaltData;
import za.ac.jaldelio.pipt.viscalc.view.AstronomicalTwilightForNight;
import za.ac.jaldelio.pipt.viscalc.view.SunriseSunsetForNight;

@RunWith(Parameterized.class)
public class NightInfoTest {
    private Date timeInNight;
    private Date startOfNight;
    private File baseDir;

    @Parameterized.Parameters
    public static Collection<Object[]> getTestParameters() {
        // A time before noon belongs to the night that began the previous noon, so 2011-01-01
        // 00:00:00 maps to 2010-12-31 12:00:00. Exactly 12:00:00 already starts the new night, and
        // 13:17:28 maps to the noon of the same day.
        return Arrays.asList(new Object[][] {
                {"2010-01-03 18:27:13", "2010-01-03 12:00:00"},
                {"2011-01-07 22:17:33", "2011-01-07 12:00:00"},
                {"2011-01-13 22:17:33", "2011-01-13 12:00:00"},
                {"2011-01-09 22:17:33", "2011-01-09 12:00:00"},
                {"2011-04-20 19:57:42", "2011-04-20 12:00:00"},
                {"2011-04-21 19:57:42", "2011-04-21 12:00:00"},
                {"2011-04-22 19:57:42", "2011-04-22 12:00:00"},
                {"2011-01-01 00:00:00", "2010-12-31 12:00:00"},
                {"2011-05-17 23:59:59", "2011-05-17 12:00:00"},
                {"2011-05-18 00:00:00", "2011-05-17 12:00:00"},
                {"2011-10-08 03:14:57", "2011-10-07 12:00:00"},
                {"2011-12-31 21:57:38", "2011-12-31 12:00:00"},
                {"2012-01-01 07:08:08", "2011-12-31 12:00:00"},
                {"2012-01-01 12:00:00", "2012-01-01 12:00:00"},
                {"2012-07-07 13:17:28", "2012-07-07 12:00:00"},
        });
    }

    public NightInfoTest(String timeInNight, String startOfNight) {
        this.timeInNight = ValueParser.parseDate(timeInNight);
        this.startOfNight = ValueParser.parseDate(startOfNight);
        // Every parameter instance points at the same directory, NightInfoBase, under the JVM
        // temporary directory.
        File tmpDir = new File(System.getProperty("java.io.tmpdir"));
        baseDir = new File(tmpDir, "NightInfoBase");
    }

    @Test
    public void testNightInfo() throws Exception {
        // mkdir only returns false when the directory already exists, and that result is ignored,
        // so later runs reuse the directory made by the first one.
        baseDir.mkdir();
        NightInfo nightInfo = new NightInfo(baseDir);
        SunriseSunsetForNight ssfn = new SunriseSunsetForNight(startOfNight);
        AstronomicalTwilightForNight atfn = new AstronomicalTwilightForNight(startOfNight);
        MoonriseMoonset moonriseMoonset = new MoonriseMoonset(SaltData.getLon(), SaltData.getLat(), startOfNight);
        MoonMeeus moon = MoonMeeus.getInstance();
        Assert.assertEquals(ssfn.getSunset().getTime(), nightInfo.getSunset(timeInNight).getTime());
        Assert.assertEquals(ssfn.getSunrise().getTime(), nightInfo.getSunrise(timeInNight).getTime());
        // Evening and morning twilight are queried with the start of the night rather than the
        // moment inside it.
        Assert.assertEquals(atfn.getEveningTwilight().getTime(), nightInfo.getEveningTwilight(startOfNight).getTime());
        Assert.assertEquals(atfn.getMorningTwilight().getTime(), nightInfo.getMorningTwilight(startOfNight).getTime());
        // When the reference calculator finds no moonrise for the night and returns null,
        // NightInfo is expected to return a Date at epoch 0 instead of null. Moonset is handled
        // the same way below.
        if (moonriseMoonset.getMoonrise() != null) {
            Assert.assertEquals(moonriseMoonset.getMoonrise().getTime(), nightInfo.getMoonrise(timeInNight).getTime());
        } else {
            Assert.assertEquals(0, nightInfo.getMoonrise(timeInNight).getTime());
        }
        if (moonriseMoonset.getMoonset() != null) {
            Assert.assertEquals(moonriseMoonset.getMoonset().getTime(), nightInfo.getMoonset(timeInNight).getTime());
        } else {
            Assert.assertEquals(0, nightInfo.getMoonset(timeInNight).getTime());
        }
        // Moon phase only has to agree within 0.01 with MoonMeeus evaluated at the reference
        // sunset.
        Assert.assertEquals(moon.phase(ssfn.getSunset()), nightInfo.getMoonPhaseAtSunset(timeInNight).doubleValue(), 0.01);
        Assert.assertEquals(moon.phase(ssfn.getSunrise()), nightInfo.getMoonPhaseAtSunrise(timeInNight).doubleValue(), 0.01);
    }

    @Test
    public void testNighttimeIntervals() throws Exception {
        // The span from the evening of 13 July to the early hours of 17 July covers four nights.
        // The first night is clipped to begin at 21:57:13 and the last to end at 02:12:45. The
        // nights between run from about 17:15 to 04:09.
        Date startTime = ValueParser.parseDate("2011-07-13 21:57:13");
        Date endTime = ValueParser.parseDate("2011-07-17 2:12:45");
        Interval<Date> interval = new Interval<Date>(startTime, endTime);
        baseDir.mkdir();
        NightInfo nightInfo = new NightInfo(baseDir);
        List<Interval<Date>> nights = nightInfo.nighttimeIntervals(interval).getIntervals();
        Assert.assertEquals(4, nights.size());
        compareDates("2011-07-13 21:57:13", nights.get(0).getFrom());
        compareDates("2011-07-14 04:09:00", nights.get(0).getTo());
        compareDates("2011-07-14 17:15:00", nights.get(1).getFrom());
        compareDates("2011-07-15 04:09:00", nights.get(1).getTo());
        compareDates("2011-07-15 17:16:00", nights.get(2).getFrom());
        compareDates("2011-07-16 04:09:00", nights.get(2).getTo());
        compareDates("2011-07-16 17:16:00", nights.get(3).getFrom());
        compareDates("2011-07-17 02:12:45", nights.get(3).getTo());
    }

    /**
     * The tolerance is 120000 ms, which is two minutes, because the expected times are given only
     * to the minute. Both values are cast to double because this assertEquals overload takes a
     * double delta.
     */
    private void compareDates(String date1String, Date date2) {
        Date date1 = ValueParser.parseDate(date1String);
        Assert.assertEquals((double) date1.getTime(), (double) date2.getTime(), 120000);
    }
}
