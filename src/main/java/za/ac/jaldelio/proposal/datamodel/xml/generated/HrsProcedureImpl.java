/*
 * Wraps the cycle count and the blue and red exposure patterns of an HRS procedure. Each property
 * follows one pattern: the public setter hands assignValue the name of its _set method, the type,
 * the current and new values and a flag, which is true for setX and false for setXNoValidation.
 * The _set method stores the value through the superclass and makes this object the parent of any
 * XmlElement value. The two pattern getters that take a boolean can create a missing child on
 * demand.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.HrsExposurePattern;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.HrsProcedureAux;

@XmlType(name = "HrsProcedureImpl", namespace = "")
public class HrsProcedureImpl extends HrsProcedureAux {

    @Override
    public Long getCycles() {
        return super.getCycles();
    }

    @Override
    public void setCycles(Long value) throws IllegalArgumentException {
        assignValue("_setCycles", Long.class, getCycles(), value, true);
    }

    public void setCyclesNoValidation(Long value) {
        assignValue("_setCycles", Long.class, getCycles(), value, false);
    }

    public void _setCycles(Long value) {
        super.setCycles(value);
        // The cast to Object lets instanceof compile against Long; a null value fails the test, so
        // clearing the count sets no parent.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public HrsExposurePattern getBlueExposurePattern() {
        return super.getBlueExposurePattern();
    }

    /**
     * With false this returns the stored pattern, possibly null; with true a missing one is made
     * by XmlElement.newInstance, attached through _setBlueExposurePattern rather than assignValue,
     * and then returned. It is synchronized on this object, so two callers of this method cannot
     * both create one.
     */
    public synchronized HrsExposurePattern getBlueExposurePattern(boolean createIfNull) {
        if (createIfNull && getBlueExposurePattern() == null) {
            _setBlueExposurePattern(XmlElement.newInstance(HrsExposurePattern.class));
        }
        return getBlueExposurePattern();
    }

    @Override
    public void setBlueExposurePattern(HrsExposurePattern value) throws IllegalArgumentException {
        assignValue("_setBlueExposurePattern", HrsExposurePattern.class, getBlueExposurePattern(), value, true);
    }

    public void setBlueExposurePatternNoValidation(HrsExposurePattern value) {
        assignValue("_setBlueExposurePattern", HrsExposurePattern.class, getBlueExposurePattern(), value, false);
    }

    public void _setBlueExposurePattern(HrsExposurePattern value) {
        super.setBlueExposurePattern(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public HrsExposurePattern getRedExposurePattern() {
        return super.getRedExposurePattern();
    }

    /**
     * Same on-demand creation as getBlueExposurePattern(boolean), applied to the red pattern.
     */
    public synchronized HrsExposurePattern getRedExposurePattern(boolean createIfNull) {
        if (createIfNull && getRedExposurePattern() == null) {
            _setRedExposurePattern(XmlElement.newInstance(HrsExposurePattern.class));
        }
        return getRedExposurePattern();
    }

    @Override
    public void setRedExposurePattern(HrsExposurePattern value) throws IllegalArgumentException {
        assignValue("_setRedExposurePattern", HrsExposurePattern.class, getRedExposurePattern(), value, true);
    }

    public void setRedExposurePatternNoValidation(HrsExposurePattern value) {
        assignValue("_setRedExposurePattern", HrsExposurePattern.class, getRedExposurePattern(), value, false);
    }

    public void _setRedExposurePattern(HrsExposurePattern value) {
        super.setRedExposurePattern(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }
}
