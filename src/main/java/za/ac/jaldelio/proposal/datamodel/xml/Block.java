/*
 * Block is the XML-mapped observing block of a proposal. It builds on the generated BlockImpl and
 * adds default values, pool membership, validation and warnings. Its content nests as subblocks,
 * then subsubblocks, then pointings, then observations, and the acquisition, target and overheads
 * are read from the single observation found there. Any change below the block runs
 * descendantChanged, which refreshes this block's cached observing time, then its pool's priority
 * time, then the proposal's totals, component tree and warnings. Errors from
 * performNonSchemaChecking are thrown, and the first failure stops the checks. Warnings from
 * collectWarnings are stored in nonSchemaWarnings under the constant keys, so several can be
 * present at once.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

import za.ac.jaldelio.datamodel.DefaultObservingTimesHandler;
import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.Named;
import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.Phase1Phase2Consistency;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.ProposalComponentHelper;
import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.datamodel.WithProposalComponent;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.pipt.common.Interval;
import za.ac.jaldelio.pipt.manager.visibility.Phase2ObservationFeasibility;
import za.ac.jaldelio.proposal.datamodel.BlockHelper;
import za.ac.jaldelio.proposal.datamodel.xml.generated.BlockImpl;
import za.ac.jaldelio.proposal.datamodel.xml.generated.BlockType;
import za.ac.jaldelio.proposal.datamodel.xml.generated.BlockVisitStatus;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Moon;
import za.ac.jaldelio.proposal.datamodel.xml.generated.ProposalType;

/**
 * JAXB maps this class to the Block element and type in the empty namespace. The fields marked
 * XmlTransient below are left out of marshalling.
 */
@XmlType(namespace = "", name = "Block")
@XmlRootElement(namespace = "", name = "Block")
public class Block extends BlockImpl implements za.ac.jaldelio.proposal.datamodel.Block, WithObsTime, WithProposalComponent, Named {
    /**
     * customInit gives this placeholder name to a block that has no name.
     */
    private static final String AUTOMATIC_NAME = "[Block]";

    /**
     * Keys that collectWarnings uses in nonSchemaWarnings. Each key holds one message, so a later
     * put under the same key replaces the earlier one.
     */
    public static final String REQUESTED_TIME_WARNING = "RequestedTimeWarning";
    public static final String DONE_VISITS_WARNING = "DoneVisitsWarning";
    public static final String MAX_VISITS_WARNING = "MaxVisitsWarning";
    public static final String EXPIRY_DATE_WARNING = "ExpiryDateWarning";
    public static final String SEEING_WARNING = "SeeingWarning";
    public static final String MOON_WARNING = "MoonWarning";
    public static final String LUNAR_PHASE_WARNING = "LunarPhaseWarning";
    public static final String TRANSPARENCY_WARNING = "TransparencyWarning";
    public static final String NAME_WARNING = "NameWarning";
    public static final String LONG_OBSERVATION_WARNING = "LongObservationWarning";

    /**
     * Cached total and overhead time, starting at zero. Only updateObsTime replaces it, so
     * getObsTime returns the last computed value until a change runs descendantChanged or
     * updateObsTime is called.
     */
    @XmlTransient
    private ObservingTime obsTime = new ObservingTime(0.0, 0.0);

    /**
     * Component tree built by updateProposalComponent. It stays null until that method is first
     * called.
     */
    @XmlTransient
    private ProposalComponent proposalComponent;

    public Block() {
        init();
    }

