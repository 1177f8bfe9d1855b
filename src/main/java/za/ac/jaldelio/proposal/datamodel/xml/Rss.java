/*
 * Models an RSS instrument setup as a JAXB-bound subclass of the generated RssImpl, adding
 * behaviour on top of the generated fields. customInit fills in defaults, including the
 * calibration entries a Fabry-Perot setup needs. performNonSchemaChecking throws on the first hard
 * error it finds, while collectWarnings records softer problems in nonSchemaWarnings under the
 * string keys declared below. Several of these checks share the private helpers binningError,
 * isFabryPerotCalibrationRegionMissing and the arc-lamp lookups, and all of them read the same
 * calibration list returned by getRssCalibration. The cached obsTime and proposalComponent fields
 * change only when updateObsTime and updateProposalComponent run. The remaining methods classify
 * the setup by mode and handle calibration lists and filters.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.Phase1Phase2Consistency;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.RssArcDetails;
import za.ac.jaldelio.datamodel.RssSmiArcDetails;
import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.datamodel.WithProposalComponent;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.datamodel.calibration.Calibration;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.proposal.datamodel.Binning;
import za.ac.jaldelio.proposal.datamodel.RssExposuresAndOverheads;
import za.ac.jaldelio.proposal.datamodel.RssInterferenceFilter;
import za.ac.jaldelio.proposal.datamodel.RssRingDetails;
import za.ac.jaldelio.proposal.datamodel.RssDalneTraProperties;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssArcLamp;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssArcRequirement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssArtStation;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssDetMode;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssFabryPerotMode;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssFilterId;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssGrating;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssImpl;

/**
 * JAXB maps the "Rss" element, with an empty namespace, to this subclass, so unmarshalled setups
 * get the checks and time bookkeeping defined here on top of the generated RssImpl fields.
 */
@XmlType (namespace="", name="Rss")
@XmlRootElement(namespace="", name="Rss")
public class Rss extends RssImpl implements Instrument, WithObsTime, WithProposalComponent {

    // Keys under which collectWarnings stores its messages in nonSchemaWarnings; the map holds one
    // message per key, so a later put under the same key replaces an earlier one.
    public static final String FORBIDDEN_BINNING_WARNING = "ForbiddenBinningWarning";
    public static final String UNSUPPORTED_BINNING_WARNING = "UnsupportedBinningWarning";
    public static final String REQUESTED_TIME_WARNING = "RequestedTimeWarning";
    public static final String POLARIMETRY_DET_MODE_WARNING = "PolarimetryDetModeWarning";
    public static final String WRONG_MASK_TYPE_WARNING = "WrongMaskTypeWarning";
    public static final String NO_SLOT_MODE_MASK_WARNING = "NoSlotModeMaskWarning";

    // The string values, not the constant names, are the keys that end up in the map; for example
    // NO_ALLOWED_ARC_LAMPS_WARNING stores under "NoDefaultArcLampWarning".
    public static final String SPECTROSCOPY_WITHOUT_ARC_WARNING = "SpectroscopyWithoutArcWarning";
    public static final String FABRY_PEROT_WITHOUT_RING_WARNING = "FabryPerotWithoutRingWarning";
    public static final String FABRY_PEROT_CALIBRATION_REGION_PARTIAL_COVERAGE_WARNING = "FabryPerotCalibrationRegionWarning";
    public static final String FABRY_PEROT_NO_CALIBRATION_REGION = "NoFabryPerotCalibrtionRegionWarning";
    public static final String NON_STANDARD_FILTER_WARNING = "NonStandardFilterWarning";
    public static final String NO_ARC_WARNING = "NoArcWarning";
    public static final String NO_ALLOWED_ARC_LAMPS_WARNING = "NoDefaultArcLampWarning";
    public static final String ARC_INCONSISTENCY_WARNING = "ArcInconsistencyWarning";

    // Starts at zero total and zero overhead and is replaced only by updateObsTime, so getObsTime
    // reports zeros until that method has run.
    @XmlTransient
    private ObservingTime obsTime = new ObservingTime(0.0, 0.0);

    // Stays null until updateProposalComponent builds it, so getProposalComponent returns null
    // before then.
    @XmlTransient
    private ProposalComponent proposalComponent;

    // Minimum frame-transfer exposure times in seconds, indexed by binning minus one, so the table
    // covers binnings 1 to 9; for a binning of 3 the minimum is 2.8 s.
    @XmlTransient
    private static final double [] MINIMUM_FRAME_TRANSFER_EXPOSURES = { 15.9, 4.7, 2.8, 2.0, 1.7, 1.4, 1.3, 1.1, 1.1 };

    // Slot-mode counterpart of the frame-transfer table with the same indexing; the entries for
    // binnings 5 and 7 are never read, because binningError rejects those binnings in slot mode
    // before any lookup happens.
    @XmlTransient
    private static final double [] MINIMUM_SLOT_MODE_TRANSFER_EXPOSURES = { 0.7, 0.3, 0.2, 0.15, -1, 0.08, -1, 0.07, 0.05 };

    // JAXB needs a public no-argument constructor to create instances while unmarshalling; this
    // one hands the rest of the setup to init.
    public Rss() {
        init();
    }

