package za.ac.jaldelio.datamodel.calibration;

/**
 * Requirement that reports false for every timing and dither flag. Its cycle interval is 1000000,
 * the same as the before-only and after-only requirements.
 */
public class NeverRequirement implements CalibrationRequirement {

    @Override
    public boolean isDoneBeforeScience() {
        return false;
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
        return false;
    }

    @Override
    public int getCycleInterval() {
        return 1000000;
    }
}
