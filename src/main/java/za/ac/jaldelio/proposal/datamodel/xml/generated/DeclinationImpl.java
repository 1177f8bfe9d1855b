package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.DeclinationAux;

@XmlType(name = "DeclinationImpl", namespace = "")
public class DeclinationImpl extends DeclinationAux {

    @Override
    @Constraints(
            @Constraint(
                name = "default",
                value = "-"
            )
        )
    public Sign getSign() {
        return super.getSign();
    }

    @Override
    public void setSign(Sign value) throws IllegalArgumentException {
        assignValue("_setSign", Sign.class, getSign(), value, true);
    }

    public void setSignNoValidation(Sign value) {
        assignValue("_setSign", Sign.class, getSign(), value, false);
    }

    public void _setSign(Sign value) {
        super.setSign(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public Long getDegrees() {
        return super.getDegrees();
    }

    @Override
    public void setDegrees(Long value) throws IllegalArgumentException {
        assignValue("_setDegrees", Long.class, getDegrees(), value, true);
    }

    public void setDegreesNoValidation(Long value) {
        assignValue("_setDegrees", Long.class, getDegrees(), value, false);
    }

    public void _setDegrees(Long value) {
        super.setDegrees(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public Long getArcminutes() {
        return super.getArcminutes();
    }

    @Override
    public void setArcminutes(Long value) throws IllegalArgumentException {
        assignValue("_setArcminutes", Long.class, getArcminutes(), value, true);
    }

    public void setArcminutesNoValidation(Long value) {
        assignValue("_setArcminutes", Long.class, getArcminutes(), value, false);
    }

    public void _setArcminutes(Long value) {
        super.setArcminutes(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public Double getArcseconds() {
        return super.getArcseconds();
    }

    @Override
    public void setArcseconds(Double value) throws IllegalArgumentException {
        assignValue("_setArcseconds", Double.class, getArcseconds(), value, true);
    }

    public void setArcsecondsNoValidation(Double value) {
        assignValue("_setArcseconds", Double.class, getArcseconds(), value, false);
    }

    public void _setArcseconds(Double value) {
        super.setArcseconds(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }
}