    /**
     * Only missing values are filled in, so a block read from XML keeps its own values. The
     * defaults are a random UUID block code, the placeholder name, one subblock with one
     * iteration, and the default minimum lunar angular distance.
     */
    @Override
    protected void customInit() {
        if (getBlockCode() == null) {
            setBlockCode(UUID.randomUUID().toString());
        }
        if (getName() == null) {
            setName(AUTOMATIC_NAME);
        }
        if (getSubBlock().isEmpty()) {
            SubBlock subBlock = XmlElement.newInstance(SubBlock.class);
            subBlock.setIterations(1L);
            getSubBlock().add(subBlock);
        }
        // Covers both an absent element and an element that has no value.
        if (getMinimumLunarAngularDistance() == null || getMinimumLunarAngularDistance().getValue() == null) {
            getMinimumLunarAngularDistance(true).setValue(MinimumLunarAngularDistance.DEFAULT_MINIMUM_LUNAR_DISTANCE);
        }
    }

    public boolean isCalibration() {
        return (getBlockType() == BlockType.CALIBRATION);
    }

    /**
     * For proposals after 2015 semester 1 the stored moon condition is ignored and ANY is
     * returned. A block with no proposal, or an older one, gets the stored value. The missing-moon
     * check in performNonSchemaChecking therefore matters only for the older semesters.
     */
    @Override
    public Moon getMoon() {
        IProposal proposal = proposal();
        if (proposal != null && !proposal.isForOrEarlier(2015L, 1L)) {
            return Moon.ANY;
        } else {
            return super.getMoon();
        }
    }

    public String getPoolCode() {
        return BlockHelper.getPoolCode(this);
    }

    /**
     * Returns false when the block has no proposal semester, even if it has InPool entries.
     * Otherwise it compares pool codes with null-tolerant equality.
     */
    @Override
    public boolean isInPool(String poolCode) {
        ProposalSemester ps = proposalSemester();
        if (ps == null) {
            return false;
        }
        return getInPool().stream().anyMatch(p -> Objects.equals(p.getPoolCode(), poolCode));
    }

    /**
     * Matching entries are collected into a separate list first, so the live InPool list is not
     * changed while it is being streamed. Every entry with the pool's code is removed. A pool from
     * another year or semester throws, even when nothing would be removed.
     */
    public void removeFromPool(Pool pool) {
        if (Objects.equals(year(), pool.year()) && Objects.equals(semester(), pool.semester())) {
            XmlElementList<InPool> allPools = getInPool();
            String poolCode = pool.getPoolCode();
            List<InPool> pools = allPools.stream().
                    filter(p -> poolCode.equals(p.getPoolCode())).
                    collect(Collectors.toList());
            pools.forEach(allPools::remove);
        } else {
            throw new IllegalArgumentException("The pool does not belong to the same semester as this block.");
        }
    }

    public void addToPool(Pool pool) {
        // A block already in the pool (such as a copy of a block in it) keeps its one entry.
        if (isInPool(pool.getPoolCode())) {
            return;
        }
        // The semester test comes after the membership test, so a pool that is already listed
        // returns silently even if its semester differs.
        if (Objects.equals(year(), pool.year()) && Objects.equals(semester(), pool.semester())) {
            InPool inPool = XmlElement.newInstance(InPool.class);
            inPool.setPoolCode(pool.getPoolCode());
            this.getInPool().add(inPool);
        } else {
            throw new IllegalArgumentException("The pool does not belong to the same semester as this block.");
        }
    }

    /**
     * Sets the number of maxVisits for a block
     * If this block is a shadow block of another one,
     * then we need to set the maxVisits for the original block and all of its shadows.
     *
     * @param maxVisits the number of maximum visits
     */
    @Override
    public void setMaxVisits(Long maxVisits) {
        // Blocks that share a block code are a block and its shadows. Each block in the proposal
        // with this code, this block included, gets the value through _setMaxVisits, which does
        // not loop again. With no code or no proposal, only this block changes.
        String blockCode = this.getBlockCode();
        if (blockCode != null && proposal() != null) {
            for (Block block : ((Proposal) proposal()).blocks()) {
                if (Objects.equals(block.getBlockCode(), blockCode)) {
                    block._setMaxVisits(maxVisits);
                }
            }
        } else {
            _setMaxVisits(maxVisits);
        }
    }

