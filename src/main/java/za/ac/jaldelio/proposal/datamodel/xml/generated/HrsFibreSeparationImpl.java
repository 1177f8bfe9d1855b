/*
 * A JAXB-mapped measurement holding a Double value and a units string. The units string carries an
 * annotation fixing it to arcseconds. Each field has validating, non-validating and raw setters
 * built the same way as in the other generated types, and the raw setters are the only ones that
 * write to the superclass.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.HrsFibreSeparationAux;

@XmlType(namespace = "", name ="HrsFibreSeparationImpl")
public class HrsFibreSeparationImpl extends HrsFibreSeparationAux {

    @Override
    public Double getValue() {
        return super.getValue();
    }

    @Override
    public void setValue(Double value) throws IllegalArgumentException {
        // Value and units are set independently, so setting 1.5 leaves the units as they were. The
        // old value is read first and passed with the new one.
        this.assignValue("_setValue", Double.class, this.getValue(), value, true);
    }

    public void setValueNoValidation(Double value) {
        this.assignValue("_setValue", Double.class, this.getValue(), value, false);
    }

    public void _setValue(Double value) {
        super.setValue(value);
        if ((Object) value instanceof XmlElement) ((XmlElement) (Object) value)._setParent(this);
    }

    /**
     * The fixed "arcseconds" constraint exists only as annotation metadata. setUnits still passes
     * any string, including one other than "arcseconds", on to assignValue.
     */
    @Override
    @Constraints(
            @Constraint(name = "fixed", value = "arcseconds")
    )
    public java.lang.String getUnits() {
        return super.getUnits();
    }

    @Override
    public void setUnits(java.lang.String value) throws IllegalArgumentException {
        this.assignValue("_setUnits", java.lang.String.class, this.getUnits(), value, true);
    }

    public void setUnitsNoValidation(java.lang.String value) {
        this.assignValue("_setUnits", java.lang.String.class, this.getUnits(), value, false);
    }

    public void _setUnits(java.lang.String value) {
        super.setUnits(value);
        // String is final and does not implement XmlElement, so the Object cast is what allows
        // this instanceof test to compile.
        if ((Object) value instanceof XmlElement) ((XmlElement) (Object) value)._setParent(this);
    }
}
