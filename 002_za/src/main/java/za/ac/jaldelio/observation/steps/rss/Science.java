/*
 * Represents the science exposures of one RSS cycle. Exposures per cycle are detector iterations
 * times waveplate pattern steps times etalon pattern wavelengths, each counting as 1 when absent,
 * and duration multiplies that count by the per-exposure time. Readouts uses exposuresPerCycle for
 * its readout count, so both steps use the same number. payloadConfigContent emits a copy of the
 * caller's payload config with its instruments cleared and a single one-cycle copy of the Rss.
 */
package za.ac.jaldelio.observation.steps.rss;

import java.util.Collections;
import java.util.List;

import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.observation.steps.Utilities;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.PayloadConfig;
import za.ac.jaldelio.rss.datamodel.phase2.xml.Rss;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssDetector;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssProcedure;
import za.ac.jaldelio.rss.datamodel.phase2.xml.WaveplatePattern;
import za.ac.jaldelio.rss.datamodel.shared.xml.EtalonPattern;
import za.ac.jaldelio.shared.datamodel.xml.ExposureTime;

public class Science extends InstrumentProcedureStep {
    private final Rss rss;

    public Science(Rss rss) {
        this.rss = rss;
    }

    @Override
    public double duration() {
        return exposuresPerCycle(rss) * singleExposureTime();
    }

    @Override
    public ProposalComponent proposalComponent() {
        long exposures = exposuresPerCycle(rss);
        // Unlike Readouts, the time goes in the science argument and the overhead is zero.
        return new ProposalComponent(ProposalComponent.ProposalComponentType.SCIENCE, exposures + " RSS " + (exposures != 1 ? "exposures" : "exposure"), duration(), 0D);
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
        PayloadConfig                    payloadConfig        = (PayloadConfig)pc.copy(false);

        // clear any instruments of the copied payload config
        payloadConfig.getInstrument().clear();

        // science for one cycle only
        Instrument scienceCopy = (Instrument)rss.copy(false);
        // Cycles are set to 1 so the payload matches duration(), which covers a single cycle.
        scienceCopy.setCycles(Long.valueOf(1));

        Utilities.PayloadConfigContent   payloadConfigContent = new Utilities.PayloadConfigContent(payloadConfig, Collections.singletonList(scienceCopy));
        return Collections.singletonList(payloadConfigContent);
    }

    public static long exposuresPerCycle(Rss rss) {
        RssDetector detector = rss.getRssDetector();
        // For example, 2 iterations, a 4-step waveplate pattern and no etalon pattern give 2 × 4 ×
        // 1 = 8 exposures.
        long iterations = detector != null && detector.getIterations() != null ? detector.getIterations().longValue() : 1;

        RssProcedure procedure = rss.getRssProcedure();
        WaveplatePattern waveplatePattern = procedure != null ? procedure.getWaveplatePattern() : null;
        // A pattern that is present but empty gives a factor of 0, so the whole product, and the
        // duration, become 0.
        int waveplateSteps = waveplatePattern != null ? waveplatePattern.getPatternStep().size() : 1;

        EtalonPattern etalonPattern = procedure != null ? procedure.getEtalonPattern() : null;
        int etalonSteps = etalonPattern != null ? etalonPattern.getWavelength().size() : 1;

        return iterations * waveplateSteps * etalonSteps;
    }

    private double singleExposureTime() {
        RssDetector detector = rss.getRssDetector();
        ExposureTime etPerExposure = detector != null ? detector.getExposureTime() : null;
        Double value = etPerExposure != null ? etPerExposure.getValue() : null;
        // A missing exposure time counts as 0, so duration() is 0 rather than failing.
        if (value == null) {
            value = 0D;
        }
        return value;
    }
}
