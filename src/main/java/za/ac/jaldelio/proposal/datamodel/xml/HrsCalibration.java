/*
 * Implements the Calibration interface for the HRS calibration element bound by JAXB. Its only
 * answer with content is that it always requires the calibration screen. The requirement, indices
 * and lamp queries return null, and changing the requirement has no effect.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.calibration.Calibration;
import za.ac.jaldelio.datamodel.calibration.CalibrationRequirement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.HrsCalibrationImpl;

@XmlType(namespace = "", name = "HrsCalibration")
@XmlRootElement(namespace = "", name = "HrsCalibration")
public class HrsCalibration extends HrsCalibrationImpl implements Calibration {

    public HrsCalibration() {
        init();
    }

    @Override
    protected void customInit() {

    }

    @Override
    public CalibrationRequirement calibrationRequirement() {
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

    /**
     * HrsCalibrationSetup does not call this method. It decides about the screen from whether a
     * calibration is present and whether it is done at night.
     */
    @Override
    public boolean requiresCalibrationScreen() {
        return true;
    }
}
