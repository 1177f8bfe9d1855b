package za.ac.jaldelio.pipt.manager.visibility;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import za.ac.jaldelio.astro.HeliocentricJulianDay;
import za.ac.jaldelio.astro.JulianDay;
import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.pipt.common.Interval;
import za.ac.jaldelio.pipt.common.IntervalList;
import za.ac.jaldelio.pipt.common.visibility.StartEndIntervalsInTimeInterval;
import za.ac.jaldelio.proposal.datamodel.xml.Acquisition;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.xml.PeriodicTargetEphemeris;
import za.ac.jaldelio.proposal.datamodel.xml.PhaseConstraint;
import za.ac.jaldelio.proposal.datamodel.xml.Pointing;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.SubBlock;
import za.ac.jaldelio.proposal.datamodel.xml.SubSubBlock;
import za.ac.jaldelio.proposal.datamodel.xml.Target;
import za.ac.jaldelio.proposal.datamodel.xml.TimeRestriction;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Moon;
import za.ac.jaldelio.proposal.datamodel.xml.generated.TimeBase;

/**
 * Check the feasibility of the observations of the Phase 2 proposal.
 * <p/>
 * Only observations of blocks that are for observing are checked.
 **/
public class Phase2ObservationFeasibility {
    /**
     * This shared instance holds the twilight setting used by availableTimeIntervals.
     */
    private ObservationFeasibility observationFeasibility = new ObservationFeasibility();

    public void setIgnoreTwilight(boolean ignoreTwilight) {
        observationFeasibility.setIgnoreTwilight(ignoreTwilight);
    }

    /**
     * Check the feasibility of the observations of the Phase 2 proposal.
     * <p/>
     * Only observations of blocks that are for observing are checked.
     * <p/>
     * An exception is thrown if the proposal is not a Phase 2 proposal.
     */
    public void checkFeasibility(Proposal proposal) throws Exception {
        // Any phase other than 2 is rejected before any block is looked at.
        if (proposal.getPhase().longValue() != 2L) {
            throw new IllegalArgumentException("The proposal is no Phase 2 proposal.");
        }

        Iterable<Block> blocks = proposal.blocks();

        for (Block block : blocks) {
            // Blocks that are not for observing are skipped without any check.
            if (block.isNotForObserving()) {
                continue;
            }
            StringBuilder noIntervalReason = new StringBuilder();
            // A fraction of 1.0 lets the observing time take up the whole available track. The
            // buffer only explains the result when no interval is found.
            IntervalList<Date> availableTimeIntervals = availableTimeIntervals(block, 1.0, noIntervalReason);
            if (availableTimeIntervals.size() == 0) {
                String message = "The block \"" + block.getName() + "\" " +
                                 "cannot be observed: " + noIntervalReason;
                // The first block that cannot be observed stops the check, so later blocks are not
                // examined.
                throw new NonSchemaValidationException(message, true);
            }
        }
    }

    public ObservationFeasibility.ObservationParameters observationParameters(Block block,
                                                                              List<Moon> moonBrightnesses) {

        // Without an explicit interval, the proposal semester's date range is searched.
        Interval<Date> interval = block.proposalSemester().dateRange();

        return observationParameters(block, moonBrightnesses, interval);
    }

