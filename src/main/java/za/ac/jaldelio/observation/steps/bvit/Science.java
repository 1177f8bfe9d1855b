/*
 * Models a BVIT science exposure as one procedure step that counts as science, not calibration or
 * dithering, and whose time is the shutter open time. duration() supplies the time that
 * proposalComponent() reports. payloadConfigContent builds a one-entry list. That entry pairs a
 * copy of the given payload configuration, with its instrument list emptied, with a single-cycle
 * copy of the BVIT setup.
 */
package za.ac.jaldelio.observation.steps.bvit;

import java.util.Collections;
import java.util.List;

import za.ac.jaldelio.proposal.datamodel.xml.Bvit;
import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.observation.steps.Utilities;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;

/**
 * The {@linkplain InstrumentProcedureStep} for a BVIT science exposure. Its duration is the shutter open time.
 */
public class Science extends InstrumentProcedureStep {
    private final Bvit bvit;

    public Science(Bvit bvit) {
        this.bvit = bvit;
    }

    @Override
    public double duration() {
        // Either a missing shutter open time or a missing value inside it gives 0.0, so the step
        // then adds no time.
        return (bvit.getShutterOpenTime() != null && bvit.getShutterOpenTime().getValue() != null )
                ? bvit.getShutterOpenTime().getValue().doubleValue()
                : 0.0;
    }

    @Override
    public ProposalComponent proposalComponent() {
        return new ProposalComponent(ProposalComponent.ProposalComponentType.SCIENCE,
                "BVIT exposure",
                duration(), 0.0);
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
        // pc is copied first and the copy's instrument list cleared, so the single-cycle BVIT copy
        // built below is the only instrument paired with it.
        PayloadConfig payloadConfig = (PayloadConfig) pc.copy(false);
        payloadConfig.instruments().clear();
        Instrument scienceCopy = (Instrument) bvit.copy(false);
        scienceCopy.setCycles(1L);
        Utilities.PayloadConfigContent payloadConfigContent = new Utilities.PayloadConfigContent(payloadConfig, Collections.singletonList(scienceCopy));
        return Collections.singletonList(payloadConfigContent);
    }
}
