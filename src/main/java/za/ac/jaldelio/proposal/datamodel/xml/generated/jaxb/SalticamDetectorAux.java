package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.Declination;
import za.ac.jaldelio.proposal.datamodel.xml.RightAscension;
import za.ac.jaldelio.proposal.datamodel.xml.SalticamDetector;
import za.ac.jaldelio.proposal.datamodel.xml.generated.SalticamDetMode;
import za.ac.jaldelio.proposal.datamodel.xml.generated.SalticamExposureType;
import za.ac.jaldelio.proposal.datamodel.xml.generated.SalticamGain;
import za.ac.jaldelio.proposal.datamodel.xml.generated.SalticamReadoutSpeed;

/**
 * There are eight children in a fixed order. Only Window, which comes last, is repeatable.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SalticamDetectorAux", propOrder = {
    "detMode",
    "preBinRows",
    "preBinCols",
    "exposureType",
    "gain",
    "readoutSpeed",
    "iterations",
    "window"
})
@XmlRootElement(namespace = "", name = "SalticamDetectorAux")
@SuppressWarnings("all")
public class SalticamDetectorAux
    extends XmlElement
{

    @javax.xml.bind.annotation.XmlElement(name = "DetMode")
    @XmlSchemaType(name = "string")
    protected SalticamDetMode detMode;
    // PreBinRows and PreBinCols carry no @XmlSchemaType, so they map to xs:long by default.
    // Iterations, by contrast, is declared unsignedInt.
    @javax.xml.bind.annotation.XmlElement(name = "PreBinRows")
    protected Long preBinRows;
    @javax.xml.bind.annotation.XmlElement(name = "PreBinCols")
    protected Long preBinCols;
    @javax.xml.bind.annotation.XmlElement(name = "ExposureType")
    @XmlSchemaType(name = "string")
    protected SalticamExposureType exposureType;
    @javax.xml.bind.annotation.XmlElement(name = "Gain")
    @XmlSchemaType(name = "string")
    protected SalticamGain gain;
    @javax.xml.bind.annotation.XmlElement(name = "ReadoutSpeed")
    @XmlSchemaType(name = "string")
    protected SalticamReadoutSpeed readoutSpeed;
    // The xs:unsignedInt type is held in a Long because 4294967295 exceeds the int range. Null
    // means the element is absent.
    @javax.xml.bind.annotation.XmlElement(name = "Iterations")
    @XmlSchemaType(name = "unsignedInt")
    protected Long iterations;
    // The list items are SalticamDetector.Window, not the WindowAux class declared below.
    @javax.xml.bind.annotation.XmlElement(name = "Window")
    protected List<SalticamDetector.Window> window;

    /**
     * Gets the value of the detMode property.
     * 
     * @return
     *     possible object is
     *     {@link SalticamDetMode }
     *     
     */
    public SalticamDetMode getDetMode() {
        return detMode;
    }

    /**
     * Sets the value of the detMode property.
     * 
     * @param value
     *     allowed object is
     *     {@link SalticamDetMode }
     *     
     */
    public void setDetMode(SalticamDetMode value) {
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
     *     {@link SalticamExposureType }
     *     
     */
    public SalticamExposureType getExposureType() {
        return exposureType;
    }

    /**
     * Sets the value of the exposureType property.
     * 
     * @param value
     *     allowed object is
     *     {@link SalticamExposureType }
     *     
     */
    public void setExposureType(SalticamExposureType value) {
        this.exposureType = value;
    }

    /**
     * Gets the value of the gain property.
     * 
     * @return
     *     possible object is
     *     {@link SalticamGain }
     *     
     */
    public SalticamGain getGain() {
        return gain;
    }

    /**
     * Sets the value of the gain property.
     * 
     * @param value
     *     allowed object is
     *     {@link SalticamGain }
     *     
     */
    public void setGain(SalticamGain value) {
        this.gain = value;
    }

    /**
     * Gets the value of the readoutSpeed property.
     * 
     * @return
     *     possible object is
     *     {@link SalticamReadoutSpeed }
     *     
     */
    public SalticamReadoutSpeed getReadoutSpeed() {
        return readoutSpeed;
    }

    /**
     * Sets the value of the readoutSpeed property.
     * 
     * @param value
     *     allowed object is
     *     {@link SalticamReadoutSpeed }
     *     
     */
    public void setReadoutSpeed(SalticamReadoutSpeed value) {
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
     * @return
     *     possible object is
     *     {@link XmlElementList }
     *     
     */
    public List<SalticamDetector.Window> getWindow() {
        // There is no setter, so windows are added and removed through this list. It is created
        // once on first read and never returned as null.
        if (window == null) {
            // The name must match the field's @XmlElement name, Window.
            window = new XmlElementList<SalticamDetector.Window>(this, "Window");
        }
        return this.window;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-28", propOrder = {

    })
    public static class WindowAux
        extends XmlElement
    {

        // WindowAux has an empty propOrder, which JAXB maps to an unordered xs:all group rather
        // than a sequence. Adding any name there would impose an order and require listing all
        // four fields.
        @javax.xml.bind.annotation.XmlElement(name = "CentreRA")
        protected RightAscension centreRA;
        @javax.xml.bind.annotation.XmlElement(name = "CentreDec")
        protected Declination centreDec;
        // Width and Height are typed by the nested classes SalticamDetector.Window.Width and
        // Height. The HeightAux and WidthAux types below share the same Value and Units shape.
        @javax.xml.bind.annotation.XmlElement(name = "Width")
        protected SalticamDetector.Window.Width width;
        @javax.xml.bind.annotation.XmlElement(name = "Height")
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


        /**
         * <p>Java class for anonymous complex type.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "FakeType-29", propOrder = {
            "value",
            "units"
        })
        public static class HeightAux
            extends XmlElement
        {

            // The output order is Value then Units. Value has no schema type and so maps to
            // xs:long, while Units is free text with no fixed set checked here. Both are null when
            // absent.
            @javax.xml.bind.annotation.XmlElement(name = "Value")
            protected Long value;
            @javax.xml.bind.annotation.XmlElement(name = "Units")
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


        /**
         * <p>Java class for anonymous complex type.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "FakeType-30", propOrder = {
            "value",
            "units"
        })
        public static class WidthAux
            extends XmlElement
        {

            // This type has the same shape as HeightAux but is a separate type, so a change to one
            // does not carry over to the other.
            @javax.xml.bind.annotation.XmlElement(name = "Value")
            protected Long value;
            @javax.xml.bind.annotation.XmlElement(name = "Units")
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
