/*
 * Exposes a calibration setup's list of Rss entries and its single RssCalibration. The list getter
 * narrows the base result to XmlElementList and carries an unbounded maxOccurs constraint. The
 * calibration is written through assignValue by the two public setters, created on demand by
 * getRssCalibration(true), and stored by _setRssCalibration.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.RssCalibration;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.RssCalibrationSetupAux;

@SuppressWarnings("unchecked")
@XmlType(name = "RssCalibrationSetupImpl", namespace = "")
public class RssCalibrationSetupImpl extends RssCalibrationSetupAux {

    @Override
    @Constraints({
            @Constraint(name="maxOccurs",value="unbounded")
        })
    public XmlElementList<Rss> getRss() {
        // The cast is unchecked in its element type, which the class-level SuppressWarnings
        // silences; only the list class itself is checked at run time.
        return (XmlElementList<Rss>) super.getRss();
    }

    @Override
    public RssCalibration getRssCalibration() {
        return super.getRssCalibration();
    }

    public synchronized RssCalibration getRssCalibration(boolean createIfNull) {
        // Creation calls _setRssCalibration directly rather than going through assignValue; with
        // createIfNull false this behaves as getRssCalibration().
        if (createIfNull && getRssCalibration() == null) {
            _setRssCalibration(XmlElement.newInstance(RssCalibration.class));
        }
        return getRssCalibration();
    }

    @Override
    public void setRssCalibration(RssCalibration value) throws IllegalArgumentException {
        assignValue("_setRssCalibration", RssCalibration.class, getRssCalibration(), value, true);
    }

    public void setRssCalibrationNoValidation(RssCalibration value) {
        assignValue("_setRssCalibration", RssCalibration.class, getRssCalibration(), value, false);
    }

    public void _setRssCalibration(RssCalibration value) {
        super.setRssCalibration(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }
}
