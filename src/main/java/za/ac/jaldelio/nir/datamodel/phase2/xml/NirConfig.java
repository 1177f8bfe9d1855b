/*
 * Gives an NIR Phase 2 instrument configuration its defaults and collects two advisory warnings.
 * customInit fills in the filter, the camera filter wheel and the bundle separation only where
 * they are null. collectWarnings compares the grating angle with the camera angle of the chosen
 * ArtStation, and flags a configuration that NirArcDetails does not report as calibrated.
 */
package za.ac.jaldelio.nir.datamodel.phase2.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.NirArcDetails;
import za.ac.jaldelio.nir.datamodel.phase2.xml.generated.ArtStation;
import za.ac.jaldelio.nir.datamodel.phase2.xml.generated.CameraFilterWheel;
import za.ac.jaldelio.nir.datamodel.phase2.xml.generated.NirConfigImpl;
import za.ac.jaldelio.nir.datamodel.phase2.xml.generated.NirFilterId;
import za.ac.jaldelio.nir.datamodel.shared.xml.generated.Grating;
import za.ac.jaldelio.pipt.common.NirCameraStations;

@XmlRootElement(name = "NirConfig", namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2")
@XmlType(name = "NirConfig", namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2")
public class NirConfig extends NirConfigImpl {

    /**
     * Keys used for the entries collectWarnings puts into nonSchemaWarnings.
     */
    public static final String GRATING_ANGLE_WARNING = "GratingAngleWarning";
    public static final String NON_CALIBRATED_CONFIG_WARNING = "NonCalibratedWarning";

    public NirConfig() {
        init();
    }

    @Override
    protected void customInit() {
        if (getFilterId() == null) {
            setFilterId(NirFilterId.EMPTY);
        }

        if (getCameraFilterWheel() == null) {
            setCameraFilterWheel(CameraFilterWheel.CUTOFF_1_DOT_7_UM);
        }

        if (getBundleSeparation() == null) {
            // Set only when null, so any existing value, zero included, is kept.
            _setBundleSeparation(97.0);
        }
    }

    @Override
    protected void collectWarnings() {
        ArtStation artStation = getArtStation();
        Grating grating = getGrating();
        GratingAngle gratingAngle = getGratingAngle(true);

        // The angle warning needs both a station and a grating angle value; without either, the
        // comparison is skipped.
        if (artStation != null && gratingAngle.getValue() != null) {
            // Warns unless the camera angle is twice the grating angle within 0.001; for example,
            // a camera angle of 60 with a grating angle of 29.9 gives a difference of 0.2 and
            // triggers the warning.
            if (Math.abs(NirCameraStations.cameraAngle(artStation).doubleValue() - 2 * getGratingAngle().getValue().doubleValue()) > 0.001) {
                String gratingAngleWarning = "The grating angle should normally be half the camera angle.";
                nonSchemaWarnings.put(GRATING_ANGLE_WARNING, gratingAngleWarning);
            }
        }

        // The calibration warning is raised only once both a station and a grating are chosen, and
        // it passes this whole configuration to hasBeenCalibrated.
        if (artStation != null && grating != null && ! NirArcDetails.hasBeenCalibrated(this)) {
            String nonCalibratedWarning = "The configuration has not been calibrated, " +
                                          "and it might be impacted by atmospheric absorption." +
                                          " Please consult your liaison astronomer.";
            nonSchemaWarnings.put(NON_CALIBRATED_CONFIG_WARNING, nonCalibratedWarning);
        }
    }
}
