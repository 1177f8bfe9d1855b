package za.ac.jaldelio.pipt.manager.visibility;

import java.util.ArrayList;
import java.util.List;

import za.ac.jaldelio.astro.Declination;
import za.ac.jaldelio.astro.RightAscension;
import za.ac.jaldelio.pipt.common.Interval;
import za.ac.jaldelio.pipt.common.visibility.TrackingModelImpl;

/**
 * The pointing windows of a target: the ranges of local sidereal time (in hours, between 0 and 24)
 * in which an observation of the target can start so that it ends before the target leaves the
 * track.
 */
public class PointingWindows {

    /** The ratio of the sidereal and the solar time rate. */
    private static final double SIDEREAL_RATE = 1.00273790935;

    /**
     * @param rightAscension the right ascension of the target
     * @param declination the declination of the target
     * @param obsTime the observation time (in seconds) that has to fit into a track
     * @return the pointing windows, as local sidereal times in hours
     */
    public static List<Interval<Double>> pointingWindows(RightAscension rightAscension, Declination declination,
            double obsTime) {
        List<Interval<Double>> windows = new ArrayList<Interval<Double>>();
        double[] hourAngles = new TrackingModelImpl().trackHourAngles(declination.getDeclination());
        if (hourAngles == null) {
            return windows;
        }
        double ra = rightAscension.getAngle() / 15.0;
        double outer = hourAngles[0] / 15.0;
        double inner = hourAngles[1] / 15.0;
        double obsTimeLst = obsTime / 3600.0 * SIDEREAL_RATE;
        List<double[]> tracks = new ArrayList<double[]>();
        if (inner <= 0) {
            tracks.add(new double[] { ra - outer, ra + outer });
        } else {
            tracks.add(new double[] { ra - outer, ra - inner });
            tracks.add(new double[] { ra + inner, ra + outer });
        }
        for (double[] track : tracks) {
            double from = track[0];
            double to = track[1] - obsTimeLst;
            if (to < from) {
                continue;
            }
            double shift = Math.floor(from / 24.0) * 24.0;
            from -= shift;
            to -= shift;
            if (to <= 24.0) {
                windows.add(new Interval<Double>(from, to));
            } else {
                windows.add(new Interval<Double>(from, 24.0));
                windows.add(new Interval<Double>(0.0, to - 24.0));
            }
        }
        return windows;
    }
}
