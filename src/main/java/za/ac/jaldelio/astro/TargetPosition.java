package za.ac.jaldelio.astro;

import java.util.Date;

/**
 * Something with a position on the sky, which may change with time.
 */
public interface TargetPosition {

    /** Returns the position at the given time. */
    Position position(Date t);

    /** Tells whether the position is fixed on the sky (apart from proper motion). */
    boolean isSidereal();
}
