/*
 * Wraps the JAXB-bound pointing fields (a name, a list of observations and an optional minimum
 * useful time) so that writes go through assignValue and reads come from the inherited getters.
 * Each setter passes four things to assignValue: the name of its underscore method, the field
 * type, the current value and the new value. The plain setter adds the flag true and its
 * NoValidation twin adds false. The underscore method stores through the superclass setter and
 * makes this object the parent of an XmlElement value.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.ExposureTime;
import za.ac.jaldelio.proposal.datamodel.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.PointingAux;

/**
 * Needed for the unchecked cast of the inherited observation list in getObservation.
 */
@SuppressWarnings("unchecked")
@XmlType(name = "PointingImpl", namespace = "")
public class PointingImpl extends PointingAux {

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

    public void _setName(String value) {
        super.setName(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    @Constraints(value = {@Constraint(name = "maxOccurs", value = "unbounded")})
    public XmlElementList<Observation> getObservation() {
        return (XmlElementList<Observation>) super.getObservation();
    }

    @Override
    @Constraints(value = {@Constraint(name = "minOccurs", value = "0")})
    public ExposureTime getMinimumUsefulTime() {
        return super.getMinimumUsefulTime();
    }

    /**
     * Synchronized so the null check and the creation happen under this object's lock. With
     * createIfNull false this acts as the plain getter and may return null.
     */
    public synchronized ExposureTime getMinimumUsefulTime(boolean createIfNull) {
        if (createIfNull && getMinimumUsefulTime() == null) {
            // Calls the underscore method directly, so the new instance gets this object as its
            // parent without going through assignValue.
            _setMinimumUsefulTime(XmlElement.newInstance(ExposureTime.class));
        }
        return getMinimumUsefulTime();
    }

    @Override
    public void setMinimumUsefulTime(ExposureTime value) throws IllegalArgumentException {
        // The current value is read first so that assignValue receives both the old and the new
        // value.
        assignValue("_setMinimumUsefulTime", ExposureTime.class, getMinimumUsefulTime(), value, true);
    }

    public void setMinimumUsefulTimeNoValidation(ExposureTime value) {
        assignValue("_setMinimumUsefulTime", ExposureTime.class, getMinimumUsefulTime(), value, false);
    }

    public void _setMinimumUsefulTime(ExposureTime value) {
        super.setMinimumUsefulTime(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }
}
