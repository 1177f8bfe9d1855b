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
 * The four children are written in propOrder order. Bias, CalibrationFlat and ImagingFlat are
 * typed by nested classes of SalticamCalibration, while the default flat is plain text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SalticamCalibrationAux", propOrder = {
    "salticamBias",
    "salticamCalibrationFlat",
    "salticamDefaultCalibrationFlat",
    "salticamImagingFlat"
})
@XmlRootElement(namespace = "", name = "SalticamCalibrationAux")
@SuppressWarnings("all")
public class SalticamCalibrationAux
    extends XmlElement
{

    // Each of these fields is null when its element is absent. The setters accept any combination,
    // including all four set or none.
    @javax.xml.bind.annotation.XmlElement(name = "SalticamBias")
    protected SalticamCalibration.SalticamBias salticamBias;
    @javax.xml.bind.annotation.XmlElement(name = "SalticamCalibrationFlat")
    protected SalticamCalibration.SalticamCalibrationFlat salticamCalibrationFlat;
    // This is a String, so whatever text is read is stored as given, with no enum mapping at
    // binding time.
    @javax.xml.bind.annotation.XmlElement(name = "SalticamDefaultCalibrationFlat")
    protected String salticamDefaultCalibrationFlat;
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
     * Gets the value of the salticamDefaultCalibrationFlat property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSalticamDefaultCalibrationFlat() {
        return salticamDefaultCalibrationFlat;
    }

    /**
     * Sets the value of the salticamDefaultCalibrationFlat property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSalticamDefaultCalibrationFlat(String value) {
        this.salticamDefaultCalibrationFlat = value;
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
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-55", propOrder = {
        "iterations"
    })
    public static class SalticamBiasAux
        extends XmlElement
    {

        // This nested type has no @XmlRootElement and appears only within an enclosing element.
        // Iterations is an xs:unsignedInt held in a Long, since values up to 4294967295 do not fit
        // in an int.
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
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-56", propOrder = {
        "calibrationFlatLamp",
        "calibrationFlatExposureTime",
        "iterations",
        "calibrationFlatRequirement",
        "calibrationFlatCycleInterval"
    })
    public static class SalticamCalibrationFlatAux
        extends XmlElement
    {

        // The output order is lamp, exposure time, iterations, requirement, then cycle interval.
        // Reordering the propOrder list changes the written order, and every field must stay
        // listed there.
        @javax.xml.bind.annotation.XmlElement(name = "CalibrationFlatLamp")
        @XmlSchemaType(name = "string")
        protected SalticamCalibrationFlatLamp calibrationFlatLamp;
        @javax.xml.bind.annotation.XmlElement(name = "CalibrationFlatExposureTime")
        protected ExposureTime calibrationFlatExposureTime;
        // This Iterations field is independent of the fields with the same name in the bias and
        // imaging-flat types; each nested type owns its own value.
        @javax.xml.bind.annotation.XmlElement(name = "Iterations")
        @XmlSchemaType(name = "unsignedInt")
        protected Long iterations;
        @javax.xml.bind.annotation.XmlElement(name = "CalibrationFlatRequirement")
        @XmlSchemaType(name = "string")
        protected SalticamCalibrationFlatRequirement calibrationFlatRequirement;
        // Unlike Iterations, this field has no @XmlSchemaType, so its schema type follows the JAXB
        // default for Long (xs:long), which admits negative values.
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
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-57", propOrder = {
        "type",
        "iterations"
    })
    public static class SalticamImagingFlatAux
        extends XmlElement
    {

        // The field is named type but binds to the element Type. The propOrder refers to it by the
        // field name "type", so renaming the field means updating that entry.
        @javax.xml.bind.annotation.XmlElement(name = "Type")
        @XmlSchemaType(name = "string")
        protected SalticamMorningFlatType type;
        // This is the same unsignedInt-to-Long mapping as the other Iterations fields; null means
        // the element is absent.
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
