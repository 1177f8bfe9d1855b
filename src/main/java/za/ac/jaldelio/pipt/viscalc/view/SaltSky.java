package za.ac.jaldelio.pipt.viscalc.view;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import za.ac.jaldelio.astro.NightInfo;
import za.ac.jaldelio.pipt.common.SaltData;

/**
 * The sky above the telescope: the night information (sun and moon times, kept in the temporary
 * directory) and the altitude of fixed targets.
 */
class SaltSky {
	private static NightInfo nightInfo;

	/** The night information, computed per year into the temporary directory when first needed. */
	static synchronized NightInfo nightInfo() {
		if (nightInfo == null) {
			try {
				nightInfo = new NightInfo(new File(System.getProperty("java.io.tmpdir")));
			} catch (IOException ioe) {
				throw new RuntimeException(ioe);
			}
		}
		return nightInfo;
	}

	static double julianDay(Date t) {
		return t.getTime() / 86400000.0 + 2440587.5;
	}

	/** The local sidereal time at the telescope, in degrees. */
	static double localSiderealTime(Date t) {
		double d = julianDay(t) - 2451545.0;
		return 280.46061837 + 360.98564736629 * d + SaltData.getLon();
	}

	/** The hour angle (between -180 and 180 degrees) of a right ascension (degrees). */
	static double hourAngle(double ra, Date t) {
		double h = (localSiderealTime(t) - ra) % 360;
		if (h > 180) {
			h -= 360;
		} else if (h < -180) {
			h += 360;
		}
		return h;
	}

	/** The altitude (degrees) of a position given in degrees at the telescope. */
	static double altitude(double ra, double dec, Date t) {
		double lat = Math.toRadians(SaltData.getLat());
		double h = Math.toRadians(hourAngle(ra, t));
		double d = Math.toRadians(dec);
		return Math.toDegrees(Math.asin(Math.sin(lat) * Math.sin(d) + Math.cos(lat) * Math.cos(d) * Math.cos(h)));
	}
}