    public ObservationFeasibility.ObservationParameters observationParameters(Block block,
                                                                              List<Moon> moonBrightnesses,
                                                                              Interval<Date> interval) {

        Observation observation = _observation(block);

        Acquisition acquisition = observation.getAcquisition();
        Target target = acquisition.getTarget();

        double obsTime = block.getObsTime().getTotalTime().getValue();
        // Both overheads are rounded to whole numbers, so 299.5 becomes 300.
        long preScienceOverhead = Math.round(block.preScienceOverhead());
        long postScienceOverhead = Math.round(observation.calibrationTimeBeforeOrAfterScience(false));

        // A continuous visit needs one track for all of its visits, so the time is scaled by the
        // visit count. For example, 1200 with 3 visits gives 3600.
        if (block.getContinuousVisit() != null) {
            obsTime *= (double) block.getVisits();
        }

        // A missing element or value falls back to 100.0 here and to 0.0 for the lunar distance
        // below, which are the least restrictive values.
        double maximumLunarPhase = (block.getMaximumLunarPhase() != null && block.getMaximumLunarPhase().getValue() != null)
                ? block.getMaximumLunarPhase().getValue().doubleValue()
                : 100.0;

        Block.MinimumLunarAngularDistance minimumLunarAngularDistance = block.getMinimumLunarAngularDistance();
        double minimumLunarDistance = (minimumLunarAngularDistance != null && minimumLunarAngularDistance.getValue() != null)
                                      ? minimumLunarAngularDistance.getValue().doubleValue() : 0.0;

        // A block without an expiry date passes a null expiry date on.
        Date expiryDate = null;
        if (block.getExpiryDate() != null) {
            expiryDate = block.getExpiryDate().toGregorianCalendar().getTime();
        }

        // This can be null when the observation has neither time restrictions nor phase
        // constraints.
        IntervalList<Date> timeRestrictionIntervals = _timeRestrictionIntervals(observation, interval);

        return new ObservationFeasibility.ObservationParameters(
                target,
                moonBrightnesses,
                maximumLunarPhase,
                minimumLunarDistance,
                obsTime,
                preScienceOverhead,
                postScienceOverhead,
                expiryDate,
                timeRestrictionIntervals,
                block.getContinuousVisit() != null);
    }

    /**
     * Return the only observation in the block.
     * <p/>
     * An exception is thrown if the block has no or more than a single observation.
     */
    private static Observation _observation(Block block) {
        // Each level must hold exactly one element.
        String message = "The feasibility can only be checked for blocks with a single observation.";
        List<SubBlock> subBlocks = block.getSubBlock();
        if (subBlocks.size() != 1) {
            throw new IllegalArgumentException(message);
        }
        SubBlock subBlock = subBlocks.get(0);
        List<SubSubBlock> subSubBlocks = subBlock.getSubSubBlock();
        if (subSubBlocks.size() != 1) {
            throw new IllegalArgumentException(message);
        }
        SubSubBlock subSubBlock = subSubBlocks.get(0);
        List<Pointing> pointings = subSubBlock.getPointing();
        if (pointings.size() != 1) {
            throw new IllegalArgumentException(message);
        }
        Pointing pointing = pointings.get(0);
        List<Observation> observations = pointing.getObservation();
        if (observations.size() != 1) {
            throw new IllegalArgumentException(message);
        }
        return observations.get(0);
    }

    /**
     * Return the time restriction intervals for the observation.
     * Phase constraints take precedence over time restrictions.
     * Null is returned if there are neither time restrictions nor phase constraints.
     */
    private static IntervalList<Date> _timeRestrictionIntervals(Observation observation, Interval<Date> semester) {
        List<PhaseConstraint> phaseConstraints = observation.getPhaseConstraint();
        List<TimeRestriction> timeRestrictions = observation.getTimeRestriction();

        IntervalList<Date> timeRestrictionIntervals = null;
        // If both time restrictions and phase constraints exist, the time restriction intervals
        // are computed and then replaced below. If neither exists, the result stays null.
        if (timeRestrictions.size() > 0) {
            timeRestrictionIntervals = timeRestrictionIntervals(observation);
        }
        if (phaseConstraints.size() > 0) {
            timeRestrictionIntervals = phaseTimeIntervals(phaseConstraints, observation, semester);
        }
        return timeRestrictionIntervals;
    }

