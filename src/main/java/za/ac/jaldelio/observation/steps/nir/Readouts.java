/*
 * Computes the detector readout overhead of one NIR dither step. The number of readouts is the
 * science step's exposure count per cycle, so the readout label and the science label report the
 * same number. That count is multiplied by the time of one readout. The static single-readout
 * formula is also called by the NIR flat step for its own readout cost.
 */
package za.ac.jaldelio.observation.steps.nir;

import java.util.List;

import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.proposal.datamodel.xml.NirDitherStep;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.observation.steps.Utilities;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;

/**
 * Detector readout time for one dither step, counted as overhead.
 */
public class Readouts extends InstrumentProcedureStep {

    private final NirDitherStep ditherStep;

    public Readouts(NirDitherStep ditherStep) {
        this.ditherStep = ditherStep;
    }

    /**
     * Example: 3 iterations with 2 groups and 1 ramp give 3 * 1.13875 = 3.41625 s.
     */
    @Override
    public double duration() {
        // A missing detector, or a missing group or ramp count, is treated as 1.
        long groups = ditherStep.getDetector() != null && ditherStep.getDetector().getGroups() != null ? ditherStep.getDetector().getGroups() : 1;
        long ramps = ditherStep.getDetector() != null && ditherStep.getDetector().getRamps() != null ? ditherStep.getDetector().getRamps() : 1;
        return readouts() * singleReadoutTime(groups, ramps);
    }

    @Override
    public ProposalComponent proposalComponent() {
        long exposures = Science.exposuresPerCycle(ditherStep);
        // The time goes in the second time argument, so it counts as overhead rather than science
        // time.
        return new ProposalComponent(
                ProposalComponent.ProposalComponentType.READOUTS,
                exposures + " " + (exposures != 1 ? "readouts" : "readout"), 0., duration());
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
        // Readouts only add time, so no payload content is produced for them.
        return null;
    }

    private long readouts() {
        return Science.exposuresPerCycle(ditherStep);
    }

    /**
     * Each ramp costs one reset readout, and each ramp writes groups + 1 files at 0.137 s each.
     * Example: 2 groups and 1 ramp give 0.72775 + 3 * 0.137 = 1.13875 s.
     */
    public static double singleReadoutTime(long groups, long ramps) {
        double readoutTime      = 0.727750; // seconds
        long   nResets          = 1;
        double readoutOverhead  = nResets * readoutTime * ramps;

        // Each ramp writes one file per group plus one per reset, so 2 groups and 3 ramps give (2
        // + 1) * 3 = 9 files.
        long nFiles = (groups + nResets) * ramps;
        double fileProcessingTime = 0.137; // seconds
        readoutOverhead += nFiles * fileProcessingTime;
        return readoutOverhead;
    }
}
