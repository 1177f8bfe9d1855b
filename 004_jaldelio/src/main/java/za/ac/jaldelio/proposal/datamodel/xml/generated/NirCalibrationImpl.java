/*
 * Extends NirCalibrationAux with accessors for five members: nirCalibrationFlat, the String
 * nirSpectroscopicArc, nirSpectroscopicFlat, nirStandard and nirArc. Each of the four
 * object-valued members has a synchronized getter that, when asked, creates the missing child with
 * XmlElement.newInstance and installs it through its _set method. Each setter forwards to the
 * inherited assignValue with its _set method's name and a boolean flag, true normally and false in
 * the NoValidation variant. Each _set method writes through the superclass and adopts any
 * XmlElement value as a child. The nested static classes NirStandardImpl and
 * NirSpectroscopicFlatImpl apply the same setter pattern to fields of the nested Aux types.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.NirArc;
import za.ac.jaldelio.proposal.datamodel.xml.NirCalibration;
import za.ac.jaldelio.proposal.datamodel.xml.NirCalibrationFlat;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.NirCalibrationAux;

/**
 * JAXB registers this class as the type NirCalibrationImpl with no namespace.
 */
@XmlType(name = "NirCalibrationImpl", namespace = "")
public class NirCalibrationImpl
    extends NirCalibrationAux
{


    @Override
    public NirCalibrationFlat getNirCalibrationFlat() {
        return super.getNirCalibrationFlat();
    }

    /**
     * Returns the value of field 'nirCalibrationFlat'.
     *
     * @param ensureExistence
     *     create new element instance, if it does not exist
     * @return
     *     Returns the value of field 'nirCalibrationFlat'.
     */
    public synchronized NirCalibrationFlat getNirCalibrationFlat(boolean ensureExistence) {
        // Both conditions must hold before anything is created; with ensureExistence false, a
        // missing flat is returned as null.
        if (ensureExistence && (this.getNirCalibrationFlat() == null)) {
            // _setNirCalibrationFlat is called directly, so the new instance skips assignValue but
            // is still parented to this calibration.
            this._setNirCalibrationFlat(XmlElement.newInstance(NirCalibrationFlat.class));
        }
        // The value comes from a second superclass read rather than from the newly created object.
        return this.getNirCalibrationFlat();
    }

    /**
     * Sets the value of field 'nirCalibrationFlat'.
     *
     * @param nirCalibrationFlat
     *     the value of field 'nirCalibrationFlat'.
     */
    @Override
    public void setNirCalibrationFlat(NirCalibrationFlat nirCalibrationFlat)
        throws IllegalArgumentException
    {
        // The literal must match the _setNirCalibrationFlat method name exactly; true is the only
        // thing that separates this call from the NoValidation variant.
        assignValue("_setNirCalibrationFlat", NirCalibrationFlat.class, this.getNirCalibrationFlat(), nirCalibrationFlat, true);
    }

    public void setNirCalibrationFlatNoValidation(NirCalibrationFlat nirCalibrationFlat) {
        // Same arguments as setNirCalibrationFlat except for the false flag.
        assignValue("_setNirCalibrationFlat", NirCalibrationFlat.class, this.getNirCalibrationFlat(), nirCalibrationFlat, false);
    }

    public void _setNirCalibrationFlat(NirCalibrationFlat nirCalibrationFlat) {
        // The superclass store happens before the parent link.
        super.setNirCalibrationFlat(nirCalibrationFlat);
        // NirCalibrationFlat is tested against XmlElement directly, without an Object cast.
        if (nirCalibrationFlat instanceof XmlElement) {
            ((XmlElement) nirCalibrationFlat)._setParent(this);
        }
    }

    @Override
    public String getNirSpectroscopicArc() {
        return super.getNirSpectroscopicArc();
    }

    /**
     * Sets the nirSpectroscopicArc.
     * 
     * @param nirSpectroscopicArc
     *     NirSpectroscopicArc
     */
    @Override
    public void setNirSpectroscopicArc(String nirSpectroscopicArc)
        throws IllegalArgumentException
    {
        // The String member uses the same assignValue route as the object members, with
        // String.class as the value type.
        assignValue("_setNirSpectroscopicArc", String.class, this.getNirSpectroscopicArc(), nirSpectroscopicArc, true);
    }

    public void setNirSpectroscopicArcNoValidation(String nirSpectroscopicArc) {
        // Same call with the flag set to false.
        assignValue("_setNirSpectroscopicArc", String.class, this.getNirSpectroscopicArc(), nirSpectroscopicArc, false);
    }

    public void _setNirSpectroscopicArc(String nirSpectroscopicArc) {
        // Writes the arc string through the superclass before the parent check.
        super.setNirSpectroscopicArc(nirSpectroscopicArc);
        // The cast through Object lets the generic XmlElement test compile for a String argument.
        if ((Object) nirSpectroscopicArc instanceof XmlElement) {
            ((XmlElement) (Object) nirSpectroscopicArc)._setParent(this);
        }
    }

    @Override
    public NirCalibration.NirSpectroscopicFlat getNirSpectroscopicFlat() {
        return super.getNirSpectroscopicFlat();
    }

    /**
     * Returns the value of field 'nirSpectroscopicFlat'.
     *
     * @param ensureExistence
     *     create new element instance, if it does not exist
     * @return
     *     Returns the value of field 'nirSpectroscopicFlat'.
     */
    public synchronized NirCalibration.NirSpectroscopicFlat getNirSpectroscopicFlat(boolean ensureExistence) {
        // Synchronized on this object, so concurrent calls with ensureExistence true create at
        // most one spectroscopic flat between them; the unsynchronized setters are not covered by
        // this lock.
        if (ensureExistence && (this.getNirSpectroscopicFlat() == null)) {
            // The class requested is the nested type NirCalibration.NirSpectroscopicFlat, which
            // matches the getter's return type.
            this._setNirSpectroscopicFlat(XmlElement.newInstance(NirCalibration.NirSpectroscopicFlat.class));
        }
        // Returns the stored value, which is non-null here only if ensureExistence was true or a
        // value had already been set.
        return this.getNirSpectroscopicFlat();
    }

    /**
     * Sets the value of field 'nirSpectroscopicFlat'.
     *
     * @param nirSpectroscopicFlat
     *     the value of field 'nirSpectroscopicFlat'.
     */
    @Override
    public void setNirSpectroscopicFlat(NirCalibration.NirSpectroscopicFlat nirSpectroscopicFlat)
        throws IllegalArgumentException
    {
        // The type token is NirCalibration.NirSpectroscopicFlat.class, so it must stay in step
        // with the parameter type if the nested type moves.
        assignValue("_setNirSpectroscopicFlat", NirCalibration.NirSpectroscopicFlat.class, this.getNirSpectroscopicFlat(), nirSpectroscopicFlat, true);
    }

    public void setNirSpectroscopicFlatNoValidation(NirCalibration.NirSpectroscopicFlat nirSpectroscopicFlat) {
        // Same as setNirSpectroscopicFlat with the flag false.
        assignValue("_setNirSpectroscopicFlat", NirCalibration.NirSpectroscopicFlat.class, this.getNirSpectroscopicFlat(), nirSpectroscopicFlat, false);
    }

    public void _setNirSpectroscopicFlat(NirCalibration.NirSpectroscopicFlat nirSpectroscopicFlat) {
        // Stores first, then links the parent.
        super.setNirSpectroscopicFlat(nirSpectroscopicFlat);
        if (nirSpectroscopicFlat instanceof XmlElement) {
            ((XmlElement) nirSpectroscopicFlat)._setParent(this);
        }
    }

    @Override
    public NirCalibration.NirStandard getNirStandard() {
        return super.getNirStandard();
    }

    /**
     * Returns the value of field 'nirStandard'.
     *
     * @param ensureExistence
     *     create new element instance, if it does not exist
     * @return
     *     Returns the value of field 'nirStandard'.
     */
    public synchronized NirCalibration.NirStandard getNirStandard(boolean ensureExistence) {
        // Example: on a calibration with no standard, getNirStandard(true) creates a
        // NirCalibration.NirStandard, parents it to this object and returns it, and
        // getNirStandard(false) then returns that same instance.
        if (ensureExistence && (this.getNirStandard() == null)) {
            // Creation uses _setNirStandard rather than setNirStandard, so assignValue is not
            // called for the new child.
            this._setNirStandard(XmlElement.newInstance(NirCalibration.NirStandard.class));
        }
        return this.getNirStandard();
    }

    /**
     * Sets the value of field 'nirStandard'.
     *
     * @param nirStandard
     *     the value of field 'nirStandard'.
     */
    @Override
    public void setNirStandard(NirCalibration.NirStandard nirStandard)
        throws IllegalArgumentException
    {
        // Passes the current standard and the new one, with true as the flag.
        assignValue("_setNirStandard", NirCalibration.NirStandard.class, this.getNirStandard(), nirStandard, true);
    }

    public void setNirStandardNoValidation(NirCalibration.NirStandard nirStandard) {
        // Identical to setNirStandard apart from the false flag.
        assignValue("_setNirStandard", NirCalibration.NirStandard.class, this.getNirStandard(), nirStandard, false);
    }

    public void _setNirStandard(NirCalibration.NirStandard nirStandard) {
        super.setNirStandard(nirStandard);
        // A value that is an XmlElement records this calibration as its parent.
        if (nirStandard instanceof XmlElement) {
            ((XmlElement) nirStandard)._setParent(this);
        }
    }

    @Override
    public NirArc getNirArc() {
        return super.getNirArc();
    }

    /**
     * Returns the value of field 'nirArc'.
     *
     * @param ensureExistence
     *     create new element instance, if it does not exist
     * @return
     *     Returns the value of field 'nirArc'.
     */
    public synchronized NirArc getNirArc(boolean ensureExistence) {
        // Lazy creation for nirArc follows the same check-then-create order as the other object
        // members, guarded by the same instance lock.
        if (ensureExistence && (this.getNirArc() == null)) {
            // The new NirArc comes from XmlElement.newInstance and is attached with its parent
            // set.
            this._setNirArc(XmlElement.newInstance(NirArc.class));
        }
        return this.getNirArc();
    }

    /**
     * Sets the value of field 'nirArc'.
     *
     * @param nirArc
     *     the value of field 'nirArc'.
     */
    @Override
    public void setNirArc(NirArc nirArc)
        throws IllegalArgumentException
    {
        // The literal "_setNirArc" must match the method name below.
        assignValue("_setNirArc", NirArc.class, this.getNirArc(), nirArc, true);
    }

    public void setNirArcNoValidation(NirArc nirArc) {
        // Same call as setNirArc with the flag false.
        assignValue("_setNirArc", NirArc.class, this.getNirArc(), nirArc, false);
    }

    public void _setNirArc(NirArc nirArc) {
        // Writes nirArc through the superclass, then sets the parent.
        super.setNirArc(nirArc);
        if (nirArc instanceof XmlElement) {
            ((XmlElement) nirArc)._setParent(this);
        }
    }


    /**
     * The nested class is static, so it needs no enclosing NirCalibrationImpl instance; it extends
     * NirCalibrationAux.NirStandardAux and carries an explicit JAXB type name in the empty
     * namespace.
     */
    @XmlType(name = "FakeType-100", namespace = "")
    public static class NirStandardImpl
        extends NirCalibrationAux.NirStandardAux
    {


        @Override
        public NirStandardType getStandardType() {
            return super.getStandardType();
        }

        /**
         * Sets the standardType.
         * 
         * @param standardType
         *     StandardType
         */
        @Override
        public void setStandardType(NirStandardType standardType)
            throws IllegalArgumentException
        {
            // The standard type is routed through the inherited assignValue with
            // NirStandardType.class and the validating flag.
            assignValue("_setStandardType", NirStandardType.class, this.getStandardType(), standardType, true);
        }

        public void setStandardTypeNoValidation(NirStandardType standardType) {
            // Same call with the flag false.
            assignValue("_setStandardType", NirStandardType.class, this.getStandardType(), standardType, false);
        }

        public void _setStandardType(NirStandardType standardType) {
            // Stores the standard type, then parents it to this NirStandardImpl, not to the
            // enclosing calibration.
            super.setStandardType(standardType);
            // The Object cast keeps the XmlElement test compilable whatever NirStandardType is.
            if ((Object) standardType instanceof XmlElement) {
                ((XmlElement) (Object) standardType)._setParent(this);
            }
        }

    }


    /**
     * A second static nested class, extending NirCalibrationAux.NirSpectroscopicFlatAux, that
     * applies the same pattern to the type and iterations fields.
     */
    @XmlType(name = "FakeType-101", namespace = "")
    public static class NirSpectroscopicFlatImpl
        extends NirCalibrationAux.NirSpectroscopicFlatAux
    {


        @Override
        public NirMorningFlatType getType() {
            return super.getType();
        }

        /**
         * Sets the type.
         * 
         * @param type
         *     Type
         */
        @Override
        public void setType(NirMorningFlatType type)
            throws IllegalArgumentException
        {
            // The type field uses NirMorningFlatType.class as its type token.
            assignValue("_setType", NirMorningFlatType.class, this.getType(), type, true);
        }

        public void setTypeNoValidation(NirMorningFlatType type) {
            // Same call as setType with the flag false.
            assignValue("_setType", NirMorningFlatType.class, this.getType(), type, false);
        }

        public void _setType(NirMorningFlatType type) {
            // Store, then parent link to this flat object.
            super.setType(type);
            if ((Object) type instanceof XmlElement) {
                ((XmlElement) (Object) type)._setParent(this);
            }
        }

        @Override
        public Long getIterations() {
            return super.getIterations();
        }

        /**
         * Sets the iterations.
         * 
         * @param iterations
         *     Iterations
         */
        @Override
        public void setIterations(Long iterations)
            throws IllegalArgumentException
        {
            // iterations is a boxed Long, and its current value is passed alongside the new one.
            assignValue("_setIterations", Long.class, this.getIterations(), iterations, true);
        }

        public void setIterationsNoValidation(Long iterations) {
            // Same call with the flag false.
            assignValue("_setIterations", Long.class, this.getIterations(), iterations, false);
        }

        public void _setIterations(Long iterations) {
            // Writes iterations through the superclass before the parent check.
            super.setIterations(iterations);
            // The cast through Object makes the XmlElement test compile for a Long argument.
            if ((Object) iterations instanceof XmlElement) {
                ((XmlElement) (Object) iterations)._setParent(this);
            }
        }

    }

}
