/*
 * Wraps the top-level NirAux element: a name, an in-calibration flag, a procedure, a
 * configuration, a cycle count and two lists of calibrations. Scalar and single-child fields
 * follow one pattern: the getter returns the superclass value, and the public setter hands
 * assignValue the string name of its underscore companion, the type, the old and new values and a
 * validation flag. That flag is false only in the NoValidation variants. Procedure and
 * configuration can be created empty on demand. The two calibration lists are returned from the
 * superclass cast to XmlElementList.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.NirCalibration;
import za.ac.jaldelio.proposal.datamodel.xml.NirConfig;
import za.ac.jaldelio.proposal.datamodel.xml.NirProcedure;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.NirAux;

@XmlType(namespace = "", name = "NirImpl")
public class NirImpl extends NirAux {
    public NirImpl() {
    }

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
        // String, Boolean and Long are final java.lang classes, so for name, in-calibration and
        // cycles this test is always false and only the store happens.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public Boolean isInCalibration() {
        return super.isInCalibration();
    }

    @Override
    public void setInCalibration(Boolean value) throws IllegalArgumentException {
        assignValue("_setInCalibration", Boolean.class, isInCalibration(), value, true);
    }

    public void setInCalibrationNoValidation(Boolean value) {
        assignValue("_setInCalibration", Boolean.class, isInCalibration(), value, false);
    }

    public void _setInCalibration(Boolean value) {
        super.setInCalibration(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public NirProcedure getNirProcedure() {
        return super.getNirProcedure();
    }

    /**
     * When ensureExistence is true and no procedure is set, an empty NirProcedure is created and
     * parented through _setNirProcedure, bypassing assignValue; getNirConfig(boolean) below does
     * the same for the configuration.
     */
    public synchronized NirProcedure getNirProcedure(boolean ensureExistence) {
        if (ensureExistence && getNirProcedure() == null)
            // set to empty instance
            _setNirProcedure(XmlElement.newInstance(NirProcedure.class));
        return getNirProcedure();
    }


    @Override
    public void setNirProcedure(NirProcedure value) throws IllegalArgumentException {
        assignValue("_setNirProcedure", NirProcedure.class, getNirProcedure(), value, true);
    }

    public void setNirProcedureNoValidation(NirProcedure value) {
        assignValue("_setNirProcedure", NirProcedure.class, getNirProcedure(), value, false);
    }

    public void _setNirProcedure(NirProcedure value) {
        super.setNirProcedure(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    @Override
    public NirConfig getNirConfig() {
        return super.getNirConfig();
    }

    public synchronized NirConfig getNirConfig(boolean ensureExistence) {
        if (ensureExistence && getNirConfig() == null)
            // set to empty instance
            _setNirConfig(XmlElement.newInstance(NirConfig.class));
        return getNirConfig();
    }


    @Override
    public void setNirConfig(NirConfig value) throws IllegalArgumentException {
        assignValue("_setNirConfig", NirConfig.class, getNirConfig(), value, true);
    }

    public void setNirConfigNoValidation(NirConfig value) {
        assignValue("_setNirConfig", NirConfig.class, getNirConfig(), value, false);
    }

    public void _setNirConfig(NirConfig value) {
        super.setNirConfig(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    /**
     * Both calibration lists allow from zero to unbounded entries and hold the same NirCalibration
     * type, so it is the list an item sits in, not its type, that separates the two.
     */
    @Override
    @Constraints({@Constraint(name = "minOccurs", value = "0"), @Constraint(name = "maxOccurs", value = "unbounded")})
    public XmlElementList<NirCalibration> getNirCalibration() {
        // The raw cast compiles without checking element types; a superclass list that is not an
        // XmlElementList throws ClassCastException here.
        return (XmlElementList) super.getNirCalibration();
    }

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
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    @Constraints({@Constraint(name = "minOccurs", value = "0"), @Constraint(name = "maxOccurs", value = "unbounded")})
    public XmlElementList<NirCalibration> getNirNonChargedCalibration() {
        return (XmlElementList) super.getNirNonChargedCalibration();
    }

}
