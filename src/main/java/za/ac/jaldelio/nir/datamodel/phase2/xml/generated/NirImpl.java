/*
 * Adds the assignValue setter pattern to the NIR setup bean: each public setter passes the name of
 * an underscore method, the property class, the old and new values and true, the NoValidation
 * variant passes false, and the underscore method writes the NirAux field. Procedure and
 * configuration can be created on demand by overloaded getters, while calibrations are exposed as
 * a lazily built list that callers change in place. Implementing Referenceable ties the id
 * attribute into the same setter pattern.
 */
package za.ac.jaldelio.nir.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.Referenceable;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.nir.datamodel.phase2.xml.NirCalibration;
import za.ac.jaldelio.nir.datamodel.phase2.xml.NirConfig;
import za.ac.jaldelio.nir.datamodel.phase2.xml.NirProcedure;
import za.ac.jaldelio.nir.datamodel.phase2.xml.generated.jaxb.NirAux;

@XmlType(name="NirImpl", namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2")
public class NirImpl extends NirAux implements Referenceable {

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
    }

    /**
     * Id is an XML attribute in NirAux rather than an element, yet it goes through the same
     * assignValue pattern as the elements.
     */
    @Override
    public String getId() {
        return super.getId();
    }

    @Override
    public void setId(String value) throws IllegalArgumentException {
        assignValue("_setId", String.class, getId(), value, true);
    }

    public void setIdNoValidation(String value) {
        assignValue("_setId", String.class, getId(), value, false);
    }

    @Override
    public void _setId(String value) {
        super.setId(value);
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
    }

    @Override
    public NirProcedure getNirProcedure() {
        return super.getNirProcedure();
    }

    /**
     * With true and no procedure, creates an empty one through XmlElement.newInstance and stores
     * it through the validating setter, so the result is not null; the lock keeps callers of this
     * overload from each creating one.
     */
    public synchronized NirProcedure getNirProcedure(boolean ensureExistence) {
        if (ensureExistence && (getNirProcedure() == null)) {
            setNirProcedure(XmlElement.newInstance(NirProcedure.class));
        }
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
    }

    @Override
    public NirConfig getNirConfig() {
        return super.getNirConfig();
    }

    /**
     * Works like getNirProcedure(boolean), for the configuration.
     */
    public synchronized NirConfig getNirConfig(boolean ensureExistence) {
        if (ensureExistence && (getNirConfig() == null)) {
            setNirConfig(XmlElement.newInstance(NirConfig.class));
        }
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
    }

    /**
     * The constraints record that zero or any number of calibrations are allowed. The cast relies
     * on NirAux building the list as an XmlElementList on first access, so the result is never
     * null; there is no setter, so callers add and remove entries on the returned list.
     */
    @Override
    @Constraints({
            @Constraint(name = "minOccurs", value = "0"),
            @Constraint(name = "maxOccurs", value = "unbounded")
    })
    public XmlElementList<NirCalibration> getNirCalibration() {
        return (XmlElementList<NirCalibration>)super.getNirCalibration();
    }

    /**
     * Returns a Boolean that is null when the element is absent, so unboxing it directly throws
     * NullPointerException.
     */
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
    }

}
