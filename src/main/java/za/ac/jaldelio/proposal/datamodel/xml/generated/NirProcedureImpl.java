/*
 * Wraps a NirProcedureAux holding a procedure type and a dither pattern, which can be created on
 * demand. Both public setters route through assignValue with the string name of their underscore
 * companion, the old and new values and a validation flag that is false in the NoValidation
 * variants. The companions store through the superclass and parent XmlElement values to this
 * procedure.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.NirDitherPattern;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.NirProcedureAux;

@XmlType(namespace = "", name = "NirProcedureImpl")
public class NirProcedureImpl extends NirProcedureAux {
    public NirProcedureImpl() {
    }

    /**
     * The default Normal is only recorded as a constraint; this getter returns the superclass
     * value unchanged and does not substitute the default itself.
     */
    @Override
    @Constraints(@Constraint(name = "default", value = "Normal"))
    public NirProcedureType getProcedureType() {
        return super.getProcedureType();
    }

    @Override
    public void setProcedureType(NirProcedureType value) throws IllegalArgumentException {
        assignValue("_setProcedureType", NirProcedureType.class, getProcedureType(), value, true);
    }

    public void setProcedureTypeNoValidation(NirProcedureType value) {
        assignValue("_setProcedureType", NirProcedureType.class, getProcedureType(), value, false);
    }

    public void _setProcedureType(NirProcedureType value) {
        super.setProcedureType(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public NirDitherPattern getDitherPattern() {
        return super.getDitherPattern();
    }

    /**
     * When ensureExistence is true and no pattern is set, an empty NirDitherPattern is stored
     * through _setDitherPattern, so it is parented but does not pass through assignValue.
     */
    public synchronized NirDitherPattern getDitherPattern(boolean ensureExistence) {
        if (ensureExistence && getDitherPattern() == null)
            // set to empty instance
            _setDitherPattern(XmlElement.newInstance(NirDitherPattern.class));
        return getDitherPattern();
    }


    @Override
    public void setDitherPattern(NirDitherPattern value) throws IllegalArgumentException {
        assignValue("_setDitherPattern", NirDitherPattern.class, getDitherPattern(), value, true);
    }

    public void setDitherPatternNoValidation(NirDitherPattern value) {
        assignValue("_setDitherPattern", NirDitherPattern.class, getDitherPattern(), value, false);
    }

    public void _setDitherPattern(NirDitherPattern value) {
        super.setDitherPattern(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

}
