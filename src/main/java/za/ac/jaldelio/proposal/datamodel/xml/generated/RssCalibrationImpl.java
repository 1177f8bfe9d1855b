/*
 * Holds one calibration element of a proposal document: up to eight child elements (flats,
 * standard, arc, ring, bias, Fabry-Perot calibration) plus two optional default strings, with a
 * static nested class for each child that has its own fields. Every value is stored through the
 * RssCalibrationAux superclass methods, and each property follows the same pattern. The plain
 * getter returns the stored value. The validating setter and the NoValidation setter both call
 * assignValue with the name of an underscore setter. That underscore setter writes through super
 * and, when the value is an XmlElement, points the value's parent back at its owner. Overloads
 * taking ensureExistence create a missing child element on demand, so callers can go straight to a
 * nested field without checking for null.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.ExposureTime;
import za.ac.jaldelio.proposal.datamodel.xml.RssCalibration;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.RssCalibrationAux;

/**
 * JAXB maps this class to a schema type named RssCalibrationImpl in the empty namespace; the
 * nested classes below carry their own XmlType names in the same namespace.
 */
@XmlType(namespace = "", name = "RssCalibrationImpl")
public class RssCalibrationImpl extends RssCalibrationAux {


    /**
     * Returns the superclass value unchanged, so it is null whenever no calibration flat has been
     * set or read; use the boolean overload below when a non-null child is required.
     */
    @Override
    public RssCalibration.RssCalibrationFlat getRssCalibrationFlat() {
        return super.getRssCalibrationFlat();
    }


    /**
    *creates the element first if ensureExistence is true and it doesn't exist yet
    **/
    public synchronized RssCalibration.RssCalibrationFlat getRssCalibrationFlat(boolean ensureExistence) {
        // The new child is stored through _setRssCalibrationFlat rather than
        // setRssCalibrationFlat, so it bypasses assignValue but still gets its parent link. For
        // example, a first call with true on an empty calibration creates and stores one flat, and
        // later calls return that same object. A call with false never creates anything and may
        // return null.
        if (ensureExistence && getRssCalibrationFlat() == null) {
            _setRssCalibrationFlat(newInstance(RssCalibration.RssCalibrationFlat.class));
        }

        // Re-reads through the getter instead of keeping the freshly created object in a local, so
        // the caller gets whatever the superclass actually holds after the write.
        return getRssCalibrationFlat();
    }


    @Override
    public void setRssCalibrationFlat(RssCalibration.RssCalibrationFlat value) throws IllegalArgumentException {
        // Passes assignValue five things: the underscore setter's name as a string, the element
        // class, the value read before the change, the new value, and true. The string must stay
        // identical to the name of _setRssCalibrationFlat below.
        assignValue("_setRssCalibrationFlat", RssCalibration.RssCalibrationFlat.class, getRssCalibrationFlat(), value, true);
    }


    /**
     * Same call as setRssCalibrationFlat, except that the last argument to assignValue is false
     * instead of true; it also declares no IllegalArgumentException.
     */
    public void setRssCalibrationFlatNoValidation(RssCalibration.RssCalibrationFlat value) {
        assignValue("_setRssCalibrationFlat", RssCalibration.RssCalibrationFlat.class, getRssCalibrationFlat(), value, false);
    }


