/*
 * Holds one instrument configuration: a name, a procedure, a detector, a MinimumSN value, a
 * calibration flag, optional dithering, a cycle count and two calibration lists. Public setters
 * hand each value to the inherited assignValue with a validation flag. Underscored setters store
 * it in the superclass and make this object the parent of any XmlElement value. The procedure,
 * detector and dithering children can also be created on demand by their boolean getters, which
 * install the new child straight through the underscored setter.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.Dithering;
import za.ac.jaldelio.proposal.datamodel.xml.SalticamCalibration;
import za.ac.jaldelio.proposal.datamodel.xml.SalticamDetector;
import za.ac.jaldelio.proposal.datamodel.xml.SalticamProcedure;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.SalticamAux;

@XmlType(namespace = "", name = "SalticamImpl")
public class SalticamImpl
    extends SalticamAux
{

    public String getName() {
        return super.getName();
    }

    public void setName(String name)
        throws IllegalArgumentException
    {
        // As in the other setters, the string names _setName and must be kept in step with that
        // method by hand.
        assignValue("_setName",String.class, getName(),name,true);
    }

    public void setNameNoValidation(String name) {
        assignValue("_setName",String.class, getName(),name,false);
    }

    public void _setName(String name) {
        super.setName(name);
        if ((Object) name instanceof XmlElement) {
            ((XmlElement)(Object) name)._setParent(this);
        }
    }

    public SalticamProcedure getSalticamProcedure() {
        return super.getSalticamProcedure();
    }

    /**
     * Synchronized lazy getter: getSalticamProcedure(true) on an empty object builds a
     * SalticamProcedure, parents it here and returns it, and later calls return that stored
     * instance.
     */
    public synchronized SalticamProcedure getSalticamProcedure(boolean createLazily) {
        if (createLazily && (getSalticamProcedure() == null)) {
            _setSalticamProcedure(XmlElement.newInstance(SalticamProcedure.class));
        }
        return getSalticamProcedure();
    }

    public void setSalticamProcedure(SalticamProcedure value)
        throws IllegalArgumentException
    {
        assignValue("_setSalticamProcedure",SalticamProcedure.class, getSalticamProcedure(),value,true);
    }

    public void setSalticamProcedureNoValidation(SalticamProcedure value) {
        assignValue("_setSalticamProcedure",SalticamProcedure.class, getSalticamProcedure(),value,false);
    }

    public void _setSalticamProcedure(SalticamProcedure value) {
        super.setSalticamProcedure(value);
        // The declared type can be an XmlElement, so the parent link is set without an Object
        // cast.
        if (value instanceof XmlElement) {
            ((XmlElement)value)._setParent(this);
        }
    }

    public SalticamDetector getSalticamDetector() {
        return super.getSalticamDetector();
    }

    /**
     * Same lazy pattern for the detector child, created through XmlElement.newInstance and
     * parented via _setSalticamDetector.
     */
    public synchronized SalticamDetector getSalticamDetector(boolean createLazily) {
        if (createLazily && (getSalticamDetector() == null)) {
            _setSalticamDetector(XmlElement.newInstance(SalticamDetector.class));
        }
        return getSalticamDetector();
    }

    public void setSalticamDetector(SalticamDetector value)
        throws IllegalArgumentException
    {
        assignValue("_setSalticamDetector",SalticamDetector.class, getSalticamDetector(),value,true);
    }

    public void setSalticamDetectorNoValidation(SalticamDetector value) {
        assignValue("_setSalticamDetector",SalticamDetector.class, getSalticamDetector(),value,false);
    }

    public void _setSalticamDetector(SalticamDetector value) {
        super.setSalticamDetector(value);
        if (value instanceof XmlElement) {
            ((XmlElement)value)._setParent(this);
        }
    }

    public Long getMinimumSN() {
        return super.getMinimumSN();
    }

    public void setMinimumSN(Long minimumSN)
        throws IllegalArgumentException
    {
        // MinimumSN is a Long with no declared default, written through the same flagged funnel.
        assignValue("_setMinimumSN",Long.class, getMinimumSN(),minimumSN,true);
    }

    public void setMinimumSNNoValidation(Long minimumSN) {
        assignValue("_setMinimumSN",Long.class, getMinimumSN(),minimumSN,false);
    }

    public void _setMinimumSN(Long minimumSN) {
        super.setMinimumSN(minimumSN);
        if ((Object) minimumSN instanceof XmlElement) {
            ((XmlElement)(Object) minimumSN)._setParent(this);
        }
    }

    /**
     * The is-style getter returns a boxed Boolean, so callers that unbox it should allow for no
     * value having been set.
     */
    public Boolean isInCalibration() {
        return super.isInCalibration();
    }

    public void setInCalibration(Boolean inCalibration)
        throws IllegalArgumentException
    {
        assignValue("_setInCalibration",Boolean.class, isInCalibration(),inCalibration,true);
    }

    public void setInCalibrationNoValidation(Boolean inCalibration) {
        assignValue("_setInCalibration",Boolean.class, isInCalibration(),inCalibration,false);
    }

    public void _setInCalibration(Boolean inCalibration) {
        super.setInCalibration(inCalibration);
        if ((Object) inCalibration instanceof XmlElement) {
            ((XmlElement)(Object) inCalibration)._setParent(this);
        }
    }

    /**
     * Per the constraints, calibrations may be absent or repeated without limit; the raw cast
     * leaves element types unchecked here.
     */
    @Constraints({@Constraint(name = "minOccurs", value = "0"), @Constraint(name = "maxOccurs", value = "unbounded")})
    public XmlElementList<SalticamCalibration> getSalticamCalibration() {
        return (XmlElementList) super.getSalticamCalibration();
    }

    /**
     * Dithering is optional, so use this plain getter when its absence must be detected, since
     * getDithering(true) would create one.
     */
    @Constraints(@Constraint(name = "minOccurs", value = "0"))
    public Dithering getDithering() {
        return super.getDithering();
    }

    public synchronized Dithering getDithering(boolean createLazily) {
        if (createLazily && (getDithering() == null)) {
            // Builds a default Dithering only when none is stored and the caller asked for
            // creation.
            _setDithering(XmlElement.newInstance(Dithering.class));
        }
        return getDithering();
    }

    public void setDithering(Dithering dithering)
        throws IllegalArgumentException
    {
        assignValue("_setDithering",Dithering.class, getDithering(),dithering,true);
    }

    public void setDitheringNoValidation(Dithering dithering) {
        assignValue("_setDithering",Dithering.class, getDithering(),dithering,false);
    }

    public void _setDithering(Dithering dithering) {
        super.setDithering(dithering);
        if (dithering instanceof XmlElement) {
            ((XmlElement)dithering)._setParent(this);
        }
    }

    public Long getCycles() {
        return super.getCycles();
    }

    public void setCycles(Long cycles)
        throws IllegalArgumentException
    {
        // Cycles follow the same pattern as MinimumSN: a Long with no declared default.
        assignValue("_setCycles",Long.class, getCycles(),cycles,true);
    }

    public void setCyclesNoValidation(Long cycles) {
        assignValue("_setCycles",Long.class, getCycles(),cycles,false);
    }

    public void _setCycles(Long cycles) {
        super.setCycles(cycles);
        if ((Object) cycles instanceof XmlElement) {
            ((XmlElement)(Object) cycles)._setParent(this);
        }
    }

    /**
     * A second unbounded calibration list, separate from getSalticamCalibration and returned
     * through the same raw cast.
     */
    @Constraints({@Constraint(name = "minOccurs", value = "0"), @Constraint(name = "maxOccurs", value = "unbounded")})
    public XmlElementList<SalticamCalibration> getSalticamNonChargedCalibration() {
        return (XmlElementList) super.getSalticamNonChargedCalibration();
    }

}
