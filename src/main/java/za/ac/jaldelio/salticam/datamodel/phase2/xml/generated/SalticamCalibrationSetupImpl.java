/*
 * Holds a calibration setup made of one calibration element, a list of element references and an
 * id. The calibration and the id follow the same scheme: a getter, a validating setter and a
 * NoValidation setter that pass the underscore method's name to assignValue, and an underscore
 * writer that goes to super. The calibration getter that takes a boolean creates a missing
 * calibration with XmlElement.newInstance and stores it through the validating setter. The class
 * also implements Referenceable.
 */
package za.ac.jaldelio.salticam.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.Referenceable;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.generated.jaxb.SalticamCalibrationSetupAux;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

/**
 * XmlModel part of the SalticamCalibrationSetup hierarchy.
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", name = "SalticamCalibrationSetupImpl")
public class SalticamCalibrationSetupImpl extends SalticamCalibrationSetupAux implements Referenceable {

    /*
     * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibrationSetup#getSalticamCalibration()
     */
    public SalticamCalibration getSalticamCalibration() {
        return super.getSalticamCalibration();
    }

    /*
     * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibrationSetup#getSalticamCalibration(boolean)
     */
    public SalticamCalibration getSalticamCalibration(boolean ensureExistence) {
        // With true, creates and stores a new calibration only when none is held, then returns the
        // stored one. With false it may return null.
        if (ensureExistence) {
            if (getSalticamCalibration() == null) {
                setSalticamCalibration(XmlElement.newInstance(SalticamCalibration.class));
            }
        }
        return (getSalticamCalibration());
    }

    /*
     * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibrationSetup#setSalticamCalibration(za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration)
     */
    public void setSalticamCalibration(SalticamCalibration aSalticamCalibration) throws IllegalArgumentException {
        // Validated write. The string _setSalticamCalibration is not compiler-checked and must
        // match the underscore method below.
        assignValue("_setSalticamCalibration", SalticamCalibration.class, getSalticamCalibration(), aSalticamCalibration,
                true);
    }

    /*
     * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibrationSetup#setSalticamCalibrationNoValidation(za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration)
     */
    public void setSalticamCalibrationNoValidation(SalticamCalibration aSalticamCalibration) {
        // Same call with validation turned off.
        assignValue("_setSalticamCalibration", SalticamCalibration.class, getSalticamCalibration(), aSalticamCalibration,
                false);
    }

    public void _setSalticamCalibration(SalticamCalibration aSalticamCalibration) {
        // Calls super explicitly; a plain setSalticamCalibration here would go back through
        // assignValue.
        super.setSalticamCalibration(aSalticamCalibration);
    }

    /*
     * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibrationSetup#getSalticam()
     */
    @Constraints(@Constraint(name = "maxOccurs", value = "unbounded"))
    public XmlElementList<ElementReference> getSalticam() {
        // Casts the superclass list to XmlElementList, so a stored list of another type would
        // throw ClassCastException. The annotation records no upper bound on entries. This class
        // offers no setter for the list, so references are managed through the returned list.
        return ((XmlElementList<ElementReference>) super.getSalticam());
    }

    /*
     * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibrationSetup#getId()
     */
    public String getId() {
        return super.getId();
    }

    /*
     * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibrationSetup#setId(java.lang.String)
     */
    public void setId(String aId) throws IllegalArgumentException {
        // Validated write of the id. A null id is passed on to assignValue like any other value.
        assignValue("_setId", String.class, getId(), aId, true);
    }

    /*
     * @see za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibrationSetup#setIdNoValidation(java.lang.String)
     */
    public void setIdNoValidation(String aId) {
        assignValue("_setId", String.class, getId(), aId, false);
    }

    public void _setId(String aId) {
        // Direct store of the id in the superclass.
        super.setId(aId);
    }
}
