/*
 * Binds the PhaseConstraint element of the Phase 2 proposal namespace, usable as an XML root, to
 * its generated base class, whose fields are set up by the inherited init() without any added
 * defaults.
 */
package za.ac.jaldelio.proposal.datamodel.phase2.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.PhaseConstraintImpl;

@XmlType (namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "PhaseConstraint")
@XmlRootElement (namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "PhaseConstraint")
public class PhaseConstraint extends PhaseConstraintImpl {

	/**
	 * Creates a new PhaseConstraint and initialises its fields.
	 */
	public PhaseConstraint() {
		// Runs the inherited set-up; the empty customInit() override below contributes nothing
		// extra, so new instances carry only the generated defaults.
		init();
	}

	/* (non-Javadoc)
	 * @see za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.PhaseConstraintImpl#customInit()
	 */
	@Override
	protected void customInit() {
		

	}
}
