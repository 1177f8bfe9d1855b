/*
 * Extends the JAXB-bound PreviousProposalAux so that reads come from the superclass and writes go
 * through assignValue. The plain setter passes true as the last argument, the NoValidation variant
 * passes false, and each names the underscore method that alone calls the superclass setter. The
 * code and status are plain strings. The two ExposureTime properties are optional and can be
 * created on demand through their ensureExistence getters.
 */
package za.ac.jaldelio.proposal.datamodel.shared.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.jaxb.PreviousProposalAux;
import za.ac.jaldelio.shared.datamodel.xml.ExposureTime;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "PreviousProposalImpl")
public class PreviousProposalImpl extends PreviousProposalAux {

    @Override
    public String getCode() {
        return super.getCode();
    }

    @Override
    public void setCode(String value)
            throws IllegalArgumentException {
        assignValue("_setCode", String.class, getCode(), value, true);
    }

    public void setCodeNoValidation(String value) {
        assignValue("_setCode", String.class, getCode(), value, false);
    }

    public void _setCode(String value) {
        super.setCode(value);
    }

    @Override
    public String getStatus() {
        return super.getStatus();
    }

    @Override
    public void setStatus(String value)
            throws IllegalArgumentException {
        assignValue("_setStatus", String.class, getStatus(), value, true);
    }

    public void setStatusNoValidation(String value) {
        assignValue("_setStatus", String.class, getStatus(), value, false);
    }

    public void _setStatus(String value) {
        super.setStatus(value);
    }

    /**
     * minOccurs 0 means a previous proposal need not record allocated time, so callers must expect
     * null here.
     */
    @Override
    @Constraints({@Constraint(name = "minOccurs", value = "0")})
    public ExposureTime getAllocatedTime() {
        return super.getAllocatedTime();
    }

    /**
     * When ensureExistence is true and no allocated time is stored, a new ExposureTime is made and
     * assigned through setAllocatedTime with the flag true. Otherwise the stored value, possibly
     * null, is returned.
     */
    public ExposureTime getAllocatedTime(boolean ensureExistence) {
        if (ensureExistence && getAllocatedTime() == null) {
            setAllocatedTime(XmlElement.newInstance(ExposureTime.class));
        }
        return getAllocatedTime();
    }

    @Override
    public void setAllocatedTime(ExposureTime value)
            throws IllegalArgumentException {
        assignValue("_setAllocatedTime", ExposureTime.class, getAllocatedTime(), value, true);
    }

    public void setAllocatedTimeNoValidation(ExposureTime value) {
        assignValue("_setAllocatedTime", ExposureTime.class, getAllocatedTime(), value, false);
    }

    public void _setAllocatedTime(ExposureTime value) {
        super.setAllocatedTime(value);
    }

    /**
     * Optional like the allocated time; the two are independent, so either one may be present
     * without the other.
     */
    @Override
    @Constraints({@Constraint(name = "minOccurs", value = "0")})
    public ExposureTime getObservedTime() {
        return super.getObservedTime();
    }

    /**
     * Works like getAllocatedTime(boolean), but on the observed-time field.
     */
    public ExposureTime getObservedTime(boolean ensureExistence) {
        if (ensureExistence && getObservedTime() == null) {
            setObservedTime(XmlElement.newInstance(ExposureTime.class));
        }
        return getObservedTime();
    }

    @Override
    public void setObservedTime(ExposureTime value)
            throws IllegalArgumentException {
        assignValue("_setObservedTime", ExposureTime.class, getObservedTime(), value, true);
    }

    public void setObservedTimeNoValidation(ExposureTime value) {
        assignValue("_setObservedTime", ExposureTime.class, getObservedTime(), value, false);
    }

    public void _setObservedTime(ExposureTime value) {
        super.setObservedTime(value);
    }
}
