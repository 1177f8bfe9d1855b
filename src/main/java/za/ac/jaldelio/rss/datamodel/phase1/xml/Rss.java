/*
 * Maps the Rss element of the Phase1 RSS schema to Java and fills the Instrument contract with
 * fixed answers: no calibrations, no dithering, one cycle, zero durations and an empty observing
 * time. The only real logic is collectWarnings. It reads the requested mode, the DalneTra slit
 * setup and the polarimetry settings, and stores keyed messages in nonSchemaWarnings. The only
 * state added here is the inCalibration flag, which is changed only through its setter.
 */
package za.ac.jaldelio.rss.datamodel.phase1.xml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Dithering;
import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.datamodel.calibration.Calibration;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.rss.datamodel.phase1.xml.generated.RssImpl;
import za.ac.jaldelio.rss.datamodel.phase1.xml.generated.RssPredefinedMaskType;

@XmlType(name = "Rss", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.12")
@XmlRootElement(name = "Rss", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.12")
public class Rss extends RssImpl implements Instrument {

    /**
     * Keys under which collectWarnings stores its messages in nonSchemaWarnings.
     */
    public static final String NO_SLIT_WARNING = "NoSlitWarning";
    public static final String NON_POLARIMETRIC_SLIT_WARNING = "NonPolarimetricSlitWarning";

    /**
     * Marked transient so it is never written to or read from XML. It starts as null, so
     * isInCalibration returns null until the setter has been called.
     */
    @XmlTransient
    private Boolean inCalibration;

    public Rss() {
        init();
    }

    @Override
    public void performNonSchemaChecking() throws NonSchemaValidationException {
        /* no checks */
    }

    public double readoutTime() {
        return 0.0;
    }

    @Override
    public Object getCalibrationLamp() {
        return null;
    }

    /**
     * Rejects every value, including null, which matches getCalibrationLamp always returning null.
     */
    public void setCalibrationLamp(Object calibrationLamp) throws IllegalArgumentException {
        throw new IllegalArgumentException("Unsupported calibration lamp: " + calibrationLamp);
    }

    @Override
    public List<Calibration> calibrations() {
        // A new empty, unmodifiable list is built on each call, so any caller that tries to add to
        // it gets UnsupportedOperationException.
        return Collections.unmodifiableList(new ArrayList<>());
    }

    @Override
    public void clearCalibrations() { /* no calibrations, so this is a no-op */ }

    @Override
    public void addCalibration(Calibration calibration) throws IllegalArgumentException {
        // Every calibration is refused, so the list stays empty and clearCalibrations has nothing
        // to clear.
        throw new IllegalArgumentException("There are no calibrations in Phase1.");
    }

    @Override
    public boolean startsWithCalibrationScreen() {
        return false;
    }

    @Override
    public boolean endsWithCalibrationScreen() {
        return false;
    }

    @Override
    public Long getCycles() {
        // Always reports one cycle; setCycles ignores its argument, so this value can't change.
        return 1L;
    }

    @Override
    public void setCycles(Long cycles) { /* RSS has 1 cycle always, so ignore */ }

    @Override
    public void setInCalibration(Boolean inCalibration) {
        this.inCalibration = inCalibration;
    }

    @Override
    public Boolean isInCalibration() {
        return inCalibration;
    }

    @Override
    public double transitionTimeTo(WithObsTime to) {
        return 0.0;
    }

    @Override
    public ObservingTime getObsTime() {
        // A fresh ObservingTime with both values null is built on each call; updateObsTime does
        // nothing, so no computed time is ever kept.
        return new ObservingTime(null, null);
    }

    @Override
    public void updateObsTime() {
    }

    public double calibrationTimeBeforeScience() {
        return 0.0;
    }

    public double calibrationTimeAfterScience() {
        return 0.0;
    }

    public Dithering getDithering() {
        return null;
    }

    public void removeDithering() {

    }

    public void setExposureTime(Double exposureTime) {
        // Throws for any argument, null included.
        throw new UnsupportedOperationException();
    }

    /**
     * Collect warnings to display feedback to users.
     */
    @Override
    protected void collectWarnings() {

        // Collect some warnings
        DalneTra dalneTra = getDalneTra(true);
        // Warns only when spectroscopy is requested and no slit is given: either there is no
        // DalneTra, or it has neither a predefined mask nor a MOS mask. For example, spectroscopy
        // with a DalneTra that holds only MOS gives no warning.
        if (getMode(true).getSpectroscopy() != null &&
                (dalneTra == null ||
                        (dalneTra.getPredefinedMask() == null && dalneTra.getMOS() == null))) {
            String noSlitWarning = "A spectroscopy setup with no slit is requested.";
            nonSchemaWarnings.put(NO_SLIT_WARNING, noSlitWarning);
        }

        // A polarimetric slit mask should be chosen when polarimetry is requested
        RssPredefinedMask predefinedMask = null;
        // getDalneTra() is called here without an argument and may return null, so it is checked
        // before its mask is read.
        if (getDalneTra() != null){
            predefinedMask = getDalneTra().getPredefinedMask();
        }

        // Polarimetry counts as requested only when the Polarimetry element exists and its type is
        // set.
        boolean usePolarimetry = getPolarimetry() != null && getPolarimetry().getPolarimetryType() != null;
        // Only a predefined mask whose type is not POLARIMETRIC triggers this. No predefined mask,
        // for example a MOS-only setup, gives no warning here.
        if (usePolarimetry && predefinedMask != null
                && predefinedMask.getMaskType() != RssPredefinedMaskType.POLARIMETRIC) {
            String message = "A non-polarimetric dalnetra is used for polarimetry.";
            nonSchemaWarnings.put(NON_POLARIMETRIC_SLIT_WARNING, message);
        }
    }

    @Override
    public void convertDefaultCalibrations() { /* no calibrations in Phase1 */ }

    @Override
    public Dithering getNonNirDithering() {
        return null;
    }

    @Override
    public void removeNonNirDithering() {
    }

    @Override
    public List<InstrumentProcedureStep> instrumentProcedureSteps() {
        // Returns the shared immutable empty list, so there are never any steps to run.
        return Collections.emptyList();
    }

    @Override
    public ProposalComponent getProposalComponent() {
        return null;
    }

    @Override
    public void updateProposalComponent(boolean recursively) {
        // ignore
    }

    /**
     * Polarimetry settings of the RSS setup.
     */
    @XmlType(name = "FakeType-6", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.12")
    public static class Polarimetry extends RssImpl.PolarimetryImpl {
        public Polarimetry() {
            init();
        }

        @Override
        protected void customInit() {
            // Nothing to do here
        }
    }
}
