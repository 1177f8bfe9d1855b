/*
 * Maps the RSS Grating enum constants to display names and to fixed per-grating numbers. Two
 * tables are filled once in the static block: a list of every constant and a name table for the
 * seven known gratings. getGratingName and getGrating convert between a constant and its name
 * through that table. Each numeric getter is an if/else chain over the same seven constants and
 * throws an InvalidValueException for any constant it does not match. The getters share no state,
 * so they can be called in any order.
 */
package za.ac.jaldelio.pipt.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import za.ac.jaldelio.datamodel.InvalidValueException;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.Grating;

/**
 * Contains all information about the rss gratings.
 */
public class Gratings {
    /**
     * Holds every Grating constant in the enum's declaration order, and it is the only source for
     * gratings(); the capacity of 7 is just an initial size.
     */
    private static List<Grating> gratingList = new ArrayList<Grating>(7);
    /**
     * Holds the display names used by getGratingName and getGrating in both directions, so each
     * name must stay distinct for getGrating to find the right key.
     */
    private static Hashtable<Grating, String> gratingNames;
    static {
        // getEnumConstants returns the constants in declaration order, so the list also includes
        // any constant that has no entry in gratingNames.
        gratingList.addAll(Arrays.asList(Grating.class.getEnumConstants()));

        gratingNames = new Hashtable<Grating, String>();
        gratingNames.put(Grating.OPEN, "no grating");
        gratingNames.put(Grating.PG_0300, "pg0300");
        gratingNames.put(Grating.PG_0900, "pg0900");
        gratingNames.put(Grating.PG_1300, "pg1300");
        gratingNames.put(Grating.PG_1800, "pg1800");
        gratingNames.put(Grating.PG_2300, "pg2300");
        gratingNames.put(Grating.PG_3000, "pg3000");
    }

    /**
     * Builds a new array on each call, so a caller that changes the array leaves gratingList
     * unchanged.
     */
    public static Grating[] gratings() {
        return gratingList.toArray(new Grating[gratingList.size()]);
    }

    /**
     * Falls back to the enum's own toString for constants missing from the table; a null argument
     * makes Hashtable.containsKey throw a NullPointerException.
     */
    public static String getGratingName(Grating grating) {
        if (gratingNames.containsKey(grating)) {
            return gratingNames.get(grating);
        }

        return grating.toString();
    }

    /**
     * Matches the name exactly and case-sensitively against each table value, so "PG0300" finds
     * nothing. A null or unknown name ends in IllegalArgumentException, never null.
     */
    public static Grating getGrating(String gratingName) {
        for (Grating grating : gratingNames.keySet()) {
            if (gratingNames.get(grating).equals(gratingName)) {
                return grating;
            }
        }

        throw new IllegalArgumentException("Unknown grating name: " + gratingName);
    }

    /**
     * A null grating gives 0.0, the same value as OPEN, so callers cannot tell the two apart from
     * the result.
     */
    public static double getFrequency(Grating grating) {
        if (grating == null) {
            return 0.0;
        }
        else if (grating.equals(Grating.PG_0300)) {
            return 300.00;
        } else if (grating.equals(Grating.PG_0900)) {
            return 903.89;
        } else if (grating.equals(Grating.PG_1300)) {
            return 1299.6;
        } else if (grating.equals(Grating.PG_1800)) {
            return 1801.89;
        } else if (grating.equals(Grating.PG_2300)) {
            return 2302.6;
        } else if (grating.equals(Grating.PG_3000)) {
            return 3000.55;
        } else if (grating.equals(Grating.OPEN)) {
            return 0.0;
        }
        else {
            // The IllegalArgumentException is wrapped in InvalidValueException, and the same
            // pattern ends every getter below.
            throw new InvalidValueException(new IllegalArgumentException("The grating \"" + grating + "\" is unknown."));
        }
    }

    /**
     * Unlike getFrequency, there is no null check here, so a null grating throws a
     * NullPointerException from equals; getIndexModulation and getTransmission behave the same
     * way.
     */
    public static double getThickness(Grating grating) {
        if (grating.equals(Grating.PG_0300)) {
            return 20000.000;
        } else if (grating.equals(Grating.PG_0900)) {
            return 39764.2213;
        } else if (grating.equals(Grating.PG_1300)) {
            return 27608.0786;
        } else if (grating.equals(Grating.PG_1800)) {
            return 22378.0885;
        } else if (grating.equals(Grating.PG_2300)) {
            return 20166.3233;
        } else if (grating.equals(Grating.PG_3000)) {
            return 24731.3016;
        } else if (grating.equals(Grating.OPEN)) {
            return 0.0;
        }
        else {
            throw new InvalidValueException(new IllegalArgumentException("The grating \"" + grating + "\" is unknown."));
        }
    }

