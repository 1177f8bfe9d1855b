package za.ac.jaldelio.datamodel;

import java.util.List;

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

    /**
     * Returns the number of cycles between two executions of the calibration.
     *
     * @return the number of cycles, or -1 if the calibration isn't done every n cycles
     */
    public int cyclesBetweenExposures();

    /**
     * Indicates whether the calibration is done between dithering steps.
     *
     * @return true if the calibration is done between dithering steps
     */
    public boolean doneBetweenDitheringSteps();

    /**
     * Sets whether the calibration is done between dithering steps.
     *
     * @param betweenDitheringSteps true if the calibration is done between dithering steps
     */
    public void doBetweenDitheringSteps(boolean betweenDitheringSteps);

    /**
     * Returns the requested calibration requirement.
     *
     * @return the calibration requirement
     */
    public CalibrationRequirement calibrationRequirement();

    /**
     * Changes the calibration requirement.
     *
     * @param newRequirement the new calibration requirement
     */
    public void changeCalibrationRequirement(CalibrationRequirement newRequirement);

    /**
     * Returns the cycle indices at which the calibration is done.
     *
     * @param cycles the number of cycles
     * @param dithering the dithering
     * @return the cycle indices
     */
    public List<Integer> calibrationIndices(Long cycles, Dithering dithering);
}
