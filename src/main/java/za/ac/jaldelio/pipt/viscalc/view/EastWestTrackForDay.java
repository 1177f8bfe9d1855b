package za.ac.jaldelio.pipt.viscalc.view;

import java.util.Date;

import za.ac.jaldelio.pipt.common.Interval;

/**
 * When a target can be observed within a day from the given time. The telescope observes at a
 * fixed elevation: a target is visible while its altitude lies in the annulus between 46.16 and
 * 59.36 degrees (the limits of SaltVisibilityWindows), once when it rises (the east track, before it
 * transits) and once when it sets (the west track).
 */
public class EastWestTrackForDay {
	public static final double MINIMUM_ALTITUDE = 46.16;
	public static final double MAXIMUM_ALTITUDE = 59.36;

	private static final long MINUTE = 60000L;
	private static final long DAY = 86400000L;

	private final Interval<Date> eastTrack;
	private final Interval<Date> westTrack;

	/**
	 * @param rightAscension right ascension in degrees
	 * @param declination declination in degrees
	 * @param start start of the day
	 */
	public EastWestTrackForDay(Double rightAscension, Double declination, Date start) {
		eastTrack = track(rightAscension, declination, start, true);
		westTrack = track(rightAscension, declination, start, false);
	}

	private static boolean visible(double ra, double dec, long t, boolean east) {
		Date time = new Date(t);
		double altitude = SaltSky.altitude(ra, dec, time);
		boolean rising = SaltSky.hourAngle(ra, time) < 0;
		return rising == east && altitude >= MINIMUM_ALTITUDE && altitude <= MAXIMUM_ALTITUDE;
	}

	/** The first interval of the day (to the minute) in which the target is visible on the track. */
	private static Interval<Date> track(double ra, double dec, Date start, boolean east) {
		Long from = null;
		for (long t = start.getTime(); t <= start.getTime() + DAY; t += MINUTE) {
			boolean visible = visible(ra, dec, t, east);
			if (visible && from == null) {
				from = t;
			} else if (!visible && from != null) {
				return new Interval<Date>(new Date(from), new Date(t - MINUTE));
			}
		}
		return from != null ? new Interval<Date>(new Date(from), new Date(start.getTime() + DAY)) : null;
	}

	/** The east track, or null if the target can't be observed on it. */
	public Interval<Date> getEastTrack() {
		return eastTrack;
	}

	/** The west track, or null if the target can't be observed on it. */
	public Interval<Date> getWestTrack() {
		return westTrack;
	}
}
