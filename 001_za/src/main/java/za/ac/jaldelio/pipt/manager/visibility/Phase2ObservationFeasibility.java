/*
 * Works out when a Phase 2 block can be observed, either as date intervals or as a list of days.
 * It builds the block's observation parameters and passes them with a time window to a single
 * ObservationFeasibility instance. To get those parameters it walks a chain of references from the
 * block down to one observation and its target. Phase constraints on that target are turned into
 * date intervals through its periodic ephemeris, and these replace any plain time restrictions.
 * The twilight setting is shared state that every later query uses, so it has to be set before the
 * queries it should affect.
 */
package za.ac.jaldelio.pipt.manager.visibility;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import za.ac.jaldelio.astro.HeliocentricJulianDay;
import za.ac.jaldelio.astro.JulianDay;
import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.datamodel.ReferenceHandler;
import za.ac.jaldelio.pipt.common.Interval;
import za.ac.jaldelio.pipt.common.IntervalList;
import za.ac.jaldelio.pipt.common.visibility.StartEndIntervalsInTimeInterval;
import za.ac.jaldelio.pipt.manager.visibility.ObservationFeasibility.ObservationParameters;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Acquisition;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Block;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Observation.TimeRestriction;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.PhaseConstraint;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Pointing;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.SubBlock;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.SubSubBlock;
import za.ac.jaldelio.proposal.datamodel.shared.xml.PeriodicTargetEphemeris;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Target;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Moon;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.TimeBase;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

/**
 * This class is for determining the time intervals when blocks can be
 * executed.
 */
public class Phase2ObservationFeasibility {
	
	/**
	 * Every public query delegates to this one instance, so settings made on it carry over to all
	 * later calls on this object.
	 */
	private ObservationFeasibility observationFeasibility = new ObservationFeasibility();

	/**
	 * Takes effect only for calls made after it, because it changes the shared delegate rather
	 * than any per-call value.
	 */
	public void setIgnoreTwilight(boolean ignoreTwilight) {
		observationFeasibility.setIgnoreTwilight(ignoreTwilight);
	}

	/**
	 * Checks if the proposal can be observed during the semester.
	 * <p>
	 * An exception is thrown when at least one block cannot be observed
	 * during the whole proposal period.
	 * @param proposal a Phase 2 proposal
	 */
	public void checkFeasibility(Proposal proposal) throws Exception {
            
            // The block structure walked below is only handled for Phase 2, so anything else is
            // rejected before any block is looked at.
            if (proposal.getPhase() != 2) {
                throw new IllegalArgumentException("The proposal is no Phase 2 proposal.");
            }
            
            List<Block> blocks = proposal.getBlocks(true).getBlock();
            for (Block block : blocks) {
                // Blocks marked as not for observing are skipped entirely, so their constraints
                // can never cause a failure here.
                if (block.isNotForObserving()) continue;
                
                StringBuilder noIntervalReason = new StringBuilder();
                // A null start time keeps the window at the proposal's own semester start and end,
                // and 1.0 is passed as the maximum fraction of available track. The builder
                // collects the delegate's explanation for an empty result.
                IntervalList<Date> availableTimeIntervals = availableTimeIntervals(block, 1.0, (Date) null, noIntervalReason);
                int numberOfIntervals = availableTimeIntervals.size();  
                
                // The loop stops at the first block with no interval, so later blocks are not
                // checked and only one block is named in the message.
                if (numberOfIntervals == 0)
                {
                    String message = "The block \"" + block.getName() + "\" cannot be observed: " +
                    noIntervalReason;
                    throw new NonSchemaValidationException(message, true);
                }     
            }

        }
	
