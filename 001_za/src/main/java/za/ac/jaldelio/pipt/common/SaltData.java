/*
 * Holds fixed site, instrument and scheduling constants as static fields, read either directly or
 * through static getters. Nothing is computed at run time except RSS_FOVSQR, the SAST time zone
 * and the optical-axis point, and all three are built once at class initialization.
 */
package za.ac.jaldelio.pipt.common;

import java.awt.geom.Point2D;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class SaltData {

    // Location
    private static final double lon = 20.8108;              // Longitude [deg]
    /**
     * Negative, so the site lies south of the equator; getLat returns it unchanged.
     */
    private static final double lat = -32.3755556;          // Latitude [deg]

    public static double getLon(){
        return lon;
    }
    public static double getLat(){
        return lat;
    }
    /**
     * alt is declared further down, but as a compile-time constant it already holds its value when
     * this getter runs.
     */
    public static double getAlt(){
        return alt;
    }

    // UTC+2, offset in milliseconds
    public static final TimeZone SAST = new SimpleTimeZone(7200 * 1000, "SAST");
    private static final double alt = 1783;                   // Altitude  [m]

    public static final double FOCAL_LENGTH_TELESCOPE = 46200;

    public static final int SCAM_NUMBER_OF_ROWS = 4096;
    public static final int SCAM_NUMBER_OF_COLUMNS = 4096;
    public static final double SCAM_PLATESCALE  = 7.042;

    public static final double RSS_NUMBER_OF_ROWS = 4096; //TODO: confirm values
    public static final Point2D RSS_OPTICAL_AXIS_ON_CCD = new Point2D.Double(0.3066, 0.0117); //TODO: confirm values
    /**
     * Equals three times RSS_CHIP_COLUMNS (3 × 2048 = 6144); RSS_CHIP_GAP is kept separately and
     * is not included in this count.
     */
    public static final int RSS_NUMBER_OF_COLUMNS = 6144;
    public static final double RSS_PLATESCALE = 7.867;
    public static final double RSS_FOCALPLANE_SCALE = 0.22611;
    public static final double RSS_CENTER_X = 3167.2; //TODO: confirm values
    public static final double RSS_CENTER_Y = 2010.3;
    public static final int RSS_FOV_RADIUS = 1888;
    /**
     * Squared field radius, 1888 × 1888 = 3,564,544, multiplied in int arithmetic (well within
     * range) and then widened to double.
     */
    public static final double RSS_FOVSQR = RSS_FOV_RADIUS * RSS_FOV_RADIUS;
    public static final int RSS_CHIP_COLUMNS = 2048; //TODO: confirm values
    public static final int RSS_CHIP_ROWS = 4096;
    public static final int RSS_CHIP_GAP = 42;
    public static final double RSS_PIXEL_SIZE = 0.015;  //mm TODO: confirm values
    
    public static final double FOCAL_LENGTH_RSS_COLLIMATOR = 630;
    public static final double FOCAL_LENGTH_RSS_IMAGING_LENS = 328;

    /**
     * The insertion overhead equals the removal overhead below, 30 each.
     */
    public static final double CALIBRATION_SCREEN_IN_OVERHEAD = 30;

    public static final double CALIBRATION_SCREEN_OUT_OVERHEAD = 30;

    public static final long ACQUISITION_OVERHEAD = 600;   // 10 minutes acquistion overhead

    public static final long MOS_SETUP_OVERHEAD = 300; // time in seconds from start up to beginning science time

    public static final long BVIT_ACQUISITION_OVERHEAD = 300;   // 5 minutes BVIT acquistion overhead

    /**
     * Unlike the overheads above, this value has no unit stated here.
     */
    public static final long MINIMUM_SCIENCE_TIME = 100;

    /**
     * Declination window: getDecLo returns -76 and getDecHi returns +11.3957.
     */
    private static final double decHi = +11.3957;            // High declination limit
    private static final double decLo = -76;      // Low declination limit

    public static double getDecLo() {
        return decLo;
    }

    public static double getDecHi() {
        return decHi;
    }

    /**
     * The wavelength bounds are exposed only through getters, which return 3200 and 9500 with no
     * range check here.
     */
    private static final double MINIMUM_WAVELENGTH = 3200;
    private static final double MAXIMUM_WAVELENGTH = 9500;

    public static double getMinimumWavelength() {
        return MINIMUM_WAVELENGTH;
    }

    public static double getMaximumWavelength() {
        return MAXIMUM_WAVELENGTH;
    }
}
