/*
 * Builds a RightAscension from each "hours minutes seconds" string and requires its toAngle result
 * to match ValueParser.parseRightAscension on the same string within 1e-7, so the two conversions
 * are checked against each other.
 */
package test.za.ac.salt.shared.datamodel.xml;

import java.util.Arrays;
import java.util.Collection;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;

import test.za.ac.salt.astro.util.ValueParser;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.shared.datamodel.xml.RightAscension;

@RunWith(Parameterized.class)
public class RightAscensionTest {
    private RightAscension rightAscension;
    private double angle;

    @Parameterized.Parameters
    public static Collection<String[]> getTestParameters() {
        return Arrays.asList( new String[][] {
                { "1 17 44" },
                { "12 30 00" },
                { "6 17 03" },
                { "17 53 55.3" },
                { "23 59 59.99" },
        });
    }

    public RightAscensionTest(String ra) {
        // Splitting on runs of whitespace gives three fields. Hours and minutes go through
        // Long.parseLong, so only the seconds field may hold a fraction, and leading zeros such as
        // "03" parse to 3.
        String[] parts = ra.split("\\s+");

        rightAscension = XmlElement.newInstance(RightAscension.class);
        rightAscension.setHours(Long.parseLong(parts[0]));
        rightAscension.setMinutes(Long.parseLong(parts[1]));
        rightAscension.setSeconds(Double.parseDouble(parts[2]));

        angle = ValueParser.parseRightAscension(ra);
    }

    @Test
    public void testToAngle() throws Exception {
        Assert.assertEquals(angle, rightAscension.toAngle().doubleValue(), 0.0000001);
    }
}
