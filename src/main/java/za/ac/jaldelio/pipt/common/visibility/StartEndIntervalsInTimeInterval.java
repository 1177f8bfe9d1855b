package za.ac.jaldelio.pipt.common.visibility;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import za.ac.jaldelio.pipt.common.Interval;
import za.ac.jaldelio.pipt.common.IntervalList;

/**
 * Turns lists of start and end times into intervals within a time interval.
 */
public class StartEndIntervalsInTimeInterval {

    /**
     * @param startTimes the start times
     * @param endTimes the end times; the i-th end time belongs to the i-th start time
     * @param timeInterval the time interval
     * @return the intervals from each start time to its end time, clipped to the time interval
     */
    public static IntervalList<Date> startEndIntervals(List<Date> startTimes, List<Date> endTimes,
            Interval<Date> timeInterval) {
        if (startTimes.size() != endTimes.size()) {
            throw new IllegalArgumentException("There must be as many start times as end times.");
        }
        List<Interval<Date>> intervals = new ArrayList<Interval<Date>>();
        for (int i = 0; i < startTimes.size(); i++) {
            if (startTimes.get(i).before(endTimes.get(i))) {
                intervals.add(new Interval<Date>(startTimes.get(i), endTimes.get(i)));
            }
        }
        return new IntervalList<Date>(intervals).intersection(timeInterval);
    }
}
