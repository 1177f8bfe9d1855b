/*
 * Abstract base for one step of an instrument procedure, plus static helpers that work on an
 * ordered list of such steps. Each subclass answers fixed questions about itself: its duration,
 * its proposal component, and whether it is calibration, science or a dither marker.
 * addCalibrationScreenAndLampSteps uses those answers to insert screen-in, screen-out and
 * lamp-change steps around runs of calibration steps. initSiblings links each step to its list
 * neighbours through previousStep and nextStep, and must be rerun after any insertion. The two
 * calibrationTime methods sum the durations of the calibration steps at the start or at the end of
 * an instrument's step list.
 */
package za.ac.jaldelio.observation.steps;

import java.util.List;

import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;

/**
 * Represents a single step that an instrument has to execute.
 */
public abstract class InstrumentProcedureStep {

    /**
     * These neighbour links are set only by initSiblings. They are null at the ends of the list
     * and go out of date when the list changes, until initSiblings runs again.
     */
    public InstrumentProcedureStep previousStep;
    public InstrumentProcedureStep nextStep;



    /**
     * Immutable record of a step's dither and cycle counters; every value is fixed by the
     * constructor.
     */
    public static class Position {
        public final long ditherStep;
        public final long ofDitherSteps;
        public final long cycle;
        public final long ofCycles;
        /**
         * The step is before or after science.
         */
        public final boolean beforeScience;

        public Position(long ditherStep, long ofDitherSteps, long cycle, long ofCycles, boolean beforeScience) {
            this.cycle = cycle;
            this.ofCycles = ofCycles;
            this.ditherStep = ditherStep;
            this.ofDitherSteps = ofDitherSteps;
            this.beforeScience = beforeScience;
        }
    }

    /**
     * The calibration subclasses here return either a fixed 30 or the lamp change overhead. These
     * values are what calibrationTimeBeforeScience and calibrationTimeAfterScience add up.
     */
    public abstract double duration();

    public abstract ProposalComponent proposalComponent();

    /**
     * Steps that return true here trigger screen and lamp insertion and count toward the
     * calibration time sums.
     */
    public abstract boolean isCalibration();

    public abstract boolean isScience();

    /**
     * Together with the two dither pattern checks below, this marks steps that the calibration
     * neighbour search passes over instead of stopping at.
     */
    public abstract boolean isDitherMove();

    public abstract boolean isDitherPatternStart();

    public abstract boolean isDitherPatternEnd();

    public abstract List<Utilities.PayloadConfigContent> payloadConfigContent(PayloadConfig pc) throws Exception;

    /**
     * Sets each step's links from its list position. For [A, B, C], B gets A and C, A gets null as
     * its previous step, and C gets null as its next step. An empty list does nothing.
     */
    public static void initSiblings(List<InstrumentProcedureStep> steps) {
        for (int i = 0; i < steps.size(); i++) {
            InstrumentProcedureStep step = steps.get(i);
            step.previousStep = i > 0 ? steps.get(i - 1) : null;
            step.nextStep = i < steps.size() - 1 ? steps.get(i + 1) : null;
        }
    }

    /**
     * Adds the {@link CalibrationScreenIn}, {@link CalibrationScreenOut} and {@link CalibrationLampChange}
     * according to the rules:
     * <ul>
     *   <li>A calibration step not preceded by another calibration step gets a "calibration screen in" before it.
     *   <li>A calibration step not followed by another calibration step gets a "calibration screen out" after it.
     *   <li>A calibration step followed by another calibration step gets a lamp change after it.
     *   <li>Dither pattern starts, ends and moves are skipped when looking for neighbouring calibration steps.
     * </ul>
     * After all steps have been handled, the prev/next hierarchy is initialised again.
     * @param lampChangeOverhead Time to change lamp.
     */
    public static void addCalibrationScreenAndLampSteps(List<InstrumentProcedureStep> steps,
                                                                double lampChangeOverhead) {
        initSiblings(steps);
        // Example: [A, B, S], where A and B are calibration and S is science, becomes [In, A,
        // Lamp, B, Out, S]. Each insertion moves currentIndex on, so neither the inserted steps
        // nor the step just handled are visited again.
        for (int currentIndex = 0; currentIndex < steps.size(); currentIndex++) {
            InstrumentProcedureStep currentStep = steps.get(currentIndex);
            if (currentStep.isCalibration()) {
                // The screen in goes at the current position and pushes the current step one place
                // right; the increment keeps currentIndex on that step.
                if (! isPrecededByCalibration(currentIndex, steps)) {
                    steps.add(currentIndex, new CalibrationScreenIn());
                    currentIndex++;
                }
                if (! isFollowedByCalibration(currentIndex, steps)) {
                    // The screen out is inserted directly after the current step, ahead of any
                    // dither markers that follow it.
                    steps.add(currentIndex + 1, new CalibrationScreenOut());
                    currentIndex++;
                }
                // If a screen out was just added, currentIndex now points at it. The scan then
                // starts after it and meets the same non-calibration step as before, so a lamp
                // change never follows a screen out.
                if (isFollowedByCalibration(currentIndex, steps)) {
                    // The lamp change is itself a calibration step. The next calibration step
                    // therefore sees it as its predecessor and gets no screen in.
                    steps.add(currentIndex + 1, new CalibrationLampChange(lampChangeOverhead));
                    currentIndex++;
                }
            }
        }
        // The insertions shifted list positions, so the links set by the first call are stale and
        // are rebuilt here.
        initSiblings(steps);
    }

