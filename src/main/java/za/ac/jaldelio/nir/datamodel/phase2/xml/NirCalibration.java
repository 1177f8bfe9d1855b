/*
 * Phase 2 NIR calibration element that turns its arc or flat settings into a
 * CalibrationRequirement, the object NirExposuresAndOverheads consults to place calibration steps.
 * It also reports the lamp to use, consulting the enclosing Nir for an arc without a lamp. It
 * reports that a calibration screen is needed whenever an arc or a flat is present.
 */
package za.ac.jaldelio.nir.datamodel.phase2.xml;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Dithering;
import za.ac.jaldelio.datamodel.NirArcDetails;
import za.ac.jaldelio.datamodel.calibration.AfterScienceRequirement;
import za.ac.jaldelio.datamodel.calibration.BeforeAndAfterScienceRequirement;
import za.ac.jaldelio.datamodel.calibration.BeforeScienceRequirement;
import za.ac.jaldelio.datamodel.calibration.Calibration;
import za.ac.jaldelio.datamodel.calibration.CalibrationRequirement;
import za.ac.jaldelio.datamodel.calibration.EveryNCyclesRequirement;
import za.ac.jaldelio.datamodel.calibration.NeverRequirement;
import za.ac.jaldelio.nir.datamodel.phase2.xml.generated.NirCalibrationImpl;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2", name = "NirCalibration")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2", name = "NirCalibration")
public class NirCalibration extends NirCalibrationImpl implements Calibration {

    public NirCalibration() {
        super();
        init();
    }

    @Override
    protected void customInit() {

    }

    @Override
    public CalibrationRequirement calibrationRequirement() {
        // The arc is read first, and when it has a requirement its case decides, so the flat is
        // not consulted. The flat is used only when there is no arc or the arc has no requirement.
        NirArc arc = getNirArc();
        NirCalibrationFlat flat = getNirCalibrationFlat();
        if (arc != null && arc.getArcRequirement() != null) {
            // A null dithering flag on the arc counts as false.
            boolean doneBetweenDitheringSteps = arc.isDoneBetweenDitheringSteps() != null && arc.isDoneBetweenDitheringSteps();
            switch (arc.getArcRequirement()) {
                case BEFORE_SCIENCE:
                    return new BeforeScienceRequirement(doneBetweenDitheringSteps);
                case AFTER_SCIENCE:
                    return new AfterScienceRequirement(doneBetweenDitheringSteps);
                case BEFORE_AND_AFTER_SCIENCE:
                    return new BeforeAndAfterScienceRequirement(doneBetweenDitheringSteps);
                case EVERY_N_CYCLES:
                    // A missing interval means every cycle; the long value is narrowed to int.
                    int cycleInterval = (int) (arc.getArcCycleInterval() != null ? arc.getArcCycleInterval() : 1L);
                    // Dither boolean ignored.
                    return new EveryNCyclesRequirement(cycleInterval);
                case NEVER:
                    return new NeverRequirement();
                default:
                    break;
            }
        }
        if (flat != null && flat.getCalibrationFlatRequirement() != null) {
            // Flats always pass false for the dithering argument, whatever the XML holds.
            boolean doneBetweenDitheringSteps = false;
            switch (flat.getCalibrationFlatRequirement()) {
                case BEFORE_SCIENCE:
                    return new BeforeScienceRequirement(doneBetweenDitheringSteps);
                case AFTER_SCIENCE:
                    return new AfterScienceRequirement(doneBetweenDitheringSteps);
                case BEFORE_AND_AFTER_SCIENCE:
                    return new BeforeAndAfterScienceRequirement(doneBetweenDitheringSteps);
                case EVERY_N_CYCLES:
                    int cycleInterval = (int) (flat.getCalibrationFlatCycleInterval() != null ? flat.getCalibrationFlatCycleInterval() : 1L);
                    // Dither boolean ignored.
                    return new EveryNCyclesRequirement(cycleInterval);
                case NEVER:
                    return new NeverRequirement();
                default:
                    break;
            }
        }
        // Reached when neither element has a requirement set; such a calibration is treated like
        // one marked NEVER.
        return new NeverRequirement();
    }

    @Override
    public void changeCalibrationRequirement(CalibrationRequirement newRequirement) {

    }

    @Override
    public List<Integer> calibrationIndices(Long numberOfCycles, Dithering dithering) {
        return null;
    }

    @Override
    public Object calibrationLamp() {
        // The parent is cast to the phase 2 Nir before either branch runs, so this needs that
        // parent even when only a flat is present.
        Nir nir = (Nir) getParent();
        if (getNirArc() != null) {
            try {
                // An arc without its own lamp falls back to the setup that
                // NirArcDetails.preferredLampSetup picks for the parent Nir. Any exception from
                // that call is rethrown wrapped in a RuntimeException.
                return getNirArc().getArcLamp() != null ? getNirArc().getArcLamp() : NirArcDetails.preferredLampSetup(nir);
            } catch (Exception x) {
                throw new RuntimeException(x);
            }
        } else if (getNirCalibrationFlat() != null) {
            return getNirCalibrationFlat().getCalibrationFlatLamp();
        }
        return null;
    }

    @Override
    public boolean requiresCalibrationScreen() {
        // Any arc or flat means the screen is needed, which is what
        // Nir.startsWithCalibrationScreen and endsWithCalibrationScreen test.
        return getNirCalibrationFlat() != null || getNirArc() != null;
    }

}
