package za.ac.jaldelio.datamodel;

/**
 * An element with an observing time, which it can update from its content.
 */
public interface WithObsTime {

    /**
     * Returns the observing time.
     *
     * @return the observing time
     */
    public ObservingTime getObsTime();

    /**
     * Recalculates the observing time.
     */
    public void updateObsTime();

    /**
     * Returns the time (in seconds) needed for the transition from this element to the given one.
     *
     * @param to the element to which the transition is made
     * @return the transition time
     */
    public double transitionTimeTo(WithObsTime to);
}
