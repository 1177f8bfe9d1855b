/*
 * Interface for an RSS spectroscopy setup that exposes its grating, its grating angle (with an
 * overload taking a warning flag) and a settable art station, plus two string keys naming the
 * grating angle and camera station warnings.
 */
package za.ac.jaldelio.proposal.datamodel;

import za.ac.jaldelio.proposal.datamodel.xml.RssGratingAngle;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssArtStation;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssGrating;

public interface RssSpectroscopy {

    RssGratingAngle getGratingAngle();

    RssGratingAngle getGratingAngle(boolean warning);

    RssArtStation getArtStation();

    void setArtStation(RssArtStation artStation);

    RssGrating getGrating();

    /**
     * Key for the grating angle warning.
     */
    String GRATING_ANGLE_WARNING = "GratingAngleWarning";

    /**
     * Key for the camera station warning.
     */
    public static final String CAMERA_STATION_WARNING = "CameraStationWarning";
}
