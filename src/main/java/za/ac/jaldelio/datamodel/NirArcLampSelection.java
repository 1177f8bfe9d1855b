/*
 * Maps a lamp description to its NirArcLamp constant whatever the order of its listed lamps, and
 * throws IllegalArgumentException when none matches.
 */
package za.ac.jaldelio.datamodel;

import java.util.Arrays;
import java.util.List;

import za.ac.jaldelio.proposal.datamodel.xml.generated.NirArcLamp;

public class NirArcLampSelection {
    public static NirArcLamp fromValue(String v) {
        String vSorted = sortedLamps(v);
        for (NirArcLamp c: NirArcLamp.values()) {
            if (sortedLamps(c.value()).equals(vSorted)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

    private static String sortedLamps(String v) {
        // "B, A" and "A and B" both become "A|B".
        List<String> lamps = Arrays.asList(v.split("\\s*(and|,)\\s*"));
        lamps.sort(null);
        return String.join("|", lamps);
    }
}
