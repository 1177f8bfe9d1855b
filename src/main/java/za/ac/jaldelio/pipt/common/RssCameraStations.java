/*
 * Converts between RSS articulation stations, station numbers and camera angles. The angle of
 * station n is 1 + 0.75·n, and station 0 has angle 0. The station's value string holds the number,
 * an underscore, and the angle with two decimals. Every method passes null through as null.
 */
package za.ac.jaldelio.pipt.common;

import java.text.NumberFormat;
import java.util.Locale;

import za.ac.jaldelio.proposal.datamodel.xml.generated.RssArtStation;

public class RssCameraStations {

	/**
	 * Shared US-locale format with exactly two decimals, so 19.75 becomes "19.75" and 4.0 becomes
	 * "4.00".
	 */
	private static NumberFormat format = NumberFormat.getInstance(Locale.US);

	static {
		format.setMinimumFractionDigits(2);
		format.setMaximumFractionDigits(2);
	}

	public static Double cameraAngle(RssArtStation station) {
		Integer stationNumber = stationNumber(station);
		return cameraAngle(stationNumber);
	}

	public static Double cameraAngle(Integer stationNumber) {
		if (stationNumber != null) {
			// Station 25 gives 1 + 0.75 × 25 = 19.75.
			return (stationNumber == 0) ? Double.valueOf(0.0) : (1.0 + 0.75 * stationNumber.intValue());
		}
		return null;
	}

	public static Integer stationNumber(RssArtStation station) {
		// Takes the text before the first underscore, so "25_19.75" gives 25.
		return (station != null) ? Integer.parseInt(station.value().split("_")[0]) : null;
	}

	public static Integer stationNumber(Double cameraAngle) {
		if (cameraAngle != null) {
			// Inverts cameraAngle and rounds, so 19.75 gives (19.75 − 1) / 0.75 = 25, and a nearby
			// angle such as 19.8 also rounds to 25.
			return (cameraAngle == 0.0) ? Integer.valueOf(0) : (int) Math.round((cameraAngle - 1.0) / 0.75);
		}
		return null;
	}

	public static RssArtStation station(Integer stationNumber) {
		if (stationNumber != null) {
			// Builds the value string, for example "25_19.75", and station 0 uses "0_0".
			String stationString = (stationNumber != 0) ?
				stationNumber +  "_" + format.format(cameraAngle(stationNumber)) :
				"0_0";
			return RssArtStation.fromValue(stationString);
		}
		return null;
	}

	public static RssArtStation station(Double cameraAngle) {
		Integer stationNumber = stationNumber(cameraAngle);
		return station(stationNumber);
	}

}
