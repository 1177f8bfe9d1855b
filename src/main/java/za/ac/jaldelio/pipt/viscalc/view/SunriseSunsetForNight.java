package za.ac.jaldelio.pipt.viscalc.view;

import java.util.Date;

import za.ac.jaldelio.astro.NightInfo;

/**
 * Sunset and the following sunrise of the night starting at the given time (such as noon UT).
 */
public class SunriseSunsetForNight {
	private final Date sunset;
	private final Date sunrise;

	public SunriseSunsetForNight(Date startOfNight) {
		NightInfo nightInfo = SaltSky.nightInfo();
		sunset = nightInfo.getSunset(startOfNight);
		sunrise = nightInfo.getSunrise(startOfNight);
	}

	public Date getSunset() {
		return sunset;
	}

	public Date getSunrise() {
		return sunrise;
	}
}
