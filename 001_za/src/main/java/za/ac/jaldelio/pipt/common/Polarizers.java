/*
 * Models the polarimetry optics as a wavelength-independent throughput factor for the Spectrum
 * interface, and classifies a configured waveplate pattern by how many Stokes parameters it
 * measures. The constructor multiplies a fixed loss for each waveplate used in the first pattern
 * step by one beamsplitter loss, and valueAt returns that single factor for every wavelength.
 * getStokes compares the observation's step list against the RssPolarimetryPatterns pairs in turn
 * through areIdentical, and the first full match decides the count.
 */
package za.ac.jaldelio.pipt.common;

import java.util.List;

import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.pipt.common.spectrum.Spectrum;
import za.ac.jaldelio.pipt.rss.RssPolarimetryPatterns;
import za.ac.jaldelio.rss.datamodel.phase2.xml.Rss;
import za.ac.jaldelio.rss.datamodel.phase2.xml.WaveplatePattern;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.BeamsplitterOrientation;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.RssWaveStation;

public class Polarizers implements Spectrum {

    /**
     * Product of the individual losses; it is set once in the constructor and never changed
     * afterwards.
     */
    private double extinctionFactor;

    public Polarizers(WaveplatePattern waveplatePattern, BeamsplitterOrientation beamsplitterOrientation) {
        double WAVEPLATE_EXTINCTION = 0.94;
        double BEAMSPLITTER_EXTINCTION = 0.75;
        extinctionFactor = 1.0;
        // Only the first step is inspected, and an empty step list skips both waveplate losses.
        // For example, both plates present gives 0.94 × 0.94 × 0.75 ≈ 0.663, half-wave only gives
        // 0.705, and no step gives 0.75.
        if (waveplatePattern.getPatternStep().size() > 0) {
            if (waveplatePattern.getPatternStep().get(0).getHWStation() != null) {
                extinctionFactor *= WAVEPLATE_EXTINCTION;
            }
            if (waveplatePattern.getPatternStep().get(0).getQWStation() != null) {
                extinctionFactor *= WAVEPLATE_EXTINCTION;
            }
        }
        // Applied in every case, after any waveplate factors.
        extinctionFactor *= BEAMSPLITTER_EXTINCTION;
    }

    @Override
    public double valueAt(double wavelength) {
        return extinctionFactor;
    }

    @Override
    public String name() {
        return "polarizers";
    }

    @Override
    public String information() {
        return "none provided";
    }

    @Override
    public boolean isGridBased() {
        return false;
    }

    /**
     * Nothing to release, because the object holds only a double.
     */
    @Override
    public void free() {
    }

    /**
     * Returns true when each step's stations match the two lists position by position, and steps
     * past the end of a list have a null station for that plate. Stations are compared with !=
     * (identity), which works for enum constants. For example, four steps carrying the linear
     * half-wave stations with null quarter-wave stations match a four-entry half-wave list paired
     * with an empty quarter-wave list.
     */
    public static boolean areIdentical(List<WaveplatePattern.PatternStep> stations,
                                       List<RssWaveStation> hwStations, List<RssWaveStation> qwStations) {

        // A pattern longer than the step list can never match, so it fails before the loop. Empty
        // lists on both sides return true.
        if (hwStations.size() > stations.size() || qwStations.size() > stations.size()) {
            return false;
        }

        boolean allIdentical = true;
        for (int i = 0; i < stations.size(); i++) {
            WaveplatePattern.PatternStep patternStep = stations.get(i);
            RssWaveStation stHwStation = patternStep.getHWStation();
            RssWaveStation stQwStation = patternStep.getQWStation();

            if (i < hwStations.size()) {
                if (hwStations.get(i) != stHwStation)
                    allIdentical = false;
            } else {
                if (stHwStation != null)
                    allIdentical = false;
            }
            if (i < qwStations.size()) {
                if (qwStations.get(i) != stQwStation)
                    allIdentical = false;
            } else {
                if (stQwStation != null)
                    allIdentical = false;
            }

            // Stops at the first mismatch, because the result cannot become true again.
            if (allIdentical == false)
                break;
        }

        return allIdentical;
    }

    public static int getStokes(Rss rss) {
        WaveplatePattern waveplatePattern = rss.getRssProcedure(true).getWaveplatePattern();
        // No waveplate pattern counts as zero Stokes parameters.
        if (waveplatePattern == null) {
            return 0;
        }
        XmlElementList<WaveplatePattern.PatternStep> hws = waveplatePattern.getPatternStep();

        // Checked in this order and the first match wins. Linear and high-resolution linear both
        // give 2, circular gives 1 and all-Stokes gives 3; any other step list throws.
        if (areIdentical(hws, RssPolarimetryPatterns.NONE_HW_PATTERN, RssPolarimetryPatterns.NONE_QW_PATTERN)) {
            return 0;
        } else if (areIdentical(hws, RssPolarimetryPatterns.LINEAR_HW_PATTERN, RssPolarimetryPatterns.LINEAR_QW_PATTERN)) {
            return 2;
        } else if (areIdentical(hws, RssPolarimetryPatterns.LINEAR_HI_HW_PATTERN, RssPolarimetryPatterns.LINEAR_HI_QW_PATTERN)) {
            return 2;
        } else if (areIdentical(hws, RssPolarimetryPatterns.CIRCULAR_HW_PATTERN, RssPolarimetryPatterns.CIRCULAR_QW_PATTERN)) {
            return 1;
        } else if (areIdentical(hws, RssPolarimetryPatterns.ALL_STOKES_HW_PATTERN, RssPolarimetryPatterns.ALL_STOKES_QW_PATTERN)) {
            return 3;
        } else {
            throw new IllegalArgumentException("The number of Stokes parameters cannot be established " +
                    "for a custom polarimetry configuration.");
        }
    }
}
