/*
 * Models the NIR science exposures of one dither step. Its duration counts exposure time only:
 * iterations times ramps times exposure time per ramp. The payload is a copy of the instrument,
 * not in calibration and limited to one cycle, inside a science payload config. exposuresPerCycle
 * is public and static so Setup can reuse it.
 */
package za.ac.jaldelio.observation.steps.nir;

import java.util.Collections;
import java.util.List;

import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.proposal.datamodel.xml.NirDitherStep;
import za.ac.jaldelio.proposal.datamodel.xml.Nir;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.observation.steps.Utilities;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;

public class Science extends InstrumentProcedureStep {

    private final Nir nir;
    private final NirDitherStep ditherStep;

    public Science(Nir nir, NirDitherStep ditherStep) {
        this.nir = nir;
        this.ditherStep = ditherStep;
    }

    @Override
    public double duration() {
        // Exposure time only, with no readout time included. The exposure time is per ramp, as for
        // the flat and arc steps. Example: 4 iterations of 2 ramps of 30 s give 240 s.
        long ramps = ditherStep.getDetector(true).getRamps() != null ? ditherStep.getDetector(true).getRamps() : 1;
        return exposuresPerCycle(ditherStep) * ramps * singleExposureTime(ditherStep);
    }

    @Override
    public ProposalComponent proposalComponent() {
        // The label is singular only for exactly one exposure, so 1 gives "1 NIR exposure" and 3
        // gives "3 NIR exposures". Duration goes in the first time slot, the reverse of the
        // calibration steps.
        long exposures = exposuresPerCycle(ditherStep);
        return new ProposalComponent(
                ProposalComponent.ProposalComponentType.SCIENCE,
                exposures + " NIR " + (exposures != 1 ? "exposures" : "exposure"),
                duration(), 0.);
    }

    @Override
    public boolean isCalibration() { return false; }

    @Override
    public boolean isScience() { return true; }

    @Override
    public boolean isDitherMove() { return false; }

    @Override
    public boolean isDitherPatternStart() { return false; }

    @Override
    public boolean isDitherPatternEnd() { return false; }

    @Override
    public List<Utilities.PayloadConfigContent> payloadConfigContent(PayloadConfig pc) throws Exception {
        PayloadConfig payloadConfig = Utilities.sciencePayloadConfig();
        Nir nirCopy = (Nir) nir.copy(false);
        // The copy is forced out of calibration and down to one cycle, while the instrument passed
        // in keeps its own cycle count.
        nirCopy.setInCalibration(false);
        nirCopy.setCycles(1L);
        Utilities.PayloadConfigContent payloadConfigContent = new Utilities.PayloadConfigContent(payloadConfig, Collections.singletonList(nirCopy));

        return Collections.singletonList(payloadConfigContent);
    }

    /**
     * Uses the detector's iteration count, or 1 when it is unset.
     */
    public static long exposuresPerCycle(NirDitherStep ditherStep) {
        return ditherStep.getDetector(true).getIterations() != null ? ditherStep.getDetector(true).getIterations() : 1;
    }

    /**
     * A missing exposure time counts as 0, which makes the whole science duration 0.
     */
    private static double singleExposureTime(NirDitherStep ditherStep) {
        return ditherStep.getDetector(true).getExposureTime(true).getValue() != null ? ditherStep.getDetector(true).getExposureTime(true).getValue() : 0;
    }
}
