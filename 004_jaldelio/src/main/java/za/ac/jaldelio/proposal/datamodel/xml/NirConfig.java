/*
 * Fills in defaults for the filter, the camera filter wheel and the bundle separation, but only
 * where no value is present. The warning pass adds advisory messages under fixed keys rather than
 * throwing. One warning compares the grating angle with half the camera angle of the articulation
 * station. The other flags a configuration that NirArcDetails does not report as calibrated.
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
 * This class does rules checking not waranted for by the schema.
 */
@XmlType(namespace = "", name = "NirConfig")
@XmlRootElement(namespace = "", name = "NirConfig")
public class NirConfig extends NirConfigImpl {
    
    // keys for any warnings not allowed for by the schema
    public static final String GRATING_ANGLE_WARNING = "GratingAngleWarning";

    public static final String NON_CALIBRATED_CONFIG_WARNING = "NonCalibratedWarning";
    
    public NirConfig() {
        super();
        init();
    }

    @Override
    protected void customInit() {
        if (getFilterId() == null) {
            setFilterId(NirFilterId.EMPTY);
        }
        if (getCameraFilterWheel() == null) {
            setCameraFilterWheel(NirCameraFilterWheel.CUTOFF_1_DOT_7_UM);
        }
        // The default bundle separation of 97 goes through the underscore setter, like the other
        // defaults only when the value is absent.
        if (getBundleSeparation() == null) {
            _setBundleSeparation(97D);
        }
    }
    

    @Override
    protected void collectWarnings() {
        NirArtStation artStation = getArtStation();
        NirGrating grating = getGrating();
        NirGratingAngle gratingAngle = getGratingAngle(true);
        // Warns when the camera angle and twice the grating angle differ by more than 0.001. For
        // example, a camera angle of 40 with a grating angle of 20 gives 0, so no warning; 20.1
        // gives 0.2, so the warning is added.
        if (artStation != null && gratingAngle.getValue() != null && Math
                .abs(NirCameraStations.cameraAngle(artStation) - 2 * getGratingAngle().getValue()) > 1e-3) {
            String gratingAngleWarning = "The grating angle should normally be half the camera angle.";
            nonSchemaWarnings.put(GRATING_ANGLE_WARNING, gratingAngleWarning);
        }
        // The calibration check is only made once both the articulation station and the grating
        // are set.
        if (artStation != null && grating != null && !NirArcDetails.hasBeenCalibrated(this)) {
            String nonCalibratedWarning = "The configuration has not been calibrated, and it might be impacted by atmospheric absorption. Please consult your liaison astronomer.";
            nonSchemaWarnings.put(NON_CALIBRATED_CONFIG_WARNING, nonCalibratedWarning);
        }
    }
}
