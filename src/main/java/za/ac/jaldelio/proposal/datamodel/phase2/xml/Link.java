/*
 * Maps the generated Link class to a JAXB root element and type named Link in the Phase 2 proposal
 * namespace.
 */
package za.ac.jaldelio.proposal.datamodel.phase2.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.LinkImpl;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.7", name = "Link")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.7", name = "Link")
public class Link extends LinkImpl {

	/**
	 * JAXB uses this public no-argument constructor to create instances when unmarshalling.
	 */
	public Link() {
		init();
	}

	@Override
	protected void customInit() {
	}

}
