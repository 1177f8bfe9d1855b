/*
 * Fixed tables of half-wave and quarter-wave plate station sequences, one pair per named
 * polarimetry mode, built once when the class initializes by resolving each value string through
 * RssWaveStation.fromValue. The String constants hold the mode labels, and each list gives the
 * station that plate takes at each step. An empty list means that plate takes no station in that
 * mode. Arrays.asList yields fixed-size lists, so elements can be replaced but nothing can be
 * added or removed.
 */
package za.ac.jaldelio.pipt.common;

import java.util.Arrays;
import java.util.List;

import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.RssWaveStation;

public class PolarimetryPatterns {
    public static final String LINEAR = "Linear";
    public static final String LINEAR_HI = "Linear Hi";
    public static final String CIRCULAR = "Circular";
    public static final String ALL_STOKES = "All Stokes";
    public static final String USER_DEFINED = "User-defined";

    public static final List<RssWaveStation> LINEAR_HWAVE_PATTERN = Arrays.asList(waveStation("0_0"), waveStation("2_22.50"),
            waveStation("4_45.00"), waveStation("6_67.50"));
    public static final List<RssWaveStation> LINEAR_QWAVE_PATTERN = Arrays.asList();

    /**
     * Eight steps in an interleaved order rather than a sorted one; code that compares step by
     * step depends on this exact order.
     */
    public static final List<RssWaveStation> LINEAR_HI_HWAVE_PATTERN = Arrays.asList(waveStation("0_0"), waveStation("4_45.00"),
            waveStation("2_22.50"), waveStation("6_67.50"), waveStation("1_11.25"), waveStation("5_56.25"),
            waveStation("3_33.75"), waveStation("7_78.75"));
    public static final List<RssWaveStation> LINEAR_HI_QWAVE_PATTERN = Arrays.asList();

    /**
     * Each half-wave value appears twice in a row, so this list has eight entries and lines up
     * position by position with the eight quarter-wave steps below.
     */
    public static final List<RssWaveStation> CIRCULAR_HWAVE_PATTERN = Arrays.asList(waveStation("0_0"), waveStation("0_0"),
            waveStation("2_22.50"), waveStation("2_22.50"), waveStation("4_45.00"), waveStation("4_45.00"),
            waveStation("6_67.50"), waveStation("6_67.50"));
    public static final List<RssWaveStation> CIRCULAR_QWAVE_PATTERN = Arrays.asList(waveStation("4_45.00"), waveStation("28_315.00"),
            waveStation("28_315.00"), waveStation("4_45.00"), waveStation("4_45.00"), waveStation("28_315.00"),
            waveStation("28_315.00"), waveStation("4_45.00"));

    public static final List<RssWaveStation> ALL_STOKES_HWAVE_PATTERN = Arrays.asList(waveStation("0_0"),
            waveStation("4_45.00"), waveStation("8_90.00"), waveStation("12_135.00"), waveStation("16_180.00"),
            waveStation("20_225.00"), waveStation("24_270.00"), waveStation("28_315.00"));
    /**
     * The order is not monotonic: after the sixth value it wraps back to earlier values, so list
     * position, not sort order, defines the sequence.
     */
    public static final List<RssWaveStation> ALL_STOKES_QWAVE_PATTERN = Arrays.asList(waveStation("0_0"),
            waveStation("6_67.50"), waveStation("12_135.00"), waveStation("18_202.50"), waveStation("24_270.00"),
            waveStation("30_337.50"), waveStation("4_45.00"), waveStation("10_112.50"));

    private static RssWaveStation waveStation(String value) {
        return RssWaveStation.fromValue(value);
    }
}
