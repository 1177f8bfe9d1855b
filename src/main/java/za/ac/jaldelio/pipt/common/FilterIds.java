package za.ac.jaldelio.pipt.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import za.ac.jaldelio.datamodel.InvalidValueException;
import za.ac.jaldelio.proposal.datamodel.xml.RssGratingAngle;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssFilterId;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssGrating;

/**
 * Filter properties.
 *          
 *          An interference filter has an unique name which also provides its
 *          approximate central wavelength (in angstrom). For instance "pi04340" is the filter
 *          with a central wavelength of about 4340 angstrom.
 *          A cutoff filter has an unique name which also provides its 
 *          approximate shortwave cutoff wavelength (in angstrom). For instance "pc03850" 
 *          indicates that the cutoff is around 3850 angstrom.
 */


public class FilterIds {

    /**
     * Internal list of filter Ids.
     */
    private static List<RssFilterId> filterIdList = new ArrayList<RssFilterId>(49);
    
    /**
     * Kept index-aligned with filterIdList; getWavelength and getBandpass find an ID's position
     * here and read filterIdList at that same index.
     */
    private static List<String> filterIdStringList;

    /**
     * Hashtable that contains the names/ugly names of the filters.
     */
    private static Hashtable<RssFilterId, String> filterNames;

    // Hardcoded grating angles (in degrees) for the recommended filter selection
    private static Hashtable <RssGrating, double[]> ftab;
    
    static {
        // Initialise with all enumerated rips IDs
        filterIdList.addAll(Arrays.asList(RssFilterId.class.getEnumConstants()));
        // Filled in the same order as filterIdList so that index i in both lists refers to the
        // same filter.
        filterIdStringList = new ArrayList<String>(49);
        for(Object filterId : filterIdList) {
            filterIdStringList.add(filterId.toString());
        }
        
        // Initialise the mapping between filter IDs and filter names.
        // Defines mapping from rips filterIds to ugly filter names.
        filterNames = new Hashtable<RssFilterId, String>(45);
        // Cutoff filters map to glass names with no "(...)" part, so getWavelength and getBandpass
        // return 0 for them.
        filterNames.put(RssFilterId.PC_00000, "clear");
        filterNames.put(RssFilterId.PC_03200, "schott WG-320");
        filterNames.put(RssFilterId.PC_03400, "hoya UV-34");        
        filterNames.put(RssFilterId.PC_03850, "schott GG-385");
        filterNames.put(RssFilterId.PC_04600, "hoya Y-46");      
        
        // Interference names have the form "centre (bandpass)". For example "4336 (80)" gives
        // wavelength 4336 and bandpass 80. getWavelength and getBandpass parse this format, so new
        // entries must keep it.
        filterNames.put(RssFilterId.PI_04340, "4336 (80)");
        filterNames.put(RssFilterId.PI_04400, "4398 (91)");
        filterNames.put(RssFilterId.PI_04465, "4464 (86)");
        filterNames.put(RssFilterId.PI_04530, "4529 (93)");
        filterNames.put(RssFilterId.PI_04600, "4605 (110)");
        filterNames.put(RssFilterId.PI_04670, "4672 (72)");
        filterNames.put(RssFilterId.PI_04740, "4741 (113)");
        filterNames.put(RssFilterId.PI_04820, "4822 (104)");
        filterNames.put(RssFilterId.PI_04895, "4897 (102)");
        filterNames.put(RssFilterId.PI_04975, "4974 (108)");
        filterNames.put(RssFilterId.PI_05060, "5055 (111)");
        filterNames.put(RssFilterId.PI_05145, "5136 (109)");
        filterNames.put(RssFilterId.PI_05235, "5221 (119)");
        filterNames.put(RssFilterId.PI_05325, "5314 (136)");
        filterNames.put(RssFilterId.PI_05420, "5412 (129)");
        filterNames.put(RssFilterId.PI_05520, "5512 (144)");
        filterNames.put(RssFilterId.PI_05620, "5615 (134)");
        filterNames.put(RssFilterId.PI_05725, "5713 (132)");
        filterNames.put(RssFilterId.PI_05830, "5815 (144)");
        filterNames.put(RssFilterId.PI_05945, "5928 (163)");
        filterNames.put(RssFilterId.PI_06055, "6043 (148)");
        filterNames.put(RssFilterId.PI_06170, "6159 (168)");
        filterNames.put(RssFilterId.PI_06290, "6281 (159)");
        filterNames.put(RssFilterId.PI_06410, "6399 (160)");
        filterNames.put(RssFilterId.PI_06530, "6515 (156)");
        filterNames.put(RssFilterId.PI_06645, "6627 (148)");
        filterNames.put(RssFilterId.PI_06765, "6744 (167)");
        filterNames.put(RssFilterId.PI_06885, "6873 (180)");
        filterNames.put(RssFilterId.PI_07005, "6999 (162)");
        filterNames.put(RssFilterId.PI_07130, "7109 (140)");
        filterNames.put(RssFilterId.PI_07260, "7230 (185)");
        filterNames.put(RssFilterId.PI_07390, "7377 (217)");
        filterNames.put(RssFilterId.PI_07535, "7533 (202)");
        filterNames.put(RssFilterId.PI_07685, "7669 (165)");
        filterNames.put(RssFilterId.PI_07840, "7807 (208)");
        filterNames.put(RssFilterId.PI_08005, "7974 (248)");
        filterNames.put(RssFilterId.PI_08175, "8150 (225)");
        filterNames.put(RssFilterId.PI_08350, "8343 (303)");
        filterNames.put(RssFilterId.PI_08535, "8546 (246)");
        filterNames.put(RssFilterId.PI_08730, "8772 (285)");     
        
        //
        // For each grating, the grating angle thresholds for the five cutoff
        // filters (clear, WG-320, UV-34, GG-385, Y-46): a filter is recommended
        // if the grating angle exceeds its threshold (the last exceeded one wins).
        //
        
        ftab = new Hashtable  <RssGrating, double[]>(6);
        // Each row needs exactly five entries, in the order of the filterIds array in
        // getRecommendedFilterId. For example, PG_0900 at 13.0 degrees exceeds 0.0, 12.125 and
        // 12.875 but not 14.0, which gives PC_03400.
        ftab.put(RssGrating.PG_0300, new double []{ 0.0, 0.0, 0.0, 50.0, 50.0 });
        ftab.put(RssGrating.PG_0700, new double []{ 0.0, 3.5, 4.0, 6.5, 7.0 });
        ftab.put(RssGrating.PG_0900, new double []{ 0.0, 12.125, 12.875, 14.000, 16.250 });
        ftab.put(RssGrating.PG_1300, new double []{ 0.0, 19.250, 19.250, 19.625, 22.250 });
        ftab.put(RssGrating.PG_1800, new double []{ 0.0, 28.625, 28.625, 28.625, 30.125 });
        ftab.put(RssGrating.PG_2300, new double []{ 0.0, 39.875, 39.875, 39.875, 39.875 });
        ftab.put(RssGrating.PG_3000, new double []{ 0.0, 50.000, 50.000, 50.000, 50.000 });    
    }