    public static double getIndexModulation(Grating grating) {
        if (grating.equals(Grating.PG_0300)) {
            return 0.1;
        } else if (grating.equals(Grating.PG_0900)) {
            return 0.07469177;
        } else if (grating.equals(Grating.PG_1300)) {
            return 0.10192259;
        } else if (grating.equals(Grating.PG_1800)) {
            return 0.16508270;
        } else if (grating.equals(Grating.PG_2300)) {
            return 0.15652359;
        } else if (grating.equals(Grating.PG_3000)) {
            return 0.07258492;
        } else if (grating.equals(Grating.OPEN)) {
            return 0.0;
        }
        else {
            throw new InvalidValueException(new IllegalArgumentException("The grating \"" + grating + "\" is unknown."));
        }
    }

    /**
     * PG_3000 and OPEN both return 1 through integer literals widened to double.
     */
    public static double getTransmission(Grating grating) {
        if (grating.equals(Grating.PG_0300)) {
            return 0.8014;
        } else if (grating.equals(Grating.PG_0900)) {
            return 0.9792;
        } else if (grating.equals(Grating.PG_1300)) {
            return 0.9393;
        } else if (grating.equals(Grating.PG_1800)) {
            return 0.8425;
        } else if (grating.equals(Grating.PG_2300)) {
            return 0.9439;
        } else if (grating.equals(Grating.PG_3000)) {
            return 1;
        } else if (grating.equals(Grating.OPEN)) {
            return 1;
        }
        else {
            throw new InvalidValueException(new IllegalArgumentException("The grating \"" + grating + "\" is unknown."));
        }
    }

    /**
     * Shares its null default of 0.0 with getRecommendedCameraAngle, while the maximum getter
     * returns 100.0 for null.
     */
    public static double getRecommendedMinimumCameraAngle(Grating grating) {
        if (grating == null) {
            return 0.0;
        }
        else if (grating.equals(Grating.PG_0300)) {
            return 10.0;
        } else if (grating.equals(Grating.PG_0900)) {
            return 24.25;
        } else if (grating.equals(Grating.PG_1300)) {
            return 37.75;
        } else if (grating.equals(Grating.PG_1800)) {
            return 55.75;
        } else if (grating.equals(Grating.PG_2300)) {
            return 60.25;
        } else if (grating.equals(Grating.PG_3000)) {
            return 61.75;
        } else if (grating.equals(Grating.OPEN)) {
            return 0.0;
        }
        else {
            throw new InvalidValueException(new IllegalArgumentException("The grating \"" + grating + "\" is unknown."));
        }
    }

    /**
     * With a null grating the range from the minimum and maximum getters is 0.0 to 100.0, the same
     * as for OPEN.
     */
    public static double getRecommendedMaximumCameraAngle(Grating grating) {
        if (grating == null) {
            return 100.0;
        }
        else if (grating.equals(Grating.PG_0300)) {
            return 20.0;
        } else if (grating.equals(Grating.PG_0900)) {
            return 43.0;
        } else if (grating.equals(Grating.PG_1300)) {
            return 73.0;
        } else if (grating.equals(Grating.PG_1800)) {
            return 100.0;
        } else if (grating.equals(Grating.PG_2300)) {
            return 100.0;
        } else if (grating.equals(Grating.PG_3000)) {
            return 100.0;
        } else if (grating.equals(Grating.OPEN)) {
            return 100.0;
        }
        else {
            throw new InvalidValueException(new IllegalArgumentException("The grating \"" + grating + "\" is unknown."));
        }
    }

    /**
     * For every listed case the value lies between the matching minimum and maximum; for example
     * PG_0900 gives 31.75, inside 24.25 to 43.0. PG_2300, PG_3000 and OPEN all return 81.25.
     */
    public static double getRecommendedCameraAngle(Grating grating) {
        if (grating == null) {
            return 0.0;
        }
        else if (grating.equals(Grating.PG_0300)) {
            return 10.75;
        } else if (grating.equals(Grating.PG_0900)) {
            return 31.75;
        } else if (grating.equals(Grating.PG_1300)) {
            return 51.25;
        } else if (grating.equals(Grating.PG_1800)) {
            return 75.25;
        } else if (grating.equals(Grating.PG_2300)) {
            return 81.25;
        } else if (grating.equals(Grating.PG_3000)) {
            return 81.25;
        } else if (grating.equals(Grating.OPEN)) {
            return 81.25;
        }
        else {
            throw new InvalidValueException(new IllegalArgumentException("The grating \"" + grating + "\" is unknown."));
        }
    }
}
