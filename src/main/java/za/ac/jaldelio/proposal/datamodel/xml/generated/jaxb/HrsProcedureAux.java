package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.HrsExposurePattern;

/**
 * <p>Java class for HrsProcedureAux complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HrsProcedureAux", propOrder = {
    "cycles",
    "blueExposurePattern",
    "redExposurePattern"
})
@XmlRootElement(namespace = "", name = "HrsProcedureAux")
public class HrsProcedureAux
    extends XmlElement
{

    // Cycles is unsignedInt held in a Long, and its setter does no range check. Per propOrder,
    // Cycles is written before the blue pattern, then the red pattern.
    @javax.xml.bind.annotation.XmlElement(name = "Cycles")
    @XmlSchemaType(name = "unsignedInt")
    protected Long cycles;
    // The blue and red patterns share the HrsExposurePattern type and differ only in element name.
    // Swapping the annotations would swap them in the XML.
    @javax.xml.bind.annotation.XmlElement(name = "BlueExposurePattern")
    protected HrsExposurePattern blueExposurePattern;
    @javax.xml.bind.annotation.XmlElement(name = "RedExposurePattern")
    protected HrsExposurePattern redExposurePattern;

    /**
     * Gets the value of the cycles property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCycles() {
        return cycles;
    }

    /**
     * Sets the value of the cycles property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCycles(Long value) {
        this.cycles = value;
    }

    /**
     * Gets the value of the blueExposurePattern property.
     * 
     * @return
     *     possible object is
     *     {@link HrsExposurePattern }
     *     
     */
    public HrsExposurePattern getBlueExposurePattern() {
        // Returns the stored object itself, so changes made through it change this procedure
        // directly.
        return blueExposurePattern;
    }

    /**
     * Sets the value of the blueExposurePattern property.
     * 
     * @param value
     *     allowed object is
     *     {@link HrsExposurePattern }
     *     
     */
    public void setBlueExposurePattern(HrsExposurePattern value) {
        this.blueExposurePattern = value;
    }

    /**
     * Gets the value of the redExposurePattern property.
     * 
     * @return
     *     possible object is
     *     {@link HrsExposurePattern }
     *     
     */
    public HrsExposurePattern getRedExposurePattern() {
        return redExposurePattern;
    }

    /**
     * Sets the value of the redExposurePattern property.
     * 
     * @param value
     *     allowed object is
     *     {@link HrsExposurePattern }
     *     
     */
    public void setRedExposurePattern(HrsExposurePattern value) {
        this.redExposurePattern = value;
    }

}
