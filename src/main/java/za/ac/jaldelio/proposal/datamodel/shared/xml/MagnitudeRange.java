/*
 * Maps the shared MagnitudeRange element to a JAXB class that only runs init() on construction and
 * leaves the customInit hook empty.
 */
package za.ac.jaldelio.proposal.datamodel.shared.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.MagnitudeRangeImpl;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "MagnitudeRange")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "MagnitudeRange")
public class MagnitudeRange extends MagnitudeRangeImpl {

	public MagnitudeRange() {
		super();
		init();
	}

	@Override
	protected void customInit() {
	}
}
