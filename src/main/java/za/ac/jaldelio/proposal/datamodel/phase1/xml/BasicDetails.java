/*
 * Maps the BasicDetails element of the Phase 1 proposal XML namespace onto a subclass of the
 * generated implementation that adds no behaviour of its own.
 */
package za.ac.jaldelio.proposal.datamodel.phase1.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.phase1.xml.generated.BasicDetailsImpl;

@XmlType(name = "BasicDetails", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/3.2")
@XmlRootElement(name = "BasicDetails", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/3.2")
public class BasicDetails extends BasicDetailsImpl {

    public BasicDetails() {
        init();
    }

    /**
     * Empty, so nothing is set up beyond what the generated base class does.
     */
    @Override
    protected void customInit() {

    }
}
