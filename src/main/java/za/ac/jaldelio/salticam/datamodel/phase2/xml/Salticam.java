/*
 * Models the Salticam instrument configuration of a phase-2 proposal, adding validation, timing
 * and calibration behaviour to the generated SalticamImpl bean. performNonSchemaChecking reads the
 * binning and detector mode from the SalticamDetector and rejects exposure times below the
 * per-binning minimum tables. collectWarnings adds a warning when the requested time exceeds what
 * is available. Time figures come from SalticamExposuresAndOverheads, and updateObsTime and
 * updateProposalComponent cache them in the obsTime and proposalComponent fields, so those
 * updaters must run before getObsTime or getProposalComponent give current values. The
 * calibration-screen checks scan the SalticamCalibration list for flats that are done before or
 * after science.
 */
package za.ac.jaldelio.salticam.datamodel.phase2.xml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.Phase1Phase2Consistency;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.datamodel.WithProposalComponent;
import za.ac.jaldelio.datamodel.calibration.Calibration;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.salticam.datamodel.SalticamExposuresAndOverheads;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.generated.SalticamImpl;
import za.ac.jaldelio.salticam.datamodel.shared.xml.generated.DetMode;

/**
 * The type and root element names match the Salticam declaration in ObjectFactory, so an instance
 * can be marshalled directly as a top-level element.
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", name = "Salticam")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", name = "Salticam")
public class Salticam extends SalticamImpl implements Instrument, WithObsTime, WithProposalComponent {

    /** XML tag for a warning if the time of the observation exceeds the available time. */
    public final static String REQUESTED_TIME_WARNING = "RequestedTimeWarning";

    /** The observing time of the instrument configuration. */
    @XmlTransient
    private ObservingTime obsTime = new ObservingTime(0, 0);

    /** A ProposalComponent containing the observing time of the instrument configuration. */
    @XmlTransient
    private ProposalComponent proposalComponent;

    /**
     * Minimum exposure times (in seconds) for frame transfer and slot mode, indexed by the number of binned pixels
     * minus one. A value of -1 marks a binning which isn't possible.
     */

    @XmlTransient
    private final static double[] MINIMUM_FRAME_TRANSFER_EXPOSURES = { 15.9, 4.7, 2.8, 2.0, 1.7, 1.4, 1.3, 1.1, 1.1 };
    /**
     * The entries for 5 and 7 binned pixels (indices 4 and 6) are -1. performNonSchemaChecking
     * refuses those binnings in slot mode before it looks them up, but minimumTransferExposure
     * returns the -1 as is, so its callers must treat a negative result as an impossible binning.
     */
    @XmlTransient
    private final static double[] MINIMUM_SLOT_MODE_TRANSFER_EXPOSURES = { 0.7, 0.3, 0.2, 0.15, -1, 0.08, -1, 0.07,
            0.05 };

    /**
     * Returns the minimum exposure time for frame transfer or slot mode and the given number of binned pixels.
     */
    public static double minimumTransferExposure(boolean slotMode, long pixels) {
        // pixels is used as a 1-based index, so pixels 1 reads index 0, and any value outside 1 to
        // 9 raises ArrayIndexOutOfBoundsException. For example, slotMode true with pixels 4 reads
        // index 3 and returns 0.15 seconds.
        return (slotMode ? MINIMUM_SLOT_MODE_TRANSFER_EXPOSURES : MINIMUM_FRAME_TRANSFER_EXPOSURES)[(int) pixels - 1];
    }

    /**
     * Default constructor.
     */
    public Salticam() {
        // init data that makes no sense if null
        init();
    }

    @Override
    protected void customInit() {
        // if the value is not set, initialize it with false.
        if (isInCalibration() == null) {
            _setInCalibration(false);
        }
    }

    @Override
    public void performNonSchemaChecking() throws NonSchemaValidationException {
        SalticamDetector dom = getSalticamDetector();
        // Each detector value stays null when there is no detector, so every later test guards
        // against null instead of failing.
        Long columnsBin = dom != null ? dom.getPreBinCols() : null;
        Long rowsBin = dom != null ? dom.getPreBinRows() : null;
        DetMode mode = dom != null ? dom.getDetMode() : null;
        // Slot mode has no usable table entry for 5 or 7 binned pixels, so a binning of 5 or 7 on
        // either axis is refused here with a non-schema error before the lookup below could return
        // -1.
        if (mode == DetMode.SLOT_MODE
                && (rowsBin != null && (rowsBin == 5 || rowsBin == 7)
                || columnsBin != null && (columnsBin == 5 || columnsBin == 7))) {
            String msg = "A binning of 5 or 7 pixels is impossible for slot mode.";
            throw new NonSchemaValidationException(msg, true);
        }
        Double transferExposureTime = null;
        Long pixels = null;
        if (rowsBin != null) {
            pixels = rowsBin;
        }
        // The smaller of the row and column binnings decides the minimum, and if only one is set
        // that one is used. Example: rows 2 and columns 4 give pixels 2.
        if (columnsBin != null && (pixels == null || pixels > columnsBin)) {
            pixels = columnsBin;
        }
        // Only frame transfer and slot mode have minimums. Any other mode, or no binning at all,
        // leaves transferExposureTime null, and the exposure check is skipped. Continuing the
        // example, frame transfer with pixels 2 reads index 1, which is 4.7 seconds. A binning
        // above 9 would index past the end of either table.
        if (mode == DetMode.FRAME_TRANSFER && pixels != null) {
            transferExposureTime = MINIMUM_FRAME_TRANSFER_EXPOSURES[pixels.intValue() - 1];
        } else if (mode == DetMode.SLOT_MODE && pixels != null) {
            transferExposureTime = MINIMUM_SLOT_MODE_TRANSFER_EXPOSURES[pixels.intValue() - 1];
        }
        SalticamProcedure procedureDom = getSalticamProcedure();
        // The minimum is enforced only when the detector defines no windows, and it counts zero
        // windows when there is no detector at all.
        int windows = dom != null ? dom.getWindow().size() : 0;
        if (procedureDom != null && transferExposureTime != null && windows == 0) {
            List<SalticamFilterArray> filterList = procedureDom.getSalticamFilterArray();
            for (SalticamFilterArray filterArray : filterList) {
                // A filter array whose exposure value is null is skipped. The first value below
                // the minimum stops the check, for example 3.0 seconds against 4.7 for a binning
                // of 2 pixels.
                Double exposureTime = filterArray.getExposureTime(true).getValue();
                if (exposureTime != null && exposureTime < transferExposureTime) {
                    StringBuilder message = new StringBuilder();
                    message.append("The exposure time is too short for a binning of ").append(pixels).
                            append(" pixels.<br>").append("It must be at least ").
                            append(transferExposureTime).append(" seconds."); // given the readout time
                    throw new NonSchemaValidationException(message.toString(), true);
                }
            }
        }
    }

    protected void collectWarnings() {
        // A null result means there is nothing to report. Otherwise the text is stored under the
        // REQUESTED_TIME_WARNING key, and a later call overwrites the earlier text.
        String requestedTimeWarning = Phase1Phase2Consistency.availableTimeExceededWarning(this);
        if (requestedTimeWarning != null) {
            nonSchemaWarnings.put( REQUESTED_TIME_WARNING, requestedTimeWarning );
        }
    }

    public double readoutTime() {
        return SalticamExposuresAndOverheads.readoutTime(this);
    }

    public Object getCalibrationLamp() {
        // Returns the lamp of the first calibration that has a calibration flat, passing over
        // calibrations without one, and returns null when none has a flat.
        List<SalticamCalibration> calibrations = getSalticamCalibration();
        for (SalticamCalibration calibration: calibrations) {
            if (calibration.getSalticamCalibrationFlat() != null) {
                return calibration.getSalticamCalibrationFlat().getCalibrationFlatLamp();
            }
        }
        return null;
    }

    /**
     * The Salticam calibrations of this data model are no calibrations of the instrument interface; they are
     * available from getSalticamCalibration.
     */
    public List<Calibration> calibrations() {
        // A new empty list is returned on each call and wrapped so that adding to it throws
        // UnsupportedOperationException. The actual calibrations live in the list from
        // getSalticamCalibration, which clearCalibrations and addCalibration work on.
        return Collections.unmodifiableList(new ArrayList<Calibration>());
    }

    public void clearCalibrations() {
        getSalticamCalibration().clear();
    }

    public void addCalibration(Calibration calibration) throws IllegalArgumentException {
        // Only SalticamCalibration instances are appended. Any other kind, including null, throws
        // IllegalArgumentException with the rejected value in the message.
        if( calibration instanceof SalticamCalibration ) {
            getSalticamCalibration().add((SalticamCalibration) calibration);
        } else {
            throw new IllegalArgumentException("Unsupported calibration: " + calibration);
        }
    }

    public double exposureTime() {
        return SalticamExposuresAndOverheads.exposureTime(this);
    }

    public double overheadTime() {
        return SalticamExposuresAndOverheads.overhead(this);
    }

    /**
     * {@inheritDoc}
     *
     * Here the readout is considered an overhead for the instrument.
     */
    public double transitionTimeTo( WithObsTime to ) {
        double transitionTime;

        // A following Salticam setup gets the pairwise transition overhead, and any other target
        // costs this setup's readout time.
        if( to instanceof Salticam ) {
            transitionTime = SalticamExposuresAndOverheads.transitionOverhead(this, (Salticam) to);
        } else {
            transitionTime = SalticamExposuresAndOverheads.readoutTime(this);
        }
        // check calibration screen transition
        if (endsWithCalibrationScreen() &&
                to instanceof Instrument && ((Instrument) to).startsWithCalibrationScreen()) {
            // A fixed 60.0 is taken off when this setup ends with a calibration-screen flat and
            // the next instrument starts with one. The result isn't clamped, so a base time below
            // 60 comes out negative.
            transitionTime -= 60.0;
        }
        return transitionTime;
    }

    public void updateObsTime() {
        double exposureTime = exposureTime();
        double overhead = overheadTime();
        // The first argument is exposure plus overhead and the second is the overhead alone. For
        // example, 100 s of exposure and 30 s of overhead give ObservingTime(130, 30). Until this
        // runs, obsTime keeps the zero-time object it was created with.
        obsTime = new ObservingTime(exposureTime + overhead, overhead);
    }

    public ObservingTime getObsTime() {
        return obsTime;
    }

    public ProposalComponent getProposalComponent() {
        return proposalComponent;
    }

    public void updateProposalComponent(boolean recursive) {
        // The totals and overheads of the child components are summed. Science time is the total
        // minus the overhead. Example: children with total/overhead of 200/50 and 100/20 give 300
        // and 70, so 230 and 70 are passed on.
        List<ProposalComponent> childComponents = SalticamExposuresAndOverheads.proposalComponents(this);

        double totalTime = 0;
        double totalOverhead = 0;
        for (ProposalComponent childComponent: childComponents) {
            ObservingTime observingTime = childComponent.getObservingTime();
            totalTime += observingTime.getTotalTime().getValue();
            totalOverhead += observingTime.getOverheadTime().getValue();
        }
        // The children are placed as a single group inside a new mutable list of lists.
        proposalComponent = new ProposalComponent(ProposalComponent.ProposalComponentType.MIXED,
                "Salticam",
                totalTime - totalOverhead,
                totalOverhead,
                new ArrayList<List<ProposalComponent>>(Collections.singletonList(childComponents)));
    }

    public double calibrationTimeBeforeScience() {
        return SalticamExposuresAndOverheads.calibrationTimeBeforeScience(this);
    }

    public double calibrationTimeAfterScience() {
        return SalticamExposuresAndOverheads.calibrationTimeAfterScience(this);
    }

    public void removeDithering() {
        setDithering(null);
    }

    public void setExposureTime(Double exposureTime) {
        // Every filter array of the procedure gets the same value, null included, so any
        // per-filter exposure times are overwritten.
        List<SalticamFilterArray> filterArrays = getSalticamProcedure(true).
                getSalticamFilterArray();
        for (SalticamFilterArray filterArray : filterArrays) {
            filterArray.getExposureTime(true).setValue(exposureTime);
        }
    }

    public boolean startsWithCalibrationScreen() {
        // Returns true as soon as one calibration has a calibration flat, the only kind that
        // requires the screen, and is done before science. transitionTimeTo asks this of the next
        // instrument.
        for (SalticamCalibration calibration: getSalticamCalibration()) {
            if (calibration.requiresCalibrationScreen() &&
                    calibration.calibrationRequirement().isDoneBeforeScience()) {
                return true;
            }
        }
        return false;
    }

    public boolean endsWithCalibrationScreen() {
        // Mirrors startsWithCalibrationScreen for calibrations done after science.
        // transitionTimeTo asks this of the current setup.
        for (SalticamCalibration calibration: getSalticamCalibration()) {
            if (calibration.requiresCalibrationScreen() &&
                    calibration.calibrationRequirement().isDoneAfterScience()) {
                return true;
            }
        }
        return false;
    }

    public void convertDefaultCalibrations() {
    }

    /**
     * The non-NIR dithering accessors delegate to the plain dithering getter and to removal
     * through setDithering(null).
     */
    public za.ac.jaldelio.datamodel.Dithering getNonNirDithering() {
        return getDithering();
    }

    public void removeNonNirDithering() {
        removeDithering();
    }

    public List<InstrumentProcedureStep> instrumentProcedureSteps() {
        // Salticam contributes no instrument procedure steps, so the shared immutable empty list
        // is returned.
        return Collections.emptyList();
    }
}
