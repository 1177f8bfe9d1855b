/*
 * Exposes the element ID of an HRS calibration. setId and setIdNoValidation both hand assignValue
 * the name of _setId, the old ID and the new one, differing only in the final flag. _setId writes
 * through the inherited setter.
 */
package za.ac.jaldelio.hrs.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Referenceable;
import za.ac.jaldelio.hrs.datamodel.phase2.xml.generated.jaxb.HrsCalibrationAux;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", name = "HrsCalibrationImpl")
public class HrsCalibrationImpl
    extends HrsCalibrationAux
    implements Referenceable
{


    /**
     * The ID of the element. This must be unique for all elements within an XML document.
     * 
     */
    @Override
    public String getId() {
        return super.getId();
    }

    @Override
    public void setId(String value)
        throws java.lang.IllegalArgumentException
    {
        assignValue("_setId", String.class, getId(), value, true);
    }

    public void setIdNoValidation(String value) {
        assignValue("_setId", String.class, getId(), value, false);
    }

    @Override
    public void _setId(String value) {
        // super is needed because setId is overridden here, so an unqualified call would go back
        // through assignValue.
        super.setId(value);
    }

}
