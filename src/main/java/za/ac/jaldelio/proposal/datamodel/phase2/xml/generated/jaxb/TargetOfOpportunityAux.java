/*
 * Binds a target-of-opportunity element whose only content is a free-text Reason string, read and
 * written by JAXB through the field. The accessors store and return the text unchanged.
 */
package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="TargetOfOpportunityAux", namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", propOrder={"reason"})
@XmlRootElement(name="TargetOfOpportunityAux", namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
public class TargetOfOpportunityAux extends Phase2XmlElement  {
    // A null value leaves the Reason element out when marshalled. No length or content check is
    // made here.
    @XmlElement(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name="Reason")
    protected String reason;

    public String getReason() {
        return reason;
    }

    public void setReason(String value) {
        reason = value;
    }
}
