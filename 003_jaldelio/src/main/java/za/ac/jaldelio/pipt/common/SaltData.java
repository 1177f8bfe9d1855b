/*
 * Holds fixed constants for the observing site, its detectors, its instrument modes and its
 * overheads, plus getters for the private site coordinates, the declination limits and the
 * wavelength range. Two methods choose an acquisition overhead by the proposal's semester, and a
 * null proposal gets the newest value. The class keeps no changing state.
 */
package za.ac.jaldelio.pipt.common;

import java.awt.geom.Point2D;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import za.ac.jaldelio.datamodel.IProposal;

public class SaltData {

	// Coordinates of the site
	private static final double lon = 20.8108;	// Longitude
	private static final double lat = -32.3755556 ;	// Latitude
	private static final double alt = 1783;	// Altitude

	// Declination limits
	private static final double decLo = -76;
	/**
	 * Lower and upper declination limits, read only through getDecLo and getDecHi; decLo is below
	 * decHi.
	 */
	private static final double decHi = +11.3957;

	// Wavelength range
	private static final double MINIMUM_WAVELENGTH = 3200;
	/**
	 * Ends of the wavelength range, read only through getMinimumWavelength and
	 * getMaximumWavelength.
	 */
	private static final double MAXIMUM_WAVELENGTH = 9500;

	// default time zone: SAST (South Africa Standard Time), UTC+2:00 without summer time
	public static final TimeZone SAST = new SimpleTimeZone(2 * 60 * 60 * 1000, "SAST");

	/**
	 * Focal length of the telescope
	 */
	public static final double FOCAL_LENGTH_TELESCOPE = 46200.0;

	/** SCAM */
	public static final int SCAM_NUMBER_OF_ROWS = 4096;
	/**
	 * The SCAM detector is square, 4096 by 4096 pixels.
	 */
	public static final int SCAM_NUMBER_OF_COLUMNS = 4096;
	public static final double SCAM_PLATESCALE = 7.042;

	/**
	 * RSS pixel parameters
	 */
	public static final double RSS_NUMBER_OF_ROWS = 4096;
	public static final Point2D RSS_OPTICAL_AXIS_ON_CCD = new Point2D.Double(0.3066, 0.0117);
	public static final int RSS_NUMBER_OF_COLUMNS = 6144;
	public static final double RSS_PLATESCALE = 7.867;
	public static final double RSS_FOCALPLANE_SCALE = 0.226110;
	public static final double RSS_CENTER_X = 3167.2;
	public static final double RSS_CENTER_Y = 2010.3;
	/**
	 * RSS_FOVSQR is this radius squared: 1888 × 1888 = 3,564,544 = 3.564544E6.
	 */
	public static final int RSS_FOV_RADIUS = 1888;

	public static final double RSS_FOVSQR = 3.564544E6;

	/**
	 * Three chips of this width fill the detector: 3 × 2048 = 6144 = RSS_NUMBER_OF_COLUMNS, and
	 * the chip row count equals RSS_NUMBER_OF_ROWS.
	 */
	public static final int RSS_CHIP_COLUMNS = 2048;

	public static final int RSS_CHIP_ROWS =  4096;

	/**
	 * RSS_CHIP_GAP is kept apart from RSS_NUMBER_OF_COLUMNS, which counts chip columns only.
	 */
	public static final int RSS_CHIP_GAP =  42;

	public static final double RSS_PIXEL_SIZE = 0.015;

	/** Focal length of the RSS collimator */
	public static final double FOCAL_LENGTH_RSS_COLLIMATOR = 630.0;

	/** Focal length of the RSS imaging lens */
	public static final double FOCAL_LENGTH_RSS_IMAGING_LENS = 328.0;

	public static final double CALIBRATION_SCREEN_IN_OVERHEAD = 30;

	public static final double CALIBRATION_SCREEN_OUT_OVERHEAD = 30;

	/**
	 * Equals the value hrsAcquisitionOverhead returns for proposals before 2017-1.
	 */
	public static final long DEFAULT_ACQUISITION_OVERHEAD = 600;

	public static final long MOS_SETUP_OVERHEAD = 300;

	public static final long SMI_SETUP_OVERHEAD = 60;

	public static final double SMI_200_SINGLE_FIBER_AREA = 0.610;

	public static final double SMI_200_THROUGHPUT_LOSS_FACTOR = 0.200;

	public static final double SMI_200_RESOLUTION_GAIN_FACTOR = 1.280;

	public static final double SMI_300_SINGLE_FIBER_AREA = 1.390;

	public static final double SMI_300_THROUGHPUT_LOSS_FACTOR = 0.550;

	public static final double SMI_300_RESOLUTION_GAIN_FACTOR = 0.870;

	/** BVIT acquisition overhead for proposals before semester 2015-2 */
	private static final long PRE_2015_2_BVIT_ACQUISITION_OVERHEAD = 300;

	/** BVIT acquisition overhead from semester 2015-2 on */
	private static final long BVIT_ACQUISITION_OVERHEAD = 900;

	/** Time required to change instruments */
	public static final long INSTRUMENT_CHANGE_OVERHEAD = 5 * 60;

	/** Minimum science time */
	public static final long MINIMUM_SCIENCE_TIME = 100;

	/**
	 * Uses literals rather than the constants: a proposal for 2016-2 gets 600, one for 2017-1 or
	 * later gets 500.
	 */
	public static double hrsAcquisitionOverhead(IProposal proposal) {

		// A null proposal is treated like the newest semesters.
		if (proposal == null || proposal.isForOrLater(2017, 1)) {
			return 500;
		} else {
			return 600;
		}
	}

	/**
	 * A proposal for 2015-1 gets 300, one for 2015-2 or later gets 900, and a null proposal also
	 * gets 900.
	 */
	public static long bvitAcquisitionOverhead(IProposal proposal) {

		if (proposal == null || proposal.isForOrLater(2015, 2))	{
			return BVIT_ACQUISITION_OVERHEAD;
		} else {
			return PRE_2015_2_BVIT_ACQUISITION_OVERHEAD;
		}
	}

	/**
	 * Lunar phase limits
	 */
	public static final Double MAXIMUM_DARK_LUNAR_PHASE = 14.6;

	/**
	 * The phase limits rise in order: at most 14.6 counts as dark, up to 85.4 as gray, and up to
	 * 100 as bright.
	 */
	public static final Double MAXIMUM_GRAY_LUNAR_PHASE = 85.4;

	public static final Double MAXIMUM_BRIGHT_LUNAR_PHASE = 100.0;

	/**
	 * URL of the website.
	 */
	public static final String SALT_WEBSITE_URL = "http://astronomers.observatory.example/";

	/**
	 * The getters only return the private constants above.
	 */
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
