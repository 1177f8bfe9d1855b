/*
 * Holds a seeing value as a Double and its units string on top of SeeingValueAux. Reads go
 * straight to the superclass. Writes pass through assignValue with true from each plain setter and
 * false from the NoValidation variants, naming the underscore method that does the actual store.
 */
package za.ac.jaldelio.proposal.datamodel.shared.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.jaxb.SeeingValueAux;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "SeeingValueImpl")
public class SeeingValueImpl extends SeeingValueAux {

    @Override
    public Double getValue() {
        return super.getValue();
    }

    @Override
    public void setValue(Double value)
            throws IllegalArgumentException {
        assignValue("_setValue", Double.class, getValue(), value, true);
    }

    public void setValueNoValidation(Double value) {
        assignValue("_setValue", Double.class, getValue(), value, false);
    }

    public void _setValue(Double value) {
        super.setValue(value);
    }

    /**
     * The units are declared fixed to "arcseconds", so a value of 1.5 means one and a half
     * arcseconds.
     */
    @Override
    @Constraints({@Constraint(name = "fixed", value = "arcseconds")})
    public String getUnits() {
        return super.getUnits();
    }

    @Override
    public void setUnits(String value)
            throws IllegalArgumentException {
        assignValue("_setUnits", String.class, getUnits(), value, true);
    }

    public void setUnitsNoValidation(String value) {
        assignValue("_setUnits", String.class, getUnits(), value, false);
    }

    public void _setUnits(String value) {
        super.setUnits(value);
    }
}
