/*
 * Binds the instrument-simulation XML type over InstrumentSimulationAux, with name, path and
 * optional comments properties. Each getter returns the superclass value. Each pair of public
 * setters calls assignValue with the raw setter's name, String.class, the current value, the new
 * value and a flag: true for the plain setter, false for the NoValidation one. The raw _set
 * methods write through the superclass and, for XmlElement values, set this object as parent.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.InstrumentSimulationAux;

@XmlType(name = "InstrumentSimulationImpl", namespace = "")
public class InstrumentSimulationImpl extends InstrumentSimulationAux {

    @Override
    public String getName() {
        return super.getName();
    }

    @Override
    public void setName(String value) throws IllegalArgumentException {
        // The getName() argument is the value before the change, read ahead of assignValue.
        assignValue("_setName", String.class, getName(), value, true);
    }

    public void setNameNoValidation(String value) {
        assignValue("_setName", String.class, getName(), value, false);
    }

    /**
     * This raw method is looked up by the string "_setName". Its name and its String parameter
     * must match what the setters pass.
     */
    public void _setName(String value) {
        super.setName(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public String getPath() {
        return super.getPath();
    }

    @Override
    public void setPath(String value) throws IllegalArgumentException {
        // The path uses the same routing as the name, through "_setPath".
        assignValue("_setPath", String.class, getPath(), value, true);
    }

    public void setPathNoValidation(String value) {
        assignValue("_setPath", String.class, getPath(), value, false);
    }

    /**
     * The superclass store happens before the parent link.
     */
    public void _setPath(String value) {
        super.setPath(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    @Constraints({
            // Comments are optional (minOccurs 0). Path and name have no such constraint.
            @Constraint(name = "minOccurs", value = "0")
        })
    public String getComments() {
        return super.getComments();
    }

    @Override
    public void setComments(String value) throws IllegalArgumentException {
        // Comments follow the same pattern, though the getter declares minOccurs 0.
        assignValue("_setComments", String.class, getComments(), value, true);
    }

    public void setCommentsNoValidation(String value) {
        assignValue("_setComments", String.class, getComments(), value, false);
    }

    /**
     * The raw comments setter is reached by name from both public setters. The parent link applies
     * only to XmlElement values.
     */
    public void _setComments(String value) {
        super.setComments(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }
}
