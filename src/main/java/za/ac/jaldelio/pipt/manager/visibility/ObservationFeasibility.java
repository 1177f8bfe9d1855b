package za.ac.jaldelio.pipt.manager.visibility;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;

import za.ac.jaldelio.astro.JulianDay;
import za.ac.jaldelio.astro.MoonBrightnessInfo;
import za.ac.jaldelio.astro.NightInfo;
import za.ac.jaldelio.astro.Position;
import za.ac.jaldelio.pipt.common.AstronomicalData;
import za.ac.jaldelio.pipt.common.Interval;
import za.ac.jaldelio.pipt.common.IntervalList;
import za.ac.jaldelio.pipt.common.SaltData;
import za.ac.jaldelio.pipt.common.visibility.MoonIlluminatedFractionTimeIntervalConstraint;
import za.ac.jaldelio.pipt.common.visibility.TrackInfo;
import za.ac.jaldelio.pipt.common.visibility.TrackingModelImpl;
import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.proposal.datamodel.xml.Target;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Moon;

/**
 * Works out when an observation can be done with the telescope. An observation is possible during
 * the part of a track (see {@link TrackingModelImpl}) which lies in the night, in the requested Moon
 * brightness, within the time restrictions and before the expiry date, if the Moon conditions are
 * met and if the track is long enough for the observation.
 */
public class ObservationFeasibility {

    private static final long MILLISECONDS_PER_DAY = 86400000L;

    private boolean ignoreTwilight = false;

    /**
     * The parameters of an observation which determine when it can be done.
     */
    public static class ObservationParameters {
        private final Target target;
        private final List<Moon> moonBrightnesses;
        private final double maximumLunarPhase;
        private final double minimumLunarDistance;
        private final double obsTime;
        private final double preScienceOverhead;
        private final double postScienceOverhead;
        private final Date expiryDate;
        private final IntervalList<Date> timeRestrictionIntervals;
        private final boolean continuousVisit;

        /**
         * @param target the target
         * @param moonBrightnesses the allowed Moon brightnesses
         * @param maximumLunarPhase the maximum lunar phase (illuminated percentage of the Moon)
         * @param minimumLunarDistance the minimum angular distance (in degrees) to the Moon
         * @param obsTime the observation time (in seconds), including the overheads
         * @param preScienceOverhead the overhead (in seconds) before the science
         * @param postScienceOverhead the overhead (in seconds) after the science, which doesn't need the target
         * @param expiryDate the date after which the observation mustn't be done (may be null)
         * @param timeRestrictionIntervals the intervals to which the observation is restricted (may be null)
         * @param continuousVisit whether all visits are done in one track
         */
        public ObservationParameters(Target target, List<Moon> moonBrightnesses, double maximumLunarPhase,
                double minimumLunarDistance, double obsTime, double preScienceOverhead, double postScienceOverhead,
                Date expiryDate, IntervalList<Date> timeRestrictionIntervals, boolean continuousVisit) {
            this.target = target;
            this.moonBrightnesses = moonBrightnesses;
            this.maximumLunarPhase = maximumLunarPhase;
            this.minimumLunarDistance = minimumLunarDistance;
            this.obsTime = obsTime;
            this.preScienceOverhead = preScienceOverhead;
            this.postScienceOverhead = postScienceOverhead;
            this.expiryDate = expiryDate;
            this.timeRestrictionIntervals = timeRestrictionIntervals;
            this.continuousVisit = continuousVisit;
        }
    }

    /**
     * Sets whether the whole time between sunset and sunrise (rather than only the time between the
     * twilights) counts as night.
     *
     * @param ignoreTwilight whether twilight is ignored
     */
    public void setIgnoreTwilight(boolean ignoreTwilight) {
        this.ignoreTwilight = ignoreTwilight;
    }

