package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.ExposureTime;
import za.ac.jaldelio.proposal.datamodel.xml.SalticamCalibration;
import za.ac.jaldelio.proposal.datamodel.xml.generated.SalticamCalibrationFlatLamp;
import za.ac.jaldelio.proposal.datamodel.xml.generated.SalticamCalibrationFlatRequirement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.SalticamMorningFlatType;

/**
 * <p>Java class for SalticamCalibrationAux complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SalticamCalibrationAux", propOrder = {
    "salticamBias",
    "salticamCalibrationFlat",
    "salticamImagingFlat"
})
@XmlRootElement(namespace = "", name = "SalticamCalibrationAux")
@SuppressWarnings("all")
public class SalticamCalibrationAux
    extends XmlElement
{

    // Written fully qualified because XmlElement here names the imported superclass. Field access
    // means JAXB bypasses the getters and setters. propOrder must list exactly these field names,
    // and it alone fixes the output element order.
    @javax.xml.bind.annotation.XmlElement(name = "SalticamBias")
    protected SalticamCalibration.SalticamBias salticamBias;
    @javax.xml.bind.annotation.XmlElement(name = "SalticamCalibrationFlat")
    protected SalticamCalibration.SalticamCalibrationFlat salticamCalibrationFlat;
    // Fields start as null, and a null field is omitted from the written XML because no element is
    // nillable.
    @javax.xml.bind.annotation.XmlElement(name = "SalticamImagingFlat")
    protected SalticamCalibration.SalticamImagingFlat salticamImagingFlat;

    /**
     * Gets the value of the salticamBias property.
     * 
     * @return
     *     possible object is
     *     {@link SalticamCalibration.SalticamBias }
     *     
     */
    public SalticamCalibration.SalticamBias getSalticamBias() {
        // Returns the stored reference, not a copy. Null means the SalticamBias element was
        // absent.
        return salticamBias;
    }

    /**
     * Sets the value of the salticamBias property.
     * 
     * @param value
     *     allowed object is
     *     {@link SalticamCalibration.SalticamBias }
     *     
     */
    public void setSalticamBias(SalticamCalibration.SalticamBias value) {
        // Stores the reference as given. Null removes the element from later output.
        this.salticamBias = value;
    }

    /**
     * Gets the value of the salticamCalibrationFlat property.
     * 
     * @return
     *     possible object is
     *     {@link SalticamCalibration.SalticamCalibrationFlat }
     *     
     */
    public SalticamCalibration.SalticamCalibrationFlat getSalticamCalibrationFlat() {
        return salticamCalibrationFlat;
    }

    /**
     * Sets the value of the salticamCalibrationFlat property.
     * 
     * @param value
     *     allowed object is
     *     {@link SalticamCalibration.SalticamCalibrationFlat }
     *     
     */
    public void setSalticamCalibrationFlat(SalticamCalibration.SalticamCalibrationFlat value) {
        this.salticamCalibrationFlat = value;
    }

    /**
     * Gets the value of the salticamImagingFlat property.
     * 
     * @return
     *     possible object is
     *     {@link SalticamCalibration.SalticamImagingFlat }
     *     
     */
    public SalticamCalibration.SalticamImagingFlat getSalticamImagingFlat() {
        return salticamImagingFlat;
    }

    /**
     * Sets the value of the salticamImagingFlat property.
     * 
     * @param value
     *     allowed object is
     *     {@link SalticamCalibration.SalticamImagingFlat }
     *     
     */
    public void setSalticamImagingFlat(SalticamCalibration.SalticamImagingFlat value) {
        this.salticamImagingFlat = value;
    }


    /**
     * <p>Java class for FakeType-56 complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-56", propOrder = {
        "iterations"
    })
    public static class SalticamBiasAux
        extends XmlElement
    {

        // xs:unsignedInt allows 0 to 4294967295, more than int holds, hence Long. The setter
        // stores any Long, negatives included, without checking.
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
     * <p>Java class for FakeType-57 complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-57", propOrder = {
        "calibrationFlatLamp",
        "calibrationFlatExposureTime",
        "iterations",
        "calibrationFlatRequirement",
        "calibrationFlatCycleInterval"
    })
    public static class SalticamCalibrationFlatAux
        extends XmlElement
    {

        // Same propOrder as the RSS flat type, but the lamp and requirement use Salticam enums, so
        // the two types do not share values. The enum is marshalled as xs:string text.
        @javax.xml.bind.annotation.XmlElement(name = "CalibrationFlatLamp")
        @XmlSchemaType(name = "string")
        protected SalticamCalibrationFlatLamp calibrationFlatLamp;
        @javax.xml.bind.annotation.XmlElement(name = "CalibrationFlatExposureTime")
        protected ExposureTime calibrationFlatExposureTime;
        @javax.xml.bind.annotation.XmlElement(name = "Iterations")
        @XmlSchemaType(name = "unsignedInt")
        protected Long iterations;
        @javax.xml.bind.annotation.XmlElement(name = "CalibrationFlatRequirement")
        @XmlSchemaType(name = "string")
        protected SalticamCalibrationFlatRequirement calibrationFlatRequirement;
        // No schema type override, so this maps to signed xs:long, unlike the unsignedInt
        // iterations field above.
        @javax.xml.bind.annotation.XmlElement(name = "CalibrationFlatCycleInterval")
        protected Long calibrationFlatCycleInterval;

        /**
         * Gets the value of the calibrationFlatLamp property.
         * 
         * @return
         *     possible object is
         *     {@link SalticamCalibrationFlatLamp }
         *     
         */
        public SalticamCalibrationFlatLamp getCalibrationFlatLamp() {
            return calibrationFlatLamp;
        }

        /**
         * Sets the value of the calibrationFlatLamp property.
         * 
         * @param value
         *     allowed object is
         *     {@link SalticamCalibrationFlatLamp }
         *     
         */
        public void setCalibrationFlatLamp(SalticamCalibrationFlatLamp value) {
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
         *     {@link SalticamCalibrationFlatRequirement }
         *     
         */
        public SalticamCalibrationFlatRequirement getCalibrationFlatRequirement() {
            return calibrationFlatRequirement;
        }

        /**
         * Sets the value of the calibrationFlatRequirement property.
         * 
         * @param value
         *     allowed object is
         *     {@link SalticamCalibrationFlatRequirement }
         *     
         */
        public void setCalibrationFlatRequirement(SalticamCalibrationFlatRequirement value) {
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
     * <p>Java class for FakeType-58 complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-58", propOrder = {
        "type",
        "iterations"
    })
    public static class SalticamImagingFlatAux
        extends XmlElement
    {

        // SalticamMorningFlatType is marshalled as xs:string text. A null value omits Type.
        @javax.xml.bind.annotation.XmlElement(name = "Type")
        @XmlSchemaType(name = "string")
        protected SalticamMorningFlatType type;
        @javax.xml.bind.annotation.XmlElement(name = "Iterations")
        @XmlSchemaType(name = "unsignedInt")
        protected Long iterations;

        /**
         * Gets the value of the type property.
         * 
         * @return
         *     possible object is
         *     {@link SalticamMorningFlatType }
         *     
         */
        public SalticamMorningFlatType getType() {
            return type;
        }

        /**
         * Sets the value of the type property.
         * 
         * @param value
         *     allowed object is
         *     {@link SalticamMorningFlatType }
         *     
         */
        public void setType(SalticamMorningFlatType value) {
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

}
