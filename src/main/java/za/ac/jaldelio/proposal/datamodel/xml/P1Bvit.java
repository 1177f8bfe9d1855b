package za.ac.jaldelio.proposal.datamodel.xml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.datamodel.calibration.Calibration;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.proposal.datamodel.xml.generated.P1BvitImpl;

/**
 *
 * @implNote Generated code is in {@link za.ac.jaldelio.proposal.datamodel.xml.generated.P1BvitImpl}
 */
@XmlType(namespace = "", name = "P1Bvit")
@XmlRootElement(namespace = "", name = "Bvit")
public class P1Bvit extends P1BvitImpl implements Instrument {
    /**
     * This is true when transformed into a P2 instrument and the instrument is temporarily moved into calibration.
     * Defaults to null in P1.
     */
    @XmlTransient
    private Boolean inCalibration;

    /**
     * The root XML element is Bvit, while the schema type is P1Bvit.
     */
    public P1Bvit() {
        init();
    }

    @Override
    public Object getCalibrationLamp() {
        // BVIT doesn't have a calibration setting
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
    public void clearCalibrations() {}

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

    /**
     * Both time components are null. A new object is returned on every call.
     */
    @Override
    public ObservingTime getObsTime() {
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
    public void removeNonNirDithering() {}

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
}
