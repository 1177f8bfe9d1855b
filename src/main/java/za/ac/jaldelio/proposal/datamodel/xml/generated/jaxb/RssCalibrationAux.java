package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.ExposureTime;
import za.ac.jaldelio.proposal.datamodel.xml.RssCalibration;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssArcRequirement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssCalibrationFlatLamp;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssCalibrationFlatRequirement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssMorningFlatType;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssStandardType;

/**
 * Every property here is optional and stays null when its element is absent. Nothing in this class
 * limits how many of the calibration kinds may be set at once.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RssCalibrationAux", propOrder = {
    "rssArc",
    "rssDefaultArc",
    "ring",
    "rssFabryPerotCalibration",
    "rssBias",
    "rssCalibrationFlat",
    "rssDefaultCalibrationFlat",
    "rssSpectroscopicFlat",
    "rssImagingFlat",
    "rssStandard"
})
@XmlRootElement(namespace = "", name = "RssCalibrationAux")
public class RssCalibrationAux
    extends XmlElement
{

    // The field types are the nested classes of RssCalibration, not the Aux classes declared
    // further down in this file. Changing a nested Aux class therefore does not change what this
    // field holds.
    @javax.xml.bind.annotation.XmlElement(name = "RssArc")
    protected RssCalibration.RssArc rssArc;
    // Unlike rssArc, the default arc is held as a plain String, so its content is not checked
    // against any fixed set of values here.
    @javax.xml.bind.annotation.XmlElement(name = "RssDefaultArc")
    protected String rssDefaultArc;
    @javax.xml.bind.annotation.XmlElement(name = "Ring")
    protected RssCalibration.Ring ring;
    @javax.xml.bind.annotation.XmlElement(name = "RssFabryPerotCalibration")
    protected RssCalibration.RssFabryPerotCalibration rssFabryPerotCalibration;
    @javax.xml.bind.annotation.XmlElement(name = "RssBias")
    protected RssCalibration.RssBias rssBias;
    @javax.xml.bind.annotation.XmlElement(name = "RssCalibrationFlat")
    protected RssCalibration.RssCalibrationFlat rssCalibrationFlat;
    // Plain String like rssDefaultArc. The structured alternative is rssCalibrationFlat above.
    @javax.xml.bind.annotation.XmlElement(name = "RssDefaultCalibrationFlat")
    protected String rssDefaultCalibrationFlat;
    @javax.xml.bind.annotation.XmlElement(name = "RssSpectroscopicFlat")
    protected RssCalibration.RssSpectroscopicFlat rssSpectroscopicFlat;
    @javax.xml.bind.annotation.XmlElement(name = "RssImagingFlat")
    protected RssCalibration.RssImagingFlat rssImagingFlat;
    @javax.xml.bind.annotation.XmlElement(name = "RssStandard")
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
        this.rssArc = value;
    }

    /**
     * Gets the value of the rssDefaultArc property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRssDefaultArc() {
        return rssDefaultArc;
    }

    /**
     * Sets the value of the rssDefaultArc property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRssDefaultArc(String value) {
        this.rssDefaultArc = value;
    }

    /**
     * Gets the value of the ring property.
     * 
     * @return
     *     possible object is
     *     {@link RssCalibration.Ring }
     *     
     */
    public RssCalibration.Ring getRing() {
        return ring;
    }

    /**
     * Sets the value of the ring property.
     * 
     * @param value
     *     allowed object is
     *     {@link RssCalibration.Ring }
     *     
     */
    public void setRing(RssCalibration.Ring value) {
        this.ring = value;
    }

    /**
     * Gets the value of the rssFabryPerotCalibration property.
     * 
     * @return
     *     possible object is
     *     {@link RssCalibration.RssFabryPerotCalibration }
     *     
     */
    public RssCalibration.RssFabryPerotCalibration getRssFabryPerotCalibration() {
        return rssFabryPerotCalibration;
    }

    /**
     * Sets the value of the rssFabryPerotCalibration property.
     * 
     * @param value
     *     allowed object is
     *     {@link RssCalibration.RssFabryPerotCalibration }
     *     
     */
    public void setRssFabryPerotCalibration(RssCalibration.RssFabryPerotCalibration value) {
        this.rssFabryPerotCalibration = value;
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
     * Gets the value of the rssDefaultCalibrationFlat property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRssDefaultCalibrationFlat() {
        return rssDefaultCalibrationFlat;
    }

    /**
     * Sets the value of the rssDefaultCalibrationFlat property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRssDefaultCalibrationFlat(String value) {
        this.rssDefaultCalibrationFlat = value;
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

    // This type has no XmlRootElement, so it can only appear nested inside another element, never
    // as a document root. The "FakeType-N" type names must stay unique within the JAXB context,
    // because two classes with the same XML type name make context creation fail.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-34", propOrder = {
        "betweenScans"
    })
    public static class RingAux
        extends XmlElement
    {

        // A null value means BetweenScans was absent, and isBetweenScans() then returns null, not
        // false.
        @javax.xml.bind.annotation.XmlElement(name = "BetweenScans")
        protected Boolean betweenScans;

        /**
         * Gets the value of the betweenScans property.
         * 
         * @return
         *     possible object is
         *     {@link Boolean }
         *     
         */
        public Boolean isBetweenScans() {
            return betweenScans;
        }

        /**
         * Sets the value of the betweenScans property.
         * 
         * @param value
         *     allowed object is
         *     {@link Boolean }
         *     
         */
        public void setBetweenScans(Boolean value) {
            this.betweenScans = value;
        }

    }


    // Seven fields are listed in propOrder. A new field must be added here too, or the JAXB
    // context cannot be built.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-35", propOrder = {
        "useDefaultArcLamp",
        "arcLamp",
        "arcExposureTime",
        "iterations",
        "arcRequirement",
        "arcCycleInterval",
        "doneBetweenDitheringSteps"
    })
    public static class RssArcAux
        extends XmlElement
    {

        // Held as a String, not a Boolean, so the text is not limited to true or false by this
        // class.
        @javax.xml.bind.annotation.XmlElement(name = "UseDefaultArcLamp")
        protected String useDefaultArcLamp;
        @javax.xml.bind.annotation.XmlElement(name = "ArcLamp")
        protected String arcLamp;
        @javax.xml.bind.annotation.XmlElement(name = "ArcExposureTime")
        protected ExposureTime arcExposureTime;
        // unsignedInt values can exceed int (up to 4294967295), hence Long. Negative values are
        // not rejected by the setter.
        @javax.xml.bind.annotation.XmlElement(name = "Iterations")
        @XmlSchemaType(name = "unsignedInt")
        protected Long iterations;
        // The enum is written as element text. Which text each constant maps to is decided by
        // RssArcRequirement itself.
        @javax.xml.bind.annotation.XmlElement(name = "ArcRequirement")
        @XmlSchemaType(name = "string")
        protected RssArcRequirement arcRequirement;
        // There is no unsignedInt annotation here, so the schema type defaults to xs:long and a
        // negative interval is valid XML. This differs from iterations above.
        @javax.xml.bind.annotation.XmlElement(name = "ArcCycleInterval")
        protected Long arcCycleInterval;
        // Null means the element is absent. Callers must check for null before unboxing.
        @javax.xml.bind.annotation.XmlElement(name = "DoneBetweenDitheringSteps")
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
         *     {@link String }
         *     
         */
        public String getArcLamp() {
            return arcLamp;
        }

        /**
         * Sets the value of the arcLamp property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setArcLamp(String value) {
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
         *     {@link RssArcRequirement }
         *     
         */
        public RssArcRequirement getArcRequirement() {
            return arcRequirement;
        }

        /**
         * Sets the value of the arcRequirement property.
         * 
         * @param value
         *     allowed object is
         *     {@link RssArcRequirement }
         *     
         */
        public void setArcRequirement(RssArcRequirement value) {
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
            this.doneBetweenDitheringSteps = value;
        }

    }


    // This type has a single optional field. Null iterations means the element is absent, not a
    // count of zero.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-36", propOrder = {
        "iterations"
    })
    public static class RssBiasAux
        extends XmlElement
    {

        @javax.xml.bind.annotation.XmlElement(name = "Iterations")
        @XmlSchemaType(name = "unsignedInt")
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


    // Five fields are listed in propOrder and all of them are optional. Each one is null when its
    // element is missing from the document.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-37", propOrder = {
        "calibrationFlatLamp",
        "calibrationFlatExposureTime",
        "iterations",
        "calibrationFlatRequirement",
        "calibrationFlatCycleInterval"
    })
    public static class RssCalibrationFlatAux
        extends XmlElement
    {

        // The enum is written as element text through RssCalibrationFlatLamp's own constant
        // mapping.
        @javax.xml.bind.annotation.XmlElement(name = "CalibrationFlatLamp")
        @XmlSchemaType(name = "string")
        protected RssCalibrationFlatLamp calibrationFlatLamp;
        @javax.xml.bind.annotation.XmlElement(name = "CalibrationFlatExposureTime")
        protected ExposureTime calibrationFlatExposureTime;
        // Same unsignedInt-to-Long mapping as the other iteration counts.
        @javax.xml.bind.annotation.XmlElement(name = "Iterations")
        @XmlSchemaType(name = "unsignedInt")
        protected Long iterations;
        // The enum is written as element text. A value that does not match any constant is not
        // stored as text here.
        @javax.xml.bind.annotation.XmlElement(name = "CalibrationFlatRequirement")
        @XmlSchemaType(name = "string")
        protected RssCalibrationFlatRequirement calibrationFlatRequirement;
        // Like arcCycleInterval, this has no unsignedInt annotation, so it maps to a signed
        // xs:long.
        @javax.xml.bind.annotation.XmlElement(name = "CalibrationFlatCycleInterval")
        protected Long calibrationFlatCycleInterval;

        /**
         * Gets the value of the calibrationFlatLamp property.
         * 
         * @return
         *     possible object is
         *     {@link RssCalibrationFlatLamp }
         *     
         */
        public RssCalibrationFlatLamp getCalibrationFlatLamp() {
            return calibrationFlatLamp;
        }

        /**
         * Sets the value of the calibrationFlatLamp property.
         * 
         * @param value
         *     allowed object is
         *     {@link RssCalibrationFlatLamp }
         *     
         */
        public void setCalibrationFlatLamp(RssCalibrationFlatLamp value) {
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
         *     {@link RssCalibrationFlatRequirement }
         *     
         */
        public RssCalibrationFlatRequirement getCalibrationFlatRequirement() {
            return calibrationFlatRequirement;
        }

        /**
         * Sets the value of the calibrationFlatRequirement property.
         * 
         * @param value
         *     allowed object is
         *     {@link RssCalibrationFlatRequirement }
         *     
         */
        public void setCalibrationFlatRequirement(RssCalibrationFlatRequirement value) {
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


    // This has the same shape as RingAux but its own type name. The two cannot share one class
    // name in XML because type names must be unique.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-38", propOrder = {
        "betweenScans"
    })
    public static class RssFabryPerotCalibrationAux
        extends XmlElement
    {

        @javax.xml.bind.annotation.XmlElement(name = "BetweenScans")
        protected Boolean betweenScans;

        /**
         * Gets the value of the betweenScans property.
         * 
         * @return
         *     possible object is
         *     {@link Boolean }
         *     
         */
        public Boolean isBetweenScans() {
            return betweenScans;
        }

        /**
         * Sets the value of the betweenScans property.
         * 
         * @param value
         *     allowed object is
         *     {@link Boolean }
         *     
         */
        public void setBetweenScans(Boolean value) {
            this.betweenScans = value;
        }

    }


    // This has the same fields and enum as RssSpectroscopicFlatAux below. The two are kept as
    // separate types with distinct type names, so a change to one does not reach the other.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-39", propOrder = {
        "type",
        "iterations"
    })
    public static class RssImagingFlatAux
        extends XmlElement
    {

        // The enum is written as element text. The type is shared with RssSpectroscopicFlatAux.
        @javax.xml.bind.annotation.XmlElement(name = "Type")
        @XmlSchemaType(name = "string")
        protected RssMorningFlatType type;
        @javax.xml.bind.annotation.XmlElement(name = "Iterations")
        @XmlSchemaType(name = "unsignedInt")
        protected Long iterations;

        /**
         * Gets the value of the type property.
         * 
         * @return
         *     possible object is
         *     {@link RssMorningFlatType }
         *     
         */
        public RssMorningFlatType getType() {
            return type;
        }

        /**
         * Sets the value of the type property.
         * 
         * @param value
         *     allowed object is
         *     {@link RssMorningFlatType }
         *     
         */
        public void setType(RssMorningFlatType value) {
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


    // This mirrors RssImagingFlatAux field for field. Any change to its propOrder or fields needs
    // the same decision there.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-40", propOrder = {
        "type",
        "iterations"
    })
    public static class RssSpectroscopicFlatAux
        extends XmlElement
    {

        @javax.xml.bind.annotation.XmlElement(name = "Type")
        @XmlSchemaType(name = "string")
        protected RssMorningFlatType type;
        @javax.xml.bind.annotation.XmlElement(name = "Iterations")
        @XmlSchemaType(name = "unsignedInt")
        protected Long iterations;

        /**
         * Gets the value of the type property.
         * 
         * @return
         *     possible object is
         *     {@link RssMorningFlatType }
         *     
         */
        public RssMorningFlatType getType() {
            return type;
        }

        /**
         * Sets the value of the type property.
         * 
         * @param value
         *     allowed object is
         *     {@link RssMorningFlatType }
         *     
         */
        public void setType(RssMorningFlatType value) {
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


    // The only property is an enum written as element text. Null means StandardType was absent.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-41", propOrder = {
        "standardType"
    })
    public static class RssStandardAux
        extends XmlElement
    {

        @javax.xml.bind.annotation.XmlElement(name = "StandardType")
        @XmlSchemaType(name = "string")
        protected RssStandardType standardType;

        /**
         * Gets the value of the standardType property.
         * 
         * @return
         *     possible object is
         *     {@link RssStandardType }
         *     
         */
        public RssStandardType getStandardType() {
            return standardType;
        }

        /**
         * Sets the value of the standardType property.
         * 
         * @param value
         *     allowed object is
         *     {@link RssStandardType }
         *     
         */
        public void setStandardType(RssStandardType value) {
            this.standardType = value;
        }

    }

}
