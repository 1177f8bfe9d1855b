package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.TimeRestrictionAux;

/**
 * Start and end are stored independently. No code in this class compares them, so ordering is not
 * enforced here.
 */
@XmlType(name = "TimeRestrictionImpl", namespace = "")
public class TimeRestrictionImpl extends TimeRestrictionAux {


    /**
     * Gets the value of the timeStart property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    @Override
    public XMLGregorianCalendar getTimeStart() {
        return super.getTimeStart();
    }

    /**
     * Sets the value of the timeStart property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     */
    @Override
    public void setTimeStart(XMLGregorianCalendar value) throws IllegalArgumentException {
        assignValue("_setTimeStart", XMLGregorianCalendar.class, this.getTimeStart(), value, true);
    }

    /**
     * Same store as setTimeStart, but with the flag false, for values that must go in without the
     * flagged checks.
     */
    public void setTimeStartNoValidation(XMLGregorianCalendar value) {assignValue("_setTimeStart", XMLGregorianCalendar.class, this.getTimeStart(), value, false);}
    public void _setTimeStart(XMLGregorianCalendar value) {
        super.setTimeStart(value);
        // The Object cast mirrors the other raw setters; only a value that is an XmlElement gets
        // this object as its parent.
        if((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    /**
     * Gets the value of the timeEnd property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    @Override
    public XMLGregorianCalendar getTimeEnd() {
        return super.getTimeEnd();
    }

    /**
     * Sets the value of the timeEnd property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     */
    @Override
    public void setTimeEnd(XMLGregorianCalendar value) throws IllegalArgumentException {
        assignValue("_setTimeEnd", XMLGregorianCalendar.class, this.getTimeEnd(), value, true);
    }

    /**
     * Unchecked counterpart of setTimeEnd; the end may then be stored regardless of the start.
     */
    public void setTimeEndNoValidation(XMLGregorianCalendar value) {assignValue("_setTimeEnd", XMLGregorianCalendar.class, this.getTimeEnd(), value, false);}
    public void _setTimeEnd(XMLGregorianCalendar value) {
        super.setTimeEnd(value);
        if((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }
}
