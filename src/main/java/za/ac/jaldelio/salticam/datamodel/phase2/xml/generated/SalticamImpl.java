/*
 * Exposes the JAXB fields of a Salticam setup through typed accessors that share one pattern. Each
 * settable property has a setter that calls the inherited assignValue with validation on, a
 * NoValidation twin with it off, and a _set method that writes the base field. Properties holding
 * child elements add a getter that can create a missing child. The two calibration list getters
 * return the XmlElementList that the base class creates on first use. The class also implements
 * Referenceable.
 */
package za.ac.jaldelio.salticam.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.Referenceable;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamProcedure;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.generated.jaxb.SalticamAux;
import za.ac.jaldelio.shared.datamodel.xml.Dithering;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", name = "SalticamImpl")
public class SalticamImpl extends SalticamAux implements Referenceable {

    @Override
    public Long getCycles() {
        return super.getCycles();
    }

    @Override
    public void setCycles(Long cycles) throws IllegalArgumentException {
        // Passes the _setCycles method name, the type, the current value and the new value to
        // assignValue; true turns validation on. Every setter below has the same shape.
        assignValue("_setCycles", Long.class, getCycles(), cycles, true);
    }

    public void setCyclesNoValidation(Long cycles) {
        // Same call with false, so the value is assigned without validation.
        assignValue("_setCycles", Long.class, getCycles(), cycles, false);
    }

    /**
     * Goes to super.setCycles, not this.setCycles, since the override would re-enter assignValue.
     */
    public void _setCycles(Long value) {
        super.setCycles(value);
    }


    @Override
    public SalticamProcedure getSalticamProcedure() {
        return super.getSalticamProcedure();
    }

    /**
     * With true and a null procedure, builds one via XmlElement.newInstance and stores it through
     * the validating setter before returning it; with false the result can be null.
     */
    public SalticamProcedure getSalticamProcedure(boolean ensureExistence) {
        if(ensureExistence && (getSalticamProcedure() == null)) {
            setSalticamProcedure(XmlElement.newInstance(SalticamProcedure.class));
        }

        return getSalticamProcedure();
    }

    @Override
    public void setSalticamProcedure(SalticamProcedure salticamProcedure) throws IllegalArgumentException {
        assignValue("_setSalticamProcedure", SalticamProcedure.class, getSalticamProcedure(), salticamProcedure, true);
    }

    public void setSalticamProcedureNoValidation(SalticamProcedure salticamProcedure) {
        assignValue("_setSalticamProcedure", SalticamProcedure.class, getSalticamProcedure(), salticamProcedure, false);
    }


    public void _setSalticamProcedure(SalticamProcedure value) {
        super.setSalticamProcedure(value);
    }


    @Override
    public SalticamDetector getSalticamDetector() {
        return super.getSalticamDetector();
    }

    public SalticamDetector getSalticamDetector(boolean ensureExistence) {
        if(ensureExistence && (getSalticamDetector() == null)) {
            setSalticamDetector(XmlElement.newInstance(SalticamDetector.class));
        }

        return getSalticamDetector();
    }

    @Override
    public void setSalticamDetector(SalticamDetector salticamDetector) throws IllegalArgumentException {
        assignValue("_setSalticamDetector", SalticamDetector.class, getSalticamDetector(), salticamDetector, true);
    }

    public void setSalticamDetectorNoValidation(SalticamDetector salticamDetector) {
        assignValue("_setSalticamDetector", SalticamDetector.class, getSalticamDetector(), salticamDetector, false);
    }


    public void _setSalticamDetector(SalticamDetector value) {
        super.setSalticamDetector(value);
    }


    @Override
    public Long getMinimumSN() {
        return super.getMinimumSN();
    }

    @Override
    public void setMinimumSN(Long minimumSN) throws IllegalArgumentException {
        assignValue("_setMinimumSN", Long.class, getMinimumSN(), minimumSN, true);
    }

    public void setMinimumSNNoValidation(Long minimumSN) {
        assignValue("_setMinimumSN", Long.class, getMinimumSN(), minimumSN, false);
    }

    public void _setMinimumSN(Long value) {
        super.setMinimumSN(value);
    }


    @Override
    @Constraints(value = @Constraint(name = "minOccurs", value = "0"))
    public Dithering getDithering() {
        return super.getDithering();
    }

    public Dithering getDithering(boolean ensureExistence) {
        if(ensureExistence && (getDithering() == null)) {
            setDithering(XmlElement.newInstance(Dithering.class));
        }

        return getDithering();
    }

    @Override
    public void setDithering(Dithering dithering) throws IllegalArgumentException {
        assignValue("_setDithering", Dithering.class, getDithering(), dithering, true);
    }

    public void setDitheringNoValidation(Dithering dithering) {
        assignValue("_setDithering", Dithering.class, getDithering(), dithering, false);
    }


    public void _setDithering(Dithering value) {
        super.setDithering(value);
    }


    @Override
    public Boolean isInCalibration() {
        return super.isInCalibration();
    }

    @Override
    public void setInCalibration(Boolean inCalibration) throws IllegalArgumentException {
        assignValue("_setInCalibration", Boolean.class, isInCalibration(), inCalibration, true);
    }

    public void setInCalibrationNoValidation(Boolean inCalibration) {
        assignValue("_setInCalibration", Boolean.class, isInCalibration(), inCalibration, false);
    }

    public void _setInCalibration(Boolean value) {
        super.setInCalibration(value);
    }


    /**
     * The list may be empty or any length; there is no setter, so callers edit the returned live
     * list.
     */
    @Override
    @Constraints(value={@Constraint(name = "maxOccurs", value = "unbounded"),
                        @Constraint(name = "minOccurs", value = "0")})
    public XmlElementList<SalticamCalibration> getSalticamCalibration() {
        // The raw cast narrows the base List to XmlElementList; it holds because SalticamAux
        // creates an XmlElementList when the field is null, and it throws ClassCastException if
        // another List type is stored.
        return (XmlElementList)super.getSalticamCalibration();
    }


    @Override
    @Constraints(value={@Constraint(name = "maxOccurs", value = "unbounded"),
                        @Constraint(name = "minOccurs", value = "0")})
    public XmlElementList<SalticamCalibration> getSalticamNonChargedCalibration() {
        // Same pattern as getSalticamCalibration, backed by a separate list that SalticamAux names
        // SalticamNonChargedCalibration.
        return (XmlElementList)super.getSalticamNonChargedCalibration();
    }




    @Override
    public String getName() {
        return super.getName();
    }

    @Override
    public void setName(String name) throws IllegalArgumentException {
        assignValue("_setName", String.class, getName(), name, true);
    }

    public void setNameNoValidation(String name) {
        assignValue("_setName", String.class, getName(), name, false);
    }

    public void _setName(String value) {
        super.setName(value);
    }



    @Override
    public String getId() {
        return super.getId();
    }

    @Override
    public void setId(String id) throws IllegalArgumentException {
        // Id writes also go through assignValue; SalticamAux maps the id to an XML attribute
        // rather than an element.
        assignValue("_setId", String.class, getId(), id, true);
    }

    public void setIdNoValidation(String id) {
        assignValue("_setId", String.class, getId(), id, false);
    }

    @Override
    public void _setId(String value) {
        super.setId(value);
    }
}
