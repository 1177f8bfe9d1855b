/*
 * Wraps the calibration setup binding, which has an id exposed through Referenceable, a list of
 * element references and one RSS calibration child. The id and the calibration follow the
 * assignValue pattern of the calibration classes: a validating setter, a non-validating setter,
 * and an underscore writer to the superclass. The reference list has only a getter here.
 */
package za.ac.jaldelio.rss.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.Referenceable;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssCalibration;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.jaxb.RssCalibrationSetupAux;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

@XmlType(namespace="http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name="RssCalibrationSetupImpl")
public class RssCalibrationSetupImpl extends RssCalibrationSetupAux
    implements Referenceable {

    public RssCalibrationSetupImpl() {
        super();
    }

    @Override
    public String getId() {
        return super.getId();
    }

    @Override
    public void setId(String value) throws IllegalArgumentException {
        assignValue("_setId",String.class,getId(),value,true);
    }
    public void setIdNoValidation(String value) {
        assignValue("_setId",String.class,getId(),value,false);
    }

    @Override
    public void _setId(String value) {
        super.setId(value);
    }


    /**
     * Casts the superclass list to XmlElementList of ElementReference. The maxOccurs unbounded
     * constraint allows any number of references, and this class declares no setter for the list.
     */
    @Override
    @Constraints({
        @Constraint(name="maxOccurs",value="unbounded")
    })
    public XmlElementList<ElementReference> getRss() {
        return (XmlElementList<ElementReference>) super.getRss();
    }


    @Override
    public RssCalibration getRssCalibration() {
        return super.getRssCalibration();
    }
    /**
     * Creates an RssCalibration through XmlElement.newInstance when asked to and none is set. It
     * stores it with the validating setter and returns the value read back from the getter.
     */
    public RssCalibration getRssCalibration(boolean ensureExistence) {
        if (ensureExistence && getRssCalibration() == null) {
            setRssCalibration(XmlElement.newInstance(RssCalibration.class));
        }
        return getRssCalibration();
    }


    @Override
    public void setRssCalibration(RssCalibration value) throws IllegalArgumentException {
        assignValue("_setRssCalibration",RssCalibration.class,getRssCalibration(),value,true);
    }
    public void setRssCalibrationNoValidation(RssCalibration value) {
        assignValue("_setRssCalibration",RssCalibration.class,getRssCalibration(),value,false);
    }

    public void _setRssCalibration(RssCalibration value) {
        super.setRssCalibration(value);
    }


}