    /**
     * Return the interval in which we can now look for possible tracks.
     * <p/>
     * The interval is found by narrowing or extending the supplied semester
     * with the time restrictions.
     */
    public static Interval<Date> timeRestrictionIntervalForTracks(Block block, Interval<Date> semester) {

        final Observation observation = _observation(block);
        final IntervalList<Date> timeRestrictions = _timeRestrictionIntervals(observation, semester);

        Date timeRestrictionStart = null;
        Date timeRestrictionEnd = null;
        if (timeRestrictions != null) {
            for (Interval<Date> tr : timeRestrictions.getIntervals()) {
                // Only the earliest start and the latest end are kept, so any gaps between
                // separate restrictions are ignored.
                if (timeRestrictionStart == null || tr.getFrom().compareTo(timeRestrictionStart) < 0) {
                    timeRestrictionStart = tr.getFrom();
                }
                if (timeRestrictionEnd == null || tr.getTo().compareTo(timeRestrictionEnd) > 0) {
                    timeRestrictionEnd = tr.getTo();
                }
            }
        }

        Date updatedSemesterStart = semester.getFrom();
        Date updatedSemesterEnd = semester.getTo();
        // The start only moves when it lies strictly inside the semester, so the range never
        // begins before the semester start.
        if (timeRestrictionStart != null
            && timeRestrictionStart.compareTo(semester.getFrom()) > 0
            && timeRestrictionStart.compareTo(semester.getTo()) < 0) {
            updatedSemesterStart = timeRestrictionStart;
        }
        // The end moves whenever it falls after the semester start, so it can shorten or extend
        // the semester. For example, a semester from 1 May to 31 Oct with a restriction from 1 Apr
        // to 15 Nov gives 1 May to 15 Nov.
        if (timeRestrictionEnd != null
            && timeRestrictionEnd.compareTo(semester.getFrom()) > 0) {
            updatedSemesterEnd = timeRestrictionEnd;
        }

        return new Interval<>(updatedSemesterStart, updatedSemesterEnd);
    }

    /**
     * Return the intervals during the supplied period
     * in which the observation can be observed under of the conditions:
     * <p/>
     * - the observing window is open
     * - the target is above the horizon in twilight
     * - the target is in the time restriction interval
     * - the supplied fraction of the track is available without interruptions.
     * <p/>
     * <p/>
     * This is checked over the supplied time interval.
     * All the intervals are in UTC.
     * <p/>
     * The set is empty if there is no such observation.
     *
     * @param moonBrightnesses               list of possible brightnesses of the Moon
     * @param maximumFractionOfAvailableTrack the maximum fraction of the actually available track that
     *                                       may be used for the observing time for non-continuous visits
     * @param interval                       time interval during which to search
     * @param noIntervalReason               if no intervals are available, the reason
     *                                       is given in this buffer
     */
    public IntervalList<Date> availableTimeIntervals(Block block,
                                                     List<Moon> moonBrightnesses,
                                                     double maximumFractionOfAvailableTrack,
                                                     Interval<Date> interval,
                                                     StringBuilder noIntervalReason) throws Exception {
        ObservationFeasibility.ObservationParameters observationParameters =
                observationParameters(block, moonBrightnesses, interval);

        return observationFeasibility.availableTimeIntervals(observationParameters,
                maximumFractionOfAvailableTrack,
                interval,
                noIntervalReason,
                false);
    }

    /**
     * Return the intervals during the whole period of the proposed semester
     * in which the observation can be observed under of the conditions:
     * <p/>
     * - the observing window is open
     * - the target is above the horizon in twilight
     * - the target is in the time restriction interval
     * - the supplied fraction of the track is available without interruptions.
     * <p/>
     * All the intervals are in UTC.
     * <p/>
     * The set is empty if there is no such observation.
     *
     * @param maximumFractionOfAvailableTrack the maximum fraction of the actually available track that
     *                                       may be used for the observing time for non-continuous visits
     * @param noIntervalReason               if no intervals are available, the reason
     *                                       is given in this buffer
     */
    public IntervalList<Date> availableTimeIntervals(Block block,
                                                     double maximumFractionOfAvailableTrack,
                                                     StringBuilder noIntervalReason) throws Exception {

        List<Moon> moonBrightnesses = new ArrayList<>();
        // Proposals for which isForOrEarlier(2015, 1) holds use the block's own Moon setting. All
        // others, including blocks without a proposal, use Moon.ANY. The same choice is repeated
        // in the other overloads and must be kept in step.
        if (block.proposal() != null && block.proposal().isForOrEarlier(2015L, 1L)) {
            moonBrightnesses.add(block.getMoon());
        } else {
            moonBrightnesses.add(Moon.ANY);
        }
        // The whole semester date range is searched.
        return availableTimeIntervals(block, moonBrightnesses, maximumFractionOfAvailableTrack, block.proposalSemester().dateRange(), noIntervalReason);
    }

