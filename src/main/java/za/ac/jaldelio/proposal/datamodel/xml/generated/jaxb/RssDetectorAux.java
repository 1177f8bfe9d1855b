package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.ExposureTime;
import za.ac.jaldelio.proposal.datamodel.xml.RssDetector;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssDetMode;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssDetectorCalculation;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssExposureType;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssGain;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssReadoutSpeed;

/**
 * <p>Java-Klasse für RssDetectorAux complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RssDetectorAux", propOrder = {
    "detMode",
    "iterations",
    "rssDetectorWindow",
    "preShuffle",
    "postShuffle",
    "preBinRows",
    "preBinCols",
    "prepare",
    "exposureType",
    "exposureTime",
    "gain",
    "readoutSpeed",
    "detectorCalculation"
})
@XmlRootElement(namespace="", name="RssDetectorAux")
public class RssDetectorAux
    extends XmlElement
{

    // Field access makes JAXB read and write these fields directly, so any logic added to the
    // getters or setters does not run during unmarshalling. Elements are written in propOrder
    // order, DetMode first and DetectorCalculation last. Renaming a field means renaming its
    // propOrder entry too, or JAXB rejects the class. Every field is an object type, so null
    // stands for an absent element and is left out when marshalling. The string schema type makes
    // the enum appear in XML as its string form.
    @javax.xml.bind.annotation.XmlElement(name = "DetMode")
    @XmlSchemaType(name = "string")
    protected RssDetMode detMode;
    // Long is used because unsignedInt spans 0 to 4294967295, beyond int's maximum of 2147483647.
    // The Java type still accepts negative numbers, and nothing in this class checks the range.
    @javax.xml.bind.annotation.XmlElement(name = "Iterations")
    @XmlSchemaType(name = "unsignedInt")
    protected Long iterations;
    // The field type is RssDetector.RssDetectorWindow, not the nested RssDetectorWindowAux below.
    @javax.xml.bind.annotation.XmlElement(name = "RssDetectorWindow")
    protected RssDetector.RssDetectorWindow rssDetectorWindow;
    // PreShuffle, PostShuffle, PreBinRows and PreBinCols carry no schema type, so they map to the
    // default for Long and are not limited to unsigned values.
    @javax.xml.bind.annotation.XmlElement(name = "PreShuffle")
    protected Long preShuffle;
    @javax.xml.bind.annotation.XmlElement(name = "PostShuffle")
    protected Long postShuffle;
    @javax.xml.bind.annotation.XmlElement(name = "PreBinRows")
    protected Long preBinRows;
    @javax.xml.bind.annotation.XmlElement(name = "PreBinCols")
    protected Long preBinCols;
    // As a Boolean wrapper, Prepare has three states: true, false and null. Null omits the
    // element.
    @javax.xml.bind.annotation.XmlElement(name = "Prepare")
    protected Boolean prepare;
    @javax.xml.bind.annotation.XmlElement(name = "ExposureType")
    @XmlSchemaType(name = "string")
    protected RssExposureType exposureType;
    @javax.xml.bind.annotation.XmlElement(name = "ExposureTime")
    protected ExposureTime exposureTime;
    @javax.xml.bind.annotation.XmlElement(name = "Gain")
    @XmlSchemaType(name = "string")
    protected RssGain gain;
    @javax.xml.bind.annotation.XmlElement(name = "ReadoutSpeed")
    @XmlSchemaType(name = "string")
    protected RssReadoutSpeed readoutSpeed;
    @javax.xml.bind.annotation.XmlElement(name = "DetectorCalculation")
    @XmlSchemaType(name = "string")
    protected RssDetectorCalculation detectorCalculation;

    /**
     * Ruft den Wert der detMode-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link RssDetMode }
     *     
     */
    public RssDetMode getDetMode() {
        return detMode;
    }

    /**
     * Legt den Wert der detMode-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link RssDetMode }
     *     
     */
    public void setDetMode(RssDetMode value) {
        // Stores the value as given with no validation. Passing null removes DetMode from the
        // marshalled output.
        this.detMode = value;
    }

    /**
     * Ruft den Wert der iterations-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getIterations() {
        // Returns null when Iterations is absent. Unboxing that result to long throws
        // NullPointerException.
        return iterations;
    }

    /**
     * Legt den Wert der iterations-Eigenschaft fest.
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
     * Ruft den Wert der rssDetectorWindow-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link RssDetector.RssDetectorWindow }
     *     
     */
    public RssDetector.RssDetectorWindow getRssDetectorWindow() {
        return rssDetectorWindow;
    }

    /**
     * Legt den Wert der rssDetectorWindow-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link RssDetector.RssDetectorWindow }
     *     
     */
    public void setRssDetectorWindow(RssDetector.RssDetectorWindow value) {
        // Keeps the given reference, not a copy, so later changes to that window object show up
        // here.
        this.rssDetectorWindow = value;
    }

    /**
     * Ruft den Wert der preShuffle-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getPreShuffle() {
        return preShuffle;
    }

    /**
     * Legt den Wert der preShuffle-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setPreShuffle(Long value) {
        this.preShuffle = value;
    }

    /**
     * Ruft den Wert der postShuffle-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getPostShuffle() {
        return postShuffle;
    }

    /**
     * Legt den Wert der postShuffle-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setPostShuffle(Long value) {
        this.postShuffle = value;
    }

    /**
     * Ruft den Wert der preBinRows-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getPreBinRows() {
        return preBinRows;
    }

    /**
     * Legt den Wert der preBinRows-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setPreBinRows(Long value) {
        this.preBinRows = value;
    }

    /**
     * Ruft den Wert der preBinCols-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getPreBinCols() {
        return preBinCols;
    }

    /**
     * Legt den Wert der preBinCols-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setPreBinCols(Long value) {
        this.preBinCols = value;
    }

    /**
     * Ruft den Wert der prepare-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isPrepare() {
        // Returns the Boolean wrapper despite the is-prefix. Using the result directly in a
        // condition unboxes it and throws NullPointerException when Prepare is absent.
        return prepare;
    }

    /**
     * Legt den Wert der prepare-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setPrepare(Boolean value) {
        this.prepare = value;
    }

    /**
     * Ruft den Wert der exposureType-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link RssExposureType }
     *     
     */
    public RssExposureType getExposureType() {
        return exposureType;
    }

    /**
     * Legt den Wert der exposureType-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link RssExposureType }
     *     
     */
    public void setExposureType(RssExposureType value) {
        this.exposureType = value;
    }

    /**
     * Ruft den Wert der exposureTime-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link ExposureTime }
     *     
     */
    public ExposureTime getExposureTime() {
        return exposureTime;
    }

    /**
     * Legt den Wert der exposureTime-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link ExposureTime }
     *     
     */
    public void setExposureTime(ExposureTime value) {
        // Keeps the given ExposureTime reference. Null omits the element.
        this.exposureTime = value;
    }

    /**
     * Ruft den Wert der gain-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link RssGain }
     *     
     */
    public RssGain getGain() {
        return gain;
    }

    /**
     * Legt den Wert der gain-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link RssGain }
     *     
     */
    public void setGain(RssGain value) {
        this.gain = value;
    }

    /**
     * Ruft den Wert der readoutSpeed-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link RssReadoutSpeed }
     *     
     */
    public RssReadoutSpeed getReadoutSpeed() {
        return readoutSpeed;
    }

    /**
     * Legt den Wert der readoutSpeed-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link RssReadoutSpeed }
     *     
     */
    public void setReadoutSpeed(RssReadoutSpeed value) {
        this.readoutSpeed = value;
    }

    /**
     * Ruft den Wert der detectorCalculation-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link RssDetectorCalculation }
     *     
     */
    public RssDetectorCalculation getDetectorCalculation() {
        return detectorCalculation;
    }

    /**
     * Legt den Wert der detectorCalculation-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link RssDetectorCalculation }
     *     
     */
    public void setDetectorCalculation(RssDetectorCalculation value) {
        this.detectorCalculation = value;
    }


    /**
     * <p>Java-Klasse für FakeType-20 complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-20", propOrder = {
        "height"
    })
    public static class RssDetectorWindowAux
        extends XmlElement
    {

        // This nested type has no @XmlRootElement, so it is read and written only as content of an
        // enclosing element. Height is its only child.
        @javax.xml.bind.annotation.XmlElement(name = "Height")
        protected RssDetector.RssDetectorWindow.Height height;

        /**
         * Ruft den Wert der height-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link RssDetector.RssDetectorWindow.Height }
         *     
         */
        public RssDetector.RssDetectorWindow.Height getHeight() {
            return height;
        }

        /**
         * Legt den Wert der height-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link RssDetector.RssDetectorWindow.Height }
         *     
         */
        public void setHeight(RssDetector.RssDetectorWindow.Height value) {
            this.height = value;
        }


        /**
         * <p>Java-Klasse für FakeType-21 complex type.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "FakeType-21", propOrder = {
            "value",
            "units"
        })
        public static class HeightAux
            extends XmlElement
        {

            // Value is written before Units. Value is a whole number held in a Long wrapper, and
            // null leaves it out. Units is free text that nothing here checks against Value.
            @javax.xml.bind.annotation.XmlElement(name = "Value")
            protected Long value;
            @javax.xml.bind.annotation.XmlElement(name = "Units")
            protected String units;

            /**
             * Ruft den Wert der value-Eigenschaft ab.
             * 
             * @return
             *     possible object is
             *     {@link Long }
             *     
             */
            public Long getValue() {
                // Returns null when Value is absent.
                return value;
            }

            /**
             * Legt den Wert der value-Eigenschaft fest.
             * 
             * @param value
             *     allowed object is
             *     {@link Long }
             *     
             */
            public void setValue(Long value) {
                this.value = value;
            }

            /**
             * Ruft den Wert der units-Eigenschaft ab.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getUnits() {
                return units;
            }

            /**
             * Legt den Wert der units-Eigenschaft fest.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setUnits(String value) {
                // Any string is accepted. An empty string is still written as an empty element,
                // while null omits it.
                this.units = value;
            }

        }

    }

}
