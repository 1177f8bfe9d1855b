/*
 * Gives optical data and recommended settings for each RSS grating: frequency, thickness, index
 * modulation, transmission, and camera-angle ranges. A static table links each grating to a
 * display name both ways. Most lookups are if-chains over the enum that end with an
 * InvalidValueException. Some treat null as a default and the others throw on it. The grating
 * angle is derived from the station's camera angle, and PG0700 has its own steps.
 */
package za.ac.jaldelio.pipt.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import za.ac.jaldelio.datamodel.InvalidValueException;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssArtStation;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssGrating;

public class RssGratings {

	/**
	 * Filled from the enum constants in declaration order; gratings() returns a new array copy on
	 * each call.
	 */
	private static List<RssGrating> gratingList = new ArrayList<>(7);
	/**
	 * A Hashtable rejects null keys, so getGratingName(null) throws a NullPointerException at
	 * containsKey.
	 */
	private static Hashtable<RssGrating, String> gratingNames;

	static {
		gratingList.addAll(Arrays.asList(RssGrating.class.getEnumConstants()));
		gratingNames = new Hashtable<>();
		gratingNames.put(RssGrating.OPEN, "no grating");
		gratingNames.put(RssGrating.PG_0300, "pg0300");
		gratingNames.put(RssGrating.PG_0700, "pg0700");
		gratingNames.put(RssGrating.PG_0900, "pg0900");
		gratingNames.put(RssGrating.PG_1300, "pg1300");
		gratingNames.put(RssGrating.PG_1800, "pg1800");
		gratingNames.put(RssGrating.PG_2300, "pg2300");
		gratingNames.put(RssGrating.PG_3000, "pg3000");
	}

	public static RssGrating[] gratings() {
		return gratingList.toArray(new RssGrating[gratingList.size()]);
	}

	/**
	 * A grating missing from the name table falls back to its toString.
	 */
	public static String getGratingName(RssGrating grating) {
		if (gratingNames.containsKey(grating)) {
			return gratingNames.get(grating);
		} else {
			return grating.toString();
		}
	}

	/**
	 * Linear reverse search with exact, case-sensitive matching, for example "pg0900" gives
	 * PG_0900; the names are distinct, so scan order does not matter.
	 */
	public static RssGrating getGrating(String gratingName) {
		for (RssGrating grating : gratingNames.keySet()) {
			if (gratingNames.get(grating).equals(gratingName)) {
				return grating;
			}
		}
		throw new IllegalArgumentException("Unknown grating name: " + gratingName);
	}

	/** Returns the grating frequency. Returns 0 for null and OPEN. */
	public static double getFrequency(RssGrating grating) {
		// The frequencies are not all round: PG_0900 gives 903.89, not 900.
		if (grating == null) {
			return 0.0;
		} else if (grating.equals(RssGrating.PG_0300)) {
			return 300.0;
		} else if (grating.equals(RssGrating.PG_0700)) {
			return 700.0;
		} else if (grating.equals(RssGrating.PG_0900)) {
			return 903.89;
		} else if (grating.equals(RssGrating.PG_1300)) {
			return 1299.60;
		} else if (grating.equals(RssGrating.PG_1800)) {
			return 1801.89;
		} else if (grating.equals(RssGrating.PG_2300)) {
			return 2302.60;
		} else if (grating.equals(RssGrating.PG_3000)) {
			return 3000.55;
		} else if (grating.equals(RssGrating.OPEN)) {
			return 0.0;
		}
		throw new InvalidValueException(new IllegalArgumentException("The grating \"" + grating + "\" is unknown."));
	}

