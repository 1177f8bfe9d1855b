/*
 * Holds detector settings: iterations, detector mode, pre-binning of rows and columns, exposure
 * type, gain and readout speed. It also holds a list of windows, each with a width, a height and a
 * centre in right ascension and declination. Every property goes through one chain. The getter
 * returns the superclass value. Validating and NoValidation setters pass the old and new value and
 * a flag to the inherited assignValue. An underscore method writes through super. Schema facts
 * such as defaults, fixed units and window count limits are kept in @Constraints annotations on
 * the getters rather than in code. The Window getters that take a boolean create a missing child
 * before returning it.
 */
package za.ac.jaldelio.salticam.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.generated.jaxb.SalticamDetectorAux;
import za.ac.jaldelio.salticam.datamodel.shared.xml.generated.DetMode;
import za.ac.jaldelio.shared.datamodel.xml.Declination;
import za.ac.jaldelio.shared.datamodel.xml.RightAscension;

/**
 * XmlModel part of the SalticamDetector hierarchy.
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", name = "SalticamDetectorImpl")
public class SalticamDetectorImpl extends SalticamDetectorAux {

    /*
     * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector#getIterations()
     */
    @Constraints(@Constraint(name = "default", value = "1"))
    public Long getIterations() {
        // The annotation records a default of 1, but this getter does not apply it. It returns the
        // superclass value as it is, which may be null.
        return super.getIterations();
    }

    /*
     * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector#setIterations(java.lang.Long)
     */
    public void setIterations(Long aIterations) throws IllegalArgumentException {
        // Validated write through assignValue. The string _setIterations must match the underscore
        // method below.
        assignValue("_setIterations", Long.class, getIterations(), aIterations, true);
    }

    /*
     * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector#setIterationsNoValidation(java.lang.Long)
     */
    public void setIterationsNoValidation(Long aIterations) {
        // Unvalidated variant; only the last argument differs.
        assignValue("_setIterations", Long.class, getIterations(), aIterations, false);
    }

    public void _setIterations(Long aIterations) {
        // Stores directly, bypassing the overriding setIterations.
        super.setIterations(aIterations);
    }

    /*
     * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector#getDetMode()
     */
    @Constraints(@Constraint(name = "default", value = "Normal"))
    public DetMode getDetMode() {
        // The default Normal is recorded only in the annotation. The getter returns whatever the
        // superclass holds.
        return super.getDetMode();
    }

    /*
     * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector#setDetMode(za.ac.jaldelio.salticam.datamodel.shared.xml.generated.DetMode)
     */
    public void setDetMode(DetMode aDetMode) throws IllegalArgumentException {
        // Validated write of the detector mode. DetMode comes from the shared generated package
        // rather than this one.
        assignValue("_setDetMode", DetMode.class, getDetMode(), aDetMode, true);
    }

    /*
     * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector#setDetModeNoValidation(za.ac.jaldelio.salticam.datamodel.shared.xml.generated.DetMode)
     */
    public void setDetModeNoValidation(DetMode aDetMode) {
        // Same call with validation off.
        assignValue("_setDetMode", DetMode.class, getDetMode(), aDetMode, false);
    }

    public void _setDetMode(DetMode aDetMode) {
        // Direct superclass write of the mode.
        super.setDetMode(aDetMode);
    }

    /*
     * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector#getPreBinRows()
     */
    public Long getPreBinRows() {
        // Row pre-binning as a boxed Long. It is null when unset, and this class checks no range.
        return super.getPreBinRows();
    }

    /*
     * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector#setPreBinRows(java.lang.Long)
     */
    public void setPreBinRows(Long aPreBinRows) throws IllegalArgumentException {
        // Validated write of the row pre-binning.
        assignValue("_setPreBinRows", Long.class, getPreBinRows(), aPreBinRows, true);
    }

    /*
     * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector#setPreBinRowsNoValidation(java.lang.Long)
     */
    public void setPreBinRowsNoValidation(Long aPreBinRows) {
        // Unvalidated write of the row pre-binning.
        assignValue("_setPreBinRows", Long.class, getPreBinRows(), aPreBinRows, false);
    }

    public void _setPreBinRows(Long aPreBinRows) {
        // Direct store of the row pre-binning.
        super.setPreBinRows(aPreBinRows);
    }

    /*
     * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector#getPreBinCols()
     */
    public Long getPreBinCols() {
        // Column pre-binning, kept as a separate field from rows; null when unset.
        return super.getPreBinCols();
    }

    /*
     * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector#setPreBinCols(java.lang.Long)
     */
    public void setPreBinCols(Long aPreBinCols) throws IllegalArgumentException {
        // Validated write of the column pre-binning.
        assignValue("_setPreBinCols", Long.class, getPreBinCols(), aPreBinCols, true);
    }

    /*
     * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector#setPreBinColsNoValidation(java.lang.Long)
     */
    public void setPreBinColsNoValidation(Long aPreBinCols) {
        // Unvalidated write of the column pre-binning.
        assignValue("_setPreBinCols", Long.class, getPreBinCols(), aPreBinCols, false);
    }

    public void _setPreBinCols(Long aPreBinCols) {
        // Direct store of the column pre-binning.
        super.setPreBinCols(aPreBinCols);
    }

    /*
     * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector#getExposureType()
     */
    @Constraints(@Constraint(name = "default", value = "Science"))
    public ExposureType getExposureType() {
        // The default Science is recorded in the annotation; the getter does not substitute it for
        // null.
        return super.getExposureType();
    }

    /*
     * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector#setExposureType(za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector.ExposureType)
     */
    public void setExposureType(ExposureType aExposureType) throws IllegalArgumentException {
        // Validated write of the exposure type, passing ExposureType.class so the type is known
        // even for a null value.
        assignValue("_setExposureType", ExposureType.class, getExposureType(), aExposureType, true);
    }

    /*
     * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector#setExposureTypeNoValidation(za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector.ExposureType)
     */
    public void setExposureTypeNoValidation(ExposureType aExposureType) {
        // Unvalidated write of the exposure type.
        assignValue("_setExposureType", ExposureType.class, getExposureType(), aExposureType, false);
    }

    public void _setExposureType(ExposureType aExposureType) {
        // Stores the exposure type through super.
        super.setExposureType(aExposureType);
    }

    /*
     * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector#getGain()
     */
    public Gain getGain() {
        // Returns the gain setting unchanged, or null if unset.
        return super.getGain();
    }

    /*
     * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector#setGain(za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector.Gain)
     */
    public void setGain(Gain aGain) throws IllegalArgumentException {
        // Validated gain write through assignValue naming _setGain.
        assignValue("_setGain", Gain.class, getGain(), aGain, true);
    }

    /*
     * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector#setGainNoValidation(za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector.Gain)
     */
    public void setGainNoValidation(Gain aGain) {
        // Unvalidated gain write.
        assignValue("_setGain", Gain.class, getGain(), aGain, false);
    }

    public void _setGain(Gain aGain) {
        // Direct gain store, bypassing the overriding setGain.
        super.setGain(aGain);
    }

    /*
     * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector#getReadoutSpeed()
     */
    public ReadoutSpeed getReadoutSpeed() {
        // Returns the readout speed unchanged, or null if unset.
        return super.getReadoutSpeed();
    }

    /*
     * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector#setReadoutSpeed(za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector.ReadoutSpeed)
     */
    public void setReadoutSpeed(ReadoutSpeed aReadoutSpeed) throws IllegalArgumentException {
        // Validated write of the readout speed.
        assignValue("_setReadoutSpeed", ReadoutSpeed.class, getReadoutSpeed(), aReadoutSpeed, true);
    }

    /*
     * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector#setReadoutSpeedNoValidation(za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector.ReadoutSpeed)
     */
    public void setReadoutSpeedNoValidation(ReadoutSpeed aReadoutSpeed) {
        // Unvalidated write of the readout speed.
        assignValue("_setReadoutSpeed", ReadoutSpeed.class, getReadoutSpeed(), aReadoutSpeed, false);
    }

    public void _setReadoutSpeed(ReadoutSpeed aReadoutSpeed) {
        // Direct store of the readout speed through super.
        super.setReadoutSpeed(aReadoutSpeed);
    }

    /*
     * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector#getWindow()
     */
    @Constraints({ @Constraint(name = "maxOccurs", value = "42"), @Constraint(name = "minOccurs", value = "0") })
    public XmlElementList<SalticamDetector.Window> getWindow() {
        // Casts to XmlElementList, so a stored list of another type would throw
        // ClassCastException. The annotation records minOccurs 0 and maxOccurs 42, so an empty
        // list matches the schema and a 43rd window would exceed it. This method does not check
        // the count. There is no setter, so windows are managed through the returned list.
        return ((XmlElementList<SalticamDetector.Window>) super.getWindow());
    }

    /**
     * XmlModel part of the Window hierarchy, implementing it if needed.
     */
    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", name = "FakeType-11")
    public static class WindowImpl extends WindowAux {

        /*
         * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector.Window#getWidth()
         */
        public SalticamDetector.Window.Width getWidth() {
            // Returns the width child as held, or null.
            return super.getWidth();
        }

        /*
         * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector.Window#getWidth(boolean)
         */
        public SalticamDetector.Window.Width getWidth(boolean ensureExistence) {
            // With true and no width held, a new Width is created and stored first. With false
            // this behaves like the plain getter.
            if (ensureExistence) {
                if (getWidth() == null) {
                    // Stores through the validating setWidth, so any IllegalArgumentException it
                    // raises propagates out of this getter.
                    setWidth(XmlElement.newInstance(SalticamDetector.Window.Width.class));
                }
            }
            // Reads the width back, so the result is what the setter stored.
            return (getWidth());
        }

        /*
         * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector.Window#setWidth(za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector.Window.Width)
         */
        public void setWidth(SalticamDetector.Window.Width aWidth) throws IllegalArgumentException {
            // Validated write; the string _setWidth must match the underscore method below.
            assignValue("_setWidth", SalticamDetector.Window.Width.class, getWidth(), aWidth, true);
        }

        /*
         * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector.Window#setWidthNoValidation(za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector.Window.Width)
         */
        public void setWidthNoValidation(SalticamDetector.Window.Width aWidth) {
            // Unvalidated width write.
            assignValue("_setWidth", SalticamDetector.Window.Width.class, getWidth(), aWidth, false);
        }

        public void _setWidth(SalticamDetector.Window.Width aWidth) {
            // Direct width store, bypassing the overriding setWidth.
            super.setWidth(aWidth);
        }

        /*
         * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector.Window#getHeight()
         */
        public SalticamDetector.Window.Height getHeight() {
            // Returns the height child as held, or null.
            return super.getHeight();
        }

        /*
         * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector.Window#getHeight(boolean)
         */
        public SalticamDetector.Window.Height getHeight(boolean ensureExistence) {
            // Lazily creates a Height only when asked to and only when none is present.
            if (ensureExistence) {
                if (getHeight() == null) {
                    setHeight(XmlElement.newInstance(SalticamDetector.Window.Height.class));
                }
            }
            // Returns the stored height rather than the new instance.
            return (getHeight());
        }

        /*
         * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector.Window#setHeight(za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector.Window.Height)
         */
        public void setHeight(SalticamDetector.Window.Height aHeight) throws IllegalArgumentException {
            // Validated height write through assignValue.
            assignValue("_setHeight", SalticamDetector.Window.Height.class, getHeight(), aHeight, true);
        }

        /*
         * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector.Window#setHeightNoValidation(za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector.Window.Height)
         */
        public void setHeightNoValidation(SalticamDetector.Window.Height aHeight) {
            // Unvalidated height write.
            assignValue("_setHeight", SalticamDetector.Window.Height.class, getHeight(), aHeight, false);
        }

        public void _setHeight(SalticamDetector.Window.Height aHeight) {
            // Direct height store through super.
            super.setHeight(aHeight);
        }

        /*
         * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector.Window#getCentreRA()
         */
        public RightAscension getCentreRA() {
            // Returns the centre right ascension object, or null.
            return super.getCentreRA();
        }

        /*
         * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector.Window#getCentreRA(boolean)
         */
        public RightAscension getCentreRA(boolean ensureExistence) {
            // With true, a missing RightAscension is created through XmlElement.newInstance and
            // stored by the validating setter.
            if (ensureExistence) {
                if (getCentreRA() == null) {
                    setCentreRA(XmlElement.newInstance(RightAscension.class));
                }
            }
            // Reads the centre right ascension back after any creation.
            return (getCentreRA());
        }

        /*
         * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector.Window#setCentreRA(za.ac.jaldelio.shared.datamodel.xml.RightAscension)
         */
        public void setCentreRA(RightAscension aCentreRA) throws IllegalArgumentException {
            // Validated write of the centre right ascension.
            assignValue("_setCentreRA", RightAscension.class, getCentreRA(), aCentreRA, true);
        }

        /*
         * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector.Window#setCentreRANoValidation(za.ac.jaldelio.shared.datamodel.xml.RightAscension)
         */
        public void setCentreRANoValidation(RightAscension aCentreRA) {
            // Unvalidated write of the centre right ascension.
            assignValue("_setCentreRA", RightAscension.class, getCentreRA(), aCentreRA, false);
        }

        public void _setCentreRA(RightAscension aCentreRA) {
            // Direct store of the centre right ascension.
            super.setCentreRA(aCentreRA);
        }

        /*
         * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector.Window#getCentreDec()
         */
        public Declination getCentreDec() {
            // Returns the centre declination object, or null.
            return super.getCentreDec();
        }

        /*
         * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector.Window#getCentreDec(boolean)
         */
        public Declination getCentreDec(boolean ensureExistence) {
            // Same lazy creation as for the right ascension, using Declination instead.
            if (ensureExistence) {
                if (getCentreDec() == null) {
                    setCentreDec(XmlElement.newInstance(Declination.class));
                }
            }
            // Reads the centre declination back after any creation.
            return (getCentreDec());
        }

        /*
         * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector.Window#setCentreDec(za.ac.jaldelio.shared.datamodel.xml.Declination)
         */
        public void setCentreDec(Declination aCentreDec) throws IllegalArgumentException {
            // Validated write of the centre declination.
            assignValue("_setCentreDec", Declination.class, getCentreDec(), aCentreDec, true);
        }

        /*
         * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector.Window#setCentreDecNoValidation(za.ac.jaldelio.shared.datamodel.xml.Declination)
         */
        public void setCentreDecNoValidation(Declination aCentreDec) {
            // Unvalidated write of the centre declination.
            assignValue("_setCentreDec", Declination.class, getCentreDec(), aCentreDec, false);
        }

        public void _setCentreDec(Declination aCentreDec) {
            // Direct store of the centre declination, bypassing the overriding setter.
            super.setCentreDec(aCentreDec);
        }

        /**
         * XmlModel part of the Width hierarchy, implementing it if needed.
         */
        @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", name = "FakeType-12")
        public static class WidthImpl extends WidthAux {

            /*
             * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector.Window.Width#getUnits()
             */
            @Constraints(@Constraint(name = "fixed", value = "arcseconds"))
            public String getUnits() {
                // The annotation fixes the units to arcseconds. The getter still returns the
                // superclass value unchanged and does not substitute that fixed value.
                return super.getUnits();
            }

            /*
             * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector.Window.Width#setUnits(java.lang.String)
             */
            public void setUnits(String aUnits) throws IllegalArgumentException {
                // Validated write of the width units. The parameter is a plain String, so the Java
                // type does not limit it to arcseconds.
                assignValue("_setUnits", String.class, getUnits(), aUnits, true);
            }

            /*
             * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector.Window.Width#setUnitsNoValidation(java.lang.String)
             */
            public void setUnitsNoValidation(String aUnits) {
                // Unvalidated units write.
                assignValue("_setUnits", String.class, getUnits(), aUnits, false);
            }

            public void _setUnits(String aUnits) {
                // Direct units store through super.
                super.setUnits(aUnits);
            }

            /*
             * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector.Window.Width#getValue()
             */
            public Long getValue() {
                // Numeric width as a boxed Long, separate from its units. It is null when unset,
                // so check before unboxing.
                return super.getValue();
            }

            /*
             * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector.Window.Width#setValue(java.lang.Long)
             */
            public void setValue(Long aValue) throws IllegalArgumentException {
                // Validated write of the width value through assignValue naming _setValue.
                assignValue("_setValue", Long.class, getValue(), aValue, true);
            }

            /*
             * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector.Window.Width#setValueNoValidation(java.lang.Long)
             */
            public void setValueNoValidation(Long aValue) {
                // Unvalidated write of the width value.
                assignValue("_setValue", Long.class, getValue(), aValue, false);
            }

            public void _setValue(Long aValue) {
                // Direct store of the width value.
                super.setValue(aValue);
            }
        }

        /**
         * XmlModel part of the Height hierarchy, implementing it if needed.
         */
        @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", name = "FakeType-13")
        public static class HeightImpl extends HeightAux {

            /*
             * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector.Window.Height#getUnits()
             */
            @Constraints(@Constraint(name = "fixed", value = "arcseconds"))
            public String getUnits() {
                // Height units carry the same fixed arcseconds annotation as width. The getter
                // returns the stored value as it is.
                return super.getUnits();
            }

            /*
             * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector.Window.Height#setUnits(java.lang.String)
             */
            public void setUnits(String aUnits) throws IllegalArgumentException {
                // Validated write of the height units; any String is accepted at the type level.
                assignValue("_setUnits", String.class, getUnits(), aUnits, true);
            }

            /*
             * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector.Window.Height#setUnitsNoValidation(java.lang.String)
             */
            public void setUnitsNoValidation(String aUnits) {
                // Unvalidated write of the height units.
                assignValue("_setUnits", String.class, getUnits(), aUnits, false);
            }

            public void _setUnits(String aUnits) {
                // Direct store of the height units through super.
                super.setUnits(aUnits);
            }

            /*
             * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector.Window.Height#getValue()
             */
            public Long getValue() {
                // Numeric height as a boxed Long; null when unset.
                return super.getValue();
            }

            /*
             * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector.Window.Height#setValue(java.lang.Long)
             */
            public void setValue(Long aValue) throws IllegalArgumentException {
                // Validated write of the height value through assignValue.
                assignValue("_setValue", Long.class, getValue(), aValue, true);
            }

            /*
             * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector.Window.Height#setValueNoValidation(java.lang.Long)
             */
            public void setValueNoValidation(Long aValue) {
                // Unvalidated write of the height value, differing only in the false flag.
                assignValue("_setValue", Long.class, getValue(), aValue, false);
            }

            public void _setValue(Long aValue) {
                // Direct store of the height value, bypassing the overriding setValue.
                super.setValue(aValue);
            }
        }
    }
}
