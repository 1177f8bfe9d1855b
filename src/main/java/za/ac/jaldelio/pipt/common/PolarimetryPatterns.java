/*
 * Holds the display labels and the fixed waveplate station sequences for standard polarimetry
 * modes. Each mode is a pair of lists, half-wave and quarter-wave, read step by step at the same
 * index; an empty list means that plate is not used. Each station string is a station number and
 * its angle, with the angle equal to number times 11.25, for example 28 gives 315.00.
 */
package za.ac.jaldelio.pipt.common;

import java.util.Arrays;
import java.util.List;

import za.ac.jaldelio.proposal.datamodel.xml.generated.RssWaveStation;

/**
 * Class containing waveplate stations for the most common polarimetry patterns.
 * 
 *
 */
public class PolarimetryPatterns {

	/**
	 * Labels for the pattern choices; USER_DEFINED has no station lists here.
	 */
	public static final String LINEAR = "Linear";
	public static final String LINEAR_HI = "Linear Hi";
	public static final String CIRCULAR = "Circular";
	public static final String ALL_STOKES = "All Stokes";
	public static final String USER_DEFINED = "User-defined";

	// linear polarimetry
	public static final List<RssWaveStation> LINEAR_HWAVE_PATTERN = Arrays.asList(
			new RssWaveStation[] {
					n("0_0"),
					n("2_22.50"),
					n("4_45.00"),
					n("6_67.50") });
		
	
	/**
	 * Linear polarimetry moves only the half-wave plate, so no quarter-wave stations are given.
	 */
	public static final List<RssWaveStation> LINEAR_QWAVE_PATTERN = Arrays.asList(
			new RssWaveStation[] {
					});

	// linear polarimetry, "Linear Hi" pattern
	public static final List<RssWaveStation> LINEAR_HI_HWAVE_PATTERN = Arrays.asList(
			new RssWaveStation[] {
					n("0_0"),
					n("4_45.00"),
					n("2_22.50"),
					n("6_67.50"),
					n("1_11.25"),
					n("5_56.25"),
					n("3_33.75"),
					n("7_78.75")});
	
	/**
	 * Linear Hi uses all eight half-wave stations 0 to 78.75 degrees, visiting 0 and 45 first,
	 * then the positions between them.
	 */
	public static final List<RssWaveStation> LINEAR_HI_QWAVE_PATTERN = Arrays.asList(
			new RssWaveStation[] {
					});

	// circular polarimetry
	public static final List<RssWaveStation> CIRCULAR_HWAVE_PATTERN = Arrays.asList(
			new RssWaveStation[] {
					n("0_0"),
					n("0_0"),
					n("2_22.50"),
					n("2_22.50"),
					n("4_45.00"),
					n("4_45.00"),
					n("6_67.50"),
					n("6_67.50")});
					
		
	/**
	 * Paired with the half-wave list, which holds each station for two steps while the
	 * quarter-wave plate alternates 45 and 315 degrees in the order 45, 315, 315, 45.
	 */
	public static final List<RssWaveStation> CIRCULAR_QWAVE_PATTERN = Arrays.asList(
			new RssWaveStation[] {
					n("4_45.00"),
					n("28_315.00"),
					n("28_315.00"),
					n("4_45.00"),
					n("4_45.00"),
					n("28_315.00"),
					n("28_315.00"),
					n("4_45.00")});

	// all Stokes polarimetry
	public static final List<RssWaveStation> ALL_STOKES_HWAVE_PATTERN = Arrays.asList(
			new RssWaveStation[] {
					n("0_0"),
					n("4_45.00"),
					n("8_90.00"),
					n("12_135.00"),
					n("16_180.00"),
					n("20_225.00"),
					n("24_270.00"),
					n("28_315.00")});
	
	
	/**
	 * The quarter-wave plate steps by 67.5 degrees and wraps past 360, so the seventh step, 405,
	 * is 45.00 and the eighth, 472.5, is 112.50.
	 */
	public static final List<RssWaveStation> ALL_STOKES_QWAVE_PATTERN = Arrays.asList(
			new RssWaveStation[] {
					n("0_0"),
					n("6_67.50"),
					n("12_135.00"),
					n("18_202.50"),
					n("24_270.00"),
					n("30_337.50"),
					n("4_45.00"),
					n("10_112.50") });
	
	/**
	 * Converts each station string into an RssWaveStation via fromValue.
	 */
	private static RssWaveStation n(String value) {
		return RssWaveStation.fromValue(value);
	}
}
