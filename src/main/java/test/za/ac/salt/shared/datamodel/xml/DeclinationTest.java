/*
 * Checks that Declination converts both ways between decimal degrees and its sign, degrees,
 * arcminutes and arcseconds fields, including null input and the ±90 degree limits.
 */
package test.za.ac.salt.shared.datamodel.xml;

import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.shared.datamodel.xml.Declination;
import za.ac.jaldelio.shared.datamodel.xml.generated.Sign;

public class DeclinationTest {
    @Test
    public void testAssignAngle() {
        testAssignAngle(0.0, Sign.PLUS, 0, 0, 0.0);
        testAssignAngle(-57.5, Sign.MINUS, 57, 30, 0.0);
        testAssignAngle(-0.5, Sign.MINUS, 0, 30, 0.0);
        testAssignAngle(0.5, Sign.PLUS, 0, 30, 0.0);
        // Fractions carry down: 0.33888888888 degrees is 20.3333 arcminutes, which gives 20
        // arcminutes, and the remaining 0.3333 arcminutes is 20 arcseconds.
        testAssignAngle(-20.33888888888, Sign.MINUS, 20, 20, 20.0);
        // 0.999 degrees gives 59.94 arcminutes, and its 0.94 gives 56.4 arcseconds. The degrees
        // are truncated, not rounded up to 90.
        testAssignAngle(-89.999, Sign.MINUS, 89, 59, 56.4);
        testAssignAngle(89.999, Sign.PLUS, 89, 59, 56.4);

        Declination declination =
                XmlElement.newInstance(Declination.class);
        // A null angle is expected to set the sign to MINUS and clear all three magnitude fields.
        declination.assignAngle(null);
        Assert.assertEquals(Sign.MINUS, declination.getSign());
        Assert.assertNull(declination.getDegrees());
        Assert.assertNull(declination.getArcminutes());
        Assert.assertNull(declination.getArcseconds());
    }

    @Test(expected = IllegalArgumentException.class)
    public void testAngleTooSmall() {
        // Only the expected exception matters here; the component arguments are reached only if
        // assignAngle fails to throw.
        testAssignAngle(-90.001, Sign.MINUS, 90, 0, 3.6);
    }

    @Test(expected = IllegalArgumentException.class)
    public void testAngleTooLarge() {
        testAssignAngle(90.001, Sign.PLUS, 90, 0, 3.6);
    }

    private void testAssignAngle(double angle, Sign sign, long degrees,
                                 long arcminutes, double arcseconds) {
        Declination declination =
                XmlElement.newInstance(Declination.class);
        declination.assignAngle(angle);
        Assert.assertEquals(sign, declination.getSign());
        Assert.assertEquals(degrees, declination.getDegrees().longValue());
        Assert.assertEquals(arcminutes, declination.getArcminutes().longValue());
        // Arcseconds are fractional and compared within 1e-4, while the other fields are whole
        // numbers compared exactly.
        Assert.assertEquals(arcseconds, declination.getArcseconds().doubleValue(), 0.0001);
    }

    @Test
    public void testToAngle() {
        // -(16 + 17/60 + 18/3600) = -(16 + 0.28333 + 0.005) = -16.28833.
        testToAngle(-16.28833333333, Sign.MINUS, 16, 17, 18.0);
        testToAngle(6.248055555555, Sign.PLUS, 6, 14, 53.0);
        testToAngle(0.5, Sign.PLUS, 0, 30, 0.0);
        testToAngle(-0.25, Sign.MINUS, 0, 15, 0.0);
    }

    private void testToAngle(double angle, Sign sign, long degrees,
                             long arcminutes, double arcseconds) {
        Declination declination =
                XmlElement.newInstance(Declination.class);
        declination.setSign(sign);
        declination.setDegrees(degrees);
        declination.setArcminutes(arcminutes);
        declination.setArcseconds(arcseconds);

        Assert.assertEquals(angle, declination.toAngle().doubleValue(), 0.0001);
    }
}