    /**
     * The order matters. This block's time is recomputed first so that the pool and proposal
     * totals read the fresh value. Next comes the pool's time for this block's priority and moon.
     * Last, the proposal's totals, its non-recursive component tree and its warnings are
     * refreshed.
     */
    @Override
    protected void descendantChanged(XmlElement descendant) {
        super.descendantChanged(descendant);

        updateObsTime();
        if (getPriority() != null && getMoon() != null && getPool() != null) {
            getPool().updatePriorityObsTime(getPriority(), getMoon());
        }

        if (proposal() != null) {
            ((Proposal) proposal()).updateObsTime();
            ((Proposal) proposal()).updateProposalComponent(false);
            ((Proposal) proposal()).performWarningUpdate();
        }
    }

    @Override
    public void performNonSchemaChecking() throws NonSchemaValidationException {
        // This applies from 2012 on, and not to commissioning proposals. For example, 3 requested
        // visits while 4 of this semester's visits are accepted or in the queue fails the check.
        if (proposal() != null && proposal().getYear() >= 2012L && getVisits() != null
                && (proposal().getProposalType() != ProposalType.COMMISSIONING)
                && getVisits() < this.blockVisits(BlockVisitStatus.ACCEPTED, BlockVisitStatus.IN_QUEUE).size()) {
            String message = "The number of requested visits must not be less than the number of visits that have already been " +
                    "done or are in the queue for block \"" + getName() + "\".";
            throw new NonSchemaValidationException(message, false);
        }
        // For example, a maximum of 2 with 3 requested visits fails. If either value is null, the
        // check is skipped.
        if (getMaxVisits() != null && getVisits() != null && getMaxVisits() < getVisits()) {
            String message = "The maximum number of visits must not be less than the requested number of visits.";
            throw new NonSchemaValidationException("The maximum number of visits must not be less than the requested number of visits.", false);
        }

        // The same lunar phase check is also reported as a warning in collectWarnings.
        String moonPhaseConsistencyError = lunarPhaseConsistencyError();
        if (moonPhaseConsistencyError != null) {
            throw new NonSchemaValidationException(moonPhaseConsistencyError, false);
        }

        // Only the maximum of the seeing constraint is tested here.
        if (getSeeingConstraint() != null && SeeingValue.isSeeingTooSmall(getSeeingConstraint().getMaximum())) {
            String message = "The seeing must be at least 1.0 arcseconds.";
            throw new NonSchemaValidationException(message, true);
        }

        if (proposal() != null && proposal().isForOrEarlier(2015L, 1L) && getMoon() == null) {
            throw new NonSchemaValidationException("Moon condition missing for block: " + getName(), false);
        }

        if (getSubBlock().size() > 1) {
            throw new NonSchemaValidationException("A block must not have more than one subblock.", false);
        }

        if (observations().size() > 1) {
            throw new NonSchemaValidationException("A block must not have more than one observation.", false);
        }

        // The wait must be within 0.0001 of a whole number. For example, 30.00005 passes
        // (difference 0.00005), while 30.5 rounds to 31 (difference 0.5) and fails.
        if (getWait() != null && getWait().getValue() != null) {
            double wait = getWait().getValue();
            if (Math.abs(Math.round(wait) - wait) > 0.0001) {
                throw new NonSchemaValidationException("The wait time must be an integer number.", true);
            }
        }

        // A stored pool code must resolve to a pool in the proposal's semester. Otherwise
        // validation fails.
        if (proposal() != null && getPoolCode() != null) {
            Optional<Pool> p = Pool.fromPoolCode(this.proposalSemester(), getPoolCode());
            if (!p.isPresent()) {
                throw new NonSchemaValidationException("The block " + getName() + " has a pool code, but the pool does not exist, " +
                        "at least not for the proposal semester. Please contact helpdesk@observatory.example (if you are using version 5.5 or " +
                        "earlier of the PIPT) or (if you are using version 5.6 or later) use the menu item Proposal > Clean to " +
                        "remove this link.", false);
            }
        }
    }

