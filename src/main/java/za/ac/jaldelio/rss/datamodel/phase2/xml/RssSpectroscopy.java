/*
 * Binds the spectroscopy setup and adds three checks to collectWarnings, each storing a message
 * under its own key in nonSchemaWarnings. The slit check runs only inside a Proposal tree, the
 * camera station check goes to ArtStationWarnings, and the grating angle check compares the angle
 * with the camera angle.
 */
package za.ac.jaldelio.rss.datamodel.phase2.xml;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.pipt.common.CameraStations;
import za.ac.jaldelio.rss.datamodel.ArtStationWarnings;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.RssSpectroscopyImpl;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "RssSpectroscopy")
public class RssSpectroscopy extends RssSpectroscopyImpl implements za.ac.jaldelio.rss.datamodel.RssSpectroscopy{

    /**
     * Map keys for the three spectroscopy warnings; each check overwrites only its own entry.
     */
    public static final String NO_SLIT_WARNING = "NoSlitWarning";
    public static final String CAMERA_STATION_WARNING = "CameraStationWarning";
    public static final String GRATING_ANGLE_WARNING = "GratingAngleWarning";

    public RssSpectroscopy() {
        init();
    }

    @Override
    protected void customInit() {
    }

    /**
     * Not having a slit is not necessarily an error. However, we give warning when such a mode
     * is selected.
     * <p/>
     *
     * The grating angle check will communicate that the grating angle should normally be half
     * the camera angle.
     */
    @Override
    protected void collectWarnings() {
        if (ancestor(za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal.class) != null) {
                // Requires the grandparent to be an RssConfig; the cast fails if it is some other
                // type.
                DalneTra dalneTra = ((RssConfig)getParent().getParent()).getDalneTra(true);
                // A setup counts as slitless when there is no DalneTra, or when it has neither a
                // predefined mask nor a MOS.
                if (dalneTra == null ||
                        (dalneTra.getPredefinedMask() == null && dalneTra.getMOS() == null))  {

                    String w = "A spectroscopy setup with no slit is requested.";

                    nonSchemaWarnings.put(NO_SLIT_WARNING, w);
                }
            }

        if (ArtStationWarnings.isOffNominal(getArtStation(),getGrating())) {
            String w = "An off-nominal camera station is used.";
            nonSchemaWarnings.put(CAMERA_STATION_WARNING, w);
        }

        // Warns when the camera angle and twice the grating angle differ by more than 0.001. For
        // example, a camera angle of 40.0 with a grating angle of 20.0 gives 0, so no warning,
        // while 19.9 gives 0.2 and a warning.
        if (getArtStation() != null && getGratingAngle(true).getValue() != null && Math.abs(
                CameraStations.cameraAngle(getArtStation()) - 2.0 * getGratingAngle().getValue()) > 1.e-3) {
            String w = "The grating angle should normally be half the camera angle.";
            nonSchemaWarnings.put(GRATING_ANGLE_WARNING, w);
        }
    }

}