	/** Returns the grating thickness. Returns 0 for OPEN. */
	public static double getThickness(RssGrating grating) {
		// There is no null check here, unlike getFrequency, so a null grating throws a
		// NullPointerException.
		if (grating.equals(RssGrating.PG_0300)) {
			return 20000.0;
		}
		if (grating.equals(RssGrating.PG_0700)) {
			return 42000.0;
		}
		if (grating.equals(RssGrating.PG_0900)) {
			return 39764.2213;
		}
		if (grating.equals(RssGrating.PG_1300)) {
			return 27608.0786;
		}
		if (grating.equals(RssGrating.PG_1800)) {
			return 22378.0885;
		}
		if (grating.equals(RssGrating.PG_2300)) {
			return 20166.3233;
		}
		if (grating.equals(RssGrating.PG_3000)) {
			return 24731.3016;
		}
		if (grating.equals(RssGrating.OPEN)) {
			return 0.0;
		}
		throw new InvalidValueException(new IllegalArgumentException("The grating \"" + grating + "\" is unknown."));
	}

	/**
	 * A null grating throws a NullPointerException, as in getThickness.
	 */
	public static double getIndexModulation(RssGrating grating) {
		if (grating.equals(RssGrating.PG_0300)) {
			return 0.10000000;
		}
		if (grating.equals(RssGrating.PG_0700)) {
			return 0.09000000;
		}
		if (grating.equals(RssGrating.PG_0900)) {
			return 0.07469177;
		}
		if (grating.equals(RssGrating.PG_1300)) {
			return 0.10192259;
		}
		if (grating.equals(RssGrating.PG_1800)) {
			return 0.16508270;
		}
		if (grating.equals(RssGrating.PG_2300)) {
			return 0.15652359;
		}
		if (grating.equals(RssGrating.PG_3000)) {
			return 0.07258492;
		}
		if (grating.equals(RssGrating.OPEN)) {
			return 0.00000000;
		}
		throw new InvalidValueException(new IllegalArgumentException("The grating \"" + grating + "\" is unknown."));
	}

	/** The transmission is given as a number between 0.0 and 1.0. */
	public static double getTransmission(RssGrating grating) {
		// OPEN, PG_0700 and PG_3000 give full transmission; PG_0300, at 0.8014, gives the least.
		if (grating.equals(RssGrating.PG_0300)) {
			return 0.8014;
		}
		if (grating.equals(RssGrating.PG_0700)) {
			return 1.0000;
		}
		if (grating.equals(RssGrating.PG_0900)) {
			return 0.9792;
		}
		if (grating.equals(RssGrating.PG_1300)) {
			return 0.9393;
		}
		if (grating.equals(RssGrating.PG_1800)) {
			return 0.8425;
		}
		if (grating.equals(RssGrating.PG_2300)) {
			return 0.9439;
		}
		if (grating.equals(RssGrating.PG_3000)) {
			return 1.0000;
		}
		if (grating.equals(RssGrating.OPEN)) {
			return 1.0000;
		}
		throw new InvalidValueException(new IllegalArgumentException("The grating \"" + grating + "\" is unknown."));
	}

	/**
	 * For every grating, and for null, this minimum is at most the recommended angle, which is at
	 * most the maximum; for PG_0300, 10.00 ≤ 10.75 ≤ 20.00.
	 */
	public static double getRecommendedMinimumCameraAngle(RssGrating grating) {
		if (grating == null) {
			return 0.0;
		}
		if (grating.equals(RssGrating.PG_0300)) {
			return 10.00;
		}
		if (grating.equals(RssGrating.PG_0700)) {
			return 19.75;
		}
		if (grating.equals(RssGrating.PG_0900)) {
			return 24.25;
		}
		if (grating.equals(RssGrating.PG_1300)) {
			return 37.75;
		}
		if (grating.equals(RssGrating.PG_1800)) {
			return 55.75;
		}
		if (grating.equals(RssGrating.PG_2300)) {
			return 60.25;
		}
		if (grating.equals(RssGrating.PG_3000)) {
			return 61.75;
		}
		if (grating.equals(RssGrating.OPEN)) {
			return 0.0;
		}
		throw new InvalidValueException(new IllegalArgumentException("The grating \"" + grating + "\" is unknown."));
	}