    /**
     * The time (in seconds) by which the night is extended into the twilight, which depends on how
     * bright the Moon may be: 300 seconds for a maximum lunar phase up to 15 %, 600 seconds up to
     * 85 % and 900 seconds otherwise.
     *
     * @param maximumLunarPhase the maximum lunar phase (may be null)
     * @return the shift, or null if no maximum lunar phase is given
     */
    public static Double twilightShift(Double maximumLunarPhase) {
        if (maximumLunarPhase == null) {
            return null;
        }
        if (maximumLunarPhase <= 15.0) {
            return 300.0;
        }
        if (maximumLunarPhase < 85.5) {
            return 600.0;
        }
        return 900.0;
    }

    /**
     * Returns the time intervals in which the observation can be done.
     *
     * @param parameters the observation parameters
     * @param maximumFractionOfAvailableTrack the maximum fraction of a track the observation may take
     * @param interval the interval to search
     * @param noIntervalReason gets the reason why there is no interval, if there is none
     * @param ignoreMoonConstraints whether the Moon brightness, lunar phase and lunar distance are ignored
     * @return the available time intervals
     * @throws IOException the night or Moon information couldn't be read
     */
    public IntervalList<Date> availableTimeIntervals(ObservationParameters parameters,
            double maximumFractionOfAvailableTrack, Interval<Date> interval, StringBuilder noIntervalReason,
            boolean ignoreMoonConstraints) throws IOException {
        File resourcesDirectory = LocalDataStorage.getResourcesDirectory();

        // restrict the interval to the time before the expiry date
        if (parameters.expiryDate != null) {
            if (!parameters.expiryDate.after(interval.getFrom())) {
                noIntervalReason.append("The block has expired.");
                return new IntervalList<Date>(new ArrayList<Interval<Date>>());
            }
            if (parameters.expiryDate.before(interval.getTo())) {
                interval = new Interval<Date>(interval.getFrom(), parameters.expiryDate);
            }
        }

        // the nights
        NightInfo nightInfo = new NightInfo(resourcesDirectory);
        List<Interval<Date>> nights = new ArrayList<Interval<Date>>();
        Double shift = twilightShift(parameters.maximumLunarPhase);
        long shiftMilliseconds = shift != null ? Math.round(1000 * shift) : 0;
        Date startOfNight = AstronomicalData.beginningOfJulianDay(interval.getFrom());
        while (startOfNight.before(interval.getTo())) {
            Date from = ignoreTwilight ? nightInfo.getSunset(startOfNight)
                    : new Date(nightInfo.getEveningTwilight(startOfNight).getTime() - shiftMilliseconds);
            Date to = ignoreTwilight ? nightInfo.getSunrise(startOfNight)
                    : new Date(nightInfo.getMorningTwilight(startOfNight).getTime() + shiftMilliseconds);
            if (from.before(to)) {
                nights.add(new Interval<Date>(from, to));
            }
            startOfNight = new Date(startOfNight.getTime() + MILLISECONDS_PER_DAY);
        }
        IntervalList<Date> available = new IntervalList<Date>(nights).intersection(interval);

        // the Moon brightness
        if (!ignoreMoonConstraints && parameters.moonBrightnesses != null
                && !parameters.moonBrightnesses.contains(Moon.ANY)) {
            MoonBrightnessInfo moonBrightnessInfo = new MoonBrightnessInfo(resourcesDirectory, true);
            IntervalList<Date> moonIntervals = new IntervalList<Date>(new ArrayList<Interval<Date>>());
            for (Moon moon : parameters.moonBrightnesses) {
                moonIntervals = moonIntervals.union(moonBrightnessInfo.moonBrightnessIntervals(moon, interval));
            }
            available = available.intersection(moonIntervals);
        }

        // the time restrictions
        if (parameters.timeRestrictionIntervals != null) {
            available = available.intersection(parameters.timeRestrictionIntervals);
        }
        if (available.size() == 0) {
            noIntervalReason.append("There is no night time in the requested Moon conditions and time restrictions.");
            return available;
        }

        // the tracks, with the Moon conditions and the required time
        double requiredTime = parameters.obsTime - parameters.postScienceOverhead;
        TrackingModelImpl trackingModel = new TrackingModelImpl();
        if (new TrackInfo(trackingModel, 1.0).tracks(parameters.target, 0, interval).intersection(available).size() == 0) {
            noIntervalReason.append("The target is not visible at night in the requested time.");
            return new IntervalList<Date>(new ArrayList<Interval<Date>>());
        }
        IntervalList<Date> tracks = new TrackInfo(trackingModel, maximumFractionOfAvailableTrack)
                .tracks(parameters.target, requiredTime, interval);
        if (tracks.size() == 0) {
            noIntervalReason.append("The observation is too long for the available tracks.");
            return tracks;
        }
        List<Interval<Date>> windows = new ArrayList<Interval<Date>>();
        for (Interval<Date> window : tracks.intersection(available).getIntervals()) {
            if ((window.getTo().getTime() - window.getFrom().getTime()) / 1000.0 < requiredTime) {
                continue;
            }
            Date middle = new Date((window.getFrom().getTime() + window.getTo().getTime()) / 2);
            if (!ignoreMoonConstraints && !moonConditionsMet(parameters, parameters.target.position(middle), middle)) {
                continue;
            }
            windows.add(window);
        }
        IntervalList<Date> result = new IntervalList<Date>(windows);
        if (result.size() == 0) {
            noIntervalReason.append("The observation doesn't fit into the night time, or the Moon conditions aren't met.");
        }
        return result;
    }

