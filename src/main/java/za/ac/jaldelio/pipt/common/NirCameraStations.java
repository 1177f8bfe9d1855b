package za.ac.jaldelio.pipt.common;

import java.text.NumberFormat;
import java.util.Locale;

import za.ac.jaldelio.proposal.datamodel.xml.generated.NirArtStation;

/**
 * Conversion of NIR camera stations to camera angles.
 * 
 */
public class NirCameraStations {
	/**
	 * US locale keeps '.' as the separator, and exactly one fraction digit gives station strings
	 * such as "101_50.5".
	 */
	private static NumberFormat format = NumberFormat.getInstance(Locale.US);
	
	static {
		format.setMinimumFractionDigits(1);
		format.setMaximumFractionDigits(1);
	}
	
	/**
	 * Get the camera angle of the given NIR camera station.
	 * 
	 * @param station the NIR camera station (can be <code>null</code>).
	 * @return the camera angle or <code>null</code> if the NIR camera station is <code>null</code>.
	 */
	public static Double cameraAngle(NirArtStation station) {
		Integer stationNumber = stationNumber(station);
		
		return cameraAngle(stationNumber);
	}
	
	/**
	 * Returns the camera angle for the given station.
	 * 
	 * @param stationNumber the station number (can be <code>null</code>).
	 * @return The camera angle or <code>null</code> if the station number is <code>null</code>.
	 */
	public static Double cameraAngle(Integer stationNumber) {
		if(stationNumber != null) {
			// Stations are 0.5 degrees apart, e.g. station 101 gives 50.5.
			return stationNumber != 0 ? 0.5 * stationNumber : 0;
		} else {
			return null;
		}
	}
	
	/**
	 * Get the station number of the given NIR camera station.
	 * 
	 * @param station the NIR camera station (can be <code>null</code>).
	 * @return the station number or <code>null</code> if the NIR camera station is <code>null</code>.
	 */
	public static Integer stationNumber(NirArtStation station) {
		// The number is the integer before the first "_"; a non-numeric prefix throws
		// NumberFormatException.
		return station != null ? Integer.parseInt(station.value().split("_")[0]) : null;
	}
	
	/**
	 * Get the station number for the given camera angle.
	 * 
	 * @param cameraAngle the camera angle (can be <code>null</code>).
	 * @return the station number or <code>null</code> if the camera angle is <code>null</code>.
	 */
	public static Integer stationNumber(Double cameraAngle) {
		if(cameraAngle != null) {
			// Rounds to the nearest station: 50.4 / 0.5 = 100.8 gives 101.
			return cameraAngle != 0 ? (int) Math.round(cameraAngle / 0.5) : 0;
		} else {
			return null;
		}
	}
	
	/**
	 * Map a station number to a camera station
	 * 
	 * @param stationNumber the station number (can be <code>null</code>).
	 * @return a <code>NirArtStation</code> or <code>null</code>.
	 */
	public static NirArtStation station(Integer stationNumber) {
		if(stationNumber != null) {
			String stationString = null;
			if(stationNumber != 0) {
				stationString = stationNumber + "_" + format.format(cameraAngle(stationNumber));
			} else {
				// Station zero is written "0_0", not "0_0.0", so the formatted path cannot be
				// used.
				stationString = "0_0";
			}
			
			return NirArtStation.fromValue(stationString);
		} else {
			return null;
		}
	}
	
	/**
	 * Map a camera angle to a camera station
	 * 
	 * @param cameraAngle the camera angle (can be <code>null</code>).
	 * @return a <code>NirArtStation</code> or <code>null</code>.
	 */
	public static NirArtStation station(Double cameraAngle) {
		Integer stationNumber = stationNumber(cameraAngle);
		
		return station(stationNumber);
	}
}
