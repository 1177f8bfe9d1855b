/*
 * Checks that formatting a declination as a sexagesimal string carries seconds that round up to
 * sixty into the minutes and degrees.
 */
package test.za.ac.salt.astro;

import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.astro.Declination;
import za.ac.jaldelio.shared.datamodel.xml.generated.Sign;

/**
 * Sexagesimal representations of declinations.
 */
public class DeclinationTest {
    @Test
    public void testArcsecondsRoundedToSixtyCarry() {
        // The value is 10° 30′ 59.9996″ south; the seconds round to 60, so the minutes become 31
        // and the seconds 00.
        Assert.assertEquals("-10\u00B0 31\u2032 00\u2033", new Declination(-(10 + 30 / 60.0 + 59.9996 / 3600)).toString());
        Assert.assertEquals("+11\u00B0 00\u2032 00\u2033", Declination.toDegArcminArcsecString(Sign.PLUS, 10L, 59L, 59.999));
    }
}
