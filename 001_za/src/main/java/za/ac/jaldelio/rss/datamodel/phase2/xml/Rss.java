package za.ac.jaldelio.rss.datamodel.phase2.xml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Calibration;
import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.Phase1Phase2Consistency;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.datamodel.WithProposalComponent;
import za.ac.jaldelio.pipt.rss.setup.Detector;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.RssImpl;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.DetMode;

/**
 * An RSS setup. The namespace and name must match the Rss QName and declaration in ObjectFactory.
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "Rss")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "Rss")
public class Rss extends RssImpl implements Instrument, WithObsTime, WithProposalComponent {

    /** XML tag for a warning if the time of the observation exceeds the available time. */
    public final static String REQUESTED_TIME_WARNING = "RequestedTimeWarning";

    /** The observing time of the instrument configuration. */
    @XmlTransient
    private ObservingTime obsTime = new ObservingTime(0.0, 0.0);

    /** A ProposalComponent containing the observing time of the instrument configuration. */
    @XmlTransient
    private ProposalComponent proposalComponent;

    /**
     * Minimum exposure times (in seconds) for frame transfer and slot mode, indexed by the number of binned pixels
     * minus one. A value of -1 marks a binning which isn't possible.
     */
    @XmlTransient
    private final static double[] MINIMUM_FRAME_TRANSFER_EXPOSURES = { 15.9, 4.7, 2.8, 2.0, 1.7, 1.4, 1.3, 1.1, 1.1 };
    @XmlTransient
    private final static double[] MINIMUM_SLOT_MODE_TRANSFER_EXPOSURES = { 0.7, 0.3, 0.2, 0.15, -1, 0.08, -1, 0.07,
            0.05 };

    public Rss() {
        init();
    }

    @Override
    protected void customInit() {
        // a setup without an explicit calibration flag is not in calibration
        if (isInCalibration() == null) {
            _setInCalibration(false);
        }
    }

    @Override
    public void performNonSchemaChecking() throws NonSchemaValidationException {
        RssDetector detector = getRssDetector();
        Long columnsBin = detector != null ? detector.getPreBinCols() : null;
        Long rowsBin = detector != null ? detector.getPreBinRows() : null;
        DetMode mode = detector != null ? detector.getDetMode() : null;
        if (mode == DetMode.SLOT_MODE
                && (rowsBin != null && (rowsBin == 5 || rowsBin == 7)
                || columnsBin != null && (columnsBin == 5 || columnsBin == 7))) {
            String msg = "A binning of 5 or 7 pixels is impossible for slot mode.";
            throw new NonSchemaValidationException(msg, true);
        }
        Double minimumExposureTime = null;
        Long pixels = rowsBin;
        if (columnsBin != null && (pixels == null || pixels > columnsBin)) {
            pixels = columnsBin;
        }
        if (mode == DetMode.FRAME_TRANSFER && pixels != null) {
            minimumExposureTime = MINIMUM_FRAME_TRANSFER_EXPOSURES[pixels.intValue() - 1];
        } else if (mode == DetMode.SLOT_MODE && pixels != null) {
            minimumExposureTime = MINIMUM_SLOT_MODE_TRANSFER_EXPOSURES[pixels.intValue() - 1];
        }
        // The minimum exposure is only enforced without a detector window.
        if (minimumExposureTime != null && detector.getRssDetectorWindow() == null) {
            Double exposureTime = detector.getExposureTime(true).getValue();
            if (exposureTime != null && exposureTime < minimumExposureTime) {
                String message = "The exposure time is too short for a binning of " + pixels
                        + " pixels.<br>It must be at least " + minimumExposureTime + " seconds.";
                throw new NonSchemaValidationException(message, true);
            }
        }
    }

    @Override
    protected void collectWarnings() {
        String requestedTimeWarning = Phase1Phase2Consistency.availableTimeExceededWarning(this);
        if (requestedTimeWarning != null) {
            nonSchemaWarnings.put(REQUESTED_TIME_WARNING, requestedTimeWarning);
        }
    }

    public double readoutTime() {
        return Detector.readoutTime(this);
    }

    /**
     * The first calibration that has a calibration flat decides the lamp. The result is null when there is none.
     */
    public Object getCalibrationLamp() {
        for (RssCalibration calibration : getRssCalibration()) {
            if (calibration.getRssCalibrationFlat() != null) {
                return calibration.getRssCalibrationFlat().getCalibrationFlatLamp();
            }
        }
        return null;
    }

    public List<Calibration> calibrations() {
        List<Calibration> calibrations = new ArrayList<Calibration>(getRssCalibration());
        return Collections.unmodifiableList(calibrations);
    }

    public void clearCalibrations() {
        getRssCalibration().clear();
    }

    public void addCalibration(Calibration calibration) throws IllegalArgumentException {
        if (calibration instanceof RssCalibration) {
            getRssCalibration().add((RssCalibration) calibration);
        } else {
            throw new IllegalArgumentException("Unsupported calibration: " + calibration);
        }
    }

    /**
     * Returns the total exposure time (in seconds), i.e. the total observation time without the overhead.
     */
    public double exposureTime() {
        return Detector.totalObservationTime(this) - Detector.overheadTime(this);
    }

    public double overheadTime() {
        return Detector.overheadTime(this);
    }

    /**
     * The readout of this setup is the overhead of the transition, less 60 seconds if the calibration screen stays
     * in.
     */
    public double transitionTimeTo(WithObsTime to) {
        double transitionTime = readoutTime();
        if (endsWithCalibrationScreen() && to instanceof Instrument && ((Instrument) to).startsWithCalibrationScreen()) {
            transitionTime -= 60.0;
        }
        return transitionTime;
    }

    public void updateObsTime() {
        double exposureTime = exposureTime();
        double overhead = overheadTime();
        obsTime = new ObservingTime(exposureTime + overhead, overhead);
    }

    public ObservingTime getObsTime() {
        return obsTime;
    }

    public ProposalComponent getProposalComponent() {
        return proposalComponent;
    }

    public void updateProposalComponent(boolean recursive) {
        double overhead = overheadTime();
        proposalComponent = new ProposalComponent(ProposalComponent.ProposalComponentType.MIXED,
                "RSS",
                exposureTime(),
                overhead,
                new ArrayList<ProposalComponent>());
    }

    public double calibrationTimeBeforeScience() {
        return 0.0;
    }

    public double calibrationTimeAfterScience() {
        return 0.0;
    }

    public void removeDithering() {
        setDithering(null);
    }

    public void setExposureTime(Double exposureTime) {
        getRssDetector(true).getExposureTime(true).setValue(exposureTime);
    }

    public boolean startsWithCalibrationScreen() {
        for (Calibration calibration : calibrations()) {
            if (calibration.requiresCalibrationScreen() && calibration.calibrationRequirement().isDoneBeforeScience()) {
                return true;
            }
        }
        return false;
    }

    public boolean endsWithCalibrationScreen() {
        for (Calibration calibration : calibrations()) {
            if (calibration.requiresCalibrationScreen() && calibration.calibrationRequirement().isDoneAfterScience()) {
                return true;
            }
        }
        return false;
    }

    public boolean isImagingSetup() {
        RssMode mode = getRssConfig() != null ? getRssConfig().getMode() : null;
        return mode != null && mode.getImaging() != null;
    }

    public boolean isSpectroscopicSetup() {
        RssMode mode = getRssConfig() != null ? getRssConfig().getMode() : null;
        return mode != null && mode.getSpectroscopy() != null;
    }

    public boolean isFabryPerotSetup() {
        RssMode mode = getRssConfig() != null ? getRssConfig().getMode() : null;
        return mode != null && mode.getFabryPerot() != null;
    }

    /** A setup counts as longslit when it is spectroscopic and uses a predefined mask. */
    public boolean isLongslitSetup() {
        DalneTra dalneTra = getRssConfig() != null ? getRssConfig().getDalneTra() : null;
        return isSpectroscopicSetup() && dalneTra != null && dalneTra.getPredefinedMask() != null;
    }

    public boolean isMosSetup() {
        DalneTra dalneTra = getRssConfig() != null ? getRssConfig().getDalneTra() : null;
        return dalneTra != null && dalneTra.getMOS() != null;
    }

    public boolean isPolarimetricSetup() {
        return getRssProcedure() != null && getRssProcedure().getWaveplatePattern() != null;
    }
}
