/*
 * Wraps a calibration setup holding an identifier, a list of element references and one optional
 * calibration element. Each writable property has three setters: the normal one and the
 * NoValidation one both call assignValue with the name of the underscore setter and differ only in
 * the validation flag, and the underscore setter writes to the superclass. Reads pass through
 * unchanged, except that the reference list is cast and the calibration can be created on demand.
 */
package za.ac.jaldelio.bvit.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.bvit.datamodel.phase2.xml.BvitCalibration;
import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.Referenceable;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

@XmlType(name = "BvitCalibrationSetupImpl", namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4")
public class BvitCalibrationSetupImpl
    extends za.ac.jaldelio.bvit.datamodel.phase2.xml.generated.jaxb.BvitCalibrationSetupAux
    implements Referenceable
{


    public String getId() {
        return super.getId();
    }

    public void setId(String value)
        throws IllegalArgumentException
    {
        assignValue("_setId", String.class, getId(), value, true);
    }

    public void setIdNoValidation(String value) {
        assignValue("_setId", String.class, getId(), value, false);
    }

    public void _setId(String value) {
        super.setId(value);
    }

    /**
     * The maxOccurs constraint allows any number of references in the list.
     */
    @Constraints({
        @Constraint(name = "maxOccurs", value = "unbounded")
    })
    public XmlElementList<ElementReference> getBvit() {
        // The superclass list is cast to the element-list type; that cast throws
        // ClassCastException if the stored list is of another class.
        return ((XmlElementList<ElementReference> ) super.getBvit());
    }


    public BvitCalibration getBvitCalibration() {
        return super.getBvitCalibration();
    }

    /**
     * With true and no calibration set, a fresh instance from XmlElement.newInstance is stored
     * through the validating setter before the getter is read again. Passing false behaves like
     * the plain getter and may return null.
     */
    public BvitCalibration getBvitCalibration(boolean ensureExistence) {
        if ((ensureExistence&&(getBvitCalibration() == null)) ){
            setBvitCalibration(XmlElement.newInstance(BvitCalibration.class));
        }
        return getBvitCalibration();
    }

    public void setBvitCalibration(BvitCalibration value)
        throws IllegalArgumentException
    {
        // The current calibration is read first and passed with the new one, so assignValue sees
        // both the old and the new value.
        assignValue("_setBvitCalibration", BvitCalibration.class, getBvitCalibration(), value, true);
    }

    public void setBvitCalibrationNoValidation(BvitCalibration value) {
        assignValue("_setBvitCalibration", BvitCalibration.class, getBvitCalibration(), value, false);
    }

    public void _setBvitCalibration(BvitCalibration value) {
        super.setBvitCalibration(value);
    }

}