    /**
     * Feasible means the visibility calculation returns at least one available time interval for
     * this block. The StringBuilder passed to it is discarded.
     */
    public boolean isFeasible(Interval<Date> dateRange) throws Exception {
        Phase2ObservationFeasibility p2of = new Phase2ObservationFeasibility();
        return p2of.availableTimeIntervals(this, 1.0, new StringBuilder()).size() > 0;
    }

    /**
     * A null flag becomes false, so exposureTime and overheadTime can negate the result without
     * unboxing a null.
     */
    @Override
    public Boolean isNotForObserving() {
        return super.isNotForObserving() != null && super.isNotForObserving();
    }

    /**
     * Counts the visits with accepted status.
     */
    public long doneVisits() {
        return BlockHelper.acceptedVisits(this);
    }

    public long rejectedVisits() {
        return BlockHelper.rejectedVisits(this);
    }

    @Override
    public long remainingVisits() {
        return BlockHelper.remainingVisits(this);
    }

    /**
     * Counts only this semester's visits. blockVisitsAnySemester covers every semester.
     */
    @Override
    public List<BlockVisit> blockVisits(BlockVisitStatus... blockVisitStatuses) {
        return BlockHelper.blockVisitsThisSemester(this, blockVisitStatuses);

    }

    public List<BlockVisit> blockVisitsAnySemester(BlockVisitStatus...
                                                           blockVisitStatuses) {
        return BlockHelper.blockVisitsAnySemester(this, blockVisitStatuses);
    }

    /**
     * Counts every attempted visit of this semester. For example, 2 accepted and 1 rejected visit
     * give 3.
     */
    @Override
    public long observationCount() {
        return blockVisits(BlockVisitStatus.ACCEPTED, BlockVisitStatus.REJECTED).size();
    }

    public long observationCountAnySemester() {
        return blockVisitsAnySemester(BlockVisitStatus.ACCEPTED, BlockVisitStatus.REJECTED).size();
    }

    @XmlTransient
    public boolean isInQueue() {
        return BlockHelper.isInQueue(this);
    }

    @XmlTransient
    public boolean isLocked() {
        return BlockHelper.isLocked(this);
    }

    @XmlTransient
    public String getServerBlockCode() {
        return BlockHelper.getServerBlockCode(this);
    }

    @Override
    public ObservingTime totalRequiredTime(Integer priority, Moon moon) {
        return BlockHelper.totalRequiredTime(this, priority, moon);
    }

    public ObservingTime doneTimeThisSemester(int priority, Moon moon) {
        return BlockHelper.doneTimeThisSemester(this, priority, moon);
    }

    public ObservingTime doneTimeThisSemester() {
        return BlockHelper.doneTimeThisSemester(this);
    }

    /**
     * Summed over the subblocks with a multiplier of 1. A block not for observing contributes 0.
     */
    public double exposureTime() {
        // If the block is not for observing, then the exposure time is 0.
        // Otherwise, calculate it normally.
        return !isNotForObserving() ?
                DefaultObservingTimesHandler.exposureTime(this.getSubBlock(), 1L)
                : 0;
    }

    public double overheadTime() {
        // If the block is not for observing, then the overhead time is 0.
        // Otherwise, calculate it normally.
        return !isNotForObserving() ?
                DefaultObservingTimesHandler.overheadTime(this.getSubBlock(), 1L)
                : 0;
    }

    /**
     * Transition times within a block are set to zero.
     *
     * @param to the next WithObsTime object in a queue.
     * @return the transition time in seconds.
     */
    @Override
    public double transitionTimeTo(WithObsTime to) {
        // A move from one block to another costs nothing. Any argument that is not a Block is
        // rejected, null included.
        if (!(to instanceof Block)) {
            throw new IllegalArgumentException("to argument must be a Block instance.");
        }
        return 0;
    }

