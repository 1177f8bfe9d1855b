/*
 * Binds the external-funding XML type over ExternalFundingAux. The public setter sends a write to
 * assignValue with the name of the raw setter, the type, the current value and the new value. It
 * differs from its NoValidation twin only in passing true rather than false as the last argument.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.ExternalFundingAux;

@XmlType(name = "ExternalFundingImpl", namespace = "")
public class ExternalFundingImpl extends ExternalFundingAux {

    @Override
    public String getSourceOfFunding() {
        return super.getSourceOfFunding();
    }

    @Override
    public void setSourceOfFunding(String value) throws IllegalArgumentException {
        assignValue("_setSourceOfFunding", String.class, getSourceOfFunding(), value, true);
    }

    public void setSourceOfFundingNoValidation(String value) {
        assignValue("_setSourceOfFunding", String.class, getSourceOfFunding(), value, false);
    }

    /**
     * This raw setter is named by string in both public setters. It stores through the superclass
     * first, then sets this object as parent when the value is an XmlElement.
     */
    public void _setSourceOfFunding(String value) {
        super.setSourceOfFunding(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }
}
