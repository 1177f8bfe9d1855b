/*
 * Wraps a partner entry's accessors so that every public write goes through assignValue. Each call
 * passes five things: the name of a matching _set method, the property's class, the current value,
 * the new value and a flag. Each property has three writers. The overriding setter passes true and
 * the NoValidation setter passes false. The _set method stores the value through the superclass
 * and sets this object as the parent of the value when that value is an XmlElement. The nested
 * TimeDistributionImpl uses the same pattern for the value, year, units and semester fields of one
 * time-distribution row.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.Referenceable;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.Partner;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.PartnerAux;

@XmlType(name = "PartnerImpl", namespace = "")
public class PartnerImpl extends PartnerAux implements Referenceable {

    /**
     * The Constraints annotation attaches a default of "South Africa" to the name property, but
     * the getter only returns the stored value and never substitutes that default itself.
     */
    @Override
    @Constraints({@Constraint(name = "default", value = "South Africa")})
    public za.ac.jaldelio.proposal.datamodel.xml.generated.PartnerName getName() {
        return super.getName();
    }

    @Override
    public void setName(za.ac.jaldelio.proposal.datamodel.xml.generated.PartnerName value ) throws IllegalArgumentException {
        // The current value is read with getName() before the change so that assignValue receives
        // both old and new values. The string "_setName" names the method below, so renaming that
        // method means updating this literal and the one in setNameNoValidation.
        assignValue("_setName", za.ac.jaldelio.proposal.datamodel.xml.generated.PartnerName.class, getName(), value, true);
    }

    /**
     * Makes the same call as setName except that the final flag is false, and it declares no
     * IllegalArgumentException.
     */
    public void setNameNoValidation(za.ac.jaldelio.proposal.datamodel.xml.generated.PartnerName value) {
        assignValue("_setName", za.ac.jaldelio.proposal.datamodel.xml.generated.PartnerName.class, getName(), value, false);
    }

    /**
     * This is the direct write path: it stores through the superclass setter without calling
     * assignValue, then records this partner as the parent of an XmlElement value.
     */
    public void _setName(za.ac.jaldelio.proposal.datamodel.xml.generated.PartnerName value) {
        super.setName(value);
        if ((Object) value instanceof XmlElement) ((XmlElement) (Object) value)._setParent(this);
    }

    @Override
    public java.lang.String getId() {
        return super.getId();
    }

    @Override
    public void setId(java.lang.String value ) throws IllegalArgumentException {
        assignValue("_setId", java.lang.String.class, getId(), value, true);
    }

    public void setIdNoValidation(java.lang.String value) {
        assignValue("_setId", java.lang.String.class, getId(), value, false);
    }

    @Override
    public void _setId(java.lang.String value) {
        super.setId(value);
        if ((Object) value instanceof XmlElement) ((XmlElement) (Object) value)._setParent(this);
    }

    /**
     * Constraint metadata marks the list as optional and unbounded, meaning zero or more
     * time-distribution rows.
     */
    @Override
    @Constraints({@Constraint(name = "minOccurs", value = "0"), @Constraint(name = "maxOccurs", value = "unbounded")})
    public XmlElementList<za.ac.jaldelio.proposal.datamodel.xml.Partner.TimeDistribution> getTimeDistribution() {
        // Narrows the superclass's return value to an XmlElementList of Partner.TimeDistribution
        // with an unchecked cast. This class declares no setter, so rows are added or removed
        // through the returned list.
        return (XmlElementList<za.ac.jaldelio.proposal.datamodel.xml.Partner.TimeDistribution>)super.getTimeDistribution();
    }
    /**
     * Represents one time-distribution row. Each field follows the same setter, NoValidation and
     * _set triple as the outer class, and _set links the value to this row rather than to the
     * partner.
     */
    @XmlType(name = "FakeType-84", namespace = "")
    public static class TimeDistributionImpl extends PartnerAux.TimeDistributionAux {

        @Override
        public java.lang.Long getValue() {
            return super.getValue();
        }

        @Override
        public void setValue(java.lang.Long value ) throws IllegalArgumentException {
            assignValue("_setValue", java.lang.Long.class, getValue(), value, true);
        }

        public void setValueNoValidation(java.lang.Long value) {
            assignValue("_setValue", java.lang.Long.class, getValue(), value, false);
        }

        public void _setValue(java.lang.Long value) {
            super.setValue(value);
            if ((Object) value instanceof XmlElement) ((XmlElement) (Object) value)._setParent(this);
        }

        @Override
        public java.lang.Long getYear() {
            return super.getYear();
        }

        @Override
        public void setYear(java.lang.Long value ) throws IllegalArgumentException {
            assignValue("_setYear", java.lang.Long.class, getYear(), value, true);
        }

        public void setYearNoValidation(java.lang.Long value) {
            assignValue("_setYear", java.lang.Long.class, getYear(), value, false);
        }

        public void _setYear(java.lang.Long value) {
            super.setYear(value);
            if ((Object) value instanceof XmlElement) ((XmlElement) (Object) value)._setParent(this);
        }

        /**
         * The units field carries a fixed constraint of "%", marking the row's value as a
         * percentage. setUnits still passes whatever string it gets on to assignValue.
         */
        @Override
        @Constraints({@Constraint(name = "fixed", value = "%")})
        public java.lang.String getUnits() {
            return super.getUnits();
        }

        @Override
        public void setUnits(java.lang.String value ) throws IllegalArgumentException {
            assignValue("_setUnits", java.lang.String.class, getUnits(), value, true);
        }

        public void setUnitsNoValidation(java.lang.String value) {
            assignValue("_setUnits", java.lang.String.class, getUnits(), value, false);
        }

        public void _setUnits(java.lang.String value) {
            super.setUnits(value);
            if ((Object) value instanceof XmlElement) ((XmlElement) (Object) value)._setParent(this);
        }

        @Override
        public java.lang.Long getSemester() {
            return super.getSemester();
        }

        @Override
        public void setSemester(java.lang.Long value ) throws IllegalArgumentException {
            assignValue("_setSemester", java.lang.Long.class, getSemester(), value, true);
        }

        public void setSemesterNoValidation(java.lang.Long value) {
            assignValue("_setSemester", java.lang.Long.class, getSemester(), value, false);
        }

        /**
         * This is the last writer of the row. Like the other _set methods it skips assignValue, so
         * calling it directly bypasses the flag that setSemester and setSemesterNoValidation pass.
         */
        public void _setSemester(java.lang.Long value) {
            super.setSemester(value);
            if ((Object) value instanceof XmlElement) ((XmlElement) (Object) value)._setParent(this);
        }

    }


}
