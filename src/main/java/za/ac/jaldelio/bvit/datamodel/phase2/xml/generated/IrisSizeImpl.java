/*
 * Holds the iris size as a value with its units. Both getters carry fixed constraints, millimeters
 * and 25, and each property is written through assignValue, with setX passing true and
 * setXNoValidation false for the validation flag, before the underscore setter stores the value in
 * the superclass.
 */
package za.ac.jaldelio.bvit.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;

@XmlType(name = "IrisSizeImpl", namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4")
public class IrisSizeImpl
    extends za.ac.jaldelio.bvit.datamodel.phase2.xml.generated.jaxb.IrisSizeAux
{


    /**
     * The fixed constraint pins the units to the text "millimeters".
     */
    @Constraints({
        @Constraint(name = "fixed", value = "millimeters")
    })
    public String getUnits() {
        return super.getUnits();
    }

    public void setUnits(String value)
        throws IllegalArgumentException
    {
        // The old units are read and passed along with the new ones, so assignValue sees both
        // values.
        assignValue("_setUnits", String.class, getUnits(), value, true);
    }

    public void setUnitsNoValidation(String value) {
        assignValue("_setUnits", String.class, getUnits(), value, false);
    }

    public void _setUnits(String value) {
        super.setUnits(value);
    }

    /**
     * The fixed constraint pins the value to 25, which with the units above makes 25 millimeters.
     */
    @Constraints({
        @Constraint(name = "fixed", value = "25")
    })
    public Double getValue() {
        return super.getValue();
    }

    public void setValue(Double value)
        throws IllegalArgumentException
    {
        // A boxed Double, so null can be passed as well as a number.
        assignValue("_setValue", Double.class, getValue(), value, true);
    }

    public void setValueNoValidation(Double value) {
        assignValue("_setValue", Double.class, getValue(), value, false);
    }

    public void _setValue(Double value) {
        super.setValue(value);
    }

}
