/*
 * Models an HRS science exposure step whose time is the per-cycle exposure time of the blue and
 * red arms combined. exposureTimePerCycle is static, and the IodineCell step calls it as well.
 * duration() returns that value, and proposalComponent() labels it with the larger of the two
 * arms' exposure counts. payloadConfigContent pairs an emptied copy of the payload configuration
 * with a single-cycle copy of the HRS setup.
 */
package za.ac.jaldelio.observation.steps.hrs;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.proposal.datamodel.HrsExposuresAndOverheads;
import za.ac.jaldelio.proposal.datamodel.xml.HrsExposurePattern;
import za.ac.jaldelio.proposal.datamodel.xml.Hrs;
import za.ac.jaldelio.proposal.datamodel.xml.HrsDetector;
import za.ac.jaldelio.proposal.datamodel.xml.generated.HrsIodineCellPosition;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.observation.steps.Utilities;
import za.ac.jaldelio.pipt.hrs.setup.Detector;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.xml.ExposureTime;

public class Science extends InstrumentProcedureStep {
    private final Hrs hrs;

    public Science(Hrs hrs) {
        this.hrs = hrs;
    }

    @Override
    public double duration() {
        return exposureTimePerCycle(hrs);
    }

    @Override
    public ProposalComponent proposalComponent() {
        // The larger count is used, matching exposureTimePerCycle, which also takes the larger arm
        // at each position; so 3 blue and 2 red exposures are labelled "3 HRS exposures".
        long exposures = Math.max(HrsExposuresAndOverheads.exposuresPerCycle(hrs, Detector.WavelengthRange.BLUE),
                HrsExposuresAndOverheads.exposuresPerCycle(hrs, Detector.WavelengthRange.RED));
        return new ProposalComponent(ProposalComponent.ProposalComponentType.SCIENCE,
                exposures + " HRS " + (exposures != 1 ? "exposures" : "exposure"), duration(), 0.0);
    }

    @Override
    public boolean isCalibration() {
        return false;
    }

    @Override
    public boolean isScience() {
        return true;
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
        // The payload configuration copy has its instruments cleared, so the single-cycle HRS copy
        // built below is its only instrument.
        PayloadConfig payloadConfig = (PayloadConfig) pc.copy(false);
        payloadConfig.instruments().clear();
        Instrument scienceCopy = (Instrument) hrs.copy(false);
        scienceCopy.setCycles(1L);
        Utilities.PayloadConfigContent payloadConfigContent = new Utilities.PayloadConfigContent(payloadConfig, Collections.singletonList(scienceCopy));
        return Collections.singletonList(payloadConfigContent);
    }

    public static double exposureTimePerCycle(Hrs hrs) {
        HrsExposurePattern blueExposurePattern = hrs.getHrsProcedure(true).getBlueExposurePattern(true);
        HrsDetector blueDetector = hrs.getHrsBlueDetector(true);
        HrsExposurePattern redExposurePattern = hrs.getHrsProcedure(true).getRedExposurePattern(true);
        HrsDetector redDetector = hrs.getHrsRedDetector(true);
        // A missing exposure pattern contributes no exposure time
        List<ExposureTime> blueExposureTimes = blueExposurePattern != null ? blueExposurePattern.getExposureTime() : Collections.emptyList();
        List<ExposureTime> redExposureTimes = redExposurePattern != null ? redExposurePattern.getExposureTime() : Collections.emptyList();
        // A missing iterations count means each exposure time of that arm is used once.
        long blueIterations = blueDetector.getIterations() != null ? blueDetector.getIterations().longValue() : 1L;
        long redIterations = redDetector.getIterations() != null ? redDetector.getIterations().longValue() : 1L;
        // The loop runs over the longer pattern. Positions past the end of the shorter pattern, or
        // with a null value, count as 0 for that arm.
        int iterations = Math.max(blueExposureTimes.size(), redExposureTimes.size());
        double exposureTime = 0.0;
        for (int i = 0; i < iterations; i++) {
            double blueExposureTime = i < blueExposureTimes.size() && blueExposureTimes.get(i).getValue() != null
                    ? blueExposureTimes.get(i).getValue().doubleValue() : 0.0;
            double redExposureTime = i < redExposureTimes.size() && redExposureTimes.get(i).getValue() != null
                    ? redExposureTimes.get(i).getValue().doubleValue() : 0.0;
            // Each position adds only the longer of the two arms' times, each multiplied by that
            // arm's iterations. For example, blue times [100, 200] with 2 iterations and red times
            // [150] with 1 iteration give max(200, 150) + max(400, 0) = 600 s.
            exposureTime += Math.max(blueIterations * blueExposureTime, redIterations * redExposureTime);
        }
        return exposureTime;
    }

    // A copy of the HRS setup with the iodine cell moved out.
    private Instrument nonIodineCellSetup() throws IOException {
        Hrs nonIodineHrs = (Hrs) hrs.copy(false);
        nonIodineHrs.getHrsConfig().setIodineCellPosition(HrsIodineCellPosition.OUT);
        return nonIodineHrs;
    }

}
