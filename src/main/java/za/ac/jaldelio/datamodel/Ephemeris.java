package za.ac.jaldelio.datamodel;

import java.util.Date;

import za.ac.jaldelio.astro.Declination;
import za.ac.jaldelio.astro.RightAscension;

/**
 * The position of a (moving) target at a time, with the rates of change of right ascension and declination and,
 * optionally, the magnitude.
 */
public class Ephemeris {

    private final Date time;

    private final RightAscension rightAscension;

    private final Declination declination;

    private final double raDot;

    private final double decDot;

    private final Double magnitude;

    /**
     * Creates an ephemeris.
     *
     * @param time the time
     * @param rightAscension the right ascension
     * @param declination the declination
     * @param raDot the rate of change of the right ascension
     * @param decDot the rate of change of the declination
     * @param magnitude the magnitude (may be null)
     */
    public Ephemeris(Date time, RightAscension rightAscension, Declination declination, double raDot, double decDot,
            Double magnitude) {
        this.time = time;
        this.rightAscension = rightAscension;
        this.declination = declination;
        this.raDot = raDot;
        this.decDot = decDot;
        this.magnitude = magnitude;
    }

    public Date getTime() {
        return time;
    }

    public RightAscension getRightAscension() {
        return rightAscension;
    }

    public Declination getDeclination() {
        return declination;
    }

    public double getRaDot() {
        return raDot;
    }

    public double getDecDot() {
        return decDot;
    }

    public Double getMagnitude() {
        return magnitude;
    }
}
