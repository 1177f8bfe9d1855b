/*
 * Binds the PreviousProposal XML element to its generated base class; the constructor runs init,
 * and customInit adds no defaults of its own.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.PreviousProposalImpl;

@XmlType(namespace = "", name = "PreviousProposal")
@XmlRootElement(namespace = "", name = "PreviousProposal")
public class PreviousProposal extends PreviousProposalImpl {

    public PreviousProposal() {
        init();
    }

    @Override
    protected void customInit() {
    }
}
