package za.ac.jaldelio.pipt.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import za.ac.jaldelio.datamodel.InvalidValueException;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirGrating;

public class NirGratings {
	/**
	 * Holds every NirGrating constant in declaration order; 7 is only an initial capacity.
	 */
	private static List<NirGrating> gratingList;
	static {
		// add the all the gratings to the grating list
		gratingList = new ArrayList<>(7);
		gratingList.addAll(Arrays.asList(NirGrating.class.getEnumConstants()));
	}
	
	/**
	 * Only NG_0950 has a name; other gratings fall back to toString in getGratingName.
	 */
	private static Hashtable<NirGrating, String> gratingNames;
	static {
		gratingNames = new Hashtable<NirGrating, String>();
		gratingNames.put(NirGrating.NG_0950, "ng0950");
	}
	
	/**
	 * Returns the list of all grating options.
	 * 
	 * @return the grating options
	 */
	public static NirGrating[] gratings() {
		return gratingList.toArray(new NirGrating[gratingList.size()]);
	}
	
	/**
	 * Returns the name to use for a given grating.
	 * 
	 * @param grating the grating to look up
	 * @return the name to be used for the grating
	 */
	public static String getGratingName(NirGrating grating) {
		// Hashtable rejects null keys, so a null grating throws NullPointerException here.
		if (gratingNames.containsKey(grating)) {
			return gratingNames.get(grating);
		} else {
			return grating.toString();
		}
	}
	
	/**
	 * Returns the grating corresponding to a given name.
	 * 
	 * @param gratingName the name of the grating
	 * @return the enum value for that grating name
	 */
	public static NirGrating getGrating(String gratingName) {
		// Only gratings with an entry in gratingNames can be found; a toString name or null throws
		// IllegalArgumentException.
		for (NirGrating g: gratingNames.keySet()) {
			if (gratingNames.get(g).equals(gratingName)) {
				return g;
			}
		}
		throw new IllegalArgumentException("Unknown grating name: " + gratingName);
	}
	
	/**
	 * Returns the line frequency of the grating in lines / mm
	 * @param grating
	 */
	public static double getFrequency(NirGrating grating) {
		// A null grating gives defaults, and an unknown one throws InvalidValueException. A new
		// grating needs a branch in this method and the three below.
		if (grating == null) {
			return 0;
		} else if(grating.equals(NirGrating.NG_0950)) {
			return 950;
		} 
		else {
			throw new InvalidValueException(new IllegalArgumentException("The grating \"" + grating + "\" is unknown."));
		}
	}
	
	/**
	 * Returns the recommended minimum camera angle.
	 * @param grating
	 * @return the minimum camera angle
	 */
	public static double getRecommendedMinimumCameraAngle(NirGrating grating) {
		if (grating == null) {
			return 0;
		} else if(grating.equals(NirGrating.NG_0950)) {
			return 0;
		} else {
			throw new InvalidValueException(new IllegalArgumentException("The grating \"" + grating + "\" is unknown."));
		}
	}
	
	/**
	 * Return the recommended maximum camera angle.
	 * @param grating
	 * @return the maximum camera angle
	 */
	public static double getRecommendedMaximumCameraAngle(NirGrating grating) {
		if (grating == null) {
			// The null default matches the NG_0950 maximum of 100.
			return 100;
		} else if(grating.equals(NirGrating.NG_0950)) {
			return 100.;
		} else {
			throw new InvalidValueException(new IllegalArgumentException("The grating \"" + grating + "\" is unknown."));
		}
	}

	/**
	 * Returns the suggested camera angle.
	 * 
	 * @param grating
	 * @return the camera angle
	 */
	public static double getRecommendedCameraAngle(NirGrating grating) {
		if (grating == null) {
			return 0;
		} else if(grating.equals(NirGrating.NG_0950)) {
			return 50.5;
		} else {
			throw new InvalidValueException(new IllegalArgumentException("The grating \"" + grating + "\" is unknown."));
		}
	}

}
