/*
 * Wraps the calibration element so that its identifier is written through assignValue rather than
 * stored directly, while reads pass straight to the superclass.
 */
package za.ac.jaldelio.bvit.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Referenceable;

@XmlType(name = "BvitCalibrationImpl", namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4")
public class BvitCalibrationImpl
    extends za.ac.jaldelio.bvit.datamodel.phase2.xml.generated.jaxb.BvitCalibrationAux
    implements Referenceable
{


    public String getId() {
        return super.getId();
    }

    public void setId(String value)
        throws IllegalArgumentException
    {
        // The final argument is the only difference from setIdNoValidation: true here and false
        // there, with the old value read just before the call.
        assignValue("_setId", String.class, getId(), value, true);
    }

    public void setIdNoValidation(String value) {
        assignValue("_setId", String.class, getId(), value, false);
    }

    /**
     * Stores the value with no checks; setId and setIdNoValidation both name this method in their
     * assignValue call.
     */
    public void _setId(String value) {
        super.setId(value);
    }

}
