package za.ac.jaldelio.rss.datamodel.phase2.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssCalibration;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.ArcLamp;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.ArcRequirement;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.CalibrationFlatLamp;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.CalibrationFlatRequirement;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.MorningFlatType;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.StandardType;
import za.ac.jaldelio.shared.datamodel.xml.ExposureTime;

/**
 * JAXB-generated class, not supposed to be touched by hand
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RssCalibrationAux", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", propOrder = {
    "rssArc",
    "rssBias",
    "rssCalibrationFlat",
    "rssSpectroscopicFlat",
    "rssImagingFlat",
    "rssStandard"

})
@XmlRootElement(name = "RssCalibrationAux", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
public class RssCalibrationAux extends Phase2XmlElement {

    // Field access means JAXB reads and writes these fields directly and never calls the getters
    // or setters. Logic added to an accessor is therefore skipped during marshalling and
    // unmarshalling. Each field name must match its propOrder entry exactly, or JAXB rejects the
    // class when the context is built.
    @XmlElement(name = "RssArc", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
    protected RssCalibration.RssArc rssArc;
    // Output follows propOrder, not the order of declaration: RssArc, RssBias, RssCalibrationFlat,
    // RssSpectroscopicFlat, RssImagingFlat, RssStandard. To move an element, edit propOrder as
    // well as the field.
    @XmlElement(name = "RssBias", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
    protected RssCalibration.RssBias rssBias;
    // These properties hold the nested types of RssCalibration, not the Aux classes declared
    // below. The element content is bound through those types.
    @XmlElement(name = "RssCalibrationFlat", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
    protected RssCalibration.RssCalibrationFlat rssCalibrationFlat;
    @XmlElement(name = "RssSpectroscopicFlat", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
    protected RssCalibration.RssSpectroscopicFlat rssSpectroscopicFlat;
    @XmlElement(name = "RssImagingFlat", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
    protected RssCalibration.RssImagingFlat rssImagingFlat;
    @XmlElement(name = "RssStandard", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
    protected RssCalibration.RssStandard rssStandard;

    /**
     * Gets the value of the rssArc property.
     * 
     * @return
     *     possible object is
     *     {@link RssCalibration.RssArc }
     *     
     */
    public RssCalibration.RssArc getRssArc() {
        // Null when the element was absent or never set. Nothing is created on demand here.
        return rssArc;
    }

    /**
     * Sets the value of the rssArc property.
     * 
     * @param value
     *     allowed object is
     *     {@link RssCalibration.RssArc }
     *     
     */
    public void setRssArc(RssCalibration.RssArc value) {
        // Null clears the property. A null field is left out on marshalling, since the element is
        // not declared nillable.
        this.rssArc = value;
    }

    /**
     * Gets the value of the rssBias property.
     * 
     * @return
     *     possible object is
     *     {@link RssCalibration.RssBias }
     *     
     */
    public RssCalibration.RssBias getRssBias() {
        // Null when RssBias was absent. Like the other single-valued properties, it is never
        // filled in with a default.
        return rssBias;
    }

    /**
     * Sets the value of the rssBias property.
     * 
     * @param value
     *     allowed object is
     *     {@link RssCalibration.RssBias }
     *     
     */
    public void setRssBias(RssCalibration.RssBias value) {
        // Assigning a new value replaces the held object. The previous one is no longer referenced
        // from here.
        this.rssBias = value;
    }

    /**
     * Gets the value of the rssCalibrationFlat property.
     * 
     * @return
     *     possible object is
     *     {@link RssCalibration.RssCalibrationFlat }
     *     
     */
    public RssCalibration.RssCalibrationFlat getRssCalibrationFlat() {
        return rssCalibrationFlat;
    }

    /**
     * Sets the value of the rssCalibrationFlat property.
     * 
     * @param value
     *     allowed object is
     *     {@link RssCalibration.RssCalibrationFlat }
     *     
     */
    public void setRssCalibrationFlat(RssCalibration.RssCalibrationFlat value) {
        this.rssCalibrationFlat = value;
    }

    /**
     * Gets the value of the rssSpectroscopicFlat property.
     * 
     * @return
     *     possible object is
     *     {@link RssCalibration.RssSpectroscopicFlat }
     *     
     */
    public RssCalibration.RssSpectroscopicFlat getRssSpectroscopicFlat() {
        return rssSpectroscopicFlat;
    }

    /**
     * Sets the value of the rssSpectroscopicFlat property.
     * 
     * @param value
     *     allowed object is
     *     {@link RssCalibration.RssSpectroscopicFlat }
     *     
     */
    public void setRssSpectroscopicFlat(RssCalibration.RssSpectroscopicFlat value) {
        this.rssSpectroscopicFlat = value;
    }

    /**
     * Gets the value of the rssImagingFlat property.
     * 
     * @return
     *     possible object is
     *     {@link RssCalibration.RssImagingFlat }
     *     
     */
    public RssCalibration.RssImagingFlat getRssImagingFlat() {
        return rssImagingFlat;
    }

    /**
     * Sets the value of the rssImagingFlat property.
     * 
     * @param value
     *     allowed object is
     *     {@link RssCalibration.RssImagingFlat }
     *     
     */
    public void setRssImagingFlat(RssCalibration.RssImagingFlat value) {
        this.rssImagingFlat = value;
    }

    /**
     * Gets the value of the rssStandard property.
     * 
     * @return
     *     possible object is
     *     {@link RssCalibration.RssStandard }
     *     
     */
    public RssCalibration.RssStandard getRssStandard() {
        return rssStandard;
    }

    /**
     * Sets the value of the rssStandard property.
     * 
     * @param value
     *     allowed object is
     *     {@link RssCalibration.RssStandard }
     *     
     */
    public void setRssStandard(RssCalibration.RssStandard value) {
        this.rssStandard = value;
    }


    /**
     * JAXB-generated class, not supposed to be touched by hand
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-1", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", propOrder = {
        "useDefaultArcLamp",
        "arcLamp",
        "arcExposureTime",
        "iterations",
        "arcRequirement",
        "arcCycleInterval",
        "doneBetweenDitheringSteps"
    })
    public static class RssArcAux extends Phase2XmlElement {

        // This nested class has no XmlRootElement, so it can only appear as content of another
        // element, never as a document root. Its XmlType name must stay distinct from every other
        // type name in the namespace, because JAXB refuses a context in which two classes share
        // one.
        @XmlElement(name = "UseDefaultArcLamp", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
        protected String useDefaultArcLamp;
        @XmlElement(name = "ArcLamp", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
        protected ArcLamp arcLamp;
        @XmlElement(name = "ArcExposureTime", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
        protected ExposureTime arcExposureTime;
        // Wrapper types keep an absent element apart from zero or false: the field is null when
        // the element is missing. Unboxing a null from getIterations, getArcCycleInterval or
        // isDoneBetweenDitheringSteps throws NullPointerException.
        @XmlElement(name = "Iterations", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
        protected Long iterations;
        @XmlElement(name = "ArcRequirement", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
        protected ArcRequirement arcRequirement;
        // Only the Long type is enforced here. No range or sign is checked on this value.
        @XmlElement(name = "ArcCycleInterval", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
        protected Long arcCycleInterval;
        @XmlElement(name = "DoneBetweenDitheringSteps", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
        protected Boolean doneBetweenDitheringSteps;

        /**
         * Gets the value of the useDefaultArcLamp property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getUseDefaultArcLamp() {
            return useDefaultArcLamp;
        }

        /**
         * Sets the value of the useDefaultArcLamp property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setUseDefaultArcLamp(String value) {
            this.useDefaultArcLamp = value;
        }

        /**
         * Gets the value of the arcLamp property.
         * 
         * @return
         *     possible object is
         *     {@link ArcLamp }
         *     
         */
        public ArcLamp getArcLamp() {
            return arcLamp;
        }

        /**
         * Sets the value of the arcLamp property.
         * 
         * @param value
         *     allowed object is
         *     {@link ArcLamp }
         *     
         */
        public void setArcLamp(ArcLamp value) {
            this.arcLamp = value;
        }

        /**
         * Gets the value of the arcExposureTime property.
         * 
         * @return
         *     possible object is
         *     {@link ExposureTime }
         *     
         */
        public ExposureTime getArcExposureTime() {
            return arcExposureTime;
        }

        /**
         * Sets the value of the arcExposureTime property.
         * 
         * @param value
         *     allowed object is
         *     {@link ExposureTime }
         *     
         */
        public void setArcExposureTime(ExposureTime value) {
            this.arcExposureTime = value;
        }

        /**
         * Gets the value of the iterations property.
         * 
         * @return
         *     possible object is
         *     {@link Long }
         *     
         */
        public Long getIterations() {
            return iterations;
        }

        /**
         * Sets the value of the iterations property.
         * 
         * @param value
         *     allowed object is
         *     {@link Long }
         *     
         */
        public void setIterations(Long value) {
            this.iterations = value;
        }

        /**
         * Gets the value of the arcRequirement property.
         * 
         * @return
         *     possible object is
         *     {@link ArcRequirement }
         *     
         */
        public ArcRequirement getArcRequirement() {
            return arcRequirement;
        }

        /**
         * Sets the value of the arcRequirement property.
         * 
         * @param value
         *     allowed object is
         *     {@link ArcRequirement }
         *     
         */
        public void setArcRequirement(ArcRequirement value) {
            this.arcRequirement = value;
        }

        /**
         * Gets the value of the arcCycleInterval property.
         * 
         * @return
         *     possible object is
         *     {@link Long }
         *     
         */
        public Long getArcCycleInterval() {
            return arcCycleInterval;
        }

        /**
         * Sets the value of the arcCycleInterval property.
         * 
         * @param value
         *     allowed object is
         *     {@link Long }
         *     
         */
        public void setArcCycleInterval(Long value) {
            this.arcCycleInterval = value;
        }

        /**
         * Gets the value of the doneBetweenDitheringSteps property.
         * 
         * @return
         *     possible object is
         *     {@link Boolean }
         *     
         */
        public Boolean isDoneBetweenDitheringSteps() {
            // The "is" prefix on a Boolean wrapper has no effect on binding here, because JAXB
            // uses the field. Bean introspection recognises "is" only for primitive boolean,
            // though.
            return doneBetweenDitheringSteps;
        }

        /**
         * Sets the value of the doneBetweenDitheringSteps property.
         * 
         * @param value
         *     allowed object is
         *     {@link Boolean }
         *     
         */
        public void setDoneBetweenDitheringSteps(Boolean value) {
            // Null removes the DoneBetweenDitheringSteps element from the output.
            this.doneBetweenDitheringSteps = value;
        }

    }


    /**
     * JAXB-generated class, not supposed to be touched by hand
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-2", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", propOrder = {
        "iterations"
    })
    public static class RssBiasAux extends Phase2XmlElement {

        // The only content of RssBiasAux. It is null when Iterations is missing, so callers must
        // check before unboxing.
        @XmlElement(name = "Iterations", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
        protected Long iterations;

        /**
         * Gets the value of the iterations property.
         * 
         * @return
         *     possible object is
         *     {@link Long }
         *     
         */
        public Long getIterations() {
            return iterations;
        }

        /**
         * Sets the value of the iterations property.
         * 
         * @param value
         *     allowed object is
         *     {@link Long }
         *     
         */
        public void setIterations(Long value) {
            this.iterations = value;
        }

    }


    /**
     * JAXB-generated class, not supposed to be touched by hand
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-3", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", propOrder = {
        "calibrationFlatLamp",
        "calibrationFlatExposureTime",
        "iterations",
        "calibrationFlatRequirement",
        "calibrationFlatCycleInterval"
    })
    public static class RssCalibrationFlatAux extends Phase2XmlElement {

        // Iterations sits between the exposure time and the requirement, mirroring where it sits
        // in the arc type. Elements arriving out of this sequence do not match the declared order.
        @XmlElement(name = "CalibrationFlatLamp", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
        protected CalibrationFlatLamp calibrationFlatLamp;
        @XmlElement(name = "CalibrationFlatExposureTime", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
        protected ExposureTime calibrationFlatExposureTime;
        @XmlElement(name = "Iterations", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
        protected Long iterations;
        @XmlElement(name = "CalibrationFlatRequirement", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
        protected CalibrationFlatRequirement calibrationFlatRequirement;
        // A Long wrapper, so an absent interval reads as null rather than zero.
        @XmlElement(name = "CalibrationFlatCycleInterval", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
        protected Long calibrationFlatCycleInterval;

        /**
         * Gets the value of the calibrationFlatLamp property.
         * 
         * @return
         *     possible object is
         *     {@link CalibrationFlatLamp }
         *     
         */
        public CalibrationFlatLamp getCalibrationFlatLamp() {
            return calibrationFlatLamp;
        }

        /**
         * Sets the value of the calibrationFlatLamp property.
         * 
         * @param value
         *     allowed object is
         *     {@link CalibrationFlatLamp }
         *     
         */
        public void setCalibrationFlatLamp(CalibrationFlatLamp value) {
            this.calibrationFlatLamp = value;
        }

        /**
         * Gets the value of the calibrationFlatExposureTime property.
         * 
         * @return
         *     possible object is
         *     {@link ExposureTime }
         *     
         */
        public ExposureTime getCalibrationFlatExposureTime() {
            return calibrationFlatExposureTime;
        }

        /**
         * Sets the value of the calibrationFlatExposureTime property.
         * 
         * @param value
         *     allowed object is
         *     {@link ExposureTime }
         *     
         */
        public void setCalibrationFlatExposureTime(ExposureTime value) {
            this.calibrationFlatExposureTime = value;
        }

        /**
         * Gets the value of the iterations property.
         * 
         * @return
         *     possible object is
         *     {@link Long }
         *     
         */
        public Long getIterations() {
            return iterations;
        }

        /**
         * Sets the value of the iterations property.
         * 
         * @param value
         *     allowed object is
         *     {@link Long }
         *     
         */
        public void setIterations(Long value) {
            this.iterations = value;
        }

        /**
         * Gets the value of the calibrationFlatRequirement property.
         * 
         * @return
         *     possible object is
         *     {@link CalibrationFlatRequirement }
         *     
         */
        public CalibrationFlatRequirement getCalibrationFlatRequirement() {
            return calibrationFlatRequirement;
        }

        /**
         * Sets the value of the calibrationFlatRequirement property.
         * 
         * @param value
         *     allowed object is
         *     {@link CalibrationFlatRequirement }
         *     
         */
        public void setCalibrationFlatRequirement(CalibrationFlatRequirement value) {
            this.calibrationFlatRequirement = value;
        }

        /**
         * Gets the value of the calibrationFlatCycleInterval property.
         * 
         * @return
         *     possible object is
         *     {@link Long }
         *     
         */
        public Long getCalibrationFlatCycleInterval() {
            return calibrationFlatCycleInterval;
        }

        /**
         * Sets the value of the calibrationFlatCycleInterval property.
         * 
         * @param value
         *     allowed object is
         *     {@link Long }
         *     
         */
        public void setCalibrationFlatCycleInterval(Long value) {
            this.calibrationFlatCycleInterval = value;
        }

    }


    /**
     * JAXB-generated class, not supposed to be touched by hand
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-4", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", propOrder = {
        "type",
        "iterations"
    })
    public static class RssImagingFlatAux extends Phase2XmlElement {

        // RssImagingFlatAux and RssSpectroscopicFlatAux have identical fields and element names.
        // Only their XmlType names differ, and that difference is what lets both exist in one
        // namespace.
        @XmlElement(name = "Type", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
        protected MorningFlatType type;
        // Same element name as the other Iterations fields. Each is qualified by the same
        // namespace, so the enclosing element alone tells them apart.
        @XmlElement(name = "Iterations", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
        protected Long iterations;

        /**
         * Gets the value of the type property.
         * 
         * @return
         *     possible object is
         *     {@link MorningFlatType }
         *     
         */
        public MorningFlatType getType() {
            return type;
        }

        /**
         * Sets the value of the type property.
         * 
         * @param value
         *     allowed object is
         *     {@link MorningFlatType }
         *     
         */
        public void setType(MorningFlatType value) {
            this.type = value;
        }

        /**
         * Gets the value of the iterations property.
         * 
         * @return
         *     possible object is
         *     {@link Long }
         *     
         */
        public Long getIterations() {
            return iterations;
        }

        /**
         * Sets the value of the iterations property.
         * 
         * @param value
         *     allowed object is
         *     {@link Long }
         *     
         */
        public void setIterations(Long value) {
            this.iterations = value;
        }

    }


    /**
     * JAXB-generated class, not supposed to be touched by hand
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-5", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", propOrder = {
        "type",
        "iterations"
    })
    public static class RssSpectroscopicFlatAux extends Phase2XmlElement {

        // Shares the MorningFlatType of the imaging flat. A value valid for one is valid for the
        // other.
        @XmlElement(name = "Type", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
        protected MorningFlatType type;
        @XmlElement(name = "Iterations", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
        protected Long iterations;

        /**
         * Gets the value of the type property.
         * 
         * @return
         *     possible object is
         *     {@link MorningFlatType }
         *     
         */
        public MorningFlatType getType() {
            return type;
        }

        /**
         * Sets the value of the type property.
         * 
         * @param value
         *     allowed object is
         *     {@link MorningFlatType }
         *     
         */
        public void setType(MorningFlatType value) {
            this.type = value;
        }

        /**
         * Gets the value of the iterations property.
         * 
         * @return
         *     possible object is
         *     {@link Long }
         *     
         */
        public Long getIterations() {
            return iterations;
        }

        /**
         * Sets the value of the iterations property.
         * 
         * @param value
         *     allowed object is
         *     {@link Long }
         *     
         */
        public void setIterations(Long value) {
            this.iterations = value;
        }

    }


    /**
     * JAXB-generated class, not supposed to be touched by hand
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-6", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", propOrder = {
        "standardType"
    })
    public static class RssStandardAux extends Phase2XmlElement {

        // The only content of RssStandardAux. It is null when StandardType is absent.
        @XmlElement(name = "StandardType", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
        protected StandardType standardType;

        /**
         * Gets the value of the standardType property.
         * 
         * @return
         *     possible object is
         *     {@link StandardType }
         *     
         */
        public StandardType getStandardType() {
            return standardType;
        }

        /**
         * Sets the value of the standardType property.
         * 
         * @param value
         *     allowed object is
         *     {@link StandardType }
         *     
         */
        public void setStandardType(StandardType value) {
            this.standardType = value;
        }

    }

}
