package za.ac.jaldelio.pipt.common;

import java.util.Date;

import javax.xml.datatype.XMLGregorianCalendar;

import za.ac.jaldelio.astro.Position;

/**
 * The position of a moving target at a time (the epoch), with its rate of change.
 */
public class MovingTargetCoordinates {

    private final XMLGregorianCalendar epoch;

    private final Position position;

    private final double rightAscensionDot;

    private final double declinationDot;

    /**
     * @param epoch the time of the position
     * @param position the position (which includes its equinox)
     * @param rightAscensionDot the rate of change of the right ascension, in arcseconds per year
     * @param declinationDot the rate of change of the declination, in arcseconds per year
     */
    public MovingTargetCoordinates(XMLGregorianCalendar epoch, Position position, double rightAscensionDot,
            double declinationDot) {
        this.epoch = epoch;
        this.position = position;
        this.rightAscensionDot = rightAscensionDot;
        this.declinationDot = declinationDot;
    }

    public XMLGregorianCalendar getEpoch() {
        return epoch;
    }

    public Position getPosition() {
        return position;
    }

    public Date getEquinox() {
        return position.getEquinox();
    }

    /** Returns the rate of change of the right ascension, in arcseconds per year. */
    public double getRightAscensionDot() {
        return rightAscensionDot;
    }

    /** Returns the rate of change of the declination, in arcseconds per year. */
    public double getDeclinationDot() {
        return declinationDot;
    }
}
