/*
 * Adapts the generated P1HrsImpl XML binding to the Instrument interface for a Phase 1 proposal.
 * Instrument queries get fixed answers: no lamp, no calibrations, no calibration screens, a single
 * cycle, zero transition time, no dithering and no procedure steps. Setters and update methods
 * ignore their input, except that setCalibrationLamp and addCalibration throw
 * IllegalArgumentException. The only mutable field added here is the inCalibration flag, which
 * @XmlTransient keeps out of marshalled XML.
 */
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
import za.ac.jaldelio.proposal.datamodel.xml.generated.P1HrsImpl;

@XmlType(namespace = "", name = "P1Hrs")
@XmlRootElement(namespace = "", name = "Hrs")
public class P1Hrs extends P1HrsImpl implements Instrument {

    @XmlTransient
    private Boolean inCalibration;

    public P1Hrs() {
        init();
    }

    @Override
    public Object getCalibrationLamp() {
        return null;
    }

    public void setCalibrationLamp(Object calibrationLamp) throws IllegalArgumentException {
        // Throws for every argument, null included.
        throw new IllegalArgumentException("Unsupported calibration lamp: " + calibrationLamp );
    }

    @Override
    public List<Calibration> calibrations() {
        // A new list that can't be changed is returned on each call, so adding to it throws
        // UnsupportedOperationException and this instance is left as it was.
        return Collections.unmodifiableList(new ArrayList<>());
    }

    @Override
    public void clearCalibrations() {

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
    public Long getCycles() {
        // Fixed at one, because setCycles discards the value it is given.
        return 1L;
    }

    @Override
    public void setCycles(Long cycles) {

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
    public double transitionTimeTo(WithObsTime other) {
        // Zero whatever the other element is, so this instrument adds no transition time.
        return 0;
    }

    @Override
    public ObservingTime getObsTime() {
        // Builds a new ObservingTime with two null arguments on each call.
        return new ObservingTime(null, null);
    }

    @Override
    public void updateObsTime() {
        // Don't do anything.
    }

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
        return null;
    }

    @Override
    public void updateProposalComponent(boolean allowThrowingException) {

    }
}