	/**
	 * Determines observation parameters.
	 * If the given start time is earlier than the start of the semester, it is used as the start instead.
	 * @param block the block to be observed
	 * @param moonBrightnesses the moon brightnesses
         * @param startTime the start time to use if it is earlier than the semester start (may be null)
	 * @return observation parameters
	 */
	public ObservationParameters observationParameters(Block block, List<Moon> moonBrightnesses, Date startTime) 
        {
            String message = "The feasibility can only be checked for blocks with a single observation.";
            
            // Each level from the block down to the observation must hold exactly one reference.
            // Zero or several at any level throw the same exception before later levels are
            // resolved.
            List<ElementReference> subBlocks = block.getSubBlock();
            // Anything other than exactly one entry is rejected. The same holds for the levels below.
            if (subBlocks.size() != 1) throw new IllegalArgumentException(message);
            // The block's reference handler resolves every element reference in this chain, from
            // the sub-block down to the target.
            ReferenceHandler referenceHandler = block.referenceHandler();
            SubBlock subBlock = referenceHandler.get(SubBlock.class, subBlocks.get(0));

            List<ElementReference> subSubBlocks = subBlock.getSubSubBlock();
            if (subSubBlocks.size() != 1) throw new IllegalArgumentException(message);
            SubSubBlock subSubBlock = referenceHandler.get(SubSubBlock.class, subSubBlocks.get(0));

            List<ElementReference> pointings = subSubBlock.getPointing();
            if (pointings.size() != 1) throw new IllegalArgumentException(message);
            Pointing pointing = referenceHandler.get(Pointing.class, pointings.get(0));

            List<ElementReference> observations = pointing.getObservation();
            if (observations.size() != 1) throw new IllegalArgumentException(message);
            Observation observation = referenceHandler.get(Observation.class, observations.get(0));

            Acquisition acquisition = referenceHandler.get(Acquisition.class, observation.getAcquisition());

            Target target = referenceHandler.get(Target.class, acquisition.getTarget());

            // Math.round on the overheads rounds to the nearest whole number, so 12.5 becomes 13
            // and 12.4 becomes 12.
            double obsTime = block.getObsTime().getTotalTime().getValue();
            long preScienceOverhead = Math.round(block.preScienceOverhead());
            long postScienceOverhead = Math.round(observation.calibrationTimeBeforeOrAfterScience(false));

            // For a block with a continuous visit, the total time covers every visit back to back.
            // For example, 1200 with 3 visits becomes 3600.
            if (block.getContinuousVisit() != null) {
                obsTime *= block.getVisits();
            }
            
            // When the block has no maximum lunar phase, or its value is null, the default of 100
            // is used.
            double maximumLunarPhase = (block.getMaximumLunarPhase() == null || block.getMaximumLunarPhase().getValue() == null) ? 100 :
            block.getMaximumLunarPhase().getValue().doubleValue();
            
            Block.MinimumLunarAngularDistance minimumLunarAngularDistance = block.getMinimumLunarAngularDistance();
            // A missing minimum lunar distance, or one with a null value, becomes 0.
            double minimumLunarDistance = (minimumLunarAngularDistance == null || minimumLunarAngularDistance.getValue() == null) ? 0 :
            minimumLunarAngularDistance.getValue().doubleValue();

            Proposal proposal = (Proposal) block.proposal();
	    // Only a start time earlier than the semester start widens the window; a later one is
	    // ignored. With a semester starting on 1 May, a start time of 20 April gives 20 April to
	    // the semester end, while 10 May leaves 1 May. This window is used only for phase
	    // constraints.
	    Date semesterStart = proposal.getSemesterStart();
            if (startTime != null) {
                if (startTime.getTime() < semesterStart.getTime())
                {
                    semesterStart = startTime; //Use the earlier start time instead of the semester start
                }
            }
	    Interval<Date> semester = new Interval<Date>(semesterStart, proposal.getSemesterEnd());

            // A null expiry date is passed through unchanged when the block has none.
            Date expiryDate = null;
            if (block.getExpiryDate() != null) {
		expiryDate = block.getExpiryDate().toGregorianCalendar().getTime();
            }

            List<PhaseConstraint> phaseConstraints = observation.getPhaseConstraint();

            List<TimeRestriction> timeRestrictions = observation.getTimeRestriction();
            IntervalList<Date> timeRestrictionIntervals = null;
            
            //Phase constraints take precedence over time restrictions
            if (timeRestrictions.size() > 0)
            {
                // When an observation has both time restrictions and phase constraints, this
                // result is overwritten below. When it has neither, null is passed on.
                timeRestrictionIntervals = timeRestrictionIntervals(observation);
            }
            
            if (phaseConstraints.size() > 0)
            {
                timeRestrictionIntervals = phaseTimeIntervals(phaseConstraints, observation,  semester);
            }

            // The final flag marks the block as contiguous exactly when it has a continuous visit,
            // the same test that multiplied the time above.
            return new ObservationParameters(
                target, moonBrightnesses, maximumLunarPhase, minimumLunarDistance, obsTime,
                preScienceOverhead, postScienceOverhead, expiryDate, timeRestrictionIntervals,
                block.getContinuousVisit() != null /* contiguous block */
            );
	}
	
