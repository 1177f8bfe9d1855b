/*
 * Binds the RssSpectroscopy XML type to its generated implementation and the datamodel interface,
 * and collects three non-schema warnings from its own grating, grating angle and articulation
 * station and from the slit mask of the enclosing RSS configuration.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.pipt.common.RssCameraStations;
import za.ac.jaldelio.proposal.datamodel.RssArtStationWarnings;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssSpectroscopyImpl;

@XmlType(namespace = "", name = "RssSpectroscopy")
@XmlRootElement(namespace = "", name = "RssSpectroscopy")
public class RssSpectroscopy extends RssSpectroscopyImpl implements za.ac.jaldelio.proposal.datamodel.RssSpectroscopy {

    public static final String NO_SLIT_WARNING = "NoSlitWarning";

    public RssSpectroscopy() {
        init();
    }

    @Override
    protected void customInit() {
    }

    /**
     * Warns if no slit is used, if an off-nominal camera station is used, and if the grating angle
     * isn't half the camera angle.
     */
    @Override
    protected void collectWarnings() {
        // The grandparent must be the RSS configuration.
        if (getParent() != null && getParent().getParent() instanceof RssConfig) {
            RssDalneTra dalneTra = ((RssConfig) getParent().getParent()).getDalneTra();
            // A missing slit mask element counts as no slit, as does one with neither a predefined
            // mask nor a MOS mask.
            if (dalneTra == null || (dalneTra.getPredefinedMask() == null && dalneTra.getMOS() == null)) {
                nonSchemaWarnings.put(NO_SLIT_WARNING, "A spectroscopy setup with no slit is requested.");
            }
        }
        if (RssArtStationWarnings.isOffNominal(getArtStation(), getGrating())) {
            nonSchemaWarnings.put(CAMERA_STATION_WARNING, "An off-nominal camera station is used.");
        }
        // The grating angle must be within 0.001 of half the camera angle: a camera angle of 60
        // with a grating angle of 30 passes, while 29.9 leaves a gap of 0.2 and warns.
        if (getArtStation() != null && getGratingAngle(true).getValue() != null
                && Math.abs(RssCameraStations.cameraAngle(getArtStation()) - 2.0 * getGratingAngle().getValue()) > 1.e-3) {
            nonSchemaWarnings.put(GRATING_ANGLE_WARNING, "The grating angle should normally be half the camera angle.");
        }
    }
}
