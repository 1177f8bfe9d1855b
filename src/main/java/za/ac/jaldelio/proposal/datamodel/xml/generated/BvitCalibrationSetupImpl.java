/*
 * Exposes a calibration setup as a list of Bvit elements plus one BvitCalibration, which can be
 * created on demand. The calibration follows the common scheme of checked, NoValidation and raw
 * setters, and the raw one links the value back to this setup as parent.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.Bvit;
import za.ac.jaldelio.proposal.datamodel.xml.BvitCalibration;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.BvitCalibrationSetupAux;

/**
 * The class-level suppression covers the cast of the inherited list to XmlElementList<Bvit> in
 * getBvit.
 */
@SuppressWarnings("unchecked")
@XmlType(name = "BvitCalibrationSetupImpl", namespace = "")
public class BvitCalibrationSetupImpl extends BvitCalibrationSetupAux {

    @Override
    @Constraints({
            // Records that the schema puts no upper bound on the number of Bvit entries.
            @Constraint(name = "maxOccurs", value = "unbounded")
        })
    public XmlElementList<Bvit> getBvit() {
        return (XmlElementList<Bvit>) super.getBvit();
    }

    @Override
    public BvitCalibration getBvitCalibration() {
        return super.getBvitCalibration();
    }

    public synchronized BvitCalibration getBvitCalibration(boolean createIfNull) {
        if (createIfNull && getBvitCalibration() == null) {
            // The instance is created through the raw setter, so the flag passed by the checked
            // setters plays no part in the lazy creation.
            _setBvitCalibration(XmlElement.newInstance(BvitCalibration.class));
        }
        return getBvitCalibration();
    }

    @Override
    public void setBvitCalibration(BvitCalibration value) throws IllegalArgumentException {
        assignValue("_setBvitCalibration", BvitCalibration.class, getBvitCalibration(), value, true);
    }

    public void setBvitCalibrationNoValidation(BvitCalibration value) {
        assignValue("_setBvitCalibration", BvitCalibration.class, getBvitCalibration(), value, false);
    }

    public void _setBvitCalibration(BvitCalibration value) {
        super.setBvitCalibration(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }
}
