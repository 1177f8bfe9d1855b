/*
 * Round-trips each declination through Declination.fromAngle and toAngle and requires the original
 * angle back within 1e-7 degrees.
 */
package test.za.ac.salt.shared.datamodel.xml;

import java.util.Arrays;
import java.util.Collection;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;

import za.ac.jaldelio.shared.datamodel.xml.Declination;

@RunWith(Parameterized.class)
public class DeclinationFromAngleTest {
    private double declination;

    @Parameterized.Parameters
    public static Collection<Double[]> getTestParameters() {
        // Both poles, plus and minus 90, must be accepted here, while the failure test rejects
        // values just beyond them. -0.00001 has a zero degree part, so its negative sign has to
        // survive the round trip apart from the degrees.
        return Arrays.asList( new Double[][] {
                { 0.0 },
                { 1.0 },
                { 32.878888 },
                { 45.0 },
                { 57.91111112 },
                { 87.33 },
                { 90.0 },
                { -0.00001 },
                { -1.0 },
                { -2.0 },
                { -17.044743 },
                { -33.333333 },
                { -45.0 },
                { -51.171819 },
                { -77.777777 },
                { -90.0 }
        });
    }

    public DeclinationFromAngleTest(Double declination) {
        this.declination = declination;
    }

    @Test
    public void testFromAngle() {
        Assert.assertEquals(declination, Declination.fromAngle(declination).toAngle().doubleValue(),
                0.0000001);
    }
}
