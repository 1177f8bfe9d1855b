/*
 * Binds the pipeline configuration XML element to its generated implementation class; the
 * constructor runs init() and customInit adds nothing.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.PipelineConfigImpl;

@XmlType(namespace = "", name = "PipelineConfig")
@XmlRootElement(namespace = "", name = "PipelineConfig")
public class PipelineConfig extends PipelineConfigImpl {

	public PipelineConfig() {
		init();
	}

	@Override
	protected void customInit() {
	}
}
