/*
 * Binds the phase 2 TimeAllocation element to its generated implementation. Construction runs
 * init(), and customInit adds nothing.
 */
package za.ac.jaldelio.proposal.datamodel.phase2.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.TimeAllocationImpl;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "TimeAllocation")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "TimeAllocation")
public class TimeAllocation extends TimeAllocationImpl {
    public TimeAllocation() {
        init();
    }

    /**
     * Empty, so only the generated defaults apply.
     */
    @Override
    protected void customInit() {

    }
}