    @Override
    public void customInit() {
        // a setup without an explicit calibration flag is not in calibration
        if (isInCalibration() == null) {
            _setInCalibration(false);
        }

        // Both flags start true only for Fabry-Perot setups, and the loop clears each flag once a
        // matching entry exists, so running this method again adds no duplicate entries.
        boolean needsFPCalibration = isFabryPerotSetup();
        boolean needsRing = isFabryPerotSetup();

        for (RssCalibration calibration : getRssCalibration()) {
            if (calibration.getRssFabryPerotCalibration() != null) {
                needsFPCalibration = false;
            }
            if (calibration.getRing() != null) {
                needsRing = false;
            }
        }

        if (needsFPCalibration) {
            // The new entry is appended at the end of the list and then linked back to this setup
            // as its parent, the same order used for the ring entry below.
            RssCalibration calibration = XmlElement.newInstance(RssCalibration.class);
            RssCalibration.RssFabryPerotCalibration fpCalibration = XmlElement.newInstance(RssCalibration.RssFabryPerotCalibration.class);
            fpCalibration._setBetweenScans(false);
            calibration._setRssFabryPerotCalibration(fpCalibration);
            getRssCalibration()._add(getRssCalibration().size(), calibration);
            calibration._setParent(this);
        }
        if (needsRing) {
            RssCalibration calibration = XmlElement.newInstance(RssCalibration.class);
            RssCalibration.Ring ring = XmlElement.newInstance(RssCalibration.Ring.class);
            ring._setBetweenScans(false);
            calibration._setRing(ring);
            getRssCalibration()._add(getRssCalibration().size(), calibration);
            calibration._setParent(this);
        }
    }

    // Runs its checks in a fixed order and throws on the first failure. The order is: binning,
    // minimum exposure, polarimetric mask, arc requirement, default arc lamp, and finally the
    // Fabry-Perot calibration region. The boolean passed to the exception is true only for the
    // minimum-exposure failure and false for every other one.
    @Override
    public void performNonSchemaChecking() throws NonSchemaValidationException {
        // if binning is used, some exposure times are forbidden
        RssDetector detector = getRssDetector();
        // A null detector or a null pre-binning value leaves binning unset, and with no binning no
        // minimum exposure applies.
        Long binnedRows = detector != null ? detector.getPreBinRows() : null;
        Long binnedColumns = detector != null ? detector.getPreBinCols() : null;

        // The forbidden-binning check runs before the table lookup, which keeps slot mode away
        // from the binning 5 and 7 entries.
        Optional<String> binningError = binningError();
        if (binningError.isPresent()) {
            throw new NonSchemaValidationException(binningError.get(), false);
        }

        Double minimumExposure = null;
        Long binning = null;

        // The minimum is taken for the smaller of the row and column binning. With rows 2 and
        // columns 4 the binning is 2; with rows null and columns 3 it is 3.
        if (binnedRows != null) {
            binning = binnedRows;
        }
        if (binnedColumns != null && (binning == null || binning > binnedColumns)) {
            binning = binnedColumns;
        }

        RssDetMode readoutMode = detector != null ? detector.getDetMode() : null;

        if (readoutMode == RssDetMode.FRAME_TRANSFER && binning != null) {
            // Subtracts one to turn the binning into an array index, which only works for binnings
            // 1 to 9. Tracing frame transfer with binning 2 gives index 1, so the minimum exposure
            // is 4.7 s.
            minimumExposure = MINIMUM_FRAME_TRANSFER_EXPOSURES[((int) (long) binning) -1];
        } else if (readoutMode == RssDetMode.SLOT_MODE && binning != null) {
            minimumExposure = MINIMUM_SLOT_MODE_TRANSFER_EXPOSURES[((int) (long) binning) -1];
        }

        // Calibration setups skip the exposure check. The unboxing of the flag needs a non-null
        // value, which customInit supplies when the flag is absent.
        if (!isInCalibration()) {
            // issue a warning if the exposure time is too short
            // for the binning used - but only if the mode is
            // slot mode or frame transfer mode
            RssDetector.RssDetectorWindow window = detector != null ? detector.getRssDetectorWindow() : null;

            // A non-empty detector window exempts the setup from the minimum-exposure check.
            if (window == null || window.isEmpty()) {
                if (detector != null && minimumExposure != null) {
                    Double exposureTime = detector.getExposureTime(true).getValue();
                    // The check applies when iterations is unset or not exactly 1. For example,
                    // frame transfer with binning 2 and an exposure of 3.0 s fails with 5
                    // iterations, because 3.0 < 4.7, but passes with 1 iteration.
                    if (exposureTime != null && (detector.getIterations() == null || detector.getIterations() != 1) && exposureTime < minimumExposure) {
                        String message = "The exposure time is too short for a binning of " + binning
                                + " pixels.<br>It must be at least " + minimumExposure + " seconds.";
                        throw new NonSchemaValidationException(message, true);
                    }
                }
            }
        }

        // if polarimetry is used, a predefined mask must be a polarimetric one
        RssConfig rssConfig = getRssConfig();
        // Polarimetry is detected here by a waveplate pattern in the procedure, not by the
        // polarimetry element of the config that collectWarnings uses.
        RssPredefinedMask predefinedMask = null;
        if (rssConfig != null && rssConfig.getDalneTra() != null) {
            predefinedMask = rssConfig.getDalneTra().getPredefinedMask();
        }
        boolean usePolarimetry = getRssProcedure() != null && getRssProcedure().getWaveplatePattern() != null;

        // Only predefined masks are checked, so a polarimetry setup without a predefined mask
        // raises no error here.
        if (usePolarimetry && predefinedMask != null
                && !RssDalneTraProperties.isPolarimetric(predefinedMask.getBarcode())) {
                String message = "A non-polarimetric dalnetra is used for polarimetry.";
                throw new NonSchemaValidationException(message, false);
        }

        // spectroscopic setups need an arc, or they must be configured with the useNoArc flag
        if (proposal() != null && proposal().isForOrLater(2016, 2) // not retroactive
                && rssConfig != null && rssConfig.getMode() != null
                && rssConfig.getMode().getSpectroscopy() != null) {

            // A null useNoArc flag counts as false. arcCount counts every calibration with an arc
            // element, whatever its requirement, unlike hasArc, which ignores arcs marked NEVER.
            boolean useNoArc = isUseNoArc() != null ? isUseNoArc() : false;
            long arcCount = getRssCalibration().stream().filter(rc -> rc.getRssArc() != null).count();

            // An error is raised in two cases: there is no arc and the flag is not set, or there
            // is at least one arc and the flag is set.
            if (arcCount == 0 && !useNoArc) {
                String message = "The setup " + getName() + " contains no arc.";
                throw new NonSchemaValidationException(message, false);
            }
            if (arcCount > 0 && useNoArc) {
                String message = "The setup includes an arc, but you have indicated that none is required.";
                throw new NonSchemaValidationException(message, false);
            }
        }

        // if 'use default arc lamp' is requested, but there is none available, report this as an error
        if (isNonExistingDefaultArcLampRequested()) {
            throw new NonSchemaValidationException("A default arc lamp is requested for the RSS configuration \""
            + getName() + "\", but there is no default lamp for this configuration.", false);
        }

        // The condition is the same as the one that drives the FABRY_PEROT_NO_CALIBRATION_REGION
        // warning in collectWarnings; the setup name goes into the message only when it is
        // non-blank.
        if (isFabryPerotCalibrationRegionMissing()) {
            String message;
            if (getName() == null || getName().trim().isEmpty()) {
                message = "The calibration region is missing.";
            } else {
                message = "The calibration region is missing for " + getName();
            }
            throw new NonSchemaValidationException(message, false);
        }
    }

