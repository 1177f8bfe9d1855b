package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.ExposureTime;
import za.ac.jaldelio.proposal.datamodel.xml.P1RequestedContribution;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.P1TimeRequestAux;

/**
 * Implementation of the generated P1TimeRequest class.
 */
@XmlType(namespace = "", name = "P1TimeRequestImpl")
public class P1TimeRequestImpl extends P1TimeRequestAux {

    //normal elements

    /**
     * Gets the value of the year P1 argument.
     *
     * @return value of year P1 argument
     */
    @Override
    public Long getYear() {
        // A boxed Long, so an unset year reads as null. Unboxing it into a long throws
        // NullPointerException.
        return super.getYear();
    }

    /**
     * Sets the value of the year P1 argument.
     *
     * @param value value of year P1 argument
     */
    @Override
    public void setYear(Long value) throws IllegalArgumentException {
        // A primitive long argument is autoboxed. The literal "_setYear" must match the unchecked
        // setter's name.
        assignValue("_setYear", Long.class, getYear(), value, true);
    }

    /**
     * Sets the value of the year P1 argument without validating it aginst the constraints defined by the conditional P1 layouts.
     *
     * @param value year value of year P1 argument
     */
    public void setYearNoValidation(Long value) {
        // Same as setYear with validation turned off by the false flag.
        assignValue("_setYear", Long.class, getYear(), value, false);
    }

