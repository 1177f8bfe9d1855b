/*
 * Computes the time intervals in which fixed sidereal targets can be tracked over a two-day
 * window. Each target's position has its first coordinate at 0 and the chosen declination. The
 * tests check the number and symmetry of the tracks, that a target outside the annulus gets none,
 * and that tracks too short for a requested duration are dropped.
 */
package test.za.ac.salt.pipt.common.visibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.List;

import org.junit.Test;

import za.ac.jaldelio.astro.Position;
import za.ac.jaldelio.astro.TargetPosition;
import za.ac.jaldelio.pipt.common.Interval;
import za.ac.jaldelio.pipt.common.visibility.TrackInfo;
import za.ac.jaldelio.pipt.common.visibility.TrackingModelImpl;

/**
 * The tracks of targets in the telescope's annulus.
 */
public class TrackInfoTest {

    private static final Date START = new Date(1767225600000L); // 2026-01-01 00:00 UT

    /**
     * Two days of 86,400,000 ms each, counted from START.
     */
    private static final Interval<Date> TWO_DAYS = new Interval<Date>(START, new Date(START.getTime() + 2 * 86400000L));

    private static TargetPosition target(final double declination) {
        return new TargetPosition() {
            public Position position(Date t) {
                return new Position(0.0, declination, t);
            }

            public boolean isSidereal() {
                return true;
            }
        };
    }

    /**
     * The length of an interval in whole seconds, truncated by the integer division.
     */
    private static long seconds(Interval<Date> interval) {
        return (interval.getTo().getTime() - interval.getFrom().getTime()) / 1000;
    }

    @Test
    public void aTargetPassingTheZenithHasAnEasternAndAWesternTrack() {
        List<Interval<Date>> tracks = new TrackInfo(new TrackingModelImpl(), 1.0).tracks(target(-32.3755556), 0, TWO_DAYS)
                .getIntervals();
        // Four tracks over two days, two per day. The first two are equally long to within a
        // second, and the first ends before the second begins.
        assertEquals(4, tracks.size());
        assertEquals(seconds(tracks.get(0)), seconds(tracks.get(1)), 1);
        assertTrue(tracks.get(0).getTo().before(tracks.get(1).getFrom()));
    }

    @Test
    public void aTargetBelowTheAnnulusHasNoTrack() {
        assertEquals(0, new TrackInfo(new TrackingModelImpl(), 1.0).tracks(target(40), 0, TWO_DAYS).size());
    }

    @Test
    public void tracksShorterThanTheObservationAreDropped() {
        TrackInfo trackInfo = new TrackInfo(new TrackingModelImpl(), 0.5);
        long trackLength = seconds(trackInfo.tracks(target(10), 0, TWO_DAYS).getIntervals().get(0));
        // A duration 10 s below half the measured track length keeps two tracks, while 10 s above
        // it leaves none.
        assertEquals(2, trackInfo.tracks(target(10), trackLength / 2 - 10, TWO_DAYS).size());
        assertEquals(0, trackInfo.tracks(target(10), trackLength / 2 + 10, TWO_DAYS).size());
    }
}
