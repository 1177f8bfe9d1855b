package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.NirDetector;
import za.ac.jaldelio.proposal.datamodel.xml.NirDitherOffset;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirDitherOffsetType;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirExposureType;

/**
 * <p>Java class for NirDitherStepAux complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NirDitherStepAux", propOrder = {
        "offset",
        "offsetType",
        "detector",
        "exposureType"
})
@XmlRootElement(namespace = "", name = "NirDitherStepAux")
public class NirDitherStepAux extends XmlElement {

    // Offset and Detector are nested objects, while OffsetType and ExposureType are enums written
    // as strings. All four may be null, and a null field is left out of the output. propOrder
    // fixes the element order.
    @javax.xml.bind.annotation.XmlElement(name = "Offset")
    protected NirDitherOffset offset;
    @javax.xml.bind.annotation.XmlElement(name = "OffsetType")
    @XmlSchemaType(name = "string")
    protected NirDitherOffsetType offsetType;
    @javax.xml.bind.annotation.XmlElement(name = "Detector")
    protected NirDetector detector;
    @javax.xml.bind.annotation.XmlElement(name = "ExposureType")
    @XmlSchemaType(name = "string")
    protected NirExposureType exposureType;

    /**
     * Gets the value of the offset property.
     *
     * @return possible object is
     *         {@link NirDitherOffset }
     */
    public NirDitherOffset getOffset() {
        // Returns the stored offset itself, so edits made through it change this step.
        return offset;
    }

    /**
     * Sets the value of the offset property.
     *
     * @param value allowed object is
     *              {@link NirDitherOffset }
     */
    public void setOffset(NirDitherOffset value) {
        // Stores the reference without copying it. One NirDitherOffset passed to two steps is
        // therefore shared by both.
        this.offset = value;
    }

    /**
     * Gets the value of the offsetType property.
     *
     * @return possible object is
     *         {@link NirDitherOffsetType }
     */
    public NirDitherOffsetType getOffsetType() {
        return offsetType;
    }

    /**
     * Sets the value of the offsetType property.
     *
     * @param value allowed object is
     *              {@link NirDitherOffsetType }
     */
    public void setOffsetType(NirDitherOffsetType value) {
        this.offsetType = value;
    }

    /**
     * Gets the value of the detector property.
     *
     * @return possible object is
     *         {@link NirDetector }
     */
    public NirDetector getDetector() {
        return detector;
    }

    /**
     * Sets the value of the detector property.
     *
     * @param value allowed object is
     *              {@link NirDetector }
     */
    public void setDetector(NirDetector value) {
        // Stores the detector reference as given. Null removes the Detector element from the
        // output.
        this.detector = value;
    }

    /**
     * Gets the value of the exposureType property.
     *
     * @return possible object is
     *         {@link NirExposureType }
     */
    public NirExposureType getExposureType() {
        return exposureType;
    }

    /**
     * Sets the value of the exposureType property.
     *
     * @param value allowed object is
     *              {@link NirExposureType }
     */
    public void setExposureType(NirExposureType value) {
        this.exposureType = value;
    }

}
