/*
 * Wraps the RSS calibration data binding so that every write goes through the inherited
 * assignValue, and so that a missing child element can be created on demand. The outer class holds
 * six children: arc, bias, calibration flat, spectroscopic flat, imaging flat and standard. The
 * six nested classes apply the same pattern to the fields of the arc, bias, flat and standard
 * records. Each settable field gets three methods. The public setter calls assignValue with
 * validation on. A NoValidation twin calls it with validation off. Both name an underscore method,
 * which writes straight to the superclass setter.
 */
package za.ac.jaldelio.rss.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssCalibration;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.jaxb.RssCalibrationAux;
import za.ac.jaldelio.shared.datamodel.xml.ExposureTime;

/**
 * Binds the outer class to its XML type name in the RSS Phase 2 namespace; each nested class below
 * uses the same namespace with its own type name.
 */
@XmlType(namespace="http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name="RssCalibrationImpl")
public class RssCalibrationImpl extends RssCalibrationAux {

    public RssCalibrationImpl() {
        super();
    }

    /**
     * Only delegates to the superclass, but the ensureExistence overload and both setters read the
     * current arc through this method. Any change here also changes the old value that assignValue
     * is given.
     */
    @Override
    public RssCalibration.RssArc getRssArc() {
        return super.getRssArc();
    }
    /**
     * With ensureExistence false this is the plain getter and may return null. With true and no
     * arc present, a new instance from XmlElement.newInstance is stored through the validating
     * setter and then read back, so the caller receives what the setter actually stored. A second
     * call with true finds the arc present and creates nothing.
     */
    public RssCalibration.RssArc getRssArc(boolean ensureExistence) {
        if (ensureExistence && getRssArc() == null) {
            setRssArc(XmlElement.newInstance(RssCalibration.RssArc.class));
        }
        return getRssArc();
    }


    /**
     * Hands assignValue four things: the name of the underscore writer, the declared type, the
     * current value read before the change and the new value. The final flag is true, which
     * requests validation.
     */
    @Override
    public void setRssArc(RssCalibration.RssArc value) throws IllegalArgumentException {
        assignValue("_setRssArc",RssCalibration.RssArc.class,getRssArc(),value,true);
    }
    /**
     * Identical to setRssArc except that the final flag is false, so assignValue receives the
     * value with validation turned off.
     */
    public void setRssArcNoValidation(RssCalibration.RssArc value) {
        assignValue("_setRssArc",RssCalibration.RssArc.class,getRssArc(),value,false);
    }

    /**
     * Writes directly to the superclass field with no check. Its name is the string both setters
     * pass to assignValue, so the method and those two strings must be renamed together.
     */
    public void _setRssArc(RssCalibration.RssArc value) {
        super.setRssArc(value);
    }


    @Override
    public RssCalibration.RssBias getRssBias() {
        return super.getRssBias();
    }
    /**
     * Same create-on-demand rule as getRssArc(boolean), applied to the bias child; the new bias
     * also goes through the validating setter.
     */
    public RssCalibration.RssBias getRssBias(boolean ensureExistence) {
        if (ensureExistence && getRssBias() == null) {
            setRssBias(XmlElement.newInstance(RssCalibration.RssBias.class));
        }
        return getRssBias();
    }


    /**
     * Validating setter for the bias. As with the arc, the old value comes from getRssBias() at
     * the moment of the call.
     */
    @Override
    public void setRssBias(RssCalibration.RssBias value) throws IllegalArgumentException {
        assignValue("_setRssBias",RssCalibration.RssBias.class,getRssBias(),value,true);
    }
    public void setRssBiasNoValidation(RssCalibration.RssBias value) {
        assignValue("_setRssBias",RssCalibration.RssBias.class,getRssBias(),value,false);
    }

    /**
     * Underscore writer named by both bias setters; it bypasses assignValue entirely.
     */
    public void _setRssBias(RssCalibration.RssBias value) {
        super.setRssBias(value);
    }


    @Override
    public RssCalibration.RssCalibrationFlat getRssCalibrationFlat() {
        return super.getRssCalibrationFlat();
    }
    /**
     * Creates and stores a calibration flat only when ensureExistence is true and none is set;
     * otherwise it simply returns the current value, which may be null.
     */
    public RssCalibration.RssCalibrationFlat getRssCalibrationFlat(boolean ensureExistence) {
        if (ensureExistence && getRssCalibrationFlat() == null) {
            setRssCalibrationFlat(XmlElement.newInstance(RssCalibration.RssCalibrationFlat.class));
        }
        return getRssCalibrationFlat();
    }


    @Override
    public void setRssCalibrationFlat(RssCalibration.RssCalibrationFlat value) throws IllegalArgumentException {
        // Passes RssCalibration.RssCalibrationFlat.class as the declared type, matching the
        // parameter of _setRssCalibrationFlat.
        assignValue("_setRssCalibrationFlat",RssCalibration.RssCalibrationFlat.class,getRssCalibrationFlat(),value,true);
    }
    public void setRssCalibrationFlatNoValidation(RssCalibration.RssCalibrationFlat value) {
        assignValue("_setRssCalibrationFlat",RssCalibration.RssCalibrationFlat.class,getRssCalibrationFlat(),value,false);
    }

    public void _setRssCalibrationFlat(RssCalibration.RssCalibrationFlat value) {
        super.setRssCalibrationFlat(value);
    }


    @Override
    public RssCalibration.RssSpectroscopicFlat getRssSpectroscopicFlat() {
        return super.getRssSpectroscopicFlat();
    }
    /**
     * Same create-on-demand rule for the spectroscopic flat child.
     */
    public RssCalibration.RssSpectroscopicFlat getRssSpectroscopicFlat(boolean ensureExistence) {
        if (ensureExistence && getRssSpectroscopicFlat() == null) {
            setRssSpectroscopicFlat(XmlElement.newInstance(RssCalibration.RssSpectroscopicFlat.class));
        }
        return getRssSpectroscopicFlat();
    }


    @Override
    public void setRssSpectroscopicFlat(RssCalibration.RssSpectroscopicFlat value) throws IllegalArgumentException {
        assignValue("_setRssSpectroscopicFlat",RssCalibration.RssSpectroscopicFlat.class,getRssSpectroscopicFlat(),value,true);
    }
    public void setRssSpectroscopicFlatNoValidation(RssCalibration.RssSpectroscopicFlat value) {
        assignValue("_setRssSpectroscopicFlat",RssCalibration.RssSpectroscopicFlat.class,getRssSpectroscopicFlat(),value,false);
    }

    public void _setRssSpectroscopicFlat(RssCalibration.RssSpectroscopicFlat value) {
        super.setRssSpectroscopicFlat(value);
    }


    @Override
    public RssCalibration.RssImagingFlat getRssImagingFlat() {
        return super.getRssImagingFlat();
    }
    /**
     * Same create-on-demand rule for the imaging flat child. The imaging and spectroscopic flats
     * are separate fields with separate types, even though their nested implementations have the
     * same fields.
     */
    public RssCalibration.RssImagingFlat getRssImagingFlat(boolean ensureExistence) {
        if (ensureExistence && getRssImagingFlat() == null) {
            setRssImagingFlat(XmlElement.newInstance(RssCalibration.RssImagingFlat.class));
        }
        return getRssImagingFlat();
    }


    @Override
    public void setRssImagingFlat(RssCalibration.RssImagingFlat value) throws IllegalArgumentException {
        assignValue("_setRssImagingFlat",RssCalibration.RssImagingFlat.class,getRssImagingFlat(),value,true);
    }
    public void setRssImagingFlatNoValidation(RssCalibration.RssImagingFlat value) {
        assignValue("_setRssImagingFlat",RssCalibration.RssImagingFlat.class,getRssImagingFlat(),value,false);
    }

    public void _setRssImagingFlat(RssCalibration.RssImagingFlat value) {
        super.setRssImagingFlat(value);
    }


    @Override
    public RssCalibration.RssStandard getRssStandard() {
        return super.getRssStandard();
    }
    /**
     * Same create-on-demand rule for the standard child, which is the last of the six outer
     * children.
     */
    public RssCalibration.RssStandard getRssStandard(boolean ensureExistence) {
        if (ensureExistence && getRssStandard() == null) {
            setRssStandard(XmlElement.newInstance(RssCalibration.RssStandard.class));
        }
        return getRssStandard();
    }


    @Override
    public void setRssStandard(RssCalibration.RssStandard value) throws IllegalArgumentException {
        assignValue("_setRssStandard",RssCalibration.RssStandard.class,getRssStandard(),value,true);
    }
    public void setRssStandardNoValidation(RssCalibration.RssStandard value) {
        assignValue("_setRssStandard",RssCalibration.RssStandard.class,getRssStandard(),value,false);
    }

    public void _setRssStandard(RssCalibration.RssStandard value) {
        super.setRssStandard(value);
    }


    /**
     * Nested record for the standard child. Its only field, the standard type, carries the
     * validating and non-validating setter pair.
     */
    @XmlType(namespace="http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name="FakeType-14")
    public static class RssStandardImpl extends RssStandardAux {
        public RssStandardImpl() {
            super();
        }

        @Override
        public StandardType getStandardType() {
            return super.getStandardType();
        }

        @Override
        public void setStandardType(StandardType value) throws IllegalArgumentException {
            // The old value passed to assignValue is whatever getStandardType() returns at call
            // time, so it can be null on a fresh record.
            assignValue("_setStandardType",StandardType.class,getStandardType(),value,true);
        }
        public void setStandardTypeNoValidation(StandardType value) {
            assignValue("_setStandardType",StandardType.class,getStandardType(),value,false);
        }

        public void _setStandardType(StandardType value) {
            super.setStandardType(value);
        }

    }

    /**
     * Spectroscopic flat record holding a morning-flat type and an iteration count. It has the
     * same shape as RssImagingFlatImpl below but binds to a different XML type name.
     */
    @XmlType(namespace="http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name="FakeType-15")
    public static class RssSpectroscopicFlatImpl extends RssSpectroscopicFlatAux {
        public RssSpectroscopicFlatImpl() {
            super();
        }

        @Override
        public MorningFlatType getType() {
            return super.getType();
        }

        @Override
        public void setType(MorningFlatType value) throws IllegalArgumentException {
            assignValue("_setType",MorningFlatType.class,getType(),value,true);
        }
        public void setTypeNoValidation(MorningFlatType value) {
            assignValue("_setType",MorningFlatType.class,getType(),value,false);
        }

        public void _setType(MorningFlatType value) {
            super.setType(value);
        }


        /**
         * The count is a boxed Long, so null is a possible value here and a possible old value
         * passed to assignValue.
         */
        @Override
        public Long getIterations() {
            return super.getIterations();
        }

        @Override
        public void setIterations(Long value) throws IllegalArgumentException {
            // Uses Long.class rather than a primitive type, matching the Long parameter of
            // _setIterations.
            assignValue("_setIterations",Long.class,getIterations(),value,true);
        }
        public void setIterationsNoValidation(Long value) {
            assignValue("_setIterations",Long.class,getIterations(),value,false);
        }

        public void _setIterations(Long value) {
            super.setIterations(value);
        }

    }

    /**
     * Imaging flat record with the same two fields as the spectroscopic flat. Each class keeps its
     * own copies of the methods and underscore writers.
     */
    @XmlType(namespace="http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name="FakeType-16")
    public static class RssImagingFlatImpl extends RssImagingFlatAux {
        public RssImagingFlatImpl() {
            super();
        }

        @Override
        public MorningFlatType getType() {
            return super.getType();
        }

        @Override
        public void setType(MorningFlatType value) throws IllegalArgumentException {
            assignValue("_setType",MorningFlatType.class,getType(),value,true);
        }
        public void setTypeNoValidation(MorningFlatType value) {
            assignValue("_setType",MorningFlatType.class,getType(),value,false);
        }

        public void _setType(MorningFlatType value) {
            super.setType(value);
        }


        @Override
        public Long getIterations() {
            return super.getIterations();
        }

        @Override
        public void setIterations(Long value) throws IllegalArgumentException {
            assignValue("_setIterations",Long.class,getIterations(),value,true);
        }
        public void setIterationsNoValidation(Long value) {
            assignValue("_setIterations",Long.class,getIterations(),value,false);
        }

        public void _setIterations(Long value) {
            super.setIterations(value);
        }

    }

    /**
     * Calibration flat record with iterations, lamp, exposure time, requirement and an optional
     * cycle interval, each using the setter trio used throughout the file.
     */
    @XmlType(namespace="http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name="FakeType-17")
    public static class RssCalibrationFlatImpl extends RssCalibrationFlatAux {
        public RssCalibrationFlatImpl() {
            super();
        }

        @Override
        public Long getIterations() {
            return super.getIterations();
        }

        @Override
        public void setIterations(Long value) throws IllegalArgumentException {
            assignValue("_setIterations",Long.class,getIterations(),value,true);
        }
        public void setIterationsNoValidation(Long value) {
            assignValue("_setIterations",Long.class,getIterations(),value,false);
        }

        public void _setIterations(Long value) {
            super.setIterations(value);
        }


        /**
         * The lamp has no ensureExistence overload, unlike the exposure time below, so a missing
         * lamp is never created here.
         */
        @Override
        public CalibrationFlatLamp getCalibrationFlatLamp() {
            return super.getCalibrationFlatLamp();
        }

        @Override
        public void setCalibrationFlatLamp(CalibrationFlatLamp value) throws IllegalArgumentException {
            assignValue("_setCalibrationFlatLamp",CalibrationFlatLamp.class,getCalibrationFlatLamp(),value,true);
        }
        public void setCalibrationFlatLampNoValidation(CalibrationFlatLamp value) {
            assignValue("_setCalibrationFlatLamp",CalibrationFlatLamp.class,getCalibrationFlatLamp(),value,false);
        }

        public void _setCalibrationFlatLamp(CalibrationFlatLamp value) {
            super.setCalibrationFlatLamp(value);
        }


        @Override
        public ExposureTime getCalibrationFlatExposureTime() {
            return super.getCalibrationFlatExposureTime();
        }
        /**
         * Builds an ExposureTime through XmlElement.newInstance(ExposureTime.class) only when
         * asked to and none is present. It stores the object with the validating setter and
         * returns the stored value.
         */
        public ExposureTime getCalibrationFlatExposureTime(boolean ensureExistence) {
            if (ensureExistence && getCalibrationFlatExposureTime() == null) {
                setCalibrationFlatExposureTime(XmlElement.newInstance(ExposureTime.class));
            }
            return getCalibrationFlatExposureTime();
        }


        @Override
        public void setCalibrationFlatExposureTime(ExposureTime value) throws IllegalArgumentException {
            // Both exposure time setters pass ExposureTime.class and read the old value through
            // the plain getter, not through the ensureExistence overload, so setting a value never
            // creates one first.
            assignValue("_setCalibrationFlatExposureTime",ExposureTime.class,getCalibrationFlatExposureTime(),value,true);
        }
        public void setCalibrationFlatExposureTimeNoValidation(ExposureTime value) {
            assignValue("_setCalibrationFlatExposureTime",ExposureTime.class,getCalibrationFlatExposureTime(),value,false);
        }

        public void _setCalibrationFlatExposureTime(ExposureTime value) {
            super.setCalibrationFlatExposureTime(value);
        }


        @Override
        public CalibrationFlatRequirement getCalibrationFlatRequirement() {
            return super.getCalibrationFlatRequirement();
        }

        @Override
        public void setCalibrationFlatRequirement(CalibrationFlatRequirement value) throws IllegalArgumentException {
            assignValue("_setCalibrationFlatRequirement",CalibrationFlatRequirement.class,getCalibrationFlatRequirement(),value,true);
        }
        public void setCalibrationFlatRequirementNoValidation(CalibrationFlatRequirement value) {
            assignValue("_setCalibrationFlatRequirement",CalibrationFlatRequirement.class,getCalibrationFlatRequirement(),value,false);
        }

        public void _setCalibrationFlatRequirement(CalibrationFlatRequirement value) {
            super.setCalibrationFlatRequirement(value);
        }


        /**
         * The minOccurs 0 constraint marks the cycle interval as optional in the schema sense, so
         * a null return means the element is absent.
         */
        @Override
        @Constraints({
            @Constraint(name="minOccurs",value="0")
        })
        public Long getCalibrationFlatCycleInterval() {
            return super.getCalibrationFlatCycleInterval();
        }

        @Override
        public void setCalibrationFlatCycleInterval(Long value) throws IllegalArgumentException {
            // Setting the interval does not consult the minOccurs constraint directly. The
            // constraint sits on the getter, and this setter only forwards the value to
            // assignValue with validation on.
            assignValue("_setCalibrationFlatCycleInterval",Long.class,getCalibrationFlatCycleInterval(),value,true);
        }
        public void setCalibrationFlatCycleIntervalNoValidation(Long value) {
            assignValue("_setCalibrationFlatCycleInterval",Long.class,getCalibrationFlatCycleInterval(),value,false);
        }

        public void _setCalibrationFlatCycleInterval(Long value) {
            super.setCalibrationFlatCycleInterval(value);
        }

    }

    /**
     * Bias record with a single iteration count.
     */
    @XmlType(namespace="http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name="FakeType-18")
    public static class RssBiasImpl extends RssBiasAux {
        public RssBiasImpl() {
            super();
        }

        @Override
        public Long getIterations() {
            return super.getIterations();
        }

        @Override
        public void setIterations(Long value) throws IllegalArgumentException {
            assignValue("_setIterations",Long.class,getIterations(),value,true);
        }
        public void setIterationsNoValidation(Long value) {
            assignValue("_setIterations",Long.class,getIterations(),value,false);
        }

        public void _setIterations(Long value) {
            super.setIterations(value);
        }

    }

    /**
     * Arc record, the largest nested type. It holds iterations, a UseDefaultArcLamp value typed as
     * String, a lamp, an exposure time that can be created on demand, a requirement, an optional
     * cycle interval and a dithering flag.
     */
    @XmlType(namespace="http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name="FakeType-19")
    public static class RssArcImpl extends RssArcAux {
        public RssArcImpl() {
            super();
        }

        @Override
        public Long getIterations() {
            return super.getIterations();
        }

        @Override
        public void setIterations(Long value) throws IllegalArgumentException {
            assignValue("_setIterations",Long.class,getIterations(),value,true);
        }
        public void setIterationsNoValidation(Long value) {
            assignValue("_setIterations",Long.class,getIterations(),value,false);
        }

        public void _setIterations(Long value) {
            super.setIterations(value);
        }


        /**
         * The value is typed as String, so the setters pass String.class to assignValue for it.
         */
        @Override
        public String getUseDefaultArcLamp() {
            return super.getUseDefaultArcLamp();
        }

        @Override
        public void setUseDefaultArcLamp(String value) throws IllegalArgumentException {
            assignValue("_setUseDefaultArcLamp",String.class,getUseDefaultArcLamp(),value,true);
        }
        public void setUseDefaultArcLampNoValidation(String value) {
            assignValue("_setUseDefaultArcLamp",String.class,getUseDefaultArcLamp(),value,false);
        }

        public void _setUseDefaultArcLamp(String value) {
            super.setUseDefaultArcLamp(value);
        }


        @Override
        public ArcLamp getArcLamp() {
            return super.getArcLamp();
        }

        @Override
        public void setArcLamp(ArcLamp value) throws IllegalArgumentException {
            assignValue("_setArcLamp",ArcLamp.class,getArcLamp(),value,true);
        }
        public void setArcLampNoValidation(ArcLamp value) {
            assignValue("_setArcLamp",ArcLamp.class,getArcLamp(),value,false);
        }

        public void _setArcLamp(ArcLamp value) {
            super.setArcLamp(value);
        }


        @Override
        public ExposureTime getArcExposureTime() {
            return super.getArcExposureTime();
        }
        /**
         * Same create-on-demand rule as getCalibrationFlatExposureTime(boolean), applied to the
         * arc exposure time.
         */
        public ExposureTime getArcExposureTime(boolean ensureExistence) {
            if (ensureExistence && getArcExposureTime() == null) {
                setArcExposureTime(XmlElement.newInstance(ExposureTime.class));
            }
            return getArcExposureTime();
        }


        @Override
        public void setArcExposureTime(ExposureTime value) throws IllegalArgumentException {
            assignValue("_setArcExposureTime",ExposureTime.class,getArcExposureTime(),value,true);
        }
        public void setArcExposureTimeNoValidation(ExposureTime value) {
            assignValue("_setArcExposureTime",ExposureTime.class,getArcExposureTime(),value,false);
        }

        public void _setArcExposureTime(ExposureTime value) {
            super.setArcExposureTime(value);
        }


        @Override
        public ArcRequirement getArcRequirement() {
            return super.getArcRequirement();
        }

        @Override
        public void setArcRequirement(ArcRequirement value) throws IllegalArgumentException {
            assignValue("_setArcRequirement",ArcRequirement.class,getArcRequirement(),value,true);
        }
        public void setArcRequirementNoValidation(ArcRequirement value) {
            assignValue("_setArcRequirement",ArcRequirement.class,getArcRequirement(),value,false);
        }

        public void _setArcRequirement(ArcRequirement value) {
            super.setArcRequirement(value);
        }


        /**
         * Optional by the minOccurs 0 constraint, as with the calibration flat cycle interval;
         * null means the element is absent.
         */
        @Override
        @Constraints({
            @Constraint(name="minOccurs",value="0")
        })
        public Long getArcCycleInterval() {
            return super.getArcCycleInterval();
        }

        @Override
        public void setArcCycleInterval(Long value) throws IllegalArgumentException {
            assignValue("_setArcCycleInterval",Long.class,getArcCycleInterval(),value,true);
        }
        public void setArcCycleIntervalNoValidation(Long value) {
            assignValue("_setArcCycleInterval",Long.class,getArcCycleInterval(),value,false);
        }

        public void _setArcCycleInterval(Long value) {
            super.setArcCycleInterval(value);
        }


        /**
         * Boolean getter with an is prefix. The setters below read the old value through this
         * method, and because the type is boxed that value can be null.
         */
        @Override
        public Boolean isDoneBetweenDitheringSteps() {
            return super.isDoneBetweenDitheringSteps();
        }

        @Override
        public void setDoneBetweenDitheringSteps(Boolean value) throws IllegalArgumentException {
            assignValue("_setDoneBetweenDitheringSteps",Boolean.class,isDoneBetweenDitheringSteps(),value,true);
        }
        public void setDoneBetweenDitheringStepsNoValidation(Boolean value) {
            assignValue("_setDoneBetweenDitheringSteps",Boolean.class,isDoneBetweenDitheringSteps(),value,false);
        }

        /**
         * Underscore writer for the dithering flag; it forwards to the superclass setter without
         * validation, like every other underscore method in the file.
         */
        public void _setDoneBetweenDitheringSteps(Boolean value) {
            super.setDoneBetweenDitheringSteps(value);
        }

    }

}
