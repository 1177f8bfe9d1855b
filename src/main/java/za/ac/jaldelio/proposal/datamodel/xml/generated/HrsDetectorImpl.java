/*
 * Exposes detector settings on top of the accessors inherited from HrsDetectorAux: six Long
 * properties and one HrsReadoutSpeed property, each read straight from the superclass. Every
 * property has the same three write paths. The checked and NoValidation setters hand assignValue
 * the underscore setter's name, the type, the current value and the new one, and differ only in
 * the final boolean. The underscore setter stores through the superclass and, when the value is an
 * XmlElement, passes this to its _setParent. No getter here creates a value on demand.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.HrsDetectorAux;

@XmlType(namespace = "", name = "HrsDetectorImpl")

public class HrsDetectorImpl extends HrsDetectorAux {
    @Override
    public Long getIterations() {
        return super.getIterations();
    }

    @Override
    public void setIterations(Long value) throws IllegalArgumentException {
        // Java evaluates getIterations() before assignValue runs, so assignValue receives the old
        // value alongside the new one.
        assignValue("_setIterations", Long.class, getIterations(), value, true);
    }

    public void setIterationsNoValidation(Long value) {
        // Same call with false. Unlike setIterations, it declares no exception, though
        // IllegalArgumentException is unchecked either way.
        assignValue("_setIterations", Long.class, getIterations(), value, false);
    }

    public void _setIterations(Long value) {
        super.setIterations(value);
        // Long is final and does not implement XmlElement, so the cast through Object is needed
        // for this to compile; null also fails the test.
        if (((Object) value) instanceof XmlElement) {
            ((XmlElement) ((Object) value))._setParent(this);
        }
    }

    @Override
    public Long getPreBinRows() {
        return super.getPreBinRows();
    }

    @Override
    public void setPreBinRows(Long value) throws IllegalArgumentException {
        assignValue("_setPreBinRows", Long.class, getPreBinRows(), value, true);
    }

    public void setPreBinRowsNoValidation(Long value) {
        assignValue("_setPreBinRows", Long.class, getPreBinRows(), value, false);
    }

    public void _setPreBinRows(Long value) {
        super.setPreBinRows(value);
        if (((Object) value) instanceof XmlElement) {
            ((XmlElement) ((Object) value))._setParent(this);
        }
    }

    @Override
    public Long getPostShuffle() {
        return super.getPostShuffle();
    }

    @Override
    public void setPostShuffle(Long value) throws IllegalArgumentException {
        assignValue("_setPostShuffle", Long.class, getPostShuffle(), value, true);
    }

    public void setPostShuffleNoValidation(Long value) {
        assignValue("_setPostShuffle", Long.class, getPostShuffle(), value, false);
    }

    public void _setPostShuffle(Long value) {
        super.setPostShuffle(value);
        if (((Object) value) instanceof XmlElement) {
            ((XmlElement) ((Object) value))._setParent(this);
        }
    }

    @Override
    public HrsReadoutSpeed getReadoutSpeed() {
        return super.getReadoutSpeed();
    }

    @Override
    public void setReadoutSpeed(HrsReadoutSpeed value) throws IllegalArgumentException {
        // HrsReadoutSpeed is the one non-Long property, and its writes follow the same assignValue
        // pattern.
        assignValue("_setReadoutSpeed", HrsReadoutSpeed.class, getReadoutSpeed(), value, true);
    }

    public void setReadoutSpeedNoValidation(HrsReadoutSpeed value) {
        assignValue("_setReadoutSpeed", HrsReadoutSpeed.class, getReadoutSpeed(), value, false);
    }

    public void _setReadoutSpeed(HrsReadoutSpeed value) {
        super.setReadoutSpeed(value);
        // The Object cast keeps this test legal for HrsReadoutSpeed whatever its declared type is.
        if (((Object) value) instanceof XmlElement) {
            ((XmlElement) ((Object) value))._setParent(this);
        }
    }

    @Override
    public Long getPreShuffle() {
        return super.getPreShuffle();
    }

    @Override
    public void setPreShuffle(Long value) throws IllegalArgumentException {
        assignValue("_setPreShuffle", Long.class, getPreShuffle(), value, true);
    }

    public void setPreShuffleNoValidation(Long value) {
        assignValue("_setPreShuffle", Long.class, getPreShuffle(), value, false);
    }

    public void _setPreShuffle(Long value) {
        super.setPreShuffle(value);
        if (((Object) value) instanceof XmlElement) {
            ((XmlElement) ((Object) value))._setParent(this);
        }
    }

    @Override
    public Long getPreBinCols() {
        return super.getPreBinCols();
    }

    @Override
    public void setPreBinCols(Long value) throws IllegalArgumentException {
        assignValue("_setPreBinCols", Long.class, getPreBinCols(), value, true);
    }

    public void setPreBinColsNoValidation(Long value) {
        assignValue("_setPreBinCols", Long.class, getPreBinCols(), value, false);
    }

    public void _setPreBinCols(Long value) {
        super.setPreBinCols(value);
        if (((Object) value) instanceof XmlElement) {
            ((XmlElement) ((Object) value))._setParent(this);
        }
    }

    @Override
    public Long getNumberOfAmplifiers() {
        return super.getNumberOfAmplifiers();
    }

    @Override
    public void setNumberOfAmplifiers(Long value) throws IllegalArgumentException {
        // The current amplifier count is read at call time, so assignValue sees the value as the
        // superclass holds it now.
        assignValue("_setNumberOfAmplifiers", Long.class, getNumberOfAmplifiers(), value, true);
    }

    public void setNumberOfAmplifiersNoValidation(Long value) {
        assignValue("_setNumberOfAmplifiers", Long.class, getNumberOfAmplifiers(), value, false);
    }

    public void _setNumberOfAmplifiers(Long value) {
        // The value is stored before the parent check, so a null count still clears the property,
        // just without any parent link.
        super.setNumberOfAmplifiers(value);
        if (((Object) value) instanceof XmlElement) {
            ((XmlElement) ((Object) value))._setParent(this);
        }
    }
}