    /**
     * Determines if the calibration is preceded by a calibration step.
     * Ignores dither pattern start, end and move steps.
     */
    private static boolean isPrecededByCalibration(int currentIndex, List<InstrumentProcedureStep> steps) {
        // Walks backwards, starting from the step before currentIndex. The first step that is
        // neither calibration nor a dither marker ends the search with false, and reaching the
        // start of the list also gives false.
        for (int index = currentIndex; index > 0; index--) {
            InstrumentProcedureStep previousStep = steps.get(index - 1);
            if (previousStep.isCalibration()) {
                return true;
            }
            if (previousStep.isDitherPatternStart() || previousStep.isDitherPatternEnd()
                    || previousStep.isDitherMove()) {
                continue;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Determines if the calibration is followed by a calibration step.
     * Ignores dither pattern start, end and move steps.
     */
    private static boolean isFollowedByCalibration(int currentIndex, List<InstrumentProcedureStep> steps) {
        // Mirrors the backward search. It scans forward, skipping dither markers, and returns
        // false at the first other non-calibration step or at the end of the list.
        for (int index = currentIndex; index < steps.size() - 1; index++) {
            InstrumentProcedureStep nextStep = steps.get(index + 1);
            if (nextStep.isCalibration()) {
                return true;
            }
            if (nextStep.isDitherPatternStart() || nextStep.isDitherPatternEnd()
                    || nextStep.isDitherMove()) {
                continue;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Sums only the leading calibration steps and stops at the first non-calibration step, dither
     * markers included. For [In 30, Lamp 20, S, Out 30] the result is 50. An all-calibration list
     * gives the total of every step, and an empty list gives 0.
     */
    public static double calibrationTimeBeforeScience(Instrument instrument) {
        double overhead = 0;
        for (InstrumentProcedureStep step : instrument.instrumentProcedureSteps()) {
            if (step.isCalibration()) {
                overhead += step.duration();
            } else {
                return overhead;
            }
        }

        return overhead;
    }

    /**
     * Works like calibrationTimeBeforeScience but walks backwards from the last step. For [In 30,
     * S, Lamp 20, Out 30] the result is 50.
     */
    public static double calibrationTimeAfterScience(Instrument instrument) {
        double overhead = 0;

        List<InstrumentProcedureStep> steps = instrument.instrumentProcedureSteps();
        for (int i = steps.size() - 1; i >= 0; i--) {
            if (steps.get(i).isCalibration()) {
                overhead += steps.get(i).duration();
            } else {
                return overhead;
            }
        }

        return overhead;
    }

    /**
     * Calibration step with a fixed duration of 30, placed before the first step of a calibration
     * run.
     */
    public static class CalibrationScreenIn extends InstrumentProcedureStep {
        @Override
        public double duration() {
            return 30;
        }

        @Override
        public ProposalComponent proposalComponent() {
            return new ProposalComponent(ProposalComponent.ProposalComponentType.CALIBRATION_SCREEN, "calibration screen in", 0d, duration());
        }

        @Override
        public boolean isCalibration() {
            return true;
        }

        @Override
        public boolean isScience() {
            return false;
        }

        @Override
        public boolean isDitherMove() {
            return false;
        }

        @Override
        public boolean isDitherPatternStart() {
            return false;
        }

        @Override
        public boolean isDitherPatternEnd() {
            return false;
        }

        @Override
        public List<Utilities.PayloadConfigContent> payloadConfigContent(PayloadConfig pc) throws Exception {
            return null;
        }
    }

    /**
     * Counterpart of CalibrationScreenIn, placed after the last step of a calibration run, also
     * with a fixed duration of 30.
     */
    public static class CalibrationScreenOut extends InstrumentProcedureStep {
        @Override
        public double duration() {
            return 30;
        }

        @Override
        public ProposalComponent proposalComponent() {
            return new ProposalComponent(ProposalComponent.ProposalComponentType.CALIBRATION_SCREEN, "calibration screen out", 0d, duration());
        }

        @Override
        public boolean isCalibration() {
            return true;
        }

        @Override
        public boolean isScience() {
            return false;
        }

        @Override
        public boolean isDitherMove() {
            return false;
        }

        @Override
        public boolean isDitherPatternStart() {
            return false;
        }

        @Override
        public boolean isDitherPatternEnd() {
            return false;
        }

        @Override
        public List<Utilities.PayloadConfigContent> payloadConfigContent(PayloadConfig pc) throws Exception {
            return null;
        }
    }

    /**
     * Calibration step placed between two calibration steps. Its duration is the overhead passed
     * to addCalibrationScreenAndLampSteps.
     */
    public static class CalibrationLampChange extends InstrumentProcedureStep {
        private final double lampChangeOverhead;

        public CalibrationLampChange(double lampChangeOverhead) {
            this.lampChangeOverhead = lampChangeOverhead;
        }

        @Override
        public double duration() {
            return lampChangeOverhead;
        }

        @Override
        public ProposalComponent proposalComponent() {
            // Uses the same component type as the two screen steps, but with its own label.
            return new ProposalComponent(ProposalComponent.ProposalComponentType.CALIBRATION_SCREEN, "calibration lamp change", 0d, duration());
        }

        @Override
        public boolean isCalibration() {
            return true;
        }

        @Override
        public boolean isScience() {
            return false;
        }

        @Override
        public boolean isDitherMove() {
            return false;
        }

        @Override
        public boolean isDitherPatternStart() {
            return false;
        }

        @Override
        public boolean isDitherPatternEnd() {
            return false;
        }

        @Override
        public List<Utilities.PayloadConfigContent> payloadConfigContent(PayloadConfig pc) throws Exception {
            return null;
        }
    }
}
