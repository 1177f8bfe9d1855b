package za.ac.jaldelio.pipt.common.visibility;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import za.ac.jaldelio.astro.Position;
import za.ac.jaldelio.astro.TargetPosition;
import za.ac.jaldelio.pipt.common.Interval;
import za.ac.jaldelio.pipt.common.IntervalList;

/**
 * The tracks of a target, as given by a tracking model.
 */
public class TrackInfo {

    private final TrackingModelImpl trackingModel;

    private final double maximumFractionOfTrack;

    /**
     * @param trackingModel the tracking model
     * @param maximumFractionOfTrack the maximum fraction of a track which an observation may take
     */
    public TrackInfo(TrackingModelImpl trackingModel, double maximumFractionOfTrack) {
        this.trackingModel = trackingModel;
        this.maximumFractionOfTrack = maximumFractionOfTrack;
    }

    /**
     * Returns the tracks of a target which overlap an interval and which are long enough for an
     * observation, clipped to the interval. The target's position at the transit is used for a whole
     * track.
     *
     * @param target the target
     * @param obsTime the observation time (in seconds)
     * @param interval the interval
     * @return the tracks
     */
    public IntervalList<Date> tracks(TargetPosition target, double obsTime, Interval<Date> interval) {
        List<Interval<Date>> tracks = new ArrayList<Interval<Date>>();
        double sideralDay = TrackingModelImpl.SIDEREAL_DAY;
        double transit = transitTime(target.position(interval.getFrom()).getRAAngle(), interval.getFrom()) - sideralDay;
        double end = interval.getTo().getTime() / 1000.0 + sideralDay;
        for (; transit <= end; transit += sideralDay) {
            Date transitDate = new Date(Math.round(1000 * transit));
            // a track before the interval takes the position at its start: a moving target's
            // ephemerides needn't reach further back
            Position position = target.position(transitDate.before(interval.getFrom()) ? interval.getFrom() : transitDate);
            double t = transitTime(position.getRAAngle(), transitDate);
            double[] hourAngles = trackingModel.trackHourAngles(position.getDecAngle());
            if (hourAngles == null) {
                continue;
            }
            double outer = hourAngles[0] / 360.0 * sideralDay;
            double inner = hourAngles[1] / 360.0 * sideralDay;
            if (inner <= 0) {
                addTrack(tracks, t - outer, t + outer, obsTime);
            } else {
                addTrack(tracks, t - outer, t - inner, obsTime);
                addTrack(tracks, t + inner, t + outer, obsTime);
            }
        }
        return new IntervalList<Date>(tracks).intersection(interval);
    }

    private void addTrack(List<Interval<Date>> tracks, double from, double to, double obsTime) {
        if (obsTime <= maximumFractionOfTrack * (to - from)) {
            tracks.add(new Interval<Date>(new Date(Math.round(1000 * from)), new Date(Math.round(1000 * to))));
        }
    }

    /**
     * @return the time (in seconds since the epoch) of the transit of the given right ascension which
     *         lies closest to the given time
     */
    private static double transitTime(double rightAscension, Date t) {
        double hourAngle = TrackingModelImpl.localSiderealTime(t) - rightAscension;
        hourAngle = ((hourAngle % 360) + 540) % 360 - 180;
        return t.getTime() / 1000.0 - hourAngle / 360.0 * TrackingModelImpl.SIDEREAL_DAY;
    }
}
