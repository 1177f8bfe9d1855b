/*
 * Exposes a NIR procedure's type and dither pattern, each through a getter and three setters. The
 * public setter and its NoValidation twin both pass the raw setter's name, the field type, the
 * current value and the new value to assignValue, and differ only in the final flag: true for the
 * public setter, false for the twin. The underscore setter is the one that writes the superclass
 * field and makes an XmlElement value point back to this object as its parent. The dither pattern
 * can also be created on demand.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.NirDitherPattern;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.NirProcedureAux;

@XmlType(name = "NirProcedureImpl", namespace = "")
public class NirProcedureImpl
    extends NirProcedureAux
{


    /**
     * The annotation records Normal as the default, which is the XML text of
     * NirProcedureType.NORMAL. This getter does not apply that default: it returns whatever the
     * superclass holds, including null.
     */
    @Constraints({@Constraint(name="default",value="Normal")})
    public NirProcedureType getProcedureType()
    {
        return super.getProcedureType();
    }

    public void setProcedureType( NirProcedureType value)
        throws IllegalArgumentException
    {
        assignValue("_setProcedureType", NirProcedureType.class, getProcedureType(), value, true);
    }

    public void setProcedureTypeNoValidation( NirProcedureType value) {
        assignValue("_setProcedureType", NirProcedureType.class, getProcedureType(), value, false);
    }

    public void _setProcedureType( NirProcedureType value) {
        super.setProcedureType(value);
        // The cast to Object only makes the instanceof check compile. NirProcedureType is an enum
        // that does not implement XmlElement, so this branch never runs and no parent is set.
        if (((Object) value) instanceof XmlElement) {
            ((XmlElement) ((Object) value))._setParent(this);
        }
    }

    public NirDitherPattern getNirDitherPattern()
    {
        return super.getNirDitherPattern();
    }

    public synchronized NirDitherPattern getNirDitherPattern(boolean ensureExistence)
    {
        // When ensureExistence is true and no pattern exists, a new instance is stored through
        // _setNirDitherPattern, skipping assignValue, so it still gets this object as its parent.
        // Synchronization stops two callers of this method from both creating one.
        if (ensureExistence&&(getNirDitherPattern() == null)) {
            _setNirDitherPattern(((NirDitherPattern) XmlElement.newInstance(NirDitherPattern.class)));
        }
        return getNirDitherPattern();
    }

    public void setNirDitherPattern( NirDitherPattern value)
        throws IllegalArgumentException
    {
        assignValue("_setNirDitherPattern", NirDitherPattern.class, getNirDitherPattern(), value, true);
    }

    public void setNirDitherPatternNoValidation( NirDitherPattern value) {
        assignValue("_setNirDitherPattern", NirDitherPattern.class, getNirDitherPattern(), value, false);
    }

    public void _setNirDitherPattern( NirDitherPattern value) {
        super.setNirDitherPattern(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

}
