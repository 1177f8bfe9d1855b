/*
 * Builds the ordered list of NIR procedure steps: calibrations required before science, then the
 * science exposures with their readouts and dither moves, then calibrations required after
 * science. The setup's dither steps and cycle count drive the science part. The first dither step
 * goes to the earlier calibrations and the last to the later ones. The finished list is passed to
 * InstrumentProcedureStep.initSiblings before it is returned.
 */
package za.ac.jaldelio.nir.datamodel;

import java.util.ArrayList;
import java.util.List;

import za.ac.jaldelio.datamodel.calibration.CalibrationRequirement;
import za.ac.jaldelio.nir.datamodel.phase2.xml.DitherStep;
import za.ac.jaldelio.nir.datamodel.phase2.xml.Nir;
import za.ac.jaldelio.nir.datamodel.phase2.xml.NirCalibration;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.observation.steps.nir.Arc;
import za.ac.jaldelio.observation.steps.nir.DitheringMove;
import za.ac.jaldelio.observation.steps.nir.Flat;
import za.ac.jaldelio.observation.steps.nir.Readouts;
import za.ac.jaldelio.observation.steps.nir.Science;

public class NirExposuresAndOverheads {

    private static final double CALIBRATION_LAMP_CHANGE_OVERHEAD = 30;

    public static List<InstrumentProcedureStep> instrumentProcedureSteps(Nir nir) {
        List<InstrumentProcedureStep> steps = new ArrayList<>();

        // A missing cycle count means one cycle.
        long cycles = nir.getCycles() != null ? nir.getCycles().longValue() : 1;

        List<DitherStep> ditherSteps = nir.getNirProcedure(true).getDitherPattern(true).getDitherStep();
        long totalDitherSteps = ditherSteps.size();

        // calibrations done before science use the first dither step
        for (NirCalibration nirCalibration : nir.getNirCalibration()) {
            CalibrationRequirement requirement = nirCalibration.calibrationRequirement();
            // A calibration whose requirement reports both before and after science is added in
            // both loops; within one calibration the arc always comes before the flat.
            if (requirement.isDoneBeforeScience()) {
                if (nirCalibration.getNirArc() != null) {
                    // With an empty dither pattern the arc and flat get a null dither step.
                    DitherStep ditherStep = ditherSteps.size() > 0 ? ditherSteps.get(0) : null;
                    steps.add(new Arc(nir, nirCalibration, nirCalibration.getNirArc(), ditherStep));
                }
                if (nirCalibration.getNirCalibrationFlat() != null) {
                    DitherStep ditherStep = ditherSteps.size() > 0 ? ditherSteps.get(0) : null;
                    steps.add(new Flat(nir, nirCalibration, nirCalibration.getNirCalibrationFlat(), ditherStep));
                }
            }
        }
        // For example, 2 dither steps and 3 cycles give three Science/Readouts pairs, one
        // DitheringMove, then three more pairs: 13 steps. An empty pattern adds no science steps.
        for (int ditherStep=1; ditherStep <= totalDitherSteps; ditherStep++) {
            if (ditherStep > 1) {
                steps.add(new DitheringMove(ditherSteps.get(ditherStep-1)));
            }
            for (int cycle=1; cycle <= cycles; cycle++) {
                // Science takes the zero-based index of its dither step.
                steps.add(new Science(nir, ditherSteps.get(ditherStep-1), ditherStep-1));
                steps.add(new Readouts(ditherSteps.get(ditherStep-1)));
            }
        }

        // calibrations done after science use the last dither step
        for (NirCalibration nirCalibration : nir.getNirCalibration()) {
            CalibrationRequirement requirement = nirCalibration.calibrationRequirement();
            if (requirement.isDoneAfterScience()) {
                if (nirCalibration.getNirArc() != null) {
                    DitherStep ditherStep = ditherSteps.size() > 0 ? ditherSteps.get(ditherSteps.size() - 1) : null;
                    steps.add(new Arc(nir, nirCalibration, nirCalibration.getNirArc(), ditherStep));
                }
                if (nirCalibration.getNirCalibrationFlat() != null) {
                    DitherStep ditherStep = ditherSteps.size() > 0 ? ditherSteps.get(ditherSteps.size() - 1) : null;
                    steps.add(new Flat(nir, nirCalibration, nirCalibration.getNirCalibrationFlat(), ditherStep));
                }
            }
        }

        // Runs only after the list is complete, so it sees every step in its final order.
        InstrumentProcedureStep.initSiblings(steps);

        return steps;
    }
}