    /**
     * Returns the beginnings of the Julian days in which the observation can be done.
     *
     * @param parameters the observation parameters
     * @param maximumFractionOfAvailableTrack the maximum fraction of a track the observation may take
     * @param interval the interval to search
     * @param noDayReason gets the reason why there is no day, if there is none
     * @return the beginnings of the Julian days, in ascending order
     * @throws IOException the night or Moon information couldn't be read
     */
    public List<Date> availableJulianDays(ObservationParameters parameters, double maximumFractionOfAvailableTrack,
            Interval<Date> interval, StringBuilder noDayReason) throws IOException {
        TreeSet<Date> days = new TreeSet<Date>();
        for (Interval<Date> window : availableTimeIntervals(parameters, maximumFractionOfAvailableTrack, interval,
                noDayReason, false).getIntervals()) {
            days.add(AstronomicalData.beginningOfJulianDay(window.getFrom()));
        }
        return new ArrayList<Date>(days);
    }

    /**
     * Checks the lunar phase (if the Moon is above the horizon) and the lunar distance.
     */
    private static boolean moonConditionsMet(ObservationParameters parameters, Position target, Date t) {
        Position moon = moonPosition(t);
        if (altitude(moon, t) > 0) {
            double phase = 100 * MoonIlluminatedFractionTimeIntervalConstraint.illuminatedFraction(t);
            if (phase > parameters.maximumLunarPhase) {
                return false;
            }
        }
        return target.angularDistanceTo(moon) >= parameters.minimumLunarDistance;
    }

    /**
     * @return the altitude (in degrees) of a position at the telescope
     */
    static double altitude(Position position, Date t) {
        double latitude = Math.toRadians(SaltData.getLat());
        double delta = Math.toRadians(position.getDecAngle());
        double hourAngle = Math.toRadians(TrackingModelImpl.localSiderealTime(t) - position.getRAAngle());
        return Math.toDegrees(Math.asin(Math.sin(latitude) * Math.sin(delta)
                + Math.cos(latitude) * Math.cos(delta) * Math.cos(hourAngle)));
    }

    /**
     * @return the position of the Moon, to about a degree (low-precision formulae)
     */
    static Position moonPosition(Date t) {
        double d = JulianDay.toJulianDay(t) - 2451545.0;
        double meanLongitude = 218.316 + 13.176396 * d;
        double meanAnomaly = Math.toRadians(134.963 + 13.064993 * d);
        double argumentOfLatitude = Math.toRadians(93.272 + 13.229350 * d);
        double longitude = ((meanLongitude + 6.289 * Math.sin(meanAnomaly)) % 360 + 360) % 360;
        double latitude = 5.128 * Math.sin(argumentOfLatitude);
        return Position.fromEclipticCoordinates(longitude, latitude, 23.439, t);
    }
}
