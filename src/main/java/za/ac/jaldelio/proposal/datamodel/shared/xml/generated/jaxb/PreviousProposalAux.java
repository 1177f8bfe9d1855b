package za.ac.jaldelio.proposal.datamodel.shared.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.shared.datamodel.xml.ExposureTime;

/**
 * propOrder fixes the marshalled order as Code, Status, AllocatedTime, ObservedTime. A new element
 * field must also be listed here, or JAXB rejects the class when the context is built.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PreviousProposalAux", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", propOrder = {
    "code",
    "status",
    "allocatedTime",
    "observedTime"
})
@XmlRootElement(name = "PreviousProposalAux", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7")
public class PreviousProposalAux
    extends Phase2XmlElement
{

    @XmlElement(name = "Code", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7")
    protected String code;
    // Status is an unchecked string, and any text is stored as given.
    @XmlElement(name = "Status", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7")
    protected String status;
    // Both time fields share the ExposureTime type. Null omits the element on marshal.
    @XmlElement(name = "AllocatedTime", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7")
    protected ExposureTime allocatedTime;
    @XmlElement(name = "ObservedTime", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7")
    protected ExposureTime observedTime;

    /**
     * Gets the value of the code property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCode() {
        return code;
    }

    /**
     * Sets the value of the code property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCode(String value) {
        this.code = value;
    }

    /**
     * Gets the value of the status property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStatus(String value) {
        this.status = value;
    }

    /**
     * Gets the value of the allocatedTime property.
     * 
     * @return
     *     possible object is
     *     {@link ExposureTime }
     *     
     */
    public ExposureTime getAllocatedTime() {
        return allocatedTime;
    }

    /**
     * Sets the value of the allocatedTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link ExposureTime }
     *     
     */
    public void setAllocatedTime(ExposureTime value) {
        this.allocatedTime = value;
    }

    /**
     * Gets the value of the observedTime property.
     * 
     * @return
     *     possible object is
     *     {@link ExposureTime }
     *     
     */
    public ExposureTime getObservedTime() {
        return observedTime;
    }

    /**
     * Sets the value of the observedTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link ExposureTime }
     *     
     */
    public void setObservedTime(ExposureTime value) {
        this.observedTime = value;
    }

}