    /**
     * Return the intervals during the supplied date range
     * in which the observation can be observed under of the conditions:
     * <p/>
     * - the observing window is open
     * - the target is above the horizon in twilight
     * - the target is in the time restriction interval
     * - the supplied fraction of the track is available without interruptions.
     * <p/>
     * All the intervals are in UTC.
     * <p/>
     * The set is empty if there is no such observation.
     *
     * @param maximumFractionOfAvailableTrack the maximum fraction of the actually available track that
     *                                       may be used for the observing time for non-continuous visits
     * @param dateRange                      time interval during which to search
     * @param noIntervalReason               if no intervals are available, the reason
     *                                       is given in this buffer
     */
    public IntervalList<Date> availableTimeIntervals(Block block,
                                                     double maximumFractionOfAvailableTrack,
                                                     Interval<Date> dateRange,
                                                     StringBuilder noIntervalReason) throws Exception {

        List<Moon> moonBrightnesses = new ArrayList<>();
        // This is the same Moon selection as in the other overloads.
        if (block.proposal() != null && block.proposal().isForOrEarlier(2015L, 1L)) {
            moonBrightnesses.add(block.getMoon());
        } else {
            moonBrightnesses.add(Moon.ANY);
        }
        return availableTimeIntervals(block, moonBrightnesses, maximumFractionOfAvailableTrack, dateRange, noIntervalReason);
    }

    /**
     * Return the dates/times at the start of the available julian days.
     * <p/>
     * A julian day is available
     * if some intervals is available during the day (noon at previous day to noon).
     */
    public List<Date> availableJulianDays(Block block,
                                          List<Moon> moonBrightnesses,
                                          double maximumFractionOfAvailableTrack,
                                          StringBuilder noDayReason) throws Exception {
        Interval<Date> semester = block.proposalSemester().dateRange();

        ObservationFeasibility.ObservationParameters observationParameters = observationParameters(block, moonBrightnesses, semester);
        ObservationFeasibility observationFeasibility = this.observationFeasibility;
        return observationFeasibility.availableJulianDays(observationParameters, maximumFractionOfAvailableTrack, semester, noDayReason);
    }

    /**
     * Return the dates/times at the start of the available julian days.
     * <p/>
     * A julian day is available
     * if some intervals is available during the day (noon at previous day to noon).
     */
    public List<Date> availableJulianDays(Block block,
                                          double maximumFractionOfAvailableTrack,
                                          StringBuilder noDayReason) throws Exception {
        List<Moon> moonBrightnesses = new ArrayList<>();
        // This is the same Moon selection as in the other overloads.
        if (block.proposal() != null && block.proposal().isForOrEarlier(2015L, 1L)) {
            moonBrightnesses.add(block.getMoon());
        } else {
            moonBrightnesses.add(Moon.ANY);
        }
        return availableJulianDays(block, moonBrightnesses, maximumFractionOfAvailableTrack, noDayReason);
    }

    /**
     * Return the time restriction intervals of the observation.
     *
     * @param observation to be checked
     * @return the time restriction intervals of the observation
     */
    private static IntervalList<Date> timeRestrictionIntervals(Observation observation) {
        return observation.timeRestrictionIntervals();
    }