    // Adds entries to nonSchemaWarnings without throwing. Several checks repeat error conditions
    // from performNonSchemaChecking, so the same problem can appear both as an error and as a
    // warning.
    @Override
    protected void collectWarnings() {
        // warn if the requested time exceeds the available time
        String timeExceededWarning = Phase1Phase2Consistency.availableTimeExceededWarning(this);
        if (timeExceededWarning != null) {
            nonSchemaWarnings.put(REQUESTED_TIME_WARNING, timeExceededWarning);
        }

        // The detector, procedure and config are fetched through the getters that take true, and
        // their results are dereferenced below without null checks.
        RssDetMode detMode = getRssDetector(true).getDetMode();
        RssProcedure procedure = getRssProcedure(true);

        // Shuffle, slot mode and drift scan all trigger this warning when a waveplate pattern is
        // present and the setup has a parent; the detector mode's toString, lower-cased, is used
        // in the message.
        if ((detMode == RssDetMode.SHUFFLE || detMode == RssDetMode.SLOT_MODE || detMode == RssDetMode.DRIFT_SCAN)
                && getParent() != null && procedure.getWaveplatePattern() != null) {
            String detModeWarning = "The " + detMode.toString().toLowerCase() + " detector mode is used with a polarimetry setup.";
            nonSchemaWarnings.put(POLARIMETRY_DET_MODE_WARNING, detModeWarning);
        }

        boolean isFrameTransfer = detMode == RssDetMode.FRAME_TRANSFER;
        boolean isSlotMode = detMode == RssDetMode.SLOT_MODE;

        RssConfig rssConfig = getRssConfig();
        // Unlike performNonSchemaChecking, this method judges polarimetry by the config's
        // polarimetry element.
        boolean isPolarimetric = rssConfig != null && rssConfig.getPolarimetry() != null;
        RssDalneTra dalnetra = rssConfig != null ? rssConfig.getDalneTra() : null;

        // The else-if chain reports only the first mismatch, checked in this order: polarimetric,
        // frame transfer, slot mode. The technical-mask note appears only when all of these agree;
        // for example, a polarimetric mask in a non-polarimetric setup yields only the
        // polarimetric message.
        if (dalnetra != null) {
            String barcode = dalnetra.getPredefinedMask() != null ? dalnetra.getPredefinedMask().getBarcode() : null;
            if (barcode != null) {
                if (RssDalneTraProperties.isPolarimetric(barcode) && !isPolarimetric) {
                    String message = "A polarimetric mask is used with a non-polarimetric setup.";
                    nonSchemaWarnings.put(WRONG_MASK_TYPE_WARNING, message);
                }
                else if (!RssDalneTraProperties.isPolarimetric(barcode) && isPolarimetric) {
                    String message = "A non-polarimetric mask is used with a polarimetric setup.";
                    nonSchemaWarnings.put(WRONG_MASK_TYPE_WARNING, message);
                }
                else if (RssDalneTraProperties.isFrameTransferMask(barcode) && !isFrameTransfer) {
                    String message = "A frame transfer mask is used with a non-frame transfer setup.";
                    nonSchemaWarnings.put(WRONG_MASK_TYPE_WARNING, message);
                }
                else if (!RssDalneTraProperties.isFrameTransferMask(barcode) && isFrameTransfer) {
                    String message = "A non-frame transfer mask is used with a frame transfer setup.";
                    nonSchemaWarnings.put(WRONG_MASK_TYPE_WARNING, message);
                }
                else if (RssDalneTraProperties.isSlotModeMask(barcode) && !isSlotMode) {
                    String message = "A slot mode mask is used with a non-slot mode setup.";
                    nonSchemaWarnings.put(WRONG_MASK_TYPE_WARNING, message);
                }
                else if (!RssDalneTraProperties.isSlotModeMask(barcode) && isSlotMode) {
                    String message = "A non-slot mode mask is used with a slot mode setup.";
                    nonSchemaWarnings.put(WRONG_MASK_TYPE_WARNING, message);
                }
                else if (RssDalneTraProperties.isTechnical(barcode)) {
                    nonSchemaWarnings.put(WRONG_MASK_TYPE_WARNING, "A technical slit mask is used.");
                }
            }
        }

        // This case is separate from the mask chain above, which never runs without a barcode, so
        // a slot-mode setup without a mask gets only this warning.
        if ((dalnetra == null || dalnetra.getPredefinedMask() == null || dalnetra.getPredefinedMask().getBarcode() == null)
                && isSlotMode) {
            String message = "Slot mode is used without a slit mask.";
            nonSchemaWarnings.put(NO_SLOT_MODE_MASK_WARNING, message);
        }

        // Both results are computed, but a forbidden binning takes precedence, and the
        // unsupported-binning warning is stored only when there is no error.
        Optional<String> binningError = binningError();
        Optional<String> unsupportedBinningWarning = unsupportedBinningWarning();
        if (binningError.isPresent()) {
            nonSchemaWarnings.put(FORBIDDEN_BINNING_WARNING, binningError.get());
        } else if (unsupportedBinningWarning.isPresent()) {
            nonSchemaWarnings.put(UNSUPPORTED_BINNING_WARNING, unsupportedBinningWarning.get());
        }

        // Fabry-Perot: the filter should be the standard filter of the wavelength scan
        RssFilterId filter = getRssConfig(true).getFilterId();
        RssEtalonPattern pattern = procedure.getEtalonPattern();
        if (pattern != null && filter != null) {
            Optional<RssFilterId> standardFilter = pattern.standardFilter();
            if (standardFilter.isPresent() && !standardFilter.get().equals(filter)) {
                String message = "The standard filter for your Fabry-Perot wavbelength scan is "
                + RssInterferenceFilter.filterRepresentation(standardFilter.get())
                + ", but you haven chosen the filter "
                + RssInterferenceFilter.filterRepresentation(filter) + ".";
                nonSchemaWarnings.put(NON_STANDARD_FILTER_WARNING, message);
            }
        }

        // Unlike the error check, this applies to every proposal. It warns about a missing arc
        // only when the useNoArc flag is not set.
        if (rssConfig != null && rssConfig.getMode() != null
                && rssConfig.getMode().getSpectroscopy() != null) {

            // Uses the same null-as-false rule and arc count as the error check, but without the
            // proposal-date condition.
            boolean useNoArc = isUseNoArc() != null ? isUseNoArc() : false;
            long arcCount = getRssCalibration().stream().filter(rc -> rc.getRssArc() != null).count();

            if (arcCount == 0 && !useNoArc) {
                String message = "The setup " + getName() + " contains no arc.";
                nonSchemaWarnings.put(NO_ARC_WARNING, message);
            }
            if (useNoArc && arcCount > 0) {
                String message = "The setup includes an arc, but you have indicated that none is required.";
                nonSchemaWarnings.put(ARC_INCONSISTENCY_WARNING, message);
            }
        }

        // Both messages share the NO_ALLOWED_ARC_LAMPS_WARNING key. The Slit Mask IFU message
        // takes precedence, and the allowed-lamp check runs only when that message does not apply.
        if (isSMISetup() && !RssSmiArcDetails.hasBeenCalibrated(this)) {
            String message = "No arcs have been calibrated for this Slit Mask IFU setup yet, and a 1 arcsec slit is assumed instead. Please contact help@observatory.example.";
            nonSchemaWarnings.put(NO_ALLOWED_ARC_LAMPS_WARNING, message);
        } else if (! areAllowedArcLampsDefined()) {
            String message = "The RSS configuration \""+getName()
            + "\" is not covered by SALT's standard arc setups. The exposure time calculation may be wrong for the arc(s).";
            nonSchemaWarnings.put(NO_ALLOWED_ARC_LAMPS_WARNING, message);
        }

        // The warning needs both wavelength bounds and their values to be present, and the etalon
        // pattern must contain at least one wavelength; otherwise coverage is never computed.
        RssFabryPerotCalibrationRegion fabryPerotCalibrationRegion = procedure.getFabryPerotCalibrationRegion();
        if (fabryPerotCalibrationRegion != null && fabryPerotCalibrationRegion.getMinimumWavelength() != null
                && fabryPerotCalibrationRegion.getMinimumWavelength().getValue() != null
                && fabryPerotCalibrationRegion.getMaximumWavelength() != null
                && fabryPerotCalibrationRegion.getMaximumWavelength().getValue() != null) {
            // The region is built only from the chosen minimum and maximum wavelengths, with the
            // other constructor arguments fixed, so that its coverage of the scan can be measured.
            RssRingDetails.CalibrationRegion region = new RssRingDetails.CalibrationRegion(null,
                    fabryPerotCalibrationRegion.getMinimumWavelength().getValue(),
                    fabryPerotCalibrationRegion.getMaximumWavelength().getValue(),
                    null, 0, true);
            if (pattern != null && pattern.getWavelength().size() > 0 && region.coverage(pattern) != RssRingDetails.Coverage.FULL) {
                String message = null;
                if (getName() == null || getName().trim().isEmpty()) {
                    message = "The Fabry-Perot calibration region doesn't fully cover the wavelength scan.";
                } else {
                    message = "The Fabry-Perot calibration region for " + getName()
                    + " doesn't fully cover the wavelength scan.";
                }
                nonSchemaWarnings.put(FABRY_PEROT_CALIBRATION_REGION_PARTIAL_COVERAGE_WARNING, message);
            }
        }

        // Mirrors the last error check of performNonSchemaChecking, so a missing region is
        // reported here as well.
        if (isFabryPerotCalibrationRegionMissing()) {
            String message;
            if (getName() == null || getName().trim().isEmpty()) {
                message = "The calibration region is missing.";
            } else {
                message = "The calibration region is missing for " + getName();
            }
            nonSchemaWarnings.put(FABRY_PEROT_NO_CALIBRATION_REGION, message);
        }
    }

