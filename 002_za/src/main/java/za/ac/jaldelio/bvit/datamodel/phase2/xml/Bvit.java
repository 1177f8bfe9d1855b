/*
 * Models the Phase 2 BVIT instrument: it fills default settings, derives its observing time and
 * proposal component from the shutter-open time, and supplies its single science procedure step.
 * The exposure time feeds both updateObsTime and updateProposalComponent, and their results are
 * cached in transient fields. These update methods must therefore run after the shutter time
 * changes and before getObsTime or getProposalComponent are read. Calibrations cannot be added, so
 * the calibration-screen checks and the transition time work over an empty list.
 */
package za.ac.jaldelio.bvit.datamodel.phase2.xml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.bvit.datamodel.BvitExposuresAndOverheads;
import za.ac.jaldelio.bvit.datamodel.phase2.xml.generated.BvitImpl;
import za.ac.jaldelio.bvit.datamodel.phase2.xml.generated.BvitMode;
import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.datamodel.WithProposalComponent;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.calibration.Calibration;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.shared.datamodel.xml.Dithering;

@XmlType(namespace="http://www.jaldelio.ac.za/PIPT/BVIT/Phase2", name="Bvit")
@XmlRootElement(namespace="http://www.jaldelio.ac.za/PIPT/BVIT/Phase2", name="Bvit")
public class Bvit extends BvitImpl  implements Instrument, WithProposalComponent {

    /**
     * Transient fields stay out of the XML. inCalibration starts false, and obsTime starts at zero
     * exposure and zero overhead until updateObsTime runs.
     */
    @XmlTransient
    private Boolean inCalibration = false;

    @XmlTransient
    private ProposalComponent proposalComponent;

    @XmlTransient
    private ObservingTime obsTime = new ObservingTime(0., 0.);

    public Bvit() {
        this.init();
    }

    /**
     * Fills defaults only where values are still null, so values that are already set are kept:
     * in-calibration false, mode STREAMING, and an iris size of 25.
     */
    @Override
    protected void customInit() {

        if (this.isInCalibration() == null)
            this.setInCalibration(false);

        if (this.getMode() == null)
            this._setMode(BvitMode.STREAMING);

        // The iris size element is created first because the value check below dereferences
        // getIrisSize() and needs it to be non-null.
        if (this.getIrisSize() == null) {
            IrisSize irisSize = XmlElement.newInstance(IrisSize.class);
            this._setIrisSize(irisSize);
        }

        if (this.getIrisSize().getValue() == null)
            this.getIrisSize()._setValue(25.);
    }

    @Override
    public Dithering getNonNirDithering() {
        return this.getDithering();
    }

    @Override
    public Object getCalibrationLamp() {
        return null;
    }

    public void setCalibrationLamp(Object lamp) throws IllegalArgumentException {
        throw new IllegalArgumentException("Unsupported calibration lamp: " + lamp);
    }

    @Override
    public List<Calibration> calibrations() {
        return Collections.unmodifiableList(new ArrayList<>());
    }

    @Override
    public void clearCalibrations() {

    }

    @Override
    public void addCalibration(Calibration calibration) throws IllegalArgumentException {
        throw new IllegalArgumentException("Unsupported calibration: " + calibration);
    }

    @Override
    public boolean startsWithCalibrationScreen() {

        // As defined here, calibrations() returns an empty list, so the loop never runs and this
        // returns false. The same holds for endsWithCalibrationScreen.
        for (Calibration calibration: this.calibrations())
            if (calibration.requiresCalibrationScreen() && calibration.calibrationRequirement().isDoneBeforeScience())
                return true;

        return false;
    }

    @Override
    public boolean endsWithCalibrationScreen() {

        for (Calibration calibration: this.calibrations())
            if (calibration.requiresCalibrationScreen() && calibration.calibrationRequirement().isDoneAfterScience())
                return true;

        return false;
    }

    @Override
    public Long getCycles() {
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

    public double exposureTime() {
        // Reads the shutter-open value and falls back to 0 when it is null; for a value of 300 the
        // result is 300.0.
        return this.getShutterOpenTime(true).getValue() != null ? this.getShutterOpenTime(true).getValue().doubleValue() : 0.;
    }

    /**
     * Always zero, so the observing time equals the exposure time.
     */
    public double overheadTime() {
        return 0.;
    }

    @Override
    public double transitionTimeTo(WithObsTime to) {
        // Starts at zero and can only go down. If this instrument ends with the calibration screen
        // and the next instrument starts with it, the result is -60; any other neighbour,
        // including one that is not an Instrument, gives 0.
        double transitionTime = 0.;

        // the calibration screen stays in place between consecutive instruments, saving 60 seconds
        if (this.endsWithCalibrationScreen() && to instanceof Instrument && ((Instrument) to).startsWithCalibrationScreen())
            transitionTime -= 60.;

        return transitionTime;
    }

    @Override
    public void updateObsTime() {
        double exposureTime = this.exposureTime();
        double overheadTime = this.overheadTime();

        // Total time is exposure plus overhead; with a 300 s exposure and zero overhead, this
        // stores ObservingTime(300, 0).
        this.obsTime = new ObservingTime(exposureTime + overheadTime, overheadTime);
    }

    /**
     * Returns the value cached by the last updateObsTime call, not a fresh computation.
     */
    @Override
    public ObservingTime getObsTime() {
        return this.obsTime;
    }

    @Override
    public void removeNonNirDithering() {

    }

    @Override
    public List<InstrumentProcedureStep> instrumentProcedureSteps() {
        // Delegates to BvitExposuresAndOverheads, which yields one Science step for this
        // instrument.
        return BvitExposuresAndOverheads.instrumentProcedureSteps(this);
    }

    @Override
    public ProposalComponent getProposalComponent() {
        // Null until updateProposalComponent has been called.
        return this.proposalComponent;
    }

    @Override
    public void updateProposalComponent(boolean recursive) {
        // The recursive flag is ignored. The component is a SCIENCE entry named BVIT (the
        // upper-cased simple class name), with the current exposure time and a zero second value.
        this.proposalComponent = new ProposalComponent(ProposalComponent.ProposalComponentType.SCIENCE,
                Bvit.class.getSimpleName().toUpperCase(), this.exposureTime(), 0d);
    }
}
