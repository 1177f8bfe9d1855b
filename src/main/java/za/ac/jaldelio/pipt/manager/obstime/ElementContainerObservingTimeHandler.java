package za.ac.jaldelio.pipt.manager.obstime;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.Phase2ObsTimeCalculator;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;

/**
 * A class that accesses an element and updates its observing time.
 * Subclasses must override {@link #updateObservingTime()}.
 */
public abstract class ElementContainerObservingTimeHandler {
	/**
	 * The element to calculate the observing time for.
	 */
	protected XmlElement element;
	/**
	 * Created lazily by getObsTimeCalculator on first use and reused after that.
	 */
	private Phase2ObsTimeCalculator obsTimeCalculator;
	

	/**
	 * Currently not supported.
	 * 
	 * @param element the element to handle
	 * @return never returns normally
	 * @throws UnsupportedOperationException always
	 */
	public static ElementContainerObservingTimeHandler newInstance(XmlElement element) {
		// Every call throws, so callers must construct a concrete subclass directly.
		throw new UnsupportedOperationException("UNSUPPORTED!!!");
	}
	
	protected ElementContainerObservingTimeHandler(XmlElement element) {
		this.element = element;
	}
	
	/**
	 * Updates the observing time of the element container that was specified in the constructor.
	 */
	public abstract void updateObservingTime();
	
	/**
	 * Returns true if this handler is initialized correctly.
	 */
	public boolean isInitialized() {
		// Calling this creates the calculator as a side effect. A constructor never yields null,
		// so this returns true unless creating the calculator throws.
		return getObsTimeCalculator() != null;
	}

	/**
	 * Returns the observing time calculator for this instance. 
	 */
	protected Phase2ObsTimeCalculator getObsTimeCalculator() {
		if (obsTimeCalculator == null) {
			IProposal proposal = element.proposal();
			// The element's proposal must be a Proposal; any other IProposal throws
			// ClassCastException here.
			obsTimeCalculator = new Phase2ObsTimeCalculator((Proposal)proposal);
		}
		return obsTimeCalculator;
	}
}
