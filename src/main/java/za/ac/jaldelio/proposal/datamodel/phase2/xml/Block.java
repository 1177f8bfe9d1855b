/*
 * Adds defaults, validation, warnings and time bookkeeping to the generated block element. On init
 * a block gets a unique code, a placeholder name, one subblock and a default minimum lunar angular
 * distance, each only where missing. When a descendant changes, the block recomputes its own
 * observing time, then refreshes its pool's priority time and the enclosing proposal's times,
 * component and warnings. Validation throws for too few requested visits and for an inconsistent
 * lunar phase. collectWarnings records softer problems under the public key constants. Visit
 * counts, required time and done time are delegated to BlockHelper, and pointings and observations
 * are collected by walking references down through subblocks.
 */
package za.ac.jaldelio.proposal.datamodel.phase2.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.DefaultObservingTimesHandler;
import za.ac.jaldelio.datamodel.Named;
import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.Phase1Phase2Consistency;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.ProposalComponentHelper;
import za.ac.jaldelio.datamodel.ReferenceHandler;
import za.ac.jaldelio.datamodel.UniqueCodeGenerator;
import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.datamodel.WithProposalComponent;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.phase2.BlockHelper;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.BlockImpl;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Moon;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

@XmlType(name = "Block", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
@XmlRootElement(name = "Block", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
public class Block extends BlockImpl implements
	za.ac.jaldelio.proposal.datamodel.phase2.Block, WithObsTime,
	WithProposalComponent, Named {
    /**
     * Placeholder name given to a block that has none.
     */
    private static final String AUTOMATIC_NAME = "[Block]";
    /**
     * Keys under which collectWarnings stores messages in nonSchemaWarnings; a key holds one
     * message, and a later put with the same key replaces the earlier one.
     */
    public static final String REQUESTED_TIME_WARNING = "RequestedTimeWarning";
    public static final String DONE_VISITS_WARNING = "DoneVisitsWarning";
    public static final String SEEING_WARNING = "SeeingWarning";
    public static final String MOON_WARNING = "MoonWarning";
    public static final String LUNAR_PHASE_WARNING = "LunarPhaseWarning";
    public static final String TRANSPARENCY_WARNING = "TransparencyWarning";
    public static final String NAME_WARNING = "NameWarning";

    @XmlTransient
    private ObservingTime obsTime = new ObservingTime(0.0, 0.0);
    @XmlTransient
    private ProposalComponent proposalComponent;

    public Block() {
	init();
    }

    @Override
    protected void customInit() {
	// An existing code and name are kept, and only missing values are generated.
	if (getBlockCode() == null) {
	    setBlockCode(UniqueCodeGenerator.uniqueCode(this, "getBlockCode"));
	}
	if (getName() == null) {
	    setName(AUTOMATIC_NAME);
	}

	// Guarantees at least one subblock, with one iteration, for the time calculations and the
	// pointing walk.
	if (getSubBlock().size() == 0) {
	    SubBlock subBlock = newInstance(SubBlock.class);
	    subBlock.setIterations(1l);
	    getSubBlock().addAsReference(subBlock);
	}

	// Both a missing element and an element without a value get a value of 30.0.
	if (getMinimumLunarAngularDistance() == null
		|| getMinimumLunarAngularDistance().getValue() == null) {
	    getMinimumLunarAngularDistance(true).setValue(30.0);
	}
    }

    @Override
    protected void descendantChanged(XmlElement descendant) {
	// The superclass handling runs first. This block's time is recomputed before the pool and the
	// proposal are refreshed.
	super.descendantChanged(descendant);
	updateObsTime();
	// The pool update runs only when priority, Moon and pool are all present.
	if (getPriority() != null && getMoon() != null && getPool() != null) {
	    getPool().updatePriorityObsTime(getPriority(), getMoon());
	}
	// Outside a proposal nothing beyond this block and its pool is refreshed.
	if (ancestor(Proposal.class) != null) {
	    ancestor(Proposal.class).updateObsTime();
	    ancestor(Proposal.class).updateProposalComponent(false);
	    ancestor(Proposal.class).performWarningUpdate();
	}
    }

    @Override
    public void performNonSchemaChecking()
	    throws NonSchemaValidationException {
	// Applies only inside a proposal whose year is 2012 or later. For example, 3 requested visits
	// with 5 already done throws, while null visits skip the check.
	if (ancestor(Proposal.class) != null
		&& ancestor(Proposal.class).getYear() >= 2012L
		&& getVisits() != null && getVisits() < doneVisits()) {
	    String message = "The number of requested visits must not be "
		    + "less than the number"
		    + " of visits done already for block \"" + getName()
		    + "\".";
	    throw new NonSchemaValidationException(message, false);
	}
	// The same lunar phase check also appears in collectWarnings as a warning; here it fails
	// validation.
	String moonPhaseConsistencyError = lunarPhaseConsistencyError();
	if (moonPhaseConsistencyError != null) {
	    throw new NonSchemaValidationException(moonPhaseConsistencyError,
		    false);
	}
    }

    /**
     * Returns the number of visits performed.
     */
    public int doneVisits() {
	return BlockHelper.doneVisits(this);
    }

    /**
     * Returns the remaining number of visits.
     */
    @Override
    public int remainingVisits() {
	return BlockHelper.remainingVisits(this);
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

    public ObservingTime doneTime(int priority, Moon moon) {
	return BlockHelper.doneTime(this, priority, moon);
    }

    public ObservingTime doneTime() {
	return BlockHelper.doneTime(this);
    }

    public double exposureTime() {
	// Exposure and overhead are both derived from the subblock references through
	// DefaultObservingTimesHandler.
	return DefaultObservingTimesHandler.exposureTime(getSubBlock(), 1L);
    }

    public double overheadTime() {
	return DefaultObservingTimesHandler.overheadTime(getSubBlock(), 1L);
    }

    /**
     * @see {@linkplain WithObsTime#transitionTimeTo(WithObsTime)}.
     */
    @Override
    public double transitionTimeTo(WithObsTime to) {
	// Any Block gives a transition time of 0.0. Anything else, including null because instanceof
	// is false for it, throws IllegalArgumentException.
	if (!(to instanceof Block)) {
	    throw new IllegalArgumentException(
		    "to argument must be a Block instance.");
	}

	return 0.0;
    }

    /**
     * @see {@linkplain WithObsTime#updateObsTime()}.
     */
    @Override
    public void updateObsTime() {
	double exposureTime = exposureTime();
	double overheadTime = overheadTime();
	this.obsTime = new ObservingTime(exposureTime + overheadTime,
		overheadTime);
    }

    /**
     * @see {@linkplain WithObsTime#getObsTime()}.
     */
    @Override
    public ObservingTime getObsTime() {
	return obsTime;
    }

    /**
     * Populates this block's list of (non-schema) warnings.
     */
    @Override
    protected void collectWarnings() {
	// Each check adds its own keyed entry when it applies, so several warnings can coexist.
	String timeExceededWarning = Phase1Phase2Consistency
		.availableTimeExceededWarning(this);
	if (timeExceededWarning != null) {
	    nonSchemaWarnings.put(REQUESTED_TIME_WARNING, timeExceededWarning);
	}
	if (ancestor(Proposal.class) != null
		&& ancestor(Proposal.class).getYear() >= 2012L
		&& getVisits() != null && getVisits() < doneVisits()) {
	    String message = "The number of requested visits must not be less than the number of visits done already.";
	    nonSchemaWarnings.put(DONE_VISITS_WARNING, message);
	}
	Double minimumSeeingValue = getSeeingConstraint(true).getMinimum(
		true).getValue();
	Double maximumSeeingValue = getSeeingConstraint(true).getMaximum(
		true).getValue();
	// The seeing checks are exclusive and run in order: minimum above maximum, then stricter than
	// Phase 1, then a maximum below 1.0. For example, a range of 0.5 to 0.8 that is not stricter
	// than Phase 1 gets the risk warning.
	if (minimumSeeingValue != null && maximumSeeingValue != null
		&& minimumSeeingValue > maximumSeeingValue) {
	    String message = "The minimum seeing must not exceed the maximum seeing.";
	    nonSchemaWarnings.put(SEEING_WARNING, message);
	} else if (Phase1Phase2Consistency.isSeeingStricter(this)) {
	    String message = "The requested maximum seeing is less than that requested in the Phase 1 proposal.";
	    nonSchemaWarnings.put(SEEING_WARNING, message);
	} else if (maximumSeeingValue != null && maximumSeeingValue < 1.0) {
	    String message = "A maximum seeing less than 1 entails a significant risk that your observation cannot be performed.";
	    nonSchemaWarnings.put(SEEING_WARNING, message);
	}

	if (Phase1Phase2Consistency.isMoonStricter(this)) {
	    String message = "The Moon conditions are stricter than those requested in the Phase 1 proposal.";
	    nonSchemaWarnings.put(MOON_WARNING, message);
	}

	String lunarPhaseError = lunarPhaseConsistencyError();
	if (lunarPhaseError != null) {
	    nonSchemaWarnings.put(LUNAR_PHASE_WARNING, lunarPhaseError);
	}

	if (Phase1Phase2Consistency.isTransparencyStricter(this)) {
	    String message = "The transparency conditions are stricter than those requested in the Phase 1 proposal.";
	    nonSchemaWarnings.put(TRANSPARENCY_WARNING, message);
	}

	// The name check needs an enclosing proposal and a name; otherwise the method ends here.
	if (ancestor(Proposal.class) == null || getName() == null) {
	    return;
	}

	int nameCount = 0;
	for (za.ac.jaldelio.proposal.datamodel.phase2.Block block : ancestor(Proposal.class)
		.blockList()) {
	    if (this.getName().equals(block.getName())) {
		nameCount++;
	    }
	}
	// A count above one is required, so a single match, as when the list contains this block, is
	// not reported.
	if (nameCount > 1) {
	    String message = "The name is used for another block already.";
	    nonSchemaWarnings.put(NAME_WARNING, message);
	}
    }

    /**
     * Returns an error message if the requested maximum lunar phase is less
     * than the minimum phase for the requested Moon condition, or null
     * otherwise.
     */
    private String lunarPhaseConsistencyError() {
	Moon moon = getMoon();
	Double maximumLunarPhase = getMaximumLunarPhase() != null ? getMaximumLunarPhase()
		.getValue() : null;
	// Returns null when there is no Moon condition or maximum phase, or when the maximum reaches
	// the minimum phase for that condition. If that minimum were 50 and the maximum 20, a message
	// would be returned.
	if (moon == null
		|| maximumLunarPhase == null
		|| maximumLunarPhase >= za.ac.jaldelio.datamodel.Moon
			.minimumPhase(moon)) {
	    return null;
	}

	return "The requested maximum lunar phase (" + maximumLunarPhase
		+ " %) is less than the minimum phase for " + moon + " Moon ("
		+ za.ac.jaldelio.datamodel.Moon.minimumPhase(moon) + " %).";
    }

    /**
     * Returns the pool associated with this block.
     */
    @XmlTransient
    public Pool getPool() {
	// Returns the first pool whose containsBlock matches this block, or null outside a proposal,
	// with no pools, or with no matching pool.
	Proposal proposal = ancestor(Proposal.class);
	if (proposal == null || proposal.getPools() == null) {
	    return null;
	}
	for (Pool pool : proposal.getPools().getPool()) {
	    if (pool.containsBlock(this)) {
		return pool;
	    }
	}
	return null;
    }

    public List<Pointing> pointings() {
	// Results follow reference order: each subblock, then each of its subsubblocks, then each
	// pointing. A pointing referenced twice appears twice.
	List<Pointing> pointings = new ArrayList<Pointing>();
	ReferenceHandler referenceHandler = referenceHandler();
	for (ElementReference subBlockRef : getSubBlock()) {
	    SubBlock subBlock = referenceHandler.get(SubBlock.class,
		    subBlockRef);
	    for (ElementReference subSubBlockRef : subBlock.getSubSubBlock()) {
		SubSubBlock subSubBlock = referenceHandler.get(
			SubSubBlock.class, subSubBlockRef);
		for (ElementReference pointingRef : subSubBlock.getPointing()) {
		    pointings.add(referenceHandler.get(Pointing.class,
			    pointingRef));
		}
	    }
	}
	return pointings;
    }

    public List<Observation> observations() {
	List<Observation> observations = new ArrayList<Observation>();
	ReferenceHandler referenceHandler = referenceHandler();
	// Built on pointings(), so observations keep the same nesting order.
	for (Pointing pointing : pointings()) {
	    for (ElementReference observationRef : pointing.getObservation()) {
		observations.add(referenceHandler.get(Observation.class,
			observationRef));
	    }
	}
	return observations;
    }

    @Override
    public ProposalComponent getProposalComponent() {
	return proposalComponent;
    }

    /**
     * @see {@linkplain WithProposalComponent#updateProposalComponent(boolean)}.
     */
    @Override
    public void updateProposalComponent(boolean recursive) {
	// The subblock references are handed to ProposalComponentHelper, along with the recursive
	// flag.
	proposalComponent = ProposalComponentHelper.createProposalComponent(
		this, "block", getSubBlock().toArray(), recursive);
    }

    /**
     * MaximumLunarPhase, MinimumLunarAngularDistance and Wait only bind XML type names and run
     * init, and their customInit is empty.
     */
    @XmlType(name = "FakeType-86", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    public static class MaximumLunarPhase extends
	    BlockImpl.MaximumLunarPhaseImpl {
	public MaximumLunarPhase() {
	    init();
	}

	@Override
	protected void customInit() {
	}
    }

    @XmlType(name = "FakeType-87", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    public static class MinimumLunarAngularDistance extends
	    BlockImpl.MinimumLunarAngularDistanceImpl {
	public MinimumLunarAngularDistance() {
	    init();
	}

	@Override
	protected void customInit() {
	}
    }

    @XmlType(name = "FakeType-88", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    public static class Wait extends BlockImpl.WaitImpl {
	public Wait() {
	    init();
	}

	@Override
	protected void customInit() {
	}
    }
}
