/*
 * Fills defaults for a NIR instrument configuration and raises two advisory warnings.
 * collectWarnings compares the camera angle implied by the art station with the grating angle. It
 * also asks NirArcDetails whether the chosen station and grating have been calibrated.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.NirArcDetails;
import za.ac.jaldelio.pipt.common.NirCameraStations;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirArtStation;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirCameraFilterWheel;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirConfigImpl;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirFilterId;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirGrating;

/**
 * Custom methods for <code>NirConfig</code>.
 */
@XmlType(namespace = "", name = "NirConfig")
@XmlRootElement(namespace = "", name = "NirConfig")
public class NirConfig extends NirConfigImpl {

    public static final String GRATING_ANGLE_WARNING = "GratingAngleWarning";
    public static final String NON_CALIBRATED_CONFIG_WARNING = "NonCalibratedWarning";

    /**
     * Create a <code>NirConfig</code>.
     */
    public NirConfig() {
        super();
        init();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void customInit() {
        // Defaults apply only to null fields: filter EMPTY, the 1.7 um cutoff camera filter wheel,
        // and a bundle separation of 97.0.
        if (getFilterId() == null) {
            setFilterId(NirFilterId.EMPTY);
        }
        if (getCameraFilterWheel() == null) {
            setCameraFilterWheel(NirCameraFilterWheel.CUTOFF_1_DOT_7_UM);
        }
        if (getBundleSeparation() == null) {
            _setBundleSeparation(97.0);
        }
    }

    @Override
    protected void collectWarnings() {
        NirArtStation artStation = getArtStation();
        NirGrating grating = getGrating();
        NirGratingAngle gratingAngle = getGratingAngle(true);
        if (artStation != null &&
                gratingAngle.getValue() != null) {
            Double cameraAngle = NirCameraStations.cameraAngle(artStation);
            // The grating angle should be half the camera angle, within 0.001. A camera angle of
            // 40.0 with a grating angle of 20.0 passes, while 20.1 gives a difference of 0.2 and a
            // warning.
            if (Math.abs(cameraAngle - 2 * getGratingAngle().getValue()) > 0.001) {
                String gratingAngleWarning = "The grating angle should normally be half the camera angle.";
                nonSchemaWarnings.put(GRATING_ANGLE_WARNING, gratingAngleWarning);
            }
        }
        // Needs both a station and a grating; the calibration lookup is given the whole config.
        if (artStation != null &&
                grating != null &&
                !NirArcDetails.hasBeenCalibrated(this)) {
            String nonCalibratedWarning = "The configuration has not been calibrated, and it might be impacted " +
                    "by atmospheric absorption. Please consult your liaison astronomer.";
            nonSchemaWarnings.put(NON_CALIBRATED_CONFIG_WARNING, nonCalibratedWarning);
        }
    }
}