    /**
     * Return the intervals in a time interval in which the observation is "possible".
     * <p>
     * Intervals are generated from the periodic target ephemeris provided for the phase constraint.
     *
     * @param timeInterval - the time interval for which intervals in which acquisition is possible will be returned.
     * @return the intervals of possibility. In general, one interval will be generated for every cycle and
     * phase constraint falling in the timeInterval.
     */
    public static IntervalList<Date> phaseTimeIntervals(List<PhaseConstraint> phaseConstraints,
                                                        Observation observation,
                                                        Interval<Date> timeInterval) {
        Acquisition acquisition = observation.getAcquisition();
        Target target = acquisition.getTarget();

        PeriodicTargetEphemeris pte = target.getPeriodicTargetEphemeris();

        // Phase constraints require a periodic ephemeris, a time zero and a period, and a missing
        // one raises IllegalArgumentException.
        if (pte == null) {
            throw new IllegalArgumentException("No phase information supplied for the target.");
        }

        Double timeZero = pte.getTimeZero(true).getTimeValue();
        if (timeZero == null) {
            throw new IllegalArgumentException("No start date supplied for the target phase.");
        }
        
        Double period = pte.getPeriod(true).getValue();
        if (period == null) {
            throw new IllegalArgumentException("No period supplied for the target phase.");
        }

        boolean isHJDOrBJD = pte.getTimeZero().getTimeBase() == TimeBase.HJD
                             || pte.getTimeZero().getTimeBase() == TimeBase.BJD;

        double startTimeHJDOrJD;
        double endTimeHJDOrJD;

        // The interval bounds are converted into the same time base as the ephemeris time zero so
        // that pte.phase and pte.time work on one scale. BJD goes through the same heliocentric
        // conversion as HJD, and any other time base is treated as plain JD.
        if (isHJDOrBJD) {
            startTimeHJDOrJD = HeliocentricJulianDay.toHJD(timeInterval.getFrom(), target);
            endTimeHJDOrJD = HeliocentricJulianDay.toHJD(timeInterval.getTo(), target);
        } else {
            startTimeHJDOrJD = JulianDay.toJulianDay(timeInterval.getFrom());
            endTimeHJDOrJD = JulianDay.toJulianDay(timeInterval.getTo());
        }

        double startPhase = pte.phase(startTimeHJDOrJD);
        double endPhase = pte.phase(endTimeHJDOrJD);

        // An empty or reversed time interval gives start and end phases that fail this check.
        if (startPhase >= endPhase) {
            throw new IllegalStateException("The start phase must be less than the end phase.");
        }

        // Get the cycle number of the integer cycle coming just before the start phase
        // example - startPhase = 4.043; endPhase = 5.69322
        // result = 4
        startPhase = Math.floor(startPhase);

        List<Date> startTimes = new ArrayList<Date>();
        List<Date> endTimes = new ArrayList<Date>();

        // There is one pass per whole cycle, from the floored start phase until the end phase is
        // reached, and each pass adds one start/end pair per constraint. The first pass can begin
        // before the time interval starts, so the pairs are passed on together with timeInterval.
        while (startPhase < endPhase) {
            for (PhaseConstraint phaseConstraint : phaseConstraints) {
                Double phaseConstraintEnd = phaseConstraint.getPhaseEnd();

                Double phaseConstraintStart = phaseConstraint.getPhaseStart();

                // A single constraint with a missing start or end aborts the whole computation.
                if (phaseConstraintStart == null || phaseConstraintEnd == null) {
                    throw new IllegalStateException("Some phase constraint information is missing.");
                }

                // a constraint wrapping around phase 1 starts in the previous cycle
                if (phaseConstraintEnd < phaseConstraintStart) {
                    phaseConstraintStart--;
                }

                // The constraint phases are added to the whole cycle number. For example, in cycle
                // 4 a constraint from 0.9 to 0.1 becomes -0.1 to 0.1, which gives phases 3.9 to
                // 4.1.
                startTimeHJDOrJD = pte.time(startPhase + phaseConstraintStart);
                endTimeHJDOrJD = pte.time(startPhase + phaseConstraintEnd);

                Date startTime;
                Date endTime;

                // The conversion back to dates must use the same time base that was chosen for the
                // bounds above.
                if (isHJDOrBJD) {
                    startTime = HeliocentricJulianDay.toGregorianDate(startTimeHJDOrJD, target);
                    endTime = HeliocentricJulianDay.toGregorianDate(endTimeHJDOrJD, target);
                } else {
                    startTime = JulianDay.toGregorianDate(startTimeHJDOrJD);
                    endTime = JulianDay.toGregorianDate(endTimeHJDOrJD);
                }

                startTimes.add(startTime);
                endTimes.add(endTime);
            }
            // Advance by one full cycle.
            startPhase++;
        }

        return StartEndIntervalsInTimeInterval.startEndIntervals(startTimes, endTimes, timeInterval);
    }

    private static Interval<Date> nextNDays(int days) {
        Date now = new Date();
        Date afterNDays = new Date(now.getTime() + days * 24L * 60 * 60 * 1000);
        return new Interval<Date>(now, afterNDays);
    }
}
