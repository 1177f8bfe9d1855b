/*
 * Represents the Bvit instrument in the proposal XML model and answers the observing-time,
 * calibration and proposal-component queries made of an instrument. Construction fills in missing
 * mode and iris-size defaults. As written, calibrations() yields an empty list, so both
 * calibration-screen checks return false and transitionTimeTo returns 0.0. Observing time is
 * cached in obsTime, so getObsTime only reflects the current shutter open time after updateObsTime
 * has run; getProposalComponent likewise stays null until updateProposalComponent is called.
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
import za.ac.jaldelio.datamodel.WithProposalComponent;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.calibration.Calibration;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.proposal.datamodel.BvitExposuresAndOverheads;
import za.ac.jaldelio.proposal.datamodel.xml.generated.BvitImpl;
import za.ac.jaldelio.proposal.datamodel.xml.generated.BvitMode;

@XmlType(namespace="", name="Bvit")
@XmlRootElement(namespace="", name = "Bvit")
public class Bvit extends BvitImpl implements Instrument, WithProposalComponent {
    @XmlTransient
    private Boolean inCalibration = false;

    @XmlTransient
    private ProposalComponent proposalComponent;

    @XmlTransient
    private ObservingTime obsTime = new ObservingTime(0.0, 0.0);

    /**
     * Default constructor
     */
    public Bvit() {
        init();
    }

    @Override
    protected void customInit() {
        // The field starts as false, so this only matters after setInCalibration(null) has been
        // called.
        if (isInCalibration() == null) setInCalibration(false);
        // Streaming is the default mode when none is set.
        if (getMode() == null)
            _setMode(BvitMode.STREAMING);

        // The value check below runs even when the iris size element already exists, so an
        // existing element with no value also gets the default.
        if (getIrisSize() == null) {
          BvitIrisSize irisSize = XmlElement.newInstance(BvitIrisSize.class);
          _setIrisSize(irisSize);
        }
        if (getIrisSize().getValue() == null) getIrisSize()._setValue(25.0); //25 is the default size

    }

    @Override
    public Dithering getNonNirDithering() { return getDithering();}

    @Override
    public Object getCalibrationLamp() {
         return null;
    }

    /**
     * Every lamp is rejected, null included, which matches getCalibrationLamp always returning
     * null.
     */
    public void setCalibrationLamp(Object lamp) throws IllegalArgumentException {
        throw new IllegalArgumentException("Unsupported calibration lamp: " + lamp);
    }

    @Override
    public List<Calibration> calibrations() { return Collections.unmodifiableList(new ArrayList<Calibration>());}

    @Override
    public void clearCalibrations() {}

    @Override
    public void addCalibration(Calibration calibration) throws IllegalArgumentException {
        throw new IllegalArgumentException("Unsupported calibration: " + calibration);
    }

    @Override
    public void convertDefaultCalibrations() {
    }


    @Override
    public boolean startsWithCalibrationScreen() {
        for (Calibration calibration : calibrations()) {
            // A calibration counts only if it needs the screen and its requirement places it
            // before the science exposure.
            if (calibration.requiresCalibrationScreen() && calibration.calibrationRequirement().isDoneBeforeScience()) {
                return true;
            }
        }

        return false;
    }


    @Override
    public boolean endsWithCalibrationScreen() {
        for (Calibration calibration : calibrations()) {
            if (calibration.requiresCalibrationScreen() && calibration.calibrationRequirement().isDoneAfterScience()) {
                return true;
            }
        }

        return false;
    }


    @Override
    public Long getCycles() {
        // Bvit is treated as a single cycle, and setCycles discards whatever it is given.
        return 1L;
    }

    @Override
    public void setCycles(Long cycles) {
        // ignore
    }


    /**
     * Set whether this instrument is a science instrument (false) or a calibration instrument (true).
     */
    @Override
    public void setInCalibration(Boolean inCalibration) {

        this.inCalibration = inCalibration;
    }

    @Override
    public Boolean isInCalibration() {
        return inCalibration;
    }

    public double exposureTime() {
        // A null shutter open time counts as zero exposure; a value of 300.0 gives 300.0.
        return getShutterOpenTime(true).getValue()!=null ? getShutterOpenTime(true).getValue() : 0;
    }

    public double overheadTime() { return 0.0; }

    @Override
    public double transitionTimeTo(WithObsTime to) {
        // If this component ends with the calibration screen and the next instrument starts with
        // it, 60.0 is subtracted, giving -60.0; otherwise the result is 0.0.
        double transitionTime = 0.0; // transition time from/to Bvit to/from observing procedure component not currently defined.

        if (endsWithCalibrationScreen() && to instanceof Instrument) {
            Instrument target = (Instrument) to;

            if (target.startsWithCalibrationScreen()) {
                transitionTime -= 60.0;
            }
        }

        return transitionTime;
    }

    @Override
    public void updateObsTime() {
        double exposureTime = exposureTime();
        double overheadTime = overheadTime();
        // With zero overhead the total equals the exposure, so a 300.0 exposure gives
        // ObservingTime(300.0, 0.0).
        obsTime = new ObservingTime(exposureTime + overheadTime, overheadTime);
    }

    @Override
    public ObservingTime getObsTime() {
        return obsTime;
    }

    @Override
    public void removeNonNirDithering() {}

    @Override
    public List<InstrumentProcedureStep> instrumentProcedureSteps() {
        // The step breakdown is built outside this class from this instrument's settings.
        return BvitExposuresAndOverheads.instrumentProcedureSteps(this);
    }

    /**
     * Get the proposal component relating to this Bvit instrument.
     */
    @Override
    public ProposalComponent getProposalComponent() { return proposalComponent; }

    /**
     * Update the proposal component related to this Bvit instrument.
     */
    @Override
    public void updateProposalComponent(boolean recursive) {
        // Rebuilt on each call as a science component labelled BVIT, with the current exposure
        // time and zero overhead; the recursive flag is not used.
        proposalComponent = new ProposalComponent(ProposalComponent.ProposalComponentType.SCIENCE,
                "BVIT",
                exposureTime(),
                0.0);
    }





}
