package za.ac.jaldelio.datamodel.calibration;

/**
 * Flags for when a calibration runs relative to science, plus a cycle interval.
 */
public interface CalibrationRequirement {

    public boolean isDoneBeforeScience();

    public boolean isDoneAfterScience();

    public boolean isDoneBetweenCycles();

    public boolean isDoneForAllDithers();

    int getCycleInterval();
}