	/**
	 * The window always ends at the semester end. It starts at the semester start, or at the given
	 * start time if that is earlier, following the same rule used in observationParameters.
	 */
	public IntervalList<Date> availableTimeIntervals(Block block, List<Moon> moonBrightnesses,
                double maximumFractionOfAvailableTrack, Date startTime, StringBuilder noIntervalReason) throws Exception
        {
            Proposal proposal = (Proposal) block.proposal();
	    Date semesterStart = proposal.getSemesterStart();
            if (startTime != null) {
                if (startTime.getTime() < semesterStart.getTime())
                {
                    semesterStart = startTime; //Use the earlier start time instead of the semester start
                }
            }
	    Interval<Date> semester = new Interval<Date>(semesterStart, proposal.getSemesterEnd());

            ObservationParameters observationParameters =
		observationParameters(block, moonBrightnesses, startTime);
            return observationFeasibility.availableTimeIntervals(observationParameters, maximumFractionOfAvailableTrack,
		semester.getFrom(), semester.getTo(),
                noIntervalReason, false
            );
        }
	
	/**
	 * The given start and end are used as the window exactly as passed, with no clamping to the
	 * semester. observationParameters still receives the start time, so phase constraint intervals
	 * are built from min(start time, semester start) to the semester end.
	 */
	public IntervalList<Date> availableTimeIntervals(Block block, List<Moon> moonBrightnesses,
                double maximumFractionOfAvailableTrack, Date startTime, Date endTime, StringBuilder noIntervalReason) throws Exception {
            ObservationParameters observationParameters =
		observationParameters(block, moonBrightnesses, startTime);
            return observationFeasibility.availableTimeIntervals(observationParameters, maximumFractionOfAvailableTrack,
		startTime, endTime,
                noIntervalReason, false
            );
        }
	
	/**
	 * Proposals for 2015 semester 1 or earlier use the block's own moon brightness. Later
	 * proposals use Moon.ANY. The list always holds exactly one entry.
	 */
	public IntervalList<Date> availableTimeIntervals(Block block, double maximumFractionOfAvailableTrack, Date startTime, StringBuilder noIntervalReason) throws Exception {
            List<Moon> moonBrightnesses;
            
            moonBrightnesses = new ArrayList<Moon>();
            if (block.proposal().isForOrEarlier(2015, 1)) {
                moonBrightnesses.add(block.getMoon());
            } else {
                moonBrightnesses.add(Moon.ANY);
            }
            return availableTimeIntervals(block, moonBrightnesses, maximumFractionOfAvailableTrack, startTime, noIntervalReason);
        }
	
	public List<Date> availableJulianDays(Block block, List<Moon> moonBrightnesses, double maximumFractionOfAvailableTrack,
            StringBuilder noDayReason) throws Exception {
            
            Proposal proposal = (Proposal) block.proposal();
            // Passing the semester start as the start time means the phase constraint window is
            // exactly the semester, since that start can never be earlier than itself.
            ObservationParameters observationParameters =
                observationParameters(block, moonBrightnesses, proposal.getSemesterStart());
            
            // This uses the shared instance, so a value set through setIgnoreTwilight applies to
            // these days.
            final ObservationFeasibility feasibility = observationFeasibility;
            // Days are searched from semester start to semester end, and the reason builder
            // explains an empty list.
            return feasibility.availableJulianDays(
                observationParameters, maximumFractionOfAvailableTrack,
                proposal.getSemesterStart(), proposal.getSemesterEnd(), noDayReason
            );
	}

	public List<Date> availableJulianDays(Block block, double maximumFractionOfAvailableTrack,
            StringBuilder noDayReason) throws Exception {

            List<Moon> moonBrightnesses;
            
            moonBrightnesses = new ArrayList<Moon>();
            // Uses the same one-entry moon selection as the interval overload above, so both kinds
            // of query see the same brightness.
            if (block.proposal().isForOrEarlier(2015, 1)) {
		moonBrightnesses.add(block.getMoon());
            } else {
		moonBrightnesses.add(Moon.ANY);
            }
        
            return availableJulianDays(block, moonBrightnesses, maximumFractionOfAvailableTrack, noDayReason);
	}
	

