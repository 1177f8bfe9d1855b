/*
 * Adapts the generated RSS calibration binding to the shared Calibration interface, so callers can
 * ask one calibration element for its requirement, cycle interval, lamp and dithering behaviour.
 * Most answers come from two optional children, an arc and a calibration flat, and wherever both
 * are present the arc is consulted first. Nested subclasses of the generated child types fill in
 * default lamps, exposure times and iteration counts in customInit. For arcs and calibration flats
 * they also check that a cycle interval is given exactly when the requirement is every N cycles,
 * either throwing or recording a warning with the text from the two shared message builders.
 */
package za.ac.jaldelio.rss.datamodel.phase2.xml;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Calibration;
import za.ac.jaldelio.datamodel.CalibrationRequirement;
import za.ac.jaldelio.datamodel.Dithering;
import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.datamodel.TwilightFlat;
import za.ac.jaldelio.pipt.manager.CalibrationHelper;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.ArcLamp;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.ArcRequirement;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.CalibrationFlatLamp;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.CalibrationFlatRequirement;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.RssCalibrationImpl;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "RssCalibration")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "RssCalibration")
public class RssCalibration extends RssCalibrationImpl implements Calibration {

    public RssCalibration() {
        init();
    }

    @Override
    protected void customInit() {
    }

    @Override
    public int cyclesBetweenExposures() {
        // A cycle count only has meaning for the every-N-cycles requirement; for any other
        // requirement, or when no interval is stored, -1 is returned as the no-interval marker.
        if (calibrationRequirement() == CalibrationRequirement.EVERY_N_CYCLES) {
            if (getRssArc() != null && getRssArc().getArcCycleInterval() != null) {
                // The arc interval wins even if the flat also has one; without an arc interval the
                // flat's is used, so an arc at EVERY_N_CYCLES with no interval plus a flat
                // interval of 3 returns 3.
                return getRssArc().getArcCycleInterval().intValue();
            } else if (getRssCalibrationFlat() != null && getRssCalibrationFlat().getCalibrationFlatCycleInterval() != null) {
                return getRssCalibrationFlat().getCalibrationFlatCycleInterval().intValue();
            }
        }
        return -1;
    }

    @Override
    public Object calibrationLamp() {
        // A present arc takes precedence even when its lamp is unset: RssArc.setUseDefaultArcLamp
        // clears the arc lamp, so an arc on the default lamp gives null here instead of falling
        // through to the flat's lamp.
        if (getRssArc() != null) {
            return getRssArc().getArcLamp();
        } else if (getRssCalibrationFlat() != null) {
            return getRssCalibrationFlat().getCalibrationFlatLamp();
        }
        return null;
    }

    @Override
    public boolean requiresCalibrationScreen() {
        // Only arcs and calibration flats count; a bias, standard or twilight flat on its own
        // gives false.
        return getRssCalibrationFlat() != null || getRssArc() != null;
    }

    @Override
    public boolean doneBetweenDitheringSteps() {
        if (getRssArc() != null) {
            // For arcs the every-N-cycles requirement forces true whatever the stored flag says;
            // otherwise the Boolean flag decides, and a null flag is read as false so unboxing
            // cannot throw.
            return (getRssArc().getArcRequirement() == ArcRequirement.EVERY_N_CYCLES ||
                    (getRssArc().isDoneBetweenDitheringSteps() != null && getRssArc().isDoneBetweenDitheringSteps()));
        } else if (getRssCalibrationFlat() != null) {
            // Calibration flats store no such flag, so only their every-N-cycles requirement makes
            // them run between dithering steps.
            return (getRssCalibrationFlat().getCalibrationFlatRequirement() == CalibrationFlatRequirement.EVERY_N_CYCLES);
        }
        return false;
    }

    @Override
    public void doBetweenDitheringSteps(boolean betweenDitheringSteps) {
        // The setting is kept only on an arc; with only a calibration flat, or neither child, the
        // call has no effect.
        if (getRssArc() != null) {
            getRssArc().setDoneBetweenDitheringSteps(betweenDitheringSteps);
        }
    }

    /**
     * Shared by the arc and flat checks for an interval given with a requirement other than every
     * N cycles; calibrations is the plural noun placed in the text, such as arcs or flats.
     */
    private static String spuriousCyclesMessage(String calibrations, String everyNCyclesRequirement) {
        return "The number of cycles between " + calibrations + " must be supplied only if the " +
                "requirement \"" + everyNCyclesRequirement + "\" is chosen.";
    }

    /**
     * Counterpart message for an every-N-cycles requirement given with no interval.
     */
    private static String missingCyclesMessage(String calibrations, String everyNCyclesRequirement) {
        return "The number of cycles between " + calibrations + " must be supplied if the " +
                "requirement \"" + everyNCyclesRequirement + "\" is chosen.";
    }