    @Override
    public void updateObsTime() {
        double exposureTime = exposureTime();
        double overheadTime = overheadTime();
        // The total includes the overhead. For example, 1200 of exposure and 300 of overhead store
        // a total of 1500 with an overhead of 300.
        obsTime = new ObservingTime(exposureTime + overheadTime, overheadTime);
    }

    @Override
    public ObservingTime getObsTime() {
        return obsTime;
    }

    @Override
    protected void collectWarnings() {
        // Warnings are added independently. Each check that fires puts its message under its own
        // key, and no check stops the others.
        String timeExceededWarning = Phase1Phase2Consistency.availableTimeExceededWarning(this);
        if (timeExceededWarning != null) {
            nonSchemaWarnings.put(Block.REQUESTED_TIME_WARNING, timeExceededWarning);
        }

        if (getObsTime() != null && getObsTime().getTotalTime() != null) {
            Double obsTime = getObsTime().getTotalTime().getValue();
            if (obsTime != null) {
                // For a continuous visit, the time of one visit is multiplied by the number of
                // visits before comparing with 3600. For example, 1500 per visit with 3 visits
                // gives 4500 and warns. The same block without a continuous visit compares only
                // 1500.
                if (getContinuousVisit() != null && getVisits() != null) {
                    obsTime *= getVisits();
                }
                if (obsTime > 3600.) {
                    String message = "Your observation exceeds an hour.";
                    nonSchemaWarnings.put(Block.LONG_OBSERVATION_WARNING, message);
                }
            }
        }
        // This compares with accepted visits only, while the matching check in
        // performNonSchemaChecking also counts visits in the queue.
        if (proposal() != null && proposal().getYear() >= 2012L) {
            if (getVisits() != null && getVisits() < doneVisits()) {
                String message = "The number of requested visits must not be less than the number of visits done already.";
                nonSchemaWarnings.put(Block.DONE_VISITS_WARNING, "The number of requested visits must not be less than the " +
                        "number of visits done already.");
            }
        }
        if (getMaxVisits() != null && getVisits() != null && getMaxVisits() < getVisits()) {
            String message = "The maximum number of visits must not be less than the requested number of visits.";
            nonSchemaWarnings.put(Block.MAX_VISITS_WARNING, "The maximum number of visits must not be less than the requested number of visits.");
        }

        if (proposal() != null) {
            XMLGregorianCalendar expiryDate = getExpiryDate();
            Date semesterStart = proposal().getSemesterStart();
            // An expiry date on or before the semester start triggers the warning, because the
            // comparison is less than or equal.
            if (expiryDate != null && expiryDate.toGregorianCalendar().getTime().getTime() <= semesterStart.getTime()) {
                String message = "The expiry date must be later than the start of the semester.";
                nonSchemaWarnings.put(Block.EXPIRY_DATE_WARNING, "The expiry date must be later than the start of the semester.");
            }
        }

        Double minimumSeeingValue = getSeeingConstraint(true).getMinimum(true).getValue();
        Double maximumSeeingValue = getSeeingConstraint(true).getMaximum(true).getValue();
        // At most one seeing warning is stored. A minimum above the maximum comes first, then a
        // maximum stricter than Phase 1, then a maximum below 1.0.
        if (minimumSeeingValue != null && maximumSeeingValue != null && minimumSeeingValue > maximumSeeingValue) {
            String message = "The minimum seeing must not exceed the maximum seeing.";
            nonSchemaWarnings.put(Block.SEEING_WARNING, "The minimum seeing must not exceed the maximum seeing.");
        } else if (Phase1Phase2Consistency.isSeeingStricter(this)) {
            String message = "The requested maximum seeing is less than that requested in the Phase 1 proposal.";
            nonSchemaWarnings.put(Block.SEEING_WARNING, "The requested maximum seeing is less than that requested in the Phase 1 proposal.");
        } else if (maximumSeeingValue != null && maximumSeeingValue < 1.0) {
            String message = "A maximum seeing less than 1 entails a significant risk that your observation cannot be performed.";
            nonSchemaWarnings.put(Block.SEEING_WARNING, "A maximum seeing less than 1 entails a significant risk that your " +
                    "observation cannot be performed.");
        }

        if (Phase1Phase2Consistency.isMoonStricter(this)) {
            String message = "The Moon conditions are stricter than those requested in the Phase 1 proposal.";
            nonSchemaWarnings.put(Block.MOON_WARNING, "The Moon conditions are stricter than those requested in the Phase 1 proposal.");
        }

        String lunarPhaseError = lunarPhaseConsistencyError();
        if (lunarPhaseError != null) {
            nonSchemaWarnings.put(Block.LUNAR_PHASE_WARNING, lunarPhaseError);
        }

        if (Phase1Phase2Consistency.isTransparencyStricter(this)) {
            String message = "The transparency conditions are stricter than those requested in the Phase 1 proposal.";
            nonSchemaWarnings.put(Block.TRANSPARENCY_WARNING, "The transparency conditions are stricter than those requested " +
                    "in the Phase 1 proposal.");
        }

        // Other blocks are found by a different block code, so shadows that share this block's
        // code are never counted. The warning is added only when the count exceeds one.
        if (proposal() != null && getName() != null) {
            int nameCount = 0;
            for (za.ac.jaldelio.proposal.datamodel.Block block : ((Proposal) proposal()).blocks()) {
                if (getName().equals(block.getName()) && !Objects.equals(getBlockCode(), block.getBlockCode())) {
                    ++nameCount;
                }
            }
            if (nameCount > 1) {
                String message = "The name is used for another block already.";
                nonSchemaWarnings.put(Block.NAME_WARNING, message);
            }
        }
    }

