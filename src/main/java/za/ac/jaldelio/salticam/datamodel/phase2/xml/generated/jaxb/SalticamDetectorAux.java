package za.ac.jaldelio.salticam.datamodel.phase2.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.generated.ExposureType;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.generated.Gain;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.generated.ReadoutSpeed;
import za.ac.jaldelio.salticam.datamodel.shared.xml.generated.DetMode;
import za.ac.jaldelio.shared.datamodel.xml.Declination;
import za.ac.jaldelio.shared.datamodel.xml.RightAscension;

/**
 * JAXB binding for the SalticamDetectorAux element. With FIELD access, the annotated fields are
 * what get marshalled, not the getters. propOrder fixes the order of the child elements in the
 * written XML, so a renamed or added field must also be renamed or added in that list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SalticamDetectorAux", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", propOrder = {
        "detMode",
        "preBinRows",
        "preBinCols",
        "exposureType",
        "gain",
        "readoutSpeed",
        "iterations",
        "window"
})
@XmlRootElement(name = "SalticamDetectorAux", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
public class SalticamDetectorAux extends Phase2XmlElement {

    // Every scalar property is an object type, so an element missing from the XML leaves its field
    // null rather than zero. Callers must check for null before unboxing.
    @XmlElement(name = "DetMode", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
    protected DetMode detMode;
    @XmlElement(name = "PreBinRows", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
    protected Long preBinRows;
    @XmlElement(name = "PreBinCols", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
    protected Long preBinCols;
    @XmlElement(name = "ExposureType", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
    protected ExposureType exposureType;
    @XmlElement(name = "Gain", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
    protected Gain gain;
    @XmlElement(name = "ReadoutSpeed", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
    protected ReadoutSpeed readoutSpeed;
    @XmlElement(name = "Iterations", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
    protected Long iterations;
    // Repeated Window elements are kept in list order. The field stays null until getWindow() is
    // first called or until unmarshalling fills it.
    @XmlElement(name = "Window", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
    protected List<SalticamDetector.Window> window;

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
     * Gets the value of the window property.
     * 
     */
    public List<SalticamDetector.Window> getWindow() {
    	// The list is created lazily, so this getter never returns null. An element without
    	// windows still yields an empty list.
    	if (this.window == null) {
    		// The list is built with this element as its owner and "Window" as its element name.
    		// Changes made through the returned list are what get stored, and there is no setter.
    		this.window = new XmlElementList<SalticamDetector.Window>(this, "Window");
    	}
        return this.window;
    }

    // The empty propOrder leaves the order of the Window children unconstrained. CentreRA,
    // CentreDec, Width and Height may then appear in any order.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-4", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", propOrder = {

    })
    public static class WindowAux extends Phase2XmlElement {
    	
        // Centre position of the window, using the shared RightAscension and Declination types.
        // Declination adds its own range check.
        @XmlElement(name = "CentreRA", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
        protected RightAscension centreRA;
        @XmlElement(name = "CentreDec", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
        protected Declination centreDec;
        @XmlElement(name = "Width", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
        protected SalticamDetector.Window.Width width;
        @XmlElement(name = "Height", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
        protected SalticamDetector.Window.Height height;

        /**
         * Gets the value of the centreRA property.
         * 
         * @return
         *     possible object is
         *     {@link RightAscension }
         *     
         */
        public RightAscension getCentreRA() {
            return centreRA;
        }

        /**
         * Sets the value of the centreRA property.
         * 
         * @param value
         *     allowed object is
         *     {@link RightAscension }
         *     
         */
        public void setCentreRA(RightAscension value) {
            this.centreRA = value;
        }

        /**
         * Gets the value of the centreDec property.
         * 
         * @return
         *     possible object is
         *     {@link Declination }
         *     
         */
        public Declination getCentreDec() {
            return centreDec;
        }

        /**
         * Sets the value of the centreDec property.
         * 
         * @param value
         *     allowed object is
         *     {@link Declination }
         *     
         */
        public void setCentreDec(Declination value) {
            this.centreDec = value;
        }

        /**
         * Gets the value of the width property.
         * 
         * @return
         *     possible object is
         *     {@link SalticamDetector.Window.Width }
         *     
         */
        public SalticamDetector.Window.Width getWidth() {
            return width;
        }

        /**
         * Sets the value of the width property.
         * 
         * @param value
         *     allowed object is
         *     {@link SalticamDetector.Window.Width }
         *     
         */
        public void setWidth(SalticamDetector.Window.Width value) {
            this.width = value;
        }

        /**
         * Gets the value of the height property.
         * 
         * @return
         *     possible object is
         *     {@link SalticamDetector.Window.Height }
         *     
         */
        public SalticamDetector.Window.Height getHeight() {
            return height;
        }

        /**
         * Sets the value of the height property.
         * 
         * @param value
         *     allowed object is
         *     {@link SalticamDetector.Window.Height }
         *     
         */
        public void setHeight(SalticamDetector.Window.Height value) {
            this.height = value;
        }

        // Height of a window as a number plus a free-text unit string. Both stay null when absent,
        // and nothing here checks the unit.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "FakeType-5", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", propOrder = {
            "value",
            "units"
        })
        public static class HeightAux extends Phase2XmlElement {

            // A Long, so values beyond the int range are kept without truncation.
            @XmlElement(name = "Value", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
            protected Long value;
            @XmlElement(name = "Units", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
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


        // Same shape as HeightAux, with value followed by units. Keep the two in step when either
        // changes.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "FakeType-6", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", propOrder = {
            "value",
            "units"
        })
        public static class WidthAux extends Phase2XmlElement {

            @XmlElement(name = "Value", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
            protected Long value;
            @XmlElement(name = "Units", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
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
