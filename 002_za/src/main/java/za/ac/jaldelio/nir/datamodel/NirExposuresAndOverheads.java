/*
 * Builds the ordered list of steps that a phase 2 NIR setup performs, from its cycle count, dither
 * pattern and calibrations. instrumentProcedureSteps walks the dither positions in order. At each
 * position it repeats Setup, Science and Readouts once per cycle, and it inserts calibration steps
 * before or after them according to four predicates that each read a calibration's requirement.
 * Calibrations not tied to every dither run once at the very start or end, placed at the first or
 * last dither step. The finished list then goes to InstrumentProcedureStep, first for screen and
 * lamp steps and then for sibling linking.
 */
package za.ac.jaldelio.nir.datamodel;

import java.util.ArrayList;
import java.util.List;

import za.ac.jaldelio.datamodel.calibration.CalibrationRequirement;
import za.ac.jaldelio.nir.datamodel.phase2.xml.DitherStep;
import za.ac.jaldelio.nir.datamodel.phase2.xml.Nir;
import za.ac.jaldelio.nir.datamodel.phase2.xml.NirCalibration;
import za.ac.jaldelio.observation.steps.DitheringEnd;
import za.ac.jaldelio.observation.steps.DitheringStart;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.observation.steps.nir.Arc;
import za.ac.jaldelio.observation.steps.nir.DitheringMove;
import za.ac.jaldelio.observation.steps.nir.Flat;
import za.ac.jaldelio.observation.steps.nir.Readouts;
import za.ac.jaldelio.observation.steps.nir.Science;
import za.ac.jaldelio.observation.steps.nir.Setup;

public class NirExposuresAndOverheads {

    /**
     * Overhead value handed to InstrumentProcedureStep.addCalibrationScreenAndLampSteps when it
     * adds screen and lamp steps to the list.
     */
    private static final double LAMP_CHANGE_OVERHEAD = 30.0;

    public static List<InstrumentProcedureStep> instrumentProcedureSteps(Nir nir) {
        List<InstrumentProcedureStep> steps = new ArrayList<>();
        // A null cycle count counts as one cycle.
        long ofCycles = nir.getCycles() != null ? nir.getCycles() : 1L;
        long ofDitherSteps;
        List<DitherStep> ditherSteps = nir.getNirProcedure(true).getDitherPattern(true).getDitherStep();
        ofDitherSteps = ditherSteps.size();

        // calibrations that must be done at the very start
        for (NirCalibration cal : nir.getNirCalibration())
            if (isPreScienceCalibrationOutsideDither(cal))
                addCalibration(cal, nir, steps, ditherSteps.get(0));

        // The dithering markers are only added for two or more positions, so a one-step pattern
        // yields bare exposure steps. Example: 2 dither steps and 2 cycles give DitheringStart,
        // then Setup, Science and Readouts twice, then DitheringMove to step 2, the same three
        // steps twice more, and finally DitheringEnd.
        if (ofDitherSteps > 1)
            steps.add(new DitheringStart());

        for (int j = 1; j <= ofDitherSteps; j++) {
            if (j > 1) // the first dither position needs no move
                steps.add(new DitheringMove(ditherSteps.get(j - 1)));
            // Cycles are numbered from 1 so the predicates can test i == 1 for the first cycle and
            // compare i with ofCycles for the last one.
            for (int i = 1; i <= ofCycles; i++) {
                for (NirCalibration cal : nir.getNirCalibration())
                    if (isPreScienceCalibrationInDither(cal, j, i))
                        addCalibration(cal, nir, steps, ditherSteps.get(j - 1));
                steps.add(new Setup(ditherSteps.get(j - 1)));
                steps.add(new Science(nir, ditherSteps.get(j - 1)));
                steps.add(new Readouts(ditherSteps.get(j - 1)));
                // Post-science calibrations at this position follow the readouts. With 3 cycles
                // and a cycle interval of 2, they are added after cycle 2 (2 % 2 == 0) and after
                // cycle 3 (the last cycle).
                for (NirCalibration cal : nir.getNirCalibration())
                    if (isPostScienceCalibrationInDither(cal, ofCycles, i))
                        addCalibration(cal, nir, steps, ditherSteps.get(j - 1));
            }
        }
        if (ofDitherSteps > 1)
            steps.add(new DitheringEnd());

        // calibrations that must be done at the very end
        for (NirCalibration cal : nir.getNirCalibration()) {
            if (isPostScienceCalibrationOutsideDither(cal)) {
                addCalibration(cal, nir, steps, ditherSteps.get(ditherSteps.size() - 1));
            }
        }
        // This call comes only after every exposure and calibration step is in place, so the steps
        // it adds see the final order. initSiblings then runs on the list, including those
        // additions.
        InstrumentProcedureStep.addCalibrationScreenAndLampSteps(steps, LAMP_CHANGE_OVERHEAD);
        InstrumentProcedureStep.initSiblings(steps);
        return steps;
    }

