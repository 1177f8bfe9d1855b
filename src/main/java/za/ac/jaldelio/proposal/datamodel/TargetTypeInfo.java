/*
 * Loads target type data on first use from a properties resource next to the class into five
 * static maps, four keyed by standard name and one keyed by condensed name. Each property maps a
 * standard name to a pipe-separated value of numeric designation, condensed name and explanation,
 * where the designation has four dot-separated integers. Each getter triggers loading when its own
 * map is still null.
 */
package za.ac.jaldelio.proposal.datamodel;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class TargetTypeInfo {
    /**
     * Null until the first getter call; the load fills all five maps together.
     */
    private static Map<String, int[]> numericDesignations;
    private static Map<String, String> numericDesignationStrings;
    private static Map<String, String> standardNames;
    private static Map<String, String> condensedNames;
    private static Map<String, String> extendedExplanations;

    private static void initTargetTypeInfo() {
        numericDesignations = new HashMap<>();
        numericDesignationStrings = new HashMap<>();
        standardNames = new HashMap<>();
        condensedNames = new HashMap<>();
        extendedExplanations = new HashMap<>();
        Properties targetTypeProperties = new Properties();
        // The resource name is resolved relative to this class's package; a read error is rethrown
        // unchecked.
        try (InputStream in = TargetTypeInfo.class.getResourceAsStream("TargetTypes.properties")) {
            targetTypeProperties.load(in);
        } catch (IOException ioe) {
            throw new RuntimeException(ioe);
        }
        for (String standardName: targetTypeProperties.stringPropertyNames()) {
            String[] infoParts = targetTypeProperties.getProperty(standardName).split("\\|");
            String numericDesignationString = infoParts[0].trim();
            String condensedName= infoParts[1].trim();
            String extendedExplanation= infoParts[2].trim();

            // Only the first four parts are read; fewer throws, and a non-integer part throws
            // NumberFormatException.
            int[] numericDesignation = new int[4];
            String[] ndParts = numericDesignationString.split("\\.");
            for (int i = 0; i < 4; i++) {
                numericDesignation[i] = Integer.parseInt(ndParts[i]);
            }
            numericDesignations.put(standardName, numericDesignation);
            numericDesignationStrings.put(standardName, numericDesignationString);

            // Reverse lookup; if two standard names share a condensed name, the one processed last
            // wins, in no defined order.
            standardNames.put(condensedName, standardName);
            condensedNames.put(standardName, condensedName);
            extendedExplanations.put(standardName, extendedExplanation);
        }
    }



    /**
     * Returns the stored array itself, so a caller's changes show up in later calls.
     */
    public static int[] getNumericDesignation(String standardName) {
        if (numericDesignations == null) {
            initTargetTypeInfo();
        }
        return numericDesignations.get(standardName);
    }

    public static String getNumericDesignationString(String standardName) {
        if (numericDesignationStrings == null) {
            initTargetTypeInfo();
        }
        return numericDesignationStrings.get(standardName);
    }

    public static String getStandardName(String condensedName) {
        if (standardNames == null) {
            initTargetTypeInfo();
        }
        return standardNames.get(condensedName);
    }



    public static String getCondensedName(String standardName) {
        if (condensedNames == null) {
            initTargetTypeInfo();
        }
        return condensedNames.get(standardName);
    }

    public static String getExtendedExplanation(String standardName) {
        if (extendedExplanations == null) {
            initTargetTypeInfo();
        }
        return extendedExplanations.get(standardName);
    }

    /**
     * Taken from the reverse map's values, so a standard name displaced by a shared condensed name
     * is left out.
     */
    public static Collection<String> allStandardNames() {
        if (standardNames == null) {
            initTargetTypeInfo();
        }
        return Collections.unmodifiableCollection(standardNames.values());
    }
}