	/**
	 * Returns a new array each call. Its runtime type is RssFilterId[] even though it is declared
	 * as Object[].
	 */
	public static Object [] filterIds() {
        return filterIdList.toArray(new RssFilterId[filterIdList.size()]);
    }
	
	/**
	 * A filter with no entry in filterNames falls back to its enum string form.
	 */
	public static String getFilterName(RssFilterId filterId) {
        if (filterNames.containsKey(filterId)) {
            return filterNames.get(filterId);
        }
        return filterId.toString();
    }

    /**
     * Linear reverse lookup. If no name matches, the name itself is returned, so callers may get
     * either an RssFilterId or a String.
     */
    public static Object getFilterId(String filterName) {
        for (RssFilterId filterId : filterNames.keySet()) {
            if (filterNames.get(filterId).equals(filterName)) {
                return filterId;
            }
        }
        return filterName;
    }

    // Returns the recommended filter based on the grating in use and the grating angle
    public static RssFilterId getRecommendedFilterId(RssGrating grating,  RssGratingAngle gratingAngle) {
    	
		// Missing input gives null here, whereas the camera-angle overload gives PC_00000.
		if ((grating == null) || (gratingAngle == null) || (gratingAngle.getValue() == null)) {
		    return null;
		}

		double angle = gratingAngle.getValue();  

		// OPEN has no row in ftab, so it must be handled before the table lookup.
		if (grating.equals(RssGrating.OPEN)) {
			return RssFilterId.PC_00000;
		} else if (ftab.containsKey(grating)) { 
			double[] thresholds = ftab.get(grating);		//Grid of threshold angles based on grating and filter
			
			RssFilterId [] filterIds ={RssFilterId.PC_00000, RssFilterId.PC_03200,RssFilterId.PC_03400,
										RssFilterId.PC_03850, RssFilterId.PC_04600};
			RssFilterId filterId = filterIds[0]; // PC_00000
			
			// for i in filterIds, start at lowest and move up, keeping the last filterId whose threshold is exceeded
			int j = 0;
	    	// The bound 4 matches the five thresholds per row and the five filterIds.
	    	while (j <= 4) { 
	    		// The comparison is strict, so an angle exactly equal to a threshold does not
	    		// select that filter. An angle of 0 or less keeps PC_00000.
	    		if (angle > thresholds[j]) {  
	    			filterId= filterIds[j];  // if angle greater than threshold, then use this filterId
	    		}
	    		j++;  // increase evaluation of filterIds
	    		
	    	}
	    	     return filterId;     		
		} else { 
		    
		    // Any grating that is neither OPEN nor in ftab is rejected.
		    throw new InvalidValueException( new IllegalArgumentException("The grating \"" + grating + "\" is unknown."));
	    }	
    }
    
    
    public static RssFilterId getRecommendedFilterId(RssGrating grating,  RssGratingAngle gratingAngle, Double cameraAngle) {
    	
		// Missing input falls back to the clear filter rather than null.
		if ((grating == null) || (gratingAngle == null) || (gratingAngle.getValue() == null) || (cameraAngle == null)) {
		    return RssFilterId.PC_00000;
		}

		double gratingFrequency = RssGratings.getFrequency(grating);	
		// The choice uses the blue chip edge from grating angle, camera angle and grating
		// frequency, not a threshold table.
		double blueEdge = CCD.getBlueChipEdge (gratingAngle.getValue(), cameraAngle,  gratingFrequency);	
		
		// The upper bounds are exclusive. For example, a blue edge of exactly 3070 gives PC_03200
		// and 3500 gives PC_03400.
		if (blueEdge < 3070) {
		    return RssFilterId.PC_00000;
		} else if (blueEdge < 3270) {
		    return RssFilterId.PC_03200;
		} else if (blueEdge < 3820) {
			return RssFilterId.PC_03400;
		} else if (blueEdge < 4500) {
			return RssFilterId.PC_03850;
		} else {
			return RssFilterId.PC_04600;
		}
    }	
		
