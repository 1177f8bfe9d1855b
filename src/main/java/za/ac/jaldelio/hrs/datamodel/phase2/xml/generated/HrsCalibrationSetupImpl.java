/*
 * Wraps a calibration setup that holds an ID, a list of references to calibrated HRS observations
 * and one calibration element. Each property has a validating setter and a NoValidation variant.
 * Both hand assignValue the name of the matching underscore method, the current value and the new
 * one, and differ only in the final flag. The underscore methods write through the inherited
 * setters, and getHrsCalibration(true) builds a missing calibration on demand.
 */
package za.ac.jaldelio.hrs.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.Referenceable;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.hrs.datamodel.phase2.xml.HrsCalibration;
import za.ac.jaldelio.hrs.datamodel.phase2.xml.generated.jaxb.HrsCalibrationSetupAux;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", name = "HrsCalibrationSetupImpl")
public class HrsCalibrationSetupImpl
    extends HrsCalibrationSetupAux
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
        // super is required because setId is overridden here; an unqualified call would route back
        // through assignValue.
        super.setId(value);
    }

    /**
     * Reference to an HRS calibrated observation. This element can be referenced multiple times.;
     *         ;
     *         
     * 
     */
    @Override
    @Constraints(value = {
        @Constraint(name = "maxOccurs", value = "unbounded")
    })
    public XmlElementList<ElementReference> getHrs() {
        // Narrows the inherited list to XmlElementList without copying it. The maxOccurs
        // constraint allows any number of observation references.
        return ((XmlElementList<ElementReference> ) super.getHrs());
    }

    /**
     * The HRS calibration details.;
     *         
     * 
     */
    @Override
    public HrsCalibration getHrsCalibration() {
        return super.getHrsCalibration();
    }

    /**
     * The HRS calibration details.;
     *         
     * 
     */
    public HrsCalibration getHrsCalibration(boolean ensureExistence) {
        // With true and no calibration yet, a new instance is stored through the validating setter
        // before the re-read. With false, the current value comes back unchanged, possibly null.
        if ((ensureExistence&&(getHrsCalibration() == null))) {
            setHrsCalibration(XmlElement.newInstance(HrsCalibration.class));
        }
        return getHrsCalibration();
    }

    /**
     * The HRS calibration details.;
     *         
     * 
     */
    @Override
    public void setHrsCalibration(HrsCalibration value)
        throws java.lang.IllegalArgumentException
    {
        assignValue("_setHrsCalibration", HrsCalibration.class, getHrsCalibration(), value, true);
    }

    public void setHrsCalibrationNoValidation(HrsCalibration value) {
        assignValue("_setHrsCalibration", HrsCalibration.class, getHrsCalibration(), value, false);
    }

    public void _setHrsCalibration(HrsCalibration value) {
        super.setHrsCalibration(value);
    }

}
