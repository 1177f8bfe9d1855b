/*
 * Exposes a dithering Offset element and three Long counts on top of the accessors inherited from
 * DitheringAux, with a nested OffsetImpl that pairs a Double value with arcsecond units. Each
 * property has three write paths. The checked and NoValidation setters both call assignValue with
 * the underscore setter's name. The underscore setter stores through the superclass and passes
 * this to _setParent when the value is an XmlElement. getOffset(true) creates a missing Offset, so
 * callers can fill it in without a null check.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.Dithering;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.DitheringAux;

@XmlType(namespace = "", name = "DitheringImpl")

public class DitheringImpl extends DitheringAux {
    @Override
    public Dithering.Offset getOffset() {
        return super.getOffset();
    }

    /**
     * Synchronized on this object, so two threads calling it at once cannot both see null and each
     * install an Offset. With false it returns the same as getOffset(). With true, a missing
     * Offset is built by XmlElement.newInstance and stored through _setOffset, which skips
     * assignValue, so the new child gets this as its parent straight away.
     */
    public synchronized Dithering.Offset getOffset(boolean ensureExistence) {
        if (ensureExistence && getOffset() == null) {
            _setOffset(XmlElement.newInstance(Dithering.Offset.class));
        }
        return getOffset();
    }

    @Override
    public void setOffset(Dithering.Offset value) throws IllegalArgumentException {
        // Passes true where setOffsetNoValidation passes false. IllegalArgumentException is
        // unchecked, so callers are not forced to catch it.
        assignValue("_setOffset", Dithering.Offset.class, getOffset(), value, true);
    }

    public void setOffsetNoValidation(Dithering.Offset value) {
        assignValue("_setOffset", Dithering.Offset.class, getOffset(), value, false);
    }

    public void _setOffset(Dithering.Offset value) {
        super.setOffset(value);
        // Unlike the Long properties below, this test compiles without a cast through Object. A
        // null Offset fails it, so clearing the offset links nothing.
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    @Override
    public Long getHorizontalTileCount() {
        return super.getHorizontalTileCount();
    }

    @Override
    public void setHorizontalTileCount(Long value) throws IllegalArgumentException {
        assignValue("_setHorizontalTileCount", Long.class, getHorizontalTileCount(), value, true);
    }

    public void setHorizontalTileCountNoValidation(Long value) {
        assignValue("_setHorizontalTileCount", Long.class, getHorizontalTileCount(), value, false);
    }

    public void _setHorizontalTileCount(Long value) {
        super.setHorizontalTileCount(value);
        // Long is final and not an XmlElement, so the Object cast is what keeps this check
        // compilable.
        if (((Object) value) instanceof XmlElement) {
            ((XmlElement) ((Object) value))._setParent(this);
        }
    }

    @Override
    public Long getVerticalTileCount() {
        return super.getVerticalTileCount();
    }

    @Override
    public void setVerticalTileCount(Long value) throws IllegalArgumentException {
        assignValue("_setVerticalTileCount", Long.class, getVerticalTileCount(), value, true);
    }

    public void setVerticalTileCountNoValidation(Long value) {
        assignValue("_setVerticalTileCount", Long.class, getVerticalTileCount(), value, false);
    }

    public void _setVerticalTileCount(Long value) {
        super.setVerticalTileCount(value);
        if (((Object) value) instanceof XmlElement) {
            ((XmlElement) ((Object) value))._setParent(this);
        }
    }

    @Override
    public Long getStepCount() {
        return super.getStepCount();
    }

    @Override
    public void setStepCount(Long value) throws IllegalArgumentException {
        assignValue("_setStepCount", Long.class, getStepCount(), value, true);
    }

    public void setStepCountNoValidation(Long value) {
        assignValue("_setStepCount", Long.class, getStepCount(), value, false);
    }

    public void _setStepCount(Long value) {
        super.setStepCount(value);
        if (((Object) value) instanceof XmlElement) {
            ((XmlElement) ((Object) value))._setParent(this);
        }
    }

    /**
     * Nested JAXB type for the offset, with its own value and units pair and the same three write
     * paths as the outer class.
     */
    @XmlType(namespace = "", name = "FakeType-69")
    public static class OffsetImpl extends DitheringAux.OffsetAux {
        @Override
        public Double getValue() {
            return super.getValue();
        }

        @Override
        public void setValue(Double value) throws IllegalArgumentException {
            assignValue("_setValue", Double.class, getValue(), value, true);
        }

        public void setValueNoValidation(Double value) {
            assignValue("_setValue", Double.class, getValue(), value, false);
        }

        public void _setValue(Double value) {
            super.setValue(value);
            if (((Object) value) instanceof XmlElement) {
                ((XmlElement) ((Object) value))._setParent(this);
            }
        }

        /**
         * The annotation fixes the units at arcseconds, but setUnits passes any string on to
         * assignValue.
         */
        @Override
        @Constraints(@Constraint(name = "fixed", value = "arcseconds"))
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