    /**
     * Extracts the wavelength from an interference filter name
     * @param filterId interference filter identifier
     * @return interference filter wavelength
     */
    public static double getWavelength(String filterId) {
    	// An ID not in the list gives index -1, and filterIdList.get(-1) then throws
    	// IndexOutOfBoundsException.
    	int filterIdIndex = filterIdStringList.indexOf(filterId);
    	String filterName = filterNames.get(filterIdList.get(filterIdIndex));
    	if (filterName == null) {
    		return 0;
    	}
    	// The regex splits on a space followed by "(". For example "4336 (80)" becomes "4336" and
    	// "80)". A name without that sequence, such as "clear", gives one part and so 0.
    	String[] nameParts = filterName.split(" \\(");
    	if (nameParts.length != 2) {
    		return 0;
    	}
    	return Double.parseDouble(nameParts[0]);
    }

    /**
     * Extracts the bandpass from an interference filter name
     * @param filterId interference filter identifier
     * @return interference filter bandpass
     */
    public static double getBandpass(String filterId) {
    	int filterIdIndex = filterIdStringList.indexOf(filterId);
    	String filterName = filterNames.get(filterIdList.get(filterIdIndex));
    	if (filterName == null) {
    		return 0;
    	}
    	// For example, "4336 (80)" yields the substring "80".
    	int i1 = filterName.indexOf('(');
    	int i2 = filterName.indexOf(')');
    	if (i1 == -1 || i2 == -1) {
    		return 0;
    	}
    	String s = filterName.substring(i1 + 1, i2);
    	return Double.parseDouble(s);
    }

    /**
     * The type of filter.
     */
    public enum FilterType {
        INTERFERENCE,
        CUTOFF;
    }



    /**
     * Gives the type of filter for the given ID.
     * @param filterId the filter ID
     * @return the type of filter: interference or cutoff
     */
    public static FilterType getFilterType(String filterId) throws IllegalArgumentException {
    	
        // The prefix test is case-sensitive, and a null ID throws NullPointerException.
        if (filterId.startsWith("pi")) {
            return FilterType.INTERFERENCE;
        }
        if (filterId.startsWith("pc")) {
            return FilterType.CUTOFF;
        }
        throw new IllegalArgumentException("No filter type found for filter id: " + filterId);
    }

}
