/*
 * Wraps three properties of an RSS spectroscopy setup: the grating, the grating angle and the art
 * station. setGrating, setGratingAngle and setArtStation each hand the current value, the new
 * value and the name of their _set method to assignValue with true, while their NoValidation forms
 * pass false. The _set methods store through the base class and give an XmlElement value this
 * object as parent. Only the grating angle can be created on demand, through
 * getGratingAngle(true).
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.RssGratingAngle;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.RssSpectroscopyAux;

@XmlType(name = "RssSpectroscopyImpl", namespace = "")
public class RssSpectroscopyImpl extends RssSpectroscopyAux {

    @Override
    public RssGrating getGrating() {
        return super.getGrating();
    }

    @Override
    public void setGrating(RssGrating value) throws IllegalArgumentException {
        // The literal names _setGrating; the compiler does not check it, so a rename of that
        // method must be repeated here and in setGratingNoValidation.
        assignValue("_setGrating", RssGrating.class, getGrating(), value, true);
    }

    public void setGratingNoValidation(RssGrating value) {
        assignValue("_setGrating", RssGrating.class, getGrating(), value, false);
    }

    public void _setGrating(RssGrating value) {
        super.setGrating(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public RssGratingAngle getGratingAngle() {
        return super.getGratingAngle();
    }

    /**
     * Locks this object, so two callers passing true at once create at most one RssGratingAngle;
     * with false it returns the current value, which may be null.
     */
    public synchronized RssGratingAngle getGratingAngle(boolean createIfNull) {
        if (createIfNull && getGratingAngle() == null) {
            // Goes straight to _setGratingAngle rather than through assignValue.
            _setGratingAngle(XmlElement.newInstance(RssGratingAngle.class));
        }
        return getGratingAngle();
    }

    @Override
    public void setGratingAngle(RssGratingAngle value) throws IllegalArgumentException {
        assignValue("_setGratingAngle", RssGratingAngle.class, getGratingAngle(), value, true);
    }

    public void setGratingAngleNoValidation(RssGratingAngle value) {
        assignValue("_setGratingAngle", RssGratingAngle.class, getGratingAngle(), value, false);
    }

    public void _setGratingAngle(RssGratingAngle value) {
        super.setGratingAngle(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public RssArtStation getArtStation() {
        return super.getArtStation();
    }

    @Override
    public void setArtStation(RssArtStation value) throws IllegalArgumentException {
        assignValue("_setArtStation", RssArtStation.class, getArtStation(), value, true);
    }

    public void setArtStationNoValidation(RssArtStation value) {
        assignValue("_setArtStation", RssArtStation.class, getArtStation(), value, false);
    }

    public void _setArtStation(RssArtStation value) {
        super.setArtStation(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }
}
