/*
 * Models a telescope dither move between exposures. Its duration depends only on the size of the
 * dither step's offset, and it adds nothing to the payload.
 */
package za.ac.jaldelio.observation.steps.nir;

import java.util.List;

import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.proposal.datamodel.xml.NirDitherStep;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.observation.steps.Utilities;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;

public class DitheringMove extends InstrumentProcedureStep {

    private final NirDitherStep ditherStep;

    public DitheringMove(NirDitherStep ditherStep) {
        this.ditherStep = ditherStep;
    }

    @Override
    public double duration() { return ditherMoveOverhead(); }

    @Override
    public ProposalComponent proposalComponent() {
        return new ProposalComponent(
                ProposalComponent.ProposalComponentType.DITHERING_MOVE,
                "dither move", 0., duration());
    }

    @Override
    public boolean isCalibration() { return false; }

    @Override
    public boolean isScience() { return false; }

    @Override
    public boolean isDitherMove() { return true; }

    @Override
    public boolean isDitherPatternStart() { return false; }

    @Override
    public boolean isDitherPatternEnd() { return false; }

    @Override
    public List<Utilities.PayloadConfigContent> payloadConfigContent(PayloadConfig pc) throws Exception {
        // A dither move produces no payload content and returns null rather than an empty list.
        return null;
    }

    /**
     * Charges 1.1 times the straight-line offset distance. An offset of (3, 4) has length 5 and
     * costs 5.5. If either coordinate is missing, a flat 60 is charged instead.
     */
    private double ditherMoveOverhead() {
        Double offsetX = ditherStep.getOffset(true).getX();
        Double offsetY = ditherStep.getOffset(true).getY();
        if (offsetX != null && offsetY != null) {
            double offsetSquaredSum = (offsetX * offsetX) + (offsetY * offsetY);
            double d = Math.sqrt(offsetSquaredSum);
            return 1.1 * d;
        } else {
            return 60.;
        }
    }
}
