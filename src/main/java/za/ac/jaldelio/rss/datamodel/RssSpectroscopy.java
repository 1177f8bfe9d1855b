package za.ac.jaldelio.rss.datamodel;

import za.ac.jaldelio.rss.datamodel.shared.xml.GratingAngle;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.ArtStation;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.Grating;

/**
 * The spectroscopy settings of an RSS setup (grating, grating angle and camera station), as used by the forms.
 */
public interface RssSpectroscopy {

    public Grating getGrating();

    public GratingAngle getGratingAngle(boolean ensureExistence);

    public ArtStation getArtStation();

    public void setArtStation(ArtStation artStation);
}
