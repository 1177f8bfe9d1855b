/*
 * Wraps a JAXB-bound grating angle that holds a value and its units, with the units getter
 * carrying a constraint annotation named fixed. Each public setter passes assignValue the name of
 * its underscore method, the current and new values and a validation flag. The underscore method
 * stores through the superclass.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.RssGratingAngleAux;

@XmlType(name = "RssGratingAngleImpl", namespace = "")
public class RssGratingAngleImpl extends RssGratingAngleAux {

    public Double getValue() {
        return super.getValue();
    }

    public void setValue(Double value) throws IllegalArgumentException {
        assignValue("_setValue", Double.class, getValue(), value, true);
    }

    public void setValueNoValidation(Double value) {
        assignValue("_setValue", Double.class, getValue(), value, false);
    }

    public void _setValue( Double value) {
        super.setValue(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    /**
     * The constraint is only declared here, and no code in this class compares the units with
     * degrees.
     */
    @Constraints({
            @Constraint(name = "fixed", value = "degrees")
    })
    public String getUnits() {
        return super.getUnits();
    }

    public void setUnits(String value) throws IllegalArgumentException {
        assignValue("_setUnits", String.class, getUnits(), value, true);
    }

    /**
     * Passes false where setUnits passes true; otherwise the two calls are identical.
     */
    public void setUnitsNoValidation(String value) {
        assignValue("_setUnits", String.class, getUnits(), value, false);
    }

    public void _setUnits( String value) {
        super.setUnits(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

}
