/*
 * Contract for a calibration: it exposes and replaces its timing requirement, maps cycles and
 * dithering to calibration indices, and reports its lamp and screen needs.
 */
package za.ac.jaldelio.datamodel.calibration;

import java.util.List;

import za.ac.jaldelio.datamodel.Dithering;

public interface Calibration {

    public CalibrationRequirement calibrationRequirement();

    public void changeCalibrationRequirement(CalibrationRequirement calibrationRequirement);

    public List<Integer> calibrationIndices(Long cycles, Dithering dithering);

    public Object calibrationLamp();

    public boolean requiresCalibrationScreen();

}
