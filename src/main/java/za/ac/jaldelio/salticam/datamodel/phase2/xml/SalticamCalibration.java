/*
 * Represents one Salticam calibration entry and links its generated bias, calibration-flat and
 * imaging-flat parts to the shared Calibration interface. The calibration flat decides whether a
 * calibration screen is needed, which lamp is used, the cycle interval and the requirement.
 * calibrationRequirement and changeCalibrationRequirement translate that requirement between the
 * generated CalibrationFlatRequirement and the shared CalibrationRequirement enum. The nested
 * classes fill in missing defaults in customInit. SalticamCalibrationFlat also checks that a cycle
 * interval is present exactly when the requirement is every N cycles, raising an error in
 * performNonSchemaChecking and recording warnings in collectWarnings.
 */
package za.ac.jaldelio.salticam.datamodel.phase2.xml;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Calibration;
import za.ac.jaldelio.datamodel.CalibrationRequirement;
import za.ac.jaldelio.datamodel.Dithering;
import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.datamodel.TwilightFlat;
import za.ac.jaldelio.pipt.manager.CalibrationHelper;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.generated.CalibrationFlatLamp;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.generated.CalibrationFlatRequirement;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.generated.SalticamCalibrationImpl;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", name = "SalticamCalibration" )
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", name = "SalticamCalibration" )
public class SalticamCalibration extends SalticamCalibrationImpl implements Calibration {

    public SalticamCalibration() {
        // init data that makes no sense if null
        init();
    }

    @Override
    protected void customInit() {
    }

    public List<Integer> calibrationIndices(Long cycles, Dithering dithering) {
        // The index computation is delegated to CalibrationHelper, which receives this calibration
        // together with the cycle count and the dithering.
        return CalibrationHelper.calibrationIndices( this, cycles, dithering );
    }

    public int cyclesBetweenExposures(){
        // The flat's cycle interval is returned only when the requirement is every N cycles and an
        // interval is set, and -1 otherwise. For example, an interval of 3 with a before-science
        // requirement still yields -1.
        if(calibrationRequirement()== CalibrationRequirement.EVERY_N_CYCLES
                && getSalticamCalibrationFlat()!=null
                && getSalticamCalibrationFlat().getCalibrationFlatCycleInterval()!=null){
            return getSalticamCalibrationFlat().getCalibrationFlatCycleInterval().intValue();
        }else{
            return -1;
        }
    }

    @Override
    public Object calibrationLamp() {
        if (getSalticamCalibrationFlat() != null) {
            // Bias and imaging flats carry no lamp, so only a calibration flat yields one.
            return getSalticamCalibrationFlat().getCalibrationFlatLamp();
        } else {
            return null;
        }
    }

    @Override
    public boolean requiresCalibrationScreen() {
        // Only a calibration flat needs the screen. A calibration with just a bias or an imaging
        // flat doesn't, which Salticam's start and end calibration-screen checks rely on.
        return getSalticamCalibrationFlat() != null;
    }

    public boolean doneBetweenDitheringSteps() {
        // Only every-N-cycles calibrations run between dithering steps. doBetweenDitheringSteps
        // cannot change this, because the answer is always derived from the flat's requirement.
        return calibrationRequirement() == CalibrationRequirement.EVERY_N_CYCLES;
    }

    public void doBetweenDitheringSteps( boolean betweenDitheringSteps ) {
        //nothing to do here
    }

    public CalibrationRequirement calibrationRequirement() {
        SalticamCalibrationFlat flat = getSalticamCalibrationFlat();
        if (flat != null ) {
            // With no flat, or with no requirement set on it, the answer falls through to NEVER.
            // The null check keeps the switch from throwing NullPointerException on a null enum.
            // The five constants otherwise map one to one by name.
            if (flat.getCalibrationFlatRequirement() != null) {
                switch (flat.getCalibrationFlatRequirement()) {
                    case BEFORE_SCIENCE:
                        return CalibrationRequirement.BEFORE_SCIENCE;
                    case AFTER_SCIENCE:
                        return CalibrationRequirement.AFTER_SCIENCE;
                    case BEFORE_AND_AFTER_SCIENCE:
                        return CalibrationRequirement.BEFORE_AND_AFTER_SCIENCE;
                    case EVERY_N_CYCLES:
                        return CalibrationRequirement.EVERY_N_CYCLES;
                    case NEVER:
                        return CalibrationRequirement.NEVER;
                }
            }
        }
        return CalibrationRequirement.NEVER;
    }

    public void changeCalibrationRequirement(CalibrationRequirement newRequirement) {
        SalticamCalibrationFlat flat = getSalticamCalibrationFlat();
        CalibrationFlatRequirement calibrationFlatRequirement = null;
        if (flat != null ) {
            // Maps the shared requirement onto the generated enum by name and stores it on the
            // flat. With no flat nothing is stored. A null newRequirement throws
            // NullPointerException at the switch, but only when a flat exists.
            switch (newRequirement) {
                case BEFORE_SCIENCE:
                    calibrationFlatRequirement = CalibrationFlatRequirement.BEFORE_SCIENCE;
                    break;
                case AFTER_SCIENCE:
                    calibrationFlatRequirement = CalibrationFlatRequirement.AFTER_SCIENCE;
                    break;
                case BEFORE_AND_AFTER_SCIENCE:
                    calibrationFlatRequirement = CalibrationFlatRequirement.BEFORE_AND_AFTER_SCIENCE;
                    break;
                case EVERY_N_CYCLES:
                    calibrationFlatRequirement = CalibrationFlatRequirement.EVERY_N_CYCLES;
                    break;
                case NEVER:
                    calibrationFlatRequirement = CalibrationFlatRequirement.NEVER;
                    break;
            }
            flat.setCalibrationFlatRequirement( calibrationFlatRequirement );
        }
    }

    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", name = "FakeType-18")
    public static class SalticamBias extends SalticamBiasImpl {