    // Returns the first binning problem found. In slot mode, a 5 or a 7 on either axis is
    // rejected; for example, rows 2 and columns 5 fail. For the Slit Mask IFU,
    // RssSMI.isAllowedBinning decides, and only when both row and column binning are set. A
    // missing detector or config yields no error.
    private Optional<String> binningError() {
        // see which binning errors to report:
        // 1. in slot mode, a binning of 5 or 7 pixels is forbidden
        // 2. not all binnings can be used for the Slit Mask IFU
        RssDetector detector = getRssDetector();

        if (detector == null) {
            return Optional.empty();
        }

        RssDetMode readoutMode = detector.getDetMode();

        if (readoutMode == RssDetMode.SLOT_MODE) {
            Long binnedRows = detector.getPreBinRows();
            Long binnedColumns = detector.getPreBinCols();
            if ( (binnedRows != null && (binnedRows == 5 || binnedRows == 7) )
                    || (binnedColumns != null && (binnedColumns == 5 || binnedColumns == 7))) {
                String message = "A binning of 5 or 7 pixels is impossible for slot mode.";
                return Optional.of(message);
            }
        }

        RssConfig config = getRssConfig();

        if (config == null) {
            return Optional.empty();
        }

        // Uses the config's own isSMI test, which is separate from isSMISetup, the method that
        // inspects the dalnetra element.
        if (config.isSMI()) {
            Long binnedRows = detector.getPreBinRows();
            Long binnedColumns = detector.getPreBinCols();

            if (binnedRows != null && binnedColumns != null ) {
                String message = "The Slit Mask IFU cannot be used with a binning of "
                        + binnedRows + "x" + binnedColumns + ".";
                // The message is built before the test but returned only when the binning is not
                // allowed.
                if (!RssSMI.isAllowedBinning(new Binning(binnedRows, binnedColumns))) {
                    return Optional.of(message);
                }
            }
        }

        return Optional.empty();
    }

