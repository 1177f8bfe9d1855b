/*
 * Validates a pool rule against its parent Pool. Only the "observe any X1 targets" function is
 * checked: X1 must parse as an integer and must not exceed the number of block references in the
 * pool. collectWarnings() records the count problem as a warning, while performNonSchemaChecking()
 * throws for either problem. Both depend on the parent being a Pool.
 */
package za.ac.jaldelio.proposal.datamodel.phase2.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.PoolRuleFunction;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.PoolRuleImpl;

@XmlType (namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "PoolRule")
@XmlRootElement (namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "PoolRule")
public class PoolRule extends PoolRuleImpl {
	
	
	// Key for the warning stored in nonSchemaWarnings when X1 asks for more blocks than the pool
	// holds.
	public final static String TOO_FEW_BLOCKS_WARNING = "TooFewBlocksWarning";

	/**
	 * Creates a new PoolRule and initialises its fields.
	 */
	public PoolRule() {
		init();
	}

	/* (non-Javadoc)
	 * @see za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.PoolRuleImpl#customInit()
	 */
	@Override
	protected void customInit() {
		
	}
	
	/* (non-Javadoc)
	 * @see za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.PoolRuleImpl#collectWarnings()
	 */
	@Override
	protected void collectWarnings() {
		
		if (hasPoolTooFewBlocks()) {

			String message = 
				"The number of requested blocks exceeds the number of blocks in the pool.";
			
			nonSchemaWarnings.put(TOO_FEW_BLOCKS_WARNING, message);
		}	
	}
	
	@Override
	public void performNonSchemaChecking() throws NonSchemaValidationException {

		// A null X1 is not reported here, and other rule functions skip both checks.
		if ((getPoolRuleFunction() == PoolRuleFunction.OBSERVE_ANY_X_1_TARGETS_DOT) &&
		    (getX1() != null)) {
			try {
				Integer.parseInt(getX1());
			} catch (NumberFormatException nfe) {
				String message = "The number of blocks to observe must be an integer.";
				throw new NonSchemaValidationException(message, true);
			}
		}
		
		
		// For example, an X1 of "5" in a pool with three block references fails.
		if (hasPoolTooFewBlocks()) {

			// The message includes the pool's text form.
			Pool pool = (Pool) getParent();
			String message = 
				"The number of requested blocks exceeds the number of blocks in the pool " + pool + ".";
			
			throw new NonSchemaValidationException(message, false);
		}	
		
	}
	
	
	private boolean hasPoolTooFewBlocks() {
		// Returns false for any case the count check does not apply to, so those cases never raise
		// the count warning or error.
		if (getPoolRuleFunction() != PoolRuleFunction.OBSERVE_ANY_X_1_TARGETS_DOT) {
			return false;
		}
		
		Pool pool = (Pool) getParent();
		if (pool == null) {
			return false;
		}
		
		if (getX1() == null) {
			return false;
		}
		
		// a non-integer value is reported by performNonSchemaChecking
		try {
			return Integer.parseInt(getX1()) > pool.getBlock().size();
		} catch (NumberFormatException nfe) {
			return false;
		}
	}

}
