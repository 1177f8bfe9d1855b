/*
 * Holds the half-wave and quarter-wave station sequences for six RSS polarimetry pattern names,
 * and converts between a list of pattern steps and a name. None has empty sequences, and
 * User-defined has none at all. patternName goes from steps to a name by comparing the step list
 * with each stored pair of sequences through Polarizers.areIdentical. updatePattern goes the other
 * way, rewriting a step list in place from the pair for a given name. In every pair, entry i of
 * the half-wave list and entry i of the quarter-wave list belong to step i.
 */
package za.ac.jaldelio.pipt.rss;

import static java.util.Arrays.asList;

import java.util.List;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.Polarizers;
import za.ac.jaldelio.proposal.datamodel.xml.RssWaveplatePattern.PatternStep;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssWaveStation;

public class RssPolarimetryPatterns {
    public static final String NONE = "None";
    /**
     * Both None lists are empty, so updatePattern leaves the step list with no steps for this
     * name.
     */
    public static final List<RssWaveStation> NONE_HW_PATTERN = asList();
    public static final List<RssWaveStation> NONE_QW_PATTERN = asList();

    public static final String LINEAR = "Linear";
    /**
     * Four steps that set only a half-wave station; the empty quarter-wave list means
     * updatePattern never sets their quarter-wave station.
     */
    public static final List<RssWaveStation> LINEAR_HW_PATTERN = asList(RssWaveStation.ENUM_0_0,
            RssWaveStation.ENUM_4_45_DOT_00,
            RssWaveStation.ENUM_2_22_DOT_50,
            RssWaveStation.ENUM_6_67_DOT_50);
    public static final List<RssWaveStation> LINEAR_QW_PATTERN = asList();

    public static final String LINEAR_HI = "Linear Hi";
    /**
     * Eight half-wave stations: the four Linear stations in the same order, followed by four more.
     */
    public static final List<RssWaveStation> LINEAR_HI_HW_PATTERN = asList(RssWaveStation.ENUM_0_0,
            RssWaveStation.ENUM_4_45_DOT_00,
            RssWaveStation.ENUM_2_22_DOT_50,
            RssWaveStation.ENUM_6_67_DOT_50,
            RssWaveStation.ENUM_1_11_DOT_25,
            RssWaveStation.ENUM_5_56_DOT_25,
            RssWaveStation.ENUM_3_33_DOT_75,
            RssWaveStation.ENUM_7_78_DOT_75);
    public static final List<RssWaveStation> LINEAR_HI_QW_PATTERN = asList();

    public static final String CIRCULAR = "Circular";
    /**
     * Eight steps with each half-wave station given twice, so each one is paired with two
     * different quarter-wave stations from CIRCULAR_QW_PATTERN.
     */
    public static final List<RssWaveStation> CIRCULAR_HW_PATTERN = asList(RssWaveStation.ENUM_0_0,
            RssWaveStation.ENUM_0_0,
            RssWaveStation.ENUM_2_22_DOT_50,
            RssWaveStation.ENUM_2_22_DOT_50,
            RssWaveStation.ENUM_4_45_DOT_00,
            RssWaveStation.ENUM_4_45_DOT_00,
            RssWaveStation.ENUM_6_67_DOT_50,
            RssWaveStation.ENUM_6_67_DOT_50);
    /**
     * Same length as CIRCULAR_HW_PATTERN so every step gets both stations; the two quarter-wave
     * stations run in the order a, b, b, a, and that run is repeated.
     */
    public static final List<RssWaveStation> CIRCULAR_QW_PATTERN = asList(RssWaveStation.ENUM_4_45_DOT_00,
            RssWaveStation.ENUM_28_315_DOT_00,
            RssWaveStation.ENUM_28_315_DOT_00,
            RssWaveStation.ENUM_4_45_DOT_00,
            RssWaveStation.ENUM_4_45_DOT_00,
            RssWaveStation.ENUM_28_315_DOT_00,
            RssWaveStation.ENUM_28_315_DOT_00,
            RssWaveStation.ENUM_4_45_DOT_00);

