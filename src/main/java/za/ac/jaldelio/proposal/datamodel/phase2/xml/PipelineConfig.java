/*
 * Binds the PipelineConfig element of the Phase 2 proposal namespace, usable as an XML root, to
 * its generated base class, and adds no behaviour beyond it.
 */
package za.ac.jaldelio.proposal.datamodel.phase2.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.PipelineConfigImpl;

@XmlType (namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "PipelineConfig")
@XmlRootElement (namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "PipelineConfig")
public class PipelineConfig extends PipelineConfigImpl {

	/**
	 * Creates a new PipelineConfig and initialises its fields.
	 */
	public PipelineConfig() {
		// Runs the inherited set-up; the customInit() hook below is left empty, so any default
		// values come from the generated base.
		init();
	}

	/* (non-Javadoc)
	 * @see za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.PipelineConfigImpl#customInit()
	 */
	@Override
	protected void customInit() {
		

	}
	
}
