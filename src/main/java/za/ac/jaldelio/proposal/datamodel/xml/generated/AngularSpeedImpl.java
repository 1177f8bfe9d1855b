package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.AngularSpeedAux;

@XmlType(name = "AngularSpeedImpl", namespace = "")
public class AngularSpeedImpl extends AngularSpeedAux {

    @Override
    public Double getValue() {
        return super.getValue();
    }

    @Override
    public void setValue(Double value) throws IllegalArgumentException {
        assignValue("_setValue", Double.class, getValue(), value, true);
    }

    public void setValueNoValidation(Double value) {
        assignValue("_setValue", Double.class, getValue(), value, false);
    }

    public void _setValue(Double value) {
        super.setValue(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    @Constraints(
            @Constraint(
                name = "fixed",
                value = "arcseconds/year"
            )
        )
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
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }
}
