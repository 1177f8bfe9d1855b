/*
 * Gives access to three parts of a calibration element: a bias, a calibration flat and an imaging
 * flat. It also holds nested implementations of each part, all layered over generated superclasses
 * that keep the values. Every property follows one scheme. A getter returns the superclass value.
 * A validating setter and a NoValidation setter both pass the old and new value to the inherited
 * assignValue. A public underscore method writes straight to the superclass. Getters that take a
 * boolean create a missing child with XmlElement.newInstance and store it before returning it. The
 * nested classes repeat the scheme for iterations, flat type, lamp, exposure time, requirement and
 * cycle interval.
 */
package za.ac.jaldelio.salticam.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.generated.jaxb.SalticamCalibrationAux;
import za.ac.jaldelio.shared.datamodel.xml.ExposureTime;

/**
 * XmlModel part of the SalticamCalibration hierarchy.
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", name = "SalticamCalibrationImpl")
public class SalticamCalibrationImpl extends SalticamCalibrationAux {

    /*
     * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration#getSalticamBias()
     */
    public SalticamCalibration.SalticamBias getSalticamBias() {
        // Returns the superclass value as it is, with no default filled in. Null means no bias has
        // been stored yet; getSalticamBias(true) is the call that creates one.
        return super.getSalticamBias();
    }

    /*
     * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration#getSalticamBias(boolean)
     */
    public SalticamCalibration.SalticamBias getSalticamBias(boolean ensureExistence) {
        // With false this acts as the plain getter and may return null. With true, a missing bias
        // is created first. An existing bias is left as it is, so repeated calls with true do not
        // replace it.
        if (ensureExistence) {
            if (getSalticamBias() == null) {
                // The new bias goes through the validating setter rather than _setSalticamBias, so
                // it takes the same assignValue path as a value supplied by a caller. Any
                // IllegalArgumentException from that setter propagates out of this getter.
                setSalticamBias(XmlElement.newInstance(SalticamCalibration.SalticamBias.class));
            }
        }
        // Reads the value back through the getter instead of returning the object just created, so
        // the caller gets whatever the setter actually stored.
        return (getSalticamBias());
    }

    /*
     * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration#setSalticamBias(za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration.SalticamBias)
     */
    public void setSalticamBias(SalticamCalibration.SalticamBias aSalticamBias) throws IllegalArgumentException {
        // Passes assignValue the name of the underscore writer as a string, the property type, the
        // value held now and the new value, with true selecting validation. The compiler does not
        // check the string. Renaming _setSalticamBias without updating this call and the
        // NoValidation one breaks the link. The current value is read before assignValue runs, so
        // it is the state before the change.
        assignValue("_setSalticamBias", SalticamCalibration.SalticamBias.class, getSalticamBias(), aSalticamBias, true);
    }

    /*
     * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration#setSalticamBiasNoValidation(za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration.SalticamBias)
     */
    public void setSalticamBiasNoValidation(SalticamCalibration.SalticamBias aSalticamBias) {
        // Makes the same call as the validating setter except that the final flag is false. Any
        // change to the other arguments must be made in both places.
        assignValue("_setSalticamBias", SalticamCalibration.SalticamBias.class, getSalticamBias(), aSalticamBias, false);
    }

    public void _setSalticamBias(SalticamCalibration.SalticamBias aSalticamBias) {
        // Calls super explicitly because this class overrides setSalticamBias. A plain
        // setSalticamBias call here would go through assignValue again instead of storing the
        // value in the superclass.
        super.setSalticamBias(aSalticamBias);
    }

    /*
     * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration#getSalticamCalibrationFlat()
     */
    public SalticamCalibration.SalticamCalibrationFlat getSalticamCalibrationFlat() {
        // Delegates to the superclass and returns null when no calibration flat is held.
        return super.getSalticamCalibrationFlat();
    }

    /*
     * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration#getSalticamCalibrationFlat(boolean)
     */
    public SalticamCalibration.SalticamCalibrationFlat getSalticamCalibrationFlat(boolean ensureExistence) {
        // Uses the same lazy creation as the bias. Only a null calibration flat is filled in, and
        // only when true is passed.
        if (ensureExistence) {
            if (getSalticamCalibrationFlat() == null) {
                setSalticamCalibrationFlat(XmlElement.newInstance(SalticamCalibration.SalticamCalibrationFlat.class));
            }
        }
        return (getSalticamCalibrationFlat());
    }

    /*
     * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration#setSalticamCalibrationFlat(za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration.SalticamCalibrationFlat)
     */
    public void setSalticamCalibrationFlat(SalticamCalibration.SalticamCalibrationFlat aSalticamCalibrationFlat)
            throws IllegalArgumentException {
        // Validated write through assignValue, named by the string _setCalibrationFlat's full form
        // _setSalticamCalibrationFlat. That string must keep matching the underscore method below.
        assignValue("_setSalticamCalibrationFlat", SalticamCalibration.SalticamCalibrationFlat.class,
                getSalticamCalibrationFlat(), aSalticamCalibrationFlat, true);
    }

    /*
     * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration#setSalticamCalibrationFlatNoValidation(za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration.SalticamCalibrationFlat)
     */
    public void setSalticamCalibrationFlatNoValidation(SalticamCalibration.SalticamCalibrationFlat aSalticamCalibrationFlat) {
        // Unvalidated counterpart; only the trailing false differs from the setter above.
        assignValue("_setSalticamCalibrationFlat", SalticamCalibration.SalticamCalibrationFlat.class,
                getSalticamCalibrationFlat(), aSalticamCalibrationFlat, false);
    }

    public void _setSalticamCalibrationFlat(SalticamCalibration.SalticamCalibrationFlat aSalticamCalibrationFlat) {
        // Writes directly to the superclass, bypassing the overriding setter in this class.
        super.setSalticamCalibrationFlat(aSalticamCalibrationFlat);
    }

    /*
     * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration#getSalticamImagingFlat()
     */
    public SalticamCalibration.SalticamImagingFlat getSalticamImagingFlat() {
        // Returns the stored imaging flat unchanged, or null if none has been set or created.
        return super.getSalticamImagingFlat();
    }

    /*
     * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration#getSalticamImagingFlat(boolean)
     */
    public SalticamCalibration.SalticamImagingFlat getSalticamImagingFlat(boolean ensureExistence) {
        // Creates the imaging flat on demand, only when asked to and only while it is still
        // missing, then returns the stored value.
        if (ensureExistence) {
            if (getSalticamImagingFlat() == null) {
                setSalticamImagingFlat(XmlElement.newInstance(SalticamCalibration.SalticamImagingFlat.class));
            }
        }
        return (getSalticamImagingFlat());
    }

    /*
     * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration#setSalticamImagingFlat(za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration.SalticamImagingFlat)
     */
    public void setSalticamImagingFlat(SalticamCalibration.SalticamImagingFlat aSalticamImagingFlat)
            throws IllegalArgumentException {
        // Passes the current imaging flat and the new one to assignValue with validation on. The
        // name string must match _setSalticamImagingFlat exactly.
        assignValue("_setSalticamImagingFlat", SalticamCalibration.SalticamImagingFlat.class, getSalticamImagingFlat(),
                aSalticamImagingFlat, true);
    }

    /*
     * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration#setSalticamImagingFlatNoValidation(za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration.SalticamImagingFlat)
     */
    public void setSalticamImagingFlatNoValidation(SalticamCalibration.SalticamImagingFlat aSalticamImagingFlat) {
        // Turns validation off through the false flag but otherwise follows the same route.
        assignValue("_setSalticamImagingFlat", SalticamCalibration.SalticamImagingFlat.class, getSalticamImagingFlat(),
                aSalticamImagingFlat, false);
    }

    public void _setSalticamImagingFlat(SalticamCalibration.SalticamImagingFlat aSalticamImagingFlat) {
        // Raw store into the superclass. This is the method the two setters above name in their
        // first argument.
        super.setSalticamImagingFlat(aSalticamImagingFlat);
    }

    /**
     * XmlModel part of the SalticamImagingFlat hierarchy, implementing it if
     * needed.
     */
    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", name = "FakeType-8")
    public static class SalticamImagingFlatImpl extends SalticamImagingFlatAux {

        /*
         * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration.SalticamImagingFlat#getIterations()
         */
        public Long getIterations() {
            // Iterations is a boxed Long, so null stands for an unset count. Unboxing it to a long
            // without a null check would throw NullPointerException.
            return super.getIterations();
        }

        /*
         * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration.SalticamImagingFlat#setIterations(java.lang.Long)
         */
        public void setIterations(Long aIterations) throws IllegalArgumentException {
            // Validated write of the iteration count through assignValue, naming _setIterations.
            // This method checks neither the sign nor the size of the number.
            assignValue("_setIterations", Long.class, getIterations(), aIterations, true);
        }

        /*
         * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration.SalticamImagingFlat#setIterationsNoValidation(java.lang.Long)
         */
        public void setIterationsNoValidation(Long aIterations) {
            // Unvalidated write through the same assignValue call with false.
            assignValue("_setIterations", Long.class, getIterations(), aIterations, false);
        }

        public void _setIterations(Long aIterations) {
            // Stores directly in the superclass, bypassing the overriding setIterations.
            super.setIterations(aIterations);
        }

        /*
         * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration.SalticamImagingFlat#getType()
         */
        public MorningFlatType getType() {
            // Returns the flat type held by the superclass. MorningFlatType is declared in
            // SalticamImagingFlat, and null means unset.
            return super.getType();
        }

        /*
         * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration.SalticamImagingFlat#setType(za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration.SalticamImagingFlat.MorningFlatType)
         */
        public void setType(MorningFlatType aType) throws IllegalArgumentException {
            // Passes MorningFlatType.class along with the values, so assignValue has the declared
            // type even when a value is null and so has no runtime class.
            assignValue("_setType", MorningFlatType.class, getType(), aType, true);
        }

        /*
         * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration.SalticamImagingFlat#setTypeNoValidation(za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration.SalticamImagingFlat.MorningFlatType)
         */
        public void setTypeNoValidation(MorningFlatType aType) {
            // Unvalidated variant with the same arguments apart from false.
            assignValue("_setType", MorningFlatType.class, getType(), aType, false);
        }

        public void _setType(MorningFlatType aType) {
            // Writes through super so the overriding setType is not entered again.
            super.setType(aType);
        }
    }

    /**
     * XmlModel part of the SalticamCalibrationFlat hierarchy, implementing it
     * if needed.
     */
    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", name = "FakeType-9")
    public static class SalticamCalibrationFlatImpl extends SalticamCalibrationFlatAux {

        /*
         * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration.SalticamCalibrationFlat#getIterations()
         */
        public Long getIterations() {
            // Iteration count of the calibration flat, returned as stored. Each nested class reads
            // from its own superclass, so this count is separate from the imaging flat's and the
            // bias's.
            return super.getIterations();
        }

        /*
         * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration.SalticamCalibrationFlat#setIterations(java.lang.Long)
         */
        public void setIterations(Long aIterations) throws IllegalArgumentException {
            // Validated write through assignValue naming _setIterations. This nested class
            // declares that method with the same signature as the other two.
            assignValue("_setIterations", Long.class, getIterations(), aIterations, true);
        }

        /*
         * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration.SalticamCalibrationFlat#setIterationsNoValidation(java.lang.Long)
         */
        public void setIterationsNoValidation(Long aIterations) {
            // Unvalidated counterpart, differing only in the false flag.
            assignValue("_setIterations", Long.class, getIterations(), aIterations, false);
        }

        public void _setIterations(Long aIterations) {
            // Direct superclass write, bypassing this class's overriding setIterations.
            super.setIterations(aIterations);
        }

        /*
         * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration.SalticamCalibrationFlat#getCalibrationFlatLamp()
         */
        public CalibrationFlatLamp getCalibrationFlatLamp() {
            // Returns the lamp value held by the superclass, or null if unset.
            return super.getCalibrationFlatLamp();
        }

        /*
         * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration.SalticamCalibrationFlat#setCalibrationFlatLamp(za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration.SalticamCalibrationFlat.CalibrationFlatLamp)
         */
        public void setCalibrationFlatLamp(CalibrationFlatLamp aCalibrationFlatLamp) throws IllegalArgumentException {
            // Validated write of the lamp. CalibrationFlatLamp.class is passed so the type is
            // known even when a value is null.
            assignValue("_setCalibrationFlatLamp", CalibrationFlatLamp.class, getCalibrationFlatLamp(), aCalibrationFlatLamp,
                    true);
        }

        /*
         * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration.SalticamCalibrationFlat#setCalibrationFlatLampNoValidation(za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration.SalticamCalibrationFlat.CalibrationFlatLamp)
         */
        public void setCalibrationFlatLampNoValidation(CalibrationFlatLamp aCalibrationFlatLamp) {
            // Same assignValue call with validation turned off.
            assignValue("_setCalibrationFlatLamp", CalibrationFlatLamp.class, getCalibrationFlatLamp(), aCalibrationFlatLamp,
                    false);
        }

        public void _setCalibrationFlatLamp(CalibrationFlatLamp aCalibrationFlatLamp) {
            // Stores the lamp directly in the superclass.
            super.setCalibrationFlatLamp(aCalibrationFlatLamp);
        }

        /*
         * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration.SalticamCalibrationFlat#getCalibrationFlatExposureTime()
         */
        public ExposureTime getCalibrationFlatExposureTime() {
            // Plain getter. Unlike the lamp and the requirement, the exposure time is a child
            // element that the boolean overload below can create.
            return super.getCalibrationFlatExposureTime();
        }

        /*
         * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration.SalticamCalibrationFlat#getCalibrationFlatExposureTime(boolean)
         */
        public ExposureTime getCalibrationFlatExposureTime(boolean ensureExistence) {
            // When ensureExistence is true and no exposure time is held, a new ExposureTime from
            // XmlElement.newInstance is stored through the validating setter. With false the
            // result may be null.
            if (ensureExistence) {
                if (getCalibrationFlatExposureTime() == null) {
                    setCalibrationFlatExposureTime(XmlElement.newInstance(ExposureTime.class));
                }
            }
            // Returns the value read back, so the caller sees what the setter stored.
            return (getCalibrationFlatExposureTime());
        }

        /*
         * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration.SalticamCalibrationFlat#setCalibrationFlatExposureTime(za.ac.jaldelio.shared.datamodel.xml.ExposureTime)
         */
        public void setCalibrationFlatExposureTime(ExposureTime aCalibrationFlatExposureTime)
                throws IllegalArgumentException {
            // Validated write of the exposure time through assignValue. The name
            // _setCalibrationFlatExposureTime must match the method below exactly.
            assignValue("_setCalibrationFlatExposureTime", ExposureTime.class, getCalibrationFlatExposureTime(),
                    aCalibrationFlatExposureTime, true);
        }

        /*
         * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration.SalticamCalibrationFlat#setCalibrationFlatExposureTimeNoValidation(za.ac.jaldelio.shared.datamodel.xml.ExposureTime)
         */
        public void setCalibrationFlatExposureTimeNoValidation(ExposureTime aCalibrationFlatExposureTime) {
            // Unvalidated variant of the exposure time write.
            assignValue("_setCalibrationFlatExposureTime", ExposureTime.class, getCalibrationFlatExposureTime(),
                    aCalibrationFlatExposureTime, false);
        }

        public void _setCalibrationFlatExposureTime(ExposureTime aCalibrationFlatExposureTime) {
            // Direct write to the superclass, bypassing the overriding setter.
            super.setCalibrationFlatExposureTime(aCalibrationFlatExposureTime);
        }

        /*
         * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration.SalticamCalibrationFlat#getCalibrationFlatRequirement()
         */
        public CalibrationFlatRequirement getCalibrationFlatRequirement() {
            // Returns the requirement unchanged; null means unset.
            return super.getCalibrationFlatRequirement();
        }

        /*
         * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration.SalticamCalibrationFlat#setCalibrationFlatRequirement(za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration.SalticamCalibrationFlat.CalibrationFlatRequirement)
         */
        public void setCalibrationFlatRequirement(CalibrationFlatRequirement aCalibrationFlatRequirement)
                throws IllegalArgumentException {
            // Validated write of the requirement through assignValue with its class literal.
            assignValue("_setCalibrationFlatRequirement", CalibrationFlatRequirement.class,
                    getCalibrationFlatRequirement(), aCalibrationFlatRequirement, true);
        }

        /*
         * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration.SalticamCalibrationFlat#setCalibrationFlatRequirementNoValidation(za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration.SalticamCalibrationFlat.CalibrationFlatRequirement)
         */
        public void setCalibrationFlatRequirementNoValidation(CalibrationFlatRequirement aCalibrationFlatRequirement) {
            // Same write with the validation flag false.
            assignValue("_setCalibrationFlatRequirement", CalibrationFlatRequirement.class,
                    getCalibrationFlatRequirement(), aCalibrationFlatRequirement, false);
        }

        public void _setCalibrationFlatRequirement(CalibrationFlatRequirement aCalibrationFlatRequirement) {
            // Stores the requirement straight into the superclass.
            super.setCalibrationFlatRequirement(aCalibrationFlatRequirement);
        }

        /*
         * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration.SalticamCalibrationFlat#getCalibrationFlatCycleInterval()
         */
        @Constraints(@Constraint(name = "minOccurs", value = "0"))
        public Long getCalibrationFlatCycleInterval() {
            // The annotation records minOccurs 0 for the cycle interval, so null is an expected
            // result here. Callers must check before unboxing: reading it as a long on a flat with
            // no interval throws NullPointerException.
            return super.getCalibrationFlatCycleInterval();
        }

        /*
         * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration.SalticamCalibrationFlat#setCalibrationFlatCycleInterval(java.lang.Long)
         */
        public void setCalibrationFlatCycleInterval(Long aCalibrationFlatCycleInterval) throws IllegalArgumentException {
            // A null argument is passed to assignValue like any other value. The minOccurs 0
            // constraint on the getter records that an absent interval is allowed.
            assignValue("_setCalibrationFlatCycleInterval", Long.class, getCalibrationFlatCycleInterval(),
                    aCalibrationFlatCycleInterval, true);
        }

        /*
         * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration.SalticamCalibrationFlat#setCalibrationFlatCycleIntervalNoValidation(java.lang.Long)
         */
        public void setCalibrationFlatCycleIntervalNoValidation(Long aCalibrationFlatCycleInterval) {
            // Unvalidated write of the interval.
            assignValue("_setCalibrationFlatCycleInterval", Long.class, getCalibrationFlatCycleInterval(),
                    aCalibrationFlatCycleInterval, false);
        }

        public void _setCalibrationFlatCycleInterval(Long aCalibrationFlatCycleInterval) {
            // Direct superclass write of the interval.
            super.setCalibrationFlatCycleInterval(aCalibrationFlatCycleInterval);
        }
    }

    /**
     * XmlModel part of the SalticamBias hierarchy, implementing it if needed.
     */
    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", name = "FakeType-10")
    public static class SalticamBiasImpl extends SalticamBiasAux {

        /*
         * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration.SalticamBias#getIterations()
         */
        public Long getIterations() {
            // The bias part carries only an iteration count. It is returned as stored and is null
            // when unset.
            return super.getIterations();
        }

        /*
         * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration.SalticamBias#setIterations(java.lang.Long)
         */
        public void setIterations(Long aIterations) throws IllegalArgumentException {
            // Validated write of the bias iterations through assignValue naming _setIterations.
            assignValue("_setIterations", Long.class, getIterations(), aIterations, true);
        }

        /*
         * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration.SalticamBias#setIterationsNoValidation(java.lang.Long)
         */
        public void setIterationsNoValidation(Long aIterations) {
            // Unvalidated counterpart with false.
            assignValue("_setIterations", Long.class, getIterations(), aIterations, false);
        }

        public void _setIterations(Long aIterations) {
            // Writes through super, bypassing this class's overriding setIterations.
            super.setIterations(aIterations);
        }
    }
}
