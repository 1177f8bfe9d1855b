package za.ac.jaldelio.salticam.datamodel.phase2.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.generated.CalibrationFlatLamp;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.generated.CalibrationFlatRequirement;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.generated.MorningFlatType;
import za.ac.jaldelio.shared.datamodel.xml.ExposureTime;

/**
 * The three fields are separate element slots, and nothing in this class limits how many are set
 * at once. A calibration may carry none, one or several of them, and propOrder fixes their order
 * when written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SalticamCalibrationAux", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", propOrder = {
    "salticamBias",
    "salticamCalibrationFlat",
    "salticamImagingFlat"
})
@XmlRootElement(name = "SalticamCalibrationAux", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
public class SalticamCalibrationAux
    extends Phase2XmlElement
{

    // The fields are typed with the nested classes of SalticamCalibration, not with the Aux
    // classes declared below.
    @XmlElement(name = "SalticamBias", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
    protected SalticamCalibration.SalticamBias salticamBias;
    @XmlElement(name = "SalticamCalibrationFlat", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
    protected SalticamCalibration.SalticamCalibrationFlat salticamCalibrationFlat;
    @XmlElement(name = "SalticamImagingFlat", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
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
        // The setters here are plain field writes with no validation; nothing in this class goes
        // through assignValue.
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


    // FakeType-1 is the XML type name JAXB uses for this nested class. JAXB rejects two types with
    // the same name in one namespace, so each nested class needs its own.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-1", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", propOrder = {
        "iterations"
    })
    public static class SalticamBiasAux
        extends Phase2XmlElement
    {

        // This is null when the Iterations element is absent, and no range is enforced here.
        @XmlElement(name = "Iterations", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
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


    // propOrder puts Iterations third, between the exposure time and the requirement, so renaming
    // any of these fields means changing this list too.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-2", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", propOrder = {
        "calibrationFlatLamp",
        "calibrationFlatExposureTime",
        "iterations",
        "calibrationFlatRequirement",
        "calibrationFlatCycleInterval"
    })
    public static class SalticamCalibrationFlatAux
        extends Phase2XmlElement
    {

        @XmlElement(name = "CalibrationFlatLamp", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
        protected CalibrationFlatLamp calibrationFlatLamp;
        // This is the shared ExposureTime type, the same one SalticamFilterArrayImpl holds for its
        // filter.
        @XmlElement(name = "CalibrationFlatExposureTime", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
        protected ExposureTime calibrationFlatExposureTime;
        @XmlElement(name = "Iterations", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
        protected Long iterations;
        @XmlElement(name = "CalibrationFlatRequirement", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
        protected CalibrationFlatRequirement calibrationFlatRequirement;
        // This is a Long with no XmlSchemaType, unlike minimumSN in SalticamAux, and no bounds are
        // checked in this class.
        @XmlElement(name = "CalibrationFlatCycleInterval", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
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


    // FakeType-3 must differ from FakeType-1 and FakeType-2 for the same reason as the other
    // nested types.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-3", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", propOrder = {
        "type",
        "iterations"
    })
    public static class SalticamImagingFlatAux
        extends Phase2XmlElement
    {

        @XmlElement(name = "Type", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
        protected MorningFlatType type;
        @XmlElement(name = "Iterations", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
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

}
