package za.ac.jaldelio.proposal.datamodel.phase2.xml;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.DescendantChangeEvent;
import za.ac.jaldelio.datamodel.DescendantChangeListener;
import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.Phase1Phase2Consistency;
import za.ac.jaldelio.datamodel.ProposalChecks;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.Semester;
import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.datamodel.WithProposalComponent;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.pipt.manager.tree.Proposals;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.ProposalImpl;
import za.ac.jaldelio.proposal.datamodel.shared.xml.FindingChart;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Investigator;
import za.ac.jaldelio.proposal.datamodel.shared.xml.RelatedThesis;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Target;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Moon;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

@XmlType(
    namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7",
    name = "Proposal")
@XmlRootElement(
    namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7",
    name = "Proposal")
public class Proposal extends ProposalImpl
            implements za.ac.jaldelio.datamodel.Proposal,
                WithObsTime, WithProposalComponent
{
    
    // The following holds the sum of all blocks' requested time
    @XmlTransient
    private ObservingTime totalRequiredTime =
        new ObservingTime(0.0, 0.0);
    
    // The proposal component describing this proposal
    @XmlTransient
    private ProposalComponent proposalComponent;

    // The following holds the time requested at each priority
    // for each moon phase
    @XmlTransient
    private Map<Integer, Map<Moon, ObservingTime>> priorityTimes =
        new HashMap<Integer, Map<Moon, ObservingTime>>();
    
    // To keep track whether something changed already
    @XmlTransient
    private boolean changed;
    
    /**
     * Number of seconds that the allocated time can be exceeded
     * by the requested time.
     */
    @XmlTransient
    public static final int TIME_ALLOCATION_GRACE = 300;

    /**
     * Number of seconds that can be transferred between priorities
     * and moon phases. 
     */
    @XmlTransient
    public static final int TIME_TRANSFER_GRACE = 3600;

    /**
     * This is the key to the warning that is generated if the time
     * requests exceeds the available time.
     */
    @XmlTransient
    public static final String REQUESTED_TIME_WARNING =
        "RequestedTimeWarning";
    
    /**
     * This is the key to the warning that is generated if more time is
     * transferred than the application allows.
     */
    @XmlTransient
    public static final String TIME_TRANSFER_WARNING =
        "TimeTransferWarning";

    /**
     * This is the key to the warning that is generated if the title
     * is too long.
     */
    @XmlTransient
    public static final String TITLE_TOO_LONG_WARNING =
        "TitleTooLong";
    
    /**
     * This is the key to the warning that is generated if the abstract
     * is too long.
     */
    @XmlTransient
    public static final String ABSTRACT_TOO_LONG_WARNING =
        "AbstractTooLong";

    /**
     * This is the key to the warning that is generated if the read me
     * field is not filled in with anything meaningful.
     */
    @XmlTransient
    public static final String MISSING_README_WARNING =
        "MissingReadMe";
    
    /**
     * This is the key to the warning that is generated if the proposal
     * is declared a target of opportunity proposal but wasn't one in phase 1.
     */
    @XmlTransient
    public static final String TOO_WARNING =
        "ToOWarning";
    
    @XmlTransient
    private static final String DEFAULT_README_TEXT =
        "--------------------------------------------------------\n" +
        "Short summary of program (from observers point of view):\n" +
        "--------------------------------------------------------\n" +
        "\n" +
        "[Replace this with your short summary.]\n" +
        "\n" +
        "--------------------------------------------\n" +
        "Specific notes and instructions to observer:\n" +
        "--------------------------------------------\n" +
        "\n" +
        "[Replace this with your notes and instructions.]\n" +
        "\n" +
        "------------------\n" +
        "Critical aspects: \n" +
        "------------------\n" +
        "\n" +
        "[Replace this with a description of critical aspects.]";
    
    private static final Pattern YEAR_SEMESTER_PATTERN
        = Pattern.compile("(\\d{4})-(\\d{1})-.*");
    
    
    //============================================================
    // Object construction
    //============================================================
    
    public Proposal() {
        init();
    }
    
    //============================================================
    // XmlElement implementation
    //============================================================

    /*
     * (non-Javadoc)
     * @see za.ac.jaldelio.datamodel.XmlElement#customInit()
     */
    @Override
    protected void customInit() {
        
        // Initialize the non-XML fields
        
        // Ensure that the commissioning flag has a value.
        if (isCommissioning() == null) {
            // Direct setters are used here, as for the pools below, so filling in defaults during
            // initialisation does not go through the change notification.
            _setCommissioning(Boolean.FALSE);
        }
        if (getPhase() == null) {
            _setPhase(2L);
        }

        // If there is no read me content, use the default content.
        if ((getReadMe() == null) || (getReadMe().trim().equals(""))) {
            // A null, empty or whitespace-only read me is replaced by the template. The checks
            // further down reject an unchanged template, so the text has to be edited before the
            // proposal passes.
            _setReadMe(DEFAULT_README_TEXT);
        }

        // Priorities 0 to 4 inclusive, five in all, each with an entry for every moon phase. This
        // way updateObsTime and priorityTime can look up any such pair without getting null.
        for (int priority=0; priority <= 4; priority++) {
            // For each priority

            // Initialize a map for each moon phase
            Map<Moon, ObservingTime> times = new HashMap<Moon, ObservingTime>();
            
            for (Moon moon: Moon.values()) {
                // For each moon phase
                
                // Initialize an ObservingTime object with zeros.
                ObservingTime observingTime =
                    new ObservingTime(0.0,	//total
                        0.0	// overhead
                    );
                
                // And store it
                times.put(moon, observingTime);
            }
            
            // Store the initialized Map for the current priority
            priorityTimes.put(priority, times);
        }
        
        
        // Initialize XML elements
        
        // Initialize the pools element if there is none.
        if (getPools() == null) {
            Pools pools = XmlElement.newInstance(Pools.class);
            
            // Set pools directly (avoiding the change notification mechanism)
            _setPools(pools);
            
            // Set the current object as parent
            pools.setParent(this);
        }

        // Same procedure for the "Calibration Blocks" element
        if (getCalibrationBlocks() == null) {
            CalibrationBlocks calibrationBlocks =
                XmlElement.newInstance(CalibrationBlocks.class);
            
            // Set calibration blocks directly (avoiding the change notification mechanism)
            _setCalibrationBlocks(calibrationBlocks);
            
            // Set the current object as parent
            calibrationBlocks.setParent(this);
        }
        
        // Register for descendeant changes.
        addDescendantChangeListener(
            new DescendantChangeListener() {
                public void descendantChanged(DescendantChangeEvent event) {
                    // Any change anywhere below the proposal reruns the warning checks of every
                    // investigator and every related thesis.
                    for (Investigator investigator : getInvestigators(true).getInvestigator()) {
                        investigator.performWarningUpdate();
                    }
                    for (RelatedThesis relatedThesis : getRelatedThesis()) {
                        relatedThesis.performWarningUpdate();
                    }
                }
            },
            this
        );
        
        // Ensure that proposal code and year and semester code are in synch.
        Semester s = Semester.getObservationSemester(this);
        // These overwrite whatever year and semester the XML carried, so after initialisation the
        // fields follow Semester.getObservationSemester for this proposal.
        year = s.getYear();
        semester = s.getSemester();
    }
    
    @Override
    public void updateYearAndSemester() {
        // First determine the observing year and semester if it wasn't
        // set before.
        Semester s = Semester.getObservationSemester(new Date());
        // The date-based values are in place before the proposal-based lookup below runs, and that
        // lookup then overwrites them.
        year = s.getYear();
        semester = s.getSemester();
        
        // And then, if available, set year and semester based on the code
        s = Semester.getObservationSemester(this);
        year = s.getYear();
        semester = s.getSemester();
        
    }


    /*
     * (non-Javadoc)
     * @see za.ac.jaldelio.datamodel.XmlElement#performNonSchemaChecking()
     */
    @Override
    public void performNonSchemaChecking() throws NonSchemaValidationException {
        
        // First we do check whether the time exceeds that
        // configured as available.
        String timeExceededError = Phase1Phase2Consistency.availableTimeExceededError(this);
        // Each check throws at the first problem, so only the earliest failing rule in this order
        // is reported.
        if (timeExceededError != null) {
            throw new NonSchemaValidationException(timeExceededError, false);
        }
        
        
        // Check whether too much time has been transferred. In general, the
        // transferred time cannot exceed TIME_TRANSFER_GRACE seconds
        if (totalTransferredTime() > TIME_TRANSFER_GRACE) {
            String message = "The total transferred time (" +
                totalTransferredTime() + " seconds)" +
                " exceeds the maximum allowed amount (" +
                TIME_TRANSFER_GRACE + " seconds)";
            
            throw new NonSchemaValidationException(message, false);
            
        }
        
        // For each priority and moon phase, the time transferred away
        // must not exceed the allocated time.
        for(int priority=0; priority <= 4; priority++) {
            for (Moon moon: Moon.values()) {
                // This is the allocation net of transfers, not allocated minus observed time. A
                // negative value means more was transferred away than was allocated plus
                // transferred in. With no allocations it is infinite and never fails.
                double unusedTime = allocatedTime(priority, moon);
                if (unusedTime < 0) {
                    String message = "The total time transferred from priority "
                        + priority + " and " + moon.value()
                        + " Moon exceeds the allocated time.";
                    throw new NonSchemaValidationException(message, false);
                }
            }
        }
        
        // Check that the title isn't too long.
        if (getTitle() != null) {
            ProposalChecks.checkTitleTooLong(getTitle());
        }
        
        // The same procedure for the abstract.
        if (getAbstract() != null) {
            ProposalChecks.checkAbstractTooLong(getAbstract());
        }
        
        // The PI of the proposal needs to be from a SALT partner.
        Investigator principalInvestigator = Investigator.principalInvestigator(this);
        if (principalInvestigator != null && principalInvestigator.isFromOtherPartner()) {
            String message = "The Principal Investigator must belong to a SALT partner.";
            throw new NonSchemaValidationException(message, false);
        }
        
        // The read me field needs to be filled in with something other
        // than the default text
        if (getReadMe() != null) {
            String readmeText = getReadMe().trim();
            // DEFAULT_README_TEXT starts with '-' and ends with ']', so trim() leaves it unchanged
            // and an untouched template still matches here. A null read me skips this check.
            if (readmeText.equals("") ||
                    readmeText.equals(DEFAULT_README_TEXT)) {
                String message = "A summary for the SALT Astronomer needs to be provided.";
                throw new NonSchemaValidationException(message, false);
            }
        }
        
        // All blocks in a proposal need to have a different name.
        Set<String> blockNames = new HashSet<String>();
        // blockList() includes calibration blocks, so names must be unique across regular and
        // calibration blocks together. Names are compared exactly, case and whitespace included,
        // and unnamed blocks are never compared.
        for (za.ac.jaldelio.proposal.datamodel.phase2.Block block: blockList()) {
            String name = block.getName();
            if (name == null) {
                // Skip blocks without a name 
                continue;
            }
            
            String message = "The same name is used for two or more blocks: " + name;
            
            if (blockNames.contains(name)) {
                // Name exists already. This is refuted.
                throw new NonSchemaValidationException(message, false);
            }
            
            blockNames.add(name);
        }
        
        // In the following we check that the total amount of requested time matches (within a grace) the
        // allocated time. This is done both in total and per priority. The time transfer
        // is taken into account!
        double totalAllocatedTime = 0;
        for (int priority = 0; priority <= 4; priority++) {
            // Before 2012 the requested time from updateObsTime still counts every visit, done or
            // not, so it is compared against allocated minus observed time. From 2012 onwards done
            // visits are already taken out there and observed time is added back, so the plain
            // allocated time is used. With no time allocations either value is POSITIVE_INFINITY,
            // and both time checks below then pass.
            totalAllocatedTime += (getYear() < 2012 ? unusedTime(priority) : allocatedTime(priority));
        }
        // The grace is a strict bound: with 10000 s allocated, a request of 10300 s passes and
        // 10301 s fails.
        if ((getObsTime().getTotalTime().getValue() - totalAllocatedTime) > TIME_ALLOCATION_GRACE) {
            String message = "The total requested time exceeds the total allocated time by more than " +
                TIME_ALLOCATION_GRACE + " seconds.";
            
            if (getYear() < 2012) {
                message += " This might be because your proposal still contains observations which have been performed already.";
            }
            
            throw new NonSchemaValidationException(message, false);
            
        }
        for (int priority = 0; priority <= 4; priority++) {
            double allocatedTime = (getYear() < 2012 ? unusedTime(priority) : allocatedTime(priority));
            if ((priorityTime(priority).getTotalTime().getValue() - allocatedTime) > TIME_ALLOCATION_GRACE) {
                String message = "The time requested for priority " + priority + " exceeds the allocated " +
                    "time by more than " + Math.round(TIME_ALLOCATION_GRACE) + " seconds.";
                
                if (getYear() < 2012) {
                    message += " This might be because your proposal still contains observations which have been performed already.";
                }
                
                throw new NonSchemaValidationException(message, false);
            }
        }
        
    }
    
    /*
     * (non-Javadoc)
     * @see za.ac.jaldelio.datamodel.XmlElement#collectWarnings()
     */
    @Override
    protected void collectWarnings() {
        // First we do check whether the time exceeds that
        // configured as available.
        String timeExceededWarning = Phase1Phase2Consistency.availableTimeExceededWarning(this);
        if (timeExceededWarning != null) {
            Phase1Phase2Consistency.availableTimeExceededWarning(this);
            nonSchemaWarnings.put(REQUESTED_TIME_WARNING, timeExceededWarning);
        }

        // Check whether too much time has been transferred. In general, the
        // transferred time cannot exceed TIME_TRANSFER_GRACE seconds
        if (totalTransferredTime() > TIME_TRANSFER_GRACE) {
            String message = "The total transferred time (" +
                Math.round(totalTransferredTime()) + " seconds)" +
                " exceeds the maximum allowed amount (" +
                TIME_TRANSFER_GRACE + " seconds)";
            
            nonSchemaWarnings.put(TIME_TRANSFER_WARNING, message);
        }

        // Warn if the title has too many words or is too long.
        String title = getTitle();
        // Both title warnings share one key and the word count test is tried first, so a title
        // with too many words is never also reported as too long. The abstract below follows the
        // same rule.
        if ((title != null) && (ProposalChecks.isTitleWithTooManyWords(title))) {
            String message = ProposalChecks.titleHasTooManyWordsMessage(title);
            nonSchemaWarnings.put(TITLE_TOO_LONG_WARNING, message);            
        } else if ((title != null) && (ProposalChecks.isTitleTooLong(title))) {
            String message = ProposalChecks.titleTooLongMessage(title);
            nonSchemaWarnings.put(TITLE_TOO_LONG_WARNING, message);            
        }
        
        // The same procedure for the abstract.
        String abstractText = getAbstract();
        if ((abstractText != null) && (ProposalChecks.isAbstractWithTooManyWords(abstractText))) {
            String message = ProposalChecks.abstractHasTooManyWordsMessage(abstractText);
            nonSchemaWarnings.put(ABSTRACT_TOO_LONG_WARNING, message);            
        } else if ((abstractText != null) && (ProposalChecks.isAbstractTooLong(abstractText))) {
            String message = ProposalChecks.abstractTooLongMessage(abstractText);
            nonSchemaWarnings.put(ABSTRACT_TOO_LONG_WARNING, message);            
        }
        
        // The PI of the proposal needs to be from a SALT partner. If this is
        // not the case, let's add a warning to the non-schema warnings.
        Investigator principalInvestigator = Investigator.principalInvestigator(this);
        if (principalInvestigator != null && principalInvestigator.isFromOtherPartner()) {
            String message = "The Principal Investigator must belong to a SALT partner.";
            // This warning uses a literal key rather than one of the constants above.
            nonSchemaWarnings.put("PrincipalInvestigatorPartnerWarning", message);
        }

        // The same for the read me field.
        if (getReadMe() != null) {
            String readmeText = getReadMe().trim();
            if (readmeText.equals("") ||
                    readmeText.equals(DEFAULT_README_TEXT)) {
                nonSchemaWarnings.put(MISSING_README_WARNING,
                        "Some readme information needs to be provided.");
            }
        }
            
        // Warn if the proposal is a target of opportunity now but wasn't
        // one in phase 1.
        if (Phase1Phase2Consistency.isToONow(this)) {
            String message = "The proposal is declared to be a target of opportunity proposal, " +
                    "but it wasn't in phase 1.";
            nonSchemaWarnings.put(TOO_WARNING, message);
        }
    }
    
    //============================================================
    // Proposal implementation
    //============================================================

    /*
     * (non-Javadoc)
     * @see za.ac.jaldelio.datamodel.Proposal#isTargetOfOpportunity()
     */
    @XmlTransient
    public boolean isTargetOfOpportunity() {
        // The target of opportunity element counts by its presence alone, whatever it holds.
        return (getTargetOfOpportunity() != null);
    }

    
    //============================================================
    // WithObsTime implementation
    //============================================================

    /*
     * (non-Javadoc)
     * @see za.ac.jaldelio.datamodel.WithObsTime#transitionTimeTo()
     */
    public double transitionTimeTo(WithObsTime to) {
        // There is no transition time between proposals.
        return 0.0;
    }

    /*
     * (non-Javadoc)
     * @see za.ac.jaldelio.datamodel.WithObsTime#updateObsTime()
     */
    public void updateObsTime() {

        // First of all we calculate the requested time
        // of all blocks and others

        // The total time is the sum of the time of all
        // blocks. For this we iterate over these. We
        // need to make sure that we do not get null
        // back when we ask for the blocks
        double totalTime = 0.0;
        double overheadTime = 0.0;
        List<Block> blocks = (getBlocks() != null)?getBlocks().getBlock():new ArrayList<Block>();
        for (Block block: blocks) {
            // From 2012 onwards, visits which have been done already
            // don't count.
            if (block.getPool() != null) {
                // This block is from a pool. Ignore it for the individual time
                // value at this point. These blocks are taken care of with the
                // pools below
                continue;
            }
            long visits = 0; 
            if (getYear() < 2012) {
                visits = block.getVisits() != null ? block.getVisits().longValue() : 0;
            } else {
                // From 2012 only the remaining visits count: 3 visits with 1 done, at 1200 s each,
                // add 2400 s. Before 2012 all 3 count, giving 3600 s.
                visits = block.getVisits() != null ? block.getVisits().longValue() - block.doneVisits() : 0;
            }
            
            totalTime += (visits *
                          block.getObsTime().getTotalTime().getValue());
            overheadTime += (visits *
                             block.getObsTime().getOverheadTime().getValue());
        }

        List<Pool> pools = (getPools() != null) ? getPools().getPool() : new ArrayList<Pool>();
        for (Pool pool : pools) {
            if (getYear() < 2012) {
                totalTime += pool.getRequestedTime();
            } else {
                double doneTotalTime = pool.doneTime().getTotalTime().getValue();
                double requestedTime = pool.getRequestedTime();
                // Remaining pool time never drops below zero. 5000 s requested with 6000 s done
                // adds nothing; 5000 s with 2000 s done adds 3000 s. Pool time adds to the total
                // only, never to the overhead sum.
                totalTime += (requestedTime > doneTotalTime)? requestedTime - doneTotalTime : 0;
            }
        }

        List<BlockObservation> blockObservations = (this.getBlockObservations() != null) ?
        		this.getBlockObservations().getBlockObservation() :
                    new ArrayList<BlockObservation>();

        // From 2012 observed time is added back, since done visits and done pool time were removed
        // above. The total then stands for observed plus still outstanding time.
        if (getYear() >= 2012) {
            for (BlockObservation blockObservation : blockObservations) {
                totalTime += blockObservation.getTotalTime().getValue();
                if (blockObservation.getPoolCode() == null) {
                    // Overheads from time allocated to pool is not accounted but the blocks that comes from a pool were already accounted.
                    overheadTime += blockObservation.getOverheadTime().getValue();
                }
            }
        }
        
        // Store the time that was requested for this proposal
        totalRequiredTime =
            new ObservingTime(totalTime, overheadTime);

        // The following does the same as above. This time, we determine
        // how much time we requested for each (priority, moon phase) pair.
        // At first, however, we need to make sure that the overall counts
	// are reset to zero first.
	for (Integer priority: priorityTimes.keySet()) {
            for (Moon moon: Moon.values()) {
                priorityTimes.get(priority).get(moon)
                    .getOverheadTime().setValue(0.0);
                priorityTimes.get(priority).get(moon)
                    .getTotalTime().setValue(0.0);
            }
        }

        for (Block block: blocks) {
            if (block.getPool() != null) {
                // Skip the blocks that are attached to a pool.
                // Those are accounted for with the pools below.
                continue;
            }
            
            if ((block.getPriority() == null) ||
                    block.getMoon() == null) {
                // Skip blocks that don't have a priority and moon phase!!!
                continue;
            }
            
            // Only priorities 0 to 4 have entries. Any other priority makes priorityTimes.get
            // return null, and the lookup below then throws a NullPointerException.
            int priority = block.getPriority();
            Moon moon = block.getMoon();
            
            // The current sum of all blocks for this combination of
            // priority and moon phase is obtained
            ObservingTime observingTime =
                priorityTimes.get(priority).get(moon);
            
            long visits = 0; 
            if (getYear() < 2012) {
                visits = block.getVisits() != null ? block.getVisits().longValue() : 0;
            } else {
                visits = block.getVisits() != null ? block.getVisits().longValue() - block.doneVisits() : 0;
            }
            
            // Now update the sum by the block's requested time.
            double updatedOverheadTime = observingTime.getOverheadTime().getValue() +
                    (visits *
                            block.getObsTime().getOverheadTime().getValue());
            double updatedTotalTime = observingTime.getTotalTime().getValue() +
                    (visits *
                            block.getObsTime().getTotalTime().getValue());
            
            // And store the update.
            observingTime.getOverheadTime()
                .setValue(updatedOverheadTime);
            observingTime.getTotalTime()
                .setValue(updatedTotalTime);
        }
        
        // We repeat the same calculation for the pools
        for (Pool pool: pools) {
            for (int priority = 0; priority < 5; priority++) {
                for (Moon moon: Moon.values()) {
                    double poolTotalTime = 0.0;
                    
                    if (getYear() < 2012) {
                        poolTotalTime = pool.getRequestedTime(priority, moon);
                    } else {
                        double requestedTime = pool.getRequestedTime(priority, moon);
                        double doneTime = pool.doneTime(priority, moon).getTotalTime().getValue();
                        poolTotalTime = (requestedTime > doneTime)? requestedTime - doneTime : 0;
                    }
                    
                    if (priorityTimes.containsKey(priority)) {
                        // The current sum for the pool and moon phase combination
                        // is updated
                        double updatedTotalTime = priorityTimes.get(priority)
                                .get(moon).getTotalTime().getValue() + poolTotalTime;
                        priorityTimes.get(priority)
                                .get(moon).getTotalTime().setValue(updatedTotalTime);
                    }
                }
            }
        }
            
        
        if (getYear() >= 2012) {
            // we repeat the calculation for block observation
            for (BlockObservation blockObservation : blockObservations) {
                int priority = blockObservation.getPriority();
                Moon moon = blockObservation.getMoon();
                
                // A block observation with a priority outside 0 to 4 is left out of the
                // per-priority sums, but it still counts in the overall total computed above.
                if (priorityTimes.containsKey(priority)) {
                    double updatedTotalTime = priorityTimes.get(priority)
                            .get(moon).getTotalTime().getValue() + blockObservation.getTotalTime().getValue();
                    priorityTimes.get(priority)
                    .get(moon).getTotalTime().setValue(updatedTotalTime);
                        
                    if (blockObservation.getPoolCode() == null) {
                        // Overheads from time allocated to pool is not accounted but the blocks that comes from a pool were already accounted.
                        double updatedOverheadTime = priorityTimes.get(priority)
                                .get(moon).getOverheadTime().getValue() + blockObservation.getOverheadTime().getValue();
                        priorityTimes.get(priority)
                            .get(moon).getOverheadTime().setValue(updatedOverheadTime);
                    }
                }
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see za.ac.jaldelio.datamodel.WithObsTime#getObsTime()
     */
    public ObservingTime getObsTime() {
        return totalRequiredTime;
    }

    /**
     * This function returns the requested time for the given
     * priority and moon phase combination
     * 
     * @param priority priority of interest
     * @param moon moon phase of interest
     * 
     * @return requested time for this combination
     */
    public ObservingTime priorityTime(int priority, Moon moon) {
        // Returns the stored object itself; each updateObsTime call resets and refills it. The
        // priority must be 0 to 4, or this throws a NullPointerException.
        return priorityTimes.get(priority).get(moon);
    }

    /**
     * This returns the total time for all block that belong
     * to the specified priority.
     * 
     * @param priority priority of interest
     * 
     * @return total requested time at this priority
     */
    public ObservingTime priorityTime(int priority) {
        // We need to sum over all moon phases
        double priorityTimeTotal = 0.0;
        double priorityTimeOverhead = 0.0;
        // Missing times or values count as zero via doubleTime. The result is a new object, so
        // changing it does not affect the stored sums.
        for (Moon moon : Moon.values()) {
            ObservingTime observingTime = priorityTime(priority, moon);
            priorityTimeTotal += doubleTime(observingTime.getTotalTime());
            priorityTimeOverhead += doubleTime(observingTime.getOverheadTime());
        }

        // Now return a new ObservingTime object aggregating the sum of all
        // moon pools
        return new ObservingTime(priorityTimeTotal, priorityTimeOverhead);
    }

    private static double doubleTime(ObservingTime.ExposureTime time) {
        if (time == null) {
            return 0.0;
        }

            else if (time.getValue() == null) {
                return 0.0;
            }

        return time.getValue();
    }

    /**
     * This method returns the remaining time at the specified priority,
     * summed over all moon phases. It is the difference between the
     * allocated and the used time.
     *
     * @param priority priority for which to determine the remaining
     *       time
     *
     * @return time remaining (double value)
     */
    public double unusedTime(int priority) {
        // With no time allocations this is infinite, however much time has been used.
        return allocatedTime(priority) - usedTime(priority);
    }

    /**
     * This method returns the remaining time at the specified priority
     * for the moon phase specified by the given argument. It is
     * the difference between the allocated and the used time.
     * 
     * @param priority priority for which to determine the remaining
     *       time
     * @param moon moon phase for which to determine the remaining
     *       time
     * @return time remaining (double value)
     */
    public double unusedTime(int priority, Moon moon) {
        return allocatedTime(priority, moon) - usedTime(priority, moon);
    }

    /**
     * Return allocated time for this moon and priority.
     *  
     * @param priority priority of interest
     * @param moon moon phase of interest
     * @return allocated time, adjusted for time transfers
     */
    public double allocatedTime(int priority, Moon moon) {
        // If there are no time allocations, we don't do anything here..
        if ((getTimeAllocations() == null) ||
                (getTimeAllocations().getTimeAllocation().size() == 0)) {
            // Infinity indicates that no time allocation restricts the time.
            return Double.POSITIVE_INFINITY;
        }

        // The result already includes transfers, so it can be negative: 1000 s allocated with 1500
        // s transferred away gives -500 s.
        double allocatedTime = 0.0;
        for (TimeAllocation timeAllocation:
            getTimeAllocations().getTimeAllocation()) {
            // Only consider the time allocations that match the given moon
            // and priority
            
            Moon m;
            if (getYear() < 2012) {
                // Before 2012 the moon stored on each allocation is ignored. Every allocation
                // counts for the phase 1 moon, or for ANY when there are no phase 1 observing
                // conditions, so the other moon phases only receive time through transfers.
                m = getPhase1Info() != null && getPhase1Info().getObservingConditions() != null ? getPhase1Info().getObservingConditions().getMoon() : Moon.ANY;
            } else {
                m = timeAllocation.getMoon();
            }
            
            if ((timeAllocation.getPriority().intValue() == priority) &&
                (m == moon) &&
                (timeAllocation.getAllocatedTime() != null)) {
                allocatedTime += timeAllocation.getAllocatedTime().getValue();
                // Only the first allocation matching priority and moon is counted.
                // allocatedTime(int) instead sums every match.
                break;
            }
        }

        // Now we take into account that for the above priority
        // and moon phase combination, time has been transferred between
        // queues and adjust the total allocated time accordingly
        allocatedTime += timeTransferredTo(priority, moon);
        allocatedTime -= timeTransferredFrom(priority, moon);
        
        return allocatedTime;
    }

    /**
     * Return allocated time for this priority.
     *  
     * @param priority priority of interest
     * @return total allocated time at a certain priority
     */
    public double allocatedTime(int priority) {
        // If there are no time allocations, we don't do anything here..
        if ((getTimeAllocations() == null) ||
                (getTimeAllocations().getTimeAllocation().size() == 0)) {
            // Infinity indicates that no time allocation restricts the time.
            return Double.POSITIVE_INFINITY;
        }
        
        double allocatedTime = 0.0;
        for (TimeAllocation timeAllocation:
            getTimeAllocations().getTimeAllocation()) {
            // Only consider the time allocations that match the given
            // priority
            if ((timeAllocation.getPriority().intValue() == priority) &&
                    (timeAllocation.getAllocatedTime() != null) && (timeAllocation.getAllocatedTime().getValue() != null)) {
                allocatedTime += timeAllocation.getAllocatedTime().getValue();
            }
        }

         // Now we take into account that for the above priority
        // and moon phase combination, time has been transferred between
        // queues and adjust the total allocated time accordingly
        for (Moon moon: Moon.values()) {
            // Transfers between two moon phases of the same priority cancel here. Moving 1000 s
            // from one moon to another adds and subtracts 1000 s and leaves the priority total
            // unchanged.
            allocatedTime += timeTransferredTo(priority, moon);
            allocatedTime -= timeTransferredFrom(priority, moon);
        }

        return allocatedTime;
    }

    
    /**
     * Returns the amount of time transferred to the specified priority
     * and moon pool. If either argument is null, 0 is returned.
     * 
     * @param priority priority of interest
     * @param moon moon pool of interest
     * 
     * @return time transferred to the specified priority and moon pool
     */
    public double timeTransferredTo(Integer priority, Moon moon) {
        if ((priority == null) || (moon == null)) {
            return 0;
        }

        double transferredTime = 0.0;
        for (TimeTransfer timeTransfer : getTimeTransfer()) {
            TimeTransfer.To to = timeTransfer.getTo();
            
            // Priority is compared with equals and moon by identity. A transfer with any missing
            // part is ignored rather than causing a failure.
            if ((to != null) &&
                (to.getPriority() != null) &&
                (to.getMoon() != null) &&
                to.getPriority().equals(priority) &&
                (to.getMoon() == moon) &&
                (timeTransfer.getAmount() != null) && (timeTransfer.getAmount().getValue() != null)) {
                transferredTime +=
                    timeTransfer.getAmount().getValue();
            }
        }
        
        return transferredTime;
    }
    
    /**
     * Returns the amount of time transferred from the specified priority
     * and moon pool. If either argument is null, 0 is returned.
     * 
     * @param priority priority of interest
     * @param moon moon pool of interest
     * @return time transferred from the specified priority and moon pool
     */
    public double timeTransferredFrom(Integer priority, Moon moon) {
        if ((priority == null) || (moon == null)) {
            return 0.0;
        }
        
        double transferredTime = 0.0;
        for (TimeTransfer timeTransfer : getTimeTransfer()) {
            TimeTransfer.From from = timeTransfer.getFrom();
            
            if ((from != null) &&
                (from.getPriority() != null) &&
                (from.getMoon() != null) &&
                from.getPriority().equals(priority) &&
                (from.getMoon() == moon) &&
                (timeTransfer.getAmount() != null) &&
                (timeTransfer.getAmount().getValue() != null)) {
                transferredTime +=
                    timeTransfer.getAmount().getValue();
            }
        }
        
        return transferredTime;
    }
    
    
    /**
     * Returns the total amount of time that was transferred. This
     * method is used to ensure that we don't transfer more time
     * than allowed.
     * 
     * @return total time transferred
     */
    public double totalTransferredTime() {
        double transferredTime = 0;
        for (TimeTransfer timeTransfer : getTimeTransfer()) {
            
            if ((timeTransfer.getAmount() != null) && (timeTransfer.getAmount().getValue() != null)) {
                transferredTime +=
                    timeTransfer.getAmount().getValue();
            }
        }
        
        return transferredTime;
    }
    
    /** This method determines the amount of time that has been
     * used at the given priority and moon phase.
     * 
     * @param priority priority for which to determine the used
     *       time
     * @param moon moon phase for which to determine the used
     *       time
     * @return time used (double value)
     */
    public double usedTime(int priority, Moon moon) {
    	
        // Return the summed time of all block observations matching
        // the priority and moon phase
        double usedTime = 0.0;
        for (BlockObservation blockObservation:
                getBlockObservations(true).getBlockObservation()) {
            // Every block observation needs a priority, since intValue() is called on it.
            if (blockObservation.getPriority().intValue() == priority &&
                    blockObservation.getMoon() == moon) {
                usedTime += blockObservation.getTotalTime().getValue();
            }
        }
        
        return usedTime;
    }
    
    /** This method determines the amount of
     * time that has been used at the given priority.
     * 
     * @param priority priority for which to determine the used
     *       time
     * @return time used (double value)
     */
    public double usedTime(int priority) {
        double usedTime = 0.0;
        for (BlockObservation blockObservation:
            getBlockObservations(true).getBlockObservation()) {
            if (blockObservation.getPriority().intValue() == priority) {
            	usedTime += blockObservation.getTotalTime().getValue();
            }
        }
    
        return usedTime;
    }

    /**
     * Call this method if the proposal has changed
     */
    public void markAsChanged()
    {
        updateChangeStatus(true);
    }
    
    /**
     * Call this method if the proposal has been saved.
     */
    public void markAsUnchanged()
    {
        updateChangeStatus(false);
    }

    /**
     * Update the current change status and inform the parent
     * if the status has changed.
     * 
     * @param changed flag to indicate whether the object has changed
     */
    private void updateChangeStatus(boolean changed)
    {
        boolean previousStatus = this.changed;
        this.changed = changed;
        
        // The parent is told only when the status actually flips, so repeated markAsChanged calls
        // notify once. The parent must be a Proposals.
        if (previousStatus != changed) {
            // The status has changed. Check for whether a parent
            // was set and if, update the tree
            if (getParent() != null) {
                // A parent is set. Tell it that
                // something has changed.
                ((Proposals) getParent()).savingStatusChanged((IProposal) this);
                
            }        
        }
    }

    public boolean hasChanged() {
        return changed;
    }

    /**
     * Returns a list of all blocks that are part of this
     * proposal, including calibration blocks.
     */
    public List<za.ac.jaldelio.proposal.datamodel.phase2.Block> blockList() {
        List<za.ac.jaldelio.proposal.datamodel.phase2.Block> blocks =
            new ArrayList<za.ac.jaldelio.proposal.datamodel.phase2.Block>();
        // Regular blocks come first, then calibration blocks.
        for (Block block: getBlocks(true).getBlock()) {
            blocks.add(block);
        }
        
        for (CalibrationBlock calibrationBlock
                : getCalibrationBlocks(true).getCalibrationBlock()) {
            blocks.add(calibrationBlock);
        }
        
        return blocks;
    }
    
    /**
     * Returns a list of all targets that belong to the current proposal.
     * @return Returns a list of all targets in the proposal.
     */
    public List<Target> targetList() {
        return targets.getTarget();
    }
    
    /**
     * Returns a set of all finding charts that have been used in
     * the current proposal. This includes targets and acquisitions.
     * @return Returns a set of all finding charts in the proposal.
     */
    public Set<FindingChart> findingChartList() {
        // This is a set, so a finding chart used by several targets or acquisitions appears once,
        // as judged by FindingChart's equals and hashCode.
        Set<FindingChart> findingCharts = new HashSet<FindingChart>();
        for (Target target: getTargets(true).getTarget()) {
            findingCharts.addAll(target.getFindingChart());
        }
        for (Acquisition acquisition:
                getAcquisitions(true).getAcquisition()) {
            findingCharts.addAll(acquisition.getFindingChart());
        }
        return findingCharts;
    }
    
    /**
     * Updates year/semester fields if the proposal code changes.
     */
    @Override
    public void setCode(String code) {
        super.setCode(code);
        // Changing the code recomputes year and semester, so every check that picks the pre-2012
        // or later rules follows the new code.
        updateYearAndSemester();
    }
    
    /**
     * Overrides the getter method of the POJO.
     */
    @Override
    public Long getYear() {
        // The year is filled from the proposal's semester on first access if it was never set.
        if (year == null) {
            year = Semester.getObservationSemester(this).getYear();
        }
        return super.getYear();    
    }
    
    @Override
    public Long _getYear() {
        // Raw field access, without the fill-in done by getYear().
        return year;
    }
    
    /**
     * Overrides the getter method of the POJO.
     */
    @Override
    public Long getSemester() {
        if (semester == null) {
            semester = Semester.getObservationSemester(this).getSemester();
        }
        return super.getSemester();    
    }
    
    @Override
    public Long _getSemester() {
        return semester;
    }
    
    /**
     * Returns an instance of Date indicating the begin of the proposal's semester.
     */
    public Date getSemesterStart() {
        Semester semester = Semester.getObservationSemester(this);
        
        return semester.getSemesterStart();
    }
    
    /**
     * Returns an instance of date indicating the end of the proposal's semester.
     */
    public Date getSemesterEnd() {
        Semester semester = Semester.getObservationSemester(this);
        
        return semester.getSemesterEnd();
    }
    
    /**
     * Returns a proposal's informative string.
     */
    public String toString() {
        // A missing or empty title shows just the code.
        if ((getTitle() == null) || getTitle().equals("")) {
            return getCode();
        }
        
        return getTitle() + " (" + getCode() + ")";
    }

    /**
     * Returns the proposal component of this proposal.
     */
    public ProposalComponent getProposalComponent() {
        return proposalComponent;
    }

    /**
     * Updates the proposal component of this proposal.
     */
    public void updateProposalComponent(boolean recursive) {
        // First we need to update all nested structures.
        XmlElementList<Block> blocks = getBlocks(true).getBlock();
        // With recursive false the blocks keep their existing components, and those are still
        // collected below. Only regular blocks contribute children, not calibration blocks.
        if (recursive) {
            for (Block block : blocks) {
                block.updateProposalComponent(recursive);
            }
        }

        List<ProposalComponent> childComponents = new ArrayList<ProposalComponent>();
        for(Block block : blocks) {
            childComponents.add(block.getProposalComponent());
        }

        // Next we need to update the obs time itself.
        updateObsTime();
        // updateObsTime has just refreshed totalRequiredTime, so these values are current.
        double totalTime = totalRequiredTime.getTotalTime().getValue();
        double overheadTime = totalRequiredTime.getOverheadTime().getValue();
        // Observing time is total minus overhead: 3600 s total with 600 s overhead gives 3000 s.
        this.proposalComponent = new ProposalComponent(
                    ProposalComponent.ProposalComponentType.MIXED, // Instances of this class are always mixed. 
                    "proposal",
                    totalTime - overheadTime,  // Actual observation time is total - overheads.
                    overheadTime,  // overhead
                    new ArrayList<List<ProposalComponent>>(java.util.Collections.singletonList(childComponents)));
    }


    /**
     * These list wrappers only need init(); their customInit has nothing to set up.
     */
    @XmlType (namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-119")
	public static class Acquisitions extends ProposalImpl.AcquisitionsImpl {
		public Acquisitions() { init(); }
		@Override protected void customInit() {}
	}

    @XmlType (namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-120")
	public static class BlockCodes extends ProposalImpl.BlockCodesImpl {
		public BlockCodes() { init(); }
		@Override protected void customInit() {}
	}

    @XmlType (namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-121")
	public static class BlockObservations extends ProposalImpl.BlockObservationsImpl {
		public BlockObservations() { init(); }
		@Override protected void customInit() {}
	}

    @XmlType (namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-122")
	public static class Blocks extends ProposalImpl.BlocksImpl {
		public Blocks() { init(); }
		@Override protected void customInit() {}
	}

    @XmlType (namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-123")
	public static class CalibrationBlocks extends ProposalImpl.CalibrationBlocksImpl {
		public CalibrationBlocks() { init(); }
		@Override protected void customInit() {}
	}


    /**
     * This subclass indicates which subcomponents of a proposal
     * are to be returned.
     */
    @XmlType (namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-124")
	public static class Detail extends ProposalImpl.DetailImpl
	{
	    /**
	     * No argument constructor required by JAXB
	     */
		public Detail() {
            init();
        }

        /**
		 * This custom initialisation routine ensures that the
		 * required elements are set.
		 */
		@Override
		protected void customInit() {
		    // If there are no required elements, create them.
			getRequiredElements(true);
		}
		
		/**
		 * Returns the deepest element in the hierarchy that corresponds to
		 * the given node, taking into account which child elements are
		 * requested. If the children of a node are not requested, the
		 * deepest equivalent element of its first child is returned.
		 * 
		 * @param node point of interest in data model
		 * @return point of interest corresponding to "node" that is at the
		 * 	deepest level
		 */
		public XmlElement deepestEquivalentElement(XmlElement node) {

            // References are resolved before anything else. The reference itself is returned
            // unless the element it points to maps to something deeper. Chains of references are
            // followed by recursion, so references must not form a cycle.
            if (node instanceof ElementReference) {

                // If this is an element reference, we first need to get the
                // referenced object. Afterwards we obtain the deepest
                // corresponding element for that element.
                XmlElement referencedNode = node.referenceHandler().get(
                        ((ElementReference)node).getRef());

                // There are some cases when the reference refers to another
                // reference. In that case, we need to map that one to its
                // deepest corresponding node as well
                if (!referencedNode.equals(deepestEquivalentElement(referencedNode))) {
                    return deepestEquivalentElement(referencedNode);
                }

                return node;
            }

			// First of all, we need some reference to the detail information.
			// This is fetched from the current detail element.
			DetailInformation detail = getRequestedElements(true);

			 if (node instanceof Block) {
				 // For blocks we use the first sub block. 
				List<ElementReference> subBlocks = ((Block)node).getSubBlock();
				// Each level collapses to its first child only when that child level is hidden in
				// the detail settings. An empty child list, or a child level that is shown,
				// returns the node itself.
				if (subBlocks.size() != 0) {
					if (!detail.isShowSubBlock()) {
	        			// Child elements are not requested
	        			return deepestEquivalentElement(subBlocks.get(0));
	        		}
				}
			}
			 else if (node instanceof SubBlock) {
				 // For sub blocks we use the first sub sub block. 
                List<ElementReference> subSubBlocks = ((SubBlock)node).getSubSubBlock();
                if (subSubBlocks.size() != 0) {
                    if (!detail.isShowSubSubBlock()) {
                        // Child elements are not requested
                        return deepestEquivalentElement(subSubBlocks.get(0));
                    }
                }
			}
			 else if (node instanceof Pointing) {
				 // For pointings we use the first observation. 
                List<ElementReference> observations = ((Pointing)node).getObservation();
                if (observations.size() != 0) {
                    if (!detail.isShowObservation()) {
                        // Child elements are not requested
                        return deepestEquivalentElement(observations.get(0));
                    }
                }
			}
			 else if (node instanceof Observation) {
				 // For observations we use the first telescope config
                List<ElementReference> telescopeConfigs = ((Observation)node).getTelescopeConfig();
                if (telescopeConfigs.size() != 0) {
                    if (!detail.isShowTelescopeConfig()) {
                        // Child elements are not requested
                        return deepestEquivalentElement(telescopeConfigs.get(0));
                    }
                }
			}
			 else if (node instanceof TelescopeConfig) {
				 // For telescope configs we use the first payload config
                 List<ElementReference> payloadConfigs = ((TelescopeConfig)node).getPayloadConfig();
                 if (payloadConfigs.size() != 0) {
                     if (!detail.isShowPayloadConfig()) {
                         // Child elements are not requested
                         return payloadConfigs.get(0);
                     }
                 }
			}
			return node;
		}
	}

    @XmlType (namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-125")
	public static class InstrumentConfigurations extends ProposalImpl.InstrumentConfigurationsImpl {
		public InstrumentConfigurations() { init(); }
		@Override protected void customInit() {}
	}

    @XmlType (namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-126")
	public static class Observations extends ProposalImpl.ObservationsImpl {
		public Observations() { init(); }
		@Override protected void customInit() {}
	}

    @XmlType (namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-127")
	public static class PayloadConfigurations extends ProposalImpl.PayloadConfigurationsImpl {
		public PayloadConfigurations() { init(); }
		@Override protected void customInit() {}
	}

    @XmlType (namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-128")
	public static class Pointings extends ProposalImpl.PointingsImpl {
		public Pointings() { init(); }
		@Override protected void customInit() {}
	}

    @XmlType (namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-129")
	public static class Pools extends ProposalImpl.PoolsImpl {
		public Pools() { init(); }
		@Override protected void customInit() {}
	}

    @XmlType (namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-130")
	public static class ProprietaryPeriod extends ProposalImpl.ProprietaryPeriodImpl {
		public ProprietaryPeriod() { init(); }
		@Override protected void customInit() {}
	}

    @XmlType (namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-131")
	public static class SubBlocks extends ProposalImpl.SubBlocksImpl {
		public SubBlocks() { init(); }
		@Override protected void customInit() {}
	}

    @XmlType (namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-132")
	public static class SubSubBlocks extends ProposalImpl.SubSubBlocksImpl {
		public SubSubBlocks() { init(); }
		@Override protected void customInit() {}
	}

    @XmlType (namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-133")
	public static class TelescopeConfigurations extends ProposalImpl.TelescopeConfigurationsImpl {
		public TelescopeConfigurations() { init(); }
		@Override protected void customInit() {}
	}

    @XmlType (namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-134")
	public static class TimeAllocations extends ProposalImpl.TimeAllocationsImpl {
		public TimeAllocations() { init(); }
		@Override protected void customInit() {}
	}
}
