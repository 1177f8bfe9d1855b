/*
 * Round-trips each right ascension through RightAscension.fromAngle and toAngle and requires the
 * input back within 1e-7 degrees.
 */
package test.za.ac.salt.shared.datamodel.xml;

import java.util.Arrays;
import java.util.Collection;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;

import za.ac.jaldelio.shared.datamodel.xml.RightAscension;

@RunWith(Parameterized.class)
public class RightAscensionFromAngleTest {
    private double rightAscension;

    @Parameterized.Parameters
    public static Collection<Double[]> getTestParameters() {
        // 0.0 and 359.999999 probe the two ends of the accepted range, the upper one just short of
        // the 360 that the failure test rejects. The rest include values with many decimals to
        // check that precision survives the conversion.
        return Arrays.asList( new Double[][] {
                { 0.0 },
                { 1.0 },
                { 257.234567 },
                { 359.999999 },
                { 180.0 },
                { 90.0 },
                { 270.0 },
                { 43.1788888 },
                { 177.111111 },
                { 300.354657 },
        });
    }

    public RightAscensionFromAngleTest(Double rightAscension) {
        this.rightAscension = rightAscension;
    }

    @Test
    public void testFromAngle() {
        Assert.assertEquals(rightAscension, RightAscension.fromAngle(rightAscension).
                toAngle().doubleValue(), 0.0000001);
    }
}
