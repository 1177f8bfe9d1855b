/*
 * Wraps the grating, grating angle and art station settings of RSS spectroscopy. Each public
 * setter routes through assignValue with the underscore method name, the class, and the old and
 * new values, and passes true, while its NoValidation twin passes false. Only the grating angle
 * gets a create-on-demand getter that builds a missing instance with XmlElement.newInstance; the
 * grating and art station getters simply return what is stored.
 */
package za.ac.jaldelio.rss.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.jaxb.RssSpectroscopyAux;
import za.ac.jaldelio.rss.datamodel.shared.xml.GratingAngle;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.ArtStation;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.Grating;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "RssSpectroscopyImpl")
@SuppressWarnings("serial")
public class RssSpectroscopyImpl extends RssSpectroscopyAux {

    /**
     * No ensureExistence overload exists for the grating, so a missing grating stays null until a
     * setter is called.
     */
    @Override
    public Grating getGrating() {
        return super.getGrating();
    }

    @Override
    public void setGrating(Grating value) throws IllegalArgumentException {
        assignValue("_setGrating", Grating.class, getGrating(), value, true);
    }
    
    public void setGratingNoValidation(Grating value) {
        assignValue("_setGrating", Grating.class, getGrating(), value, false);
    }

    // Internal use only. If set then no validation and no constraint notifications
    public void _setGrating(Grating value) {
        super.setGrating(value);
    }
    
    @Override
    public GratingAngle getGratingAngle() {
        return super.getGratingAngle();
    }

    public GratingAngle getGratingAngle(boolean ensureExistence) {
        // An absent grating angle is created and stored through setGratingAngle, so the new object
        // is validated like any other write.
        if (ensureExistence && getGratingAngle() == null) {
            setGratingAngle(XmlElement.newInstance(GratingAngle.class));
        }
        return getGratingAngle();
    }

    @Override
    public void setGratingAngle(GratingAngle value) throws IllegalArgumentException {
        assignValue("_setGratingAngle", GratingAngle.class, getGratingAngle(), value, true);
    }
    
    public void setGratingAngleNoValidation(GratingAngle value) {
        assignValue("_setGratingAngle", GratingAngle.class, getGratingAngle(), value, false);
    }

    // Internal use only. If set then no validation and no constraint notifications
    public void _setGratingAngle(GratingAngle value) {
        super.setGratingAngle(value);
    }
    
    @Override
    public ArtStation getArtStation() {
        return super.getArtStation();
    }

    @Override
    public void setArtStation(ArtStation value) throws IllegalArgumentException {
        // The old art station is read first, and true selects the validating path through
        // assignValue.
        assignValue("_setArtStation", ArtStation.class, getArtStation(), value, true);
    }
    
    public void setArtStationNoValidation(ArtStation value) {
        assignValue("_setArtStation", ArtStation.class, getArtStation(), value, false);
    }

    // Internal use only. If set then no validation and no constraint notifications
    public void _setArtStation(ArtStation value) {
        super.setArtStation(value);
    }
    
}
