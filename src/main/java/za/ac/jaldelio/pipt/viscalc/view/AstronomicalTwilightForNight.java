package za.ac.jaldelio.pipt.viscalc.view;

import java.util.Date;

import za.ac.jaldelio.astro.NightInfo;

/**
 * Evening and the following morning astronomical twilight (the sun 18 degrees below the horizon) of
 * the night starting at the given time (such as noon UT).
 */
public class AstronomicalTwilightForNight {
	private final Date eveningTwilight;
	private final Date morningTwilight;

	public AstronomicalTwilightForNight(Date startOfNight) {
		NightInfo nightInfo = SaltSky.nightInfo();
		eveningTwilight = nightInfo.getEveningTwilight(startOfNight);
		morningTwilight = nightInfo.getMorningTwilight(startOfNight);
	}

	public Date getEveningTwilight() {
		return eveningTwilight;
	}

	public Date getMorningTwilight() {
		return morningTwilight;
	}
}
