/*
 * Binds the TargetOfOpportunity element and its nested Instruments wrapper in the Phase 1 proposal
 * namespace. Both constructors call init(), and both customInit overrides are empty.
 * Proposal.isTargetOfOpportunity returns true exactly when this element is present.
 */
package za.ac.jaldelio.proposal.datamodel.phase1.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.phase1.xml.generated.TargetOfOpportunityImpl;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.0", name = "TargetOfOpportunity")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.0", name = "TargetOfOpportunity")
public class TargetOfOpportunity extends TargetOfOpportunityImpl {

    public TargetOfOpportunity() {
        init();
    }

    @Override
    protected void customInit() {
    }

    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.0", name = "FakeType-30")
    public static class Instruments extends TargetOfOpportunityImpl.InstrumentsImpl {

        public Instruments() {
            init();
        }

        @Override
        protected void customInit() {
        }
    }

}