    // Applies only to Slit Mask IFU setups with both binnings set: a binning that
    // RssSMI.isSupportedBinning rejects produces a warning rather than an error.
    private Optional<String> unsupportedBinningWarning() {
        // if the SMI is used with a technically possible binning for
        // which no datareduction support can be provided, report a warning
        RssConfig config = getRssConfig();
        RssDetector detector = getRssDetector();

        if (config == null || detector == null) {
            return Optional.empty();
        }

        if (config.isSMI()) {
            Long binnedRows = detector.getPreBinRows();
            Long binnedColumns = detector.getPreBinCols();

            if (binnedRows != null && binnedColumns != null) {
                Binning binning = new Binning(binnedRows, binnedColumns);

                if (!RssSMI.isSupportedBinning(binning)) {
                    String message = "No data reduction support can be provided for a binning of " + binning + ".";
                    return Optional.of(message);
                }
            }
        }

        return Optional.empty();
    }

    // For RSS, the non-NIR dithering is simply the generated dithering element;
    // removeNonNirDithering clears the same field.
    @Override
    public Dithering getNonNirDithering() {
        return getDithering();
    }

    // Returns true as soon as any arc calibration has the use-default-lamp field set to any value
    // and no preferred lamp can be found for this setup. Any exception from the lamp lookup counts
    // as having no preferred lamp. The lookup depends only on the setup, so the first flagged arc
    // decides the result.
    private boolean isNonExistingDefaultArcLampRequested() {
        for (RssCalibration rc : getRssCalibration()) {
            if (rc.getRssArc() != null && rc.getRssArc().getUseDefaultArcLamp() != null) {
                String preferredLamp = null;
                try {
                    preferredLamp = RssArcDetails.newInstance(this).preferredLamp();
                } catch (Exception e) {
                    // treated as if there is no preferred lamp
                }
                if (preferredLamp == null) {
                    return true;
                }
            }
        }
        return false;
    }

