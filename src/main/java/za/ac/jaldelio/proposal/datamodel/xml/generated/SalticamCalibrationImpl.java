/*
 * Extends the JAXB-bound calibration class so that every write goes through assignValue, with a
 * validated path and an unvalidated one. Most properties follow one pattern. A getter returns the
 * superclass value. A public setter and a NoValidation setter both hand assignValue the name of a
 * raw _set method, the value's class, the current value and the new one. The raw _set method
 * stores the value and makes an XmlElement child point back to its owner as parent. Element
 * properties also get a synchronized getter that builds a missing child on demand. Three nested
 * classes apply the same pattern to the bias, calibration flat and imaging flat elements and their
 * fields.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.ExposureTime;
import za.ac.jaldelio.proposal.datamodel.xml.SalticamCalibration;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.SalticamCalibrationAux;

/**
 * Binds this class to the XML type name "SalticamCalibrationImpl" with an empty namespace, so JAXB
 * maps it under that name instead of a name derived from the class.
 */
@XmlType(namespace = "", name = "SalticamCalibrationImpl")
public class SalticamCalibrationImpl extends SalticamCalibrationAux {

    /**
     * Returns whatever the superclass holds and never creates anything, so it gives null until a
     * bias element has been set or built through the boolean overload.
     */
    @Override
    public SalticamCalibration.SalticamBias getSalticamBias() {
        return super.getSalticamBias();
    }

    /**
     * Creates the bias element on demand when ensureExistence is true. With false it acts like the
     * plain getter and may return null. Synchronized so two threads can't each create and install
     * their own instance.
     */
    public synchronized SalticamCalibration.SalticamBias getSalticamBias(boolean ensureExistence) {
        // Both conditions must hold before anything is written. Example: on a fresh object, a call
        // with true installs a new element, a second call with true returns that same instance,
        // and a call with false returns null.
        if (ensureExistence && getSalticamBias() == null) {
            // Goes through the raw setter rather than setSalticamBias, so the new element skips
            // validation but still gets its parent link.
            _setSalticamBias(XmlElement.newInstance(SalticamCalibration.SalticamBias.class));
        }
        // Reads the field again instead of keeping the created instance, so the caller gets
        // exactly what _setSalticamBias stored.
        return getSalticamBias();
    }

    @Override
    public void setSalticamBias(SalticamCalibration.SalticamBias value) throws IllegalArgumentException {
        // The string must stay equal to the raw setter's name. Renaming _setSalticamBias without
        // updating it here breaks the assignment. Passing true requests validation of the new
        // value.
        assignValue("_setSalticamBias", SalticamCalibration.SalticamBias.class, getSalticamBias(), value, true);
    }

    /**
     * Same call as setSalticamBias, but with the validation flag false, so the value is stored
     * without the checks.
     */
    public void setSalticamBiasNoValidation(SalticamCalibration.SalticamBias value) {
        assignValue("_setSalticamBias", SalticamCalibration.SalticamBias.class, getSalticamBias(), value, false);
    }

