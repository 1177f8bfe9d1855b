package za.ac.jaldelio.datamodel;

public class Moon {

    /**
     * Minimum phase corresponding to a moon brightness.
     *
     * @param moon brightness.
     * @return minimum phase.
     */
    public static double minimumPhase(za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Moon moon) {
        // DARK and ANY both return 0, GRAY 15 and BRIGHT 85. Any enum constant not listed here
        // throws IllegalArgumentException.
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
     * Explanation of the selection.
     *
     * @return message explaining the selection.
     */
    public static String explanation() {
        return "Bright: The phase angle is less than 45°, and the Moon is above the horizon.\n"+
                "Gray: The phase angle is between 45° and 135°, and the Moon is above the horizon.\n"+
                "Dark: The phase angle is greater than 135°, or the Moon is below the horizon.";
    }
}
