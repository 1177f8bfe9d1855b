package za.ac.jaldelio.pipt.manager.visibility;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import za.ac.jaldelio.astro.MoonBrightnessInfo;
import za.ac.jaldelio.astro.TargetPosition;
import za.ac.jaldelio.astro.NightInfo;
import za.ac.jaldelio.pipt.common.Interval;
import za.ac.jaldelio.pipt.common.IntervalList;
import za.ac.jaldelio.pipt.common.visibility.TrackInfo;
import za.ac.jaldelio.pipt.common.visibility.TrackingModelImpl;
import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Target;

/**
 * Utility methods for calculating phase1 observation feasibility.
 */
public class Phase1ObservationFeasibility {



    /**
     * Return the list of dates describing when the target is available during the given semester for observing times coinciding with
     * the given moon criteria and which are long enough
     * @param target    the target to be observed
     * @param obsTime   the observation time, in seconds
     * @param moon      the moon filter criteria
     * @param semester  the semester to consider
     * @return          a list of availability intervals
     */
    public static IntervalList<Date> availableTimeIntervals(TargetPosition target, double obsTime, Enum<?> moon, Interval<Date> semester) throws Exception {

        File resourcesDirectory = LocalDataStorage.getResourcesDirectory();
        NightInfo nightInfo = new NightInfo(resourcesDirectory);
        IntervalList<Date> availableTimes = nightInfo.nighttimeIntervals(semester);

        File resourcesDir = LocalDataStorage.getResourcesDirectory();
        MoonBrightnessInfo moonBrightnessInfo = new MoonBrightnessInfo(resourcesDir, true);
        IntervalList<Date> moonBrightnessIntervals = moonBrightnessInfo.moonBrightnessIntervals(za.ac.jaldelio.proposal.datamodel.xml.generated.Moon.valueOf(moon.name()), semester);
        availableTimes = availableTimes.intersection(moonBrightnessIntervals);

        TrackInfo trackInfo = new TrackInfo(new TrackingModelImpl(), 1.0);
        // The flag is reset in the finally block, so it ends up false even if tracks throws.
        // Afterwards it is always false, whatever it was before.
        setRetainingMovingTargetCoordinates(target, true);
        try {
            availableTimes = availableTimes.intersection(trackInfo.tracks(target, obsTime, semester));
        } finally {
            setRetainingMovingTargetCoordinates(target, false);
        }
        // The length filter below runs on the simplified list, not on the raw intersection.
        availableTimes = availableTimes.simplify();

        // keep only the intervals which are at least as long as the observation time
        List<Interval<Date>> longEnoughTimes = new ArrayList<>();
        for (Interval<Date> availableTime: availableTimes.getIntervals()) {
            // Milliseconds are divided by 1e3 to compare in seconds. An interval exactly as long
            // as obsTime is kept, so an obsTime of 0 keeps every interval.
            if ((availableTime.getTo().getTime() - availableTime.getFrom().getTime())/1e3 >= obsTime) {
                longEnoughTimes.add(availableTime);
            }
        }
        availableTimes = new IntervalList<>(longEnoughTimes);
        return availableTimes;
    }

    /**
     * Groups consecutive tracks. The list is stored as given, not copied. visibilityRanges always
     * passes a fresh, non-empty list.
     */
    public static class VisibilityRange {

        private List<Interval<Date>> tracks;

        public VisibilityRange(List<Interval<Date>> tracks) {
            this.tracks = tracks;
        }

        /**
         * Get beginning of visibility range
         * @return beginning as a date
         */
        public Date getBeginning() {
            // Assumes a non-empty list in time order.
            return tracks.get(0).getFrom();
        }

        /**
         * Get end of visibility range
         * @return end as a date
         */
        public Date getEnd() {
            return tracks.get(tracks.size() - 1).getTo();
        }

        /**
         * Get the number of tracks in the visibility range
         * @return number of tracks
         */
        public int getTrackCount() {
            return tracks.size();
        }
    }