    /**
     * Returns a message when the maximum lunar phase is below the minimum phase for the block's
     * moon condition. For example, a maximum of 20 with a condition whose minimum is 40 gives a
     * message. Returns null when either value is missing.
     */
    private String lunarPhaseConsistencyError() {
        Moon moon = getMoon();
        Double maximumLunarPhase = getMaximumLunarPhase() != null ? getMaximumLunarPhase().getValue() : null;
        if (moon != null && maximumLunarPhase != null) {
            if (maximumLunarPhase < za.ac.jaldelio.datamodel.Moon.minimumPhase(moon)) {
                return "The requested maximum lunar phase (" + maximumLunarPhase + " %) is less than the minimum phase for " +
                        moon + " Moon (" + za.ac.jaldelio.datamodel.Moon.minimumPhase(moon) + " %).";
            }
        }
        return null;
    }

    @XmlTransient
    public Pool getPool() {
        return BlockHelper.getPool(this);
    }

    /**
     * Read from the block's only observation. More than one observation throws, and none returns
     * null.
     */
    @Override
    public Acquisition acquisition() {
        List<Observation> observations = observations();
        if (observations.size() > 1) {
            throw new RuntimeException("Multiple observations per block aren't supported.");
        } else if (observations.isEmpty()) {
            return null;
        }
        return observations.get(0).getAcquisition();
    }

    @Override
    public Target target() {
        Acquisition acquisition = acquisition();
        if (acquisition == null) {
            return null;
        }
        return acquisition.getTarget();
    }


    /**
     * Flattens the subsubblocks of every subblock in order.
     */
    public List<SubSubBlock> subSubBlocks() {
        List<SubSubBlock> subSubBlocks = new ArrayList<>();
        for (SubBlock subBlock : getSubBlock()) {
            subSubBlocks.addAll(subBlock.getSubSubBlock());
        }
        return subSubBlocks;
    }

