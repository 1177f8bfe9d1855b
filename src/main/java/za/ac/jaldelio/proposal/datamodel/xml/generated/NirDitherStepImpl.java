/*
 * Wraps one NirDitherStepAux step, holding its offset, exposure type, detector and offset type.
 * Getters return the superclass value. Each public setter gives assignValue the string name of its
 * underscore companion, the type, the old and new values and a validation flag, which is true for
 * the plain setter and false for NoValidation. The companions store through the superclass and
 * parent any XmlElement value to this step. Offset and detector can also be created empty on
 * demand by their boolean getters, so callers can fill them in without building the child objects
 * first.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.NirDetector;
import za.ac.jaldelio.proposal.datamodel.xml.NirDitherOffset;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.NirDitherStepAux;

@XmlType(namespace = "", name = "NirDitherStepImpl")
public class NirDitherStepImpl extends NirDitherStepAux {
    public NirDitherStepImpl() {
    }

    @Override
    public NirDitherOffset getOffset() {
        return super.getOffset();
    }

    /**
     * Creates an empty NirDitherOffset through XmlElement.newInstance only when ensureExistence is
     * true and the offset is null. It is stored with _setOffset, so it is parented without passing
     * through assignValue; getDetector(boolean) below follows the same steps for the detector.
     */
    public synchronized NirDitherOffset getOffset(boolean ensureExistence) {
        if (ensureExistence && getOffset() == null)
            // set to empty instance
            _setOffset(XmlElement.newInstance(NirDitherOffset.class));
        return getOffset();
    }


    @Override
    public void setOffset(NirDitherOffset value) throws IllegalArgumentException {
        assignValue("_setOffset", NirDitherOffset.class, getOffset(), value, true);
    }

    public void setOffsetNoValidation(NirDitherOffset value) {
        assignValue("_setOffset", NirDitherOffset.class, getOffset(), value, false);
    }

    public void _setOffset(NirDitherOffset value) {
        super.setOffset(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    @Override
    public NirExposureType getExposureType() {
        return super.getExposureType();
    }

    @Override
    public void setExposureType(NirExposureType value) throws IllegalArgumentException {
        assignValue("_setExposureType", NirExposureType.class, getExposureType(), value, true);
    }

    public void setExposureTypeNoValidation(NirExposureType value) {
        assignValue("_setExposureType", NirExposureType.class, getExposureType(), value, false);
    }

    public void _setExposureType(NirExposureType value) {
        super.setExposureType(value);
        // The Object cast lets the test compile whatever NirExposureType is; if the value is not
        // an XmlElement, only the store happens.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public NirDetector getDetector() {
        return super.getDetector();
    }

    public synchronized NirDetector getDetector(boolean ensureExistence) {
        if (ensureExistence && getDetector() == null)
            // set to empty instance
            _setDetector(XmlElement.newInstance(NirDetector.class));
        return getDetector();
    }


    @Override
    public void setDetector(NirDetector value) throws IllegalArgumentException {
        assignValue("_setDetector", NirDetector.class, getDetector(), value, true);
    }

    public void setDetectorNoValidation(NirDetector value) {
        assignValue("_setDetector", NirDetector.class, getDetector(), value, false);
    }

    public void _setDetector(NirDetector value) {
        super.setDetector(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    /**
     * This is the only getter in this class carrying minOccurs 0, and unlike offset and detector
     * it has no getter that creates the value on demand.
     */
    @Override
    @Constraints(@Constraint(name = "minOccurs", value = "0"))
    public NirDitherOffsetType getOffsetType() {
        return super.getOffsetType();
    }

    @Override
    public void setOffsetType(NirDitherOffsetType value) throws IllegalArgumentException {
        assignValue("_setOffsetType", NirDitherOffsetType.class, getOffsetType(), value, true);
    }

    public void setOffsetTypeNoValidation(NirDitherOffsetType value) {
        assignValue("_setOffsetType", NirDitherOffsetType.class, getOffsetType(), value, false);
    }

    public void _setOffsetType(NirDitherOffsetType value) {
        super.setOffsetType(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

}
