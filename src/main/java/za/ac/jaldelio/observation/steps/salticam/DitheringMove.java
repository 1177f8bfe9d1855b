/*
 * A Salticam imaging dither move that always takes a fixed 30 s, whatever the offset, and is
 * reported as overhead. Unlike the NIR move, its time does not depend on the offset distance.
 */
package za.ac.jaldelio.observation.steps.salticam;

import java.util.List;

import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.observation.steps.Utilities;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;

/**
 * A telescope move between Salticam dither positions. It has no payload content.
 */
public class DitheringMove extends InstrumentProcedureStep {

    /**
     * Overhead of a dithering move for imaging.
     */
    private static final double DITHERING_MOVE_OVERHEAD = 30.;

    @Override
    public double duration() {
        return DITHERING_MOVE_OVERHEAD;
    }

    @Override
    public ProposalComponent proposalComponent() {
        // The fixed time goes in the second time argument, so the move adds overhead and no
        // science time.
        return new ProposalComponent(ProposalComponent.ProposalComponentType.DITHERING_MOVE, "dither move", 0., duration());
    }

    @Override
    public boolean isCalibration() {
        return false;
    }

    @Override
    public boolean isScience() {
        return false;
    }

    @Override
    public boolean isDitherMove() {
        return true;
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
        // A move configures nothing on the payload, so no content is returned.
        return null;
    }
}
