/*
 * Static, stateless timing helpers for HRS observations. They build the ordered sequence of
 * procedure steps for all cycles, charge a fixed overhead when two consecutive setups differ, and
 * count the exposures per cycle for one detector arm. Each method reads the Hrs model only through
 * its getters.
 */
package za.ac.jaldelio.hrs.datamodel;

import java.util.ArrayList;
import java.util.List;

import za.ac.jaldelio.hrs.datamodel.phase2.xml.ExposurePattern;
import za.ac.jaldelio.hrs.datamodel.phase2.xml.Hrs;
import za.ac.jaldelio.hrs.datamodel.phase2.xml.HrsConfig;
import za.ac.jaldelio.hrs.datamodel.phase2.xml.HrsDetector;
import za.ac.jaldelio.hrs.datamodel.phase2.xml.generated.IodineCellPosition;
import za.ac.jaldelio.hrs.datamodel.shared.xml.generated.Mode;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.observation.steps.hrs.IodineCell;
import za.ac.jaldelio.observation.steps.hrs.Readouts;
import za.ac.jaldelio.observation.steps.hrs.Science;
import za.ac.jaldelio.pipt.hrs.setup.Detector;

public class HrsExposuresAndOverheads {
    /**
     * Returned by transitionOverhead whenever the two setups differ; an identical setup costs 0.
     */
    private final static double HRS_SETUP_CHANGE_OVERHEAD = 45;

    public static List<InstrumentProcedureStep> instrumentProcedureSteps(Hrs hrs) {

        // A missing cycle count is treated as a single cycle.
        long cycles = hrs.getCycles() != null ?
                hrs.getCycles() : 1;

        List<InstrumentProcedureStep> steps = new ArrayList<InstrumentProcedureStep>();

        // Each cycle adds Science and then Readouts, so three cycles in normal mode give six
        // steps.
        for (long cycle = 1; cycle <= cycles; cycle++) {
            steps.add(new Science(hrs));
            steps.add(new Readouts(hrs));

            // An iodine cell step is added only in high stability mode with the cell in and ThAr
            // enabled. Its flag is true for every cycle except the last, so with three cycles the
            // flags are true, true, false.
            if (hrs.getHrsConfig(true).getMode() == Mode.HIGH_STABILITY &&
                    hrs.getHrsConfig().getIodineCellPosition() == IodineCellPosition.IN &&
                    hrs.getHrsConfig().isUseThArWithIodineCell()) {
                steps.add(new IodineCell(hrs, cycle < cycles));
            }
        }

        return steps;
    }

    public static double transitionOverhead(Object o1, Object o2) {
        Hrs hrs1 = extractHrs(o1), hrs2 = extractHrs(o2);

        // A null or non-Hrs object on either side means no HRS transition, so there is no
        // overhead.
        if (hrs1 == null || hrs2 == null) {
            return 0.0;
        }

        // If the transition between the observations requires the mode to change, we have an overhead - e.g. going
        // from normal to high stability mode or vice versa.
        HrsConfig hrsConfig1 = hrs1.getHrsConfig(), hrsConfig2 = hrs2.getHrsConfig();

        if (hrsConfig1 == null || hrsConfig2 == null) {
            return 0.0;
        }

        Double fibreSeparation1 = (hrsConfig1.getFibreSeparation() != null) ? hrsConfig1.getFibreSeparation().getValue() : null;
        Double fibreSeparation2 = (hrsConfig2.getFibreSeparation() != null) ? hrsConfig2.getFibreSeparation().getValue() : null;
        // Separations are compared only when both are present; otherwise they count as unchanged.
        double diffFibreSeparation = (fibreSeparation1 != null && fibreSeparation2 != null) ? Math.abs(fibreSeparation2 - fibreSeparation1) : 0.0;

        // Any difference in mode, exposure type or target location, or a separation change of at
        // least 0.01, costs the full overhead. For example, a change from 1.000 to 1.005 gives
        // 0.005, so no overhead is added.
        if (hrsConfig1.getMode() != hrsConfig2.getMode() ||
                hrsConfig1.getExposureType() != hrsConfig2.getExposureType() ||
                hrsConfig1.getTargetLocation() != hrsConfig2.getTargetLocation() || (diffFibreSeparation >= 0.01)) {
            return HRS_SETUP_CHANGE_OVERHEAD;
        }

        return 0;
    }

    private static Hrs extractHrs(Object object) {
        if (object instanceof Hrs) {
            return (Hrs)object;
        } else {
            return null;
        }
    }

    public static long exposuresPerCycle(Hrs hrs, Detector.WavelengthRange wavelengthRange) {
        ExposurePattern exposurePattern;
        HrsDetector detector;

        // Any range other than BLUE, including null, uses the red pattern and detector.
        if (wavelengthRange == Detector.WavelengthRange.BLUE) {
            exposurePattern = hrs.getHrsProcedure(true).getBlueExposurePattern(true);
            detector = hrs.getHrsBlueDetector(true);
        } else {
            exposurePattern = hrs.getHrsProcedure(true).getRedExposurePattern(true);
            detector = hrs.getHrsRedDetector(true);
        }

        int exposures = exposurePattern.getExposureTime().size();
        long iterations = ((detector.getIterations() != null) ?
                detector.getIterations() : 1);

        // The number of exposure times is multiplied by the detector iterations, which default to
        // 1; for example, 3 exposure times and 2 iterations give 6.
        return exposures * iterations;
    }
}
