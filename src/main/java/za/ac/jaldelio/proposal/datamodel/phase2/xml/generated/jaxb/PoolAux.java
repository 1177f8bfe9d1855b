/*
 * Holds a pool's data for JAXB binding, and JAXB reads and writes the annotated fields directly
 * rather than going through the accessors. The name and pool code are plain get/set pairs. The
 * three repeated children are lists that each getter creates the first time it is called. Each
 * list receives this object and its XML element name, so the list knows its owner. The nested
 * PriorityMoonTimeAux groups one priority, moon and requested time.
 */
package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Pool;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.PoolRule;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Moon;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;
import za.ac.jaldelio.shared.datamodel.xml.ExposureTime;

/**
 * Field access means JAXB reads and writes the fields directly. Logic added to a setter is
 * therefore skipped during unmarshalling. The propOrder fixes the sequence in which the children
 * are written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="PoolAux", namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", propOrder={"name", "poolCode", "block", "priorityMoonTime", "poolRule"})
@XmlRootElement(name="PoolAux", namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
public class PoolAux extends Phase2XmlElement  {
    @XmlElement(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name="Name")
    protected String name;
    @XmlElement(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name="PoolCode")
    protected String poolCode;
    // Stays null until getBlock is first called, so code in this class should read it through the
    // getter.
    @XmlElement(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name="Block")
    protected List<ElementReference> block;
    @XmlElement(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name="PriorityMoonTime")
    protected List<Pool.PriorityMoonTime> priorityMoonTime;
    @XmlElement(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name="PoolRule")
    protected List<PoolRule> poolRule;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public String getPoolCode() {
        return poolCode;
    }

    public void setPoolCode(String value) {
        poolCode = value;
    }

    public List<ElementReference> getBlock() {
        // Creating the list here means the getter never returns null, and callers add references
        // by changing the returned list. The list is given this owner and the element name Block.
        if (block == null) {
            block = new XmlElementList<ElementReference>(this, "Block");
        }
        return block;
    }

    public List<Pool.PriorityMoonTime> getPriorityMoonTime() {
        // Created on first use like Block, with PriorityMoonTime as the element name.
        if (priorityMoonTime == null) {
            priorityMoonTime = new XmlElementList<Pool.PriorityMoonTime>(this, "PriorityMoonTime");
        }
        return priorityMoonTime;
    }

    public List<PoolRule> getPoolRule() {
        // Created on first use with PoolRule as the element name, so an empty rule set is an empty
        // list rather than null.
        if (poolRule == null) {
            poolRule = new XmlElementList<PoolRule>(this, "PoolRule");
        }
        return poolRule;
    }


    // Has no @XmlRootElement, so JAXB binds it only as nested content and never as a document
    // root. Its children are written as priority, then moon, then requested time.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name="FakeType-13", namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", propOrder={"priority", "moon", "requestedTime"})
    public static class PriorityMoonTimeAux extends Phase2XmlElement  {
        // Boxed Integer, so an absent Priority element stays null instead of becoming 0. A null
        // value is left out when the object is marshalled.
        @XmlElement(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name="Priority")
        protected Integer priority;
        @XmlElement(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name="Moon")
        protected Moon moon;
        @XmlElement(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name="RequestedTime")
        protected ExposureTime requestedTime;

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

        public ExposureTime getRequestedTime() {
            return requestedTime;
        }

        public void setRequestedTime(ExposureTime value) {
            requestedTime = value;
        }
    }
}
