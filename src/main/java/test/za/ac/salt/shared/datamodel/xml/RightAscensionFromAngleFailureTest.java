/*
 * Runs RightAscension.fromAngle once for each value outside the range from 0 to just below 360
 * degrees and passes only if every call throws IllegalArgumentException.
 */
package test.za.ac.salt.shared.datamodel.xml;

import java.util.Arrays;
import java.util.Collection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;

import za.ac.jaldelio.shared.datamodel.xml.RightAscension;

@RunWith(Parameterized.class)
public class RightAscensionFromAngleFailureTest {
    private double rightAscension;

    @Parameterized.Parameters
    public static Collection<Double[]> getTestParameters() {
        // 360.0 itself is listed, so the upper limit is exclusive, and -0.00001 shows that the
        // lower limit of 0 admits no negative value however small.
        return Arrays.asList( new Double[][] {
                { -0.00001 },
                { -42.0 },
                { -123456.7 },
                { -1.56E34 },
                { 360.0 },
                { 569.3 },
                { 456789.44 },
                { 7.46E78 },
        });
    }

    public RightAscensionFromAngleFailureTest(Double rightAscension) {
        this.rightAscension = rightAscension;
    }

    @Test(expected = IllegalArgumentException.class)
    public void testFromAngleFailure() {
        RightAscension.fromAngle(rightAscension);
    }
}
