/*
 * Represents a BVIT calibration element whose Calibration methods return fixed values: it always
 * asks for the calibration screen but supplies no requirement, no indices and no lamp. customInit
 * adds no defaults.
 */
package za.ac.jaldelio.bvit.datamodel.phase2.xml;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.bvit.datamodel.phase2.xml.generated.BvitCalibrationImpl;
import za.ac.jaldelio.datamodel.Dithering;
import za.ac.jaldelio.datamodel.calibration.Calibration;
import za.ac.jaldelio.datamodel.calibration.CalibrationRequirement;

@XmlType(namespace="http://www.jaldelio.ac.za/PIPT/BVIT/Phase2", name="BvitCalibration")
@XmlRootElement(namespace="http://www.jaldelio.ac.za/PIPT/BVIT/Phase2", name="BvitCalibration")
public class BvitCalibration extends BvitCalibrationImpl implements Calibration {

    public BvitCalibration() {
        this.init();
    }

    @Override
    protected void customInit() {

    }

    @Override
    public CalibrationRequirement calibrationRequirement() {
        // Returns null, so this class gives no before-science or after-science timing.
        return null;
    }

    @Override
    public void changeCalibrationRequirement(CalibrationRequirement newRequirement) {

    }

    @Override
    public List<Integer> calibrationIndices(Long cycles, Dithering dithering) {
        // Returns null rather than an empty list, whatever the cycle count or dithering.
        return null;
    }

    @Override
    public Object calibrationLamp() {
        return null;
    }

    @Override
    public boolean requiresCalibrationScreen() {
        return true;
    }
}
