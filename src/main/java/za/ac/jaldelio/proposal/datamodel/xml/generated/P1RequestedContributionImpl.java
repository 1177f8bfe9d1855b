/*
 * Holds a requested contribution as a Partner, a Long amount and a units string. Each property has
 * a validating setter and a NoValidation one, which pass true and false to assignValue along with
 * the _set method name, the type and the current value. The _set method then stores the value
 * through the superclass.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.P1RequestedContributionAux;

@XmlType(name = "P1RequestedContributionImpl", namespace = "")
public class P1RequestedContributionImpl extends P1RequestedContributionAux {

    @Override
    public Partner getPartner() {
        return super.getPartner();
    }

    @Override
    public void setPartner(Partner value) throws IllegalArgumentException {
        assignValue("_setPartner", Partner.class, getPartner(), value, true);
    }

    public void setPartnerNoValidation(Partner value) {
        assignValue("_setPartner", Partner.class, getPartner(), value, false);
    }

    public void _setPartner(Partner value) {
        super.setPartner(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public Long getValue() {
        return super.getValue();
    }

    @Override
    public void setValue(Long value) throws IllegalArgumentException {
        // The current value is read before the call, so assignValue receives both the old and the
        // new amount, for example null and 5 on a first set.
        assignValue("_setValue", Long.class, getValue(), value, true);
    }

    public void setValueNoValidation(Long value) {
        assignValue("_setValue", Long.class, getValue(), value, false);
    }

    public void _setValue(Long value) {
        super.setValue(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public String getUnits() {
        return super.getUnits();
    }

    @Override
    public void setUnits(String value) throws IllegalArgumentException {
        assignValue("_setUnits", String.class, getUnits(), value, true);
    }

    public void setUnitsNoValidation(String value) {
        assignValue("_setUnits", String.class, getUnits(), value, false);
    }

    /**
     * The Object cast lets the instanceof compile for String; null skips the parent step.
     */
    public void _setUnits(String value) {
        super.setUnits(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }
}
