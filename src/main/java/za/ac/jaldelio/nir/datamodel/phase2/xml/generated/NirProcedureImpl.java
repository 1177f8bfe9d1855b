/*
 * Gives the procedure bean the same assignValue setter pattern as the other Impl classes:
 * validated and NoValidation setters pass true or false with the name of an underscore method that
 * writes the NirProcedureAux field. The dither pattern can also be created empty on demand by an
 * overloaded getter.
 */
package za.ac.jaldelio.nir.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.nir.datamodel.phase2.xml.DitherPattern;
import za.ac.jaldelio.nir.datamodel.phase2.xml.generated.jaxb.NirProcedureAux;

@XmlType(name="NirProcedureImpl", namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2")
public class NirProcedureImpl extends NirProcedureAux {

    /**
     * The default constraint records Normal as the default type, but the getter returns the stored
     * value unchanged, null included.
     */
    @Override
    @Constraints(value = {
            @Constraint(name = "default", value = "Normal")
    })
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
    }

    @Override
    public DitherPattern getDitherPattern() {
        return super.getDitherPattern();
    }

    /**
     * With true and no dither pattern, creates an empty one and stores it through the validating
     * setter before returning it; the method lock keeps two callers of this overload from each
     * creating one.
     */
    public synchronized DitherPattern getDitherPattern(boolean ensureExistence) {
        if (ensureExistence && (getDitherPattern() == null)) {
            setDitherPattern(XmlElement.newInstance(DitherPattern.class));
        }
        return getDitherPattern();
    }

    @Override
    public void setDitherPattern(DitherPattern value) throws IllegalArgumentException {
        assignValue("_setDitherPattern", DitherPattern.class, getDitherPattern(), value, true);
    }

    public void setDitherPatternNoValidation(DitherPattern value) {
        assignValue("_setDitherPattern", DitherPattern.class, getDitherPattern(), value, false);
    }

    public void _setDitherPattern(DitherPattern value) {
        super.setDitherPattern(value);
    }

}
