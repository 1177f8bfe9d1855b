/*
 * Zero-duration marker step that opens a dither pattern. Because it is neither calibration nor
 * science, it ends a run summed by calibrationTimeBeforeScience, but the screen and lamp insertion
 * logic looks past it.
 */
package za.ac.jaldelio.observation.steps;

import java.util.List;

import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;

public class DitheringStart extends InstrumentProcedureStep {

    @Override
    public double duration() {
        return 0;
    }

    @Override
    public ProposalComponent proposalComponent() {
        return new ProposalComponent(ProposalComponent.ProposalComponentType.DITHERING_START, "Dither pattern start", 0d, 0d);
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
        // Returning true here is what makes addCalibrationScreenAndLampSteps treat this marker as
        // transparent between calibration steps.
        return true;
    }

    @Override
    public boolean isDitherPatternEnd() {
        return false;
    }

    @Override
    public List<Utilities.PayloadConfigContent> payloadConfigContent(PayloadConfig pc) throws Exception {
        // This marker produces no payload configuration content; the method returns null rather
        // than a list.
        return null;
    }
}
