/*
 * Turns a NIR setup into its ordered list of procedure steps. Calibrations done once go before or
 * after the whole dither sequence. Calibrations done for all dithers go inside each dither step,
 * around every cycle's Setup, Science and Readouts steps. Four predicates place each calibration,
 * and addCalibration expands it into Arc and Flat steps tied to a dither step.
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
    private static final double LAMP_CHANGE_OVERHEAD = 30.0;

    public static List<InstrumentProcedureStep> instrumentProcedureSteps(Nir nir) {
        List<InstrumentProcedureStep> steps = new ArrayList<InstrumentProcedureStep>();
        // A null cycle count means a single cycle.
        long ofCycles = nir.getCycles() != null ? nir.getCycles() : 1;

        List<NirDitherStep> ditherSteps = nir.getNirProcedure(true).getNirDitherPattern(true).getNirDitherStep();
        long ofDitherSteps = ditherSteps.size();

        for (NirCalibration calibration : nir.getNirCalibration()) {
            if (isPreScienceCalibrationOutsideDither(calibration)) {
                // Calibrations placed before the dither sequence are tied to the first dither
                // step.
                addCalibration(calibration, nir, steps, ditherSteps.get(0));
            }
        }

        // DitheringStart and DitheringEnd bracket the loop only when there is more than one dither
        // step.
        if (ofDitherSteps > 1) {
            steps.add(new DitheringStart());
        }
        for (int ditherStep = 1; ditherStep <= ofDitherSteps; ditherStep++) {

            // There is no movement on the first dither
            if (ditherStep > 1) {
                steps.add(new DitheringMove(ditherSteps.get(ditherStep - 1)));
            }

            // Each cycle runs in-dither pre-science calibrations, then Setup, Science and
            // Readouts, then in-dither post-science calibrations.
            for (int cycle = 1; cycle <= ofCycles; cycle++) {
                for (NirCalibration calibration : nir.getNirCalibration()) {
                    if (isPreScienceCalibrationInDither(calibration, ditherStep, cycle)) {
                        addCalibration(calibration, nir, steps, ditherSteps.get(ditherStep - 1));
                    }
                }

                steps.add(new Setup(ditherSteps.get(ditherStep - 1)));
                steps.add(new Science(nir, ditherSteps.get(ditherStep - 1)));
                steps.add(new Readouts(ditherSteps.get(ditherStep - 1)));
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

        for (NirCalibration calibration : nir.getNirCalibration()) {
            if (isPostScienceCalibrationOutsideDither(calibration)) {
                // After-science calibrations not repeated per dither come once after DitheringEnd
                // and are tied to the last dither step.
                addCalibration(calibration, nir, steps, ditherSteps.get(ditherSteps.size() - 1));
            }
        }

        // Lamp steps are added only once every step is in place, and sibling links are set last on
        // the resulting list.
        InstrumentProcedureStep.addCalibrationScreenAndLampSteps(steps, LAMP_CHANGE_OVERHEAD);
        InstrumentProcedureStep.initSiblings(steps);

        return steps;
    }

    /**
     * Given the first clause, this holds for before-science calibrations that are either not done
     * for all dithers or also done after science. A per-dither calibration done both before and
     * after therefore appears once here and afterwards inside each dither.
     */
    private static boolean isPreScienceCalibrationOutsideDither(NirCalibration calibration) {
        CalibrationRequirement requirement = calibration.calibrationRequirement();
        return requirement.isDoneBeforeScience() &&
                       (!requirement.isDoneForAllDithers() ||
                                (requirement.isDoneBeforeScience() && requirement.isDoneAfterScience())
                       );
    }

    /**
     * Together the clauses need a calibration done for all dithers and before, but not after,
     * science. It is added in cycle 1 of each dither step, and in later cycles only if it is done
     * between cycles.
     */
    private static boolean isPreScienceCalibrationInDither(NirCalibration calibration, int ditherStep, int cycle) {
        CalibrationRequirement requirement = calibration.calibrationRequirement();
        return requirement.isDoneForAllDithers() &&
                       // Not done both before and after the science:
                       !(requirement.isDoneBeforeScience() && requirement.isDoneAfterScience()) &&
                       requirement.isDoneBeforeScience() &&
                       (!requirement.isDoneAfterScience() || (ditherStep == 1)) &&
                       ((cycle == 1) || requirement.isDoneBetweenCycles());
    }

    /**
     * Matches on the last cycle and on each multiple of the cycle interval. With 5 cycles and
     * interval 2, that is cycles 2, 4 and 5. The modulo is skipped on the last cycle.
     */
    private static boolean isPostScienceCalibrationInDither(NirCalibration calibration, long ofCycles, int cycle) {
        CalibrationRequirement requirement = calibration.calibrationRequirement();
        return requirement.isDoneForAllDithers() && requirement.isDoneAfterScience() &&
                       (
                               (cycle == ofCycles) || (cycle % requirement.getCycleInterval() == 0)
                       );
    }

    private static boolean isPostScienceCalibrationOutsideDither(NirCalibration calibration) {
        CalibrationRequirement requirement = calibration.calibrationRequirement();
        return !requirement.isDoneForAllDithers() && requirement.isDoneAfterScience();
    }

    /**
     * Adds an Arc step and then a Flat step, each only if present, so one calibration yields zero,
     * one or two steps.
     */
    private static void addCalibration(NirCalibration calibration, Nir nir, List<InstrumentProcedureStep> steps, NirDitherStep ditherStep) {
        if (calibration.getNirArc() != null) {
            steps.add(new Arc(nir, calibration, calibration.getNirArc(), ditherStep));
        }

        if (calibration.getNirCalibrationFlat() != null) {
            steps.add(new Flat(nir, calibration, calibration.getNirCalibrationFlat(), ditherStep));
        }
    }

}
