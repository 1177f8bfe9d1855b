package za.ac.jaldelio.pipt.viscalc.view;

import java.util.Date;

/**
 * Evening and the following morning astronomical twilight (the sun 18 degrees below the horizon) of
 * the night starting at the given time (such as noon).
 */
public class AstronomicalTwilightForNight {
	private final Date eveningTwilight;
	private final Date morningTwilight;

	public AstronomicalTwilightForNight(Date startOfNight) {
		eveningTwilight = SaltSky.crossing(SaltSky.sunAltitude(), SaltSky.ASTRONOMICAL_TWILIGHT_ALTITUDE, startOfNight, false);
		morningTwilight = SaltSky.crossing(SaltSky.sunAltitude(), SaltSky.ASTRONOMICAL_TWILIGHT_ALTITUDE,
				eveningTwilight != null ? eveningTwilight : startOfNight, true);
	}

	public Date getEveningTwilight() {
		return eveningTwilight;
	}

	public Date getMorningTwilight() {
		return morningTwilight;
	}
}
