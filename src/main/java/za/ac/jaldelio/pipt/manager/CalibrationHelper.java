package za.ac.jaldelio.pipt.manager;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import za.ac.jaldelio.datamodel.Dithering;
import za.ac.jaldelio.datamodel.calibration.Calibration;
import za.ac.jaldelio.datamodel.calibration.CalibrationRequirement;

/**
 * Works out where in the cycles of an instrument setup a calibration is done. The cycle indices
 * are given in ascending order; index i means before cycle i (counting from 0), and the number of
 * cycles means after the last cycle. For example, a calibration done every 2 cycles of a setup
 * with 5 cycles has the indices 0, 2, 4 and 5.
 */
public class CalibrationHelper {

    /**
     * @param calibration the calibration
     * @param cycles the number of cycles (null means one cycle)
     * @param dithering the dithering of the setup
     * @return the cycle indices at which the calibration is done
     */
    public static List<Integer> calibrationIndices(Calibration calibration, Long cycles, Dithering dithering) {
        CalibrationRequirement requirement = calibration.calibrationRequirement();
        return indices(requirement.isDoneBeforeScience(), requirement.isDoneBetweenCycles(),
                requirement.getCycleInterval(), requirement.isDoneAfterScience(), cycles);
    }

    /**
     * @param calibration the calibration
     * @param cycles the number of cycles (null means one cycle)
     * @param dithering the dithering of the setup
     * @return the cycle indices at which the calibration is done
     */
    public static List<Integer> calibrationIndices(za.ac.jaldelio.datamodel.Calibration calibration, Long cycles,
            Dithering dithering) {
        za.ac.jaldelio.datamodel.CalibrationRequirement requirement = calibration.calibrationRequirement();
        int interval = requirement == za.ac.jaldelio.datamodel.CalibrationRequirement.EVERY_N_CYCLES
                ? calibration.cyclesBetweenExposures() : -1;
        return indices(requirement.isDoneBeforeScience(), false, interval, requirement.isDoneAfterScience(), cycles);
    }

    private static List<Integer> indices(boolean before, boolean betweenCycles, int interval, boolean after,
            Long cycles) {
        int cycleCount = cycles != null ? cycles.intValue() : 1;
        TreeSet<Integer> indices = new TreeSet<Integer>();
        if (before) {
            indices.add(0);
        }
        if (betweenCycles) {
            for (int i = 1; i < cycleCount; i++) {
                indices.add(i);
            }
        }
        if (interval > 0) {
            for (int i = interval; i < cycleCount; i += interval) {
                indices.add(i);
            }
        }
        if (after) {
            indices.add(cycleCount);
        }
        return new ArrayList<Integer>(indices);
    }
}