    /**
     * A null subsubblock anywhere makes the whole result empty rather than partial.
     */
    public List<Pointing> pointings() {
        List<Pointing> pointings = new ArrayList<>();
        for (SubBlock subBlock : getSubBlock()) {
            for (SubSubBlock subSubBlock : subBlock.getSubSubBlock()) {
                if (subSubBlock == null) {
                    return new ArrayList<>();
                }
                pointings.addAll(subSubBlock.getPointing());
            }
        }
        return pointings;
    }

    /**
     * Built on pointings(), so it is also empty when any subsubblock is null.
     */
    public List<Observation> observations() {
        List<Observation> observations = new ArrayList<>();
        for (Pointing pointing : pointings()) {
            observations.addAll(pointing.getObservation());
        }
        return observations;
    }

    /**
     * The includeAcquisition flag is passed on to each observation.
     */
    public List<XmlElement> instruments(boolean includeAcquisition) {
        List<XmlElement> instruments = new ArrayList<>();
        for (Observation observation : observations()) {
            instruments.addAll(observation.instruments(includeAcquisition));
        }
        return instruments;
    }

    /**
     * More than one observation throws.
     */
    public double acquisitionOverhead() {
        List<Observation> observations = observations();
        if (observations.size() > 1) {
            throw new UnsupportedOperationException("Only one observation per block is supported.");
        } else if (observations.isEmpty()) {
            /*
                There needs to be a way to set an acquisition overhead for the block even if no
                observation has yet been added, i.e. the block under construction.
             */
            return 600;
        }
        Observation observation = observations.get(0);
        return observation.acquisitionOverhead();
    }

    /**
     * The sum of the acquisition overhead and the calibration time before science. With no
     * observation it returns 600, the same fallback as acquisitionOverhead.
     */
    public double preScienceOverhead() {
        List<Observation> observations = observations();
        if (observations.size() > 1) {
            throw new UnsupportedOperationException("Only one observation per block is supported.");
        } else if (observations.size() == 0) {
            return 600;
        }
        Observation observation = observations.get(0);
        double acquisitionOverhead = acquisitionOverhead();
        double preScienceCalibrationOverhead = observation.
                calibrationTimeBeforeOrAfterScience(true);
        return acquisitionOverhead + preScienceCalibrationOverhead;
    }

    /**
     * Only the calibration time after science counts here. It is 0 when the block has no
     * observation.
     */
    public double postScienceOverhead() {
        List<Observation> observations = observations();
        if (observations.size() > 1) {
            throw new UnsupportedOperationException("Only one observation per block is supported.");
        } else if (observations.size() == 0) {
            return 0;
        }
        Observation observation = observations.get(0);
        double postScienceCalibrationOverhead = observation.calibrationTimeBeforeOrAfterScience(false);
        return postScienceCalibrationOverhead;
    }

    //-----------------------------------------------------------------
    // HELPER CLASSES
    @XmlType(namespace = "", name = "FakeType-137")
    public static class MinimumLunarAngularDistance extends MinimumLunarAngularDistanceImpl {
        /**
         * Block.customInit applies this value when a block has no minimum lunar angular distance
         * value.
         */
        public static final double DEFAULT_MINIMUM_LUNAR_DISTANCE = 30.;

        public MinimumLunarAngularDistance() {
            init();
        }

        /**
         * Adds no defaults of its own. Block.customInit sets the value instead.
         */
        @Override
        protected void customInit() {

        }
    }

    @XmlType(namespace = "", name = "FakeType-138")
    public static class InPool extends InPoolImpl implements za.ac.jaldelio.datamodel.InPool {
        public InPool() {
            init();
        }

        @Override
        protected void customInit() {

        }
    }


    @Override
    public ProposalComponent getProposalComponent() {
        return proposalComponent;
    }

    @Override
    public void updateProposalComponent(boolean recursive) {
        // Subblocks become the children of the component. descendantChanged on the proposal passes
        // false for the recursive flag.
        proposalComponent = ProposalComponentHelper.createProposalComponent(this, "block", getSubBlock().toArray(), recursive);
    }

}