    /**
     * Return a list of visibility ranges based on whether tracks are more than thirty days apart or not
     *
     * @param tracks    list of tracks
     * @return          list of visibility ranges
     */
    public static List<VisibilityRange> visibilityRanges(IntervalList<Date> tracks) {
        // The product is 2,592,000,000 ms, which is beyond int range, so it is computed in double
        // before the cast.
        long THIRTY_DAYS = (long)(30 * 24 * 3600e3); // 30 days in ms

        // handle the trivial case
        if (tracks.size() == 0) {
            return new ArrayList<>();
        }

        // get track intervals
        List<Interval<Date>> trackIntervals = tracks.getIntervals();

        List<VisibilityRange> ranges = new ArrayList<>();
        List<Interval<Date>> currentRangeTracks = new ArrayList<>();
        currentRangeTracks.add(trackIntervals.get(0));
        for (int i = 1; i < trackIntervals.size(); i++) {
            // if current track starts within 30 days of the previous one, it can be added to the current range's tracks
            if (trackIntervals.get(i).getFrom().getTime() - trackIntervals.get(i-1).getTo().getTime() < THIRTY_DAYS) {
                currentRangeTracks.add(trackIntervals.get(i));
            } else {  // ...otherwise, create a new range
                ranges.add(new VisibilityRange(currentRangeTracks));
                currentRangeTracks = new ArrayList<>();
                currentRangeTracks.add(trackIntervals.get(i));
            }
        }
        // add the last visibility range (if there is one)
        if (currentRangeTracks.size() > 0) {
            ranges.add(new VisibilityRange(currentRangeTracks));
        }
        return ranges;
    }

    /**
     * Return the number of tracks from which the target is available during the given semester for observing times coinciding with
     * the given moon criteria and which are long enough
     * @param target    the target to be observed
     * @param obsTime   the observation time, in seconds
     * @param moon      the moon filter criteria
     * @param semester  the semester to consider
     * @return          the required track count
     */
    public static int trackCount(TargetPosition target, double obsTime, Enum<?> moon, Interval<Date> semester) throws Exception {
        // This counts the availability intervals that are long enough, one per track.
        IntervalList<Date> tracks = availableTimeIntervals(target, obsTime, moon, semester);
        return tracks.size();
    }

    /**
    * Return the number of nights from which the target is available during the given semester for observing times coinciding
    * with the given moon criteria and which are long enough
    * @param target     the target to be observed
    * @param obsTime    the observation time, in seconds
     * @param moon       the moon filter criteria
     * @param semester  the semester to consider
     * @return          the required night count
     */
    public static int nightCount(TargetPosition target, double obsTime, Enum<?> moon, Interval<Date> semester) throws Exception {
        // Both products fit in an int: 43,200,000 and 86,400,000.
        long twelveHours = 12*3600*1000;        // twelve hours in ms
        long day = 24*3600*1000;                // one day in ms

        IntervalList<Date> tracks = availableTimeIntervals(target, obsTime, moon, semester);
        Set<Date> julianDays = new HashSet<Date>();
        for (Interval<Date> track: tracks.getIntervals()) {
            // compute julian day
            long t = track.getFrom().getTime() - twelveHours;
            long julianDay = t - (t % day) + twelveHours;
            julianDays.add(new Date(julianDay));
        }
        return julianDays.size();
    }

    /**
     * Find the length (in seconds) of the longest track of the target during the given semester,
     * coinciding with the given moon criteria.
     *
     * @param target    the target to consider
     * @param moon      the moon filter criteria
     * @param semester  the semester to consider
     * @return          the determined length, in seconds
     */
    public static double maximumTrackLength(TargetPosition target, Enum<?> moon, Interval<Date> semester) throws Exception {
        // An obsTime of 0 stops the length filter from dropping any interval. The result is 0 if
        // the target has no available interval.
        IntervalList<Date> tracks = availableTimeIntervals(target, 0.0, moon, semester);
        double maxTrackLength = 0;
        for (Interval<Date> track : tracks.getIntervals()) {
            double trackLength = (track.getTo().getTime() - track.getFrom().getTime())/1e3;
            if (trackLength > maxTrackLength) {
                maxTrackLength = trackLength;
            }
        }
        return maxTrackLength;
    }

    /**
     * The callers hand in a target of either data model generation; both hold moving target coordinates.
     */
    private static void setRetainingMovingTargetCoordinates(TargetPosition target, boolean retaining) {
        if (target instanceof Target) {
            ((Target) target).setRetainingMovingTargetCoordinates(retaining);
        } else {
            ((za.ac.jaldelio.proposal.datamodel.xml.Target) target).setRetainingMovingTargetCoordinates(retaining);
        }
    }
}
