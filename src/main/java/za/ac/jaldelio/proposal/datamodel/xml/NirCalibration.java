/*
 * Decides how a NIR calibration block is scheduled and lit. calibrationRequirement turns the enum
 * chosen on the arc, or failing that on the flat, into a CalibrationRequirement object.
 * calibrationLamp picks the lamp from the same two children, asking NirArcDetails for a default
 * arc setup based on the parent Nir. requiresCalibrationScreen reports whether either child
 * exists. Two nested classes cover spectroscopic flats and standards, and only the first fills in
 * a default.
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

/**
 * Custom methods for <code>NirCalibration</code>.
 */
@XmlType(namespace = "", name = "NirCalibration")
@XmlRootElement(namespace = "", name = "NirCalibration")
public class NirCalibration extends NirCalibrationImpl implements Calibration {

    /**
     * Create a <code>NirCalibration</code>.
     */
    public NirCalibration() {
        super();
        init();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void customInit() {

    }

    /**
     * Returns the first match: the arc requirement if set, else the flat requirement, else
     * NeverRequirement. If the arc's switch matches none of its cases, control falls through to
     * the flat.
     */
    @Override
    public CalibrationRequirement calibrationRequirement() {
        NirArc arc = getNirArc();
        NirCalibrationFlat flat = getNirCalibrationFlat();
        // The arc requirement takes precedence over the flat requirement.
        if (arc != null && arc.getArcRequirement() != null) {
            // A null Boolean counts as false, so unboxing cannot throw here.
            boolean doneBetweenDitheringSteps = arc.isDoneBetweenDitheringSteps() != null &&
                    arc.isDoneBetweenDitheringSteps();
            switch (arc.getArcRequirement()) {
                case BEFORE_SCIENCE:
                    return new BeforeScienceRequirement(doneBetweenDitheringSteps);
                case AFTER_SCIENCE:
                    return new AfterScienceRequirement(doneBetweenDitheringSteps);
                case BEFORE_AND_AFTER_SCIENCE:
                    return new BeforeAndAfterScienceRequirement(doneBetweenDitheringSteps);
                case EVERY_N_CYCLES:
                    // A missing arc cycle interval defaults to 1, so EVERY_N_CYCLES with no
                    // interval means every cycle; the Long is narrowed to int.
                    int n = (int) (arc.getArcCycleInterval() != null ? arc.getArcCycleInterval() : 1);
                    return new EveryNCyclesRequirement(n);
                case NEVER:
                    return new NeverRequirement();
            }
        }
        if (flat != null && flat.getCalibrationFlatRequirement() != null) {
            // Flats have no between-dithering-steps setting, so a flat requirement is never
            // scheduled between dithering steps.
            boolean doneBetweenDitheringSteps = false;
            switch (flat.getCalibrationFlatRequirement()) {
                case BEFORE_SCIENCE:
                    return new BeforeScienceRequirement(doneBetweenDitheringSteps);
                case AFTER_SCIENCE:
                    return new AfterScienceRequirement(doneBetweenDitheringSteps);
                case BEFORE_AND_AFTER_SCIENCE:
                    return new BeforeAndAfterScienceRequirement(doneBetweenDitheringSteps);
                case EVERY_N_CYCLES:
                    // Same default of 1 as for the arc; NirCalibrationFlat rejects EVERY_N_CYCLES
                    // without an interval in its non-schema checking, so this default only covers
                    // data that has not passed that check.
                    int n = (int) (flat.getCalibrationFlatCycleInterval() != null ? flat.getCalibrationFlatCycleInterval() : 1);
                    return new EveryNCyclesRequirement(n);
                case NEVER:
                    return new NeverRequirement();
            }
        }
        // Reached when neither child has a requirement, or when the flat's switch matched no case.
        return new NeverRequirement();
    }

    @Override
    public void changeCalibrationRequirement(CalibrationRequirement newRequirement) {
        // The requirement of a NIR calibration cannot be changed.
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public List<Integer> calibrationIndices(Long cycles, za.ac.jaldelio.datamodel.Dithering dithering) {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object calibrationLamp() {
        // Requires the parent to be a Nir; the cast runs before either branch, so it applies even
        // when only a flat is set.
        Nir nir = (Nir) getParent();
        if (getNirArc() != null) {
            try {
                // Fall back to the preferred lamp setup if no arc lamp is given.
                return getNirArc().getArcLamp() != null ?
                        getNirArc().getArcLamp() : NirArcDetails.preferredLampSetup(nir);
            } catch (Exception e) {
                // Any exception from the arc getters or preferredLampSetup is rethrown unchecked,
                // since this method declares no checked exceptions.
                throw new RuntimeException(e);
            }
        } else if (getNirCalibrationFlat() != null) {
            // With no arc, the flat's lamp is used; NirCalibrationFlat's customInit sets that lamp
            // to QTH.
            return getNirCalibrationFlat().getCalibrationFlatLamp();
        }
        // Neither child is present, so there is no lamp.
        return null;
    }

    @Override
    public boolean requiresCalibrationScreen() {
        // No need to bring up a screen if no lamp has to be set.
        return getNirCalibrationFlat() != null ||
                getNirArc() != null;
    }

    /**
     * NirSpectroscopicFlat.
     */
    @XmlType(namespace = "", name = "FakeType-159")
    public static class NirSpectroscopicFlat extends NirCalibrationImpl.NirSpectroscopicFlatImpl implements TwilightFlat {

        public NirSpectroscopicFlat() {
            super();
            init();
        }

        @Override
        public void customInit() {
            // Spectroscopic flats default to 5 iterations; a count that is already set is left
            // unchanged.
            if (getIterations() == null) {
                setIterations(5L);
            }
        }

    }

    /**
     * NirStandard.
     */
    @XmlType(namespace = "", name = "FakeType-160")
    public static class NirStandard extends NirCalibrationImpl.NirStandardImpl {

        public NirStandard() {
            super();
            init();
        }

        @Override
        protected void customInit() {
        }

    }
}
