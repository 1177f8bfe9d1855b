/*
 * Binds the XML root element TimeAllocation, in the empty namespace, to the inherited
 * TimeAllocationImpl model; the constructor runs init() and customInit adds nothing.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.TimeAllocationImpl;

@XmlType(namespace = "", name = "TimeAllocation")
@XmlRootElement(namespace = "", name = "TimeAllocation")
public class TimeAllocation extends TimeAllocationImpl {

    public TimeAllocation() {
        init();
    }

    @Override
    protected void customInit() {
    }
}
