/*
 * Static helpers for building payload configurations and for reducing an RSS setup to a single
 * waveplate step and a single etalon wavelength. PayloadConfigContent is a small holder that pairs
 * a payload configuration with its instruments. sciencePayloadConfig and
 * nighttimeCalibrationPayloadConfig differ only in the type they set.
 */
package za.ac.jaldelio.observation.steps;

import java.util.List;

import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.xml.generated.PayloadConfigType;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.RssWaveplatePattern;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssWaveStation;
import za.ac.jaldelio.proposal.datamodel.xml.RssEtalonPattern;

public class Utilities {
    public static PayloadConfig sciencePayloadConfig() {
        PayloadConfig payloadConfig = XmlElement.newInstance(PayloadConfig.class);
        payloadConfig.setType(PayloadConfigType.SCIENCE);
        return payloadConfig;
    }

    public static PayloadConfig nighttimeCalibrationPayloadConfig() {
        PayloadConfig payloadConfig = XmlElement.newInstance(PayloadConfig.class);
        payloadConfig.setType(PayloadConfigType.NIGHTTIME_CALIBRATION);
        return payloadConfig;
    }

    public static void updateWavestationAndWavelength(Rss rss) {
        RssWaveplatePattern waveplatePattern = rss.getRssProcedure(true).getWaveplatePattern();
        if (waveplatePattern != null) {
            // This must be computed before the clear below, because it is the only record of
            // whether any original step used a QW station.
            boolean hasQW = waveplatePattern.getPatternStep().stream().anyMatch(s -> s.getQWStation() != null);

            // Whatever the original steps were, the pattern ends with exactly one step at HW
            // station ENUM_0_0. It also gets QW station ENUM_0_0, but only if some original step
            // had a QW station. An empty pattern still gets that one step, without QW.
            waveplatePattern.getPatternStep().clear();
            RssWaveplatePattern.PatternStep patternStep = XmlElement.newInstance(RssWaveplatePattern.PatternStep.class);
            patternStep.setHWStation(RssWaveStation.ENUM_0_0);
            patternStep.setQWStation(hasQW ? RssWaveStation.ENUM_0_0 : null);
            waveplatePattern.getPatternStep().add(patternStep);
        }

        RssEtalonPattern etalonPattern = rss.getRssProcedure(true).getEtalonPattern();
        if (etalonPattern != null) {
            // Removes entries from the end until one is left, so [a, b, c] becomes [a]. An empty
            // list stays empty.
            while (etalonPattern.getWavelength().size() > 1) {
                etalonPattern.getWavelength().remove(etalonPattern.getWavelength().size() - 1);
            }
        }
    }

    /**
     * Pairs one payload configuration with the instruments that belong to it; both references are
     * stored exactly as passed in.
     */
    public static class PayloadConfigContent {
        public final PayloadConfig payloadConfig;
        public final List<Instrument> instruments;

        public PayloadConfigContent(PayloadConfig payloadConfig, List<Instrument> instruments) {
            this.payloadConfig = payloadConfig;
            this.instruments = instruments;
        }
    }
}
