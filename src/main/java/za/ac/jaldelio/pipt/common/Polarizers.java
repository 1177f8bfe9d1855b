package za.ac.jaldelio.pipt.common;

import java.util.List;

import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.pipt.common.spectrum.Spectrum;
import za.ac.jaldelio.pipt.rss.RssPolarimetryPatterns;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.RssWaveplatePattern;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssBeamsplitterOrientation;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssWaveStation;

/**
 * A list of polarizers and wave plates.
 *
 */
public class Polarizers implements Spectrum {
	/**
	 * Throughput is the same at every wavelength.
	 */
	private double extinctionFactor;
	
	/**
	 * The beamsplitter always contributes 0.75, and each waveplate used in the first step
	 * contributes 0.94. Both waveplates give 0.94 * 0.94 * 0.75 ≈ 0.663, and an empty pattern
	 * gives 0.75. Later steps are not inspected.
	 */
	public Polarizers(RssWaveplatePattern waveplatePattern, RssBeamsplitterOrientation beamsplitterOrientation) {
		final double WAVEPLATE_EXTINCTION = 0.94;
		final double BEAMSPLITTER_EXTINCTION = 0.75;
		
		extinctionFactor = 1;
				
		if(waveplatePattern.getPatternStep().size() > 0) {
			if(waveplatePattern.getPatternStep().get(0).getHWStation() != null) {
				extinctionFactor *= WAVEPLATE_EXTINCTION;
			}
			if(waveplatePattern.getPatternStep().get(0).getQWStation() != null) {
				extinctionFactor *= WAVEPLATE_EXTINCTION;
			}
		}
		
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
	
	@Override
	public void free() {
	}

	/**
	 * Returns a boolean value stating whether patterns are identical. Since
	 * some patterns may use the QW only and others the HW only, the pattern
	 * is preferably given as a pair of lists.
	 * @param stations stations
	 * @param hwStations list of HW stations
	 * @param qwStations list of QW stations
	 * @return <code>true</code> if the patterns are identical, <code>false</code> otherwise.
	 */
	public static boolean areIdentical(List<RssWaveplatePattern.PatternStep> stations, List<RssWaveStation> hwStations, List<RssWaveStation> qwStations) {
		// A reference list longer than the steps can never match.
		if(hwStations.size() > stations.size() || qwStations.size() > stations.size()) {
			return false;
		}
		
		// Process stations...
		for(int i = 0; i < stations.size(); i ++) {
			final RssWaveplatePattern.PatternStep step = stations.get(i);
			final RssWaveStation hwStation = step.getHWStation();
			final RssWaveStation qwStation = step.getQWStation();
			
			// Check the half waveplate
			if(i < hwStations.size()) {
				// Stations are compared by reference with !=, not equals.
				if(hwStations.get(i) != hwStation) {
					return false;
				}
			} else {
				// Steps past the end of a reference list must have no station of that type.
				if(hwStation != null) {
					return false;
				}
			}
			
			// Check the quarter waveplate
			if(i < qwStations.size()) {
				if(qwStations.get(i) != qwStation) {
					return false;
				}
			} else {
				if(qwStation != null) {
					return false;
				}
			}
		}
		
		// The pattern matches
		return true;
	}
	
	/**
	 * Retrieve the number of stokes parameters observed.
	 * 
	 * <p>
	 * Return the number of Stokes parameters for standard polarimetry patterns,
	 * e.g., linear, all Stokes, etc. Returns zero for no polarimetry.
	 * 
	 * @param rss the RSS mode selected from the proposal. The <code>rss</code>
	 *             has to contain waveplate patterns, and beam splitters.
	 *        
	 * @throws IllegalArgumentException if waveplate pattern is not standard,
	 *         and the number of Stokes parameters can't be established.
	 *         
	 * @return zero, if no polarimetry, 1 for a circular polarimetry, 
	 *         2 for linear polarimetry, and 3 for all Stokes polarimetry.
	 */
	public static int getStokes(Rss rss) {
		// Without a waveplate pattern there is no polarimetry.
		RssWaveplatePattern waveplatePattern = rss.getRssProcedure(true).getWaveplatePattern();
		if(waveplatePattern == null) {
			return 0;
		}
		
		XmlElementList<RssWaveplatePattern.PatternStep> hws = waveplatePattern.getPatternStep();
		// The first matching pattern wins, so order matters where patterns could overlap.
		if(areIdentical(hws, RssPolarimetryPatterns.NONE_HW_PATTERN, RssPolarimetryPatterns.NONE_QW_PATTERN)) {
			return 0;
		}
		if(areIdentical(hws, RssPolarimetryPatterns.LINEAR_HW_PATTERN, RssPolarimetryPatterns.LINEAR_QW_PATTERN)) {
			return 2;
		} 
		if(areIdentical(hws, RssPolarimetryPatterns.LINEAR_HI_HW_PATTERN, RssPolarimetryPatterns.LINEAR_HI_QW_PATTERN)) {
			return 2;
		} 
		if(areIdentical(hws, RssPolarimetryPatterns.CIRCULAR_HW_PATTERN, RssPolarimetryPatterns.CIRCULAR_QW_PATTERN)) {
			return 1;
		} 
		if(areIdentical(hws, RssPolarimetryPatterns.CIRCULAR_HI_HW_PATTERN, RssPolarimetryPatterns.CIRCULAR_HI_QW_PATTERN)) {
			return 1;
		} 
		if(areIdentical(hws, RssPolarimetryPatterns.ALL_STOKES_HW_PATTERN, RssPolarimetryPatterns.ALL_STOKES_QW_PATTERN)) {
			return 3;
		} 
		
		// Custom patterns throw rather than return a count.
		throw new IllegalArgumentException("The number of Stokes parameters cannot be established for a custom polarimetry configuration.");
	}
}
