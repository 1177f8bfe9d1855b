/*
 * Builds the ordered list of Salticam procedure steps by placing flat calibrations before or after
 * the science exposures, either once around the whole dither sequence or inside every dither step
 * and cycle. Once the list is complete it links sibling steps and then inserts calibration screen
 * and lamp steps. The same class also counts exposures per cycle, gives a fixed readout time, and
 * prices the filter change between two consecutive components by comparing the last filter of the
 * first with the first filter of the second. Each method is static, and no state is shared between
 * calls.
 */
package za.ac.jaldelio.proposal.datamodel;

import java.util.ArrayList;
import java.util.List;

import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.calibration.CalibrationRequirement;
import za.ac.jaldelio.observation.steps.DitheringEnd;
import za.ac.jaldelio.observation.steps.DitheringStart;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.observation.steps.salticam.DitheringMove;
import za.ac.jaldelio.observation.steps.salticam.FilterChanges;
import za.ac.jaldelio.observation.steps.salticam.Flat;
import za.ac.jaldelio.observation.steps.salticam.Readouts;
import za.ac.jaldelio.observation.steps.salticam.Science;
import za.ac.jaldelio.proposal.datamodel.xml.Dithering;
import za.ac.jaldelio.proposal.datamodel.xml.Salticam;
import za.ac.jaldelio.proposal.datamodel.xml.SalticamCalibration;
import za.ac.jaldelio.proposal.datamodel.xml.SalticamCalibrationSetup;
import za.ac.jaldelio.proposal.datamodel.xml.SalticamDetector;
import za.ac.jaldelio.proposal.datamodel.xml.SalticamFilterArray;
import za.ac.jaldelio.proposal.datamodel.xml.SalticamProcedure;
import za.ac.jaldelio.proposal.datamodel.xml.generated.SalticamFilterName;

public class SalticamExposuresAndOverheads {

    /**
     * Passed below as the lamp change overhead when calibration screen and lamp steps are
     * inserted.
     */
    public static final double LAMP_CHANGE_OVERHEAD = 0.00;

    /**
     * Returns the list of steps for the given Salticam setup: calibrations, science exposures, readouts, filter
     * changes and dither moves, in the order they occur.
     * @param salticam instrument not null
     */
    public static List<InstrumentProcedureStep> instrumentProcedureSteps(Salticam salticam) {
        List<InstrumentProcedureStep> steps = new ArrayList<>();

        // A missing cycle count means one cycle; a count of zero or less makes the cycle loop run
        // zero times, so no science steps are added.
        final long ofCycles = salticam.getCycles() != null ? salticam.getCycles().longValue() : 1;
        Dithering dithering = salticam.getDithering();
        // A missing step count means a single dither position, which adds no dithering start, move
        // or end steps.
        final long ofDitherSteps = dithering != null && dithering.getStepCount() != null ? dithering.getStepCount().longValue() : 1;

        // First pass places once, ahead of any dithering, each before-science calibration that is
        // not per dither or that is done both before and after science.
        for (SalticamCalibration calibration :salticam.getSalticamCalibration()) {
            if (isPreScienceCalibrationOutsideDither(calibration)) {
                addCalibration(calibration, salticam, steps);
            }
        }

        if (ofDitherSteps > 1) {
            steps.add(new DitheringStart());
        }

        for (int ditherStep = 1; ditherStep <= ofDitherSteps; ditherStep++) {
            // A move comes before every position but the first, so 4 dither steps give 3 moves.
            if (ditherStep > 1) {
                steps.add(new DitheringMove());
            }
            for (int cycle = 1; cycle <= ofCycles; cycle++) {
                for (SalticamCalibration calibration : salticam.getSalticamCalibration()) {
                    if (isPreScienceCalibrationInDither(calibration, ditherStep, cycle)) {
                        addCalibration(calibration, salticam, steps);
                    }
                }
                steps.add(new Science(salticam));
                steps.add(new Readouts(salticam));
                // The flag is true for every cycle but the last; with 3 cycles it is true, true,
                // false.
                steps.add(new FilterChanges(salticam, cycle < ofCycles));
                for (SalticamCalibration calibration : salticam.getSalticamCalibration()) {
                    if (isPostScienceCalibrationInDither(calibration, ofCycles, cycle)) {
                        addCalibration(calibration, salticam, steps);
                    }
                }
            }
        }

        if (ofDitherSteps > 1) {
            steps.add(new DitheringEnd());
        }

        for (SalticamCalibration calibration: salticam.getSalticamCalibration()) {
            if (isPostScienceCalibrationOutsideDither(calibration)) {
                addCalibration(calibration, salticam, steps);
            }

        }

        // Runs on the finished list, so every step must already be added before this call.
        InstrumentProcedureStep.initSiblings(steps);

        InstrumentProcedureStep.addCalibrationScreenAndLampSteps(steps, LAMP_CHANGE_OVERHEAD);

        return steps;
    }

    /**
     * True when the calibration is done before science and either not per dither or done both
     * before and after science, so a per-dither calibration done on both sides still gets its
     * pre-science flat here, only once.
     */
    private static boolean isPreScienceCalibrationOutsideDither(SalticamCalibration calibration) {
        CalibrationRequirement requirement = calibration.calibrationRequirement();
        if (requirement.isDoneBeforeScience() && (!requirement.isDoneForAllDithers() || requirement.isDoneBeforeScience() && requirement.isDoneAfterScience())) {
            return true;
        }
        return false;
    }

