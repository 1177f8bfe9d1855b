/*
 * Implements the Calibration interface for Bvit with placeholder answers: no requirement, no
 * calibration indices and no lamp, with changeCalibrationRequirement a no-op. The one definite
 * answer is that a calibration screen is always required.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.calibration.Calibration;
import za.ac.jaldelio.datamodel.calibration.CalibrationRequirement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.BvitCalibrationImpl;

@XmlType(namespace = "", name = "BvitCalibration")
@XmlRootElement(namespace = "", name = "BvitCalibration")
public class BvitCalibration extends BvitCalibrationImpl implements Calibration {
    public BvitCalibration() {
        init();
    }

    @Override
    protected void customInit() {

    }

    @Override
    public CalibrationRequirement calibrationRequirement() {
        // Returns null rather than a requirement object, so nothing here says whether the
        // calibration comes before or after science.
        return null;
    }

    @Override
    public void changeCalibrationRequirement(CalibrationRequirement newRequirement) {

    }

    @Override
    public List<Integer> calibrationIndices(Long cycles, za.ac.jaldelio.datamodel.Dithering dithering) {
        return null;
    }

    @Override
    public Object calibrationLamp() {
        return null;
    }

    @Override
    public boolean requiresCalibrationScreen() {
        // Fixed at true regardless of any settings.
        return true;
    }
}
