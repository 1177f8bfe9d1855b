package za.ac.jaldelio.pipt.viscalc.view;

import java.util.Date;

import za.ac.jaldelio.astro.MoonMeeus;
import za.ac.jaldelio.astro.MoonriseMoonset;
import za.ac.jaldelio.pipt.common.SaltData;

/**
 * Moonrise and moonset at the telescope within a day from the given time, and the moon's
 * illuminated fraction at that time.
 */
public class MoonForDay {
	private final Date moonrise;
	private final Date moonset;
	private final double illuminatedFraction;

	public MoonForDay(Date start) {
		MoonriseMoonset moonriseMoonset = new MoonriseMoonset(SaltData.getLon(), SaltData.getLat(), start);
		moonrise = moonriseMoonset.getMoonrise();
		moonset = moonriseMoonset.getMoonset();
		// the phase is the moon's elongation from the sun in ecliptic longitude (0 = new moon)
		illuminatedFraction = (1 - Math.cos(Math.toRadians(MoonMeeus.getInstance().phase(start)))) / 2;
	}

	public Date getMoonrise() {
		return moonrise;
	}

	public Date getMoonset() {
		return moonset;
	}

	/** 0 for new moon, 1 for full moon. */
	public double getIlluminatedFraction() {
		return illuminatedFraction;
	}
}
