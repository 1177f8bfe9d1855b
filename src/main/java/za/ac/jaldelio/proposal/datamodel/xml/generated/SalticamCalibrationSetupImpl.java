/*
 * Adds lazy creation, two assignment paths and parent linking to a JAXB-bound calibration setup
 * that holds one Salticam calibration and a list of Salticam entries. Both public setters go
 * through assignValue, naming _setSalticamCalibration as the setter, which stores the value in the
 * superclass and points the new child back at this object.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.Salticam;
import za.ac.jaldelio.proposal.datamodel.xml.SalticamCalibration;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.SalticamCalibrationSetupAux;

@XmlType(namespace = "", name = "SalticamCalibrationSetupImpl")
public class SalticamCalibrationSetupImpl extends SalticamCalibrationSetupAux {

    @Override
    public SalticamCalibration getSalticamCalibration() {
        return super.getSalticamCalibration();
    }

    /**
     * Synchronized, so two callers passing true on the same object cannot both see null and each
     * create a calibration.
     */
    public synchronized SalticamCalibration getSalticamCalibration(boolean ensureExistence) {
        if (ensureExistence && getSalticamCalibration() == null) {
            _setSalticamCalibration(XmlElement.newInstance(SalticamCalibration.class));
        }
        return getSalticamCalibration();
    }

    @Override
    public void setSalticamCalibration(SalticamCalibration value) throws IllegalArgumentException {
        assignValue("_setSalticamCalibration", SalticamCalibration.class, getSalticamCalibration(), value, true);
    }

    /**
     * Differs from setSalticamCalibration only in passing false instead of true as the last
     * argument.
     */
    public void setSalticamCalibrationNoValidation(SalticamCalibration value) {
        assignValue("_setSalticamCalibration", SalticamCalibration.class, getSalticamCalibration(), value, false);
    }

    public void _setSalticamCalibration(SalticamCalibration value) {
        super.setSalticamCalibration(value);
        // A null value fails instanceof, so it is stored without any parent linking.
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    @Override
    @Constraints(@Constraint(name = "maxOccurs", value = "unbounded"))
    public XmlElementList<Salticam> getSalticam() {
        // The superclass list is cast raw to XmlElementList; the constraint allows any number of
        // Salticam entries.
        return (XmlElementList) super.getSalticam();
    }

}
