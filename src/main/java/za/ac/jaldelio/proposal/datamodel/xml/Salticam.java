/*
 * Models the Salticam instrument setup of an observation as a JAXB-bound subclass of the generated
 * SalticamImpl. performNonSchemaChecking rejects slot-mode binnings of 5 or 7 pixels and
 * unwindowed science exposures shorter than the minimum for the binning. Calibrations are kept in
 * the generated SalticamCalibration list, which calibrations() exposes read-only. Timing is cached
 * in obsTime and proposalComponent, which change only when updateObsTime or
 * updateProposalComponent is called, so the getters return whatever was last computed.
 * transitionTimeTo uses the calibration-screen checks at the end of the file to shorten the
 * overhead between instruments.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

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
import za.ac.jaldelio.proposal.datamodel.SalticamExposuresAndOverheads;
import za.ac.jaldelio.proposal.datamodel.xml.generated.SalticamDetMode;
import za.ac.jaldelio.proposal.datamodel.xml.generated.SalticamImpl;

@XmlType(namespace = "", name = "Salticam")
@XmlRootElement(namespace = "", name = "Salticam")
public class Salticam extends SalticamImpl implements Instrument, WithObsTime, WithProposalComponent {

    /**
     * Key under which collectWarnings stores the requested-time warning in nonSchemaWarnings.
     */
    public static final String REQUESTED_TIME_WARNING = "RequestedTimeWarning";

    /**
     * Kept out of the XML and starts as zero total and zero overhead until updateObsTime replaces
     * it.
     */
    @XmlTransient
    private ObservingTime obsTime = new ObservingTime(0, 0);

    /**
     * Stays null until updateProposalComponent has been called at least once.
     */
    @XmlTransient
    private ProposalComponent proposalComponent;

    /**
     * Minimum exposure times (in seconds) for frame transfer mode, indexed by
     * binning - 1.
     */
    @XmlTransient
    private static final double[] MINIMUM_FRAME_TRANSFER_EXPOSURES = { 15.9, 4.7, 2.8, 2.0, 1.7, 1.4, 1.3, 1.1, 1.1 };

    /**
     * Minimum exposure times (in seconds) for slot mode, indexed by binning - 1.
     * A value of -1 marks a binning which is not possible in slot mode.
     */
    @XmlTransient
    private static final double[] MINIMUM_SLOT_MODE_TRANSFER_EXPOSURES = { 0.7, 0.3, 0.2, 0.15, -1d, 0.08, -1d, 0.07, 0.05 };

    public Salticam() {
        super();
        init();
    }

    @Override
    protected void customInit() {
        // A null flag is set to false because performNonSchemaChecking negates isInCalibration(),
        // and unboxing a null Boolean there would throw a NullPointerException.
        if (isInCalibration() == null) _setInCalibration(false);
    }

    /**
     * Checks that the binning is possible for the readout mode and that, unless
     * windows are used, the exposure times are not shorter than the minimum
     * exposure time for the binning.
     */
    @Override
    public void performNonSchemaChecking() throws NonSchemaValidationException {

        // With no detector all three values below are null, so neither detector-mode branch
        // matches and the exposure check is skipped.
        final SalticamDetector salticamDetector = getSalticamDetector();

        final Long binRows = salticamDetector != null ? salticamDetector.getPreBinRows() : null;
        final Long binCols = salticamDetector != null ? salticamDetector.getPreBinCols() : null;
        final SalticamDetMode detMode = salticamDetector != null ? salticamDetector.getDetMode() : null;

        /* Binnings of 5 and 7 pixels are not possible in slot mode */
        if (detMode == SalticamDetMode.SLOT_MODE &&
                ((binRows != null && (binRows == 5 || binRows == 7)) ||
                        (binCols != null && (binCols == 5 || binCols == 7)))) {
            final String message = "A binning of 5 or 7 pixels is impossible for slot mode.";
            throw new NonSchemaValidationException(message, true);
        }

        Double minSalticamTransferTime = null;
        // The smaller of the row and column binnings is used, and a missing one defers to the
        // other. For example, rows 4 and columns 2 give 2, while rows 3 with no column value give
        // 3.
        Long binning = null;
        if (binRows != null)
            binning = binRows;
        if (binCols != null && (binning == null || binning > binCols))
            binning = binCols;

        // The table is indexed by binning - 1, so frame transfer with binning 2 reads 4.7 s. Slot
        // mode cannot reach the -1 entries at indices 4 and 6, because binnings of 5 and 7 were
        // rejected above.
        if (detMode == SalticamDetMode.FRAME_TRANSFER && binning != null) {
            minSalticamTransferTime = MINIMUM_FRAME_TRANSFER_EXPOSURES[binning.intValue() - 1];
        } else if (detMode == SalticamDetMode.SLOT_MODE && binning != null) {
            minSalticamTransferTime = MINIMUM_SLOT_MODE_TRANSFER_EXPOSURES[binning.intValue() - 1];
        }

        // Calibration setups are exempt from the minimum-exposure rule.
        if (!isInCalibration()) {
            final SalticamProcedure procedure = getSalticamProcedure();
            // The rule only applies when no readout windows are defined. Any window skips the
            // loop.
            int instrumentWindowsCount = salticamDetector != null ? salticamDetector.getWindow().size() : 0;

            if (procedure != null && minSalticamTransferTime != null && instrumentWindowsCount == 0) {
                for (SalticamFilterArray filterArray : procedure.getSalticamFilterArray()) {
                    Double exposureTime = filterArray.getExposureTime(true).getValue();
                    // Exposure values that are null are skipped. For example, slot mode with
                    // binning 2 rejects a 0.2 s exposure because it is below the 0.3 s minimum.
                    if (exposureTime != null && exposureTime < minSalticamTransferTime) {

                        // The message contains an HTML line break, so it is meant to be shown as
                        // HTML.
                        final String message = "The exposure time is too short for a binning of " + Long.toString(binning) +
                                " pixels.<br>It must be at least " + Double.toString(minSalticamTransferTime) + " seconds.";
                        throw new NonSchemaValidationException(message, true);
                    }
                }
            }
        }
    }

    @Override
    protected void collectWarnings() {
        // The helper returns null when nothing is exceeded, and in that case no entry is added.
        String requestedTimeWarning = Phase1Phase2Consistency.availableTimeExceededWarning(this);
        if (requestedTimeWarning != null) nonSchemaWarnings.put(REQUESTED_TIME_WARNING, requestedTimeWarning);
    }

    @Override
    public Dithering getNonNirDithering() {
        return getDithering();
    }

    /**
     * Retrieves the type of lamp used for a calibration in this observation.
     * 
     * @return The type of lamp used for a calibration in this observation.
     */
    @Override
    public Object getCalibrationLamp() {
        List<SalticamCalibration> calibrations = getSalticamCalibration();

        for (SalticamCalibration calibration : calibrations) {
            if (calibration.getSalticamCalibrationFlat() != null) {
                return calibration.getSalticamCalibrationFlat().getCalibrationFlatLamp();
            }
        }

        return null;
    }

    @Override
    public List<Calibration> calibrations() {
        // The list is copied before wrapping, so callers cannot change the live list. Mutation
        // goes only through clearCalibrations and addCalibration.
        List<Calibration> calibrations = new ArrayList<>(getSalticamCalibration());
        return Collections.unmodifiableList(calibrations);
    }

    @Override
    public void clearCalibrations() {
        getSalticamCalibration().clear();
    }

    @Override
    public void addCalibration(Calibration calibration) throws IllegalArgumentException {
        // Only Salticam calibrations are accepted. Any other type, or null, is rejected with
        // IllegalArgumentException.
        if (calibration instanceof SalticamCalibration) {
            getSalticamCalibration().add((SalticamCalibration) calibration);
        } else {
            throw new IllegalArgumentException("Unsupported calibration: " + calibration);
        }
    }

    public double exposureTime() {
        return Instrument.exposureTime(this);
    }

    public double overheadTime() {
        return Instrument.overhead(this);
    }

    @Override
    public void updateObsTime() {
        // ObservingTime takes the total first and the overhead second. For example, 300 s of
        // exposure and 120 s of overhead become ObservingTime(420, 120).
        double exposureTime = exposureTime();
        double overheadTime = overheadTime();
        double totalTime = exposureTime + overheadTime;

        obsTime = new ObservingTime(totalTime, overheadTime);
    }

    @Override
    public ObservingTime getObsTime() {
        return obsTime;
    }

    @Override
    public ProposalComponent getProposalComponent() {
        return proposalComponent;
    }

    @Override
    public void updateProposalComponent(boolean recursive) {
        // The child components' totals and overheads are summed, and the new component receives
        // the science part as total minus overhead. For example, children totalling 500 s with 150
        // s overhead give 350 s and 150 s. The children are wrapped as a single group in
        // componentsList.
        final List<ProposalComponent> proposalComponents = Instrument.proposalComponents(this);

        double totalTime = 0;
        double overheadTime = 0;

        for (ProposalComponent proposalComponent : proposalComponents) {
            ObservingTime observingTime = proposalComponent.getObservingTime();
            totalTime += observingTime.getTotalTime().getValue();
            overheadTime += observingTime.getOverheadTime().getValue();
        }

        final List<List<ProposalComponent>> componentsList = new ArrayList<>();
        componentsList.add(proposalComponents);

        proposalComponent = new ProposalComponent(ProposalComponent.ProposalComponentType.MIXED,
                "Salticam", totalTime - overheadTime, overheadTime, componentsList);
    }

    @Override
    public void removeNonNirDithering() {
        setDithering(null);
    }

    @Override
    public List<InstrumentProcedureStep> instrumentProcedureSteps() {
        return SalticamExposuresAndOverheads.instrumentProcedureSteps(this);
    }

    /**
     * A following Salticam uses the dedicated Salticam-to-Salticam overhead, and any other
     * instrument costs this setup's readout time. The screen saving is then subtracted, so a 90 s
     * transition becomes 30 s.
     */
    @Override
    public double transitionTimeTo(WithObsTime differentInstrument) {
        double transitionTime;
        if (differentInstrument instanceof Salticam) {
            Salticam other = (Salticam) differentInstrument;
            transitionTime = SalticamExposuresAndOverheads
                    .transitionOverhead(this, other);
        } else
            transitionTime = SalticamExposuresAndOverheads.readoutTime(this);

        /* a calibration screen used at the end of this and the start of the next instrument saves 60 seconds */
        if (endsWithCalibrationScreen() && differentInstrument instanceof Instrument
                && ((Instrument) differentInstrument).startsWithCalibrationScreen())
            transitionTime -= 60;

        return transitionTime;
    }

    @Override
    public void convertDefaultCalibrations() {
    }

    @Override
    public boolean startsWithCalibrationScreen() {
        // Returns true when any calibration both needs the screen and runs before science. Only
        // calibration flats need the screen.
        for (Calibration calibration : calibrations()) {
            if (calibration.requiresCalibrationScreen() && calibration.calibrationRequirement().isDoneBeforeScience())
                return true;
        }

        return false;
    }

    @Override
    public boolean endsWithCalibrationScreen() {
        // Mirrors startsWithCalibrationScreen, but looks for a screen calibration done after
        // science.
        for (Calibration calibration : calibrations()) {
            if (calibration.requiresCalibrationScreen() && calibration.calibrationRequirement().isDoneAfterScience())
                return true;
        }

        return false;
    }

}