    /**
     * Raw setter: stores the value, then points an XmlElement child back at this object as its
     * parent. A null value is stored but gets no parent call, because instanceof is false for
     * null.
     */
    public void _setSalticamBias(SalticamCalibration.SalticamBias value) {
        // Stores first and links the parent afterwards. A value that is not an XmlElement is
        // stored with no parent link.
        super.setSalticamBias(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    @Override
    public SalticamCalibration.SalticamCalibrationFlat getSalticamCalibrationFlat() {
        // Plain read with no creation. It is null until a flat element is set or built by the
        // boolean overload.
        return super.getSalticamCalibrationFlat();
    }

    /**
     * Same on-demand creation and locking as getSalticamBias(boolean).
     */
    public synchronized SalticamCalibration.SalticamCalibrationFlat getSalticamCalibrationFlat(boolean ensureExistence) {
        // Creation goes through the raw setter, so the new element skips assignValue and still
        // gets this object as its parent.
        if (ensureExistence && getSalticamCalibrationFlat() == null) {
            _setSalticamCalibrationFlat(XmlElement.newInstance(SalticamCalibration.SalticamCalibrationFlat.class));
        }
        return getSalticamCalibrationFlat();
    }

    @Override
    public void setSalticamCalibrationFlat(SalticamCalibration.SalticamCalibrationFlat value) throws IllegalArgumentException {
        // As with the bias setter, the first argument must match the raw setter's name exactly.
        // The current value is read at call time and passed ahead of the new one.
        assignValue("_setSalticamCalibrationFlat", SalticamCalibration.SalticamCalibrationFlat.class, getSalticamCalibrationFlat(), value, true);
    }

    public void setSalticamCalibrationFlatNoValidation(SalticamCalibration.SalticamCalibrationFlat value) {
        // Differs from setSalticamCalibrationFlat only in its last argument, false.
        assignValue("_setSalticamCalibrationFlat", SalticamCalibration.SalticamCalibrationFlat.class, getSalticamCalibrationFlat(), value, false);
    }

    public void _setSalticamCalibrationFlat(SalticamCalibration.SalticamCalibrationFlat value) {
        // Same store-then-link order as _setSalticamBias. A null is stored and left unlinked.
        super.setSalticamCalibrationFlat(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    @Override
    public SalticamCalibration.SalticamImagingFlat getSalticamImagingFlat() {
        return super.getSalticamImagingFlat();
    }

    /**
     * Same on-demand creation and locking as getSalticamBias(boolean).
     */
    public synchronized SalticamCalibration.SalticamImagingFlat getSalticamImagingFlat(boolean ensureExistence) {
        // An imaging flat that already exists is returned as is and never replaced. Only a missing
        // one is created when true is passed.
        if (ensureExistence && getSalticamImagingFlat() == null) {
            _setSalticamImagingFlat(XmlElement.newInstance(SalticamCalibration.SalticamImagingFlat.class));
        }
        return getSalticamImagingFlat();
    }

    @Override
    public void setSalticamImagingFlat(SalticamCalibration.SalticamImagingFlat value) throws IllegalArgumentException {
        // The string must keep naming the raw setter _setSalticamImagingFlat below. The class
        // argument is the declared element type, not the runtime class of value.
        assignValue("_setSalticamImagingFlat", SalticamCalibration.SalticamImagingFlat.class, getSalticamImagingFlat(), value, true);
    }

    public void setSalticamImagingFlatNoValidation(SalticamCalibration.SalticamImagingFlat value) {
        assignValue("_setSalticamImagingFlat", SalticamCalibration.SalticamImagingFlat.class, getSalticamImagingFlat(), value, false);
    }

    public void _setSalticamImagingFlat(SalticamCalibration.SalticamImagingFlat value) {
        // Links the parent only after the superclass holds the value, matching the other element
        // setters.
        super.setSalticamImagingFlat(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    /**
     * JAXB needs a distinct type name for each mapped class, so every nested Impl carries its own.
     * Keep them unique when adding classes.
     */
    @XmlType(namespace = "", name = "FakeType-107")
    public static class SalticamImagingFlatImpl extends SalticamImagingFlatAux {

        @Override
        public SalticamMorningFlatType getType() {
            // Returns the stored morning flat type. This class offers no boolean overload for it,
            // so callers must handle null.
            return super.getType();
        }

        @Override
        public void setType(SalticamMorningFlatType value) throws IllegalArgumentException {
            // The name "_setType" and the class SalticamMorningFlatType.class both describe the
            // raw setter below. Keep them in step with its name and parameter type.
            assignValue("_setType", SalticamMorningFlatType.class, getType(), value, true);
        }

        public void setTypeNoValidation(SalticamMorningFlatType value) {
            assignValue("_setType", SalticamMorningFlatType.class, getType(), value, false);
        }

        public void _setType(SalticamMorningFlatType value) {
            super.setType(value);
            // The cast to Object lets the same parent-linking check compile for value types
            // unrelated to XmlElement, where a direct instanceof could be rejected by the
            // compiler.
            if ((Object) value instanceof XmlElement) {
                ((XmlElement) (Object) value)._setParent(this);
            }
        }

        @Override
        public Long getIterations() {
            // Iterations is a boxed Long, so it can be null when unset, unlike a primitive count.
            return super.getIterations();
        }

        @Override
        public void setIterations(Long value) throws IllegalArgumentException {
            // Validated path. setIterationsNoValidation below differs only in passing false.
            assignValue("_setIterations", Long.class, getIterations(), value, true);
        }

        public void setIterationsNoValidation(Long value) {
            assignValue("_setIterations", Long.class, getIterations(), value, false);
        }

        public void _setIterations(Long value) {
            super.setIterations(value);
            // Cast to Object for the same reason: a direct instanceof between Long and XmlElement
            // may not compile.
            if ((Object) value instanceof XmlElement) {
                ((XmlElement) (Object) value)._setParent(this);
            }
        }

    }

    @XmlType(namespace = "", name = "FakeType-108")
    public static class SalticamCalibrationFlatImpl extends SalticamCalibrationFlatAux {

        @Override
        public SalticamCalibrationFlatLamp getCalibrationFlatLamp() {
            // Returns the stored lamp. No boolean overload creates it on demand.
            return super.getCalibrationFlatLamp();
        }

        @Override
        public void setCalibrationFlatLamp(SalticamCalibrationFlatLamp value) throws IllegalArgumentException {
            // The string must match _setCalibrationFlatLamp below, as in the outer setters.
            assignValue("_setCalibrationFlatLamp", SalticamCalibrationFlatLamp.class, getCalibrationFlatLamp(), value, true);
        }

        public void setCalibrationFlatLampNoValidation(SalticamCalibrationFlatLamp value) {
            assignValue("_setCalibrationFlatLamp", SalticamCalibrationFlatLamp.class, getCalibrationFlatLamp(), value, false);
        }

        public void _setCalibrationFlatLamp(SalticamCalibrationFlatLamp value) {
            // Stores the lamp, then runs the same Object-cast parent check as the other
            // non-element fields.
            super.setCalibrationFlatLamp(value);
            if ((Object) value instanceof XmlElement) {
                ((XmlElement) (Object) value)._setParent(this);
            }
        }

        @Override
        public Long getIterations() {
            // Read of this flat's own iteration count, separate from the imaging flat's and the
            // bias's counts of the same name.
            return super.getIterations();
        }

        @Override
        public void setIterations(Long value) throws IllegalArgumentException {
            assignValue("_setIterations", Long.class, getIterations(), value, true);
        }

        public void setIterationsNoValidation(Long value) {
            assignValue("_setIterations", Long.class, getIterations(), value, false);
        }

        public void _setIterations(Long value) {
            super.setIterations(value);
            // Same Object-cast check as in the imaging flat's _setIterations.
            if ((Object) value instanceof XmlElement) {
                ((XmlElement) (Object) value)._setParent(this);
            }
        }

        @Override
        public ExposureTime getCalibrationFlatExposureTime() {
            // Plain read. It is null until set or created through the boolean overload below.
            return super.getCalibrationFlatExposureTime();
        }

        /**
         * Creates the exposure time on demand. Synchronized for the same check-then-create reason
         * as the outer getters.
         */
        public synchronized ExposureTime getCalibrationFlatExposureTime(boolean ensureExistence) {
            // Same creation rule as the outer getters. With true and a missing value, a fresh
            // ExposureTime is installed through the raw setter, so it gets this flat as its
            // parent.
            if (ensureExistence && getCalibrationFlatExposureTime() == null) {
                _setCalibrationFlatExposureTime(XmlElement.newInstance(ExposureTime.class));
            }
            return getCalibrationFlatExposureTime();
        }

        @Override
        public void setCalibrationFlatExposureTime(ExposureTime value) throws IllegalArgumentException {
            // The validated setter for the exposure time. The current value, possibly null, is
            // passed as the old value.
            assignValue("_setCalibrationFlatExposureTime", ExposureTime.class, getCalibrationFlatExposureTime(), value, true);
        }

        public void setCalibrationFlatExposureTimeNoValidation(ExposureTime value) {
            assignValue("_setCalibrationFlatExposureTime", ExposureTime.class, getCalibrationFlatExposureTime(), value, false);
        }

        public void _setCalibrationFlatExposureTime(ExposureTime value) {
            super.setCalibrationFlatExposureTime(value);
            // ExposureTime needs no cast to Object here, because the direct instanceof compiles
            // for this type, unlike for Long.
            if (value instanceof XmlElement) {
                ((XmlElement) value)._setParent(this);
            }
        }

        @Override
        public SalticamCalibrationFlatRequirement getCalibrationFlatRequirement() {
            return super.getCalibrationFlatRequirement();
        }

        @Override
        public void setCalibrationFlatRequirement(SalticamCalibrationFlatRequirement value) throws IllegalArgumentException {
            // The string must keep matching the raw setter _setCalibrationFlatRequirement below.
            assignValue("_setCalibrationFlatRequirement", SalticamCalibrationFlatRequirement.class, getCalibrationFlatRequirement(), value, true);
        }

        public void setCalibrationFlatRequirementNoValidation(SalticamCalibrationFlatRequirement value) {
            assignValue("_setCalibrationFlatRequirement", SalticamCalibrationFlatRequirement.class, getCalibrationFlatRequirement(), value, false);
        }

        public void _setCalibrationFlatRequirement(SalticamCalibrationFlatRequirement value) {
            // Stores the requirement, then applies the Object-cast parent check.
            super.setCalibrationFlatRequirement(value);
            if ((Object) value instanceof XmlElement) {
                ((XmlElement) (Object) value)._setParent(this);
            }
        }

        /**
         * minOccurs 0 marks the cycle interval as optional. This getter may return null, and
         * callers must allow for it.
         */
        @Override
        @Constraints(@Constraint(name = "minOccurs", value = "0"))
        public Long getCalibrationFlatCycleInterval() {
            return super.getCalibrationFlatCycleInterval();
        }

        @Override
        public void setCalibrationFlatCycleInterval(Long value) throws IllegalArgumentException {
            // Passes the current interval as the old value. It may be null, since the field is
            // optional.
            assignValue("_setCalibrationFlatCycleInterval", Long.class, getCalibrationFlatCycleInterval(), value, true);
        }

        public void setCalibrationFlatCycleIntervalNoValidation(Long value) {
            assignValue("_setCalibrationFlatCycleInterval", Long.class, getCalibrationFlatCycleInterval(), value, false);
        }

        public void _setCalibrationFlatCycleInterval(Long value) {
            // Stores the interval. A Long never gets a parent link, but the check is kept for the
            // same pattern as the other fields.
            super.setCalibrationFlatCycleInterval(value);
            if ((Object) value instanceof XmlElement) {
                ((XmlElement) (Object) value)._setParent(this);
            }
        }

    }

    /**
     * Same pattern for the bias element, whose only property is its iteration count.
     */
    @XmlType(namespace = "", name = "FakeType-109")
    public static class SalticamBiasImpl extends SalticamBiasAux {

        @Override
        public Long getIterations() {
            // Returns the bias iteration count, null when unset.
            return super.getIterations();
        }

        @Override
        public void setIterations(Long value) throws IllegalArgumentException {
            // Same form as the iteration setters of the two flat classes. Each nested class has
            // its own _setIterations, which this string names.
            assignValue("_setIterations", Long.class, getIterations(), value, true);
        }

        public void setIterationsNoValidation(Long value) {
            assignValue("_setIterations", Long.class, getIterations(), value, false);
        }

        public void _setIterations(Long value) {
            // Stores the count. The parent check follows the shared pattern.
            super.setIterations(value);
            if ((Object) value instanceof XmlElement) {
                ((XmlElement) (Object) value)._setParent(this);
            }
        }

    }

    /**
     * minOccurs 0 marks the default calibration flat as optional, so this getter can return null.
     */
    @Constraints({
        @Constraint(name = "minOccurs", value = "0"),
    })
    public String getSalticamDefaultCalibrationFlat() {
        return super.getSalticamDefaultCalibrationFlat();
    }

    public void setSalticamDefaultCalibrationFlat(String value)
        throws IllegalArgumentException
    {
        // Hands the string to assignValue under the raw setter's name with validation on. A null
        // is passed on as given.
        assignValue("_setSalticamDefaultCalibrationFlat", String.class, getSalticamDefaultCalibrationFlat(), value, true);
    }

    public void setSalticamDefaultCalibrationFlatNoValidation(String value) {
        // Unvalidated twin of the setter above. It differs only in the final false.
        assignValue("_setSalticamDefaultCalibrationFlat", String.class, getSalticamDefaultCalibrationFlat(), value, false);
    }

    public void _setSalticamDefaultCalibrationFlat(String value)
    {
        // A String can't be an XmlElement child, so unlike the element setters this raw setter
        // only stores the value and links no parent.
        super.setSalticamDefaultCalibrationFlat(value);
    }

}
