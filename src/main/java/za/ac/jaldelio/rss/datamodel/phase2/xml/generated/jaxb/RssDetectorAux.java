package za.ac.jaldelio.rss.datamodel.phase2.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssDetector;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.DetectorCalculation;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.ExposureType;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.Gain;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.ReadoutSpeed;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.DetMode;
import za.ac.jaldelio.shared.datamodel.xml.ExposureTime;

/**
 * Binding goes through the fields because of FIELD access, so the accessors below play no part in
 * reading or writing XML. Every propOrder entry must match a field name exactly, or creating the
 * JAXB context fails. The list also fixes the output order: DetMode is always written first and
 * DetectorCalculation last.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RssDetectorAux", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", propOrder = {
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
@XmlRootElement(name = "RssDetectorAux", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
public class RssDetectorAux
    extends Phase2XmlElement
{

    // The XML element name comes from this annotation, not from the field. Renaming the field
    // leaves the XML unchanged, but the matching propOrder entry must be renamed with it.
    @XmlElement(name = "DetMode", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
	protected DetMode detMode;
    // Long rather than long lets null stand for a missing element, and a null field writes no
    // element. The same holds for the shuffle and binning counts below.
    @XmlElement(name = "Iterations", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
    protected Long iterations;
    @XmlElement(name = "RssDetectorWindow", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
    protected RssDetector.RssDetectorWindow rssDetectorWindow;
    @XmlElement(name = "PreShuffle", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
    protected Long preShuffle;
    @XmlElement(name = "PostShuffle", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
    protected Long postShuffle;
    @XmlElement(name = "PreBinRows", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
    protected Long preBinRows;
    @XmlElement(name = "PreBinCols", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
    protected Long preBinCols;
    // Boolean rather than boolean, so that a missing Prepare element stays null instead of reading
    // as false.
    @XmlElement(name = "Prepare", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
    protected Boolean prepare;
    @XmlElement(name = "ExposureType", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
    protected ExposureType exposureType;
    @XmlElement(name = "ExposureTime", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
    protected  ExposureTime exposureTime;
    @XmlElement(name = "Gain", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
    protected Gain gain;
    @XmlElement(name = "ReadoutSpeed", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
    protected ReadoutSpeed readoutSpeed;
    @XmlElement(name = "DetectorCalculation", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
    protected DetectorCalculation detectorCalculation;


    /**
     * Gets the value of the detMode property.
     * 
     * @return
     *     possible object is
     *     {@link DetMode }
     *     
     */
    public DetMode getDetMode() {
        return detMode;
    }

    /**
     * Sets the value of the detMode property.
     * 
     * @param value
     *     allowed object is
     *     {@link DetMode }
     *     
     */
    public void setDetMode(DetMode value) {
        this.detMode = value;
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
     * Gets the value of the rssDetectorWindow property.
     * 
     * @return
     *     possible object is
     *     {@link za.ac.jaldelio.rss.datamodel.phase2.xml.RssDetector.RssDetectorWindow }
     *     
     */
    public RssDetector.RssDetectorWindow getRssDetectorWindow() {
        return rssDetectorWindow;
    }

    /**
     * Sets the value of the rssDetectorWindow property.
     * 
     * @param value
     *     allowed object is
     *     {@link RssDetector.RssDetectorWindow }
     *     
     */
    public void setRssDetectorWindow(RssDetector.RssDetectorWindow value) {
        this.rssDetectorWindow = value;
    }

    /**
     * Gets the value of the preShuffle property.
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
     * Sets the value of the preShuffle property.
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
     * Gets the value of the postShuffle property.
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
     * Sets the value of the postShuffle property.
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
     * Gets the value of the preBinRows property.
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
     * Sets the value of the preBinRows property.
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
     * Gets the value of the preBinCols property.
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
     * Sets the value of the preBinCols property.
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
     * Gets the value of the prepare property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isPrepare() {
        // Returns the wrapper, so unboxing the result into a boolean throws a NullPointerException
        // when Prepare was never set. The is-prefix has no effect on binding, which uses the
        // field.
        return prepare;
    }

    /**
     * Sets the value of the prepare property.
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
     * Gets the value of the exposureType property.
     * 
     * @return
     *     possible object is
     *     {@link ExposureType }
     *     
     */
    public ExposureType getExposureType() {
        return exposureType;
    }

    /**
     * Sets the value of the exposureType property.
     * 
     * @param value
     *     allowed object is
     *     {@link ExposureType }
     *     
     */
    public void setExposureType(ExposureType value) {
        this.exposureType = value;
    }

    /**
     * Gets the value of the exposureTime property.
     * 
     * @return
     *     possible object is
     *     {@link  ExposureTime }
     *     
     */
    public  ExposureTime getExposureTime() {
        return exposureTime;
    }

    /**
     * Sets the value of the exposureTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link  ExposureTime }
     *     
     */
    public void setExposureTime( ExposureTime value) {
        this.exposureTime = value;
    }

    /**
     * Gets the value of the gain property.
     * 
     * @return
     *     possible object is
     *     {@link Gain }
     *     
     */
    public Gain getGain() {
        return gain;
    }

    /**
     * Sets the value of the gain property.
     * 
     * @param value
     *     allowed object is
     *     {@link Gain }
     *     
     */
    public void setGain(Gain value) {
        this.gain = value;
    }

    /**
     * Gets the value of the readoutSpeed property.
     * 
     * @return
     *     possible object is
     *     {@link ReadoutSpeed }
     *     
     */
    public ReadoutSpeed getReadoutSpeed() {
        return readoutSpeed;
    }

    /**
     * Sets the value of the readoutSpeed property.
     * 
     * @param value
     *     allowed object is
     *     {@link ReadoutSpeed }
     *     
     */
    public void setReadoutSpeed(ReadoutSpeed value) {
        this.readoutSpeed = value;
    }

    /**
     * Gets the value of the detectorCalculation property.
     * 
     * @return
     *     possible object is
     *     {@link DetectorCalculation }
     *     
     */
    public DetectorCalculation getDetectorCalculation() {
        return detectorCalculation;
    }

    /**
     * Sets the value of the detectorCalculation property.
     * 
     * @param value
     *     allowed object is
     *     {@link DetectorCalculation }
     *     
     */
    public void setDetectorCalculation(DetectorCalculation value) {
        this.detectorCalculation = value;
    }


    /**
     * Auxiliary type for the RssDetectorWindow element.
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-8", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", propOrder = {
            "height"
    })
    public static class RssDetectorWindowAux extends Phase2XmlElement {

        // The nested type is named FakeType-8 in the same namespace as the outer class. Type names
        // must be unique within a namespace in one JAXB context, or context creation fails.
        // Because there is no XmlRootElement, this type cannot be marshalled on its own as a
        // document root.
        @XmlElement(name = "Height", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
        protected RssDetector.RssDetectorWindow.Height height;

        /**
         * Gets the value of the height property.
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
         * Sets the value of the height property.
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
         * Auxiliary type for the Height element.
         *
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "FakeType-9", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", propOrder = {
                "value",
                "units"
        })
        public static class HeightAux extends Phase2XmlElement {

            // Value is always written before Units. A null value writes no Value element.
            @XmlElement(name = "Value", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
            protected Long value;
            // Units is kept as a plain String, and nothing here checks its content.
            @XmlElement(name = "Units" , namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
            protected String units;

            /**
             * Gets the value of the value property.
             * 
             * @return
             *     possible object is
             *     {@link Long }
             *     
             */
            public Long getValue() {
                return value;
            }

            /**
             * Sets the value of the value property.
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
             * Gets the value of the units property.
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
             * Sets the value of the units property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setUnits(String value) {
                this.units = value;
            }

        }

    }

}
