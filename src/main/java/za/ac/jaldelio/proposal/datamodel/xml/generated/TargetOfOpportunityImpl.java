/*
 * Routes writes to the target-of-opportunity reason through assignValue, with the flag true in
 * setReason and false in setReasonNoValidation, and reads the reason from the inherited field.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.TargetOfOpportunityAux;

@XmlType(name = "TargetOfOpportunityImpl", namespace = "")
public class TargetOfOpportunityImpl extends TargetOfOpportunityAux {

    @Override
    public String getReason() {
        return super.getReason();
    }

    @Override
    public void setReason(String value) throws IllegalArgumentException {
        assignValue("_setReason", String.class, getReason(), value, true);
    }

    public void setReasonNoValidation(String value) {
        assignValue("_setReason", String.class, getReason(), value, false);
    }

    /**
     * Target of the name passed to assignValue. It stores through the superclass setter and sets
     * this object as parent when the value is an XmlElement.
     */
    public void _setReason(String value) {
        super.setReason(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }
}
