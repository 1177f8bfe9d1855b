/*
 * Provides the Phase 1 BVIT instrument element as an Instrument that has no calibrations,
 * dithering, procedure steps, proposal component or observing time. Most methods return fixed
 * values or do nothing. The only state kept outside the XML base class is the in-calibration flag.
 */
package za.ac.jaldelio.bvit.datamodel.phase1.xml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.bvit.datamodel.phase1.xml.generated.BvitImpl;
import za.ac.jaldelio.datamodel.Dithering;
import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.datamodel.calibration.Calibration;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;

@XmlType(namespace="http://www.jaldelio.ac.za/PIPT/BVIT/Phase1", name="Bvit")
@XmlRootElement(namespace="http://www.jaldelio.ac.za/PIPT/BVIT/Phase1", name="Bvit")
public class Bvit extends BvitImpl  implements Instrument {

    /**
     * XmlTransient keeps the flag in memory only, so it is never written to or read from the XML.
     * It has no initializer here, so it reads null until setInCalibration is called.
     */
    @XmlTransient
    private Boolean inCalibration;

    public Bvit() {
        this.init();
    }

    @Override
    public Object getCalibrationLamp() {
        return null;
    }

    /**
     * Every call throws, whatever the argument, null included; the lamp appears only in the
     * message.
     */
    public void setCalibrationLamp(Object lamp) throws IllegalArgumentException {
        throw new IllegalArgumentException("Unsupported calibration lamp: " + lamp);
    }

    @Override
    public List<Calibration> calibrations() {
        // A fresh empty list wrapped as unmodifiable, so a caller that tries to add to it gets
        // UnsupportedOperationException.
        return Collections.unmodifiableList(new ArrayList<>());
    }

    @Override
    public void clearCalibrations() {

    }

    @Override
    public void addCalibration(Calibration calibration) throws IllegalArgumentException {
        // Always throws, which keeps calibrations() empty in every case.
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
        // Fixed at one cycle; setCycles below ignores its argument, so this value never changes.
        return 1l;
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
        return this.inCalibration;
    }

    @Override
    public double transitionTimeTo(WithObsTime to) {
        return 0;
    }

    @Override
    public ObservingTime getObsTime() {
        // Builds a new ObservingTime with both values null on every call; updateObsTime does
        // nothing, so nothing is cached.
        return new ObservingTime(null, null);
    }

    @Override
    public void updateObsTime() {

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
    public void updateProposalComponent(boolean recursive) {

    }

}
