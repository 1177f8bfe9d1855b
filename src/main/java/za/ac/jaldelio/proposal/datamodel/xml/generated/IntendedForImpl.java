/*
 * Holds a year and a semester as nullable Long values. Each setter goes through assignValue with
 * the name of its _set method and a flag, true for the plain setter and false for the NoValidation
 * one. Each _set method then stores the value through the superclass.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.IntendedForAux;

@XmlType(name = "IntendedForImpl", namespace = "")
public class IntendedForImpl extends IntendedForAux {

    @Override
    public Long getYear() {
        return super.getYear();
    }

    @Override
    public void setYear(Long value) throws IllegalArgumentException {
        assignValue("_setYear", Long.class, getYear(), value, true);
    }

    public void setYearNoValidation(Long value) {
        assignValue("_setYear", Long.class, getYear(), value, false);
    }

    public void _setYear(Long value) {
        super.setYear(value);
        // The Object cast lets this instanceof compile for Long; a null year fails it and is
        // stored with no parent set.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public Long getSemester() {
        return super.getSemester();
    }

    @Override
    public void setSemester(Long value) throws IllegalArgumentException {
        assignValue("_setSemester", Long.class, getSemester(), value, true);
    }

    public void setSemesterNoValidation(Long value) {
        assignValue("_setSemester", Long.class, getSemester(), value, false);
    }

    public void _setSemester(Long value) {
        super.setSemester(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }
}
