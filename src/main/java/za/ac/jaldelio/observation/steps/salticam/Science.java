/*
 * Computes the open-shutter science time of one Salticam cycle and hands the setup on as it stands
 * for the payload configuration. duration sums the exposure times of the filter array entries and
 * multiplies the sum by the detector iterations. proposalComponent reports the result as science
 * time with zero overhead, the reverse of the overhead steps. payloadConfigContent pairs the
 * caller's pc with this same Salticam object.
 */
package za.ac.jaldelio.observation.steps.salticam;

import java.util.Collections;
import java.util.List;

import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.observation.steps.Utilities;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.xml.Salticam;
import za.ac.jaldelio.proposal.datamodel.xml.SalticamFilterArray;

/**
 * The science exposures of one Salticam cycle: each filter array entry is exposed once per detector
 * iteration.
 */
public class Science extends InstrumentProcedureStep {

    private final Salticam salticam;

    public Science(Salticam salticam) {
        this.salticam = salticam;
    }

    @Override
    public double duration() {
        // Stays at zero when there is no procedure, so such a setup has no science time.
        double exposureTime = 0;
        if (salticam.getSalticamProcedure() != null) {
            for (SalticamFilterArray filterArray : salticam.getSalticamProcedure().getSalticamFilterArray()) {
                // Entries without an exposure time or value add nothing rather than failing.
                if (filterArray.getExposureTime() != null && filterArray.getExposureTime().getValue() != null) {
                    exposureTime += filterArray.getExposureTime().getValue();
                }
            }
        }
        // A missing detector or iteration count counts as one iteration. Example: entries of 10 s
        // and 20 s with 3 iterations give 90 s.
        long iterations = salticam.getSalticamDetector() != null && salticam.getSalticamDetector().getIterations() != null
                ? salticam.getSalticamDetector().getIterations() : 1L;
        return iterations * exposureTime;
    }

    @Override
    public ProposalComponent proposalComponent() {
        return new ProposalComponent(ProposalComponent.ProposalComponentType.SCIENCE, "science", duration(), 0.);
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
        // The payload config is the one passed in, unlike Flat, which substitutes the nighttime
        // calibration config.
        return Collections.singletonList(new Utilities.PayloadConfigContent(pc,
                Collections.singletonList((Instrument) salticam)));
    }
}
