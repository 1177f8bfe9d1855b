package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.jaxb.SeeingConstraintAux;
import za.ac.jaldelio.proposal.datamodel.shared.xml.SeeingValue;

/**
 * JAXB type for a seeing range: Maximum carries no minOccurs constraint, while Minimum is declared
 * optional.
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "SeeingConstraintImpl")
public class SeeingConstraintImpl extends SeeingConstraintAux {

    @Override
    public SeeingValue getMaximum() {
        return super.getMaximum();
    }

    /**
     * With ensureExistence true and no maximum set, a new SeeingValue is stored through the
     * validating setter before it is read back. With false this may return null.
     */
    public SeeingValue getMaximum(boolean ensureExistence) {
        if ((ensureExistence) && (getMaximum() == null)) {
            setMaximum(XmlElement.newInstance(SeeingValue.class));
        }
        return getMaximum();
    }

    @Override
    public void setMaximum(SeeingValue value) throws IllegalArgumentException {
        // The old maximum is read before the write; the string must match _setMaximum.
        assignValue("_setMaximum", SeeingValue.class, getMaximum(), value, true);
    }

    /**
     * Same as setter Maximum() but without any validation. This method can be used to avoid validation in places
     * where setter validation is not allowed (for example when coded inside another setter method or when coded inside
     * a method that am overwrite a constraint.)
     * <p>
     * This method should only be used if you are sure what you are doing!!!
     *
     * @param value New value to set
     */
    public void setMaximumNoValidation(SeeingValue value) {
        assignValue("_setMaximum", SeeingValue.class, getMaximum(), value, false);
    }

    public void _setMaximum(SeeingValue value) {
        super.setMaximum(value);
    }

    /**
     * minOccurs 0 makes the minimum optional, so null is a legal state here.
     */
    @Constraints(value = {@Constraint(name = "minOccurs", value = "0")})
    @Override
    public SeeingValue getMinimum() {
        return super.getMinimum();
    }

    /**
     * Same ensure-existence rule as getMaximum. The getter is called again afterwards so the
     * caller sees the stored value.
     */
    public SeeingValue getMinimum(boolean ensureExistence) {
        if ((ensureExistence) && (getMinimum() == null)) {
            setMinimum(XmlElement.newInstance(SeeingValue.class));
        }
        return getMinimum();
    }

    @Override
    public void setMinimum(SeeingValue value) throws IllegalArgumentException {
        assignValue("_setMinimum", SeeingValue.class, getMinimum(), value, true);
    }

    /**
     * Same as setter Minimum() but without any validation. This method can be used to avoid validation in places
     * where setter validation is not allowed (for example when coded inside another setter method or when coded inside
     * a method that am overwrite a constraint.)
     * <p>
     * This method should only be used if you are sure what you are doing!!!
     *
     * @param value New value to set
     */
    public void setMinimumNoValidation(SeeingValue value) {
        assignValue("_setMinimum", SeeingValue.class, getMinimum(), value, false);
    }

    public void _setMinimum(SeeingValue value) {
        super.setMinimum(value);
    }

}
