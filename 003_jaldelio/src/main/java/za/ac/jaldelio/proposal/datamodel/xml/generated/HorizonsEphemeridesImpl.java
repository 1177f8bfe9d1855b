/*
 * A concrete JAXB-mapped type that puts three setters around each property of its generated
 * superclass: a validating setter, a non-validating setter and a raw underscore setter. Both
 * public setters pass the raw setter's name, the property type, the current value and the new
 * value to assignValue, and differ only in the final flag, which is true in one and false in the
 * other. Only the raw setter writes through to the superclass. When the stored value is itself an
 * XmlElement, the raw setter also passes this object to its _setParent. The nested
 * OutputIntervalImpl uses the same pattern for its value and its units.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.HorizonsEphemerides;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.HorizonsEphemeridesAux;

@XmlType(namespace = "", name ="HorizonsEphemeridesImpl")
public class HorizonsEphemeridesImpl extends HorizonsEphemeridesAux {

    @Override
    public HorizonsEphemerides.OutputInterval getOutputInterval() {
        return super.getOutputInterval();
    }

    /**
     * Creates the output interval on demand. With true and no current value, it stores a fresh
     * instance from XmlElement.newInstance through _setOutputInterval, which skips assignValue but
     * still sets the parent, so a second call returns that same instance. With false it returns
     * the current value, which may be null. The method is synchronized, so two callers using this
     * method on one object cannot both see null and each create an instance.
     */
    public synchronized HorizonsEphemerides.OutputInterval getOutputInterval(boolean ensureExistence) {
        if (ensureExistence && (this.getOutputInterval() == null)) _setOutputInterval(XmlElement.newInstance(HorizonsEphemerides.OutputInterval.class));
        return this.getOutputInterval();
    }

    @Override
    public void setOutputInterval(HorizonsEphemerides.OutputInterval value) throws IllegalArgumentException {
        // The string must match the raw setter's method name exactly. The current value is read
        // before the change and passed along with the new one.
        this.assignValue("_setOutputInterval", HorizonsEphemerides.OutputInterval.class, this.getOutputInterval(), value, true);
    }

    public void setOutputIntervalNoValidation(HorizonsEphemerides.OutputInterval value) {
        // Takes the same path as setOutputInterval, but with the flag false.
        this.assignValue("_setOutputInterval", HorizonsEphemerides.OutputInterval.class, this.getOutputInterval(), value, false);
    }

    public void _setOutputInterval(HorizonsEphemerides.OutputInterval value) {
        super.setOutputInterval(value);
        // The parent is set after the superclass stores the value, so an instance created by
        // getOutputInterval(true) is already linked when that method returns it.
        if (value instanceof XmlElement) ((XmlElement)value)._setParent(this);
    }

    @Override
    public Tracking getTracking() {
        return super.getTracking();
    }

    @Override
    public void setTracking(Tracking value) throws IllegalArgumentException {
        this.assignValue("_setTracking", Tracking.class, this.getTracking(), value, true);
    }

    public void setTrackingNoValidation(Tracking value) {
        this.assignValue("_setTracking", Tracking.class, this.getTracking(), value, false);
    }

    public void _setTracking(Tracking value) {
        super.setTracking(value);
        // The cast through Object lets the instanceof test against XmlElement compile whatever
        // Tracking's declared type is.
        if ((Object) value instanceof XmlElement) ((XmlElement) (Object) value)._setParent(this);
    }

    @Override
    public java.lang.String getIdentifier() {
        return super.getIdentifier();
    }

    @Override
    public void setIdentifier(java.lang.String value) throws IllegalArgumentException {
        this.assignValue("_setIdentifier", java.lang.String.class, this.getIdentifier(), value, true);
    }

    public void setIdentifierNoValidation(java.lang.String value) {
        this.assignValue("_setIdentifier", java.lang.String.class, this.getIdentifier(), value, false);
    }

    public void _setIdentifier(java.lang.String value) {
        super.setIdentifier(value);
        if ((Object) value instanceof XmlElement) ((XmlElement) (Object) value)._setParent(this);
    }

    @XmlType(namespace = "", name ="FakeType-112")
    public static class OutputIntervalImpl extends HorizonsEphemeridesAux.OutputIntervalAux {

        @Override
        public Long getValue() {
            return super.getValue();
        }

        @Override
        public void setValue(Long value) throws IllegalArgumentException {
            this.assignValue("_setValue", Long.class, this.getValue(), value, true);
        }

        public void setValueNoValidation(Long value) {
            this.assignValue("_setValue", Long.class, this.getValue(), value, false);
        }

        public void _setValue(Long value) {
            super.setValue(value);
            if ((Object) value instanceof XmlElement) ((XmlElement) (Object) value)._setParent(this);
        }

        /**
         * The fixed "minutes" constraint is only annotation metadata; the getter returns whatever
         * the superclass holds.
         */
        @Override
        @Constraints(
                @Constraint(name = "fixed", value = "minutes")
        )
        public java.lang.String getUnits() {
            return super.getUnits();
        }

        @Override
        public void setUnits(java.lang.String value) throws IllegalArgumentException {
            // setUnits still hands any string to assignValue with validation requested; nothing in
            // this class compares the string against "minutes".
            this.assignValue("_setUnits", java.lang.String.class, this.getUnits(), value, true);
        }

        public void setUnitsNoValidation(java.lang.String value) {
            this.assignValue("_setUnits", java.lang.String.class, this.getUnits(), value, false);
        }

        public void _setUnits(java.lang.String value) {
            super.setUnits(value);
            if ((Object) value instanceof XmlElement) ((XmlElement) (Object) value)._setParent(this);
        }
    }
}
