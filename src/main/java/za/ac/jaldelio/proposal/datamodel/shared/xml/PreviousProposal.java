/*
 * Thin subclass of the generated PreviousProposalImpl that binds it to the shared schema type and
 * root element. It calls init on construction and adds no rules of its own.
 */
package za.ac.jaldelio.proposal.datamodel.shared.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.PreviousProposalImpl;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "PreviousProposal")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "PreviousProposal")
public class PreviousProposal extends PreviousProposalImpl {

    public PreviousProposal() {
        init();
    }

    protected void customInit() {
    }

}