	/**
	 * A null grating gives the widest upper bound, 100.
	 */
	public static double getRecommendedMaximumCameraAngle(RssGrating grating) {
		if (grating == null) {
			return 100.0;
		}
		if (grating.equals(RssGrating.PG_0300)) {
			return 20.00;
		}
		if (grating.equals(RssGrating.PG_0700)) {
			return 29.50;
		}
		if (grating.equals(RssGrating.PG_0900)) {
			return 43.00;
		}
		if (grating.equals(RssGrating.PG_1300)) {
			return 73.00;
		}
		if (grating.equals(RssGrating.PG_1800)) {
			return 100.00;
		}
		if (grating.equals(RssGrating.PG_2300)) {
			return 100.00;
		}
		if (grating.equals(RssGrating.PG_3000)) {
			return 100.00;
		}
		if (grating.equals(RssGrating.OPEN)) {
			return 100.00;
		}
		throw new InvalidValueException(new IllegalArgumentException("The grating \"" + grating + "\" is unknown."));
	}

	/**
	 * Each value is a station angle from RssCameraStations, for example 22.75 = 1 + 0.75 × 29.
	 */
	public static double getRecommendedCameraAngle(RssGrating grating) {
		if (grating == null) {
			return 0.0;
		}
		if (grating.equals(RssGrating.PG_0300)) {
			return 10.75;
		}
		if (grating.equals(RssGrating.PG_0700)) {
			return 22.75;
		}
		if (grating.equals(RssGrating.PG_0900)) {
			return 31.75;
		}
		if (grating.equals(RssGrating.PG_1300)) {
			return 51.25;
		}
		if (grating.equals(RssGrating.PG_1800)) {
			return 75.25;
		}
		if (grating.equals(RssGrating.PG_2300)) {
			return 81.25;
		}
		if (grating.equals(RssGrating.PG_3000)) {
			return 81.25;
		}
		if (grating.equals(RssGrating.OPEN)) {
			return 81.25;
		}
		throw new InvalidValueException(new IllegalArgumentException("The grating \"" + grating + "\" is unknown."));
	}

	/**
	 * Returns the recommended grating angle for the given grating and articulation station, or null if
	 * either of them is null. For PG0700 the angle depends on the camera angle range.
	 */
	public static Double getRecommendedGratingAngle(RssGrating grating, RssArtStation artStation) {
		if ((grating == null) || (artStation == null)) {
			return null;
		} else {
			// The camera angle comes from the articulation station, not from the recommended
			// camera angle.
			double cameraAngle = ArticulationStations.getCameraAngle(artStation);
			// The enum is compared by identity; every grating but PG0700 uses half the camera
			// angle, so 31.75 gives 15.875.
			if (grating != RssGrating.PG_0700) {
				return 0.5 * cameraAngle;
			} else {
				// PG0700 steps: below 20 gives 3.0, from 20 up to 23 gives 4.6, and 23 or more
				// gives 7.5.
				if (cameraAngle < 20) {
					return 3.0;
				} else if (cameraAngle < 23) {
					return 4.6;
				} else {
					return 7.5;
				}
			}
		}
	}

	/**
	 * True only for the three listed stations when the given angle is within 0.001 of the
	 * recommended PG0700 angle; if a station's camera angle is 19.75, the expected angle is 3.0.
	 */
	public static boolean isPG0700SetupSupported(Double gratingAngle, RssArtStation artStation) {
		if ((gratingAngle == null) || (artStation == null)) {
			return false;
		}
		// Both arguments are non-null here, so getRecommendedGratingAngle does not return null and
		// unboxing does not throw.
		return ((artStation == RssArtStation.ENUM_25_19_DOT_75)
			|| (artStation == RssArtStation.ENUM_29_22_DOT_75)
			|| (artStation == RssArtStation.ENUM_38_29_DOT_50))
			&& (Math.abs(getRecommendedGratingAngle(RssGrating.PG_0700, artStation) - gratingAngle) < 0.001);
	}

}
