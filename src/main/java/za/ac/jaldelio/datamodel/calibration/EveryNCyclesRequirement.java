/*
 * Requirement that is done before and after science and for every dither, with the cycle interval
 * taken from the constructor argument n. The value of n is stored as given, so zero or negative
 * values pass through.
 */
package za.ac.jaldelio.datamodel.calibration;

public class EveryNCyclesRequirement implements CalibrationRequirement {

    private final int n;

    public EveryNCyclesRequirement(int n) {
        this.n = n;
    }

    @Override
    public boolean isDoneBeforeScience() {
        return true;
    }

    @Override
    public boolean isDoneAfterScience() {
        return true;
    }

    @Override
    public boolean isDoneBetweenCycles() {
        return false;
    }

    @Override
    public boolean isDoneForAllDithers() {
        return true;
    }

    @Override
    public int getCycleInterval() {
        return n;
    }
}
