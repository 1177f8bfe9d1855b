/*
 * Wraps a generated proper-motion-and-epoch binding so that every property write goes through
 * assignValue, and each stored value that is an XmlElement is linked back to this object as its
 * parent. The public setters pass assignValue the name of the matching underscore setter, the
 * current value, the new value and a flag. That flag is true for setX and false for the
 * NoValidation variants. The underscore setters store the value through the superclass.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.AngularSpeed;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.ProperMotionAndEpochAux;

@XmlType(name = "ProperMotionAndEpochImpl", namespace = "")
public class ProperMotionAndEpochImpl extends ProperMotionAndEpochAux {

    @Override
    public AngularSpeed getRightAscensionDot() {
        return super.getRightAscensionDot();
    }

    /**
     * Synchronized so that concurrent calls with true cannot each create and store a separate
     * instance. With false it just returns the current value, which may be null.
     */
    public synchronized AngularSpeed getRightAscensionDot(boolean createIfNull) {
        if (createIfNull && getRightAscensionDot() == null) {
            // Uses _setRightAscensionDot rather than the public setter, so assignValue is skipped
            // but the new instance still gets this object as its parent.
            _setRightAscensionDot(XmlElement.newInstance(AngularSpeed.class));
        }
        return getRightAscensionDot();
    }

    @Override
    public void setRightAscensionDot(AngularSpeed value) throws IllegalArgumentException {
        assignValue("_setRightAscensionDot", AngularSpeed.class, getRightAscensionDot(), value, true);
    }

    public void setRightAscensionDotNoValidation(AngularSpeed value) {
        assignValue("_setRightAscensionDot", AngularSpeed.class, getRightAscensionDot(), value, false);
    }

    public void _setRightAscensionDot(AngularSpeed value) {
        super.setRightAscensionDot(value);
        // A null value fails instanceof, so clearing the field links no parent.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public AngularSpeed getDeclinationDot() {
        return super.getDeclinationDot();
    }

    public synchronized AngularSpeed getDeclinationDot(boolean createIfNull) {
        if (createIfNull && getDeclinationDot() == null) {
            _setDeclinationDot(XmlElement.newInstance(AngularSpeed.class));
        }
        return getDeclinationDot();
    }

    @Override
    public void setDeclinationDot(AngularSpeed value) throws IllegalArgumentException {
        assignValue("_setDeclinationDot", AngularSpeed.class, getDeclinationDot(), value, true);
    }

    public void setDeclinationDotNoValidation(AngularSpeed value) {
        assignValue("_setDeclinationDot", AngularSpeed.class, getDeclinationDot(), value, false);
    }

    public void _setDeclinationDot(AngularSpeed value) {
        super.setDeclinationDot(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public XMLGregorianCalendar getEpoch() {
        return super.getEpoch();
    }

    @Override
    public void setEpoch(XMLGregorianCalendar value) throws IllegalArgumentException {
        assignValue("_setEpoch", XMLGregorianCalendar.class, getEpoch(), value, true);
    }

    public void setEpochNoValidation(XMLGregorianCalendar value) {
        assignValue("_setEpoch", XMLGregorianCalendar.class, getEpoch(), value, false);
    }

    public void _setEpoch(XMLGregorianCalendar value) {
        super.setEpoch(value);
        // Uses the same parent linking as the rate setters, which applies only if the calendar
        // object is also an XmlElement.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }
}
