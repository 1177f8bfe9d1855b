package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.NirArc;
import za.ac.jaldelio.proposal.datamodel.xml.NirCalibration;
import za.ac.jaldelio.proposal.datamodel.xml.NirCalibrationFlat;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirMorningFlatType;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirStandardType;

/**
 * Fields are bound directly and written as NirArc, NirCalibrationFlat, NirSpectroscopicArc,
 * NirSpectroscopicFlat, NirStandard. Each is null when its element is absent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NirCalibrationAux", propOrder = {
    "nirArc",
    "nirCalibrationFlat",
    "nirSpectroscopicArc",
    "nirSpectroscopicFlat",
    "nirStandard"
})
@XmlRootElement(namespace = "", name = "NirCalibrationAux")
public class NirCalibrationAux
        extends XmlElement
{

    @javax.xml.bind.annotation.XmlElement(name = "NirArc")
    protected NirArc nirArc;
    @javax.xml.bind.annotation.XmlElement(name = "NirCalibrationFlat")
    protected NirCalibrationFlat nirCalibrationFlat;
    // Unlike its siblings, this element is plain text rather than a structured type. Its content
    // is kept exactly as given.
    @javax.xml.bind.annotation.XmlElement(name = "NirSpectroscopicArc")
    protected String nirSpectroscopicArc;
    // The types here are the ones nested in NirCalibration, not NirSpectroscopicFlatAux and
    // NirStandardAux below. Instances of those nested classes cannot be stored in these fields.
    @javax.xml.bind.annotation.XmlElement(name = "NirSpectroscopicFlat")
    protected NirCalibration.NirSpectroscopicFlat nirSpectroscopicFlat;
    @javax.xml.bind.annotation.XmlElement(name = "NirStandard")
    protected NirCalibration.NirStandard nirStandard;

    /**
     * Gets the value of the nirArc property.
     * 
     * @return
     *     possible object is
     *     {@link NirArc }
     *     
     */
    public NirArc getNirArc() {
        return nirArc;
    }

    /**
     * Sets the value of the nirArc property.
     * 
     * @param value
     *     allowed object is
     *     {@link NirArc }
     *     
     */
    public void setNirArc(NirArc value) {
        this.nirArc = value;
    }

    /**
     * Gets the value of the nirCalibrationFlat property.
     * 
     * @return
     *     possible object is
     *     {@link NirCalibrationFlat }
     *     
     */
    public NirCalibrationFlat getNirCalibrationFlat() {
        return nirCalibrationFlat;
    }

    /**
     * Sets the value of the nirCalibrationFlat property.
     * 
     * @param value
     *     allowed object is
     *     {@link NirCalibrationFlat }
     *     
     */
    public void setNirCalibrationFlat(NirCalibrationFlat value) {
        this.nirCalibrationFlat = value;
    }

    /**
     * Gets the value of the nirSpectroscopicArc property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNirSpectroscopicArc() {
        return nirSpectroscopicArc;
    }

    /**
     * Sets the value of the nirSpectroscopicArc property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNirSpectroscopicArc(String value) {
        this.nirSpectroscopicArc = value;
    }

    /**
     * Gets the value of the nirSpectroscopicFlat property.
     * 
     * @return
     *     possible object is
     *     {@link NirCalibration.NirSpectroscopicFlat }
     *     
     */
    public NirCalibration.NirSpectroscopicFlat getNirSpectroscopicFlat() {
        return nirSpectroscopicFlat;
    }

    /**
     * Sets the value of the nirSpectroscopicFlat property.
     * 
     * @param value
     *     allowed object is
     *     {@link NirCalibration.NirSpectroscopicFlat }
     *     
     */
    public void setNirSpectroscopicFlat(NirCalibration.NirSpectroscopicFlat value) {
        this.nirSpectroscopicFlat = value;
    }

    /**
     * Gets the value of the nirStandard property.
     * 
     * @return
     *     possible object is
     *     {@link NirCalibration.NirStandard }
     *     
     */
    public NirCalibration.NirStandard getNirStandard() {
        return nirStandard;
    }

    /**
     * Sets the value of the nirStandard property.
     * 
     * @param value
     *     allowed object is
     *     {@link NirCalibration.NirStandard }
     *     
     */
    public void setNirStandard(NirCalibration.NirStandard value) {
        this.nirStandard = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-25", propOrder = {
        "type",
        "iterations"
    })
    public static class NirSpectroscopicFlatAux
            extends XmlElement
    {

        // The type enum is written as its string form. Iterations is an unsignedInt held in a
        // Long, because that type runs from 0 to 4,294,967,295, past the Integer limit of
        // 2,147,483,647. Fields are written in the order Type, then Iterations.
        @javax.xml.bind.annotation.XmlElement(name = "Type")
        @XmlSchemaType(name = "string")
        protected NirMorningFlatType type;
        @javax.xml.bind.annotation.XmlElement(name = "Iterations")
        @XmlSchemaType(name = "unsignedInt")
        protected Long iterations;

        /**
         * Gets the value of the type property.
         * 
         * @return
         *     possible object is
         *     {@link NirMorningFlatType }
         *     
         */
        public NirMorningFlatType getType() {
            return type;
        }

        /**
         * Sets the value of the type property.
         * 
         * @param value
         *     allowed object is
         *     {@link NirMorningFlatType }
         *     
         */
        public void setType(NirMorningFlatType value) {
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
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-26", propOrder = {
        "standardType"
    })
    public static class NirStandardAux
            extends XmlElement
    {

        // The single StandardType child is an enum written as a string. Text outside its constants
        // cannot be held in the field.
        @javax.xml.bind.annotation.XmlElement(name = "StandardType")
        @XmlSchemaType(name = "string")
        protected NirStandardType standardType;

        /**
         * Gets the value of the standardType property.
         * 
         * @return
         *     possible object is
         *     {@link NirStandardType }
         *     
         */
        public NirStandardType getStandardType() {
            return standardType;
        }

        /**
         * Sets the value of the standardType property.
         * 
         * @param value
         *     allowed object is
         *     {@link NirStandardType }
         *     
         */
        public void setStandardType(NirStandardType value) {
            this.standardType = value;
        }

    }

}
