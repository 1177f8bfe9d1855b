/*
 * A concrete JAXB-mapped detector type with seven properties, six of them Long and one
 * HrsReadoutSpeed, and each property gets the same trio of setters. The overriding setter and its
 * NoValidation twin both delegate to assignValue with the raw setter's name, the property type,
 * the old value and the new value, the last flag being true or false respectively. The underscore
 * setter is the only one of the three that writes through to the superclass. After storing, it
 * offers this object as parent to the value if the value is an XmlElement. No property here has a
 * create-on-demand getter.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.HrsDetectorAux;

@XmlType(namespace = "", name ="HrsDetectorImpl")
public class HrsDetectorImpl extends HrsDetectorAux {

    @Override
    public Long getPreShuffle() {
        return super.getPreShuffle();
    }

    @Override
    public void setPreShuffle(Long value) throws IllegalArgumentException {
        // The current value is fetched with the getter before the call, so assignValue receives
        // both the old and the new value. The string must stay identical to the name
        // _setPreShuffle.
        this.assignValue("_setPreShuffle", Long.class, this.getPreShuffle(), value, true);
    }

    public void setPreShuffleNoValidation(Long value) {
        // Identical to setPreShuffle apart from passing false as the last argument.
        this.assignValue("_setPreShuffle", Long.class, this.getPreShuffle(), value, false);
    }

    public void _setPreShuffle(Long value) {
        super.setPreShuffle(value);
        // Long is a final class that does not implement XmlElement, so the widening cast to Object
        // is what lets this instanceof test compile.
        if ((Object) value instanceof XmlElement) ((XmlElement) (Object) value)._setParent(this);
    }

    @Override
    public Long getPostShuffle() {
        return super.getPostShuffle();
    }

    @Override
    public void setPostShuffle(Long value) throws IllegalArgumentException {
        this.assignValue("_setPostShuffle", Long.class, this.getPostShuffle(), value, true);
    }

    public void setPostShuffleNoValidation(Long value) {
        this.assignValue("_setPostShuffle", Long.class, this.getPostShuffle(), value, false);
    }

    public void _setPostShuffle(Long value) {
        super.setPostShuffle(value);
        if ((Object) value instanceof XmlElement) ((XmlElement) (Object) value)._setParent(this);
    }

    @Override
    public Long getPreBinRows() {
        return super.getPreBinRows();
    }

    @Override
    public void setPreBinRows(Long value) throws IllegalArgumentException {
        // Binning values follow the same path as the shuffle values; no range is checked in this
        // class, so zero, negative or null values go to assignValue unchanged.
        this.assignValue("_setPreBinRows", Long.class, this.getPreBinRows(), value, true);
    }

    public void setPreBinRowsNoValidation(Long value) {
        this.assignValue("_setPreBinRows", Long.class, this.getPreBinRows(), value, false);
    }

    public void _setPreBinRows(Long value) {
        super.setPreBinRows(value);
        if ((Object) value instanceof XmlElement) ((XmlElement) (Object) value)._setParent(this);
    }

    @Override
    public Long getPreBinCols() {
        return super.getPreBinCols();
    }

    @Override
    public void setPreBinCols(Long value) throws IllegalArgumentException {
        this.assignValue("_setPreBinCols", Long.class, this.getPreBinCols(), value, true);
    }

    public void setPreBinColsNoValidation(Long value) {
        this.assignValue("_setPreBinCols", Long.class, this.getPreBinCols(), value, false);
    }

    public void _setPreBinCols(Long value) {
        super.setPreBinCols(value);
        if ((Object) value instanceof XmlElement) ((XmlElement) (Object) value)._setParent(this);
    }

    @Override
    public HrsReadoutSpeed getReadoutSpeed() {
        return super.getReadoutSpeed();
    }

    @Override
    public void setReadoutSpeed(HrsReadoutSpeed value) throws IllegalArgumentException {
        // HrsReadoutSpeed is handled exactly like the Long properties, with the class literal
        // HrsReadoutSpeed.class naming the declared type for assignValue.
        this.assignValue("_setReadoutSpeed", HrsReadoutSpeed.class, this.getReadoutSpeed(), value, true);
    }

    public void setReadoutSpeedNoValidation(HrsReadoutSpeed value) {
        this.assignValue("_setReadoutSpeed", HrsReadoutSpeed.class, this.getReadoutSpeed(), value, false);
    }

    public void _setReadoutSpeed(HrsReadoutSpeed value) {
        super.setReadoutSpeed(value);
        if ((Object) value instanceof XmlElement) ((XmlElement) (Object) value)._setParent(this);
    }

    @Override
    public Long getNumberOfAmplifiers() {
        return super.getNumberOfAmplifiers();
    }

    @Override
    public void setNumberOfAmplifiers(Long value) throws IllegalArgumentException {
        // The amplifier count is a boxed Long, so null is a possible argument and is passed on
        // as-is.
        this.assignValue("_setNumberOfAmplifiers", Long.class, this.getNumberOfAmplifiers(), value, true);
    }

    public void setNumberOfAmplifiersNoValidation(Long value) {
        this.assignValue("_setNumberOfAmplifiers", Long.class, this.getNumberOfAmplifiers(), value, false);
    }

    public void _setNumberOfAmplifiers(Long value) {
        super.setNumberOfAmplifiers(value);
        if ((Object) value instanceof XmlElement) ((XmlElement) (Object) value)._setParent(this);
    }

    @Override
    public Long getIterations() {
        return super.getIterations();
    }

    @Override
    public void setIterations(Long value) throws IllegalArgumentException {
        this.assignValue("_setIterations", Long.class, this.getIterations(), value, true);
    }

    public void setIterationsNoValidation(Long value) {
        this.assignValue("_setIterations", Long.class, this.getIterations(), value, false);
    }

    public void _setIterations(Long value) {
        // The raw setter bypasses assignValue entirely, so a call made directly here stores the
        // value without the validation flag ever being consulted.
        super.setIterations(value);
        if ((Object) value instanceof XmlElement) ((XmlElement) (Object) value)._setParent(this);
    }
}
