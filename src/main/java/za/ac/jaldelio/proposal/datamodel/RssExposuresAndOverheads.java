package za.ac.jaldelio.proposal.datamodel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import za.ac.jaldelio.datamodel.CalibrationSetup;
import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.calibration.CalibrationRequirement;
import za.ac.jaldelio.observation.steps.DitheringEnd;
import za.ac.jaldelio.observation.steps.DitheringStart;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.observation.steps.rss.Arc;
import za.ac.jaldelio.observation.steps.rss.DitheringMove;
import za.ac.jaldelio.observation.steps.rss.FabryPerotCalibration;
import za.ac.jaldelio.observation.steps.rss.FabryPerotWavelengthChanges;
import za.ac.jaldelio.observation.steps.rss.Flat;
import za.ac.jaldelio.observation.steps.rss.Readouts;
import za.ac.jaldelio.observation.steps.rss.Ring;
import za.ac.jaldelio.observation.steps.rss.Science;
import za.ac.jaldelio.pipt.common.RssCameraStations;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.RssCalibration;
import za.ac.jaldelio.proposal.datamodel.xml.RssCalibrationSetup;
import za.ac.jaldelio.proposal.datamodel.xml.RssConfig;
import za.ac.jaldelio.proposal.datamodel.xml.RssMode;
import za.ac.jaldelio.proposal.datamodel.xml.RssDalneTra;
import za.ac.jaldelio.proposal.datamodel.xml.RssGratingAngle;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssArtStation;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssGrating;
import za.ac.jaldelio.proposal.datamodel.xml.Dithering;

/**
 * Procedure steps and overheads for RSS.
 *
 * The constants below are used by utility methods in this class to calculate overheads.
 */
public class RssExposuresAndOverheads {
    // filter, lamp and slit mask change overheads
    public static final double AVERAGE_FILTER_CHANGE_OVERHEAD = 45.0;
    public static final double LAMP_CHANGE_OVERHEAD = 30.0;
    public static final double PREDEFINED_MASK_CHANGE_OVERHEAD = 40.0;
    public static final double MOS_MASK_CHANGE_OVERHEAD = 60.0;
    // grating change overheads
    public static final double AVERAGE_GRATING_CHANGE_OVERHEAD = 58.5;
    public static final double FULL_CONFIG_CHANGE_OVERHEAD = 240.0;

    public static List<InstrumentProcedureStep> instrumentProcedureSteps(Rss rss) {
        List<InstrumentProcedureStep> result = new ArrayList<InstrumentProcedureStep>();
        // A missing cycle count or dither step count means 1. A count of 0 produces no science
        // steps, but the calibrations outside the dither are still added.
        long cycles = rss.getCycles() != null ? rss.getCycles() : 1L;
        Dithering dithering = rss.getDithering();
        long ditherSteps = 1L;
        if (dithering != null) {
            ditherSteps = dithering.getStepCount() != null ? dithering.getStepCount() : 1;
        }
        // do calibrations before dithering that are requested to be executed only once before dither
        for (RssCalibration rssCalibration : rss.getRssCalibration()) {
            if (isPreScienceCalibrationOutsideDither(rssCalibration)) {
                addCalibration(rssCalibration, rss, result);
            }
        }
        // dither steps
        if (ditherSteps > 1) {
            result.add(new DitheringStart());
        }
        // Dither steps and cycles count from one. Every step except the first starts with a dither
        // move.
        for (int ditherStep = 1; ditherStep <= ditherSteps; ditherStep++) {
            if (ditherStep > 1) {
                result.add(new DitheringMove(rss));
            }
            // science exposure(s)
            for (int repetition = 1; repetition <= cycles; repetition++) {
                // pre-science calibrations
                for (RssCalibration calibration : rss.getRssCalibration()) {
                    if (isPreScienceCalibrationInDither(calibration, ditherSteps, cycles, ditherStep, repetition)) {
                        addCalibration(calibration, rss, result);
                    }
                }
                // add the science exposure(s) (including waiting time)
                result.add(new Science(rss));
                // add the readouts and the FP wavelength steps (if necessary)
                result.add(new Readouts(rss));
                // The flag is true only on the last cycle of each dither step.
                result.add(new FabryPerotWavelengthChanges(rss, (repetition == cycles)));
                // post-science calibrations
                for (RssCalibration calibration : rss.getRssCalibration()) {
                    if (isPostScienceCalibrationInDither(calibration, ditherSteps, cycles, ditherStep, repetition)) {
                        addCalibration(calibration, rss, result);
                    }
                }
            }
        }
        // end of dither sequence
        if (ditherSteps > 1) {
            result.add(new DitheringEnd());
        }
        // do calibrations after dithering that are requested to be executed only once after dither
        for (RssCalibration rssCalibration : rss.getRssCalibration()) {
            if (isPostScienceCalibrationOutsideDither(rssCalibration)) {
                addCalibration(rssCalibration, rss, result);
            }
        }
        // add the calibration screen and any lamp switch-on steps
        InstrumentProcedureStep.addCalibrationScreenAndLampSteps(result, LAMP_CHANGE_OVERHEAD);
        InstrumentProcedureStep.initSiblings(result);
        return result;
    }

