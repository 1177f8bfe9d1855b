package za.ac.jaldelio.pipt.common.visibility;

import java.util.Date;

import za.ac.jaldelio.astro.MoonMeeus;

/**
 * The constraint that the illuminated fraction of the Moon does not exceed a maximum.
 */
public class MoonIlluminatedFractionTimeIntervalConstraint extends TimeIntervalConstraint {

    private final double maximumIlluminatedFraction;

    /**
     * @param maximumIlluminatedFraction the maximum illuminated fraction (between 0 and 1)
     */
    public MoonIlluminatedFractionTimeIntervalConstraint(double maximumIlluminatedFraction) {
        this.maximumIlluminatedFraction = maximumIlluminatedFraction;
    }

    /**
     * @param t a time
     * @return the illuminated fraction of the Moon at the time (between 0 and 1)
     */
    public static double illuminatedFraction(Date t) {
        return (1 - Math.cos(Math.toRadians(MoonMeeus.getInstance().phase(t)))) / 2;
    }

    @Override
    public double constraint(Date t) {
        return maximumIlluminatedFraction - illuminatedFraction(t);
    }

    @Override
    public double resolution() {
        return 60 * 60;
    }
}
