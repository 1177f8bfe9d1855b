/*
 * Models the science exposures of one RSS cycle. exposuresPerCycle multiplies detector iterations
 * by the number of waveplate pattern steps and etalon pattern wavelengths, each taken as 1 when
 * absent, and Readouts reuses this count for its readouts. duration multiplies the count by the
 * exposure time per exposure. payloadConfigContent copies the given payload config, empties its
 * instrument list and pairs it with a single-cycle copy of the setup.
 */
package za.ac.jaldelio.observation.steps.rss;

import java.util.Collections;
import java.util.List;

import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.observation.steps.Utilities;
import za.ac.jaldelio.proposal.datamodel.xml.ExposureTime;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.RssDetector;
import za.ac.jaldelio.proposal.datamodel.xml.RssEtalonPattern;
import za.ac.jaldelio.proposal.datamodel.xml.RssProcedure;
import za.ac.jaldelio.proposal.datamodel.xml.RssWaveplatePattern;

public class Science extends InstrumentProcedureStep
{
    private final Rss rss;

    public Science(Rss rss)
    {
        this.rss = rss;
    }


    @Override
    public double duration()
    {
        // For example, 2 iterations, a 4-step waveplate pattern and no etalon pattern give 8
        // exposures; at 100 s each the duration is 800 s.
        return exposuresPerCycle(rss) * singleExposureTime();
    }

    @Override
    public ProposalComponent proposalComponent()
    {
        long exposures = exposuresPerCycle(rss);
        // The label reads e.g. "8 RSS exposures" or "1 RSS exposure"; unlike Readouts and Ring,
        // the duration goes in the first numeric slot and 0.0 in the last.
        return new ProposalComponent(
                ProposalComponent.ProposalComponentType.SCIENCE,
                exposures + " RSS " + (exposures != 1 ? "exposures" : "exposure"),
                duration(),
                0.0
        );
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
    public List<Utilities.PayloadConfigContent> payloadConfigContent(final PayloadConfig pc) throws Exception {
        PayloadConfig payloadConfig = (PayloadConfig) pc.copy(false);
        // Copying and then clearing keeps the config's other settings while leaving the science
        // copy as its only instrument.
        payloadConfig.instruments().clear();

        Instrument scienceCopy = (Instrument) rss.copy(false);
        // Cycles are set to 1 because the content describes one cycle, matching the per-cycle
        // duration.
        scienceCopy.setCycles(1L);

        Utilities.PayloadConfigContent payloadConfigContent = new Utilities.PayloadConfigContent(payloadConfig, Collections.singletonList(scienceCopy));

        return Collections.singletonList(payloadConfigContent);
    }

    public static long exposuresPerCycle(Rss rss)
    {
        RssDetector detector = rss.getRssDetector();

        // A missing detector or iteration count counts as one iteration.
        long iterations = detector != null && detector.getIterations() != null ? detector.getIterations() : 1L;

        RssProcedure procedure = rss.getRssProcedure();

        RssWaveplatePattern waveplatePattern = procedure != null ? procedure.getWaveplatePattern() : null;
        // A present pattern with no steps gives a count of 0, which makes the whole product 0.
        int waveplateCount = waveplatePattern != null ? waveplatePattern.getPatternStep().size() : 1;

        RssEtalonPattern etalonPattern = procedure != null ? procedure.getEtalonPattern() : null;
        int etalonCount = etalonPattern != null ? etalonPattern.getWavelength().size() : 1;

        // For example, 3 iterations, 4 waveplate steps and 2 etalon wavelengths give 3 × 4 × 2 =
        // 24 exposures.
        return iterations * waveplateCount * etalonCount;
    }

    private double singleExposureTime()
    {
        RssDetector detector = rss.getRssDetector();
        ExposureTime etPerExposure = detector != null ? detector.getExposureTime() : null;
        Double value = etPerExposure != null ? etPerExposure.getValue() : null;

        // A missing detector, exposure time or value counts as 0 s, so duration() is then 0 rather
        // than failing.
        if (value == null )
        {
            value = 0.0;
        }

        return value;
    }
}
