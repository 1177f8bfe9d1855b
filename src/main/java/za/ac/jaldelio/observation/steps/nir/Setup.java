/*
 * Models the NIR setup step. It has a fixed 15 s duration and no payload content, and its static
 * setupTime is also added to each single exposure in the Arc and Flat overheads.
 */
package za.ac.jaldelio.observation.steps.nir;

import java.util.List;

import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.proposal.datamodel.xml.NirDitherStep;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.observation.steps.Utilities;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;

public class Setup extends InstrumentProcedureStep {

    private final NirDitherStep ditherStep;

    public Setup(NirDitherStep ditherStep) {
        this.ditherStep = ditherStep;
    }

    @Override
    public double duration() {
        return setupTime();
    }

    @Override
    public ProposalComponent proposalComponent() {
        return new ProposalComponent(
                ProposalComponent.ProposalComponentType.NIR_SETUP,
                "setup", 0., duration());
    }

    @Override
    public boolean isCalibration() { return false; }

    @Override
    public boolean isScience() { return false; }

    @Override
    public boolean isDitherMove() { return false; }

    @Override
    public boolean isDitherPatternStart() { return false; }

    @Override
    public boolean isDitherPatternEnd() { return false; }

    @Override
    public List<Utilities.PayloadConfigContent> payloadConfigContent(PayloadConfig pc) throws Exception {
        // Setup produces no payload content and returns null rather than an empty list.
        return null;
    }

    /**
     * Counts exposures per cycle through Science.exposuresPerCycle, giving 1 when the detector's
     * iterations are unset.
     */
    private long readouts() {
        return Science.exposuresPerCycle(ditherStep);
    }

    /**
     * A fixed 15 s, independent of the dither step. Arc and Flat add it to every single exposure
     * they cost.
     */
    public static double setupTime() {
        return 15; // seconds
    }
}
