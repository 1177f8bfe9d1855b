/*
 * Models an RSS calibration element bound by JAXB, with nested classes for arc, ring, bias,
 * calibration flat, Fabry-Perot, twilight flat and standard elements. The outer class answers the
 * Calibration interface by reading whichever arc, ring, Fabry-Perot or calibration flat child is
 * present: which lamp to use, whether the calibration screen is needed and when the calibration is
 * taken relative to science. The nested classes fill defaults for unset fields in customInit. The
 * arc and calibration flat classes also require a cycle interval exactly when the every-N-cycles
 * requirement is chosen, either by throwing a NonSchemaValidationException or by recording a keyed
 * warning.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.datamodel.RssArcDetails;
import za.ac.jaldelio.datamodel.TwilightFlat;
import za.ac.jaldelio.datamodel.calibration.AfterScienceRequirement;
import za.ac.jaldelio.datamodel.calibration.BeforeAndAfterScienceRequirement;
import za.ac.jaldelio.datamodel.calibration.BeforeScienceRequirement;
import za.ac.jaldelio.datamodel.calibration.Calibration;
import za.ac.jaldelio.datamodel.calibration.CalibrationRequirement;
import za.ac.jaldelio.datamodel.calibration.EveryNCyclesRequirement;
import za.ac.jaldelio.datamodel.calibration.NeverRequirement;
import za.ac.jaldelio.pipt.manager.CalibrationHelper;
import za.ac.jaldelio.proposal.datamodel.RssRingDetails;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssArcRequirement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssCalibrationFlatLamp;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssCalibrationFlatRequirement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssCalibrationImpl;

@XmlType(namespace = "", name = "RssCalibration")
@XmlRootElement(namespace = "", name = "RssCalibration")
public class RssCalibration extends RssCalibrationImpl implements Calibration {

    public RssCalibration() {
        super();
        init();
    }

    @Override
    protected void customInit() {
        // nothing
    }

    @Override
    public Object calibrationLamp() {
        // The parent is cast to Rss, so a parent of another type raises ClassCastException; a null
        // parent is passed on to the lamp lookups unchanged.
        Rss rss = (Rss) getParent();
        // Children are checked in a fixed order: an arc wins over a ring or Fabry-Perot
        // calibration, which wins over a calibration flat, and with none of them the lamp is null.
        if (getRssArc() != null) {
            try {
                // An explicitly chosen arc lamp is returned as is; otherwise the preferred lamp
                // that RssArcDetails derives from the parent Rss is used.
                return getRssArc().getArcLamp() != null ?
                        getRssArc().getArcLamp() :
                        RssArcDetails.newInstance(rss).preferredLamp();
            } catch (Exception e) {
                // Checked exceptions from the lookup are rethrown unchecked, so this interface
                // method declares none.
                throw new RuntimeException(e);
            }
        } else if (getRing() != null || getRssFabryPerotCalibration() != null) {
            try {
                // Ring and Fabry-Perot calibrations share one lamp, taken from the ring parameters
                // computed for the parent Rss.
                return RssRingDetails.ringParameters(rss).get().getLamp();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } else if (getRssCalibrationFlat() != null) {
            return getRssCalibrationFlat().getCalibrationFlatLamp();
        } else {
            return null;
        }
    }

    /**
     * Only a calibration flat, arc, Fabry-Perot calibration or ring makes this true; a bias,
     * twilight flat or standard alone does not.
     */
    @Override
    public boolean requiresCalibrationScreen() {
        return getRssCalibrationFlat() != null ||
                getRssArc() != null ||
                getRssFabryPerotCalibration() != null ||
                getRing() != null;
    }

    /**
     * Text for an interval given with a requirement other than every-N-cycles; with "arcs" it
     * reads: The number of cycles between arcs must be supplied only if the requirement "..." is
     * chosen.
     */
    private static String spuriousCyclesMessage(String calibrations,
                                                String everyNCyclesRequirement) {
        return "The number of cycles between " + calibrations + " must be " +
                "supplied only if the requirement \"" +
                everyNCyclesRequirement + "\" is chosen.";
    }

    /**
     * Counterpart for an every-N-cycles requirement that lacks an interval; its text differs from
     * the spurious message only by dropping the word only.
     */
    private static String missingCyclesMessage(String calibrations,
                                               String everyNCyclesRequirement) {
        return "The number of cycles between " + calibrations + " must be " +
                "supplied if the requirement \"" +
                everyNCyclesRequirement + "\" is chosen.";
    }

    /**
     * Precedence is arc, then ring, then Fabry-Perot, then calibration flat; an arc without a
     * requirement does not stop the search, and if nothing matches the result is NeverRequirement.
     */
    @Override
    public CalibrationRequirement calibrationRequirement() {

        RssArc arc = getRssArc();
        Ring ring = getRing();
        RssFabryPerotCalibration fpCalibration = getRssFabryPerotCalibration();
        RssCalibrationFlat flat = getRssCalibrationFlat();

        if (arc != null && arc.getArcRequirement() != null) {
            // A null dithering flag counts as false, so the Boolean is never unboxed while null.
            boolean doneBetweenDitheringSteps =
                    arc.isDoneBetweenDitheringSteps() != null &&
                            arc.isDoneBetweenDitheringSteps();
            // A requirement value that no case below returns for falls out of the switch and on to
            // the ring, Fabry-Perot and flat checks.
            switch (arc.getArcRequirement()) {
                case BEFORE_SCIENCE:
                    return new BeforeScienceRequirement(
                            doneBetweenDitheringSteps);
                case AFTER_SCIENCE:
                    return new AfterScienceRequirement(
                            doneBetweenDitheringSteps);
                case BEFORE_AND_AFTER_SCIENCE:
                    return new BeforeAndAfterScienceRequirement(
                            doneBetweenDitheringSteps);
                case EVERY_N_CYCLES:
                    // A missing interval defaults to 1, meaning every cycle; the long is narrowed
                    // to int, so an interval of 3 gives EveryNCyclesRequirement(3), while values
                    // beyond the int range wrap.
                    int n = (int) (arc.getArcCycleInterval() != null ?
                            arc.getArcCycleInterval().longValue() : 1L);
                    return new EveryNCyclesRequirement(n);
                case NEVER:
                    return new NeverRequirement();
            }
        }

        // A ring taken between scans repeats every cycle; otherwise it is taken once after science
        // and never between dithering steps.
        if (ring != null) {
            return ring.isBetweenScans() != null &&
                    ring.isBetweenScans() ?
                    new EveryNCyclesRequirement(1) :
                    new AfterScienceRequirement(false);
        } else if (fpCalibration != null) {
            // A Fabry-Perot calibration follows the ring rule, except that without between-scans
            // it comes before science rather than after.
            return fpCalibration.isBetweenScans() != null &&
                    fpCalibration.isBetweenScans() ?
                    new EveryNCyclesRequirement(1) :
                    new BeforeScienceRequirement(false);
        } else if (flat != null && flat.getCalibrationFlatRequirement() != null) {
            // Calibration flats are never repeated between dithering steps, so every requirement
            // built below gets false.
            boolean doneBetweenDitheringSteps = false;
            switch (flat.getCalibrationFlatRequirement()) {
                case BEFORE_SCIENCE:
                    return new BeforeScienceRequirement(
                            doneBetweenDitheringSteps);
                case AFTER_SCIENCE:
                    return new AfterScienceRequirement(
                            doneBetweenDitheringSteps);
                case BEFORE_AND_AFTER_SCIENCE:
                    return new BeforeAndAfterScienceRequirement(
                            doneBetweenDitheringSteps);
                case EVERY_N_CYCLES:
                    // As for arcs, a missing interval means 1 and the value is narrowed to int.
                    int n = (int) (flat.getCalibrationFlatCycleInterval() !=
                            null ?
                            flat.getCalibrationFlatCycleInterval().longValue() :
                            1L);
                    return new EveryNCyclesRequirement(n);
                case NEVER:
                    return new NeverRequirement();
            }
        }

        // Reached when there is no ring or Fabry-Perot calibration and neither an arc nor a flat
        // carries a requirement that the switches return for.
        return new NeverRequirement();

    }

    @Override
    public void changeCalibrationRequirement(
            CalibrationRequirement newRequirement) {

    }

    /**
     * Delegates to CalibrationHelper, passing this calibration together with the cycle count and
     * dithering.
     */
    @Override
    public List<Integer> calibrationIndices(Long cycles, za.ac.jaldelio.datamodel.Dithering dithering) {
        return CalibrationHelper.calibrationIndices(this, cycles, dithering);
    }

    /**
     * Arc child that fills defaults and keeps an explicit arc lamp and the default-lamp marker
     * mutually exclusive.
     */
    @XmlType(namespace = "", name = "FakeType-171")
    public static class RssArc extends RssArcImpl {

        /**
         * Keys into nonSchemaWarnings; the calibration flat class defines the same strings, so a
         * key only identifies a warning within one element.
         */
        public static final String SPURIOUS_CYCLES_WARNING =
                "SpuriousCyclesWarning";
        public static final String MISSING_CYCLES_WARNING =
                "MissingCyclesWarning";

        public RssArc() {
            super();
            init();
        }

        /**
         * Each default is applied only where the field is unset, so values already present are
         * kept: no repeats between dithering steps, the default arc lamp, an exposure time of 5.0
         * and one iteration.
         */
        @Override
        protected void customInit() {

            if (this.isDoneBetweenDitheringSteps() == null) {
                this.setDoneBetweenDitheringSteps(false);
            }

            if (this.getArcLamp() == null) {
                // Goes through the overridden setter below, which also clears the arc lamp, so the
                // default-lamp marker is the only lamp choice left.
                this.setUseDefaultArcLamp("");
            }

            if (this.getArcExposureTime() == null ||
                    this.getArcExposureTime().getValue() == null) {

                this.getArcExposureTime(true)
                        .setValue(5.0);
            }

            if (this.getIterations() == null) {
                this.setIterations(1L);
            }

        }

        /**
         * Choosing an explicit lamp clears the default-lamp marker; calling super rather than the
         * overridden setter keeps the two overrides from calling each other endlessly.
         */
        @Override
        public void setArcLamp(String value) throws IllegalArgumentException {
            super.setUseDefaultArcLamp(null);
            super.setArcLamp(value);
        }

        /**
         * Setting the marker clears any explicit lamp, so through these setters at most one of the
         * two holds a value.
         */
        @Override
        public void setUseDefaultArcLamp(String value) throws IllegalArgumentException {
            super.setArcLamp(null);
            super.setUseDefaultArcLamp(value);
        }

        /**
         * Rejects an interval given with a requirement other than every-N-cycles and a missing
         * interval with every-N-cycles; for example AFTER_SCIENCE with interval 2 throws the
         * spurious message, while a null requirement with an interval passes.
         */
        @Override
        public void performNonSchemaChecking()
                throws NonSchemaValidationException {

            if (this.getArcRequirement() != null &&
               this.getArcRequirement() != RssArcRequirement.EVERY_N_CYCLES &&
               this.getArcCycleInterval() != null) {

                String message = spuriousCyclesMessage("arcs",
                        RssArcRequirement.EVERY_N_CYCLES.value());
                throw new NonSchemaValidationException(message, false);

            }

            if (this.getArcRequirement() == RssArcRequirement.EVERY_N_CYCLES &&
               this.getArcCycleInterval() == null) {

                String message = missingCyclesMessage("arcs",
                        RssArcRequirement.EVERY_N_CYCLES.value());
                throw new NonSchemaValidationException(message, false);

            }

        }

        /**
         * Same two rules as performNonSchemaChecking, but a keyed warning is stored instead of
         * throwing; the conditions exclude each other, so a call adds at most one warning.
         */
        @Override
        @SuppressWarnings("SpellCheckingInspection")
        protected void collectWarnings() {

            if (this.getArcRequirement() != null &&
               this.getArcRequirement() != RssArcRequirement.EVERY_N_CYCLES &&
               this.getArcCycleInterval() != null) {

                String message = spuriousCyclesMessage("arcs",
                        RssArcRequirement.EVERY_N_CYCLES.value());
                nonSchemaWarnings.put(SPURIOUS_CYCLES_WARNING, message);

            }

            if (this.getArcRequirement() == RssArcRequirement.EVERY_N_CYCLES &&
               this.getArcCycleInterval() == null) {

                String message = missingCyclesMessage("arcs",
                        RssArcRequirement.EVERY_N_CYCLES.value());
                nonSchemaWarnings.put(MISSING_CYCLES_WARNING, message);

            }

        }

    }

    @XmlType(namespace = "", name = "FakeType-172")
    public static class Ring extends RingImpl {

        public Ring() {
            super();
            init();
        }

        @Override
        protected void customInit() {
            // nothing
        }

    }

    @XmlType(namespace = "", name = "FakeType-173")
    public static class RssBias extends RssBiasImpl {

        public RssBias() {
            super();
            init();
        }

        /**
         * A bias defaults to 11 iterations when none are set.
         */
        @Override
        protected void customInit() {

            if (this.getIterations() == null) {
                this.setIterations(11L);
            }

        }

    }

    @XmlType(namespace = "", name = "FakeType-174")
    public static class RssCalibrationFlat extends RssCalibrationFlatImpl {

        /**
         * Same key strings as the arc class, used only within a calibration flat's own warnings.
         */
        public static final String SPURIOUS_CYCLES_WARNING =
                "SpuriousCyclesWarning";
        public static final String MISSING_CYCLES_WARNING =
                "MissingCyclesWarning";

        public RssCalibrationFlat() {
            super();
            init();
        }

        /**
         * Fills only unset fields: both QTH lamps, an exposure time of 1.0 and 5 iterations.
         */
        @Override
        protected void customInit() {

            if (this.getCalibrationFlatLamp() == null) {
                this.setCalibrationFlatLamp(
                        RssCalibrationFlatLamp.QTH_1_AND_QTH_2);
            }

            if (this.getCalibrationFlatExposureTime() == null ||
                    this.getCalibrationFlatExposureTime().getValue() == null) {

                this.getCalibrationFlatExposureTime(true).setValue(1.0);
            }

            if (this.getIterations() == null) {
                this.setIterations(5L);
            }

        }

        /**
         * Same interval rules as the arc check, tested against the flat requirement enum and
         * worded for flats.
         */
        @Override
        public void performNonSchemaChecking()
                throws NonSchemaValidationException {

            if (this.getCalibrationFlatRequirement() != null &&
               this.getCalibrationFlatRequirement() !=
                       RssCalibrationFlatRequirement.EVERY_N_CYCLES &&
               this.getCalibrationFlatCycleInterval() != null) {

                String message = spuriousCyclesMessage("flats",
                        RssCalibrationFlatRequirement.EVERY_N_CYCLES.value());
                throw new NonSchemaValidationException(message, false);

            }

            if (this.getCalibrationFlatRequirement() ==
                    RssCalibrationFlatRequirement.EVERY_N_CYCLES &&
               this.getCalibrationFlatCycleInterval() == null) {

                String message = missingCyclesMessage("flats",
                        RssCalibrationFlatRequirement.EVERY_N_CYCLES.value());
                throw new NonSchemaValidationException(message, false);

            }

        }

        /**
         * Warning form of the checks above, stored under this class's keys.
         */
        @Override
        @SuppressWarnings("SpellCheckingInspection")
        protected void collectWarnings() {

            if (this.getCalibrationFlatRequirement() != null &&
               this.getCalibrationFlatRequirement() !=
                       RssCalibrationFlatRequirement.EVERY_N_CYCLES &&
               this.getCalibrationFlatCycleInterval() != null) {

                String message = spuriousCyclesMessage("flats",
                        RssCalibrationFlatRequirement.EVERY_N_CYCLES.value());
                nonSchemaWarnings.put(SPURIOUS_CYCLES_WARNING, message);

            }

            if (this.getCalibrationFlatRequirement() ==
                    RssCalibrationFlatRequirement.EVERY_N_CYCLES &&
               this.getCalibrationFlatCycleInterval() == null) {

                String message = missingCyclesMessage("flats",
                        RssCalibrationFlatRequirement.EVERY_N_CYCLES.value());
                nonSchemaWarnings.put(MISSING_CYCLES_WARNING, message);

            }

        }

    }

    @XmlType(namespace = "", name = "FakeType-175")
    public static class RssFabryPerotCalibration
            extends RssFabryPerotCalibrationImpl {

        public RssFabryPerotCalibration() {
            super();
            init();
        }

        @Override
        protected void customInit() {
            // nothing
        }

    }

    @XmlType(namespace = "", name = "FakeType-176")
    public static class RssImagingFlat extends RssImagingFlatImpl implements
            TwilightFlat {

        public RssImagingFlat() {
            super();
            init();
        }

        /**
         * Twilight flats default to 5 iterations when none are set; the spectroscopic flat below
         * does the same.
         */
        @Override
        protected void customInit() {

            if (this.getIterations() == null) {
                this.setIterations(5L);
            }

        }

    }

    @XmlType(namespace = "", name = "FakeType-177")
    public static class RssSpectroscopicFlat
            extends RssSpectroscopicFlatImpl implements TwilightFlat {

        public RssSpectroscopicFlat() {
            super();
            init();
        }

        @Override
        public void customInit() {

            if (this.getIterations() == null) {
                this.setIterations(5L);
            }

        }

    }

    @XmlType(namespace = "", name = "FakeType-178")
    public static class RssStandard extends RssStandardImpl {

        public RssStandard() {
            super();
            init();
        }

        @Override
        protected void customInit() {
            // nothing
        }

    }

}
