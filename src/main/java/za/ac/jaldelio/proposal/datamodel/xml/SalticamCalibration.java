/*
 * Defines a Salticam calibration entry and its three nested variants (bias, screen flat and
 * imaging flat), each filling in defaults in customInit. The outer class adapts the entry to the
 * Calibration interface. It reports whether the calibration screen is needed and turns the flat's
 * requirement enum into a CalibrationRequirement. Salticam uses these answers to decide whether it
 * starts or ends with the screen. The flat variant checks that a cycle interval is given exactly
 * when the every-N-cycles requirement is chosen: performNonSchemaChecking throws, and
 * collectWarnings records a warning.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.datamodel.SalticamFlatDetails;
import za.ac.jaldelio.datamodel.TwilightFlat;
import za.ac.jaldelio.datamodel.calibration.AfterScienceRequirement;
import za.ac.jaldelio.datamodel.calibration.BeforeAndAfterScienceRequirement;
import za.ac.jaldelio.datamodel.calibration.BeforeScienceRequirement;
import za.ac.jaldelio.datamodel.calibration.Calibration;
import za.ac.jaldelio.datamodel.calibration.CalibrationRequirement;
import za.ac.jaldelio.datamodel.calibration.EveryNCyclesRequirement;
import za.ac.jaldelio.datamodel.calibration.NeverRequirement;
import za.ac.jaldelio.pipt.manager.CalibrationHelper;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssCalibrationFlatRequirement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.SalticamCalibrationFlatLamp;
import za.ac.jaldelio.proposal.datamodel.xml.generated.SalticamCalibrationFlatRequirement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.SalticamCalibrationImpl;

@XmlType(namespace = "", name = "SalticamCalibration")
@XmlRootElement(namespace = "", name = "SalticamCalibration")
public class SalticamCalibration extends za.ac.jaldelio.proposal.datamodel.xml.generated.SalticamCalibrationImpl implements Calibration {

    public SalticamCalibration() {
        super();
        init();
    }

    @Override
    protected void customInit() {
    }

    /**
     * Returns indices of instruments that the calibration should be added to in
     * the given observation.
     * 
     * @param cycles
     *            The number of cycles.
     * @param dithering
     *            The dithering.
     * @return Indices of instruments that the calibration should be added to in
     *         the given observation.
     */
    @Override
    public List<Integer> calibrationIndices(Long cycles, za.ac.jaldelio.datamodel.Dithering dithering) {
        // The index computation is delegated entirely to CalibrationHelper, with this calibration
        // as the first argument.
        return CalibrationHelper.calibrationIndices(this, cycles, dithering);
    }

    @Override
    public Object calibrationLamp() {
        // Only the calibration flat carries a lamp, so entries with just a bias or an imaging flat
        // return null.
        if (getSalticamCalibrationFlat() != null)
            return getSalticamCalibrationFlat().getCalibrationFlatLamp();
        else
            return null;
    }

    /**
     * Only the calibration-flat child makes this true. An entry holding just a bias or an imaging
     * flat answers false.
     */
    @Override
    public boolean requiresCalibrationScreen() {
        /* twilight flats do not need the screen */
        return getSalticamCalibrationFlat() != null;
    }

    @Override
    public CalibrationRequirement calibrationRequirement() {
        // When there is no flat or no requirement, the method falls through to NeverRequirement,
        // as does any enum value not listed in the switch.
        SalticamCalibrationFlat calibrationFlat = getSalticamCalibrationFlat();
        if (calibrationFlat != null && calibrationFlat.getCalibrationFlatRequirement() != null) {
            switch (calibrationFlat.getCalibrationFlatRequirement()) {
                case BEFORE_SCIENCE:
                    return new BeforeScienceRequirement(false);
                case AFTER_SCIENCE:
                    return new AfterScienceRequirement(false);
                case BEFORE_AND_AFTER_SCIENCE:
                    return new BeforeAndAfterScienceRequirement(false);
                case EVERY_N_CYCLES:
                    // A missing interval defaults to 1, so a null gives EveryNCyclesRequirement(1)
                    // and an interval of 3 gives EveryNCyclesRequirement(3). The value is narrowed
                    // to int by a cast.
                    int cyclesBetweenCalibrations = (int) ((calibrationFlat.getCalibrationFlatCycleInterval() != null) ? calibrationFlat
                            .getCalibrationFlatCycleInterval() : 1);
                    return new EveryNCyclesRequirement(cyclesBetweenCalibrations);
                case NEVER:
                    return new NeverRequirement();
            }
        }
        return new NeverRequirement();
    }

    @Override
    public void changeCalibrationRequirement(CalibrationRequirement calibrationRequirement) {
        /* not supported; the requirement is left unchanged */
    }

    @XmlType(namespace = "", name = "FakeType-196")
    public static class SalticamBias extends SalticamCalibrationImpl.SalticamBiasImpl {

        public SalticamBias() {
            super();
            init();
        }

        @Override
        protected void customInit() {
            // A bias left unset gets 11 iterations.
            if (getIterations() == null)
                setIterations(11L);
        }

    }

    @XmlType(namespace = "", name = "FakeType-197")
    public static class SalticamCalibrationFlat extends SalticamCalibrationImpl.SalticamCalibrationFlatImpl {

        /**
         * Keys for the two mutually exclusive cycle-interval warnings stored by collectWarnings.
         */
        public static final String SPURIOUS_CYCLES_WARNING = "SpuriousCyclesWarning";
        public static final String MISSING_CYCLES_WARNING = "MissingCyclesWarning";

        public SalticamCalibrationFlat() {
            super();
            init();
        }

        @Override
        protected void customInit() {
            // Both an absent exposure-time element and a present element without a value get a 1 s
            // default.
            if (getCalibrationFlatExposureTime() == null || getCalibrationFlatExposureTime().getValue() == null)
                getCalibrationFlatExposureTime(true).setValue(1d);

            if (getCalibrationFlatLamp() == null) {
                // The default lamp comes from SalticamFlatDetails rather than being fixed here.
                SalticamCalibrationFlatLamp calibrationFlatLamp = SalticamFlatDetails.salticamFlatLamp();
                setCalibrationFlatLamp(calibrationFlatLamp);
            }

            // A flat left unset gets 5 iterations.
            if (getIterations() == null)
                setIterations(5L);
        }

        @Override
        public void performNonSchemaChecking() throws NonSchemaValidationException {
            // An interval given with any requirement other than every-N-cycles is an error. If no
            // requirement is set at all, this check is not triggered.
            if (getCalibrationFlatRequirement() != null
                    && getCalibrationFlatRequirement() != SalticamCalibrationFlatRequirement.EVERY_N_CYCLES
                    && getCalibrationFlatCycleInterval() != null) {
                String message = spuriousCyclesMessage("flats", RssCalibrationFlatRequirement.EVERY_N_CYCLES.value());
                throw new NonSchemaValidationException(message, false);
            }
            // The every-N-cycles requirement without an interval is the opposite error.
            if (getCalibrationFlatRequirement() == SalticamCalibrationFlatRequirement.EVERY_N_CYCLES
                    && getCalibrationFlatCycleInterval() == null) {
                String message = missingCyclesMessage("flats", RssCalibrationFlatRequirement.EVERY_N_CYCLES.value());
                throw new NonSchemaValidationException(message, false);
            }
        }

        private static String spuriousCyclesMessage(String calibrations, String everyNCyclesRequirement) {
            return "The number of cycles between " + calibrations
                    + " must be supplied only if the requirement \"" + everyNCyclesRequirement
                    + "\" is chosen.";
        }

        private static String missingCyclesMessage(String calibrations, String everyNCyclesRequirement) {
            return "The number of cycles between " + calibrations
                    + " must be supplied if the requirement \"" + everyNCyclesRequirement
                    + "\" is chosen.";
        }

        @Override
        protected void collectWarnings() {
            // Uses the same two conditions as performNonSchemaChecking but records them as
            // warnings. The conditions cannot both hold, so each call adds at most one of the two
            // keys.
            if (getCalibrationFlatRequirement() != null
                    && getCalibrationFlatRequirement() != SalticamCalibrationFlatRequirement.EVERY_N_CYCLES
                    && getCalibrationFlatCycleInterval() != null) {
                String message = spuriousCyclesMessage("flats", RssCalibrationFlatRequirement.EVERY_N_CYCLES.value());
                nonSchemaWarnings.put(SPURIOUS_CYCLES_WARNING, message);
            }
            if (getCalibrationFlatRequirement() == SalticamCalibrationFlatRequirement.EVERY_N_CYCLES
                    && getCalibrationFlatCycleInterval() == null) {
                String message = missingCyclesMessage("flats", RssCalibrationFlatRequirement.EVERY_N_CYCLES.value());
                nonSchemaWarnings.put(MISSING_CYCLES_WARNING, message);
            }
        }

    }

    @XmlType(namespace = "", name = "FakeType-198")
    public static class SalticamImagingFlat extends SalticamCalibrationImpl.SalticamImagingFlatImpl implements TwilightFlat {

        public SalticamImagingFlat() {
            super();
            init();
        }

        @Override
        protected void customInit() {
            // An imaging flat left unset gets 5 iterations.
            if (getIterations() == null)
                setIterations(5L);
        }

    }

}
