/*
 * Adds a Tracking value, an OutputInterval element and an identifier string on top of the
 * accessors inherited from HorizonsEphemeridesAux. A nested OutputIntervalImpl pairs a Long value
 * with minute units. Each property has a checked setter and a NoValidation setter, both forwarding
 * to assignValue under the underscore setter's name. Each also has an underscore setter that
 * stores through the superclass and passes this to _setParent for any XmlElement value.
 * getOutputInterval(true) is the only method here that creates a child on demand.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.HorizonsEphemerides;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.HorizonsEphemeridesAux;

@XmlType(namespace = "", name = "HorizonsEphemeridesImpl")

public class HorizonsEphemeridesImpl extends HorizonsEphemeridesAux {
    @Override
    public Tracking getTracking() {
        return super.getTracking();
    }

    @Override
    public void setTracking(Tracking value) throws IllegalArgumentException {
        // Tracking goes through the same assignValue call as the other properties; the flag is
        // true here and false in setTrackingNoValidation.
        assignValue("_setTracking", Tracking.class, getTracking(), value, true);
    }

    public void setTrackingNoValidation(Tracking value) {
        assignValue("_setTracking", Tracking.class, getTracking(), value, false);
    }

    public void _setTracking(Tracking value) {
        super.setTracking(value);
        // The Object cast keeps this test legal whatever Tracking's declared type is; a null
        // Tracking is never linked.
        if (((Object) value) instanceof XmlElement) {
            ((XmlElement) ((Object) value))._setParent(this);
        }
    }

    @Override
    public HorizonsEphemerides.OutputInterval getOutputInterval() {
        return super.getOutputInterval();
    }

    /**
     * Synchronized, so concurrent callers cannot both find the interval missing and each create
     * one. When asked to ensure existence and none is set, an instance built by
     * XmlElement.newInstance is stored through _setOutputInterval. That bypasses assignValue and
     * parents the instance to this object.
     */
    public synchronized HorizonsEphemerides.OutputInterval getOutputInterval(boolean ensureExistence) {
        if (ensureExistence && getOutputInterval() == null) {
            _setOutputInterval(XmlElement.newInstance(HorizonsEphemerides.OutputInterval.class));
        }
        return getOutputInterval();
    }

    @Override
    public void setOutputInterval(HorizonsEphemerides.OutputInterval value) throws IllegalArgumentException {
        assignValue("_setOutputInterval", HorizonsEphemerides.OutputInterval.class, getOutputInterval(), value, true);
    }

    public void setOutputIntervalNoValidation(HorizonsEphemerides.OutputInterval value) {
        assignValue("_setOutputInterval", HorizonsEphemerides.OutputInterval.class, getOutputInterval(), value, false);
    }

    public void _setOutputInterval(HorizonsEphemerides.OutputInterval value) {
        super.setOutputInterval(value);
        // No Object cast is used here, since OutputInterval can be tested against XmlElement
        // directly.
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    @Override
    public String getIdentifier() {
        return super.getIdentifier();
    }

    @Override
    public void setIdentifier(String value) throws IllegalArgumentException {
        assignValue("_setIdentifier", String.class, getIdentifier(), value, true);
    }

    public void setIdentifierNoValidation(String value) {
        assignValue("_setIdentifier", String.class, getIdentifier(), value, false);
    }

    public void _setIdentifier(String value) {
        super.setIdentifier(value);
        // String is final and does not implement XmlElement, so the cast through Object is what
        // lets this line compile.
        if (((Object) value) instanceof XmlElement) {
            ((XmlElement) ((Object) value))._setParent(this);
        }
    }

    @XmlType(namespace = "", name = "FakeType-314")
    public static class OutputIntervalImpl extends HorizonsEphemeridesAux.OutputIntervalAux {
        @Override
        public Long getValue() {
            return super.getValue();
        }

        @Override
        public void setValue(Long value) throws IllegalArgumentException {
            assignValue("_setValue", Long.class, getValue(), value, true);
        }

        public void setValueNoValidation(Long value) {
            assignValue("_setValue", Long.class, getValue(), value, false);
        }

        public void _setValue(Long value) {
            super.setValue(value);
            if (((Object) value) instanceof XmlElement) {
                ((XmlElement) ((Object) value))._setParent(this);
            }
        }

        /**
         * The annotation fixes the units at minutes, and the value setters do not consult it.
         */
        @Override
        @Constraints(@Constraint(name = "fixed", value = "minutes"))
        public String getUnits() {
            return super.getUnits();
        }

        @Override
        public void setUnits(String value) throws IllegalArgumentException {
            assignValue("_setUnits", String.class, getUnits(), value, true);
        }

        public void setUnitsNoValidation(String value) {
            assignValue("_setUnits", String.class, getUnits(), value, false);
        }

        public void _setUnits(String value) {
            super.setUnits(value);
            if (((Object) value) instanceof XmlElement) {
                ((XmlElement) ((Object) value))._setParent(this);
            }
        }
    }
}
