/*
 * Holds a name and a NirGrating choice for a NIR setup. Each property has a validating setter and
 * a NoValidation one that differ only in the flag passed to assignValue. Each also has a _set
 * method that stores the value through the superclass.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.P1NirAux;

@XmlType(name = "P1NirImpl", namespace = "")
public class P1NirImpl extends P1NirAux {

    @Override
    public String getName() {
        return super.getName();
    }

    @Override
    public void setName(String value) throws IllegalArgumentException {
        assignValue("_setName", String.class, getName(), value, true);
    }

    public void setNameNoValidation(String value) {
        assignValue("_setName", String.class, getName(), value, false);
    }

    /**
     * Stores through the superclass first; the Object cast lets the instanceof compile for String,
     * and a null name skips the parent step.
     */
    public void _setName(String value) {
        super.setName(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public NirGrating getGrating() {
        return super.getGrating();
    }

    @Override
    public void setGrating(NirGrating value) throws IllegalArgumentException {
        assignValue("_setGrating", NirGrating.class, getGrating(), value, true);
    }

    /**
     * Passes false where setGrating passes true, with the same method name, type and current
     * value.
     */
    public void setGratingNoValidation(NirGrating value) {
        assignValue("_setGrating", NirGrating.class, getGrating(), value, false);
    }

    public void _setGrating(NirGrating value) {
        super.setGrating(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }
}
