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
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.datamodel.calibration.Calibration;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.proposal.datamodel.xml.generated.P1RssImpl;
import za.ac.jaldelio.proposal.datamodel.xml.generated.P1RssPredefinedMaskType;

/**
 *
 * @implNote Generated code is in {@link za.ac.jaldelio.proposal.datamodel.xml.generated.P1RssImpl}
 */
@XmlType(namespace = "", name = "P1Rss")
@XmlRootElement(namespace = "", name = "Rss")
public class P1Rss extends P1RssImpl implements Instrument {
    /**
     * Map keys for the slit warnings. The two are independent, so both can be present at once.
     */
    public static final String NO_SLIT_WARNING = "NoSlitWarning";
    public static final String NON_POLARIMETRIC_SLIT_WARNING = "NonPolarimetricSlitWarning";

    /**
     * This is true when transformed into a P2 instrument and the instrument is temporarily moved into calibration.
     * Defaults to null in P1.
     */
    @XmlTransient
    private Boolean inCalibration;

    public P1Rss() {
        init();
    }

    /**
     * Intentionally empty, so RSS setups never fail non-schema validation here.
     */
    @Override
    public void performNonSchemaChecking() throws NonSchemaValidationException {
        // a missing slit is only reported as a warning (see collectWarnings)
    }

    @Override
    public Object getCalibrationLamp() {
        // RSS doesn't have a calibration setting
        return null;
    }

    /**
     * Always throws, even for null, because no lamp value is accepted.
     */
    public void setCalibrationLamp(Object o) throws IllegalArgumentException {
        throw new IllegalArgumentException("Unsupported calibration lamp: " + o);
    }


    /**
     * Returns a new empty list on each call. Adding to it throws UnsupportedOperationException.
     */
    @Override
    public List<Calibration> calibrations() {
        // In P1, the default calibrations are added when the Calibration steps are generated - not during editing
        return Collections.unmodifiableList(new ArrayList<>());
    }

    @Override
    public void clearCalibrations() {
        // RSS doesn't support calibrations
    }

    @Override
    public void addCalibration(Calibration calibration) throws IllegalArgumentException {
        // Throws for any calibration, including null, so callers must not add calibrations in
        // Phase 1.
        throw new IllegalArgumentException("There are no calibrations in Phase1.");
    }

    @Override
    public void convertDefaultCalibrations() {
        // In P1, the default calibrations are added when the Calibration steps are generated - not during editing
    }

    @Override
    public boolean startsWithCalibrationScreen() {
        return false;
    }

    @Override
    public boolean endsWithCalibrationScreen() {
        return false;
    }

    /**
     * Always returns 1, whatever was passed to setCycles, since setCycles discards its argument.
     */
    @Override
    public Long getCycles() {
        // This is just a placeholder method, shouldn't be called.
        // Should not be displayed in the UI.
        return 1L;
    }

    @Override
    public void setCycles(Long cycles) {
        // This is just a placeholder method, shouldn't be called.
        // Should not be displayed in the UI.
    }

    /**
     * The field is XmlTransient, so it is not written to XML and is null again after
     * unmarshalling.
     */
    @Override
    public void setInCalibration(Boolean inCalibration) {
        this.inCalibration = inCalibration;
    }

    @Override
    public Boolean isInCalibration() {
        return inCalibration;
    }

    /**
     * Transitions cost no time in Phase 1, whatever the target element.
     */
    @Override
    public double transitionTimeTo(WithObsTime to) {
        return 0;
    }

    @Override
    public ObservingTime getObsTime() {
        // Both time components are null. A new object is returned on every call.
        return new ObservingTime(null, null);
    }

    @Override
    public void updateObsTime() {
    }

    /**
     * Null means no dithering is defined.
     */
    @Override
    public Dithering getNonNirDithering() {
        return null;
    }

    @Override
    public void removeNonNirDithering() {
    }

    @Override
    public List<InstrumentProcedureStep> instrumentProcedureSteps() {
        return Collections.emptyList();
    }

    @Override
    public ProposalComponent getProposalComponent() {
        // only meant to be used in the SV Tool, not in the P1 tool
        return null;
    }

    @Override
    public void updateProposalComponent(boolean recursive) {
        // only meant to be used in the SV Tool, not in the P1 tool
    }

    @Override
    protected void collectWarnings() {
        P1RssDalneTra dalneTra = getDalneTra(true);
        // Warns only in spectroscopy mode, and only when there is no slit mask or the mask has
        // neither a predefined mask nor a MOS.
        if (getMode(true).getSpectroscopy() != null
                && (dalneTra == null || (dalneTra.getPredefinedMask() == null && dalneTra.getMOS() == null))) {
            String noSlitWarning = "A spectroscopy setup with no slit is requested.";
            nonSchemaWarnings.put(NO_SLIT_WARNING, noSlitWarning);
        }

        // Issue warning if a non-polarimetric dalnetra is used for polarimetry
        P1RssPredefinedMask predefinedMask = null;
        // Uses the no-argument getter, so when no slit mask is set no predefined mask is checked.
        if (getDalneTra() != null) {
            predefinedMask = getDalneTra().getPredefinedMask();
        }
        // Polarimetry counts as used only when a polarimetry type is set, not merely when the
        // element exists.
        boolean usePolarimetry = getPolarimetry() != null
                && getPolarimetry().getPolarimetryType() != null;
        // Only a predefined mask of a non-polarimetric type triggers this warning. MOS masks and
        // absent predefined masks never do.
        if (usePolarimetry && predefinedMask != null && predefinedMask.getMaskType() != P1RssPredefinedMaskType.POLARIMETRIC) {
            String message = "A non-polarimetric dalnetra is used for polarimetry.";
            nonSchemaWarnings.put(NON_POLARIMETRIC_SLIT_WARNING, message);
        }
    }

    /**
     * @implNote Generated code is in {@link za.ac.jaldelio.proposal.datamodel.xml.generated.P1RssImpl.PolarimetryImpl}
     */
    @XmlType(namespace = "", name = "FakeType-180")
    public static class Polarimetry extends PolarimetryImpl {

        /**
         * Nested type backing the RSS polarimetry element.
         */
        public Polarimetry() {
            init();
        }

        @Override
        protected void customInit() {
            // no customizations required
        }
    }
}