    public static final String CIRCULAR_HI = "Circular Hi";
    /**
     * The circular pattern followed by the same pairs at the half-wave stations in between (as
     * Linear Hi adds them to Linear).
     */
    public static final List<RssWaveStation> CIRCULAR_HI_HW_PATTERN = asList(RssWaveStation.ENUM_0_0,
            RssWaveStation.ENUM_0_0,
            RssWaveStation.ENUM_2_22_DOT_50,
            RssWaveStation.ENUM_2_22_DOT_50,
            RssWaveStation.ENUM_4_45_DOT_00,
            RssWaveStation.ENUM_4_45_DOT_00,
            RssWaveStation.ENUM_6_67_DOT_50,
            RssWaveStation.ENUM_6_67_DOT_50,
            RssWaveStation.ENUM_1_11_DOT_25,
            RssWaveStation.ENUM_1_11_DOT_25,
            RssWaveStation.ENUM_3_33_DOT_75,
            RssWaveStation.ENUM_3_33_DOT_75,
            RssWaveStation.ENUM_5_56_DOT_25,
            RssWaveStation.ENUM_5_56_DOT_25,
            RssWaveStation.ENUM_7_78_DOT_75,
            RssWaveStation.ENUM_7_78_DOT_75);
    /**
     * The eight Circular quarter-wave stations given twice, to match the sixteen half-wave
     * entries.
     */
    public static final List<RssWaveStation> CIRCULAR_HI_QW_PATTERN = asList(RssWaveStation.ENUM_4_45_DOT_00,
            RssWaveStation.ENUM_28_315_DOT_00,
            RssWaveStation.ENUM_28_315_DOT_00,
            RssWaveStation.ENUM_4_45_DOT_00,
            RssWaveStation.ENUM_4_45_DOT_00,
            RssWaveStation.ENUM_28_315_DOT_00,
            RssWaveStation.ENUM_28_315_DOT_00,
            RssWaveStation.ENUM_4_45_DOT_00,
            RssWaveStation.ENUM_4_45_DOT_00,
            RssWaveStation.ENUM_28_315_DOT_00,
            RssWaveStation.ENUM_28_315_DOT_00,
            RssWaveStation.ENUM_4_45_DOT_00,
            RssWaveStation.ENUM_4_45_DOT_00,
            RssWaveStation.ENUM_28_315_DOT_00,
            RssWaveStation.ENUM_28_315_DOT_00,
            RssWaveStation.ENUM_4_45_DOT_00);

    public static final String ALL_STOKES = "All Stokes";
    /**
     * Eight half-wave stations, paired index by index with the eight entries of
     * ALL_STOKES_QW_PATTERN.
     */
    public static final List<RssWaveStation> ALL_STOKES_HW_PATTERN = asList(RssWaveStation.ENUM_0_0,
            RssWaveStation.ENUM_4_45_DOT_00,
            RssWaveStation.ENUM_8_90_DOT_00,
            RssWaveStation.ENUM_12_135_DOT_00,
            RssWaveStation.ENUM_16_180_DOT_00,
            RssWaveStation.ENUM_20_225_DOT_00,
            RssWaveStation.ENUM_24_270_DOT_00,
            RssWaveStation.ENUM_28_315_DOT_00);
    public static final List<RssWaveStation> ALL_STOKES_QW_PATTERN = asList(RssWaveStation.ENUM_0_0,
            RssWaveStation.ENUM_6_67_DOT_50,
            RssWaveStation.ENUM_12_135_DOT_00,
            RssWaveStation.ENUM_18_202_DOT_50,
            RssWaveStation.ENUM_24_270_DOT_00,
            RssWaveStation.ENUM_30_337_DOT_50,
            RssWaveStation.ENUM_4_45_DOT_00,
            RssWaveStation.ENUM_10_112_DOT_50);

    /**
     * Reported by patternName for any step list that matches none of the checked pairs;
     * updatePattern has no sequences for this name and leaves the list unchanged.
     */
    public static final String USER_DEFINED = "User-defined";

