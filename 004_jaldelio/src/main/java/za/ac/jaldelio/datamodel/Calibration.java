package za.ac.jaldelio.datamodel;

/**
 * A calibration of an instrument (such as a flat or an arc).
 */
public interface Calibration {

    /**
     * Returns the lamp used for the calibration.
     *
     * @return the calibration lamp (null if none is used)
     */
    public Object calibrationLamp();

    /**
     * Indicates whether the calibration screen is required for this calibration.
     *
     * @return true if the calibration screen is required
     */
    public boolean requiresCalibrationScreen();
}
