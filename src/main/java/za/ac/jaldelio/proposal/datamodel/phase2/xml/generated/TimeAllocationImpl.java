/*
 * Wraps the generated TimeAllocationAux bean holding a priority, a Moon value and an allocated
 * ExposureTime. Each property's plain setter calls assignValue with true, its NoValidation setter
 * with false, and both pass the name of the raw _set method, which writes directly to the
 * superclass.
 */
package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.jaxb.TimeAllocationAux;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Moon;
import za.ac.jaldelio.shared.datamodel.xml.ExposureTime;

@XmlType(name = "TimeAllocationImpl", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
public class TimeAllocationImpl extends TimeAllocationAux {

    @Override
    public java.lang.Integer getPriority() {
        return super.getPriority();
    }

    @Override
    public void setPriority(java.lang.Integer value) throws IllegalArgumentException {
        assignValue("_setPriority", java.lang.Integer.class, getPriority(), value, true);
    }

    public void setPriorityNoValidation(java.lang.Integer value) {
        assignValue("_setPriority", java.lang.Integer.class, getPriority(), value, false);
    }

    /**
     * Bypasses assignValue; its name must stay equal to the string both priority setters pass.
     */
    public void _setPriority(java.lang.Integer value) {
        super.setPriority(value);
    }

    @Override
    public Moon getMoon() {
        return super.getMoon();
    }

    /**
     * Moon has no ensureExistence overload, so callers supply the value themselves.
     */
    @Override
    public void setMoon(Moon value) throws IllegalArgumentException {
        assignValue("_setMoon", Moon.class, getMoon(), value, true);
    }

    public void setMoonNoValidation(Moon value) {
        assignValue("_setMoon", Moon.class, getMoon(), value, false);
    }

    public void _setMoon(Moon value) {
        super.setMoon(value);
    }

    @Override
    public ExposureTime getAllocatedTime() {
        return super.getAllocatedTime();
    }

    /**
     * With ensureExistence true and nothing stored, installs an empty ExposureTime through the
     * validating setter and returns the value read back; with false it may return null.
     */
    public ExposureTime getAllocatedTime(boolean ensureExistence) {
        if (ensureExistence && getAllocatedTime() == null) {
            setAllocatedTime(XmlElement.newInstance(ExposureTime.class));
        }
        return getAllocatedTime();
    }

    @Override
    public void setAllocatedTime(ExposureTime value) throws IllegalArgumentException {
        assignValue("_setAllocatedTime", ExposureTime.class, getAllocatedTime(), value, true);
    }

    /**
     * Same arguments as setAllocatedTime except that the final flag is false.
     */
    public void setAllocatedTimeNoValidation(ExposureTime value) {
        assignValue("_setAllocatedTime", ExposureTime.class, getAllocatedTime(), value, false);
    }

    public void _setAllocatedTime(ExposureTime value) {
        super.setAllocatedTime(value);
    }

}
