/*
 * Maps the shared-schema ExternalFunding element to a JAXB class. It adds nothing to its generated
 * base except running init() on construction and leaving the customInit hook empty.
 */
package za.ac.jaldelio.proposal.datamodel.shared.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.ExternalFundingImpl;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "ExternalFunding")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "ExternalFunding")
public class ExternalFunding extends ExternalFundingImpl {

	public ExternalFunding() {
		super();
		init();
	}

	@Override
	protected void customInit() {
	}
}
