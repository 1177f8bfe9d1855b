/*
 * Marker step that closes a dither pattern. It takes no time and is neither calibration nor
 * science. The screen and lamp insertion logic in InstrumentProcedureStep looks past it.
 */
package za.ac.jaldelio.observation.steps;

import java.util.List;

import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;

public class DitheringEnd extends InstrumentProcedureStep {

    @Override
    public double duration() {
        return 0;
    }

    @Override
    public ProposalComponent proposalComponent() {
        // Both numeric arguments are zero, which matches the zero duration reported above.
        return new ProposalComponent(ProposalComponent.ProposalComponentType.DITHERING_END, "Dither pattern end", 0d, 0d);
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
        return false;
    }

    @Override
    public boolean isDitherPatternStart() {
        return false;
    }

    @Override
    public boolean isDitherPatternEnd() {
        // This flag lets isPrecededByCalibration and isFollowedByCalibration skip this marker and
        // reach calibration steps on either side.
        return true;
    }

    @Override
    public List<Utilities.PayloadConfigContent> payloadConfigContent(PayloadConfig pc) throws Exception {
        return null;
    }
}
