/*
 * Maps moon brightness values to lunar phase bounds and provides a text description of the
 * brightness categories. The newer model's bounds come from SaltData constants, and the older
 * model has only a minimum, given as literals.
 */
package za.ac.jaldelio.datamodel;

import za.ac.jaldelio.pipt.common.SaltData;

public class Moon {
    public static double minimumPhase(za.ac.jaldelio.proposal.datamodel.xml.generated.Moon moon) {
        // The bands meet: GRAY starts where DARK ends and BRIGHT starts where GRAY ends, while ANY
        // starts at zero like DARK.
        switch (moon) {
            case DARK:
                return 0.0;
            case GRAY:
                return SaltData.MAXIMUM_DARK_LUNAR_PHASE;
            case BRIGHT:
                return SaltData.MAXIMUM_GRAY_LUNAR_PHASE;
            case ANY:
                return 0.0;
            default:
                // A null moon fails earlier, with a NullPointerException from the switch itself.
                throw new IllegalArgumentException("Unknown Moon brightness: " + moon);
        }
    }

    public static double maximumPhase(za.ac.jaldelio.proposal.datamodel.xml.generated.Moon moon) {
        switch (moon) {
            case DARK:
                return SaltData.MAXIMUM_DARK_LUNAR_PHASE;
            case GRAY:
                return SaltData.MAXIMUM_GRAY_LUNAR_PHASE;
            case BRIGHT:
                return SaltData.MAXIMUM_BRIGHT_LUNAR_PHASE;
            case ANY:
                // ANY shares BRIGHT's upper bound, so together with its zero minimum it covers the
                // full range.
                return SaltData.MAXIMUM_BRIGHT_LUNAR_PHASE;
            default:
                throw new IllegalArgumentException("Unknown Moon brightness: " + moon);
        }
    }

    /**
     * Minimum phase corresponding to a moon brightness of the older (phase 2) data model.
     *
     * @param moon brightness.
     * @return minimum phase.
     */
    public static double minimumPhase(za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Moon moon) {
        // Older data model: the GRAY and BRIGHT minimums are fixed literals rather than the
        // SaltData constants.
        switch(moon) {
            case DARK:
                return 0;
            case GRAY:
                return 15;
            case BRIGHT:
                return 85;
            case ANY:
                return 0;
            default:
                throw new IllegalArgumentException("Unknown Moon brightness: "+moon);
        }
    }

    /**
     * Describes each brightness by phase angle and whether the Moon is above the horizon; a Moon
     * below the horizon always counts as dark.
     */
    public static String explanation() {
        return "Bright: The phase angle is less than 45°, and the Moon is above the horizon.\n" +
                "Gray: The phase angle is between 45° and 135°, and the Moon is above the horizon.\n" +
                "Dark: The phase angle is greater than 135°, or the Moon is below the horizon.";
    }
}