    /**
     * Because before-science must hold, the middle clauses reduce to "not after science", and the
     * dither-step test is then always met; the result is per-dither, before-only calibrations,
     * added in cycle 1 of each dither step and in later cycles only when done between cycles.
     */
    private static boolean isPreScienceCalibrationInDither(SalticamCalibration calibration, int ditherStep, int cycle) {
        CalibrationRequirement requirement = calibration.calibrationRequirement();
        if (requirement.isDoneForAllDithers() &&
               (!requirement.isDoneBeforeScience() || !requirement.isDoneAfterScience()) &&
               requirement.isDoneBeforeScience() &&
               (!requirement.isDoneAfterScience() || ditherStep == 1) &&
               (cycle == 1 || requirement.isDoneBetweenCycles())) {
             return true;
        }
        return false;
    }

    /**
     * Adds the flat in the last cycle and in every cycle divisible by the interval; with 4 cycles
     * and interval 3 it goes after cycles 3 and 4.
     */
    private static boolean isPostScienceCalibrationInDither(SalticamCalibration calibration, long ofCycles, int cycle) {
        CalibrationRequirement requirement = calibration.calibrationRequirement();
        if (requirement.isDoneForAllDithers() && requirement.isDoneAfterScience() && (cycle == ofCycles || cycle % requirement.getCycleInterval() == 0)) {
            return true;
        }
        return false;
    }

    /**
     * Per-dither calibrations are excluded here because the in-dither check above already places
     * their after-science flats.
     */
    private static boolean isPostScienceCalibrationOutsideDither(SalticamCalibration calibration) {
        CalibrationRequirement requirement = calibration.calibrationRequirement();
        if (!requirement.isDoneForAllDithers() && requirement.isDoneAfterScience()) {
            return true;
        }
        return false;
    }

    /**
     * Only calibrations with a flat produce a step; any other calibration adds nothing.
     */
    private static void addCalibration(SalticamCalibration calibration, Salticam salticam, List<InstrumentProcedureStep> steps) {
        if (calibration.getSalticamCalibrationFlat() != null) {
            steps.add(new Flat(salticam, calibration, calibration.getSalticamCalibrationFlat()));
        }
    }

    /**
     * Returns the number of detector iterations times the number of filters
     */
    public static long exposuresPerCycle(Salticam salticam) {
        // Iterations default to 1, and so does the filter count when there is no procedure; 3
        // iterations with 2 filters give 6, and an empty filter array gives 0.
        SalticamDetector detector = salticam.getSalticamDetector();
        long iterations = detector != null && detector.getIterations() != null ? detector.getIterations().longValue() : 1;
        int filterCount = salticam.getSalticamProcedure() != null ? salticam.getSalticamProcedure().getSalticamFilterArray().size() : 1;
        return (iterations) * filterCount;
    }



    public static List<ProposalComponent> proposalComponents(SalticamCalibrationSetup salticamCalibrationSetup) {
        throw new IllegalArgumentException("NOT IMPLEMENTED YET");
    }


    public static double overhead(SalticamCalibrationSetup salticamCalibrationSetup) {
        throw new IllegalArgumentException("NOT IMPLEMENTED YET");
    }


    /**
     * @return the readout time (a fixed value)
     */
    public static double readoutTime(final Salticam salticam) {
        return 11.0;
    }

    /**
     * Zero unless both components resolve to a Salticam; then zero if the first ends on the same
     * filter the second starts with, else the average filter change overhead.
     */
    public static double transitionOverhead(Object component1, Object component2) {
        Salticam salticam1 = extractSalticam(component1);
        Salticam salticam2 = extractSalticam(component2);
        if (salticam1 != null && salticam2 != null) {
            SalticamProcedure procedure1 = salticam1.getSalticamProcedure();
            List<SalticamFilterArray> sfa1 = procedure1 != null ? procedure1.getSalticamFilterArray() : null;
            SalticamFilterName lastFilter1 = sfa1 != null && sfa1.size() > 0 ? sfa1.get(sfa1.size()-1).getFilter() : null;
            SalticamProcedure procedure2 = salticam2.getSalticamProcedure();
            List<SalticamFilterArray> sfa2 = procedure2 != null ? procedure2.getSalticamFilterArray() : null;
            SalticamFilterName firstFilter2 = sfa2 != null && sfa2.size() > 0 ? sfa2.get(0).getFilter() : null;
            // A missing last filter never matches, so missing filter data is priced as a filter
            // change.
            if (lastFilter1 != null && lastFilter1.equals(firstFilter2)) {
                return 0.0;
            }
            return FilterChanges.averageFilterChangeOverhead();
        }
        return 0.0;
    }

    /**
     * Returns a Salticam directly, or the first instrument of a calibration setup when that is a
     * Salticam; any other object, an empty instrument list, or a different first instrument gives
     * null.
     */
    private static Salticam extractSalticam(Object o) {
        if (o instanceof Salticam) {
            return (Salticam)o;
        } else if (o instanceof SalticamCalibrationSetup) {
            SalticamCalibrationSetup calibrationSetup = (SalticamCalibrationSetup)o;
            Instrument instrument = !calibrationSetup.getInstrument().isEmpty() ? calibrationSetup.getInstrument().get(0) : null;
            return instrument instanceof Salticam ? (Salticam)instrument : null;
        }
        return null;
    }
}