	/**
	 * Determines all time intervals defined by the observation's time restrictions.
	 * @param observation the observation
	 * @return the time restriction intervals
	 */
	private IntervalList<Date> timeRestrictionIntervals(Observation observation) {
		// The intervals come straight from the observation; this method adds no filtering or
		// ordering.
		return observation.timeRestrictionIntervals();
	}

	/**
	 * Create the time intervals corresponding to the phase constraints
	 *
	 */
    public IntervalList<Date> phaseTimeIntervals(List<PhaseConstraint> phaseConstraints, Observation observation,
            Interval<Date> window)
    {
        // The target is resolved again from the observation, so this method can be called on its
        // own with any window.
        ReferenceHandler referenceHandler = observation.referenceHandler();
        Acquisition acquisition = referenceHandler.get(Acquisition.class, observation.getAcquisition());
        Target target = referenceHandler.get(Target.class, acquisition.getTarget());

        PeriodicTargetEphemeris pte = target.getPeriodicTargetEphemeris();
        if (pte == null)
        {
            throw new IllegalArgumentException("No phase information supplied for the target.");
        }

        Double timeZero = pte.getTimeZero(true).getTimeValue();
        if (timeZero == null)
        {
            throw new IllegalArgumentException("No start date supplied for the target phase.");
        }

        Double period = pte.getPeriod(true).getValue();
        if (period == null)
        {
            throw new IllegalArgumentException("No period supplied for the target phase.");
        }
        
        //Convert the phase start and end times into HJD or JD depending on the time base of the target's epoch
        double startTimeHJDOrJD, endTimeHJDOrJD;
        // HJD and BJD epochs both go through the heliocentric conversion. Any other time base is
        // treated as a plain Julian Day. The same choice is used again when converting back to
        // dates.
        boolean isHJDOrBJD = pte.getTimeZero().getTimeBase() == TimeBase.HJD || pte.getTimeZero().getTimeBase() == TimeBase.BJD;
        if (isHJDOrBJD) {
            startTimeHJDOrJD = HeliocentricJulianDay.toHJD(window.getFrom(), target);
            endTimeHJDOrJD = HeliocentricJulianDay.toHJD(window.getTo(), target);
        }
        else
        {
            startTimeHJDOrJD = JulianDay.toJulianDay(window.getFrom());
            endTimeHJDOrJD = JulianDay.toJulianDay(window.getTo());
        }
        // The integer part of a phase counts the cycle and the fraction is the position within it,
        // so a window can span several cycles.
        double startPhase = pte.phase(startTimeHJDOrJD);
        double endPhase = pte.phase(endTimeHJDOrJD);
        
        // Windows whose end phase is not above the start phase are rejected, which includes a
        // zero-length window.
        if (startPhase >= endPhase)
        {
            throw new IllegalStateException("The start phase must be less than the end phase.");
        }
        
        // Rounding down makes the loop begin at the cycle that contains the window start. For
        // example, start 12.3 and end 14.7 give cycles 12, 13 and 14, so two constraints yield six
        // start and end pairs.
        startPhase = Math.floor(startPhase);
        List<Date> startTimes = new ArrayList<Date>();
        List<Date> endTimes = new ArrayList<Date>();
        
        for (double phase = startPhase; phase < endPhase; phase = phase + 1.0)
        {
            for (PhaseConstraint phaseConstraint : phaseConstraints)
            {
                Double phaseConstraintEnd = phaseConstraint.getPhaseEnd();
                Double phaseConstraintStart = phaseConstraint.getPhaseStart();
                if (phaseConstraintStart == null || phaseConstraintEnd == null)
                {
                    throw new IllegalStateException("Some phase constraint information is missing.");
                }
                //The phase range wraps around, so we have to
                //subtract 1 from the start phase to get the correct value
                if (phaseConstraintEnd < phaseConstraintStart)
                {
                    phaseConstraintStart = phaseConstraintStart - 1.0;
                }
                
                // Absolute phases are converted back to times in the same time base as the epoch.
                startTimeHJDOrJD = pte.time(phase + phaseConstraintStart);
                endTimeHJDOrJD = pte.time(phase + phaseConstraintEnd);
                
                Date startTime, endTime;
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
        }
        
        // The two lists line up by index, one start and end pair per cycle and constraint, and are
        // combined with the window into the result.
        return StartEndIntervalsInTimeInterval.startEndIntervals(startTimes, endTimes, window);
        
    }
	
}
