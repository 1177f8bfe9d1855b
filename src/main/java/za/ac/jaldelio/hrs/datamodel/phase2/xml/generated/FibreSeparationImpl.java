/*
 * Wraps the generated fibre separation type, a Double value with a units string, for XML binding
 * in the HRS Phase 2 namespace. Each public setter hands off to assignValue with the name of a
 * matching underscore method, the current value and the new one, and the underscore method then
 * stores the value through the superclass.
 */
package za.ac.jaldelio.hrs.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.hrs.datamodel.phase2.xml.generated.jaxb.FibreSeparationAux;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.7", name = "FibreSeparationImpl")
public class FibreSeparationImpl extends FibreSeparationAux
{
    @Override
    public Double getValue() {
        return super.getValue();
    }
    @Override
    public void setValue(Double value) throws IllegalArgumentException {
        // This differs from setValueNoValidation only in passing true rather than false as the
        // last argument.
        assignValue("_setValue", Double.class, getValue(), value, true);
    }


    public void setValueNoValidation(Double value) {
        assignValue("_setValue", Double.class, getValue(), value, false);
    }


    /**
     * Calling super.setValue reaches the inherited setter directly, so storing the value does not
     * loop back through the overridden setValue and assignValue.
     */
    public void _setValue(Double value) {
        super.setValue(value);
    }

    /**
     * The annotation records a fixed value of "seconds" for the units; the getter itself returns
     * whatever the superclass holds.
     */
    @Constraints({ @Constraint(name="fixed", value="seconds") })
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


    public void _setUnits(String value) {
        super.setUnits(value);
    }
}