    /**
     * Whether a calibration must be done before a dither sequence (or before any dithering).
     *
     * @param calibration the RSS calibration to consider
     * @return true if calibration must be done before a dither sequence and is outside the dither sequence
     * and false otherwise
     */
    private static boolean isPreScienceCalibrationOutsideDither(RssCalibration calibration) {
        if (calibration.getRing() != null) {
            // ring is a pre-science calibration, but not outside dither,
            // because only once during the first cycle at the first dither step
            return false;
        }
        CalibrationRequirement calibrationRequirement = calibration.calibrationRequirement();
        // An FP calibration done for all dithers is added inside the dither loop instead, before
        // every cycle.
        if ((calibration.getRssFabryPerotCalibration() != null) && calibrationRequirement.isDoneForAllDithers()) {
            return false;
        }
        // A before-science calibration runs once ahead of the dither sequence if it is not done
        // for all dithers, or if it is requested both before and after. In the second case its
        // after-science part is handled inside the dither loop.
        if (calibrationRequirement.isDoneBeforeScience() && //
                (!calibrationRequirement.isDoneForAllDithers() || //
                        (calibrationRequirement.isDoneBeforeScience() && calibrationRequirement.isDoneAfterScience()))) {
            return true;
        }
        return false;
    }

    /**
     * Whether a calibration must be done at a certain dither sequence step,
     * <em>and</em> before the science exposure of that cycle.
     *
     * @param calibration  the RSS calibration to consider
     * @param ditherSteps  the total number of dither steps
     * @param cycles       the total number of cycles
     * @param ditherStep   the dither step number (counting from one)
     * @param cycleCounter the cycle number (counting from one) within the dither step
     * @return true if calibration must be done at certain dither sequence step
     * and is inside the dither sequence
     * and false otherwise
     */
    private static boolean isPreScienceCalibrationInDither(RssCalibration calibration, long ditherSteps, long cycles, //
                                                           int ditherStep, int cycleCounter) {
        // Before science, a ring is added only on the first cycle of the first dither step, and on
        // no other cycle or step.
        if (calibration.getRing() != null) {
            // ring is a pre-science calibration and is only done once during the first cycle at the first dither step
            return (ditherStep == 1) && (cycleCounter == 1);
        }
        CalibrationRequirement calibrationRequirement = calibration.calibrationRequirement();
        // An FP calibration done for all dithers is added before every cycle of every dither step,
        // whatever its before/after flags.
        if ((calibration.getRssFabryPerotCalibration() != null) && calibrationRequirement.isDoneForAllDithers()) {
            // FP done for all dithers is a pre-science calibration
            return true;
        }
        // check if this calibration has to be done before the science exposure of this cycle
        if (calibrationRequirement.isDoneForAllDithers() && //
                (!calibrationRequirement.isDoneBeforeScience() || !calibrationRequirement.isDoneAfterScience()) &&//
                // and not both before and after
                (calibrationRequirement.isDoneBeforeScience())//
                // and prior to science
                && (!calibrationRequirement.isDoneAfterScience() || (ditherStep == 1))//
                // and (either not after science or this is first dither step)
                && (cycleCounter == 1 || calibrationRequirement.isDoneBetweenCycles())//
                // and (either first cycle or done between cycles)
        ) {
            return true;
        }
        return false;
    }

