package za.ac.jaldelio.pipt.common.astro;

import java.util.ArrayList;
import java.util.List;

import za.ac.jaldelio.astro.Declination;
import za.ac.jaldelio.astro.RightAscension;
import za.ac.jaldelio.astro.util.AngleHelper;
import za.ac.jaldelio.pipt.common.SaltData;

/**
 * Compute the SALT visibility windows for an arbitrary coordinate.
 *
 * This class determines the visibility windows for SALT, as a set of LST times. There are two windows (east
 * and west) if the target reaches the maximum altitude of 59.36 degrees, otherwise there is a single window.
 * An end time lying before its start time is increased by 24 hours, to help facilitate calculations.
 */
public class SaltVisibilityWindows {

    private static final double MINIMUM_ALTITUDE = 46.16;
    private static final double MAXIMUM_ALTITUDE = 59.36;

    /** East crossing start time in LST hours */
    private Double eastStart;
    /** East crossing end time in LST hours */
    private Double eastEnd;

    private Double westStart;
    private Double westEnd;

    /** Calculate the intervals during which an object is within the limits of observation
     *
     * @param rightAscension right ascension of the object
     * @param declination declination of the object
     */
    public SaltVisibilityWindows(RightAscension rightAscension, Declination declination) {
        // An empty minimum-altitude list means the target never reaches that altitude, and all
        // four times stay null.
        List<Double> minimumAltitudeAngles = siderealTimes(MINIMUM_ALTITUDE, rightAscension, declination);
        List<Double> maximumAltitudeAngles = siderealTimes(MAXIMUM_ALTITUDE, rightAscension, declination);

        if (minimumAltitudeAngles.size() == 0) // invisible
        {
            eastStart = null;
            eastEnd = null;
            westStart = null;
            westEnd = null;
        }
        else if (maximumAltitudeAngles.size() > 0) // visible in both limbs
        {
            // calculate eastern visibility limb
            eastStart = minimumAltitudeAngles.get(0); // when we can rise
            eastEnd = maximumAltitudeAngles.get(0);
            // For example, a start of 23.5 h and an end of 1.0 h gives an end of 25.0 h, so the
            // end always lies after the start.
            if (eastEnd < eastStart) // must pass an arbitrary zero-value, so just increase the time
                eastEnd += 24.0;

            // and the corresponding values for the western limb
            westStart = maximumAltitudeAngles.get(1);
            westEnd = minimumAltitudeAngles.get(1);
            if (westEnd < westStart) // mirror the eastern limb times
                westEnd += 24.0;
        }
        else // a single window between the two minimum altitude crossings
        {
            // Only one window exists, from rising to setting at the minimum altitude; eastEnd and
            // westStart stay null.
            eastStart = minimumAltitudeAngles.get(0);
            eastEnd = null;
            westStart = null;
            westEnd = minimumAltitudeAngles.get(1); // this one must be valid
            if (westEnd < eastStart) // must pass beyond an arbitrary zero value
                westEnd += 24.0;
        }
    }

    public Double getEastStart() { return eastStart; }
    public Double getEastEnd() { return eastEnd; }
    public Double getWestStart() { return westStart; }
    public Double getWestEnd() { return westEnd; }

    /**
     * Calculate the sidereal times at which the given altitude is reached
     *
     * @param h altitude in degrees
     * @return A list with the two sidereal times in hours, or the empty list if the <tt>h</tt> value is not achieved
     */
    private static List<Double> siderealTimes(double h, RightAscension rightAscension, Declination declination) {
        h = AngleHelper.deg2rad(h);

        double alpha = AngleHelper.deg2rad(rightAscension.getAngle());
        double delta = AngleHelper.deg2rad(declination.getDeclination());
        double phi = AngleHelper.deg2rad(SaltData.getLat());

        // This is cos H from sin h = sin φ sin δ + cos φ cos δ cos H, with φ the SALT latitude.
        // Values outside [-1, 1] mean the altitude is never reached.
        double cosH = (Math.sin(h) - (Math.sin(phi) * Math.sin(delta))) / (Math.cos(phi) * Math.cos(delta));
        
        List<Double> times = new ArrayList<>();

        if (cosH < -1.0 || cosH > 1.0)
            return times; // that means that this particular height cannot be reached
        
        double H = Math.acos(cosH);
        // Dividing degrees by 15 gives hours (360° / 15 = 24 h). With α = 90° and H = 30°, the
        // rising time is 4 h and the setting time is 8 h. Index 0 is always rising and index 1
        // always setting.
        double minimumAngle = AngleHelper.reducedAngle(AngleHelper.rad2deg(alpha - H))/15.0;
        double maximumAngle = AngleHelper.reducedAngle(AngleHelper.rad2deg(alpha + H))/15.0;
        times.add(minimumAngle);
        times.add(maximumAngle);

        return times;
    }
}