    // Returns false if any arc calibration exists and the allowed-lamp lookup returns null or
    // throws. A setup without any arcs counts as covered and returns true.
    private boolean areAllowedArcLampsDefined() {
        for (RssCalibration rc : getRssCalibration()) {
            if (rc.getRssArc() != null) {
                Set<String> allowedLamps = null;
                try {
                    allowedLamps = RssArcDetails.newInstance(this).allowedLamps();
                } catch (Exception e) {
                }
                if (allowedLamps == null) {
                    return false;
                }
            }
        }

        return true;
    }

    // Returns true only when all of these hold: a procedure exists, a Fabry-Perot mode is set, no
    // calibration region has been chosen, the etalon pattern has at least one wavelength, and at
    // least one valid region from RssRingDetails fully covers the scan. In other words, a fully
    // covering region is available but has not been selected.
    private boolean isFabryPerotCalibrationRegionMissing() {
        RssConfig rssConfig = getRssConfig();
        RssProcedure procedure = getRssProcedure();
        if (procedure == null) {
            return false;
        }
        if (rssConfig != null && rssConfig.getMode() != null
                && rssConfig.getMode().getFabryPerot() != null) {
            RssFabryPerotMode mode = rssConfig.getMode().getFabryPerot().getFabryPerotMode();
            if (mode != null && procedure.getFabryPerotCalibrationRegion() == null) {
                RssEtalonPattern pattern = procedure.getEtalonPattern();
                if (pattern == null || pattern.getWavelength().size() == 0) {
                    return false;
                }
                for (RssRingDetails.CalibrationRegion region : RssRingDetails.findValidCalibrationRegions(mode, pattern)) {
                    if (region.coverage(pattern) == RssRingDetails.Coverage.FULL) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // At most one Fabry-Perot calibration may exist, and a second one causes an
    // IllegalStateException. The method returns false when there is none or when its betweenScans
    // flag is null.
    @XmlTransient
    public boolean isFabryPerotCalBetweenScans() {
        RssCalibration.RssFabryPerotCalibration fpCal = null;
        for (RssCalibration calibration : getRssCalibration()) {
            if (calibration.getRssFabryPerotCalibration() != null) {
                if (fpCal != null) {
                    throw new IllegalStateException("More than one Fabry-Perot calibration in an RSS setup.");
                }
                fpCal = calibration.getRssFabryPerotCalibration();
            }
        }
        return fpCal != null && fpCal.isBetweenScans() != null && fpCal.isBetweenScans();
    }

    // Does nothing for setups that are not Fabry-Perot. Otherwise it enforces the same
    // single-entry rule as the getter and creates an entry when none exists before setting the
    // flag.
    public void setFabryPerotCalBetweenScans(boolean betweenScans) {
        if (!isFabryPerotSetup()) {
            return; // only Fabry-Perot setups have a Fabry-Perot calibration
        }
        RssCalibration.RssFabryPerotCalibration fpCal = null;
        for (RssCalibration calibration : getRssCalibration()) {
            if (calibration.getRssFabryPerotCalibration() != null) {
                if (fpCal != null) {
                    throw new IllegalStateException("More than one Fabry-Perot calibration in an RSS setup.");
                }
                fpCal = calibration.getRssFabryPerotCalibration();
            }
        }
        if (fpCal == null) {
            RssCalibration rssCalibration = XmlElement.newInstance(RssCalibration.class);
            getRssCalibration().add(rssCalibration);
            // The true argument is expected to yield a Fabry-Perot calibration object, because
            // setBetweenScans is called on the result without a null check.
            fpCal = rssCalibration.getRssFabryPerotCalibration(true);
        }
        fpCal.setBetweenScans(betweenScans);
    }

    @XmlTransient
    public boolean isRingBetweenScans() {
        RssCalibration.Ring ring = null;
        for (RssCalibration calibration : getRssCalibration()) {
            if (calibration.getRing() != null) {
                if (ring != null) {
                    throw new IllegalStateException("More than one Fabry-Perot ring in an RSS setup.");
                }
                ring = calibration.getRing();
            }
        }
        return ring != null && ring.isBetweenScans() != null && ring.isBetweenScans();
    }

    // Unlike the Fabry-Perot setter, this method does not check the setup mode, so it creates a
    // ring entry in any setup that lacks one.
    public void setRingBetweenScans(boolean betweenScans) {
        RssCalibration.Ring ring = null;
        for (RssCalibration calibration : getRssCalibration()) {
            if (calibration.getRing() != null) {
                if (ring != null) {
                    throw new IllegalStateException("More than one Fabry-Perot calibration in an RSS setup.");
                }
                ring = calibration.getRing();
            }
        }
        if (ring == null) {
            RssCalibration rssCalibration = XmlElement.newInstance(RssCalibration.class);
            getRssCalibration().add(rssCalibration);
            ring = rssCalibration.getRing(true);
        }
        ring.setBetweenScans(betweenScans);
    }

    // The first calibration in list order that has one of the recognised elements decides the
    // result. An arc returns its own lamp, which may be null. A ring or a Fabry-Perot calibration
    // returns NE. A flat returns its flat lamp. An empty list returns null.
    @Override
    public Object getCalibrationLamp() {
        XmlElementList<RssCalibration> calibrations = getRssCalibration();
        for (RssCalibration calibration : calibrations) {
            if (calibration.getRssArc() != null) {
                return calibration.getRssArc().getArcLamp();
            }
            if (calibration.getRing() != null) {
                return RssArcLamp.NE;
            }
            if (calibration.getRssFabryPerotCalibration() != null) {
                return RssArcLamp.NE;
            }
            if (calibration.getRssCalibrationFlat() != null) {
                return calibration.getRssCalibrationFlat().getCalibrationFlatLamp();
            }
        }
        return null;
    }

    @Override
    public List<Calibration> calibrations() {
        // Copies the list into an ArrayList and wraps the copy as unmodifiable, so callers cannot
        // change the setup through it and later changes to the setup do not show up in it.
        List<Calibration> calibrations = new ArrayList<>(getRssCalibration());
        return Collections.unmodifiableList(calibrations);
    }

    @Override
    public void clearCalibrations() {
        getRssCalibration().clear();
    }

    @Override
    public void addCalibration(Calibration calibration) throws IllegalArgumentException {
        // Only RssCalibration instances are accepted; a null argument fails the instanceof test
        // and is rejected with the message "Unsupported calibration: null".
        if (calibration instanceof  RssCalibration) {
            getRssCalibration().add((RssCalibration) calibration);
        } else {
            throw new IllegalArgumentException("Unsupported calibration: " + calibration);
        }
    }

    @Override
    public void convertDefaultCalibrations() {
    }

    // Returns true if any calibration needs the calibration screen and is done before the science
    // exposure; transitionTimeTo uses this on the following instrument.
    @Override
    public boolean startsWithCalibrationScreen() {
        for(Calibration calibration : calibrations()) {
            if (calibration.requiresCalibrationScreen()
                    && calibration.calibrationRequirement().isDoneBeforeScience()) {
                return true;
            }
        }
        return false;
    }

    // Returns true if any calibration needs the calibration screen and is done after the science
    // exposure; transitionTimeTo uses this on the current setup.
    @Override
    public boolean endsWithCalibrationScreen() {
        for(Calibration calibration : calibrations()) {
            if (calibration.requiresCalibrationScreen()
                    && calibration.calibrationRequirement().isDoneAfterScience()) {
                return true;
            }
        }
        return false;
    }

    // Counts only arcs whose requirement is set and is not NEVER, so this is stricter than the arc
    // counts used in the checks above.
    public boolean hasArc() {
        for (RssCalibration calibration : getRssCalibration()) {
            if (calibration.getRssArc() != null
                    && calibration.getRssArc().getArcRequirement() != null
                    && calibration.getRssArc().getArcRequirement() != RssArcRequirement.NEVER) {
                return true;
            }
        }
        return false;
    }

    // Both this method and overheadTime delegate to the Instrument helpers; updateObsTime combines
    // their results.
    public double exposureTime() {
        return Instrument.exposureTime(this);
    }

    public double overheadTime() {
        return Instrument.overhead(this);
    }

    // Takes the transition overhead from RssExposuresAndOverheads. When this setup ends with the
    // calibration screen and the next instrument starts with it, 60 is subtracted; for example,
    // 300.0 becomes 240.0.
    @Override
    public double transitionTimeTo(WithObsTime to) {
        double transitionTime = RssExposuresAndOverheads.transitionOverhead(this, to);
        if (endsWithCalibrationScreen() && to instanceof Instrument && ((Instrument) to).startsWithCalibrationScreen()) {
            transitionTime -= 60.0;
        }
        return transitionTime;
    }

    // Stores the total as exposure plus overhead; an exposure of 1200 with an overhead of 300
    // gives a total of 1500 and an overhead of 300.
    @Override
    public void updateObsTime() {
        double exposureTime = exposureTime();
        double overheadTime = overheadTime();

        obsTime = new ObservingTime(exposureTime+overheadTime, overheadTime);
    }

    @Override
    public ProposalComponent getProposalComponent() {
        return proposalComponent;
    }

    // Sums the total and overhead times of the child components and passes their difference as the
    // non-overhead time of a single MIXED "RSS" component that holds the children as one group.
    // For example, children with (1000, 200) and (500, 100) give 1200 and 300.
    @Override
    public void updateProposalComponent(boolean recursive) {
        List<ProposalComponent> childComponents = Instrument.proposalComponents(this);

        double totalTime = 0.0;
        double overheadTime = 0.0;
        for (ProposalComponent childComponent : childComponents) {
            ObservingTime observingTime = childComponent.getObservingTime();
            totalTime += observingTime.getTotalTime().getValue();
            overheadTime += observingTime.getOverheadTime().getValue();
        }

        List<List<ProposalComponent>> componentsList = new ArrayList<>();
        componentsList.add(childComponents);

        proposalComponent = new ProposalComponent(ProposalComponent.ProposalComponentType.MIXED, "RSS",
                totalTime-overheadTime, overheadTime, componentsList);
    }

    @Override
    public ObservingTime getObsTime() {
        return obsTime;
    }

    public boolean isImagingSetup() {
        RssConfig rssConfig = getRssConfig();
        RssMode mode = rssConfig != null ? rssConfig.getMode() : null;
        return mode != null && mode.getImaging() != null;
    }

    public boolean isSpectroscopicSetup() {
        RssConfig rssConfig = getRssConfig();
        RssMode mode = rssConfig != null ? rssConfig.getMode() : null;
        return mode != null && mode.getSpectroscopy() != null;
    }

    // Any spectroscopy setup with a predefined mask counts as longslit, whatever that mask's type.
    public boolean isLongslitSetup() {
        RssConfig rssConfig = getRssConfig();
        RssMode mode = (rssConfig != null ? rssConfig.getMode() : null);
        boolean isSpectroscopic = mode != null && mode.getSpectroscopy() != null;

        RssDalneTra dalneTra = rssConfig != null ? rssConfig.getDalneTra() : null;
        boolean hasPredefinedMask = dalneTra != null && dalneTra.getPredefinedMask() != null;

        return isSpectroscopic && hasPredefinedMask;
    }

    public boolean isMosSetup() {
        RssConfig rssConfig = getRssConfig();
        RssDalneTra dalneTra = rssConfig != null ? rssConfig.getDalneTra() : null;
        return dalneTra != null && dalneTra.getMOS() != null;
    }

    public boolean isSMISetup() {
        RssConfig rssConfig = getRssConfig();
        RssDalneTra dalneTra = rssConfig != null ? rssConfig.getDalneTra() : null;
        return dalneTra != null && dalneTra.getSMI() != null;
    }

    public boolean isFabryPerotSetup() {
        RssConfig rssConfig = getRssConfig();
        RssMode mode = rssConfig != null ? rssConfig.getMode() : null;
        return mode != null &&
                mode.getFabryPerot() != null;
    }

    // Uses the same waveplate-pattern test as the polarimetric mask check in
    // performNonSchemaChecking.
    public boolean isPolarimetricSetup() {
        return getRssProcedure() != null &&
                getRssProcedure().getWaveplatePattern() != null;
    }

    // Returns null at the first missing link in the chain; grating and artStation build on this
    // method, so they return null in the same cases.
    public RssSpectroscopy spectroscopy() {
        RssConfig config = getRssConfig();
        if (config == null) {
            return null;
        }

        RssMode mode = config.getMode();
        if (mode == null) {
            return null;
        }

        return mode.getSpectroscopy();
    }

    public RssGrating grating() {
        RssSpectroscopy spectroscopy = spectroscopy();
        if (spectroscopy == null) {
            return null;
        }

        return spectroscopy.getGrating();
    }

    public RssArtStation artStation() {
        RssSpectroscopy spectroscopy = spectroscopy();
        if (spectroscopy == null) {
            return null;
        }

        return spectroscopy.getArtStation();
    }

    @Override
    public void removeNonNirDithering() {
        setDithering(null);
    }

    // Delegates to RssExposuresAndOverheads, the same class that computes the transition overhead.
    @Override
    public List<InstrumentProcedureStep> instrumentProcedureSteps() {
        return RssExposuresAndOverheads.instrumentProcedureSteps(this);
    }

    /**
     * Returns a list of the filter IDs that can be used for imaging,
     * i.e. that are not PC filters.
     * @return the imaging filter IDs
     */
    public static List<RssFilterId> imagingFilters() {
        List<RssFilterId> imagingFilters = new ArrayList<>();

        for(RssFilterId rssFilterId : RssFilterId.values()) {
            // The test is a case-insensitive "pc" prefix on the filter's value, and the list keeps
            // the enum declaration order.
            if (!rssFilterId.value().toLowerCase().startsWith("pc")) {
                imagingFilters.add(rssFilterId);
            }
        }

        return imagingFilters;
    }

    // Uses the opposite of the imaging test, so every filter ID ends up in exactly one of the two
    // lists.
    public static List<RssFilterId> orderBlockingFilters() {
        List<RssFilterId> orderBlockingFilters = new ArrayList<>();

        for(RssFilterId rssFilterId : RssFilterId.values()) {
            if (rssFilterId.value().toLowerCase().startsWith("pc")) {
                orderBlockingFilters.add(rssFilterId);
            }
        }

        return orderBlockingFilters;
    }

    // A null filter throws a NullPointerException in this method and in isOrderBlockingFilter,
    // because value() is called on it directly.
    public static boolean isImagingFilter(RssFilterId filter) {
        return !filter.value().toLowerCase().startsWith("pc");
    }

    public static boolean isOrderBlockingFilter(RssFilterId filter) {
        return filter.value().toLowerCase().startsWith("pc");
    }
}
