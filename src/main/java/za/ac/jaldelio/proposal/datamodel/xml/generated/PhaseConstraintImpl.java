/*
 * Holds the start and end of a phase constraint as nullable Doubles. setPhaseStart and setPhaseEnd
 * pass true to assignValue, and their NoValidation forms pass false. The string given to
 * assignValue names the matching _set method, which writes through the base class.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.PhaseConstraintAux;

@XmlType(name = "PhaseConstraintImpl", namespace = "")
public class PhaseConstraintImpl extends PhaseConstraintAux {

    @Override
    public Double getPhaseStart() {
        return super.getPhaseStart();
    }

    @Override
    public void setPhaseStart(Double value) throws IllegalArgumentException {
        // The string literal is not checked by the compiler, so renaming _setPhaseStart needs the
        // same change here and in setPhaseStartNoValidation.
        assignValue("_setPhaseStart", Double.class, getPhaseStart(), value, true);
    }

    public void setPhaseStartNoValidation(Double value) {
        assignValue("_setPhaseStart", Double.class, getPhaseStart(), value, false);
    }

    public void _setPhaseStart(Double value) {
        super.setPhaseStart(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public Double getPhaseEnd() {
        return super.getPhaseEnd();
    }

    @Override
    public void setPhaseEnd(Double value) throws IllegalArgumentException {
        assignValue("_setPhaseEnd", Double.class, getPhaseEnd(), value, true);
    }

    public void setPhaseEndNoValidation(Double value) {
        assignValue("_setPhaseEnd", Double.class, getPhaseEnd(), value, false);
    }

    public void _setPhaseEnd(Double value) {
        // A null end skips this branch, so clearing the value only calls the base setter.
        super.setPhaseEnd(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }
}
