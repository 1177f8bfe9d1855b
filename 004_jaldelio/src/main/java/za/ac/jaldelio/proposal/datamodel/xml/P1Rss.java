/*
 * Binds the RSS instrument element of a Phase 1 proposal for JAXB and fulfils the Instrument
 * interface mostly with fixed answers: no calibrations, lamp, procedure steps, dithering, proposal
 * component or computed observing time, one cycle and zero transition time. Apart from storing the
 * inCalibration flag, its content-dependent behaviour is collectWarnings, which inspects the mode,
 * the dalneTra and the polarimetry setup. Warnings go into the inherited nonSchemaWarnings under
 * the two public keys below.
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
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.datamodel.calibration.Calibration;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.proposal.datamodel.xml.generated.P1RssImpl;
import za.ac.jaldelio.proposal.datamodel.xml.generated.P1RssPredefinedMaskType;

@XmlType(namespace = "", name = "P1Rss")
@XmlRootElement(namespace = "", name="Rss")
public class P1Rss
        extends P1RssImpl
        implements Instrument {

    /**
     * Keys under which collectWarnings records its two warnings, so other code can look them up by
     * name.
     */
    public static final String NO_SLIT_WARNING = "NoSlitWarning";
    public static final String NON_POLARIMETRIC_SLIT_WARNING = "NonPolarimetricSlitWarning";

    /**
     * Held only in memory because XmlTransient keeps it out of the XML; this class gives it no
     * default, so it reads null until setInCalibration is called.
     */
    @XmlTransient
    private Boolean inCalibration;

    public P1Rss() {
        init();
    }

    @Override
    public void performNonSchemaChecking()
    throws NonSchemaValidationException {
        // Nothing to do
    }

    @Override
    public Object getCalibrationLamp() {
        return null;
    }

    /**
     * Rejects every lamp, null included, matching getCalibrationLamp, which returns null.
     */
    public void setCalibrationLamp(Object lamp) throws IllegalArgumentException {
        throw new IllegalArgumentException("Unsupported calibration lamp: " + lamp);
    }

    @Override
    public List<Calibration> calibrations() {
        // A new empty list wrapped as unmodifiable, so callers cannot add calibrations through it;
        // addCalibration refuses them too.
        return Collections.unmodifiableList(new ArrayList<Calibration>());
    }

    @Override
    public void clearCalibrations() {
        // Nothing to do (there is nothing)
    }

    @Override
    public void addCalibration(Calibration calibration) throws IllegalArgumentException {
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
    public Long getCycles () {
        return 1L;
    }

    @Override
    public void setCycles (Long cycles) {
        // Set to 1 by default; cannot be changed
    }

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
        return 0;
    }

    @Override
    public ObservingTime getObsTime() {
        // A new ObservingTime with both parts null on each call; updateObsTime computes nothing,
        // so this does not change.
        return new ObservingTime(null,null);
    }

    @Override
    public void updateObsTime() {
        // We don't have anything to calculate
    }

    @Override
    public Dithering getNonNirDithering() { return null; }

    @Override
    public void removeNonNirDithering() { }

    @Override
    public List<InstrumentProcedureStep> instrumentProcedureSteps() {
        return Collections.emptyList();
    }

    @Override
    protected void collectWarnings() {
        // No slit mode
        final P1RssDalneTra dalneTra = this.getDalneTra(true);
        // Warns when a spectroscopy mode is set and the dalneTra is absent or holds neither a
        // predefined mask nor a MOS; for example, spectroscopy with only a MOS gives no warning,
        // and a mode without spectroscopy gives none either.
        if (this.getMode(true).getSpectroscopy() != null
                && (dalneTra == null || (dalneTra.getPredefinedMask() == null && dalneTra.getMOS() == null))) {
            final String noSlitWarning = "A spectroscopy setup with no slit is requested.";
            nonSchemaWarnings.put(NO_SLIT_WARNING, noSlitWarning);
        }

        // The mask is read only when a dalneTra exists; otherwise it stays null and the
        // polarimetry check below is skipped.
        P1RssPredefinedMask predefinedMask = null;
        if (this.getDalneTra() != null) {
            predefinedMask = this.getDalneTra().getPredefinedMask();
        }

        boolean usePolarimetry = (this.getPolarimetry() != null
                && this.getPolarimetry().getPolarimetryType() != null);

        // Warns when polarimetry has a type and the predefined mask's type is anything but
        // POLARIMETRIC, a null mask type included; with no predefined mask, such as a MOS only,
        // nothing is recorded.
        if (usePolarimetry && predefinedMask != null && predefinedMask.getMaskType() != P1RssPredefinedMaskType.POLARIMETRIC) {
            final String message = "A non-polarimetric dalnetra is used for polarimetry.";
            nonSchemaWarnings.put(NON_POLARIMETRIC_SLIT_WARNING, message);
        }
    }

    @Override
    public ProposalComponent getProposalComponent() {
        return null;
    }

    @Override
    public void updateProposalComponent(boolean recursive) {
        // Nothing to do
    }

    /**
     * Binds the generated polarimetry type; customInit has nothing to set up.
     */
    @XmlType(namespace = "", name = "FakeType-184")
    public static class Polarimetry
            extends P1RssImpl.PolarimetryImpl {
        public Polarimetry () {
            init();
        }

        protected void customInit () {
            // nothing to do
        }
    }
}