    /**
     * The low-level write that the two public setters name in their assignValue calls. It stores
     * through super first, then links the child back to this calibration. A null value skips the
     * link, because instanceof is false for null.
     */
    public void _setRssCalibrationFlat(RssCalibration.RssCalibrationFlat value) {
        super.setRssCalibrationFlat(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }


    @Override
    public RssCalibration.RssSpectroscopicFlat getRssSpectroscopicFlat() {
        // Plain pass-through to the superclass; null when no spectroscopic flat is present.
        return super.getRssSpectroscopicFlat();
    }


    /**
    *creates the element first if ensureExistence is true and it doesn't exist yet
    **/
    public synchronized RssCalibration.RssSpectroscopicFlat getRssSpectroscopicFlat(boolean ensureExistence) {
        // Lazy creation as for the calibration flat: a missing child is built with newInstance and
        // installed through the underscore setter, so the parent link is set before the getter
        // returns it.
        if (ensureExistence && getRssSpectroscopicFlat() == null) {
            _setRssSpectroscopicFlat(newInstance(RssCalibration.RssSpectroscopicFlat.class));
        }

        return getRssSpectroscopicFlat();
    }


    @Override
    public void setRssSpectroscopicFlat(RssCalibration.RssSpectroscopicFlat value) throws IllegalArgumentException {
        // The current value is read before the write and handed to assignValue together with the
        // new value, so assignValue sees both the old and the new spectroscopic flat.
        assignValue("_setRssSpectroscopicFlat", RssCalibration.RssSpectroscopicFlat.class, getRssSpectroscopicFlat(), value, true);
    }


    public void setRssSpectroscopicFlatNoValidation(RssCalibration.RssSpectroscopicFlat value) {
        // The only difference from setRssSpectroscopicFlat is the false flag passed to
        // assignValue.
        assignValue("_setRssSpectroscopicFlat", RssCalibration.RssSpectroscopicFlat.class, getRssSpectroscopicFlat(), value, false);
    }


    /**
     * Writing through super before setting the parent means the child is already stored when its
     * parent reference is updated.
     */
    public void _setRssSpectroscopicFlat(RssCalibration.RssSpectroscopicFlat value) {
        super.setRssSpectroscopicFlat(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }


    @Override
    public RssCalibration.RssImagingFlat getRssImagingFlat() {
        // Returns the stored imaging flat or null; it does not create one.
        return super.getRssImagingFlat();
    }


    /**
    *creates the element first if ensureExistence is true and it doesn't exist yet
    **/
    public synchronized RssCalibration.RssImagingFlat getRssImagingFlat(boolean ensureExistence) {
        // With ensureExistence false, this method behaves exactly like the no-argument getter.
        if (ensureExistence && getRssImagingFlat() == null) {
            _setRssImagingFlat(newInstance(RssCalibration.RssImagingFlat.class));
        }

        return getRssImagingFlat();
    }


    @Override
    public void setRssImagingFlat(RssCalibration.RssImagingFlat value) throws IllegalArgumentException {
        // "_setRssImagingFlat" must match the underscore setter's name letter for letter, since
        // that is the only link between this call and the method that stores the value.
        assignValue("_setRssImagingFlat", RssCalibration.RssImagingFlat.class, getRssImagingFlat(), value, true);
    }


    public void setRssImagingFlatNoValidation(RssCalibration.RssImagingFlat value) {
        assignValue("_setRssImagingFlat", RssCalibration.RssImagingFlat.class, getRssImagingFlat(), value, false);
    }


    /**
     * Any RssImagingFlat that is an XmlElement gets this calibration as its parent, including one
     * built by getRssImagingFlat(true).
     */
    public void _setRssImagingFlat(RssCalibration.RssImagingFlat value) {
        super.setRssImagingFlat(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }


    @Override
    public RssCalibration.RssStandard getRssStandard() {
        // Null until a standard is set, read in, or created by the ensureExistence overload.
        return super.getRssStandard();
    }


    /**
    *creates the element first if ensureExistence is true and it doesn't exist yet
    **/
    public synchronized RssCalibration.RssStandard getRssStandard(boolean ensureExistence) {
        // The method is synchronized on this instance, so two threads calling it together with
        // true create and store at most one standard.
        if (ensureExistence && getRssStandard() == null) {
            _setRssStandard(newInstance(RssCalibration.RssStandard.class));
        }

        return getRssStandard();
    }


    @Override
    public void setRssStandard(RssCalibration.RssStandard value) throws IllegalArgumentException {
        // Validating setter; a replaced standard stays whatever object it was, and only the new
        // value is linked to this parent.
        assignValue("_setRssStandard", RssCalibration.RssStandard.class, getRssStandard(), value, true);
    }


    public void setRssStandardNoValidation(RssCalibration.RssStandard value) {
        assignValue("_setRssStandard", RssCalibration.RssStandard.class, getRssStandard(), value, false);
    }


    /**
     * Replacing a standard with null clears the stored value, and no parent link is changed.
     */
    public void _setRssStandard(RssCalibration.RssStandard value) {
        super.setRssStandard(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }


    @Override
    public RssCalibration.RssArc getRssArc() {
        // Returns the arc child as stored; its own fields are handled by RssArcImpl below.
        return super.getRssArc();
    }


    /**
    *creates the element first if ensureExistence is true and it doesn't exist yet
    **/
    public synchronized RssCalibration.RssArc getRssArc(boolean ensureExistence) {
        // Creates the arc only when asked and only when none is stored; an existing arc is never
        // replaced here.
        if (ensureExistence && getRssArc() == null) {
            _setRssArc(newInstance(RssCalibration.RssArc.class));
        }

        return getRssArc();
    }


    @Override
    public void setRssArc(RssCalibration.RssArc value) throws IllegalArgumentException {
        // The argument order (setter name, class, old value, new value, flag) is the same in every
        // setter in this file.
        assignValue("_setRssArc", RssCalibration.RssArc.class, getRssArc(), value, true);
    }


    public void setRssArcNoValidation(RssCalibration.RssArc value) {
        assignValue("_setRssArc", RssCalibration.RssArc.class, getRssArc(), value, false);
    }


    /**
     * Gives the arc a reference back to this calibration whenever the value is an XmlElement.
     */
    public void _setRssArc(RssCalibration.RssArc value) {
        super.setRssArc(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }


    @Override
    public RssCalibration.Ring getRing() {
        // Pass-through getter for the ring child, which RingImpl below describes.
        return super.getRing();
    }


    /**
    *creates the element first if ensureExistence is true and it doesn't exist yet
    **/
    public synchronized RssCalibration.Ring getRing(boolean ensureExistence) {
        // Same on-demand creation; the new ring is linked as a child through _setRing.
        if (ensureExistence && getRing() == null) {
            _setRing(newInstance(RssCalibration.Ring.class));
        }

        return getRing();
    }


    @Override
    public void setRing(RssCalibration.Ring value) throws IllegalArgumentException {
        // The old ring is read before assignValue is called, so assignValue receives the previous
        // value as well as the new one.
        assignValue("_setRing", RssCalibration.Ring.class, getRing(), value, true);
    }


    public void setRingNoValidation(RssCalibration.Ring value) {
        assignValue("_setRing", RssCalibration.Ring.class, getRing(), value, false);
    }


    /**
     * Stores the ring, then links it back to this calibration if it is an XmlElement.
     */
    public void _setRing(RssCalibration.Ring value) {
        super.setRing(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }


    @Override
    public RssCalibration.RssBias getRssBias() {
        // Pass-through getter; null when no bias element exists.
        return super.getRssBias();
    }


    /**
    *creates the element first if ensureExistence is true and it doesn't exist yet
    **/
    public synchronized RssCalibration.RssBias getRssBias(boolean ensureExistence) {
        // Builds a bias with newInstance only when ensureExistence is true and the slot is empty.
        if (ensureExistence && getRssBias() == null) {
            _setRssBias(newInstance(RssCalibration.RssBias.class));
        }

        return getRssBias();
    }


    @Override
    public void setRssBias(RssCalibration.RssBias value) throws IllegalArgumentException {
        // Validating setter for the bias child; the NoValidation twin differs only in the last
        // argument.
        assignValue("_setRssBias", RssCalibration.RssBias.class, getRssBias(), value, true);
    }


    public void setRssBiasNoValidation(RssCalibration.RssBias value) {
        assignValue("_setRssBias", RssCalibration.RssBias.class, getRssBias(), value, false);
    }


    /**
     * Writes the bias through super and sets its parent if it is an XmlElement.
     */
    public void _setRssBias(RssCalibration.RssBias value) {
        super.setRssBias(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }


    @Override
    public RssCalibration.RssFabryPerotCalibration getRssFabryPerotCalibration() {
        // Pass-through getter for the Fabry-Perot calibration child.
        return super.getRssFabryPerotCalibration();
    }


    /**
    *creates the element first if ensureExistence is true and it doesn't exist yet
    **/
    public synchronized RssCalibration.RssFabryPerotCalibration getRssFabryPerotCalibration(boolean ensureExistence) {
        // On-demand creation for the Fabry-Perot child, installed through its underscore setter.
        if (ensureExistence && getRssFabryPerotCalibration() == null) {
            _setRssFabryPerotCalibration(newInstance(RssCalibration.RssFabryPerotCalibration.class));
        }

        return getRssFabryPerotCalibration();
    }


    @Override
    public void setRssFabryPerotCalibration(RssCalibration.RssFabryPerotCalibration value) throws IllegalArgumentException {
        // Same five-argument assignValue call, here with the Fabry-Perot class and name.
        assignValue("_setRssFabryPerotCalibration", RssCalibration.RssFabryPerotCalibration.class, getRssFabryPerotCalibration(), value, true);
    }


    public void setRssFabryPerotCalibrationNoValidation(RssCalibration.RssFabryPerotCalibration value) {
        assignValue("_setRssFabryPerotCalibration", RssCalibration.RssFabryPerotCalibration.class, getRssFabryPerotCalibration(), value, false);
    }


    /**
     * Stores the child through super, then links it to this calibration if it is an XmlElement.
     */
    public void _setRssFabryPerotCalibration(RssCalibration.RssFabryPerotCalibration value) {
        super.setRssFabryPerotCalibration(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }


    /**
     * Nested type for the standard child, mapped by JAXB under its own XmlType name; it exposes
     * one property, the standard type.
     */
    @XmlType(namespace = "", name = "FakeType-59")
    public static class RssStandardImpl extends RssStandardAux {


        @Override
        public RssStandardType getStandardType() {
            return super.getStandardType();
        }


        @Override
        public void setStandardType(RssStandardType value) throws IllegalArgumentException {
            // Follows the outer class's setter pattern: the underscore setter is named by string,
            // and the old value is read first.
            assignValue("_setStandardType", RssStandardType.class, getStandardType(), value, true);
        }


        public void setStandardTypeNoValidation(RssStandardType value) {
            assignValue("_setStandardType", RssStandardType.class, getStandardType(), value, false);
        }


        public void _setStandardType(RssStandardType value) {
            super.setStandardType(value);
            // Widening the value to Object keeps this instanceof test legal whatever the declared
            // type is, including final classes, so the same parent-link step can be used for every
            // property.
            if ((Object) value instanceof XmlElement) {
                ((XmlElement) (Object) value)._setParent(this);
            }
        }
    }


    /**
     * Spectroscopic flat child with two properties, a flat type and an iteration count.
     */
    @XmlType(namespace = "", name = "FakeType-60")
    public static class RssSpectroscopicFlatImpl extends RssSpectroscopicFlatAux {


        @Override
        public RssMorningFlatType getType() {
            // Returns the stored RssMorningFlatType; the imaging flat class below uses the same
            // type for its own type property.
            return super.getType();
        }


        @Override
        public void setType(RssMorningFlatType value) throws IllegalArgumentException {
            assignValue("_setType", RssMorningFlatType.class, getType(), value, true);
        }


        public void setTypeNoValidation(RssMorningFlatType value) {
            assignValue("_setType", RssMorningFlatType.class, getType(), value, false);
        }


        public void _setType(RssMorningFlatType value) {
            super.setType(value);
            if ((Object) value instanceof XmlElement) {
                ((XmlElement) (Object) value)._setParent(this);
            }
        }


        /**
         * Boxed Long, so null is possible; unboxing it to a long without a check throws
         * NullPointerException.
         */
        @Override
        public Long getIterations() {
            return super.getIterations();
        }


        @Override
        public void setIterations(Long value) throws IllegalArgumentException {
            // The class literal Long.class tells assignValue the property's type, matching the
            // boxed parameter.
            assignValue("_setIterations", Long.class, getIterations(), value, true);
        }


        public void setIterationsNoValidation(Long value) {
            assignValue("_setIterations", Long.class, getIterations(), value, false);
        }


        /**
         * Stores the iteration count through super; the cast to Object only keeps the shared
         * parent-link check legal.
         */
        public void _setIterations(Long value) {
            super.setIterations(value);
            if ((Object) value instanceof XmlElement) {
                ((XmlElement) (Object) value)._setParent(this);
            }
        }
    }


    /**
     * Imaging flat child; its members mirror RssSpectroscopicFlatImpl one for one.
     */
    @XmlType(namespace = "", name = "FakeType-61")
    public static class RssImagingFlatImpl extends RssImagingFlatAux {


        @Override
        public RssMorningFlatType getType() {
            return super.getType();
        }


        @Override
        public void setType(RssMorningFlatType value) throws IllegalArgumentException {
            // Validating setter for the imaging flat type, using the same "_setType" name as its
            // spectroscopic counterpart within its own class.
            assignValue("_setType", RssMorningFlatType.class, getType(), value, true);
        }


        public void setTypeNoValidation(RssMorningFlatType value) {
            assignValue("_setType", RssMorningFlatType.class, getType(), value, false);
        }


        public void _setType(RssMorningFlatType value) {
            super.setType(value);
            if ((Object) value instanceof XmlElement) {
                ((XmlElement) (Object) value)._setParent(this);
            }
        }


        @Override
        public Long getIterations() {
            return super.getIterations();
        }


        @Override
        public void setIterations(Long value) throws IllegalArgumentException {
            // Iteration count setter; the old count is read before the call.
            assignValue("_setIterations", Long.class, getIterations(), value, true);
        }


        public void setIterationsNoValidation(Long value) {
            assignValue("_setIterations", Long.class, getIterations(), value, false);
        }


        public void _setIterations(Long value) {
            super.setIterations(value);
            if ((Object) value instanceof XmlElement) {
                ((XmlElement) (Object) value)._setParent(this);
            }
        }
    }


    /**
     * Fabry-Perot calibration child, holding a single Boolean flag.
     */
    @XmlType(namespace = "", name = "FakeType-62")
    public static class RssFabryPerotCalibrationImpl extends RssFabryPerotCalibrationAux {


        @Override
        public Boolean isBetweenScans() {
            // The flag is a Boolean object, so it has three states: true, false, or null when
            // unset.
            return super.isBetweenScans();
        }


        @Override
        public void setBetweenScans(Boolean value) throws IllegalArgumentException {
            // The current flag comes from isBetweenScans, because Boolean properties use the
            // is-prefix getter here.
            assignValue("_setBetweenScans", Boolean.class, isBetweenScans(), value, true);
        }


        public void setBetweenScansNoValidation(Boolean value) {
            assignValue("_setBetweenScans", Boolean.class, isBetweenScans(), value, false);
        }


        public void _setBetweenScans(Boolean value) {
            super.setBetweenScans(value);
            if ((Object) value instanceof XmlElement) {
                ((XmlElement) (Object) value)._setParent(this);
            }
        }
    }


    /**
     * Calibration flat child: lamp, iteration count, exposure time, requirement and cycle
     * interval. Only the exposure time is an element that can be created on demand.
     */
    @XmlType(namespace = "", name = "FakeType-63")
    public static class RssCalibrationFlatImpl extends RssCalibrationFlatAux {


        @Override
        public RssCalibrationFlatLamp getCalibrationFlatLamp() {
            return super.getCalibrationFlatLamp();
        }


        @Override
        public void setCalibrationFlatLamp(RssCalibrationFlatLamp value) throws IllegalArgumentException {
            // Validating setter for the lamp; the lamp value itself is not created lazily, unlike
            // the exposure time.
            assignValue("_setCalibrationFlatLamp", RssCalibrationFlatLamp.class, getCalibrationFlatLamp(), value, true);
        }


        public void setCalibrationFlatLampNoValidation(RssCalibrationFlatLamp value) {
            assignValue("_setCalibrationFlatLamp", RssCalibrationFlatLamp.class, getCalibrationFlatLamp(), value, false);
        }


        public void _setCalibrationFlatLamp(RssCalibrationFlatLamp value) {
            super.setCalibrationFlatLamp(value);
            if ((Object) value instanceof XmlElement) {
                ((XmlElement) (Object) value)._setParent(this);
            }
        }


        @Override
        public Long getIterations() {
            return super.getIterations();
        }


        @Override
        public void setIterations(Long value) throws IllegalArgumentException {
            // Iteration count setter for the calibration flat, independent of the counts in the
            // other nested classes.
            assignValue("_setIterations", Long.class, getIterations(), value, true);
        }


        public void setIterationsNoValidation(Long value) {
            assignValue("_setIterations", Long.class, getIterations(), value, false);
        }


        public void _setIterations(Long value) {
            super.setIterations(value);
            if ((Object) value instanceof XmlElement) {
                ((XmlElement) (Object) value)._setParent(this);
            }
        }


        @Override
        public ExposureTime getCalibrationFlatExposureTime() {
            return super.getCalibrationFlatExposureTime();
        }


        /**
        *creates the element first if ensureExistence is true and it doesn't exist yet
        **/
        public synchronized ExposureTime getCalibrationFlatExposureTime(boolean ensureExistence) {
            // Creates an ExposureTime with newInstance when asked and none is stored, and installs
            // it through _setCalibrationFlatExposureTime so it gets this flat as its parent.
            if (ensureExistence && getCalibrationFlatExposureTime() == null) {
                _setCalibrationFlatExposureTime(newInstance(ExposureTime.class));
            }

            // Returns the stored exposure time after any creation, not a separate copy.
            return getCalibrationFlatExposureTime();
        }


        @Override
        public void setCalibrationFlatExposureTime(ExposureTime value) throws IllegalArgumentException {
            // Validating setter for the exposure time, with the same argument order as elsewhere.
            assignValue("_setCalibrationFlatExposureTime", ExposureTime.class, getCalibrationFlatExposureTime(), value, true);
        }


        public void setCalibrationFlatExposureTimeNoValidation(ExposureTime value) {
            assignValue("_setCalibrationFlatExposureTime", ExposureTime.class, getCalibrationFlatExposureTime(), value, false);
        }


        /**
         * A plain instanceof with no Object cast here, since ExposureTime may itself be an
         * XmlElement; a matching value is linked to this flat.
         */
        public void _setCalibrationFlatExposureTime(ExposureTime value) {
            super.setCalibrationFlatExposureTime(value);
            if (value instanceof XmlElement) {
                ((XmlElement) value)._setParent(this);
            }
        }


        @Override
        public RssCalibrationFlatRequirement getCalibrationFlatRequirement() {
            return super.getCalibrationFlatRequirement();
        }


        @Override
        public void setCalibrationFlatRequirement(RssCalibrationFlatRequirement value) throws IllegalArgumentException {
            // The requirement's class literal and the current requirement are passed to
            // assignValue along with the new value.
            assignValue("_setCalibrationFlatRequirement", RssCalibrationFlatRequirement.class, getCalibrationFlatRequirement(), value, true);
        }


        public void setCalibrationFlatRequirementNoValidation(RssCalibrationFlatRequirement value) {
            assignValue("_setCalibrationFlatRequirement", RssCalibrationFlatRequirement.class, getCalibrationFlatRequirement(), value, false);
        }


        public void _setCalibrationFlatRequirement(RssCalibrationFlatRequirement value) {
            super.setCalibrationFlatRequirement(value);
            if ((Object) value instanceof XmlElement) {
                ((XmlElement) (Object) value)._setParent(this);
            }
        }


        @Override
        @Constraints({
        @Constraint(name = "minOccurs", value = "0")
        })
        public Long getCalibrationFlatCycleInterval() {
            return super.getCalibrationFlatCycleInterval();
        }


        @Override
        public void setCalibrationFlatCycleInterval(Long value) throws IllegalArgumentException {
            // Setter for the optional cycle interval; null is a normal value here.
            assignValue("_setCalibrationFlatCycleInterval", Long.class, getCalibrationFlatCycleInterval(), value, true);
        }


        public void setCalibrationFlatCycleIntervalNoValidation(Long value) {
            assignValue("_setCalibrationFlatCycleInterval", Long.class, getCalibrationFlatCycleInterval(), value, false);
        }


        public void _setCalibrationFlatCycleInterval(Long value) {
            super.setCalibrationFlatCycleInterval(value);
            if ((Object) value instanceof XmlElement) {
                ((XmlElement) (Object) value)._setParent(this);
            }
        }
    }


    /**
     * Bias child with only an iteration count.
     */
    @XmlType(namespace = "", name = "FakeType-64")
    public static class RssBiasImpl extends RssBiasAux {


        @Override
        public Long getIterations() {
            return super.getIterations();
        }


        @Override
        public void setIterations(Long value) throws IllegalArgumentException {
            // Same Long iteration setter pattern as the flat classes.
            assignValue("_setIterations", Long.class, getIterations(), value, true);
        }


        public void setIterationsNoValidation(Long value) {
            assignValue("_setIterations", Long.class, getIterations(), value, false);
        }


        public void _setIterations(Long value) {
            super.setIterations(value);
            if ((Object) value instanceof XmlElement) {
                ((XmlElement) (Object) value)._setParent(this);
            }
        }
    }


    /**
     * Arc child: iterations, default-lamp setting, exposure time, requirement, cycle interval,
     * lamp name and a dithering flag.
     */
    @XmlType(namespace = "", name = "FakeType-65")
    public static class RssArcImpl extends RssArcAux {


        @Override
        public Long getIterations() {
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
            if ((Object) value instanceof XmlElement) {
                ((XmlElement) (Object) value)._setParent(this);
            }
        }


        @Override
        public String getUseDefaultArcLamp() {
            return super.getUseDefaultArcLamp();
        }


        @Override
        public void setUseDefaultArcLamp(String value) throws IllegalArgumentException {
            // String-typed property; assignValue is given String.class and the previous text.
            assignValue("_setUseDefaultArcLamp", String.class, getUseDefaultArcLamp(), value, true);
        }


        public void setUseDefaultArcLampNoValidation(String value) {
            assignValue("_setUseDefaultArcLamp", String.class, getUseDefaultArcLamp(), value, false);
        }


        public void _setUseDefaultArcLamp(String value) {
            super.setUseDefaultArcLamp(value);
            if ((Object) value instanceof XmlElement) {
                ((XmlElement) (Object) value)._setParent(this);
            }
        }


        @Override
        public ExposureTime getArcExposureTime() {
            return super.getArcExposureTime();
        }


        /**
        *creates the element first if ensureExistence is true and it doesn't exist yet
        **/
        public synchronized ExposureTime getArcExposureTime(boolean ensureExistence) {
            // On-demand creation of the arc exposure time, linked back to this arc through
            // _setArcExposureTime.
            if (ensureExistence && getArcExposureTime() == null) {
                _setArcExposureTime(newInstance(ExposureTime.class));
            }

            return getArcExposureTime();
        }


        @Override
        public void setArcExposureTime(ExposureTime value) throws IllegalArgumentException {
            assignValue("_setArcExposureTime", ExposureTime.class, getArcExposureTime(), value, true);
        }


        public void setArcExposureTimeNoValidation(ExposureTime value) {
            assignValue("_setArcExposureTime", ExposureTime.class, getArcExposureTime(), value, false);
        }


        /**
         * Links the exposure time to this arc when it is an XmlElement; a null value only clears
         * the field.
         */
        public void _setArcExposureTime(ExposureTime value) {
            super.setArcExposureTime(value);
            if (value instanceof XmlElement) {
                ((XmlElement) value)._setParent(this);
            }
        }


        @Override
        public RssArcRequirement getArcRequirement() {
            return super.getArcRequirement();
        }


        @Override
        public void setArcRequirement(RssArcRequirement value) throws IllegalArgumentException {
            // Requirement setter; the old requirement is read before the write.
            assignValue("_setArcRequirement", RssArcRequirement.class, getArcRequirement(), value, true);
        }


        public void setArcRequirementNoValidation(RssArcRequirement value) {
            assignValue("_setArcRequirement", RssArcRequirement.class, getArcRequirement(), value, false);
        }


        public void _setArcRequirement(RssArcRequirement value) {
            super.setArcRequirement(value);
            if ((Object) value instanceof XmlElement) {
                ((XmlElement) (Object) value)._setParent(this);
            }
        }


        @Override
        @Constraints({
        @Constraint(name = "minOccurs", value = "0")
        })
        public Long getArcCycleInterval() {
            return super.getArcCycleInterval();
        }


        @Override
        public void setArcCycleInterval(Long value) throws IllegalArgumentException {
            assignValue("_setArcCycleInterval", Long.class, getArcCycleInterval(), value, true);
        }


        public void setArcCycleIntervalNoValidation(Long value) {
            assignValue("_setArcCycleInterval", Long.class, getArcCycleInterval(), value, false);
        }


        public void _setArcCycleInterval(Long value) {
            super.setArcCycleInterval(value);
            if ((Object) value instanceof XmlElement) {
                ((XmlElement) (Object) value)._setParent(this);
            }
        }


        @Override
        public String getArcLamp() {
            return super.getArcLamp();
        }


        @Override
        public void setArcLamp(String value) throws IllegalArgumentException {
            // The lamp name is stored as plain text through assignValue and _setArcLamp.
            assignValue("_setArcLamp", String.class, getArcLamp(), value, true);
        }


        public void setArcLampNoValidation(String value) {
            assignValue("_setArcLamp", String.class, getArcLamp(), value, false);
        }


        public void _setArcLamp(String value) {
            super.setArcLamp(value);
            if ((Object) value instanceof XmlElement) {
                ((XmlElement) (Object) value)._setParent(this);
            }
        }


        @Override
        public Boolean isDoneBetweenDitheringSteps() {
            // Nullable Boolean; check for null before unboxing.
            return super.isDoneBetweenDitheringSteps();
        }


        @Override
        public void setDoneBetweenDitheringSteps(Boolean value) throws IllegalArgumentException {
            // Reads the current flag through the is-prefix getter before delegating.
            assignValue("_setDoneBetweenDitheringSteps", Boolean.class, isDoneBetweenDitheringSteps(), value, true);
        }


        public void setDoneBetweenDitheringStepsNoValidation(Boolean value) {
            assignValue("_setDoneBetweenDitheringSteps", Boolean.class, isDoneBetweenDitheringSteps(), value, false);
        }


        public void _setDoneBetweenDitheringSteps(Boolean value) {
            super.setDoneBetweenDitheringSteps(value);
            if ((Object) value instanceof XmlElement) {
                ((XmlElement) (Object) value)._setParent(this);
            }
        }
    }


    /**
     * Ring child holding one Boolean, the same shape as the Fabry-Perot class.
     */
    @XmlType(namespace = "", name = "FakeType-66")
    public static class RingImpl extends RingAux {


        @Override
        public Boolean isBetweenScans() {
            return super.isBetweenScans();
        }


        @Override
        public void setBetweenScans(Boolean value) throws IllegalArgumentException {
            // Validating setter for the ring's flag; the old flag comes from isBetweenScans.
            assignValue("_setBetweenScans", Boolean.class, isBetweenScans(), value, true);
        }


        public void setBetweenScansNoValidation(Boolean value) {
            assignValue("_setBetweenScans", Boolean.class, isBetweenScans(), value, false);
        }


        public void _setBetweenScans(Boolean value) {
            super.setBetweenScans(value);
            if ((Object) value instanceof XmlElement) {
                ((XmlElement) (Object) value)._setParent(this);
            }
        }
    }

    /**
     * Marks the default arc string as optional (minOccurs 0), so a null return is expected.
     */
    @Constraints({
        @Constraint(name = "minOccurs", value = "0"),
    })
    public String getRssDefaultArc() {
        return super.getRssDefaultArc();
    }

    public void setRssDefaultArc(String value)
        throws IllegalArgumentException
    {
        // The default arc is set through assignValue like the child elements, but with
        // String.class.
        assignValue("_setRssDefaultArc", String.class, getRssDefaultArc(), value, true);
    }

    public void setRssDefaultArcNoValidation(String value) {
        assignValue("_setRssDefaultArc", String.class, getRssDefaultArc(), value, false);
    }

    /**
     * Writes straight through to the superclass with no parent-link step, since a String value is
     * never linked to a parent.
     */
    public void _setRssDefaultArc(String value)
    {
        super.setRssDefaultArc(value);
    }

    /**
     * Optional default calibration flat, with the same minOccurs 0 constraint as the default arc.
     */
    @Constraints({
        @Constraint(name = "minOccurs", value = "0"),
    })
    public String getRssDefaultCalibrationFlat() {
        return super.getRssDefaultCalibrationFlat();
    }

    public void setRssDefaultCalibrationFlat(String value)
        throws IllegalArgumentException
    {
        // Validating setter for the default flat string; the previous text is passed along with
        // the new one.
        assignValue("_setRssDefaultCalibrationFlat", String.class, getRssDefaultCalibrationFlat(), value, true);
    }

    public void setRssDefaultCalibrationFlatNoValidation(String value) {
        assignValue("_setRssDefaultCalibrationFlat", String.class, getRssDefaultCalibrationFlat(), value, false);
    }

    /**
     * Plain write through super with no parent link, the same as _setRssDefaultArc.
     */
    public void _setRssDefaultCalibrationFlat(String value)
    {
        super.setRssDefaultCalibrationFlat(value);
    }

}
