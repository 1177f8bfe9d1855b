package za.ac.jaldelio.pipt.common;

/**
 * The range of the positions of a moving target, in degrees. If the positions cross 0h, the minimum right
 * ascension is larger than the maximum one.
 */
public class CoordinatesRange {

    private final double minimumRA;

    private final double maximumRA;

    private final double minimumDec;

    private final double maximumDec;

    public CoordinatesRange(double minimumRA, double maximumRA, double minimumDec, double maximumDec) {
        this.minimumRA = minimumRA;
        this.maximumRA = maximumRA;
        this.minimumDec = minimumDec;
        this.maximumDec = maximumDec;
    }

    public double getMinimumRA() {
        return minimumRA;
    }

    public double getMaximumRA() {
        return maximumRA;
    }

    public double getMinimumDec() {
        return minimumDec;
    }

    public double getMaximumDec() {
        return maximumDec;
    }
}
