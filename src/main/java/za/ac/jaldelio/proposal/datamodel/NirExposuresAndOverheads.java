/*
 * Builds the ordered list of observation steps for a NIR setup. Calibrations that run only once
 * come first, from the first dither step. Then, for each dither position, the code adds a move
 * (from the second position on) and, for each cycle, pre-science calibrations, setup, science,
 * readouts and post-science calibrations. Last come the once-only post-science calibrations, taken
 * from the last dither step. Start and end markers enclose the dithering only when there are two
 * or more dither steps. Four predicates read each calibration's requirement to choose its place.
 * The shared helpers then add screen and lamp steps and link the steps.
 */
package za.ac.jaldelio.proposal.datamodel;

import java.util.ArrayList;
import java.util.List;

import za.ac.jaldelio.datamodel.calibration.CalibrationRequirement;
import za.ac.jaldelio.observation.steps.DitheringEnd;
import za.ac.jaldelio.observation.steps.DitheringStart;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.observation.steps.nir.Arc;
import za.ac.jaldelio.observation.steps.nir.DitheringMove;
import za.ac.jaldelio.observation.steps.nir.Flat;
import za.ac.jaldelio.observation.steps.nir.Readouts;
import za.ac.jaldelio.observation.steps.nir.Science;
import za.ac.jaldelio.observation.steps.nir.Setup;
import za.ac.jaldelio.proposal.datamodel.xml.Nir;
import za.ac.jaldelio.proposal.datamodel.xml.NirCalibration;
import za.ac.jaldelio.proposal.datamodel.xml.NirDitherStep;

public class NirExposuresAndOverheads {

    /**
     * Overhead handed to the shared helper for each lamp change when screen and lamp steps are
     * added.
     */
    private static final double LAMP_CHANGE_OVERHEAD = 30.0;

    public static List<InstrumentProcedureStep> instrumentProcedureSteps(Nir nir) {
        List<InstrumentProcedureStep> steps = new ArrayList<>();

        // An unset cycle count means one cycle.
        long ofCycles = nir.getCycles()!=null ? nir.getCycles().longValue() : 1L;
        List<NirDitherStep> ditherSteps = nir.getNirProcedure(true).getDitherPattern(true).getDitherStep();
        long ofDitherSteps = ditherSteps.size();

        //Add the pre-science calibrations that only need to be done once (i.e. outside the dither offsets)
        for (NirCalibration calibration : nir.getNirCalibration()) {
            if (isPreScienceCalibrationOutsideDither(calibration)) {
                // Once-only pre-science calibrations use the first dither step's settings.
                addCalibration(calibration, nir, steps, ditherSteps.get(0));
            }
        }

        if (ofDitherSteps > 1) {
            steps.add(new DitheringStart());
        }

        // Dither steps are counted from 1, so the list index is ditherStep - 1.
        for (int ditherStep = 1; ditherStep <= ofDitherSteps; ditherStep++) {

            //Add the dither move
            if (ditherStep > 1) {
                steps.add(new DitheringMove(ditherSteps.get(ditherStep - 1)));
            }

            for (int cycle = 1; cycle <= ofCycles; cycle++) {

                //Add any pre-science calibrations required for each cycle
                for (NirCalibration calibration : nir.getNirCalibration()) {
                    if (isPreScienceCalibrationInDither(calibration, ditherStep, cycle)) {
                        addCalibration(calibration, nir, steps, ditherSteps.get(ditherStep - 1));
                    }
                }

                steps.add(new Setup(ditherSteps.get(ditherStep - 1)));
                steps.add(new Science(nir, ditherSteps.get(ditherStep - 1)));
                steps.add(new Readouts(ditherSteps.get(ditherStep - 1)));

                //Add any post-science calibrations required for each cycle
                for (NirCalibration calibration : nir.getNirCalibration()) {
                    if (isPostScienceCalibrationInDither(calibration, ofCycles, cycle)) {
                        addCalibration(calibration, nir, steps, ditherSteps.get(ditherStep - 1));
                    }
                }
            }
        }

        if (ofDitherSteps > 1) {
            steps.add(new DitheringEnd());
        }

        //Add the post-science calibrations that only need to be done once (i.e. outside the dither offsets)
        for (NirCalibration calibration : nir.getNirCalibration()) {
            if (isPostScienceCalibrationOutsideDither(calibration)) {
                addCalibration(calibration, nir, steps, ditherSteps.get(ditherSteps.size() - 1));
            }
        }

        // Called only after the full sequence is built, so the screen and lamp steps see every
        // calibration; initSiblings then runs on the list that includes them.
        InstrumentProcedureStep.addCalibrationScreenAndLampSteps(steps, LAMP_CHANGE_OVERHEAD);

        InstrumentProcedureStep.initSiblings(steps);

        return steps;
    }

    private static boolean isPreScienceCalibrationOutsideDither(NirCalibration calibration) {
        CalibrationRequirement requirement = calibration.calibrationRequirement();

        // True for calibrations done before science that are either not repeated for all dithers
        // or done both before and after, e.g. before + after + all dithers is placed once here.
        if (requirement.isDoneBeforeScience() &&
                (!requirement.isDoneForAllDithers() || (requirement.isDoneBeforeScience() && requirement.isDoneAfterScience()))) {
            return true;
        }

        return false;
    }

    private static boolean isPreScienceCalibrationInDither(NirCalibration calibration, int ditherStep, int cycle) {
        CalibrationRequirement requirement = calibration.calibrationRequirement();

        // In effect, this fires for all-dither calibrations done before science only. They run in
        // the first cycle of each dither step, or in every cycle if they are done between cycles;
        // e.g. 3 cycles with no between-cycle flag gives cycle 1 only.
        if (requirement.isDoneForAllDithers() &&
                (!requirement.isDoneBeforeScience() || !requirement.isDoneAfterScience())) {
            if (requirement.isDoneBeforeScience() &&
                    (!requirement.isDoneAfterScience() || ditherStep == 1)) {
                if (cycle == 1 || requirement.isDoneBetweenCycles()) {
                    return true;
                }
            }
        }

        return false;
    }

    private static boolean isPostScienceCalibrationInDither(NirCalibration calibration, long ofCycles, int cycle) {
        CalibrationRequirement requirement = calibration.calibrationRequirement();

        // Fires on the last cycle and on every cycle that is a multiple of the interval, e.g. 5
        // cycles with interval 2 gives cycles 2, 4 and 5. Before + after + all dither calibrations
        // land here too, as well as once before dithering.
        if (requirement.isDoneForAllDithers() &&
                requirement.isDoneAfterScience() &&
                (cycle == ofCycles || cycle%requirement.getCycleInterval() == 0)) {
            return true;
        }

        return false;
    }

    private static boolean isPostScienceCalibrationOutsideDither(NirCalibration calibration) {
        CalibrationRequirement requirement = calibration.calibrationRequirement();

        // Post-science calibrations not repeated per dither run once, after dithering ends, with
        // the last dither step's settings.
        if (!requirement.isDoneForAllDithers() &&
                requirement.isDoneAfterScience()) {
            return true;
        }

        return false;
    }

    private static void addCalibration(NirCalibration calibration, Nir nir, List<InstrumentProcedureStep> steps, NirDitherStep ditherStep) {
        // A calibration holding both an arc and a flat adds both steps, arc first.
        if (calibration.getNirArc() != null) {
            steps.add(new Arc(nir, calibration, calibration.getNirArc(), ditherStep));
        }
        if (calibration.getNirCalibrationFlat() != null) {
            steps.add(new Flat(nir, calibration, calibration.getNirCalibrationFlat(), ditherStep));
        }
    }
}
