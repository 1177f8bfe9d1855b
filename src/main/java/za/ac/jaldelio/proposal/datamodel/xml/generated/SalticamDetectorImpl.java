/*
 * Wraps the JAXB-bound detector settings inherited from SalticamDetectorAux so that each
 * property's public setters go through one shared funnel and each child element is linked back to
 * its owner. Each property has up to four entry points: a getter that defers to the superclass,
 * and a public setter and a NoValidation twin that both hand the old and new value to the
 * inherited assignValue with a true or false flag. The fourth is an underscored setter that stores
 * the value in the superclass and then makes this object the parent of any XmlElement value. The
 * nested WindowImpl, WidthImpl and HeightImpl classes repeat the pattern one level down, and
 * WindowImpl adds getters that can build a missing child on demand.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.Declination;
import za.ac.jaldelio.proposal.datamodel.xml.RightAscension;
import za.ac.jaldelio.proposal.datamodel.xml.SalticamDetector;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.SalticamDetectorAux;

/**
 * Detector settings bound to the XML type name given here; the class declares no fields of its own
 * and works entirely through overrides over inherited state.
 */
@XmlType(namespace = "", name = "SalticamDetectorImpl")
public class SalticamDetectorImpl
    extends SalticamDetectorAux
{

    /**
     * The Science default is only declared as annotation metadata; this getter does not fill it in
     * and returns the superclass value unchanged.
     */
    @Constraints(@Constraint(name = "default", value = "Science"))
    public SalticamExposureType getExposureType() {
        return super.getExposureType();
    }

    public void setExposureType(SalticamExposureType exposureType)
        throws IllegalArgumentException
    {
        // The underscored setter is named by a string the compiler cannot check, so renaming
        // _setExposureType needs this literal changed too. The current value is read first so
        // assignValue receives old and new together, and true is the flag that sets this path
        // apart from the NoValidation one.
        assignValue("_setExposureType",SalticamExposureType.class, getExposureType(),exposureType,true);
    }

    public void setExposureTypeNoValidation(SalticamExposureType exposureType) {
        // Same call as setExposureType except for the final flag, false; keep the other arguments
        // identical so the two paths differ in that flag alone.
        assignValue("_setExposureType",SalticamExposureType.class, getExposureType(),exposureType,false);
    }

    public void _setExposureType(SalticamExposureType exposureType) {
        // Stores the value first, then sets the parent, so the value is already held by this
        // object when its parent link is made.
        super.setExposureType(exposureType);
        // The cast to Object lets the instanceof test compile even when the declared type cannot
        // statically be an XmlElement; a value that is one gets this detector as its parent.
        if ((Object) exposureType instanceof XmlElement) {
            ((XmlElement)(Object) exposureType)._setParent(this);
        }
    }

    /**
     * A default of 1 is recorded as a constraint for readers of the annotation; the getter itself
     * hands back the stored Long as it is.
     */
    @Constraints(@Constraint(name = "default", value = "1"))
    public Long getIterations() {
        return super.getIterations();
    }

    public void setIterations(Long iterations)
        throws IllegalArgumentException
    {
        // Same funnel as the other setters: the name of the underscored setter, the Long class,
        // the old value, the new one, then true.
        assignValue("_setIterations",Long.class, getIterations(),iterations,true);
    }

    public void setIterationsNoValidation(Long iterations) {
        assignValue("_setIterations",Long.class, getIterations(),iterations,false);
    }

    public void _setIterations(Long iterations) {
        super.setIterations(iterations);
        // Long is a final class unrelated to XmlElement, so the Object cast is what makes this
        // test legal Java.
        if ((Object) iterations instanceof XmlElement) {
            ((XmlElement)(Object) iterations)._setParent(this);
        }
    }

    public Long getPreBinRows() {
        return super.getPreBinRows();
    }

    public void setPreBinRows(Long preBinRows)
        throws IllegalArgumentException
    {
        // Pre-binning rows carry no declared default here, unlike exposure type, iterations and
        // mode.
        assignValue("_setPreBinRows",Long.class, getPreBinRows(),preBinRows,true);
    }

    public void setPreBinRowsNoValidation(Long preBinRows) {
        assignValue("_setPreBinRows",Long.class, getPreBinRows(),preBinRows,false);
    }

    public void _setPreBinRows(Long preBinRows) {
        super.setPreBinRows(preBinRows);
        if ((Object) preBinRows instanceof XmlElement) {
            ((XmlElement)(Object) preBinRows)._setParent(this);
        }
    }

    public SalticamReadoutSpeed getReadoutSpeed() {
        return super.getReadoutSpeed();
    }

    public void setReadoutSpeed(SalticamReadoutSpeed readoutSpeed)
        throws IllegalArgumentException
    {
        // Readout speed follows the same set, NoValidation and underscored trio; of the three, the
        // public setters are the ones that go through assignValue.
        assignValue("_setReadoutSpeed",SalticamReadoutSpeed.class, getReadoutSpeed(),readoutSpeed,true);
    }

    public void setReadoutSpeedNoValidation(SalticamReadoutSpeed readoutSpeed) {
        assignValue("_setReadoutSpeed",SalticamReadoutSpeed.class, getReadoutSpeed(),readoutSpeed,false);
    }

    public void _setReadoutSpeed(SalticamReadoutSpeed readoutSpeed) {
        super.setReadoutSpeed(readoutSpeed);
        if ((Object) readoutSpeed instanceof XmlElement) {
            ((XmlElement)(Object) readoutSpeed)._setParent(this);
        }
    }

    public Long getPreBinCols() {
        return super.getPreBinCols();
    }

    public void setPreBinCols(Long preBinCols)
        throws IllegalArgumentException
    {
        // Pre-binning columns mirror the row setter; change both together to keep the two binning
        // axes in step.
        assignValue("_setPreBinCols",Long.class, getPreBinCols(),preBinCols,true);
    }

    public void setPreBinColsNoValidation(Long preBinCols) {
        assignValue("_setPreBinCols",Long.class, getPreBinCols(),preBinCols,false);
    }

    public void _setPreBinCols(Long preBinCols) {
        super.setPreBinCols(preBinCols);
        if ((Object) preBinCols instanceof XmlElement) {
            ((XmlElement)(Object) preBinCols)._setParent(this);
        }
    }

    /**
     * The constraints allow the window list to be absent or to hold up to 42 entries; this getter
     * does not check that count itself.
     */
    @Constraints({@Constraint(name = "minOccurs", value = "0"), @Constraint(name = "maxOccurs", value = "42")})
    public XmlElementList<SalticamDetector.Window> getWindow() {
        // Raw cast from the superclass list to XmlElementList, so the Window element type is not
        // checked at this point.
        return (XmlElementList) super.getWindow();
    }

    /**
     * Normal is the declared default mode; as with the other defaults, the getter does not
     * substitute it.
     */
    @Constraints(@Constraint(name = "default", value = "Normal"))
    public SalticamDetMode getDetMode() {
        return super.getDetMode();
    }

    public void setDetMode(SalticamDetMode detMode)
        throws IllegalArgumentException
    {
        assignValue("_setDetMode",SalticamDetMode.class, getDetMode(),detMode,true);
    }

    public void setDetModeNoValidation(SalticamDetMode detMode) {
        assignValue("_setDetMode",SalticamDetMode.class, getDetMode(),detMode,false);
    }

    public void _setDetMode(SalticamDetMode detMode) {
        super.setDetMode(detMode);
        if ((Object) detMode instanceof XmlElement) {
            ((XmlElement)(Object) detMode)._setParent(this);
        }
    }

    public SalticamGain getGain() {
        return super.getGain();
    }

    public void setGain(SalticamGain gain)
        throws IllegalArgumentException
    {
        // Gain is written through the same flagged funnel, with no default declared for it.
        assignValue("_setGain",SalticamGain.class, getGain(),gain,true);
    }

    public void setGainNoValidation(SalticamGain gain) {
        assignValue("_setGain",SalticamGain.class, getGain(),gain,false);
    }

    public void _setGain(SalticamGain gain) {
        super.setGain(gain);
        if ((Object) gain instanceof XmlElement) {
            ((XmlElement)(Object) gain)._setParent(this);
        }
    }

    /**
     * One window on the detector, placed by a centre right ascension and declination and sized by
     * Width and Height children, each set through the same funnel as the outer class.
     */
    @XmlType(namespace = "", name = "FakeType-95")
    public static class WindowImpl
        extends SalticamDetectorAux.WindowAux
    {

        public RightAscension getCentreRA() {
            return super.getCentreRA();
        }

        /**
         * Synchronized on this window, so two threads that both ask to create a missing centre
         * cannot each build one. With createLazily false this is a plain read; with true, a null
         * centre is replaced by a fresh RightAscension installed through _setCentreRA, so the new
         * child gets its parent link.
         */
        public synchronized RightAscension getCentreRA(boolean createLazily) {
            if (createLazily && (getCentreRA() == null)) {
                // Goes straight to the underscored setter, skipping assignValue, so the freshly
                // made element does not pass through the flagged funnel.
                _setCentreRA(XmlElement.newInstance(RightAscension.class));
            }
            // Re-reads after the possible create so the caller receives the stored instance.
            return getCentreRA();
        }

        public void setCentreRA(RightAscension centreRA)
            throws IllegalArgumentException
        {
            assignValue("_setCentreRA",RightAscension.class, getCentreRA(),centreRA,true);
        }

        public void setCentreRANoValidation(RightAscension centreRA) {
            assignValue("_setCentreRA",RightAscension.class, getCentreRA(),centreRA,false);
        }

        public void _setCentreRA(RightAscension centreRA) {
            super.setCentreRA(centreRA);
            // No Object cast is needed here because the compiler accepts RightAscension as
            // possibly an XmlElement.
            if (centreRA instanceof XmlElement) {
                ((XmlElement)centreRA)._setParent(this);
            }
        }

        public Declination getCentreDec() {
            return super.getCentreDec();
        }

        /**
         * Same lazy pattern as getCentreRA, producing a Declination and parenting it to this
         * window.
         */
        public synchronized Declination getCentreDec(boolean createLazily) {
            if (createLazily && (getCentreDec() == null)) {
                _setCentreDec(XmlElement.newInstance(Declination.class));
            }
            return getCentreDec();
        }

        public void setCentreDec(Declination centreDec)
            throws IllegalArgumentException
        {
            assignValue("_setCentreDec",Declination.class, getCentreDec(),centreDec,true);
        }

        public void setCentreDecNoValidation(Declination centreDec) {
            assignValue("_setCentreDec",Declination.class, getCentreDec(),centreDec,false);
        }

        public void _setCentreDec(Declination centreDec) {
            super.setCentreDec(centreDec);
            if (centreDec instanceof XmlElement) {
                ((XmlElement)centreDec)._setParent(this);
            }
        }

        public SalticamDetector.Window.Width getWidth() {
            return super.getWidth();
        }

        /**
         * Example: on a new window, getWidth(true) finds null, builds a Width, parents it to this
         * window and returns it; a second call finds it set and returns that same object.
         */
        public synchronized SalticamDetector.Window.Width getWidth(boolean createLazily) {
            if (createLazily && (getWidth() == null)) {
                _setWidth(XmlElement.newInstance(SalticamDetector.Window.Width.class));
            }
            return getWidth();
        }

        public void setWidth(SalticamDetector.Window.Width width)
            throws IllegalArgumentException
        {
            assignValue("_setWidth",SalticamDetector.Window.Width.class, getWidth(),width,true);
        }

        public void setWidthNoValidation(SalticamDetector.Window.Width width) {
            assignValue("_setWidth",SalticamDetector.Window.Width.class, getWidth(),width,false);
        }

        public void _setWidth(SalticamDetector.Window.Width width) {
            super.setWidth(width);
            if (width instanceof XmlElement) {
                ((XmlElement)width)._setParent(this);
            }
        }

        public SalticamDetector.Window.Height getHeight() {
            return super.getHeight();
        }

        /**
         * Same lazy pattern for the height child; with createLazily false it never creates
         * anything.
         */
        public synchronized SalticamDetector.Window.Height getHeight(boolean createLazily) {
            if (createLazily && (getHeight() == null)) {
                _setHeight(XmlElement.newInstance(SalticamDetector.Window.Height.class));
            }
            return getHeight();
        }

        public void setHeight(SalticamDetector.Window.Height height)
            throws IllegalArgumentException
        {
            assignValue("_setHeight",SalticamDetector.Window.Height.class, getHeight(),height,true);
        }

        public void setHeightNoValidation(SalticamDetector.Window.Height height) {
            assignValue("_setHeight",SalticamDetector.Window.Height.class, getHeight(),height,false);
        }

        public void _setHeight(SalticamDetector.Window.Height height) {
            super.setHeight(height);
            if (height instanceof XmlElement) {
                ((XmlElement)height)._setParent(this);
            }
        }

        /**
         * Width of a window: a Long value paired with a units string whose constraint fixes it at
         * arcseconds.
         */
        @XmlType(namespace = "", name = "FakeType-96")
        public static class WidthImpl
            extends SalticamDetectorAux.WindowAux.WidthAux
        {

            public Long getValue() {
                return super.getValue();
            }

            public void setValue(Long value)
                throws IllegalArgumentException
            {
                // The value goes through assignValue by name, like every other setter in this
                // file.
                assignValue("_setValue",Long.class, getValue(),value,true);
            }

            public void setValueNoValidation(Long value) {
                assignValue("_setValue",Long.class, getValue(),value,false);
            }

            public void _setValue(Long value) {
                super.setValue(value);
                if ((Object) value instanceof XmlElement) {
                    ((XmlElement)(Object) value)._setParent(this);
                }
            }

            /**
             * Fixed at arcseconds by the constraint, but neither this getter nor setUnits checks
             * the text itself; setUnits hands any string on to assignValue.
             */
            @Constraints(@Constraint(name = "fixed", value = "arcseconds"))
            public String getUnits() {
                return super.getUnits();
            }

            public void setUnits(String units)
                throws IllegalArgumentException
            {
                assignValue("_setUnits",String.class, getUnits(),units,true);
            }

            public void setUnitsNoValidation(String units) {
                assignValue("_setUnits",String.class, getUnits(),units,false);
            }

            public void _setUnits(String units) {
                super.setUnits(units);
                if ((Object) units instanceof XmlElement) {
                    ((XmlElement)(Object) units)._setParent(this);
                }
            }

        }


        /**
         * Height of a window, with the same shape as WidthImpl: a Long value and a units string
         * fixed at arcseconds.
         */
        @XmlType(namespace = "", name = "FakeType-97")
        public static class HeightImpl
            extends SalticamDetectorAux.WindowAux.HeightAux
        {

            public Long getValue() {
                return super.getValue();
            }

            public void setValue(Long value)
                throws IllegalArgumentException
            {
                // Mirrors WidthImpl.setValue; keep the two in step when either changes.
                assignValue("_setValue",Long.class, getValue(),value,true);
            }

            public void setValueNoValidation(Long value) {
                assignValue("_setValue",Long.class, getValue(),value,false);
            }

            public void _setValue(Long value) {
                super.setValue(value);
                if ((Object) value instanceof XmlElement) {
                    ((XmlElement)(Object) value)._setParent(this);
                }
            }

            @Constraints(@Constraint(name = "fixed", value = "arcseconds"))
            public String getUnits() {
                return super.getUnits();
            }

            public void setUnits(String units)
                throws IllegalArgumentException
            {
                assignValue("_setUnits",String.class, getUnits(),units,true);
            }

            public void setUnitsNoValidation(String units) {
                assignValue("_setUnits",String.class, getUnits(),units,false);
            }

            /**
             * Stores the units, then runs the same parent test used for every property, which a
             * String can never pass.
             */
            public void _setUnits(String units) {
                super.setUnits(units);
                if ((Object) units instanceof XmlElement) {
                    ((XmlElement)(Object) units)._setParent(this);
                }
            }

        }

    }

}
