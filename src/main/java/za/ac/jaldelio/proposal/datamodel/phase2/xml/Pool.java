package za.ac.jaldelio.proposal.datamodel.phase2.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.Phase1Phase2Consistency;
import za.ac.jaldelio.datamodel.Reference;
import za.ac.jaldelio.datamodel.UniqueCodeGenerator;
import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.phase2.Block;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal.BlockObservations;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.PoolImpl;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.PoolRuleFunction;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Moon;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;
import za.ac.jaldelio.shared.datamodel.xml.ExposureTime;

@XmlType (namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Pool")
@XmlRootElement (namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Pool")
public class Pool extends PoolImpl {
	
	@XmlTransient
	private ObservingTime[] priorityObsTimes = new ObservingTime[] { 
			new ObservingTime(0.0, 0.0),
			new ObservingTime(0.0, 0.0),
			new ObservingTime(0.0, 0.0),
			new ObservingTime(0.0, 0.0),
			};
	
	// For the first two keys, the priority and moon value are appended when stored, so each
	// priority/moon group keeps its own warning entry.
	public static final String TOO_MUCH_TIME_WARNING = "TooMuchTimeWarning"; 
	public static final String TOO_LITTLE_TIME_WARNING = "TooLittleTimeWarning"; 
	public static final String ALLOCATED_TIME_EXCEEDED_WARNING = "AllocatedTimeExceededWarning"; 
	
	/**
	 * Create a new Pool and initialises its fields.
	 */
	public Pool() {
		init();
	}

	/* (non-Javadoc)
	 * @see za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.PoolImpl#customInit()
	 */
	@Override
	protected void customInit() {
		
		// A code is generated only when none is set, so a pool code read from XML survives
		// construction.
		if (getPoolCode() == null) {
			setPoolCode(UniqueCodeGenerator.uniqueCode(this, "getPoolCode"));
		}
	}

	/* (non-Javadoc)
	 * @see za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.PoolImpl#collectWarnings()
	 */
	@Override
	protected void collectWarnings() {
		//exceeding pool time by more than 1 second
		for (int priority = 0; priority <= 4; priority++) {
			for (Moon moon : Moon.values()) {
				if (isTooMuchTimeRequested(priority, moon)) {
					String message = 
						"The requested time for priority " + 
						priority + 
						" and " + 
						moon.value().toLowerCase() + 
						" Moon" + 
						" exceeds the total observing time of " + 
						totalPoolTime(priority, moon) +
						" seconds for all blocks with this priority and brightness in the pool.";
					
					// The key includes priority and moon so warnings for different groups do not
					// overwrite one another.
					nonSchemaWarnings.put(TOO_MUCH_TIME_WARNING + priority + moon.value(), message);
				}
			}
		}
		
		//less than the minimum required time
		for (int priority = 0; priority <= 4; priority++) {
			for (Moon moon : Moon.values()) {
				if (isTooLittleTimeRequested(priority, moon)) {
					String message = 
						"At least " + 
						minimumRequiredTime(priority, moon) + 
						" seconds are required for priority " +
						priority +
						" and " + 
						moon.value().toLowerCase() + 
						" Moon.";
						
					
					nonSchemaWarnings.put(TOO_LITTLE_TIME_WARNING + priority + moon.value(), message);
				}
			}
		}
		
		// Added only when the consistency check returns a message.
		String allocatedTimeExceededWarning = Phase1Phase2Consistency.availableTimeExceededWarning(this);
		if (allocatedTimeExceededWarning != null) {
			nonSchemaWarnings.put(ALLOCATED_TIME_EXCEEDED_WARNING, allocatedTimeExceededWarning);
		}
		
	}
		
	@Override
	public void performNonSchemaChecking() throws NonSchemaValidationException {

		// Unlike collectWarnings, this stops at the first failing group, so only one error is
		// reported at a time.
		for (int priority = 0; priority <= 4; priority++) {
			for (Moon moon : Moon.values()) {
				if (isTooMuchTimeRequested(priority, moon)) {
					String message = 
						"The requested time for priority " + priority + " and " + 
						moon.value().toLowerCase() + " Moon" +
						" exceeds the total observing time for all blocks with this priority and brightness in the pool.";
					
					throw new NonSchemaValidationException(message, false);
				}
			}
		}

		for (int priority = 0; priority <= 4; priority++) {
			for (Moon moon : Moon.values()) {
				if (isTooLittleTimeRequested(priority, moon)) {
					String message = 
						"The requested time for priority " + priority + " and " + 
						moon.value().toLowerCase() + " Moon is" +
						" less than the minimum observing time for a block with this priority and brightness in the pool.";
					
					throw new NonSchemaValidationException(message, false);
				}
			}
		}
	}
	
	// Done time from reports, plus remaining visits times observing time for each referenced block
	// matching both priority and moon. Example: 600 s done, plus blocks of 2 visits × 1000 s and 1
	// visit × 500 s, gives 3100 s.
	private double totalPoolTime(int priority, Moon moon) {
		
		double totalPriorityTime = doneTime(priority, moon).getTotalTime().getValue();
		
		for (ElementReference blockRef : getBlock()) {
			Block block = (Block) referenceHandler().get(blockRef);
			
			// Unresolvable references and blocks without a priority or moon do not count.
			if (block == null) {
				continue;
			}
			
			// The null test must come first, because comparing a null Integer with an int unboxes
			// it and throws.
			if ((block.getPriority() == null) || (block.getPriority() != priority)) {
				continue;
			}
			
			if ((block.getMoon() == null) || (block.getMoon() != moon) ) {
				continue;
			}
			
			totalPriorityTime += block.remainingVisits() * block.getObsTime().getTotalTime().getValue();
		}

		return totalPriorityTime;
	}

	private boolean isTooMuchTimeRequested(int priority, Moon moon) {
		
		// One second of tolerance: with 3100 s available, up to 3101 s may be requested.
		return getRequestedTime(priority, moon) > totalPoolTime(priority, moon) + 1;
	}
	
	// Any done time sets the minimum. Otherwise the minimum is the smallest observing time among
	// matching blocks that still have visits, or 0 if there are none. The result is rounded, so
	// 1499.6 gives 1500.
	private long minimumRequiredTime(int priority, Moon moon) {
		Double minimumPriorityTime = null;
		
		double doneTime = doneTime(priority, moon).getTotalTime().getValue();
		if (doneTime > 0) {
			minimumPriorityTime = doneTime;
		} else {
		
			// minimum for blocks not yet done
			for (ElementReference blockRef : getBlock()) {
				Block block = (Block) referenceHandler().get(blockRef);
		
				if (block == null) {
					continue;
				}
		
				// Blocks with no remaining visits do not set the minimum.
				if (block.remainingVisits() == 0) {
					continue;
				}
		
				double time = 0.0;
		
				if ((block.getPriority() != null) && (block.getPriority() == priority) && 
					(block.getMoon() != null) && (block.getMoon() == moon)) {
		
					time = block.getObsTime().getTotalTime().getValue();
					if ((minimumPriorityTime == null) || (minimumPriorityTime > time)) {
						minimumPriorityTime = time;
					}
				}
			}
		
			if (minimumPriorityTime == null) {
				// If nothing for this priority, minimum is defined to be zero
				minimumPriorityTime = 0.0;
			}
		}

		return Math.round(minimumPriorityTime);
	}

	public boolean isTooLittleTimeRequested(int priority, Moon moon) {
		// One second of tolerance: with a 1500 s minimum, 1499 s passes but 1498.9 s does not.
		return getRequestedTime(priority, moon) < minimumRequiredTime(priority, moon) - 1;
	}
		
	/**
	 * Returns the first occurrence of the specified block or -1,
	 * if the block is not stored inside the Pool.
	 * 
	 * @param block - the block whose index is to be found.
	 * @return the index or -1, if not found.
	 */
	public int indexOf(Block block) {
		// Matches the block's id against each reference target. A block without an id is never
		// found.
		for (int i = 0; i < getBlock().size(); i++) {
			Reference blockRef = getBlock().get(i);
			if (block.getId() != null) {
				if (block.getId().equals(blockRef.getRef())) {
					return i;
				}
			}
		}
		
		return -1;
	}

	/**
	 * Returns the first occurrence of the block with the specified code in this
	 * Pool, or -1 if the Pool does not contain the block.
	 * 
	 * @param blockCode - The code of the block whose index is to be found.
	 * @return the index of the block or -1, if not found.
	 */
	public int indexOf(String blockCode) {
		
		Proposal proposal = ancestor(Proposal.class);
		// Without an owning proposal no code can be resolved, so the result is -1.
		if (proposal == null) {
			return -1;
		}
		
		Block block = null;
		// The code is looked up among all the proposal's blocks, and that block's id is then
		// matched against this pool's references. A null blockCode throws NullPointerException
		// here.
		for (Block b : proposal.getBlocks(true).getBlock()) {
			if (blockCode.equals(b.getBlockCode())) {
				block = b;
				break;
			}
		}
		
		if (block == null) {
			return -1;
		}
		
		for (int i = 0; i < getBlock().size(); i++) {
			Reference blockRef = getBlock().get(i);
			if (block.getId() != null) {
				if (block.getId().equals(blockRef.getRef())) {
					return i;
				}
			}
		}

		return -1;
	}

	/**
	 * Checks whether the given block is stored in this Pool
	 * 
	 * @param block - the block to be checked.
	 * @return <tt>true</tt> if this Pool contains the specified block.
	 */
	public boolean containsBlock(Block block) {
		return indexOf(block) != -1;
	}
	
	/**
	 * Checks whether the block with the specified code is stored in this Pool
	 * 
	 * @param blockCode - code of the block to be checked.
	 * @return <tt>true</tt> if this Pool contains the block.
	 */
	public boolean containsBlock(String blockCode) {
		return indexOf(blockCode) != -1;
	}
	
	
	/**
	 * @return the sum of the requested times over all priorities in this pool.
	 * 
	 */
	public double getRequestedTime() {
		
		double requestedTime = 0;
		
		// Missing requested times count as zero.
		for (PriorityMoonTime pmt : getPriorityMoonTime()) {
			requestedTime += doubleTime(pmt.getRequestedTime());
		}
						
		return requestedTime;
	}
	
	/**
	 * @param priority - the priority group.
	 * @param moon - the moon brightness group.
	 * @return the requested time for the group designated by the priority and moon 
	 * parameter
	 */
	public double getRequestedTime(int priority, Moon moon) {
		
		double requestedTime = 0;
		for (PriorityMoonTime pmt : getPriorityMoonTime()) {
			if ((pmt.getPriority().intValue() == priority) && (pmt.getMoon() == moon)) {
				requestedTime += doubleTime(pmt.getRequestedTime());
			}
		}
		return requestedTime;
	}	
	
	/**
	 * @param priority - the priority group.
	 * @return the requested time for the group designated by the priority 
	 */
	public double getRequestedTime(int priority) {
		
		double requestedTime = 0;
		for (PriorityMoonTime pmt : getPriorityMoonTime()) {
			if ((pmt.getPriority().intValue() == priority)) {
				requestedTime += doubleTime(pmt.getRequestedTime());
			}
		}
		return requestedTime;
	}	
	
	public ObservingTime doneTime(int priority, Moon moon) {
		// instead of adding up all the observing times of all the blocks 
		// in the pool we could keep track of the already observed time
		// for each block by adding the ObservingTime of the 
		// BlockObservation element when they appear in a Report. 
		
		double totalTime = 0.0;
		double overheadTime = 0.0;

		// Sums report data for observations whose block code is in this pool. With no proposal,
		// both totals are zero.
		if (ancestor(Proposal.class) != null) {
			BlockObservations blockObservations = ancestor(Proposal.class).getBlockObservations(true);
			for (BlockObservation blockObservation : blockObservations.getBlockObservation()) {

				if (containsBlock(blockObservation.getBlockCode())) {
					if (blockObservation.getPriority() == priority && (blockObservation.getMoon() == moon)) {
						
						// use data from report
						totalTime += blockObservation.getTotalTime().getValue();
						overheadTime += blockObservation.getOverheadTime().getValue();
					}
				}
			}
		}

		return new ObservingTime(totalTime, overheadTime);
	}

	public ObservingTime doneTime() {
		// instead of adding up all the observing times of all the blocks 
		// in the pool we could keep track of the already observed time
		// for each block by adding the ObservingTime of the 
		// BlockObservation element when they appear in a Report. 
		
		double totalTime = 0.0;
		double overheadTime = 0.0;

		if (ancestor(Proposal.class) != null) {
			BlockObservations blockObservations = ancestor(Proposal.class).getBlockObservations(true);
			for (BlockObservation blockObservation : blockObservations.getBlockObservation()) {

				if (containsBlock(blockObservation.getBlockCode())) {
						
					// use data from report
					totalTime += blockObservation.getTotalTime().getValue();
					overheadTime += blockObservation.getOverheadTime().getValue();
				}
			}
		}

		return new ObservingTime(totalTime, overheadTime);
	}

	
	public double remainingTime(int priority, Moon moon) {
		// Never negative: a group observed beyond its request has 0 remaining, so 3000 s requested
		// with 3500 s done gives 0.
		return Math.max(getRequestedTime(priority, moon) - doneTime(priority, moon).getTotalTime().getValue(), 0);
	}
	
	// A null time or a null value both count as 0.0. The two overloads cover the two ExposureTime
	// types.
	private static double doubleTime(ExposureTime time) {
		if (time == null) {
			return 0.0;
		}
			
		if (time.getValue() == null) {
			return 0.0;
		}
		
		return time.getValue();
	}

	private static double doubleTime(ObservingTime.ExposureTime time) {
		if (time == null) {
			return 0.0;
		}
			
		if (time.getValue() == null) {
			return 0.0;
		}
		
		return time.getValue();
	}

	// A pool contributes no transition time.
	public double transitionTimeTo(WithObsTime to) {
		return 0;
	}
	
	public void updatePriorityObsTimes() {
		for (int priority = 0; priority <= 4; priority++) {
			for (Moon moon : Moon.values()) {
				updatePriorityObsTime(priority, moon);
			}
		}
	}

	public void updatePriorityObsTime(int priority, Moon moon) {
		
		// Only the first rule is consulted, and only OBSERVE_ANY_X_1_DAYS_DOT recomputes requested
		// times. Otherwise they stay as set.
		if (getPoolRule().size() == 0) {
			return;
		}
		
		PoolRule poolRule = getPoolRule().get(0);
		
		if (poolRule.getPoolRuleFunction() != PoolRuleFunction.OBSERVE_ANY_X_1_DAYS_DOT) {
			return;
		}

		PriorityMoonTime pmt = null;
		for (PriorityMoonTime p : getPriorityMoonTime()) {
			if (p.getPriority().intValue() == priority && p.getMoon() == moon) {
				pmt = p;
				// The matching entry is reset before the blocks are summed, so repeated calls do
				// not accumulate.
				pmt.getRequestedTime(true).setValue(0.0);
				break;
			}
		}
		
		for (ElementReference blockRef : getBlock()) {
			Block block = (Block) referenceHandler().get(blockRef);
				
			if (block == null) {
				continue;
			}
			
			// Checked before the comparison below, since unboxing a null priority would throw.
			if (block.getPriority() == null) {
				continue;
			}

			if (block.getPriority() != priority) {
				continue;
			}

			if (block.getMoon() != moon) {
				continue;
			}
			
			if (pmt == null) {
				// create a priority moon time for this pool
				pmt = XmlElement.newInstance(PriorityMoonTime.class);
				pmt.setPriority(priority);
				pmt.setMoon(moon);
				pmt.getRequestedTime(true).setValue(0.0);
				getPriorityMoonTime().add(pmt);
			}
			
			double currentValue = pmt.getRequestedTime(true).getValue();
			// Adds each matching block's total required time for this group: blocks needing 800 s
			// and 1200 s give 2000 s.
			pmt.getRequestedTime(true).setValue(currentValue + block.totalRequiredTime(priority, moon).
					                                                getTotalTime().getValue());
		}
	}
	
	
	@XmlType (namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-102")
	public static class PriorityMoonTime extends PriorityMoonTimeImpl {
	
		/**
		 * Creates a new PriorityMoonTime and initialises its fields.
		 */
		public PriorityMoonTime() {
			init();
		}
	
		/* (non-Javadoc)
		 * @see za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.PoolImpl.PriorityMoonTimeImpl#customInit()
		 */
		@Override
		protected void customInit() {
			
	
		}
	}
	

}
