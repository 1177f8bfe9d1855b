/*
 * Binds the RSS waveplate pattern to XML and, in collectWarnings, records one combined warning
 * when some but not all pattern steps give a half or quarter waveplate angle, or when no step
 * gives either.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.RssWaveplatePatternImpl;

@XmlType(namespace="", name="RssWaveplatePattern")
@XmlRootElement(namespace="", name="WaveplatePattern")
public class RssWaveplatePattern extends RssWaveplatePatternImpl
{
	public static final String STATION_COUNT_WARNING = "StationCountWarning";
	
	public RssWaveplatePattern() {
		super();
		init();
	}

	protected void customInit() {
	}
	
	/**
	 * Counts the steps that have a non-null half and quarter station. With 4 steps, 3 half and 1
	 * quarter, the result is "The half waveplate angle is missing for a step, and the quarter
	 * waveplate angle is missing for some steps." Steps that all have one plate and none have the
	 * other give no warning.
	 */
	protected void collectWarnings(){
		int halfWaveStations = 0;
		int quarterWaveStations = 0;
		for( PatternStep station : getPatternStep() ){
			halfWaveStations += station.getHWStation() != null ? 1 : 0;
			quarterWaveStations += station.getQWStation() != null ? 1 : 0;
		}
		String stationCountWarning = "";
		if( halfWaveStations>0 && halfWaveStations<getPatternStep().size() ){
			stationCountWarning += "The half waveplate angle is missing for ";
			if( getPatternStep().size()-halfWaveStations>1 ){
				stationCountWarning += "some steps";
			}else{
				stationCountWarning += "a step";
			}
			if( quarterWaveStations>0 && quarterWaveStations<getPatternStep().size() ){
				stationCountWarning += ", ";
			}else{
				stationCountWarning += ".";
			}
		}
		if( quarterWaveStations>0 && quarterWaveStations<getPatternStep().size() ){
			if( !stationCountWarning.equals("") ){
				stationCountWarning += "and the";
			}else{
				stationCountWarning += "The";
			}
			stationCountWarning += " quarter waveplate angle is missing for ";
			if( getPatternStep().size()-quarterWaveStations>1 ){
				stationCountWarning += "some steps";
			}else{
				stationCountWarning += "a step";
			}
			stationCountWarning += ".";
		}
		// This also covers a pattern with no steps at all.
		if( halfWaveStations==0 && quarterWaveStations==0 ){
			stationCountWarning += "No waveplate angles have been provided.";
		}
		// The warning is stored only when some text was built, under the STATION_COUNT_WARNING
		// key.
		if( !stationCountWarning.equals("") ){
			nonSchemaWarnings.put(STATION_COUNT_WARNING, stationCountWarning);
		}
	}
	
    @XmlType(namespace="", name="FakeType-216")
    public static class PatternStep extends PatternStepImpl
    {
        public PatternStep() {
            super();
            init();
        }

        protected void customInit() {
        }
    }
}
