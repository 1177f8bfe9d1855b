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
 * <p>Java class for RssCalibrationAux complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RssCalibrationAux", propOrder = {
    "rssArc",
    "ring",
    "rssFabryPerotCalibration",
    "rssBias",
    "rssCalibrationFlat",
    "rssSpectroscopicFlat",
    "rssImagingFlat",
    "rssStandard"
})
@XmlRootElement(namespace = "", name = "RssCalibrationAux")
@SuppressWarnings("all")
public class RssCalibrationAux
    extends XmlElement
{

    // The annotation is written fully qualified because the simple name XmlElement already means
    // the imported superclass. With field access, JAXB reads and writes these fields directly, so
    // any logic put in a getter or setter is skipped during marshalling and unmarshalling. If a
    // field is renamed, propOrder must be changed to match, or JAXB rejects the class as an
    // illegal annotation.
    @javax.xml.bind.annotation.XmlElement(name = "RssArc")
    protected RssCalibration.RssArc rssArc;
    // Output element order comes from propOrder, not from field order. Moving fields here changes
    // nothing, but reordering propOrder changes the order of elements in written documents.
    @javax.xml.bind.annotation.XmlElement(name = "Ring")
    protected RssCalibration.Ring ring;
    @javax.xml.bind.annotation.XmlElement(name = "RssFabryPerotCalibration")
    protected RssCalibration.RssFabryPerotCalibration rssFabryPerotCalibration;
    @javax.xml.bind.annotation.XmlElement(name = "RssBias")
    protected RssCalibration.RssBias rssBias;
    @javax.xml.bind.annotation.XmlElement(name = "RssCalibrationFlat")
    protected RssCalibration.RssCalibrationFlat rssCalibrationFlat;
    @javax.xml.bind.annotation.XmlElement(name = "RssSpectroscopicFlat")
    protected RssCalibration.RssSpectroscopicFlat rssSpectroscopicFlat;
    @javax.xml.bind.annotation.XmlElement(name = "RssImagingFlat")
    protected RssCalibration.RssImagingFlat rssImagingFlat;
    // Every field starts as null. A null field is left out of the written XML rather than written
    // as an empty element, because none of these elements is declared nillable.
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
        // Returns the stored reference, not a copy, so changes made through the returned object
        // show up in this instance. Null means the RssArc element was absent.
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
        // Stores the reference as given. Null is accepted and drops RssArc from the next
        // marshalled output.
        this.rssArc = value;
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
     * <p>Java class for FakeType-35 complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-35", propOrder = {
        "betweenScans"
    })
    public static class RingAux
        extends XmlElement
    {

        // A Boolean wrapper is used, so an absent BetweenScans element stays null and can be told
        // apart from an explicit false.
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
            // May return null. Unboxing the result directly in a condition throws
            // NullPointerException when the element was absent.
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


    /**
     * <p>Java class for FakeType-36 complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-36", propOrder = {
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

        // Kept as plain text. Nothing here parses it or compares it with arcLamp, so any string is
        // stored and written back unchanged.
        @javax.xml.bind.annotation.XmlElement(name = "UseDefaultArcLamp")
        protected String useDefaultArcLamp;
        @javax.xml.bind.annotation.XmlElement(name = "ArcLamp")
        protected String arcLamp;
        @javax.xml.bind.annotation.XmlElement(name = "ArcExposureTime")
        protected ExposureTime arcExposureTime;
        // xs:unsignedInt runs from 0 to 4294967295, beyond the int maximum of 2147483647, so the
        // value is held in a Long. The setter does not check that range, and a negative Long is
        // stored as given.
        @javax.xml.bind.annotation.XmlElement(name = "Iterations")
        @XmlSchemaType(name = "unsignedInt")
        protected Long iterations;
        // The enum is marshalled as xs:string text. By JAXB's default handling, text that matches
        // no constant unmarshals to null rather than failing.
        @javax.xml.bind.annotation.XmlElement(name = "ArcRequirement")
        @XmlSchemaType(name = "string")
        protected RssArcRequirement arcRequirement;
        // Unlike iterations, this field has no schema type override, so it maps to signed xs:long
        // and may hold negative values.
        @javax.xml.bind.annotation.XmlElement(name = "ArcCycleInterval")
        protected Long arcCycleInterval;
        // Null when DoneBetweenDitheringSteps was absent, so the result of
        // isDoneBetweenDitheringSteps needs a null check before unboxing.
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


    /**
     * <p>Java class for FakeType-37 complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-37", propOrder = {
        "iterations"
    })
    public static class RssBiasAux
        extends XmlElement
    {

        // Same unsignedInt-in-Long mapping as RssArcAux.iterations. Each nested type declares its
        // own Iterations element, so changing one leaves the others as they are.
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


    /**
     * <p>Java class for FakeType-38 complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-38", propOrder = {
        "calibrationFlatLamp",
        "calibrationFlatExposureTime",
        "iterations",
        "calibrationFlatRequirement",
        "calibrationFlatCycleInterval"
    })
    public static class RssCalibrationFlatAux
        extends XmlElement
    {

        // Written documents follow propOrder: lamp, exposure time, iterations, requirement, cycle
        // interval.
        @javax.xml.bind.annotation.XmlElement(name = "CalibrationFlatLamp")
        @XmlSchemaType(name = "string")
        protected RssCalibrationFlatLamp calibrationFlatLamp;
        @javax.xml.bind.annotation.XmlElement(name = "CalibrationFlatExposureTime")
        protected ExposureTime calibrationFlatExposureTime;
        @javax.xml.bind.annotation.XmlElement(name = "Iterations")
        @XmlSchemaType(name = "unsignedInt")
        protected Long iterations;
        @javax.xml.bind.annotation.XmlElement(name = "CalibrationFlatRequirement")
        @XmlSchemaType(name = "string")
        protected RssCalibrationFlatRequirement calibrationFlatRequirement;
        // Signed xs:long, unlike iterations in this type, which is declared unsignedInt.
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


    /**
     * <p>Java class for FakeType-39 complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-39", propOrder = {
        "betweenScans"
    })
    public static class RssFabryPerotCalibrationAux
        extends XmlElement
    {

        // Same single BetweenScans shape as RingAux but a separate JAXB type, so a change to one
        // does not carry over to the other.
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
            // Null when BetweenScans was absent, so check before unboxing.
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


    /**
     * <p>Java class for FakeType-40 complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-40", propOrder = {
        "type",
        "iterations"
    })
    public static class RssImagingFlatAux
        extends XmlElement
    {

        // Shares RssMorningFlatType with RssSpectroscopicFlatAux, so a constant added to that enum
        // becomes valid in both.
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


    /**
     * <p>Java class for FakeType-41 complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-41", propOrder = {
        "type",
        "iterations"
    })
    public static class RssSpectroscopicFlatAux
        extends XmlElement
    {

        // Uses the same enum as RssImagingFlatAux, and the two are marshalled identically as
        // xs:string text.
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


    /**
     * <p>Java class for FakeType-42 complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-42", propOrder = {
        "standardType"
    })
    public static class RssStandardAux
        extends XmlElement
    {

        // Marshalled as xs:string text. A null value omits StandardType from the output.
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
