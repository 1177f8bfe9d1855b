package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;

/**
 * Holds one optional Reason element of free text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TargetOfOpportunityAux", propOrder = {
        "reason"
})
@XmlRootElement(namespace = "", name = "TargetOfOpportunityAux")
public class TargetOfOpportunityAux
        extends XmlElement
{

    @javax.xml.bind.annotation.XmlElement(name = "Reason")
    protected String reason;

    /**
     * Gets the value of the reason property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReason() {
        return reason;
    }

    /**
     * Sets the value of the reason property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReason(String value) {
        // Stores the reference given; null leaves Reason out of marshalled output.
        this.reason = value;
    }

}
