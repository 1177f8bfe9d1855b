/*
 * Holds an x and a y offset as nullable Double values. Each is written through a pair of setters:
 * the plain one passes true to assignValue and the NoValidation one passes false, and both name
 * the _set method that finally stores the value.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.NirDitherOffsetAux;

@XmlType(name = "NirDitherOffsetImpl", namespace = "")
public class NirDitherOffsetImpl extends NirDitherOffsetAux {

    @Override
    public Double getX() {
        return super.getX();
    }

    @Override
    public void setX(Double value) throws IllegalArgumentException {
        assignValue("_setX", Double.class, getX(), value, true);
    }

    public void setXNoValidation(Double value) {
        assignValue("_setX", Double.class, getX(), value, false);
    }

    /**
     * Stores through the superclass first, then sets this as parent only when the value is an
     * XmlElement; a null offset skips that step.
     */
    public void _setX(Double value) {
        super.setX(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public Double getY() {
        return super.getY();
    }

    @Override
    public void setY(Double value) throws IllegalArgumentException {
        assignValue("_setY", Double.class, getY(), value, true);
    }

    public void setYNoValidation(Double value) {
        assignValue("_setY", Double.class, getY(), value, false);
    }

    public void _setY(Double value) {
        super.setY(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }
}