    /**
     * Get the requested calibration requirement of the element.
     *
     * Note that this method will return {@link za.ac.jaldelio.datamodel.CalibrationRequirement#NEVER} in the special
     * case that no calibration at all (not even a bias) is requested.
     *
     * @return the requested (as opposed to the needed) calibration requirement.
     */
    @Override
    public CalibrationRequirement calibrationRequirement() {
        // The arc is read before the flat, so its requirement wins whenever it has one: an arc at
        // NEVER with a flat at BEFORE_SCIENCE yields NEVER, while an arc with a null requirement
        // lets the flat's BEFORE_SCIENCE through.
        RssArc arc = getRssArc();
        RssCalibrationFlat flat = getRssCalibrationFlat();

        if (arc != null && arc.getArcRequirement() != null) {
            switch (arc.getArcRequirement()) {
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
                // An arc requirement with no listed mapping falls through to the flat check.
                default:
                    break;
            }
        }
        if (flat != null && flat.getCalibrationFlatRequirement() != null) {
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
                default:
                    break;
            }
        }
        return CalibrationRequirement.NEVER;
    }

    @Override
    public void changeCalibrationRequirement(CalibrationRequirement newRequirement) {
        RssArc arc = getRssArc();
        RssCalibrationFlat flat = getRssCalibrationFlat();

        // The new requirement is written to each child present so arc and flat end up agreeing; if
        // neither exists nothing is created, and with a child present a null newRequirement makes
        // the switch throw NullPointerException before that child is set.
        if (arc != null) {
            ArcRequirement arcRequirement = null;
            switch (newRequirement) {
                case BEFORE_SCIENCE:
                    arcRequirement = ArcRequirement.BEFORE_SCIENCE;
                    break;
                case AFTER_SCIENCE:
                    arcRequirement = ArcRequirement.AFTER_SCIENCE;
                    break;
                case BEFORE_AND_AFTER_SCIENCE:
                    arcRequirement = ArcRequirement.BEFORE_AND_AFTER_SCIENCE;
                    break;
                case EVERY_N_CYCLES:
                    arcRequirement = ArcRequirement.EVERY_N_CYCLES;
                    break;
                case NEVER:
                    arcRequirement = ArcRequirement.NEVER;
                    break;
            }
            arc.setArcRequirement(arcRequirement);
        }
        if (flat != null) {
            CalibrationFlatRequirement calibrationFlatRequirement = null;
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
            flat.setCalibrationFlatRequirement(calibrationFlatRequirement);
        }
    }

    @Override
    public List<Integer> calibrationIndices(Long cycles, Dithering dithering) {
        // The index computation is delegated to CalibrationHelper, which receives this calibration
        // itself together with the cycle count and dithering.
        return CalibrationHelper.calibrationIndices(this, cycles, dithering);
    }

    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "FakeType-33")
    public static class RssArc extends RssArcImpl {

        public static final String SPURIOUS_CYCLES_WARNING = "SpuriousCyclesWarning";
        public static final String MISSING_CYCLES_WARNING = "MissingCyclesWarning";

        public RssArc() {
            init();
        }

        @Override
        protected void customInit() {
            // Each default is applied only when the value is still null, so values already set are
            // kept.
            if (isDoneBetweenDitheringSteps() == null) {
                setDoneBetweenDitheringSteps(false);
            }
            if (getArcLamp() == null) {
                // Going through the overridden setter means choosing the default lamp also clears
                // any specific arc lamp.
                setUseDefaultArcLamp("");
            }
            // The default arc exposure time of 5.0 is applied when either the exposure time
            // element or its value is missing.
            if (getArcExposureTime() == null || getArcExposureTime().getValue() == null) {
                getArcExposureTime(true).setValue(5.0);
            }
            if (getIterations() == null) {
                setIterations(1L);
            }
        }

        @Override
        public void setArcLamp(ArcLamp value) throws IllegalArgumentException {
            // The lamp choice is either/or: each setter clears the other field first, and both
            // call super so the two overrides never call each other without end.
            super.setUseDefaultArcLamp(null);
            super.setArcLamp(value);
        }

        @Override
        public void setUseDefaultArcLamp(String value) throws IllegalArgumentException {
            super.setArcLamp(null);
            super.setUseDefaultArcLamp(value);
        }

        @Override
        public void performNonSchemaChecking() throws NonSchemaValidationException {
            String message;
            // The rules are checked in order and only the first broken one is reported; a null
            // requirement never trips the spurious rule, so BEFORE_SCIENCE with interval 2 throws
            // while no requirement with interval 2 passes.
            if (getArcRequirement() != null && getArcRequirement() != ArcRequirement.EVERY_N_CYCLES && getArcCycleInterval() != null) {
                message = spuriousCyclesMessage("arcs", ArcRequirement.EVERY_N_CYCLES.value());
                throw new NonSchemaValidationException(message, false);
            }
            if (getArcRequirement() == ArcRequirement.EVERY_N_CYCLES && getArcCycleInterval() == null) {
                message = missingCyclesMessage("arcs", ArcRequirement.EVERY_N_CYCLES.value());
                throw new NonSchemaValidationException(message, false);
            }
        }

        @Override
        protected void collectWarnings() {
            String message;
            // Same two conditions as performNonSchemaChecking but recorded instead of thrown; they
            // exclude each other, so at most one of the two keys is added per call.
            if (getArcRequirement() != null && getArcRequirement() != ArcRequirement.EVERY_N_CYCLES && getArcCycleInterval() != null) {
                message = spuriousCyclesMessage("arcs", ArcRequirement.EVERY_N_CYCLES.value());
                nonSchemaWarnings.put(SPURIOUS_CYCLES_WARNING, message);
            }
            if (getArcRequirement() == ArcRequirement.EVERY_N_CYCLES && getArcCycleInterval() == null) {
                message = missingCyclesMessage("arcs", ArcRequirement.EVERY_N_CYCLES.value());
                nonSchemaWarnings.put(MISSING_CYCLES_WARNING, message);
            }
        }
    }

    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "FakeType-34")
    public static class RssBias extends RssBiasImpl {
        public RssBias() {
            init();
        }

        @Override
        protected void customInit() {
            if (getIterations() == null) {
                // Bias frames default to 11 iterations when none is set.
                setIterations(11L);
            }
        }
    }

    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "FakeType-35")
    public static class RssCalibrationFlat extends RssCalibrationFlatImpl {

        public static final String SPURIOUS_CYCLES_WARNING = "SpuriousCyclesWarning";
        public static final String MISSING_CYCLES_WARNING = "MissingCyclesWarning";

        public RssCalibrationFlat() {
            init();
        }

        @Override
        protected void customInit() {
            // Defaults, each applied only when unset: lamp QTH_1_AND_QTH_2, exposure time 5.0 and
            // 5 iterations.
            if (getCalibrationFlatLamp() == null) {
                setCalibrationFlatLamp(CalibrationFlatLamp.QTH_1_AND_QTH_2);
            }
            if (getCalibrationFlatExposureTime() == null || getCalibrationFlatExposureTime().getValue() == null) {
                getCalibrationFlatExposureTime(true).setValue(5.0);
            }
            if (getIterations() == null) {
                setIterations(5L);
            }
        }

        @Override
        public void performNonSchemaChecking() throws NonSchemaValidationException {
            String message;
            // Mirrors the arc rules using the flat requirement and interval, so the messages name
            // flats.
            if (getCalibrationFlatRequirement() != null && getCalibrationFlatRequirement() != CalibrationFlatRequirement.EVERY_N_CYCLES && getCalibrationFlatCycleInterval() != null) {
                message = spuriousCyclesMessage("flats", CalibrationFlatRequirement.EVERY_N_CYCLES.value());
                throw new NonSchemaValidationException(message, false);
            }
            if (getCalibrationFlatRequirement() == CalibrationFlatRequirement.EVERY_N_CYCLES && getCalibrationFlatCycleInterval() == null) {
                message = missingCyclesMessage("flats", CalibrationFlatRequirement.EVERY_N_CYCLES.value());
                throw new NonSchemaValidationException(message, false);
            }
        }

        @Override
        protected void collectWarnings() {
            String message;
            // As for arcs, the two conditions exclude each other, so at most one key is added per
            // call.
            if (getCalibrationFlatRequirement() != null && getCalibrationFlatRequirement() != CalibrationFlatRequirement.EVERY_N_CYCLES && getCalibrationFlatCycleInterval() != null) {
                message = spuriousCyclesMessage("flats", CalibrationFlatRequirement.EVERY_N_CYCLES.value());
                nonSchemaWarnings.put(SPURIOUS_CYCLES_WARNING, message);
            }
            if (getCalibrationFlatRequirement() == CalibrationFlatRequirement.EVERY_N_CYCLES && getCalibrationFlatCycleInterval() == null) {
                message = missingCyclesMessage("flats", CalibrationFlatRequirement.EVERY_N_CYCLES.value());
                nonSchemaWarnings.put(MISSING_CYCLES_WARNING, message);
            }
        }
    }

    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "FakeType-36")
    public static class RssImagingFlat extends RssImagingFlatImpl implements TwilightFlat {
        public RssImagingFlat() {
            init();
        }

        @Override
        protected void customInit() {
            // Imaging flats default to 5 iterations when none is set.
            if (getIterations() == null) {
                setIterations(5L);
            }
        }
    }

    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "FakeType-37")
    public static class RssSpectroscopicFlat extends RssSpectroscopicFlatImpl implements TwilightFlat {
        public RssSpectroscopicFlat() {
            init();
        }

        @Override
        public void customInit() {
            // Spectroscopic flats likewise default to 5 iterations.
            if (getIterations() == null) {
                setIterations(5L);
            }
        }
    }

    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "FakeType-38")
    public static class RssStandard extends RssStandardImpl {
        public RssStandard() {
            init();
        }

        @Override
        protected void customInit() {
        }
    }

}
