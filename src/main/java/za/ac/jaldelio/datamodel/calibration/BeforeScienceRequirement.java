/*
 * Calibration requirement that is done only before science, never after it or between cycles.
 * Whether it is repeated for each dither is fixed at construction, and it reports a cycle interval
 * of 1000000.
 */
package za.ac.jaldelio.datamodel.calibration;

public class BeforeScienceRequirement implements CalibrationRequirement {

    private final boolean doneForAllDithers;

    public BeforeScienceRequirement(boolean doneForAllDithers) {
        this.doneForAllDithers = doneForAllDithers;
    }

    @Override
    public boolean isDoneBeforeScience() {
        return true;
    }

    @Override
    public boolean isDoneAfterScience() {
        return false;
    }

    @Override
    public boolean isDoneBetweenCycles() {
        return false;
    }

    @Override
    public boolean isDoneForAllDithers() {
        return doneForAllDithers;
    }

    @Override
    public int getCycleInterval() {
        return 1000000;
    }
}