    /**
     * Whether a calibration must be done at a certain dither sequence step,
     * <em>and</em> after the science exposure of that cycle.
     *
     * @param calibration  the RSS calibration to consider
     * @param ditherSteps  the total number of dither steps
     * @param cycles       the total number of cycles
     * @param ditherStep   the dither step number (counting from one)
     * @param cycleCounter the cycle number (counting from one) within the dither step
     * @return true if calibration must be done after a certain science exposure in the dither sequence
     * and false otherwise
     */
    private static boolean isPostScienceCalibrationInDither(RssCalibration calibration, long ditherSteps, long cycles, //
                                                            int ditherStep, int cycleCounter) {
        // FP is always a pre-science calibration
        if (calibration.getRssFabryPerotCalibration() != null) {
            return false;
        }
        CalibrationRequirement calibrationRequirement = calibration.calibrationRequirement();
        if (calibrationRequirement.isDoneForAllDithers() && //
                calibrationRequirement.isDoneAfterScience()) {
            // Added after every cycleInterval-th cycle and always after the last one. For example,
            // 5 cycles with an interval of 2 gives calibrations after cycles 2, 4 and 5.
            if ((cycleCounter == cycles) || (cycleCounter % calibrationRequirement.getCycleInterval() == 0)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isPostScienceCalibrationOutsideDither(RssCalibration calibration) {
        // FP is always a pre-science calibration
        if (calibration.getRssFabryPerotCalibration() != null) {
            return false;
        }
        CalibrationRequirement calibrationRequirement = calibration.calibrationRequirement();
        // A calibration not repeated for all dithers runs once after DitheringEnd. If it is done
        // for all dithers, it is handled inside the loop.
        if (!calibrationRequirement.isDoneForAllDithers() && //
                calibrationRequirement.isDoneAfterScience()) {
            return true;
        }
        return false;
    }

    private static void addCalibration(RssCalibration calibration, Rss rss, List<InstrumentProcedureStep> result) {
        // One calibration may add several steps, always in the order arc, flat, FP, ring.
        if (calibration.getRssArc() != null) {
            result.add(new Arc(rss, calibration, calibration.getRssArc()));
        }
        if (calibration.getRssCalibrationFlat() != null) {
            result.add(new Flat(rss, calibration, calibration.getRssCalibrationFlat()));
        }
        if (calibration.getRssFabryPerotCalibration() != null) {
            result.add(new FabryPerotCalibration(calibration.getRssFabryPerotCalibration()));
        }
         if (calibration.getRing() != null) {
            result.add(new Ring(rss, calibration, calibration.getRing()));
        }
    }

    public static double overhead(CalibrationSetup rssCalibrationSetup) {
        // TODO: calculate and return correct overhead time for a calibration setup taking into account overhead rules
        throw new IllegalArgumentException("NOT IMPLEMENTED YET");
    }

    public static double transitionOverhead(Object before, Object after) {
        Rss rssBefore = extractRss(before);
        Rss rssAfter = extractRss(after);
        // Also 0 when a calibration setup's first instrument reference does not resolve to an Rss.
        if ((rssBefore == null) || (rssAfter == null)) {
            // special case where there is no configuration for one of the items
            return 0.0;
        }
        // The three overheads are not added; only the largest one counts. For example, filter 45,
        // MOS mask 60 and grating 0 give 60.
        return max(
                filterChangeOverhead(rssBefore, rssAfter),
                dalneTraChangeOverhead(rssBefore, rssAfter),
                gratingAndCameraChangeOverhead(rssBefore, rssAfter)
        );
    }

    public static double filterChangeOverhead(Rss before, Rss after) {
        Object filterBefore = filter(before);
        Object filterAfter = filter(after);
        // A missing "before" filter always counts as a change, even if the "after" filter is
        // missing too.
        return (filterBefore == null || !filterBefore.equals(filterAfter)) ? AVERAGE_FILTER_CHANGE_OVERHEAD : 0.0;
    }

    private static Object filter(Rss rss) {
        RssConfig config = rss.getRssConfig();
        return (config != null) ? config.getFilter() : null;
    }

    private static final String MOS_PREFIX = "MOS::";

    // dalnetra barcode, or null in case of netapp, or noslitmask, or imaging observation
    public static double dalneTraChangeOverhead(Rss before, Rss after) {
        String dalneTraBarcodeBefore = dalnetraBarcode(before);
        String dalneTraBarcodeAfter = dalnetraBarcode(after);
        if (dalneTraBarcodeBefore != null) {
            if (!dalneTraBarcodeBefore.equals(dalneTraBarcodeAfter)) {
                // different mask
                return (dalneTraBarcodeBefore.startsWith(MOS_PREFIX)
                        || ((dalneTraBarcodeAfter != null) && dalneTraBarcodeAfter.startsWith(MOS_PREFIX)))
                        ? MOS_MASK_CHANGE_OVERHEAD : PREDEFINED_MASK_CHANGE_OVERHEAD;
            }
        } else if (dalneTraBarcodeAfter != null) {
            // from netapp to predefined mask or MOS mask
            return !dalneTraBarcodeAfter.startsWith(MOS_PREFIX) ? PREDEFINED_MASK_CHANGE_OVERHEAD : MOS_MASK_CHANGE_OVERHEAD;
        }
        // netapp before and after, or same mask
        return 0.0;
    }

    private static String dalnetraBarcode(Rss rss) {
        RssConfig config = rss.getRssConfig();
        RssDalneTra dalneTra = config != null ? config.getDalneTra() : null;
        za.ac.jaldelio.proposal.datamodel.xml.RssPredefinedMask predefinedMask = (dalneTra != null)
                ? dalneTra.getPredefinedMask() : null;
        RssDalneTra.MOS mos = (dalneTra != null) ? dalneTra.getMOS() : null;
        // A predefined mask takes precedence over a MOS mask when both are set.
        if (predefinedMask != null) {
            return predefinedMask.getBarcode();
        } else if (mos != null) {
            RssDalneTra.MOS.DalneTraFile maskFile = mos.getDalneTraFile();
            // The prefix lets dalneTraChangeOverhead recognise MOS masks. Two MOS masks with the
            // same file path count as the same mask and cost 0.
            return (maskFile != null) ? MOS_PREFIX + maskFile.getPath() : null;
        } else {
            return null;
        }
    }

    public static double gratingAndCameraChangeOverhead(Rss before, Rss after) {
        // use angles from field
        Double gratingAngleBefore = gratingAngle(before);
        Double gratingAngleAfter = gratingAngle(after);
        // use stations from field
        RssArtStation artStationBefore = articulationStation(before);
        RssArtStation artStationAfter = articulationStation(after);
        // use actual gratings
        RssGrating gratingBefore = grating(before);
        RssGrating gratingAfter = grating(after);
        // ensure null values for later default to 0
        if ((gratingAngleBefore == null) || (artStationBefore == null) || (gratingBefore == null)) {
            gratingAngleBefore = 0.0;
        }
        if ((gratingAngleAfter == null) || (artStationAfter == null) || (gratingAfter == null)) {
            gratingAngleAfter = 0.0;
        }
        // legacy rule up until semester 2014-1
        double overhead = 0.0;
        // Gratings are enum values, so identity comparison is enough. A grating on only one side
        // also counts as a change.
        if (gratingBefore != gratingAfter) {
            IProposal proposal = before.proposal();
            Long year = (proposal != null) ? proposal.getYear() : null;
            Long semester = (proposal != null) ? proposal.getSemester() : null;
            // Only the "before" item's proposal decides the rule. Missing year or semester, or
            // anything after 2014 semester 1, gives the flat full-config overhead. For example
            // 2014 semester 2 is 20142 > 20141, so it gets 240.0. 2014 semester 1 is 20141, so it
            // takes the legacy path below.
            if (year == null || semester == null || (10 * year + semester > 2014 * 10 + 1)) {
                return FULL_CONFIG_CHANGE_OVERHEAD;
            }
            // rotate grating and camera back to zero, change the grating, rotate to the new position
            // first handle the parameters before
            overhead += max(gratingRotationOverhead(gratingAngleBefore, 0.0),
                    articulationStageRotationOverhead(artStationBefore, RssArtStation.ENUM_0_0));
            // then the grating change
            overhead += gratingChangeOverhead(gratingBefore, gratingAfter);
            // handle the parameters after
            overhead += max(gratingRotationOverhead(0.0, gratingAngleAfter),
                    articulationStageRotationOverhead(RssArtStation.ENUM_0_0, artStationAfter));
        } else {
            // same grating case, take the maximum individual overhead
            overhead += max(
                    gratingRotationOverhead(gratingAngleBefore, gratingAngleAfter),
                    articulationStageRotationOverhead(artStationBefore, artStationAfter));
        }
        return overhead;
    }

    private static Double gratingAngle(Rss rss) {
        RssConfig config = rss.getRssConfig();
        RssMode mode = config != null ? config.getMode() : null;
        RssSpectroscopy spec = mode != null ? mode.getSpectroscopy() : null;
        RssGratingAngle gratingAngle = spec != null ? spec.getGratingAngle() : null;
        return gratingAngle != null ? gratingAngle.getValue() : null;
    }

    private static RssArtStation articulationStation(Rss rss) {
        RssConfig config = rss.getRssConfig();
        RssMode mode = config != null ? config.getMode() : null;
        RssSpectroscopy spec = mode != null ? mode.getSpectroscopy() : null;
        return spec != null ? spec.getArtStation() : null;
    }

    public static RssGrating grating(Rss rss) {
        RssConfig config = rss.getRssConfig();
        RssMode mode = config != null ? config.getMode() : null;
        RssSpectroscopy spec = mode != null ? mode.getSpectroscopy() : null;
        return spec != null ? spec.getGrating() : null;
    }

    /**
     * Method returns the average overhead involved in rotating the grating.
     *
     * @param angle1 the angle of the one configuration.
     * @param angle2 the angle of the second configuration
     * @return the average overhead to rotate the grating, using a factor of 0.3 per degree.
     */
    public static double gratingRotationOverhead(double angle1, double angle2) {
        // Example: going from 20 to 35 degrees costs 0.3 * 15 = 4.5.
        return 0.3 * (Math.abs(angle2 - angle1));
    }

    /**
     * Method returns the overhead involved in rotating the articulation
     * stages between two articulation positions.
     *
     * @param artStation1 the articulation position of the first mask.
     * @param artStation2 the articulation position of the second mask
     * @return the articulation stage rotation overhead time.
     */
    public static double articulationStageRotationOverhead(RssArtStation artStation1, RssArtStation artStation2) {
        // A missing station is treated as ENUM_0_0.
        if (artStation1 == null) {
            artStation1 = RssArtStation.ENUM_0_0;
        }
        if (artStation2 == null) {
            artStation2 = RssArtStation.ENUM_0_0;
        }
        // The constant c applies only when the stations differ. Different stations with equal
        // camera angles still cost c.
        if (artStation1 == artStation2) {
            // no approximation in this case, just shortcut
            return 0.0;
        }
        // linear approximation in general, no interpolation or table lookup
        final double m = 0.5858585858585859;
        final double c = 12.414141414141412;
        double cameraAngle1 = RssCameraStations.cameraAngle(artStation1);
        double cameraAngle2 = RssCameraStations.cameraAngle(artStation2);
        return m * Math.abs(cameraAngle2 - cameraAngle1) + c;
    }

    /**
     * Method returns the overhead involved in changing gratings.
     *
     * @param g1 the (enumerated type) of the grating before the change
     * @param g2 the (enumerated type) of the grating after the change
     * @return the grating change overhead.
     */
    public static double gratingChangeOverhead(RssGrating g1, RssGrating g2) {
        // simple approximation using an average overhead
        return (g1 != g2) ? AVERAGE_GRATING_CHANGE_OVERHEAD : 0.0;
    }

    private static Rss extractRss(Object obj) {
        if (obj instanceof Rss) {
            return (Rss) obj;
        } else if (obj instanceof RssCalibrationSetup) {
            RssCalibrationSetup calSetup = (RssCalibrationSetup) obj;
            // Only the first instrument reference of the setup is used.
            return (calSetup.getRss().size() > 0) ? calSetup.getRss().get(0) : null;
        } else {
            return null;
        }
    }

    public static double max(Double... values) {
        // At least one value is required; with none, Collections.max throws
        // NoSuchElementException. Callers here pass unboxed doubles, so no element is null.
        return (double) Collections.max(Arrays.asList(values));
    }

    public static List<ProposalComponent> proposalComponents(CalibrationSetup rssCalibrationSetup) {
        // TODO: the method should identify ProposalComponents for the calibration setup in the context of a proposal
        throw new IllegalArgumentException("NOT IMPLEMENTED YET");
    }

    public static ProposalComponent.ProposalComponentType componentType(Object rssCalibration) {
        // TODO: the method should return the correct ProposalComponentType of the calibration
        return ProposalComponent.ProposalComponentType.CALIBRATION;
    }

    public static Object calibrationOverhead(Rss rss) {
        return Instrument.calibrationOverhead(rss);
    }

}
