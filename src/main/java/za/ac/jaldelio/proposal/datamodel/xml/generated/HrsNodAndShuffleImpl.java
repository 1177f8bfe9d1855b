/*
 * Holds a NodInterval element and a Long nod count on top of the accessors inherited from
 * HrsNodAndShuffleAux. A nested NodIntervalImpl pairs a Long value with units. The public setters
 * forward to assignValue with the underscore setter's name and a boolean flag. The underscore
 * setters store through the superclass and pass this to _setParent for any XmlElement value.
 * getNodInterval(true) creates the interval when it is absent.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.HrsNodAndShuffle;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.HrsNodAndShuffleAux;

@XmlType(namespace = "", name = "HrsNodAndShuffleImpl")

public class HrsNodAndShuffleImpl extends HrsNodAndShuffleAux {
    @Override
    public HrsNodAndShuffle.NodInterval getNodInterval() {
        return super.getNodInterval();
    }

    /**
     * Synchronized, so two threads asking to ensure existence cannot both install an interval. The
     * new one is stored by _setNodInterval, bypassing assignValue, so it is linked to this parent
     * at once. Passing false returns the current value, which may be null.
     */
    public synchronized HrsNodAndShuffle.NodInterval getNodInterval(boolean ensureExistence) {
        if (ensureExistence && getNodInterval() == null) {
            _setNodInterval(XmlElement.newInstance(HrsNodAndShuffle.NodInterval.class));
        }
        return getNodInterval();
    }

    @Override
    public void setNodInterval(HrsNodAndShuffle.NodInterval value) throws IllegalArgumentException {
        assignValue("_setNodInterval", HrsNodAndShuffle.NodInterval.class, getNodInterval(), value, true);
    }

    public void setNodIntervalNoValidation(HrsNodAndShuffle.NodInterval value) {
        assignValue("_setNodInterval", HrsNodAndShuffle.NodInterval.class, getNodInterval(), value, false);
    }

    public void _setNodInterval(HrsNodAndShuffle.NodInterval value) {
        super.setNodInterval(value);
        // NodInterval needs no cast through Object for this test, and a null value skips the link
        // step.
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    @Override
    public Long getNodCount() {
        return super.getNodCount();
    }

    @Override
    public void setNodCount(Long value) throws IllegalArgumentException {
        assignValue("_setNodCount", Long.class, getNodCount(), value, true);
    }

    public void setNodCountNoValidation(Long value) {
        assignValue("_setNodCount", Long.class, getNodCount(), value, false);
    }

    public void _setNodCount(Long value) {
        super.setNodCount(value);
        // Long cannot implement XmlElement, so the Object cast is required for the test to
        // compile.
        if (((Object) value) instanceof XmlElement) {
            ((XmlElement) ((Object) value))._setParent(this);
        }
    }

    /**
     * Nested JAXB type with an explicitly given schema name, carrying the value and units of the
     * nod interval.
     */
    @XmlType(namespace = "", name = "FakeType-89")
    public static class NodIntervalImpl extends HrsNodAndShuffleAux.NodIntervalAux {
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
         * The fixed units value is spelled with a capital S. The setters below pass units strings
         * to assignValue without comparing them against it.
         */
        @Override
        @Constraints(@Constraint(name = "fixed", value = "Seconds"))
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
