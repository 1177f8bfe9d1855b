package za.ac.jaldelio.pipt.common;

import java.awt.geom.Point2D;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import za.ac.jaldelio.datamodel.IProposal;

/**
 * 
 * 
 * SaltData provides constants defined for SALT
 * 
 */
public class SaltData {

	// Location of SALT.
	//
  private static final double lon       =      20.8108;  // degrees east
  /**
   * The value is negative because it is south of the equator.
   */
  private static final double lat       =     -32.3755556;  // degrees north
  private static final double alt       =    1783;      // meters


// Southern declination limit
  private static final double decLo     =     -76;

// Northern declination limit

private static final double decHi = 11.3957;  // +11d 23' 44"

/**
 * Returned by getMinimumWavelength and getMaximumWavelength, which are the only readers in this
 * class.
 */
private static final double MINIMUM_WAVELENGTH = 3200;
private static final double MAXIMUM_WAVELENGTH = 9500;



	/**
	 * The offset is in milliseconds: 7200 * 1000 is UTC+2. There are no daylight-saving rules, so
	 * the offset is fixed.
	 */
	public static final TimeZone SAST = new SimpleTimeZone(7200 * 1000, "SAST");
	public static final double FOCAL_LENGTH_TELESCOPE = 46200.0D; // [mm]

	public static final int SCAM_NUMBER_OF_ROWS = 4096;
	public static final int SCAM_NUMBER_OF_COLUMNS = 4096;
	public static final double SCAM_PLATESCALE = 7.042;
	/**
	 * Unlike the column count, this is a double.
	 */
	public static final double RSS_NUMBER_OF_ROWS = 4096;
	public static final Point2D RSS_OPTICAL_AXIS_ON_CCD = new Point2D.Double(0.3066, 0.0117);
	/**
	 * 6144 is 3 * RSS_CHIP_COLUMNS (2048). Chip gaps are not counted.
	 */
	public static final int RSS_NUMBER_OF_COLUMNS = 6144;
	public static final double RSS_PLATESCALE = 7.867;
	public static final double RSS_FOCALPLANE_SCALE = 0.22611;
	public static final double RSS_CENTER_X = 3167.2D;
	public static final double RSS_CENTER_Y = 2010.3D;
	public static final int RSS_FOV_RADIUS = 1888;
	/**
	 * This equals RSS_FOV_RADIUS squared (1888 * 1888 = 3564544) and must be changed together with
	 * the radius.
	 */
	public static final double RSS_FOVSQR = 3564544.0D;
	public static final int RSS_CHIP_COLUMNS = 2048;
	public static final int RSS_CHIP_ROWS = 4096;
	public static final int RSS_CHIP_GAP = 42;
	public static final double RSS_PIXEL_SIZE = 0.015; // [mm]
	public static final double FOCAL_LENGTH_RSS_COLLIMATOR = 630;
	public static final double FOCAL_LENGTH_RSS_IMAGING_LENS = 328;

	public static final double CALIBRATION_SCREEN_IN_OVERHEAD = 30;
	public static final double CALIBRATION_SCREEN_OUT_OVERHEAD = 30;

	// Default acquisition overhead
	public static final long DEFAULT_ACQUISITION_OVERHEAD = 600;

	// MOS setup overhead
	public static final long MOS_SETUP_OVERHEAD = 300;

	// SMI setup overhead
	public static final long SMI_SETUP_OVERHEAD = 60;

	// SMI single fiber area in arcsec^2
	public static final double SMI_SINGLE_FIBER_AREA = 0.61;

	// SMI throughput loss factor (20%)
	public static final double SMI_THROUGHPUT_LOSS_FACTOR = 0.2;

	// SMI resolution gain factor (128%)
	public static final double SMI_RESOLUTION_GAIN_FACTOR = 1.28;

	// The BVIT acquisition overhead depends on the proposal semester.
private static final long PRE_2015_2_BVIT_ACQUISITION_OVERHEAD = 300;
	private static final long BVIT_ACQUISITION_OVERHEAD = 900;
	public static final long INSTRUMENT_CHANGE_OVERHEAD = 300;
	public static final long MINIMUM_SCIENCE_TIME = 100;


	/**
	 * Finds out which HRS acquisition overhead to use, depending on the
	 * proposal semester.
	 * 
	 * @param proposal
	 *            SALT proposal
	 */
    public static double hrsAcquisitionOverhead(IProposal proposal) { 
		// A null proposal gets the newer value. Semesters from 2017-1 on give 500, and earlier
		// ones give 600.
		if (proposal == null || proposal.isForOrLater(2017,1)) {
			return 500;
		}
			return 600;
		}

	/**
	 * Finds out which acquisition overhead to use BVIT-wise, depending on the
	 * proposal semester.
	 * 
	 * @param proposal
	 *            SALT proposal
	 */
	public static long bvitAcquisitionOverhead(IProposal proposal) {
		// A null proposal gets the newer overhead. Semesters before 2015-2 get the lower value.
		if (proposal == null || proposal.isForOrLater(2015,2)) {
			return BVIT_ACQUISITION_OVERHEAD;
		} else {
			return PRE_2015_2_BVIT_ACQUISITION_OVERHEAD;
		}
	}




	// Lunar phase limits for proposal submission for dark, gray, and bright time
public static final Double MAXIMUM_DARK_LUNAR_PHASE = 14.6;
/**
 * Upper limits in ascending order: dark up to 14.6, gray up to 85.4, bright up to 100.
 */
public static final Double MAXIMUM_GRAY_LUNAR_PHASE = 85.4;
public static final Double MAXIMUM_BRIGHT_LUNAR_PHASE = 100.;

	// SALT website
	public static final String SALT_WEBSITE_URL = "http://astronomers.jaldelio.ac.za/";


public static double getLon() {
	return lon;
}


public static double getLat() {
	return lat;
}


public static double getAlt() {
	return alt;
}


public static double getDecLo() {
	return decLo;
}


public static double getDecHi() {
	return decHi;
}


public static double getMinimumWavelength() {
	return MINIMUM_WAVELENGTH;
}


public static double getMaximumWavelength() {
	return MAXIMUM_WAVELENGTH;
}


}
