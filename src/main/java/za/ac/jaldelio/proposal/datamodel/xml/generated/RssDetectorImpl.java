package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.ExposureTime;
import za.ac.jaldelio.proposal.datamodel.xml.RssDetector;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.RssDetectorAux;

/**
 * This class keeps one pattern for every property. The public setters hand the name of the
 * matching _set method to assignValue: the plain setter passes true and the NoValidation setter
 * passes false. The _set method stores the value and then makes this object the parent of any
 * value that is an XmlElement.
 */
@XmlType(name="RssDetectorImpl", namespace="")
public class RssDetectorImpl
    extends RssDetectorAux
{


    /**
     * Gets the value of the exposureType property.
     * 
     */
    @Override
    @Constraints(value={
        @Constraint(name="default", value="Science"),
    })
    public RssExposureType getExposureType() {
        // The default of Science lives only in the annotation. This body returns the stored value,
        // which is null if nothing was set.
        return super.getExposureType();
    }

    /**
     * Sets the value of the exposureType property.
     * 
     * @param value
     *     the property value
     * @throws IllegalArgumentException
     *     if the value is invalid
     */
    @Override
    public void setExposureType(RssExposureType value)
           throws IllegalArgumentException
    {
        // The string must match the name of _setExposureType exactly, because the compiler does
        // not check it. Both the current value and the new value are passed.
        assignValue("_setExposureType", RssExposureType.class, getExposureType(), value, true);
    }

    /**
     * Sets the value of the exposureType property.
     * <p/>
     * <p/>
     * <p/>
     * Compare {@link #setExposureType} for differences.
     * 
     * @param value
     *     the property value
     */
    public void setExposureTypeNoValidation(RssExposureType value) {
        // The only difference from setExposureType is the final false, so this call goes through
        // assignValue without validation.
        assignValue("_setExposureType", RssExposureType.class, getExposureType(), value, false);
    }

    /**
     * Only to be called by the public setter methods.
     * 
     */
    public void _setExposureType(RssExposureType value) {
        // Null is stored as given. The instanceof test below is false for null, so no parent is
        // set in that case.
        super.setExposureType(value);
        // Casting to Object first lets the same test compile for any declared type, including ones
        // the compiler knows are unrelated to XmlElement.
        if ((Object) value instanceof XmlElement) {
            XmlElement.class.cast(value)._setParent(this);
        }
    }

    /**
     * Gets the value of the iterations property.
     * 
     */
    @Override
    public Long getIterations() {
        return super.getIterations();
    }

    /**
     * Sets the value of the iterations property.
     * 
     * @param value
     *     the property value
     * @throws IllegalArgumentException
     *     if the value is invalid
     */
    @Override
    public void setIterations(Long value)
           throws IllegalArgumentException
    {
        // "_setIterations" must stay identical to the method name below. Renaming that method
        // still compiles even if this string is left behind.
        assignValue("_setIterations", Long.class, getIterations(), value, true);
    }

    /**
     * Sets the value of the iterations property.
     * <p/>
     * <p/>
     * <p/>
     * Compare {@link #setIterations} for differences.
     * 
     * @param value
     *     the property value
     */
    public void setIterationsNoValidation(Long value) {
        // Same call as setIterations except for the false flag.
        assignValue("_setIterations", Long.class, getIterations(), value, false);
    }

    /**
     * Only to be called by the public setter methods.
     * 
     */
    public void _setIterations(Long value) {
        super.setIterations(value);
        if ((Object) value instanceof XmlElement) {
            XmlElement.class.cast(value)._setParent(this);
        }
    }

    /**
     * Gets the value of the exposureTime property.
     * 
     */
    @Override
    public ExposureTime getExposureTime() {
        return super.getExposureTime();
    }

    /**
     * Returns the exposureTime property, creating it first if
     * ensureExistence is true and it doesn't exist yet.
     * 
     */
    public synchronized ExposureTime getExposureTime(boolean ensureExistence) {
        // Because this method is synchronized, the null check and the creation run as one step for
        // all callers of it. Two of them cannot each create an ExposureTime. With ensureExistence
        // false the result may be null.
        if (ensureExistence&&(getExposureTime() == null)) {
            // The new instance goes straight to _setExposureTime rather than through assignValue,
            // so neither setter's validation flag plays a part. It still becomes a child of this
            // object if it is an XmlElement.
            _setExposureTime(XmlElement.newInstance(ExposureTime.class));
        }
        return getExposureTime();
    }

    /**
     * Sets the value of the exposureTime property.
     * 
     * @param value
     *     the property value
     * @throws IllegalArgumentException
     *     if the value is invalid
     */
    @Override
    public void setExposureTime(ExposureTime value)
           throws IllegalArgumentException
    {
        // "_setExposureTime" here and in setExposureTimeNoValidation must both follow any rename
        // of that method.
        assignValue("_setExposureTime", ExposureTime.class, getExposureTime(), value, true);
    }

    /**
     * Sets the value of the exposureTime property.
     * <p/>
     * <p/>
     * <p/>
     * Compare {@link #setExposureTime} for differences.
     * 
     * @param value
     *     the property value
     */
    public void setExposureTimeNoValidation(ExposureTime value) {
        assignValue("_setExposureTime", ExposureTime.class, getExposureTime(), value, false);
    }

    /**
     * Only to be called by the public setter methods.
     * 
     */
    public void _setExposureTime(ExposureTime value) {
        super.setExposureTime(value);
        // No Object cast is needed here, because ExposureTime is accepted in an instanceof
        // XmlElement test as it stands.
        if (value instanceof XmlElement) {
            XmlElement.class.cast(value)._setParent(this);
        }
    }

    /**
     * Gets the value of the preBinRows property.
     * 
     */
    @Override
    @Constraints(value={
        @Constraint(name="default", value="2"),
    })
    public Long getPreBinRows() {
        // The default of 2 is only annotation metadata. An unset preBinRows still comes back as
        // null.
        return super.getPreBinRows();
    }

    /**
     * Sets the value of the preBinRows property.
     * 
     * @param value
     *     the property value
     * @throws IllegalArgumentException
     *     if the value is invalid
     */
    @Override
    public void setPreBinRows(Long value)
           throws IllegalArgumentException
    {
        assignValue("_setPreBinRows", Long.class, getPreBinRows(), value, true);
    }

    /**
     * Sets the value of the preBinRows property.
     * <p/>
     * <p/>
     * <p/>
     * Compare {@link #setPreBinRows} for differences.
     * 
     * @param value
     *     the property value
     */
    public void setPreBinRowsNoValidation(Long value) {
        assignValue("_setPreBinRows", Long.class, getPreBinRows(), value, false);
    }

    /**
     * Only to be called by the public setter methods.
     * 
     */
    public void _setPreBinRows(Long value) {
        super.setPreBinRows(value);
        if ((Object) value instanceof XmlElement) {
            XmlElement.class.cast(value)._setParent(this);
        }
    }

    /**
     * Gets the value of the postShuffle property.
     * 
     */
    @Override
    @Constraints(value={
        @Constraint(name="default", value="0"),
    })
    public Long getPostShuffle() {
        // Like the other defaults, 0 is recorded in the annotation but not applied by this getter.
        return super.getPostShuffle();
    }

    /**
     * Sets the value of the postShuffle property.
     * 
     * @param value
     *     the property value
     * @throws IllegalArgumentException
     *     if the value is invalid
     */
    @Override
    public void setPostShuffle(Long value)
           throws IllegalArgumentException
    {
        assignValue("_setPostShuffle", Long.class, getPostShuffle(), value, true);
    }

    /**
     * Sets the value of the postShuffle property.
     * <p/>
     * <p/>
     * <p/>
     * Compare {@link #setPostShuffle} for differences.
     * 
     * @param value
     *     the property value
     */
    public void setPostShuffleNoValidation(Long value) {
        assignValue("_setPostShuffle", Long.class, getPostShuffle(), value, false);
    }

    /**
     * Only to be called by the public setter methods.
     * 
     */
    public void _setPostShuffle(Long value) {
        super.setPostShuffle(value);
        if ((Object) value instanceof XmlElement) {
            XmlElement.class.cast(value)._setParent(this);
        }
    }

    /**
     * Gets the value of the readoutSpeed property.
     * 
     */
    @Override
    @Constraints(value={
        @Constraint(name="default", value="Slow"),
    })
    public RssReadoutSpeed getReadoutSpeed() {
        // Slow is the recorded default, but this getter does not substitute it for null.
        return super.getReadoutSpeed();
    }

    /**
     * Sets the value of the readoutSpeed property.
     * 
     * @param value
     *     the property value
     * @throws IllegalArgumentException
     *     if the value is invalid
     */
    @Override
    public void setReadoutSpeed(RssReadoutSpeed value)
           throws IllegalArgumentException
    {
        assignValue("_setReadoutSpeed", RssReadoutSpeed.class, getReadoutSpeed(), value, true);
    }

    /**
     * Sets the value of the readoutSpeed property.
     * <p/>
     * <p/>
     * <p/>
     * Compare {@link #setReadoutSpeed} for differences.
     * 
     * @param value
     *     the property value
     */
    public void setReadoutSpeedNoValidation(RssReadoutSpeed value) {
        assignValue("_setReadoutSpeed", RssReadoutSpeed.class, getReadoutSpeed(), value, false);
    }

    /**
     * Only to be called by the public setter methods.
     * 
     */
    public void _setReadoutSpeed(RssReadoutSpeed value) {
        super.setReadoutSpeed(value);
        if ((Object) value instanceof XmlElement) {
            XmlElement.class.cast(value)._setParent(this);
        }
    }

    /**
     * Gets the value of the preShuffle property.
     * 
     */
    @Override
    @Constraints(value={
        @Constraint(name="default", value="0"),
    })
    public Long getPreShuffle() {
        // Default 0 is annotation metadata only. Null is returned as stored.
        return super.getPreShuffle();
    }

    /**
     * Sets the value of the preShuffle property.
     * 
     * @param value
     *     the property value
     * @throws IllegalArgumentException
     *     if the value is invalid
     */
    @Override
    public void setPreShuffle(Long value)
           throws IllegalArgumentException
    {
        assignValue("_setPreShuffle", Long.class, getPreShuffle(), value, true);
    }

    /**
     * Sets the value of the preShuffle property.
     * <p/>
     * <p/>
     * <p/>
     * Compare {@link #setPreShuffle} for differences.
     * 
     * @param value
     *     the property value
     */
    public void setPreShuffleNoValidation(Long value) {
        assignValue("_setPreShuffle", Long.class, getPreShuffle(), value, false);
    }

    /**
     * Only to be called by the public setter methods.
     * 
     */
    public void _setPreShuffle(Long value) {
        super.setPreShuffle(value);
        if ((Object) value instanceof XmlElement) {
            XmlElement.class.cast(value)._setParent(this);
        }
    }

    /**
     * Gets the value of the preBinCols property.
     * 
     */
    @Override
    @Constraints(value={
        @Constraint(name="default", value="2"),
    })
    public Long getPreBinCols() {
        // Default 2, as for getPreBinRows, is not applied here.
        return super.getPreBinCols();
    }

    /**
     * Sets the value of the preBinCols property.
     * 
     * @param value
     *     the property value
     * @throws IllegalArgumentException
     *     if the value is invalid
     */
    @Override
    public void setPreBinCols(Long value)
           throws IllegalArgumentException
    {
        assignValue("_setPreBinCols", Long.class, getPreBinCols(), value, true);
    }

    /**
     * Sets the value of the preBinCols property.
     * <p/>
     * <p/>
     * <p/>
     * Compare {@link #setPreBinCols} for differences.
     * 
     * @param value
     *     the property value
     */
    public void setPreBinColsNoValidation(Long value) {
        assignValue("_setPreBinCols", Long.class, getPreBinCols(), value, false);
    }

    /**
     * Only to be called by the public setter methods.
     * 
     */
    public void _setPreBinCols(Long value) {
        super.setPreBinCols(value);
        if ((Object) value instanceof XmlElement) {
            XmlElement.class.cast(value)._setParent(this);
        }
    }

    /**
     * Gets the value of the detectorCalculation property.
     * 
     */
    @Override
    public RssDetectorCalculation getDetectorCalculation() {
        // No constraints are declared for detectorCalculation, so no default is recorded for it.
        return super.getDetectorCalculation();
    }

    /**
     * Sets the value of the detectorCalculation property.
     * 
     * @param value
     *     the property value
     * @throws IllegalArgumentException
     *     if the value is invalid
     */
    @Override
    public void setDetectorCalculation(RssDetectorCalculation value)
           throws IllegalArgumentException
    {
        assignValue("_setDetectorCalculation", RssDetectorCalculation.class, getDetectorCalculation(), value, true);
    }

    /**
     * Sets the value of the detectorCalculation property.
     * <p/>
     * <p/>
     * <p/>
     * Compare {@link #setDetectorCalculation} for differences.
     * 
     * @param value
     *     the property value
     */
    public void setDetectorCalculationNoValidation(RssDetectorCalculation value) {
        assignValue("_setDetectorCalculation", RssDetectorCalculation.class, getDetectorCalculation(), value, false);
    }

    /**
     * Only to be called by the public setter methods.
     * 
     */
    public void _setDetectorCalculation(RssDetectorCalculation value) {
        super.setDetectorCalculation(value);
        if ((Object) value instanceof XmlElement) {
            XmlElement.class.cast(value)._setParent(this);
        }
    }

    /**
     * Gets the value of the rssDetectorWindow property.
     * 
     */
    @Override
    @Constraints(value={
        @Constraint(name="minOccurs", value="0"),
    })
    public RssDetector.RssDetectorWindow getRssDetectorWindow() {
        // minOccurs 0 marks the window as optional. Expect null here unless it was set, or created
        // through getRssDetectorWindow(true).
        return super.getRssDetectorWindow();
    }

    /**
     * Returns the rssDetectorWindow property, creating it first if
     * ensureExistence is true and it doesn't exist yet.
     * 
     */
    public synchronized RssDetector.RssDetectorWindow getRssDetectorWindow(boolean ensureExistence) {
        // Same locking and creation rule as getExposureTime(boolean). The window is stored through
        // _setRssDetectorWindow, not assignValue.
        if (ensureExistence&&(getRssDetectorWindow() == null)) {
            _setRssDetectorWindow(XmlElement.newInstance(RssDetector.RssDetectorWindow.class));
        }
        return getRssDetectorWindow();
    }

    /**
     * Sets the value of the rssDetectorWindow property.
     * 
     * @param value
     *     the property value
     * @throws IllegalArgumentException
     *     if the value is invalid
     */
    @Override
    public void setRssDetectorWindow(RssDetector.RssDetectorWindow value)
           throws IllegalArgumentException
    {
        assignValue("_setRssDetectorWindow", RssDetector.RssDetectorWindow.class, getRssDetectorWindow(), value, true);
    }

    /**
     * Sets the value of the rssDetectorWindow property.
     * <p/>
     * <p/>
     * <p/>
     * Compare {@link #setRssDetectorWindow} for differences.
     * 
     * @param value
     *     the property value
     */
    public void setRssDetectorWindowNoValidation(RssDetector.RssDetectorWindow value) {
        assignValue("_setRssDetectorWindow", RssDetector.RssDetectorWindow.class, getRssDetectorWindow(), value, false);
    }

    /**
     * Only to be called by the public setter methods.
     * 
     */
    public void _setRssDetectorWindow(RssDetector.RssDetectorWindow value) {
        super.setRssDetectorWindow(value);
        // The declared type can be tested against XmlElement directly, so no cast to Object is
        // needed.
        if (value instanceof XmlElement) {
            XmlElement.class.cast(value)._setParent(this);
        }
    }

    /**
     * Gets the value of the detMode property.
     * 
     */
    @Override
    @Constraints(value={
        @Constraint(name="default", value="Normal"),
    })
    public RssDetMode getDetMode() {
        // Normal is the recorded default, but this getter does not apply it.
        return super.getDetMode();
    }

    /**
     * Sets the value of the detMode property.
     * 
     * @param value
     *     the property value
     * @throws IllegalArgumentException
     *     if the value is invalid
     */
    @Override
    public void setDetMode(RssDetMode value)
           throws IllegalArgumentException
    {
        assignValue("_setDetMode", RssDetMode.class, getDetMode(), value, true);
    }

    /**
     * Sets the value of the detMode property.
     * <p/>
     * <p/>
     * <p/>
     * Compare {@link #setDetMode} for differences.
     * 
     * @param value
     *     the property value
     */
    public void setDetModeNoValidation(RssDetMode value) {
        assignValue("_setDetMode", RssDetMode.class, getDetMode(), value, false);
    }

    /**
     * Only to be called by the public setter methods.
     * 
     */
    public void _setDetMode(RssDetMode value) {
        super.setDetMode(value);
        if ((Object) value instanceof XmlElement) {
            XmlElement.class.cast(value)._setParent(this);
        }
    }

    /**
     * Gets the value of the prepare property.
     * 
     */
    @Override
    @Constraints(value={
        @Constraint(name="default", value="true"),
    })
    public Boolean isPrepare() {
        // The default of true is not applied here, so an unset value returns null. Unboxing that
        // null to boolean throws NullPointerException.
        return super.isPrepare();
    }

    /**
     * Sets the value of the prepare property.
     * 
     * @param value
     *     the property value
     * @throws IllegalArgumentException
     *     if the value is invalid
     */
    @Override
    public void setPrepare(Boolean value)
           throws IllegalArgumentException
    {
        assignValue("_setPrepare", Boolean.class, isPrepare(), value, true);
    }

    /**
     * Sets the value of the prepare property.
     * <p/>
     * <p/>
     * <p/>
     * Compare {@link #setPrepare} for differences.
     * 
     * @param value
     *     the property value
     */
    public void setPrepareNoValidation(Boolean value) {
        assignValue("_setPrepare", Boolean.class, isPrepare(), value, false);
    }

    /**
     * Only to be called by the public setter methods.
     * 
     */
    public void _setPrepare(Boolean value) {
        super.setPrepare(value);
        if ((Object) value instanceof XmlElement) {
            XmlElement.class.cast(value)._setParent(this);
        }
    }

    /**
     * Gets the value of the gain property.
     * 
     */
    @Override
    @Constraints(value={
        @Constraint(name="default", value="Faint"),
    })
    public RssGain getGain() {
        // Faint is the recorded default. Null is returned if gain was never set.
        return super.getGain();
    }

    /**
     * Sets the value of the gain property.
     * 
     * @param value
     *     the property value
     * @throws IllegalArgumentException
     *     if the value is invalid
     */
    @Override
    public void setGain(RssGain value)
           throws IllegalArgumentException
    {
        assignValue("_setGain", RssGain.class, getGain(), value, true);
    }

    /**
     * Sets the value of the gain property.
     * <p/>
     * <p/>
     * <p/>
     * Compare {@link #setGain} for differences.
     * 
     * @param value
     *     the property value
     */
    public void setGainNoValidation(RssGain value) {
        assignValue("_setGain", RssGain.class, getGain(), value, false);
    }

    /**
     * Only to be called by the public setter methods.
     * 
     */
    public void _setGain(RssGain value) {
        super.setGain(value);
        if ((Object) value instanceof XmlElement) {
            XmlElement.class.cast(value)._setParent(this);
        }
    }

    /**
     * Implementation of the nested window element. It uses the same setter pattern for its single
     * height property.
     */
    @XmlType(name="FakeType-90", namespace="")
    public static class RssDetectorWindowImpl
        extends RssDetectorAux.RssDetectorWindowAux
    {


        /**
         * Gets the value of the height property.
         * 
         */
        @Override
        public RssDetector.RssDetectorWindow.Height getHeight() {
            return super.getHeight();
        }

        /**
         * Returns the height property, creating it first if
         * ensureExistence is true and it doesn't exist yet.
         * 
         */
        public synchronized RssDetector.RssDetectorWindow.Height getHeight(boolean ensureExistence) {
            // Synchronized for the same reason as the outer getters: the null check and the
            // creation of a Height happen as one step.
            if (ensureExistence&&(getHeight() == null)) {
                _setHeight(XmlElement.newInstance(RssDetector.RssDetectorWindow.Height.class));
            }
            return getHeight();
        }

        /**
         * Sets the value of the height property.
         * 
         * @param value
         *     the property value
         * @throws IllegalArgumentException
         *     if the value is invalid
         */
        @Override
        public void setHeight(RssDetector.RssDetectorWindow.Height value)
               throws IllegalArgumentException
        {
            // "_setHeight" must match the method name below, because this string is not checked at
            // compile time.
            assignValue("_setHeight", RssDetector.RssDetectorWindow.Height.class, getHeight(), value, true);
        }

        /**
         * Sets the value of the height property.
         * <p/>
         * <p/>
         * <p/>
         * Compare {@link #setHeight} for differences.
         * 
         * @param value
         *     the property value
         */
        public void setHeightNoValidation(RssDetector.RssDetectorWindow.Height value) {
            assignValue("_setHeight", RssDetector.RssDetectorWindow.Height.class, getHeight(), value, false);
        }

        /**
         * Only to be called by the public setter methods.
         * 
         */
        public void _setHeight(RssDetector.RssDetectorWindow.Height value) {
            super.setHeight(value);
            if (value instanceof XmlElement) {
                XmlElement.class.cast(value)._setParent(this);
            }
        }

        /**
         * Implementation of the height element: a Long value together with a units string.
         */
        @XmlType(name="FakeType-91", namespace="")
        public static class HeightImpl
            extends RssDetectorAux.RssDetectorWindowAux.HeightAux
        {


            /**
             * Returns the stored value as is, or null if unset. Unlike most outer properties, it
             * records no default.
             */
            @Override
            public Long getValue() {
                return super.getValue();
            }

            /**
             * Sets the value of the value property.
             * 
             * @param value
             *     the property value
             * @throws IllegalArgumentException
             *     if the value is invalid
             */
            @Override
            public void setValue(Long value)
                   throws IllegalArgumentException
            {
                // The true flag here and the false flag in setValueNoValidation are the only
                // difference between the two setters.
                assignValue("_setValue", Long.class, getValue(), value, true);
            }

            /**
             * Sets the value of the value property.
             * <p/>
             * <p/>
             * <p/>
             * Compare {@link #setValue} for differences.
             * 
             * @param value
             *     the property value
             */
            public void setValueNoValidation(Long value) {
                assignValue("_setValue", Long.class, getValue(), value, false);
            }

            /**
             * Only to be called by the public setter methods.
             * 
             */
            public void _setValue(Long value) {
                super.setValue(value);
                if ((Object) value instanceof XmlElement) {
                    XmlElement.class.cast(value)._setParent(this);
                }
            }

            /**
             * The fixed constraint names arcseconds as the one allowed unit, but this getter does
             * not fill it in. An unset value is returned as null.
             */
            @Override
            @Constraints(value={
                @Constraint(name="fixed", value="arcseconds"),
            })
            public String getUnits() {
                return super.getUnits();
            }

            /**
             * Sets the value of the units property.
             * 
             * @param value
             *     the property value
             * @throws IllegalArgumentException
             *     if the value is invalid
             */
            @Override
            public void setUnits(String value)
                   throws IllegalArgumentException
            {
                // Unlike setUnitsNoValidation, this passes true; that flag is the only difference
                // between the two setters.
                assignValue("_setUnits", String.class, getUnits(), value, true);
            }

            /**
             * Sets the value of the units property.
             * <p/>
             * <p/>
             * <p/>
             * Compare {@link #setUnits} for differences.
             * 
             * @param value
             *     the property value
             */
            public void setUnitsNoValidation(String value) {
                assignValue("_setUnits", String.class, getUnits(), value, false);
            }

            /**
             * Only to be called by the public setter methods.
             * 
             */
            public void _setUnits(String value) {
                super.setUnits(value);
                if ((Object) value instanceof XmlElement) {
                    XmlElement.class.cast(value)._setParent(this);
                }
            }

        }

    }

}