        public SalticamBias() {
            init();
        }

        @Override
        protected void customInit() {
            // A bias defaults to 11 iterations when none is set, and an explicit count is left
            // alone.
            if( getIterations() == null ) {
                setIterations( 11l );
            }
        }
    }

    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", name = "FakeType-19")
    public static class SalticamCalibrationFlat extends SalticamCalibrationFlatImpl {

        /** The XML tag for a spurious "number of cycles between iterations" found. */
        public final static String SPURIOUS_CYCLES_WARNING = "SpuriousCyclesWarning";

        /** The XML tag for a missing "number of cycles between iterations". */
        public final static String MISSING_CYCLES_WARNING = "MissingCyclesWarning";

        public SalticamCalibrationFlat() {
            init();
        }

        @Override
        protected void customInit() {
            // The exposure time is set to 1.0 when either the element or its value is missing. The
            // lamp defaults to QTH_1_AND_QTH_2 and the iteration count to 5, and values that are
            // already present stay untouched.
            if( getCalibrationFlatExposureTime() == null || getCalibrationFlatExposureTime().getValue() == null ) {
                getCalibrationFlatExposureTime( true ).setValue( 1. );
            }
            if( getCalibrationFlatLamp() == null ) {
                setCalibrationFlatLamp( CalibrationFlatLamp.QTH_1_AND_QTH_2 );
            }
            if( getIterations() == null ) {
                setIterations( 5l );
            }
        }

        @Override
        public void performNonSchemaChecking() throws NonSchemaValidationException {
            // A cycle interval given with any requirement other than every N cycles is an error.
            // With no requirement at all, this check passes. The requirement name in the message
            // is taken from the rss package's CalibrationFlatRequirement.
            if (getCalibrationFlatRequirement() != null &&
                    getCalibrationFlatRequirement() != CalibrationFlatRequirement.EVERY_N_CYCLES) {
                if (getCalibrationFlatCycleInterval() != null) {
                    String message = spuriousCyclesMessage( "flats",
                            za.ac.jaldelio.rss.datamodel.phase2.xml.generated.CalibrationFlatRequirement.EVERY_N_CYCLES.value() );
                    throw new NonSchemaValidationException( message, false );
                }
            }
            // This is the reverse case: every N cycles is chosen but no interval is given. The two
            // conditions exclude each other, so at most one of them can fire.
            if( getCalibrationFlatRequirement() == CalibrationFlatRequirement.EVERY_N_CYCLES &&
                    getCalibrationFlatCycleInterval() == null ) {
                String message = missingCyclesMessage( "flats",
                        za.ac.jaldelio.rss.datamodel.phase2.xml.generated.CalibrationFlatRequirement.EVERY_N_CYCLES.value() );
                throw new NonSchemaValidationException( message, false );
            }
        }

        /**
         * The message for a spurious number of cycles.
         *
         * @param calibrations calibrations that were specified without the needed requirement, e.g. "arcs" or "flats".
         * @param everyNCyclesRequirement the "EVERY_N_CYCLES" requirement, as string.
         * @return the message
         */
        private static String spuriousCyclesMessage(String calibrations, String everyNCyclesRequirement) {
            // With "flats" this reads: the number of cycles between flats must be supplied only if
            // the quoted every-N-cycles requirement is chosen.
            return "The number of cycles between " + calibrations + " must be supplied only if the " +
                    "requirement \"" + everyNCyclesRequirement + "\" is chosen.";
        }

        /**
         * The message for a missing number of cycles.
         *
         * @param calibrations calibrations that were specified without the needed requirement, e.g. "arcs" or "flats".
         * @param everyNCyclesRequirement the "EVERY_N_CYCLES" requirement, as string.
         * @return the message
         */
        private static String missingCyclesMessage(String calibrations, String everyNCyclesRequirement) {
            return "The number of cycles between " + calibrations + " must be supplied if the " +
                    "requirement \"" + everyNCyclesRequirement + "\" is chosen.";
        }

        /**
         * Repeats the two checks of performNonSchemaChecking, but stores the text under separate
         * warning keys instead of throwing, so validation can go on.
         */
        protected void collectWarnings() {
            if (getCalibrationFlatRequirement() != null &&
                    getCalibrationFlatRequirement() != CalibrationFlatRequirement.EVERY_N_CYCLES) {
                if (getCalibrationFlatCycleInterval() != null) {
                    String message = spuriousCyclesMessage( "flats",
                            za.ac.jaldelio.rss.datamodel.phase2.xml.generated.CalibrationFlatRequirement.EVERY_N_CYCLES.value() );
                    nonSchemaWarnings.put( SPURIOUS_CYCLES_WARNING, message );
                }
            }
            if( getCalibrationFlatRequirement() == CalibrationFlatRequirement.EVERY_N_CYCLES &&
                    getCalibrationFlatCycleInterval() == null ) {
                String message = missingCyclesMessage( "flats",
                        za.ac.jaldelio.rss.datamodel.phase2.xml.generated.CalibrationFlatRequirement.EVERY_N_CYCLES.value() );
                nonSchemaWarnings.put( MISSING_CYCLES_WARNING, message );
            }
        }
    }

    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", name = "FakeType-20")
    public static class SalticamImagingFlat extends SalticamImagingFlatImpl implements TwilightFlat {

        public SalticamImagingFlat() {
            init();
        }

        @Override
        protected void customInit() {
            if( getIterations() == null ) {
                // Imaging flats default to 5 iterations, like calibration flats, whereas a bias
                // defaults to 11.
                setIterations( 5l );
            }
        }
    }
}
