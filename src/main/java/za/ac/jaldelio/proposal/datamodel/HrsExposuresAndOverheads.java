/*
 * Builds the HRS observing procedure and works out two other values: the overhead of switching
 * between two HRS setups, and the exposure count per cycle for one detector arm. Each cycle adds
 * Science and Readouts steps, plus an IodineCell step in high-stability mode when the cell is in
 * and ThAr is used with it.
 */
package za.ac.jaldelio.proposal.datamodel;

import java.util.ArrayList;
import java.util.List;

import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.observation.steps.hrs.IodineCell;
import za.ac.jaldelio.observation.steps.hrs.Readouts;
import za.ac.jaldelio.observation.steps.hrs.Science;
import za.ac.jaldelio.pipt.hrs.setup.Detector;
import za.ac.jaldelio.proposal.datamodel.xml.Hrs;
import za.ac.jaldelio.proposal.datamodel.xml.HrsConfig;
import za.ac.jaldelio.proposal.datamodel.xml.HrsDetector;
import za.ac.jaldelio.proposal.datamodel.xml.HrsExposurePattern;
import za.ac.jaldelio.proposal.datamodel.xml.generated.HrsIodineCellPosition;
import za.ac.jaldelio.proposal.datamodel.xml.generated.HrsMode;

/**
 * Implementation of the observing procedure of the HRS
 */
public class HrsExposuresAndOverheads {

    private static final double HRS_SETUP_CHANGE_OVERHEAD = 45.;

    public static List<InstrumentProcedureStep> instrumentProcedureSteps(Hrs hrs) {
        List<InstrumentProcedureStep> steps;

        // A null cycle count means a single cycle.
        long cycles = hrs.getCycles() != null ? hrs.getCycles() : 1;

        steps = new ArrayList<>();

        for (long cycle = 1; cycle <= cycles; ++ cycle) {
            steps.add(new Science(hrs));
            steps.add(new Readouts(hrs));

            // This would only be done with a iodine cell
            if ((hrs.getHrsConfig(true).getMode() == HrsMode.HIGH_STABILITY) &&
                        (hrs.getHrsConfig().getIodineCellPosition() == HrsIodineCellPosition.IN) &&
                        (hrs.getHrsConfig().isUseThArWithIodineCell())) {
                // True on every cycle but the last; with 3 cycles the IodineCell steps get true,
                // true and false.
                boolean readoutsOverhead = cycle < cycles;
                steps.add(new IodineCell(hrs, readoutsOverhead));
            }
        }

        return steps;
    }

    /**
     * Returns 0 when either object is not an Hrs or lacks a config. A missing fibre separation on
     * either side counts as no difference. Matching mode, exposure type and target location with
     * separations within 0.01 costs nothing; for example, 2.0 and 2.005 differ by 0.005. Any other
     * difference costs HRS_SETUP_CHANGE_OVERHEAD.
     */
    public static double transitionOverhead(Object o1, Object o2) {
        Hrs hrs1 = extractHrs(o1);
        Hrs hrs2 = extractHrs(o2);

        if ((hrs1 == null) || (hrs2 == null)) {
            return 0.;
        }

        HrsConfig hrsConfig1 = hrs1.getHrsConfig();
        HrsConfig hrsConfig2 = hrs2.getHrsConfig();

        if ((hrsConfig1 == null) || (hrsConfig2 == null)) {
            return 0.;
        }

        Double fibreSeparation1 = (hrsConfig1.getFibreSeparation() != null) ? hrsConfig1.getFibreSeparation().getValue() : null;
        Double fibreSeparation2 = (hrsConfig2.getFibreSeparation() != null) ? hrsConfig2.getFibreSeparation().getValue() : null;

        double diffFibreSeparation = (fibreSeparation1 != null) && (fibreSeparation2 != null) ? Math.abs(fibreSeparation2 - fibreSeparation1) : 0.;

        if ((hrsConfig1.getMode() == hrsConfig2.getMode()) &&
                    (hrsConfig1.getExposureType() == hrsConfig2.getExposureType()) &&
                    (hrsConfig1.getTargetLocation() == hrsConfig2.getTargetLocation()) &&
                    (diffFibreSeparation < 0.01)) {
            return 0.;
        }

        return HRS_SETUP_CHANGE_OVERHEAD;
    }

    private static Hrs extractHrs(Object o) {
        if (o instanceof Hrs) {
            return (Hrs) o;
        }

        return null;
    }

    /**
     * BLUE selects the blue pattern and detector, and any other value, including null, selects
     * red. Three exposure times with 2 iterations give 6, and null iterations count as 1.
     */
    public static long exposuresPerCycle(Hrs hrs, Detector.WavelengthRange wavelengthRange) {
        HrsExposurePattern exposurePattern;
        HrsDetector detector;

        if (wavelengthRange == Detector.WavelengthRange.BLUE) {
            exposurePattern = hrs.getHrsProcedure(true).getBlueExposurePattern(true);
            detector = hrs.getHrsBlueDetector(true);
        } else {
            exposurePattern = hrs.getHrsProcedure(true).getRedExposurePattern(true);
            detector = hrs.getHrsRedDetector(true);
        }

        int exposures = exposurePattern.getExposureTime().size();
        long iterations = detector.getIterations() != null ? detector.getIterations() : 1;

        return exposures * iterations;
    }
}
