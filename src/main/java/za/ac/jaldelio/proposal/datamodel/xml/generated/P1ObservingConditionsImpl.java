/*
 * Holds the observing conditions: a Transparency, a maximum seeing as a SeeingValue, and a
 * description string. Every setter passes assignValue its _set method name, the type, the current
 * and new values and a flag, which is true for the plain setter and false for the NoValidation
 * one. The _set method stores the value through the superclass and makes this object the parent of
 * any XmlElement value. The maximum seeing can also be created on demand.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.SeeingValue;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.P1ObservingConditionsAux;

@XmlType(name = "P1ObservingConditionsImpl", namespace = "")
public class P1ObservingConditionsImpl extends P1ObservingConditionsAux {

    @Override
    public Transparency getTransparency() {
        return super.getTransparency();
    }

    @Override
    public void setTransparency(Transparency value) throws IllegalArgumentException {
        assignValue("_setTransparency", Transparency.class, getTransparency(), value, true);
    }

    public void setTransparencyNoValidation(Transparency value) {
        assignValue("_setTransparency", Transparency.class, getTransparency(), value, false);
    }

    public void _setTransparency(Transparency value) {
        super.setTransparency(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public SeeingValue getMaximumSeeing() {
        return super.getMaximumSeeing();
    }

    /**
     * With false this returns the stored value, which may be null; with true a missing SeeingValue
     * is built by XmlElement.newInstance and attached through _setMaximumSeeing, bypassing
     * assignValue. The lock is this object and no setter here takes it, so it only keeps
     * concurrent calls of this method from creating two instances.
     */
    public synchronized SeeingValue getMaximumSeeing(boolean createIfNull) {
        if (createIfNull && getMaximumSeeing() == null) {
            _setMaximumSeeing(XmlElement.newInstance(SeeingValue.class));
        }
        return getMaximumSeeing();
    }

    @Override
    public void setMaximumSeeing(SeeingValue value) throws IllegalArgumentException {
        assignValue("_setMaximumSeeing", SeeingValue.class, getMaximumSeeing(), value, true);
    }

    public void setMaximumSeeingNoValidation(SeeingValue value) {
        assignValue("_setMaximumSeeing", SeeingValue.class, getMaximumSeeing(), value, false);
    }

    /**
     * A null value fails instanceof, so clearing the seeing sets no parent.
     */
    public void _setMaximumSeeing(SeeingValue value) {
        super.setMaximumSeeing(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public String getDescription() {
        return super.getDescription();
    }

    @Override
    public void setDescription(String value) throws IllegalArgumentException {
        assignValue("_setDescription", String.class, getDescription(), value, true);
    }

    public void setDescriptionNoValidation(String value) {
        assignValue("_setDescription", String.class, getDescription(), value, false);
    }

    public void _setDescription(String value) {
        super.setDescription(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }
}
