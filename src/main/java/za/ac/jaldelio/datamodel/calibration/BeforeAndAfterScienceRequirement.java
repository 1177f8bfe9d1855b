/*
 * Calibration requirement that is done both before and after science but not between cycles. The
 * dither flag is fixed at construction, and its cycle interval is 100000, one tenth of the
 * before-only and after-only values.
 */
package za.ac.jaldelio.datamodel.calibration;

public class BeforeAndAfterScienceRequirement implements CalibrationRequirement {

    private final boolean doneForAllDithers;

    public BeforeAndAfterScienceRequirement(boolean doneForAllDithers) {
        this.doneForAllDithers = doneForAllDithers;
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
        return doneForAllDithers;
    }

    @Override
    public int getCycleInterval() {
        return 100000;
    }
}
