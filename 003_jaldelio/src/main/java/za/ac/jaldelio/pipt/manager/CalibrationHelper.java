package za.ac.jaldelio.pipt.manager;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import za.ac.jaldelio.datamodel.Dithering;
import za.ac.jaldelio.datamodel.calibration.Calibration;
import za.ac.jaldelio.datamodel.calibration.CalibrationRequirement;

/**
 * Works out where in the cycles of an instrument setup a calibration is done.
 */
public class CalibrationHelper {

    /**
     * Returns the cycle indices at which a calibration is done, in ascending order. Index i means
     * before cycle i (counting from 0), and the number of cycles means after the last cycle. For
     * example, a calibration done every 2 cycles of a setup with 5 cycles has the indices 0, 2, 4
     * and 5.
     *
     * @param calibration the calibration
     * @param cycles the number of cycles (null means one cycle)
     * @param dithering the dithering of the setup
     * @return the cycle indices
     */
    public static List<Integer> calibrationIndices(Calibration calibration, Long cycles, Dithering dithering) {
        CalibrationRequirement requirement = calibration.calibrationRequirement();
        int cycleCount = cycles != null ? cycles.intValue() : 1;
        TreeSet<Integer> indices = new TreeSet<Integer>();
        if (requirement.isDoneBeforeScience()) {
            indices.add(0);
        }
        if (requirement.isDoneBetweenCycles()) {
            for (int i = 1; i < cycleCount; i++) {
                indices.add(i);
            }
        }
        int interval = requirement.getCycleInterval();
        if (interval > 0) {
            for (int i = interval; i < cycleCount; i += interval) {
                indices.add(i);
            }
        }
        if (requirement.isDoneAfterScience()) {
            indices.add(cycleCount);
        }
        return new ArrayList<Integer>(indices);
    }

    /**
     * Returns the cycle indices at which a calibration of the older data model is done, in ascending order and with
     * the same meaning as above. The calibration is done every n cycles if it has a positive number of cycles between
     * exposures.
     *
     * @param calibration the calibration
     * @param cycles the number of cycles (null means one cycle)
     * @param dithering the dithering of the setup
     * @return the cycle indices
     */
    public static List<Integer> calibrationIndices(za.ac.jaldelio.datamodel.Calibration calibration, Long cycles,
            Dithering dithering) {
        za.ac.jaldelio.datamodel.CalibrationRequirement requirement = calibration.calibrationRequirement();
        int cycleCount = cycles != null ? cycles.intValue() : 1;
        TreeSet<Integer> indices = new TreeSet<Integer>();
        if (requirement.isDoneBeforeScience()) {
            indices.add(0);
        }
        int interval = calibration.cyclesBetweenExposures();
        if (interval > 0) {
            for (int i = interval; i < cycleCount; i += interval) {
                indices.add(i);
            }
        }
        if (requirement.isDoneAfterScience()) {
            indices.add(cycleCount);
        }
        return new ArrayList<Integer>(indices);
    }
}
