/*
 * Checks the ways RightAscension can be built: from hours, minutes and seconds, from an angle in
 * degrees, and from a colon-separated string. It also checks conversion between these forms,
 * equality, and rejection of parts outside hours 0–23, minutes 0–59 and seconds from 0 up to but
 * not including 60.
 */
package test.za.ac.salt.astro;

import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.astro.RightAscension;

public class RightAscensionTest {
    @Test
    public void checkRightAscension(){
        // (11 + 47/60 + 13.9/3600) h × 15 °/h = 11.787194 × 15 = 176.8079166667°.
        RightAscension r1 = new RightAscension(11, 47, 13.9);
        Assert.assertEquals(176.8079166667,r1.getAngle(), 1e-7);
        // 47.314° / 15 = 3.154267 h, which gives 3 h; 0.154267 × 60 = 9.256 min, which gives 9
        // min; 0.256 × 60 = 15.36 s.
        RightAscension r2 = new RightAscension(47.314);
        Assert.assertEquals(r2.getHours(), 3);
        Assert.assertEquals(r2.getMinutes(), 9);
        Assert.assertEquals(r2.getSeconds(), 15.36, 1e-7);
        Assert.assertEquals(r1, new RightAscension(11, 47, 13.9));
        // Equality rounds the angle to 1e-8 degree, so a difference of 1e-5 s makes two values unequal.
        Assert.assertEquals(r1.equals(new RightAscension(11, 47, 13.90001)), false);
        // The extreme valid values, just below 24 h and exactly zero, must construct without
        // throwing.
        new RightAscension(23, 59, 59.99999);
        new RightAscension(0, 0, 0.);
    }
    
    @Test
    public void testRightAscensionFromHMS() {
        // A single-digit hour without a leading zero is accepted, and seconds may be whole or
        // fractional.
        checkRightAscensionFromHMS("1:02:04", 1, 2, 4.0);
        checkRightAscensionFromHMS("03:34:09.08", 3, 34, 9.08);
        checkRightAscensionFromHMS("23:59:59.99", 23, 59, 59.99);
    }
    
    private void checkRightAscensionFromHMS(String hms, int expectedHour, int expectedMinute, double expectedSecond) {
        RightAscension ra = new RightAscension(hms);
        Assert.assertEquals(expectedHour, ra.getHours());
        Assert.assertEquals(expectedMinute, ra.getMinutes());
        Assert.assertEquals(expectedSecond, ra.getSeconds(), 1e-5);
    }

    /**
     * Each test below uses a value one step outside the valid range of a single field.
     */
    @Test(expected=IllegalArgumentException.class)
    public void hoursTooSmall(){ new RightAscension(-1, 11, 11.); }

    @Test(expected=IllegalArgumentException.class)
    public void hoursTooLarge(){ new RightAscension(24, 0, 0.); }

    @Test(expected=IllegalArgumentException.class)
    public void minutesTooSmall(){ new RightAscension(1, -1, 57.); }

    @Test(expected=IllegalArgumentException.class)
    public void minutesTooLarge(){ new RightAscension(23, 60, 17.); }

    @Test(expected=IllegalArgumentException.class)
    public void secondsTooSmall(){ new RightAscension(13, 15, -1.0); }

    @Test(expected=IllegalArgumentException.class)
    public void secondsTooLarge(){ new RightAscension(2, 25, 60.0); }
    
    /**
     * A three-digit minutes field is rejected as badly formed.
     */
    @Test(expected=IllegalArgumentException.class)
    public void invalidHMSFormat(){ new RightAscension("7:223:09"); }
    
    /**
     * A well-formed string whose value passes 24 h is rejected as well.
     */
    @Test(expected=IllegalArgumentException.class)
    public void invalidHMSValue(){ new RightAscension("24:00:01"); }
}
