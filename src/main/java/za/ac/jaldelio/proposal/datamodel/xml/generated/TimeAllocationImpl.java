package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.ExposureTime;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.TimeAllocationAux;

/**
 * Priority and moon are stored as given; only allocatedTime has a create-on-demand getter.
 */
@XmlType(name = "TimeAllocationImpl", namespace = "")
public class TimeAllocationImpl extends TimeAllocationAux {


    /**
     * Gets the value of the priority property.
     *
     * @return possible object is
     * {@link Integer }
     */
    @Override
    public Integer getPriority() {
        return super.getPriority();
    }

    /**
     * Sets the value of the priority property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    @Override
    public void setPriority(Integer value) throws IllegalArgumentException {
        assignValue("_setPriority", Integer.class, this.getPriority(), value, true);
    }

    public void setPriorityNoValidation(Integer value) {assignValue("_setPriority", Integer.class, this.getPriority(), value, false);}
    public void _setPriority(Integer value) {
        super.setPriority(value);
        // Never true for an Integer, which is final; the cast only lets the check compile.
        if((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    /**
     * Gets the value of the allocatedTime property.
     *
     * @return possible object is
     * {@link ExposureTime }
     */
    @Override
    public ExposureTime getAllocatedTime() {
        return super.getAllocatedTime();
    }

    /**
     * Synchronized on this object so a concurrent caller cannot create a second ExposureTime and
     * overwrite the first. With createIfNull false this may return null.
     */
    public synchronized ExposureTime getAllocatedTime(boolean createIfNull) {
        if(createIfNull && getAllocatedTime() == null) {
            // Stored through the raw setter, so assignValue is not involved in the creation.
            _setAllocatedTime(XmlElement.newInstance(ExposureTime.class));
        }

        return getAllocatedTime();
    }

    /**
     * Sets the value of the allocatedTime property.
     *
     * @param value allowed object is
     *              {@link ExposureTime }
     */
    @Override
    public void setAllocatedTime(ExposureTime value) throws IllegalArgumentException {
        assignValue("_setAllocatedTime", ExposureTime.class, this.getAllocatedTime(), value, true);
    }

    public void setAllocatedTimeNoValidation(ExposureTime value) {assignValue("_setAllocatedTime", ExposureTime.class, this.getAllocatedTime(), value, false);}
    public void _setAllocatedTime(ExposureTime value) {
        super.setAllocatedTime(value);
        if(value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    /**
     * Gets the value of the moon property.
     *
     * @return possible object is
     * {@link Moon }
     */
    @Override
    public Moon getMoon() {
        return super.getMoon();
    }

    /**
     * Sets the value of the moon property.
     *
     * @param value allowed object is
     *              {@link Moon }
     */
    @Override
    public void setMoon(Moon value) throws IllegalArgumentException {
        assignValue("_setMoon", Moon.class, this.getMoon(), value, true);
    }

    public void setMoonNoValidation(Moon value) {assignValue("_setMoon", Moon.class, this.getMoon(), value, false);}
    public void _setMoon(Moon value) {
        super.setMoon(value);
        // The check is widened to Object so it compiles whatever Moon's declared type is.
        if((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

}
