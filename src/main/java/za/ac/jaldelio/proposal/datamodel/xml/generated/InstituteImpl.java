/*
 * Binds the institute XML type over InstituteAux, with a required name and an optional department.
 * Each property has a getter that defers to the superclass, plus two public setters. Both setters
 * call assignValue with the name of a raw _set method, String.class, the current value and the new
 * value. The raw method writes through the superclass and adopts XmlElement values as children.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.InstituteAux;

@XmlType(name = "InstituteImpl", namespace = "")
public class InstituteImpl extends InstituteAux {

    @Override
    public String getName() {
        return super.getName();
    }

    @Override
    public void setName(String value) throws IllegalArgumentException {
        // The current value is read before the call, so assignValue gets the old and new values
        // together. The final true is the only difference from setNameNoValidation.
        assignValue("_setName", String.class, getName(), value, true);
    }

    public void setNameNoValidation(String value) {
        assignValue("_setName", String.class, getName(), value, false);
    }

    /**
     * This raw setter is reached by name through assignValue. Renaming it means changing the
     * string literal in both public setters.
     */
    public void _setName(String value) {
        super.setName(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    @Constraints({
            // The department is optional (minOccurs 0). The name has no such constraint.
            @Constraint(name = "minOccurs", value = "0")
        })
    public String getDepartment() {
        return super.getDepartment();
    }

    @Override
    public void setDepartment(String value) throws IllegalArgumentException {
        // Follows the same pattern as setName, but targets _setDepartment.
        assignValue("_setDepartment", String.class, getDepartment(), value, true);
    }

    public void setDepartmentNoValidation(String value) {
        assignValue("_setDepartment", String.class, getDepartment(), value, false);
    }

    /**
     * Stores first, then links a parent only for XmlElement values.
     */
    public void _setDepartment(String value) {
        super.setDepartment(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }
}