    /**
     * Checks run in a fixed order and the first match wins. NONE is never returned; any pattern
     * not matching one of these five is reported as USER_DEFINED.
     */
    public static String patternName(List<PatternStep> pattern) {
        if (Polarizers.areIdentical(pattern, LINEAR_HW_PATTERN, LINEAR_QW_PATTERN)) {
            return LINEAR;
        }
        if (Polarizers.areIdentical(pattern, LINEAR_HI_HW_PATTERN, LINEAR_HI_QW_PATTERN)) {
            return LINEAR_HI;
        }
        if (Polarizers.areIdentical(pattern, CIRCULAR_HW_PATTERN, CIRCULAR_QW_PATTERN)) {
            return CIRCULAR;
        }
        if (Polarizers.areIdentical(pattern, CIRCULAR_HI_HW_PATTERN, CIRCULAR_HI_QW_PATTERN)) {
            return CIRCULAR_HI;
        }
        if (Polarizers.areIdentical(pattern, ALL_STOKES_HW_PATTERN, ALL_STOKES_QW_PATTERN)) {
            return ALL_STOKES;
        }
        return USER_DEFINED;
    }

    /**
     * True exactly when patternName falls through all five checks, so it does the same comparisons
     * as patternName.
     */
    public static boolean isUserDefined(List<PatternStep> pattern) {
        return patternName(pattern).equals(USER_DEFINED);
    }

    /**
     * Rebuilds the list from the stations of the named pattern; a name outside the six known ones,
     * USER_DEFINED included, returns before anything changes, so the caller's steps stay as they
     * were.
     */
    public static void updatePattern(List<PatternStep> pattern, String patternName) {
        List<RssWaveStation> hwPatternStations, qwPatternStations;
        if (patternName.equals(NONE)) {
            hwPatternStations = NONE_HW_PATTERN;
            qwPatternStations = NONE_QW_PATTERN;
        } else if (patternName.equals(LINEAR)) {
            hwPatternStations = LINEAR_HW_PATTERN;
            qwPatternStations = LINEAR_QW_PATTERN;
        } else if (patternName.equals(LINEAR_HI)) {
            hwPatternStations = LINEAR_HI_HW_PATTERN;
            qwPatternStations = LINEAR_HI_QW_PATTERN;
        } else if (patternName.equals(CIRCULAR)) {
            hwPatternStations = CIRCULAR_HW_PATTERN;
            qwPatternStations = CIRCULAR_QW_PATTERN;
        } else if (patternName.equals(CIRCULAR_HI)) {
            hwPatternStations = CIRCULAR_HI_HW_PATTERN;
            qwPatternStations = CIRCULAR_HI_QW_PATTERN;
        } else if (patternName.equals(ALL_STOKES)) {
            hwPatternStations = ALL_STOKES_HW_PATTERN;
            qwPatternStations = ALL_STOKES_QW_PATTERN;
        } else {
            return;
        }
        // Emptying first means every step afterwards is a fresh instance and nothing from the old
        // pattern survives; for None both loops then do nothing and the list ends empty.
        pattern.clear();
        for (int i = 0; i < hwPatternStations.size(); i++) {
            // After the clear this test is always true in this loop, so one new step is appended
            // per half-wave station; for Linear the list ends with four steps.
            if (pattern.size() < i + 1) {
                pattern.add(XmlElement.newInstance(PatternStep.class));
            }
            pattern.get(i).setHWStation(hwPatternStations.get(i));
        }
        // A step is appended here only if the quarter-wave list is longer than the half-wave list,
        // which no stored pair is; otherwise the station goes onto the step already made at the
        // same index. For Circular, step 0 gets ENUM_0_0 and ENUM_4_45_DOT_00, and step 1 gets
        // ENUM_0_0 and ENUM_28_315_DOT_00. For Linear and Linear Hi this loop does nothing, so
        // quarter-wave stations stay as the new instances have them.
        for (int i = 0; i < qwPatternStations.size(); i++) {
            if (pattern.size() < i + 1) {
                pattern.add(XmlElement.newInstance(PatternStep.class));
            }
            pattern.get(i).setQWStation(qwPatternStations.get(i));
        }
    }


}
