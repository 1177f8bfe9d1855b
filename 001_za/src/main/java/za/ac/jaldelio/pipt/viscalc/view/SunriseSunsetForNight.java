package za.ac.jaldelio.pipt.viscalc.view;

import java.util.Date;

/**
 * Sunset and the following sunrise of the night starting at the given time (such as noon).
 */
public class SunriseSunsetForNight {
	private final Date sunset;
	private final Date sunrise;

	public SunriseSunsetForNight(Date startOfNight) {
		sunset = SaltSky.crossing(SaltSky.sunAltitude(), SaltSky.SUNRISE_ALTITUDE, startOfNight, false);
		sunrise = SaltSky.crossing(SaltSky.sunAltitude(), SaltSky.SUNRISE_ALTITUDE, sunset != null ? sunset : startOfNight, true);
	}

	public Date getSunset() {
		return sunset;
	}

	public Date getSunrise() {
		return sunrise;
	}
}