    /**
     * Selects calibrations that are done before science but not repeated at each dither, plus
     * every calibration done both before and after science. These run once, ahead of the dithering
     * block.
     */
    private static boolean isPreScienceCalibrationOutsideDither(NirCalibration cal) {
        CalibrationRequirement calRequirement = cal.calibrationRequirement();
        return calRequirement.isDoneBeforeScience()
                && (!calRequirement.isDoneForAllDithers()
                || calRequirement.isDoneBeforeScience()
                && calRequirement.isDoneAfterScience());
    }

    /**
     * Selects before-science calibrations repeated at every dither position, leaving out those
     * also done after science, which the start-of-list predicate already takes. On the first cycle
     * of a position they always qualify; on later cycles they qualify only when the requirement is
     * done between cycles.
     */
    private static boolean isPreScienceCalibrationInDither(NirCalibration cal, int j, int i) {
        CalibrationRequirement calRequirement = cal.calibrationRequirement();
        return calRequirement.isDoneForAllDithers()
                && !(calRequirement.isDoneBeforeScience() && calRequirement.isDoneAfterScience())
                && calRequirement.isDoneBeforeScience()
                && (!calRequirement.isDoneAfterScience() || j == 1)
                && (i == 1 || calRequirement.isDoneBetweenCycles());
    }

    /**
     * Selects after-science calibrations repeated at every dither. They run after the last cycle
     * of each position and after every cycle whose number is a multiple of the requirement's cycle
     * interval.
     */
    private static boolean isPostScienceCalibrationInDither(NirCalibration cal, long ofCycles, int i) {
        CalibrationRequirement calRequirement = cal.calibrationRequirement();
        return calRequirement.isDoneForAllDithers()
                && calRequirement.isDoneAfterScience()
                && (i == ofCycles || i % calRequirement.getCycleInterval() == 0);
    }

    /**
     * Selects after-science calibrations not repeated per dither, which run once after
     * DitheringEnd at the last dither position. A before-and-after calibration that is not per
     * dither therefore appears both at the start and here.
     */
    private static boolean isPostScienceCalibrationOutsideDither(NirCalibration cal) {
        CalibrationRequirement calRequirement = cal.calibrationRequirement();
        return !calRequirement.isDoneForAllDithers() && calRequirement.isDoneAfterScience();
    }

    /**
     * A calibration with both an arc and a flat contributes an arc step followed by a flat step;
     * one with neither adds nothing.
     */
    private static void addCalibration(NirCalibration cal, Nir nir, List<InstrumentProcedureStep> steps, DitherStep ditherStep) {
        if (cal.getNirArc() != null) {
            steps.add(new Arc(nir, cal, cal.getNirArc(), ditherStep));
        }
        if (cal.getNirCalibrationFlat() != null) {
            steps.add(new Flat(nir, cal, cal.getNirCalibrationFlat(), ditherStep));
        }
    }

}
