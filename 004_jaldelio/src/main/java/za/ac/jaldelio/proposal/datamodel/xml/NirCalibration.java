/*
 * Turns the NIR arc and flat settings into a calibration requirement object, picks the lamp for
 * the calibration and reports whether a calibration screen is needed. The arc is always consulted
 * before the flat, so when the arc has a requirement it matched below, the flat's requirement is
 * ignored. Changing the requirement is a no-op and calibration indices are not computed here. The
 * nested spectroscopic flat and standard types only hook into the same init/customInit cycle, the
 * flat filling in a default iteration count.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.NirArcDetails;
import za.ac.jaldelio.datamodel.TwilightFlat;
import za.ac.jaldelio.datamodel.calibration.AfterScienceRequirement;
import za.ac.jaldelio.datamodel.calibration.BeforeAndAfterScienceRequirement;
import za.ac.jaldelio.datamodel.calibration.BeforeScienceRequirement;
import za.ac.jaldelio.datamodel.calibration.Calibration;
import za.ac.jaldelio.datamodel.calibration.CalibrationRequirement;
import za.ac.jaldelio.datamodel.calibration.EveryNCyclesRequirement;
import za.ac.jaldelio.datamodel.calibration.NeverRequirement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirCalibrationImpl;

@XmlType(namespace = "", name = "NirCalibration")
@XmlRootElement(namespace = "", name = "NirCalibration")
public class NirCalibration extends NirCalibrationImpl implements Calibration {

    public NirCalibration() {
        super();
        init();
    }
    
    @Override
    protected void customInit() {
        // nothing to do
    }

    @Override
    public CalibrationRequirement calibrationRequirement() {
        NirArc arc = getNirArc();
        NirCalibrationFlat flat = getNirCalibrationFlat();
        // An arc without a requirement falls through to the flat check, and so does a requirement
        // that none of the listed cases matches.
        if (arc != null && arc.getArcRequirement() != null) {
            // A null flag is treated as false, so the unboxing cannot throw.
            boolean doneBetweenDitheringSteps = (arc.isDoneBetweenDitheringSteps() != null && arc.isDoneBetweenDitheringSteps());
            switch (arc.getArcRequirement()) {
                case BEFORE_SCIENCE:
                    return new BeforeScienceRequirement(doneBetweenDitheringSteps);
                case AFTER_SCIENCE:
                    return new AfterScienceRequirement(doneBetweenDitheringSteps);
                case BEFORE_AND_AFTER_SCIENCE:
                    return new BeforeAndAfterScienceRequirement(doneBetweenDitheringSteps);
                case EVERY_N_CYCLES:
                    // A missing cycle interval defaults to 1. For example, EVERY_N_CYCLES with no
                    // interval gives EveryNCyclesRequirement(1), an arc every cycle.
                    int n = (int) (arc.getArcCycleInterval() != null ? arc.getArcCycleInterval(): 1);
                    return new EveryNCyclesRequirement(n);
                case NEVER:
                    return new NeverRequirement();
            }
        }
        if (flat != null && flat.getCalibrationFlatRequirement() != null) {
            // Flats are never marked as done between dithering steps, unlike arcs.
            boolean doneBetweenDitheringSteps = false;
            switch (flat.getCalibrationFlatRequirement()) {
                case BEFORE_SCIENCE:
                    return new BeforeScienceRequirement(doneBetweenDitheringSteps);
                case AFTER_SCIENCE:
                    return new AfterScienceRequirement(doneBetweenDitheringSteps);
                case BEFORE_AND_AFTER_SCIENCE:
                    return new BeforeAndAfterScienceRequirement(doneBetweenDitheringSteps);
                case EVERY_N_CYCLES:
                    int n = (int) (flat.getCalibrationFlatCycleInterval() != null ? flat.getCalibrationFlatCycleInterval(): 1);
                    return new EveryNCyclesRequirement(n);
                case NEVER:
                    return new NeverRequirement();
            }
        }
        // Returned when neither the arc nor the flat yields a requirement, so callers never get
        // null from this method.
        return new NeverRequirement();
    }

    @Override
    public void changeCalibrationRequirement(CalibrationRequirement newRequirement) {
        // Do nothing for NIR
    }

    @Override
    public List<Integer> calibrationIndices(Long cycles, za.ac.jaldelio.datamodel.Dithering dithering) {
        return null;
    }

    @Override
    public Object calibrationLamp() {
        // The parent must be a Nir or the cast throws, even though it is only needed when the arc
        // has no lamp of its own.
        Nir nir = (Nir) getParent();
        if (getNirArc() != null) {
            try {
                // An explicitly chosen arc lamp wins; otherwise the preferred setup for this
                // instrument is used, and any exception from that lookup is rethrown unchecked.
                return getNirArc().getArcLamp() != null ? getNirArc().getArcLamp()
                        : NirArcDetails.preferredLampSetup(nir);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } else if (getNirCalibrationFlat() != null) {
            // The flat lamp is only returned when there is no arc, matching the arc-first order
            // used for the requirement.
            return getNirCalibrationFlat().getCalibrationFlatLamp();
        } else
            return null;
    }

    @Override
    public boolean requiresCalibrationScreen() {
        // A screen is needed as soon as an arc or a flat is present, even if its requirement is
        // NEVER.
        return getNirCalibrationFlat() != null || getNirArc() != null;
    }

    @XmlType(namespace = "", name = "FakeType-163")
    public static class NirSpectroscopicFlat extends NirCalibrationImpl.NirSpectroscopicFlatImpl
            implements TwilightFlat {

        public NirSpectroscopicFlat() {
            init();
        }

        @Override
        public void customInit() {
            // Only fills the gap, so an iteration count read from XML is kept; 5 is the default
            // otherwise.
            if (getIterations() == null) {
                setIterations(5L);
            }
        }
    }

    @XmlType(namespace = "", name = "FakeType-164")
    public static class NirStandard extends NirCalibrationImpl.NirStandardImpl {

        public NirStandard() {
            init();
        }

        @Override
        protected void customInit() {

        }
    }
}
