package za.ac.jaldelio.pipt.viscalc.view;

import java.util.Date;

import za.ac.jaldelio.pipt.common.SaltData;

/**
 * Positions in the sky above the telescope: the sun (low precision, about 0.01 degrees) and fixed
 * targets, their altitudes and the times when an altitude is crossed.
 */
class SaltSky {
	/** Altitude of the sun's upper limb at sunrise and sunset, with refraction. */
	static final double SUNRISE_ALTITUDE = -0.8333;
	/** Altitude of the sun at astronomical twilight. */
	static final double ASTRONOMICAL_TWILIGHT_ALTITUDE = -18.0;

	private static final long MINUTE = 60000L;
	private static final long DAY = 86400000L;

	/** An altitude (in degrees) as a function of time. */
	interface Altitude {
		double at(Date t);
	}

	static double julianDay(Date t) {
		return t.getTime() / 86400000.0 + 2440587.5;
	}

	/** The sun's right ascension and declination in degrees. */
	static double[] sun(Date t) {
		double n = julianDay(t) - 2451545.0;
		double L = Math.toRadians(280.460 + 0.9856474 * n);
		double g = Math.toRadians(357.528 + 0.9856003 * n);
		double lambda = L + Math.toRadians(1.915) * Math.sin(g) + Math.toRadians(0.020) * Math.sin(2 * g);
		double epsilon = Math.toRadians(23.439 - 0.0000004 * n);
		double ra = Math.toDegrees(Math.atan2(Math.cos(epsilon) * Math.sin(lambda), Math.cos(lambda)));
		double dec = Math.toDegrees(Math.asin(Math.sin(epsilon) * Math.sin(lambda)));
		return new double[] { ra, dec };
	}

	/** The local sidereal time at the telescope, in degrees. */
	static double localSiderealTime(Date t) {
		double d = julianDay(t) - 2451545.0;
		return 280.46061837 + 360.98564736629 * d + SaltData.getLon();
	}

	/** The hour angle (between -180 and 180 degrees) of a right ascension. */
	static double hourAngle(double ra, Date t) {
		double h = (localSiderealTime(t) - ra) % 360;
		if (h > 180) {
			h -= 360;
		} else if (h < -180) {
			h += 360;
		}
		return h;
	}

	/** The altitude of a position (degrees) at the telescope. */
	static double altitude(double ra, double dec, Date t) {
		double lat = Math.toRadians(SaltData.getLat());
		double h = Math.toRadians(hourAngle(ra, t));
		double d = Math.toRadians(dec);
		return Math.toDegrees(Math.asin(Math.sin(lat) * Math.sin(d) + Math.cos(lat) * Math.cos(d) * Math.cos(h)));
	}

	static Altitude sunAltitude() {
		return new Altitude() {
			public double at(Date t) {
				double[] sun = sun(t);
				return altitude(sun[0], sun[1], t);
			}
		};
	}

	/**
	 * The first time after start (within a day) when the altitude crosses the given value upwards
	 * (rising) or downwards, to the second; null if there is none.
	 */
	static Date crossing(Altitude altitude, double value, Date start, boolean rising) {
		long t0 = start.getTime();
		double a0 = altitude.at(start) - value;
		for (long t1 = t0 + MINUTE; t1 <= start.getTime() + DAY; t1 += MINUTE) {
			double a1 = altitude.at(new Date(t1)) - value;
			if ((rising && a0 < 0 && a1 >= 0) || (!rising && a0 >= 0 && a1 < 0)) {
				long low = t0;
				long high = t1;
				while (high - low > 1000) {
					long middle = (low + high) / 2;
					double am = altitude.at(new Date(middle)) - value;
					if ((am >= 0) == rising) {
						high = middle;
					} else {
						low = middle;
					}
				}
				return new Date((low + high) / 2);
			}
			t0 = t1;
			a0 = a1;
		}
		return null;
	}
}
