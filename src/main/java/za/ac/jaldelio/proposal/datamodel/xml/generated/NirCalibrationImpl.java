package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.NirArc;
import za.ac.jaldelio.proposal.datamodel.xml.NirCalibration;
import za.ac.jaldelio.proposal.datamodel.xml.NirCalibrationFlat;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.NirCalibrationAux;

/**
 * Calibration settings for NIR: default flat and arc names plus the flat, spectroscopic flat,
 * standard and arc elements. Public setters validate through assignValue. The _set methods store
 * directly and make an XmlElement child point to this element as its parent.
 */
@SuppressWarnings("all")
@XmlType(namespace = "", name = "NirCalibrationImpl")
public class NirCalibrationImpl
    extends NirCalibrationAux
{


    /**
     * Default NIR CALIBRATION FLAT to be used by all configurations. When null is selected for a calibration within a configuration, then no calibration is taken for that configuration
     * 
     * @return
     *     possible object is
     *     {@link java.lang.String }
     *     
     */
    @Override
    public String getNirDefaultCalibrationFlat() {
        // May be null. Per the description, null selected within a configuration means no
        // calibration is taken there.
        return super.getNirDefaultCalibrationFlat();
    }

    /**
     * Default NIR CALIBRATION FLAT to be used by all configurations. When null is selected for a calibration within a configuration, then no calibration is taken for that configuration
     * 
     * This method validates the value so that its id does not change.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.String }
     *     
     */
    @Override
    public void setNirDefaultCalibrationFlat(String value)
        throws IllegalArgumentException
    {
        // The string must be the exact name of _setNirDefaultCalibrationFlat. True requests the
        // check that the id does not change.
        assignValue("_setNirDefaultCalibrationFlat", String.class, this.getNirDefaultCalibrationFlat(), value, true);
    }

    /**
     * Default NIR CALIBRATION FLAT to be used by all configurations. When null is selected for a calibration within a configuration, then no calibration is taken for that configuration
     * 
     * This method does not validate the whether the value changes. This is only allowed when the Data Model object has not been loaded from the CLB.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.String }
     *     
     */
    public void setNirDefaultCalibrationFlatNoValidation(String value) {
        // Passes false so assignValue skips that check. The description allows this only before
        // the object has been loaded from the CLB.
        assignValue("_setNirDefaultCalibrationFlat", String.class, this.getNirDefaultCalibrationFlat(), value, false);
    }

    /**
     * Default NIR CALIBRATION FLAT to be used by all configurations. When null is selected for a calibration within a configuration, then no calibration is taken for that configuration
     * 
     * This method does not validate the whether the value changes, Also it will not cause the parent element reset or do any validation. It basically just sets the child. This is for internal use by the system.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.String }
     *     
     */
    public void _setNirDefaultCalibrationFlat(String value) {
        super.setNirDefaultCalibrationFlat(value);
        // String is final and is never an XmlElement, so no parent is set. The Object cast is only
        // what lets this test compile.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    /**
     * Default NIR SPECTROSCOPIC ARC to be used by all configurations. When ALL is selected for an arc within a configuration, then an arc is taken for each configuration. When NONE is selected for an arc within a configuration, then no arc is taken for that configuration
     * 
     * @return
     *     possible object is
     *     {@link java.lang.String }
     *     
     */
    @Override
    public String getNirDefaultArc() {
        // Per its description, ALL within a configuration means an arc for each configuration, and
        // NONE means no arc for that configuration.
        return super.getNirDefaultArc();
    }

    /**
     * Default NIR SPECTROSCOPIC ARC to be used by all configurations. When ALL is selected for an arc within a configuration, then an arc is taken for each configuration. When NONE is selected for an arc within a configuration, then no arc is taken for that configuration
     * 
     * This method validates the value so that its id does not change.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.String }
     *     
     */
    @Override
    public void setNirDefaultArc(String value)
        throws IllegalArgumentException
    {
        assignValue("_setNirDefaultArc", String.class, this.getNirDefaultArc(), value, true);
    }

    /**
     * Default NIR SPECTROSCOPIC ARC to be used by all configurations. When ALL is selected for an arc within a configuration, then an arc is taken for each configuration. When NONE is selected for an arc within a configuration, then no arc is taken for that configuration
     * 
     * This method does not validate the whether the value changes. This is only allowed when the Data Model object has not been loaded from the CLB.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.String }
     *     
     */
    public void setNirDefaultArcNoValidation(String value) {
        assignValue("_setNirDefaultArc", String.class, this.getNirDefaultArc(), value, false);
    }

    /**
     * Default NIR SPECTROSCOPIC ARC to be used by all configurations. When ALL is selected for an arc within a configuration, then an arc is taken for each configuration. When NONE is selected for an arc within a configuration, then no arc is taken for that configuration
     * 
     * This method does not validate the whether the value changes, Also it will not cause the parent element reset or do any validation. It basically just sets the child. This is for internal use by the system.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.String }
     *     
     */
    public void _setNirDefaultArc(String value) {
        super.setNirDefaultArc(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    /**
     * Optional calibration frame setup and exposure time.
     * 
     * @return
     *     possible object is
     *     {@link za.ac.jaldelio.proposal.datamodel.xml.NirCalibrationFlat }
     *     
     */
    @Override
    public NirCalibrationFlat getNirCalibrationFlat() {
        return super.getNirCalibrationFlat();
    }

    /**
     * Gets the element at the given path below the element defined by this class. If the element does
     * not exists it will be created if ensureExistence is true.
     * 
     */
    public synchronized NirCalibrationFlat getNirCalibrationFlat(boolean ensureExistence) {
        // Synchronized so that callers arriving at the same time share one created
        // NirCalibrationFlat instead of each installing their own. Creation uses
        // _setNirCalibrationFlat and so bypasses assignValue.
        if ((ensureExistence && (getNirCalibrationFlat() == null))) {
            _setNirCalibrationFlat(XmlElement.newInstance(NirCalibrationFlat.class));
        }
        return getNirCalibrationFlat();
    }

    /**
     * Optional calibration frame setup and exposure time.
     * 
     * This method validates the value so that its id does not change. If this this is needed use {@link NirCalibrationImpl#setNirCalibrationFlatNoValidation(za.ac.jaldelio.proposal.datamodel.xml.NirCalibrationFlat)}
     * 
     * @param value
     *     allowed object is
     *     {@link za.ac.jaldelio.proposal.datamodel.xml.NirCalibrationFlat }
     *     
     */
    @Override
    public void setNirCalibrationFlat(NirCalibrationFlat value)
        throws IllegalArgumentException
    {
        assignValue("_setNirCalibrationFlat", NirCalibrationFlat.class, this.getNirCalibrationFlat(), value, true);
    }

    /**
     * Optional calibration frame setup and exposure time.
     * 
     * This method does not validate the whether the value changes. This is only allowed when the Data Model object has not been loaded from the CLB.
     * 
     * @param value
     *     allowed object is
     *     {@link za.ac.jaldelio.proposal.datamodel.xml.NirCalibrationFlat }
     *     
     */
    public void setNirCalibrationFlatNoValidation(NirCalibrationFlat value) {
        assignValue("_setNirCalibrationFlat", NirCalibrationFlat.class, this.getNirCalibrationFlat(), value, false);
    }

    /**
     * Optional calibration frame setup and exposure time.
     * 
     * This method does not validate the whether the value changes, Also it will not cause the parent element reset or do any validation. It basically just sets the child. This is for internal use by the system.
     * 
     * @param value
     *     allowed object is
     *     {@link za.ac.jaldelio.proposal.datamodel.xml.NirCalibrationFlat }
     *     
     */
    public void _setNirCalibrationFlat(NirCalibrationFlat value) {
        super.setNirCalibrationFlat(value);
        // A plain instanceof compiles here, unlike the String setters. A null value skips the
        // parent link.
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    /**
     * Optional spectroscopic arc setup and exposure time.
     * 
     * @return
     *     possible object is
     *     {@link java.lang.String }
     *     
     */
    @Override
    public String getNirSpectroscopicArc() {
        // This String field and the NirArc element from getNirArc carry the same description. They
        // are stored and set independently.
        return super.getNirSpectroscopicArc();
    }

    /**
     * Optional spectroscopic arc setup and exposure time.
     * 
     * This method validates the value so that its id does not change.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.String }
     *     
     */
    @Override
    public void setNirSpectroscopicArc(String value)
        throws IllegalArgumentException
    {
        // Validated assignment. The string must match _setNirSpectroscopicArc exactly.
        assignValue("_setNirSpectroscopicArc", String.class, this.getNirSpectroscopicArc(), value, true);
    }

    /**
     * Optional spectroscopic arc setup and exposure time.
     * 
     * This method does not validate the whether the value changes. This is only allowed when the Data Model object has not been loaded from the CLB.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.String }
     *     
     */
    public void setNirSpectroscopicArcNoValidation(String value) {
        assignValue("_setNirSpectroscopicArc", String.class, this.getNirSpectroscopicArc(), value, false);
    }

    /**
     * Optional spectroscopic arc setup and exposure time.
     * 
     * This method does not validate the whether the value changes, Also it will not cause the parent element reset or do any validation. It basically just sets the child. This is for internal use by the system.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.String }
     *     
     */
    public void _setNirSpectroscopicArc(String value) {
        super.setNirSpectroscopicArc(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    /**
     * Optional spectroscopic flat field setup and exposure time.
     * 
     * @return
     *     possible object is
     *     {@link NirCalibration.NirSpectroscopicFlat }
     *     
     */
    @Override
    public NirCalibration.NirSpectroscopicFlat getNirSpectroscopicFlat() {
        return super.getNirSpectroscopicFlat();
    }

    /**
     * Gets the element at the given path below the element defined by this class. If the element does
     * not exists it will be created if ensureExistence is true.
     * 
     */
    public synchronized NirCalibration.NirSpectroscopicFlat getNirSpectroscopicFlat(boolean ensureExistence) {
        // Creates the nested NirCalibration.NirSpectroscopicFlat type on demand. Without
        // ensureExistence the result may be null.
        if ((ensureExistence && (getNirSpectroscopicFlat() == null))) {
            _setNirSpectroscopicFlat(XmlElement.newInstance(NirCalibration.NirSpectroscopicFlat.class));
        }
        return getNirSpectroscopicFlat();
    }

    /**
     * Optional spectroscopic flat field setup and exposure time.
     * 
     * This method validates the value so that its id does not change. If this this is needed use {@link NirCalibrationImpl#setNirSpectroscopicFlatNoValidation(NirCalibration.NirSpectroscopicFlat)}
     * 
     * @param value
     *     allowed object is
     *     {@link NirCalibration.NirSpectroscopicFlat }
     *     
     */
    @Override
    public void setNirSpectroscopicFlat(NirCalibration.NirSpectroscopicFlat value)
        throws IllegalArgumentException
    {
        assignValue("_setNirSpectroscopicFlat", NirCalibration.NirSpectroscopicFlat.class, this.getNirSpectroscopicFlat(), value, true);
    }

    /**
     * Optional spectroscopic flat field setup and exposure time.
     * 
     * This method does not validate the whether the value changes. This is only allowed when the Data Model object has not been loaded from the CLB.
     * 
     * @param value
     *     allowed object is
     *     {@link NirCalibration.NirSpectroscopicFlat }
     *     
     */
    public void setNirSpectroscopicFlatNoValidation(NirCalibration.NirSpectroscopicFlat value) {
        assignValue("_setNirSpectroscopicFlat", NirCalibration.NirSpectroscopicFlat.class, this.getNirSpectroscopicFlat(), value, false);
    }

    /**
     * Optional spectroscopic flat field setup and exposure time.
     * 
     * This method does not validate the whether the value changes, Also it will not cause the parent element reset or do any validation. It basically just sets the child. This is for internal use by the system.
     * 
     * @param value
     *     allowed object is
     *     {@link NirCalibration.NirSpectroscopicFlat }
     *     
     */
    public void _setNirSpectroscopicFlat(NirCalibration.NirSpectroscopicFlat value) {
        super.setNirSpectroscopicFlat(value);
        // Links the new spectroscopic flat to this element. Null is stored without a link.
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    /**
     * Optionally request one or more standards; may be observed immediately after the science target or the following day.
     * 
     * @return
     *     possible object is
     *     {@link NirCalibration.NirStandard }
     *     
     */
    @Override
    public NirCalibration.NirStandard getNirStandard() {
        return super.getNirStandard();
    }

    /**
     * Gets the element at the given path below the element defined by this class. If the element does
     * not exists it will be created if ensureExistence is true.
     * 
     */
    public synchronized NirCalibration.NirStandard getNirStandard(boolean ensureExistence) {
        if ((ensureExistence && (getNirStandard() == null))) {
            // Same lazy creation as the other elements. The standard is installed without
            // validation and gets this element as parent.
            _setNirStandard(XmlElement.newInstance(NirCalibration.NirStandard.class));
        }
        return getNirStandard();
    }

    /**
     * Optionally request one or more standards; may be observed immediately after the science target or the following day.
     * 
     * This method validates the value so that its id does not change. If this this is needed use {@link NirCalibrationImpl#setNirStandardNoValidation(NirCalibration.NirStandard)}
     * 
     * @param value
     *     allowed object is
     *     {@link NirCalibration.NirStandard }
     *     
     */
    @Override
    public void setNirStandard(NirCalibration.NirStandard value)
        throws IllegalArgumentException
    {
        // True makes assignValue check the change. Use the NoValidation variant only before
        // loading from the CLB.
        assignValue("_setNirStandard", NirCalibration.NirStandard.class, this.getNirStandard(), value, true);
    }

    /**
     * Optionally request one or more standards; may be observed immediately after the science target or the following day.
     * 
     * This method does not validate the whether the value changes. This is only allowed when the Data Model object has not been loaded from the CLB.
     * 
     * @param value
     *     allowed object is
     *     {@link NirCalibration.NirStandard }
     *     
     */
    public void setNirStandardNoValidation(NirCalibration.NirStandard value) {
        assignValue("_setNirStandard", NirCalibration.NirStandard.class, this.getNirStandard(), value, false);
    }

    /**
     * Optionally request one or more standards; may be observed immediately after the science target or the following day.
     * 
     * This method does not validate the whether the value changes, Also it will not cause the parent element reset or do any validation. It basically just sets the child. This is for internal use by the system.
     * 
     * @param value
     *     allowed object is
     *     {@link NirCalibration.NirStandard }
     *     
     */
    public void _setNirStandard(NirCalibration.NirStandard value) {
        super.setNirStandard(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    /**
     * Optional spectroscopic arc setup and exposure time.
     * 
     * @return
     *     possible object is
     *     {@link za.ac.jaldelio.proposal.datamodel.xml.NirArc }
     *     
     */
    @Override
    public NirArc getNirArc() {
        return super.getNirArc();
    }

    /**
     * Gets the element at the given path below the element defined by this class. If the element does
     * not exists it will be created if ensureExistence is true.
     * 
     */
    public synchronized NirArc getNirArc(boolean ensureExistence) {
        if ((ensureExistence && (getNirArc() == null))) {
            // Lazy creation of the arc element. It bypasses the validated setter.
            _setNirArc(XmlElement.newInstance(NirArc.class));
        }
        return getNirArc();
    }

    /**
     * Optional spectroscopic arc setup and exposure time.
     * 
     * This method validates the value so that its id does not change. If this this is needed use {@link NirCalibrationImpl#setNirArcNoValidation(za.ac.jaldelio.proposal.datamodel.xml.NirArc)}
     * 
     * @param value
     *     allowed object is
     *     {@link za.ac.jaldelio.proposal.datamodel.xml.NirArc }
     *     
     */
    @Override
    public void setNirArc(NirArc value)
        throws IllegalArgumentException
    {
        assignValue("_setNirArc", NirArc.class, this.getNirArc(), value, true);
    }

    /**
     * Optional spectroscopic arc setup and exposure time.
     * 
     * This method does not validate the whether the value changes. This is only allowed when the Data Model object has not been loaded from the CLB.
     * 
     * @param value
     *     allowed object is
     *     {@link za.ac.jaldelio.proposal.datamodel.xml.NirArc }
     *     
     */
    public void setNirArcNoValidation(NirArc value) {
        assignValue("_setNirArc", NirArc.class, this.getNirArc(), value, false);
    }

    /**
     * Optional spectroscopic arc setup and exposure time.
     * 
     * This method does not validate the whether the value changes, Also it will not cause the parent element reset or do any validation. It basically just sets the child. This is for internal use by the system.
     * 
     * @param value
     *     allowed object is
     *     {@link za.ac.jaldelio.proposal.datamodel.xml.NirArc }
     *     
     */
    public void _setNirArc(NirArc value) {
        super.setNirArc(value);
        // Parent link for the arc element. Null skips it.
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;extension base="{}NirStandardAux">
     *     &lt;/extension>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @SuppressWarnings("all")
    @XmlType(namespace = "", name = "FakeType-98")
    public static class NirStandardImpl
        extends NirStandardAux
    {


        /**
         * Request for NIR standard
         * 
         * @return
         *     possible object is
         *     {@link za.ac.jaldelio.proposal.datamodel.xml.generated.NirStandardType }
         *     
         */
        @Override
        public NirStandardType getStandardType() {
            return super.getStandardType();
        }

        @Override
        public void setStandardType(NirStandardType value)
            throws IllegalArgumentException
        {
            // Same pattern as the outer class: validated assignment keyed by the string
            // "_setStandardType".
            assignValue("_setStandardType", NirStandardType.class, this.getStandardType(), value, true);
        }

        public void setStandardTypeNoValidation(NirStandardType value) {
            assignValue("_setStandardType", NirStandardType.class, this.getStandardType(), value, false);
        }

        public void _setStandardType(NirStandardType value) {
            super.setStandardType(value);
            // The Object cast lets this compile whatever the type of NirStandardType. The parent
            // is set only if the value is an XmlElement.
            if ((Object) value instanceof XmlElement) {
                ((XmlElement) (Object) value)._setParent(this);
            }
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;extension base="{}NirSpectroscopicFlatAux">
     *     &lt;/extension>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @SuppressWarnings("all")
    @XmlType(namespace = "", name = "FakeType-99")
    public static class NirSpectroscopicFlatImpl
        extends NirSpectroscopicFlatAux
    {


        @Override
        public NirMorningFlatType getType() {
            return super.getType();
        }

        @Override
        public void setType(NirMorningFlatType value)
            throws IllegalArgumentException
        {
            // Validated assignment for the type. The string must match _setType.
            assignValue("_setType", NirMorningFlatType.class, this.getType(), value, true);
        }

        public void setTypeNoValidation(NirMorningFlatType value) {
            assignValue("_setType", NirMorningFlatType.class, this.getType(), value, false);
        }

        public void _setType(NirMorningFlatType value) {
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
        public void setIterations(Long value)
            throws IllegalArgumentException
        {
            // These iterations belong to the spectroscopic flat and are separate from the field on
            // NirCalibrationFlatImpl.
            assignValue("_setIterations", Long.class, this.getIterations(), value, true);
        }

        public void setIterationsNoValidation(Long value) {
            assignValue("_setIterations", Long.class, this.getIterations(), value, false);
        }

        public void _setIterations(Long value) {
            super.setIterations(value);
            // Long is final and is never an XmlElement, so only the store happens.
            if ((Object) value instanceof XmlElement) {
                ((XmlElement) (Object) value)._setParent(this);
            }
        }

    }

}