    /**
     * PRIVATE unchecked setYear(). Do NOT call, except from the P1 classes.
     */
    public void _setYear(Long value) {
        super.setYear(value);
        // A Long is never an XmlElement, so this branch never runs.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    /**
     * Gets the value of the minimumUsefulTime P1 argument.
     *
     * @return value of minimumUsefulTime P1 argument
     */
    @Override
    public ExposureTime getMinimumUsefulTime() {
        return super.getMinimumUsefulTime();
    }

    /**
     * Gets the value of the minimumUsefulTime P1 argument.  If the underlying value is null and
     * The boolean param is true, then a new instance is constructed, the P1 value is set to it, and the instance is returned. If the boolean param is
     * false, then a null is returned if the underlying value is null.
     *
     * @param ensureExistence true if you want to ensure the value is not null.
     * @return value of minimumUsefulTime P1 argument
     */
    public synchronized ExposureTime getMinimumUsefulTime(boolean ensureExistence) {
        // Synchronized so concurrent ensureExistence calls on this object create a single minimum
        // useful time.
        if (ensureExistence && (getMinimumUsefulTime() == null)) {
            // Each call to newInstance yields a separate ExposureTime. This object is never shared
            // with totalRequestedTime.
            _setMinimumUsefulTime(XmlElement.newInstance(ExposureTime.class));
        }
        return getMinimumUsefulTime();
    }


    /**
     * Sets the value of the minimumUsefulTime P1 argument.  This may only be called with the same type as getMinimumUsefulTime().
     *
     * @param value value of minimumUsefulTime P1 argument
     */
    @Override
    public void setMinimumUsefulTime(ExposureTime value) throws IllegalArgumentException {
        // The current minimum useful time is passed with the new one; the validating flag is true.
        assignValue("_setMinimumUsefulTime", ExposureTime.class, getMinimumUsefulTime(), value, true);
    }

    /**
     * Sets the value of the minimumUsefulTime P1 argument without validating it aginst the constraints defined by the conditional P1 layouts.
     *
     * @param value minimumUsefulTime value of minimumUsefulTime P1 argument
     */
    public void setMinimumUsefulTimeNoValidation(ExposureTime value) {
        assignValue("_setMinimumUsefulTime", ExposureTime.class, getMinimumUsefulTime(), value, false);
    }

    /**
     * PRIVATE unchecked setMinimumUsefulTime(). Do NOT call, except from the P1 classes.
     */
    public void _setMinimumUsefulTime(ExposureTime value) {
        super.setMinimumUsefulTime(value);
        // The ExposureTime is linked back to this time request after it is stored.
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    /**
     * Gets the value of the comments P1 argument.
     *
     * @return value of comments P1 argument
     */
    @Constraints({
            // minOccurs 0 marks comments as optional, so the getter may return null.
            @Constraint(name = "minOccurs", value = "0")
    })
    @Override
    public String getComments() {
        return super.getComments();
    }

    /**
     * Sets the value of the comments P1 argument.
     *
     * @param value value of comments P1 argument
     */
    @Override
    public void setComments(String value) throws IllegalArgumentException {
        // Validated assignment of the comment text; the setter is identified by its name string.
        assignValue("_setComments", String.class, getComments(), value, true);
    }

    /**
     * Sets the value of the comments P1 argument without validating it aginst the constraints defined by the conditional P1 layouts.
     *
     * @param value comments value of comments P1 argument
     */
    public void setCommentsNoValidation(String value) {
        assignValue("_setComments", String.class, getComments(), value, false);
    }

    /**
     * PRIVATE unchecked setComments(). Do NOT call, except from the P1 classes.
     */
    public void _setComments(String value) {
        super.setComments(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    /**
     * Gets the value of the totalRequestedTime P1 argument.
     *
     * @return value of totalRequestedTime P1 argument
     */
    @Override
    public ExposureTime getTotalRequestedTime() {
        return super.getTotalRequestedTime();
    }

    /**
     * Gets the value of the totalRequestedTime P1 argument.  If the underlying value is null and
     * The boolean param is true, then a new instance is constructed, the P1 value is set to it, and the instance is returned. If the boolean param is
     * false, then a null is returned if the underlying value is null.
     *
     * @param ensureExistence true if you want to ensure the value is not null.
     * @return value of totalRequestedTime P1 argument
     */
    public synchronized ExposureTime getTotalRequestedTime(boolean ensureExistence) {
        // Same check-then-create as for the minimum useful time, guarded by the same object lock.
        if (ensureExistence && (getTotalRequestedTime() == null)) {
            _setTotalRequestedTime(XmlElement.newInstance(ExposureTime.class));
        }
        return getTotalRequestedTime();
    }


    /**
     * Sets the value of the totalRequestedTime P1 argument.  This may only be called with the same type as getTotalRequestedTime().
     *
     * @param value value of totalRequestedTime P1 argument
     */
    @Override
    public void setTotalRequestedTime(ExposureTime value) throws IllegalArgumentException {
        // The literal "_setTotalRequestedTime" must match the unchecked setter, or the assignment
        // cannot reach it.
        assignValue("_setTotalRequestedTime", ExposureTime.class, getTotalRequestedTime(), value, true);
    }

    /**
     * Sets the value of the totalRequestedTime P1 argument without validating it aginst the constraints defined by the conditional P1 layouts.
     *
     * @param value totalRequestedTime value of totalRequestedTime P1 argument
     */
    public void setTotalRequestedTimeNoValidation(ExposureTime value) {
        // Skips constraint validation by passing false.
        assignValue("_setTotalRequestedTime", ExposureTime.class, getTotalRequestedTime(), value, false);
    }

    /**
     * PRIVATE unchecked setTotalRequestedTime(). Do NOT call, except from the P1 classes.
     */
    public void _setTotalRequestedTime(ExposureTime value) {
        super.setTotalRequestedTime(value);
        // Null fails instanceof, so no parent is linked when the total requested time is cleared.
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    /**
     * Gets the value of the semester P1 argument.
     *
     * @return value of semester P1 argument
     */
    @Override
    public Long getSemester() {
        // A boxed Long that may be null when unset.
        return super.getSemester();
    }

    /**
     * Sets the value of the semester P1 argument.
     *
     * @param value value of semester P1 argument
     */
    @Override
    public void setSemester(Long value) throws IllegalArgumentException {
        // Validated assignment of the semester; a primitive argument is autoboxed.
        assignValue("_setSemester", Long.class, getSemester(), value, true);
    }

    /**
     * Sets the value of the semester P1 argument without validating it aginst the constraints defined by the conditional P1 layouts.
     *
     * @param value semester value of semester P1 argument
     */
    public void setSemesterNoValidation(Long value) {
        assignValue("_setSemester", Long.class, getSemester(), value, false);
    }

    /**
     * PRIVATE unchecked setSemester(). Do NOT call, except from the P1 classes.
     */
    public void _setSemester(Long value) {
        super.setSemester(value);
        // Shared pattern; a Long never satisfies the instanceof test.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Constraints({
        @Constraint(name = "minOccurs", value = "0"),
        @Constraint(name = "maxOccurs", value = "unbounded")
    })
    public XmlElementList<P1RequestedContribution> getRequestedContribution() {
        return (XmlElementList<P1RequestedContribution>) super.getRequestedContribution();
    }

}
