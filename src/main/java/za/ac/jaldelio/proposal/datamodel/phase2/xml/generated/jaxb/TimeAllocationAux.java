/*
 * Binds a time allocation as a JAXB element pairing a priority and a moon condition with the
 * allocated exposure time, in that child order. JAXB fills the fields directly, and the accessors
 * store and return values unchanged.
 */
package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Moon;
import za.ac.jaldelio.shared.datamodel.xml.ExposureTime;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="TimeAllocationAux", namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", propOrder={"priority", "moon", "allocatedTime"})
@XmlRootElement(name="TimeAllocationAux", namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
public class TimeAllocationAux extends Phase2XmlElement  {
    // Boxed Integer, so a missing Priority element stays null rather than becoming 0. No range
    // check is made on the value.
    @XmlElement(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name="Priority")
    protected Integer priority;
    @XmlElement(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name="Moon")
    protected Moon moon;
    // A null value leaves AllocatedTime out on output, and no check here requires it to be
    // positive.
    @XmlElement(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name="AllocatedTime")
    protected ExposureTime allocatedTime;

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer value) {
        priority = value;
    }

    public Moon getMoon() {
        return moon;
    }

    public void setMoon(Moon value) {
        moon = value;
    }

    public ExposureTime getAllocatedTime() {
        return allocatedTime;
    }

    public void setAllocatedTime(ExposureTime value) {
        allocatedTime = value;
    }
}
