/*
 * Calibration requirement that is done only after science, never before it or between cycles.
 * Whether it is repeated for each dither is fixed when it is constructed, and it reports a cycle
 * interval of 1000000.
 */
package za.ac.jaldelio.datamodel.calibration;

public class AfterScienceRequirement implements CalibrationRequirement {

    private final boolean doneForAllDithers;

    public AfterScienceRequirement(boolean doneForAllDithers) {
        this.doneForAllDithers = doneForAllDithers;
    }

    @Override
    public boolean isDoneBeforeScience() {
        return false;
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
        return doneForAllDithers;
    }

    @Override
    public int getCycleInterval() {
        return 1000000;
    }
}
