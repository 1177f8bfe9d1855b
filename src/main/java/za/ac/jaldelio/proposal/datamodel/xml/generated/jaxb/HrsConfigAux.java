package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.HrsFibreSeparation;
import za.ac.jaldelio.proposal.datamodel.xml.HrsNodAndShuffle;
import za.ac.jaldelio.proposal.datamodel.xml.generated.HrsExposureType;
import za.ac.jaldelio.proposal.datamodel.xml.generated.HrsIodineCellPosition;
import za.ac.jaldelio.proposal.datamodel.xml.generated.HrsMode;
import za.ac.jaldelio.proposal.datamodel.xml.generated.HrsTargetLocation;

/**
 * <p>Java class for HrsConfigAux complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HrsConfigAux", propOrder = {
    "mode",
    "exposureType",
    "nodAndShuffle",
    "iodineCellPosition",
    "targetLocation",
    "fibreSeparation",
    "useThArWithIodineCell"
})
@XmlRootElement(namespace = "", name = "HrsConfigAux")
public class HrsConfigAux
    extends XmlElement
{

    // Enum fields typed as xs:string are written as the enum's string value. Per propOrder, Mode
    // comes first, then ExposureType, NodAndShuffle, IodineCellPosition, TargetLocation,
    // FibreSeparation and UseThArWithIodineCell.
    @javax.xml.bind.annotation.XmlElement(name = "Mode")
    @XmlSchemaType(name = "string")
    protected HrsMode mode;
    @javax.xml.bind.annotation.XmlElement(name = "ExposureType")
    @XmlSchemaType(name = "string")
    protected HrsExposureType exposureType;
    // NodAndShuffle and FibreSeparation are nested complex elements. A null field leaves the whole
    // element out rather than writing an empty one.
    @javax.xml.bind.annotation.XmlElement(name = "NodAndShuffle")
    protected HrsNodAndShuffle nodAndShuffle;
    @javax.xml.bind.annotation.XmlElement(name = "IodineCellPosition")
    @XmlSchemaType(name = "string")
    protected HrsIodineCellPosition iodineCellPosition;
    @javax.xml.bind.annotation.XmlElement(name = "TargetLocation")
    @XmlSchemaType(name = "string")
    protected HrsTargetLocation targetLocation;
    @javax.xml.bind.annotation.XmlElement(name = "FibreSeparation")
    protected HrsFibreSeparation fibreSeparation;
    // This is a Boolean wrapper, so it has three states: null when the element is absent, true or
    // false. Unboxing a null value to boolean throws a NullPointerException.
    @javax.xml.bind.annotation.XmlElement(name = "UseThArWithIodineCell")
    protected Boolean useThArWithIodineCell;

    /**
     * Gets the value of the mode property.
     * 
     * @return
     *     possible object is
     *     {@link HrsMode }
     *     
     */
    public HrsMode getMode() {
        return mode;
    }

    /**
     * Sets the value of the mode property.
     * 
     * @param value
     *     allowed object is
     *     {@link HrsMode }
     *     
     */
    public void setMode(HrsMode value) {
        this.mode = value;
    }

    /**
     * Gets the value of the exposureType property.
     * 
     * @return
     *     possible object is
     *     {@link HrsExposureType }
     *     
     */
    public HrsExposureType getExposureType() {
        return exposureType;
    }

    /**
     * Sets the value of the exposureType property.
     * 
     * @param value
     *     allowed object is
     *     {@link HrsExposureType }
     *     
     */
    public void setExposureType(HrsExposureType value) {
        this.exposureType = value;
    }

    /**
     * Gets the value of the nodAndShuffle property.
     * 
     * @return
     *     possible object is
     *     {@link HrsNodAndShuffle }
     *     
     */
    public HrsNodAndShuffle getNodAndShuffle() {
        return nodAndShuffle;
    }

    /**
     * Sets the value of the nodAndShuffle property.
     * 
     * @param value
     *     allowed object is
     *     {@link HrsNodAndShuffle }
     *     
     */
    public void setNodAndShuffle(HrsNodAndShuffle value) {
        this.nodAndShuffle = value;
    }

    /**
     * Gets the value of the iodineCellPosition property.
     * 
     * @return
     *     possible object is
     *     {@link HrsIodineCellPosition }
     *     
     */
    public HrsIodineCellPosition getIodineCellPosition() {
        return iodineCellPosition;
    }

    /**
     * Sets the value of the iodineCellPosition property.
     * 
     * @param value
     *     allowed object is
     *     {@link HrsIodineCellPosition }
     *     
     */
    public void setIodineCellPosition(HrsIodineCellPosition value) {
        this.iodineCellPosition = value;
    }

    /**
     * Gets the value of the targetLocation property.
     * 
     * @return
     *     possible object is
     *     {@link HrsTargetLocation }
     *     
     */
    public HrsTargetLocation getTargetLocation() {
        return targetLocation;
    }

    /**
     * Sets the value of the targetLocation property.
     * 
     * @param value
     *     allowed object is
     *     {@link HrsTargetLocation }
     *     
     */
    public void setTargetLocation(HrsTargetLocation value) {
        this.targetLocation = value;
    }

    /**
     * Gets the value of the fibreSeparation property.
     * 
     * @return
     *     possible object is
     *     {@link HrsFibreSeparation }
     *     
     */
    public HrsFibreSeparation getFibreSeparation() {
        return fibreSeparation;
    }

    /**
     * Sets the value of the fibreSeparation property.
     * 
     * @param value
     *     allowed object is
     *     {@link HrsFibreSeparation }
     *     
     */
    public void setFibreSeparation(HrsFibreSeparation value) {
        this.fibreSeparation = value;
    }

    /**
     * Gets the value of the useThArWithIodineCell property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUseThArWithIodineCell() {
        // This getter uses the "is" prefix on a Boolean wrapper and may return null. java.beans
        // introspection treats "is" getters as properties only for primitive boolean, so tools
        // using it may not see this property.
        return useThArWithIodineCell;
    }

    /**
     * Sets the value of the useThArWithIodineCell property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUseThArWithIodineCell(Boolean value) {
        // Null clears the flag, and the element is then omitted instead of being written as false.
        this.useThArWithIodineCell = value;
    }

}
