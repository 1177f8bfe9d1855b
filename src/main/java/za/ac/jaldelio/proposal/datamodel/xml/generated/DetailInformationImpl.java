/*
 * Wraps five Boolean display flags inherited from DetailInformationAux so that public writes go
 * through assignValue instead of straight to the inherited setter. Each getter returns the
 * inherited value and carries a constraint named default with value false. Each public setter and
 * its NoValidation twin pass assignValue four things: the name of the matching underscore method,
 * the Boolean type, the current value read through the getter, and the new value. The two differ
 * only in the final argument, true or false. The underscore method is the one that stores the
 * value through the superclass setter.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.DetailInformationAux;

/**
 * Registered with JAXB under the type name DetailInformationImpl in the empty namespace.
 */
@XmlType(name = "DetailInformationImpl", namespace = "")
public class DetailInformationImpl extends DetailInformationAux {

    /**
     * The getter adds only the default constraint annotation and returns the superclass value
     * unchanged, so whatever the superclass holds, including null, comes back as is.
     */
    @Override
    @Constraints(@Constraint(name = "default", value = "false"))
    public Boolean isShowObservation() {
        return super.isShowObservation();
    }

    /**
     * The current value is read before the call so assignValue gets the old and new values
     * together; passing true is the only difference from the NoValidation setter below.
     */
    @Override
    public void setShowObservation(Boolean value) throws IllegalArgumentException {
        assignValue("_setShowObservation", Boolean.class, isShowObservation(), value, true);
    }

    /**
     * Same call as setShowObservation but with false as the last argument.
     */
    public void setShowObservationNoValidation(Boolean value) {
        assignValue("_setShowObservation", Boolean.class, isShowObservation(), value, false);
    }

    /**
     * Writes through the superclass setter without going through assignValue; keep this method's
     * name in step with the string both setters above pass.
     */
    public void _setShowObservation(Boolean value) {
        super.setShowObservation(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    /**
     * The telescope config flag follows the same pattern: default false, value returned unchanged
     * from the superclass.
     */
    @Override
    @Constraints(@Constraint(name = "default", value = "false"))
    public Boolean isShowTelescopeConfig() {
        return super.isShowTelescopeConfig();
    }

    @Override
    public void setShowTelescopeConfig(Boolean value) throws IllegalArgumentException {
        assignValue("_setShowTelescopeConfig", Boolean.class, isShowTelescopeConfig(), value, true);
    }

    public void setShowTelescopeConfigNoValidation(Boolean value) {
        assignValue("_setShowTelescopeConfig", Boolean.class, isShowTelescopeConfig(), value, false);
    }

    public void _setShowTelescopeConfig(Boolean value) {
        super.setShowTelescopeConfig(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    /**
     * The payload config flag uses the same getter, setter, NoValidation and underscore
     * arrangement as the flags above.
     */
    @Override
    @Constraints(@Constraint(name = "default", value = "false"))
    public Boolean isShowPayloadConfig() {
        return super.isShowPayloadConfig();
    }

    @Override
    public void setShowPayloadConfig(Boolean value) throws IllegalArgumentException {
        assignValue("_setShowPayloadConfig", Boolean.class, isShowPayloadConfig(), value, true);
    }

    public void setShowPayloadConfigNoValidation(Boolean value) {
        assignValue("_setShowPayloadConfig", Boolean.class, isShowPayloadConfig(), value, false);
    }

    public void _setShowPayloadConfig(Boolean value) {
        super.setShowPayloadConfig(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    /**
     * The sub-block flag repeats the same arrangement, with its own underscore method name passed
     * as a string.
     */
    @Override
    @Constraints(@Constraint(name = "default", value = "false"))
    public Boolean isShowSubBlock() {
        return super.isShowSubBlock();
    }

    @Override
    public void setShowSubBlock(Boolean value) throws IllegalArgumentException {
        assignValue("_setShowSubBlock", Boolean.class, isShowSubBlock(), value, true);
    }

    public void setShowSubBlockNoValidation(Boolean value) {
        assignValue("_setShowSubBlock", Boolean.class, isShowSubBlock(), value, false);
    }

    public void _setShowSubBlock(Boolean value) {
        super.setShowSubBlock(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    /**
     * The last flag, sub-sub-block, follows the same default-false getter pattern.
     */
    @Override
    @Constraints(@Constraint(name = "default", value = "false"))
    public Boolean isShowSubSubBlock() {
        return super.isShowSubSubBlock();
    }

    @Override
    public void setShowSubSubBlock(Boolean value) throws IllegalArgumentException {
        assignValue("_setShowSubSubBlock", Boolean.class, isShowSubSubBlock(), value, true);
    }

    public void setShowSubSubBlockNoValidation(Boolean value) {
        assignValue("_setShowSubSubBlock", Boolean.class, isShowSubSubBlock(), value, false);
    }

    /**
     * This is the final store point for the sub-sub-block flag, reached by name from the two
     * setters above.
     */
    public void _setShowSubSubBlock(Boolean value) {
        super.setShowSubSubBlock(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }
}
