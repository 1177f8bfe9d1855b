package za.ac.jaldelio.pipt.common.visibility;

import java.util.Date;

/**
 * A constraint on the times at which something may happen. The constraint is met at a time if its
 * value at that time is not negative.
 */
public abstract class TimeIntervalConstraint {

    /**
     * @param t a time
     * @return the value of the constraint at the time; it is met if the value is not negative
     */
    public abstract double constraint(Date t);

    /**
     * @return the time resolution (in seconds) with which the constraint has to be evaluated
     */
    public abstract double resolution();
}
