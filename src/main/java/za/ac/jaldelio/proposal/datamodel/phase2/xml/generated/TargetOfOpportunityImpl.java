package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.jaxb.TargetOfOpportunityAux;

/**
 * JAXB type whose only property is the free-text reason for a target-of-opportunity request.
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "TargetOfOpportunityImpl")
public class TargetOfOpportunityImpl extends TargetOfOpportunityAux {

    @Override
    public String getReason() {
        return super.getReason();
    }

    @Override
    public void setReason(String value) throws IllegalArgumentException {
        // The string must match _setReason below exactly; the current reason is read before the
        // write, and the true flag selects the validating path.
        assignValue("_setReason", String.class, getReason(), value, true);
    }

    /**
     * Same as setter Reason() but without any validation. This method can be used to avoid validation in places
     * where setter validation is not allowed (for example when coded inside another setter method or when coded inside
     * a method that am overwrite a constraint.)
     * <p>
     * This method should only be used if you are sure what you are doing!!!
     *
     * @param value New value to set
     */
    public void setReasonNoValidation(String value) {
        assignValue("_setReason", String.class, getReason(), value, false);
    }

    public void _setReason(String value) {
        super.setReason(value);
    }

}
