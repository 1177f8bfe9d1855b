/*
 * Runs Declination.fromAngle once for each value outside -90 to +90 degrees and passes only if
 * every call throws IllegalArgumentException.
 */
package test.za.ac.salt.shared.datamodel.xml;

import java.util.Arrays;
import java.util.Collection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;

import za.ac.jaldelio.shared.datamodel.xml.Declination;

@RunWith(Parameterized.class)
public class DeclinationFromAngleFailureTest {
    private double declination;
    
    @Parameterized.Parameters
    public static Collection<Double[]> getTestParameters() {
        // Values just past either pole check that the limit is tight, and the huge magnitudes
        // check that far out-of-range input is rejected too.
        return Arrays.asList(new Double[][] {
                { -90.000001 },
                { -123.09 },
                { -345895.1123 },
                { -3.13159E45 },
                { 90.0000001 },
                { 95.0 },
                { 456.3 },
                { 1.6705554E7 },
                { 8.6345E66 }
        });
    }
    
    /**
     * JUnit passes one row of the parameter table here for each run.
     */
    public DeclinationFromAngleFailureTest(Double declination) {
        this.declination = declination;
    }
    
    @Test(expected = IllegalArgumentException.class)
    public void testFromAngleFailure() {
        Declination.fromAngle(declination);
    }
}
