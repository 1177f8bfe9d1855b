/*
 * Binds the SeeingConstraint element of the Phase 2 proposal namespace, usable as an XML root, to
 * its generated base, and adds a check that the maximum seeing is not below the minimum.
 */
package za.ac.jaldelio.proposal.datamodel.phase2.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.SeeingConstraintImpl;

@XmlType (namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "SeeingConstraint")
@XmlRootElement (namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "SeeingConstraint")
public class SeeingConstraint extends SeeingConstraintImpl {

	/**
	 * Creates a new SeeingConstraint and initialises its fields.
	 */
	public SeeingConstraint() {
		init();
	}

	/* (non-Javadoc)
	 * @see za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.SeeingConstraintImpl#customInit()
	 */
	@Override
	protected void customInit() {
		

	}
	
	@Override
	public void performNonSchemaChecking() 
	throws NonSchemaValidationException {
		// The check runs only when both bounds have values. Equal bounds pass, so a minimum of 1.5
		// with a maximum of 1.5 is accepted, while a maximum of 1.2 with a minimum of 1.5 throws.
		Double minimumSeeingValue = getMinimum(true).getValue();		
		Double maximumSeeingValue = getMaximum(true).getValue();
		if (minimumSeeingValue != null && maximumSeeingValue != null &&
			maximumSeeingValue < minimumSeeingValue) {
			
		    String message = "The maximum seeing must not be less than the minimum seeing.";
			throw new NonSchemaValidationException("The maximum seeing must not be less than the minimum seeing.", false);
		}		
	}
	
}
