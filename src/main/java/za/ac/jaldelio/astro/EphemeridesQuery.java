package za.ac.jaldelio.astro;

import java.util.Date;
import java.util.List;

import za.ac.jaldelio.datamodel.Ephemeris;
import za.ac.jaldelio.pipt.common.Interval;

/**
 * A source of ephemerides for a solar system body.
 */
public interface EphemeridesQuery {

    /**
     * Returns the ephemerides for the body with the given identifier in the given time interval.
     *
     * @param outputInterval the time between two ephemerides, in seconds
     */
    List<Ephemeris> ephemerides(Interval<Date> interval, String identifier, long outputInterval) throws Exception;
}
