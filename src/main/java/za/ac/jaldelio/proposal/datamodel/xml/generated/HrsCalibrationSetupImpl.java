/*
 * A JAXB-mapped setup type that holds one HrsCalibration element and a list of Hrs elements. The
 * calibration follows the shared pattern of validating, non-validating and raw setters, plus a
 * getter that creates the element on demand. The Hrs list has no setter here and is reached only
 * through its getter, typed as an XmlElementList.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.Hrs;
import za.ac.jaldelio.proposal.datamodel.xml.HrsCalibration;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.HrsCalibrationSetupAux;

@XmlType(namespace = "", name ="HrsCalibrationSetupImpl")
public class HrsCalibrationSetupImpl extends HrsCalibrationSetupAux {

    @Override
    public HrsCalibration getHrsCalibration() {
        return super.getHrsCalibration();
    }

    /**
     * With true and no calibration yet, a new instance is created and stored via
     * _setHrsCalibration, so it gets this object as its parent without passing through
     * assignValue. Being synchronized stops two such calls on one object from both creating an
     * instance.
     */
    public synchronized HrsCalibration getHrsCalibration(boolean ensureExistence) {
        if (ensureExistence && (this.getHrsCalibration() == null)) _setHrsCalibration(XmlElement.newInstance(HrsCalibration.class));
        return this.getHrsCalibration();
    }

    @Override
    public void setHrsCalibration(HrsCalibration value) throws IllegalArgumentException {
        // The calibration's old value is read first and handed to assignValue together with the
        // replacement.
        this.assignValue("_setHrsCalibration", HrsCalibration.class, this.getHrsCalibration(), value, true);
    }

    public void setHrsCalibrationNoValidation(HrsCalibration value) {
        this.assignValue("_setHrsCalibration", HrsCalibration.class, this.getHrsCalibration(), value, false);
    }

    public void _setHrsCalibration(HrsCalibration value) {
        super.setHrsCalibration(value);
        if (value instanceof XmlElement) ((XmlElement)value)._setParent(this);
    }

    @Override
    @Constraints(
            @Constraint(name = "maxOccurs", value = "unbounded")
    )
    public XmlElementList<Hrs> getHrs() {
        // A raw cast of the superclass's list, which holds only if that list is an XmlElementList
        // at runtime; otherwise the call throws ClassCastException. The unbounded maxOccurs is
        // recorded as metadata.
        return (XmlElementList) super.getHrs();
    }
}
