package za.ac.jaldelio.pipt.manager;

/**
 * Tells whether a proposal has been converted to the current schema since the state was created.
 */
public class ConversionState {

    private static volatile int conversions = 0;

    private final int conversionsAtStart;

    public ConversionState() {
        conversionsAtStart = conversions;
    }

    /**
     * Records that a proposal has been converted to the current schema.
     */
    public static synchronized void converted() {
        conversions++;
    }

    /**
     * @return whether a proposal has been converted since this state was created
     */
    public boolean getState() {
        return conversions > conversionsAtStart;
    }
}
