/*
 * Finds an arc lamp constant by its text value regardless of lamp order. A value matching no
 * constant throws IllegalArgumentException holding the input.
 */
package za.ac.jaldelio.datamodel;

import java.util.Arrays;
import java.util.List;

import za.ac.jaldelio.proposal.datamodel.xml.generated.RssArcLamp;

public class RssArcLampSelection {
    public static RssArcLamp fromValue(String v) {
        String vSorted = sortedLamps(v);
        for (RssArcLamp c: RssArcLamp.values()) {
            if (sortedLamps(c.value()).equals(vSorted)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

    private static String sortedLamps(String v) {
        // Splits on "and" or on commas, with any surrounding spaces, then sorts naturally and
        // joins with |, so "Ne and Ar" and "Ar, Ne" both become "Ar|Ne".
        List<String> lamps = Arrays.asList(v.split("\\s*(and|,)\\s*"));
        lamps.sort(null);
        return String.join("|", lamps);
    }

}
