/*
 * NIR instrument element that manages its calibration list and computes its observing time and its
 * breakdown into proposal components. customInit fills in missing defaults. The calibration
 * methods read, replace or convert entries of the NirCalibration list, and the timing methods
 * delegate to the Instrument and NirExposuresAndOverheads helpers. getObsTime and
 * getProposalComponent return values cached by updateObsTime and updateProposalComponent, so those
 * update methods must run after any change for the getters to be current.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.NirFlatDetails;
import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.datamodel.WithProposalComponent;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.datamodel.calibration.Calibration;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.proposal.datamodel.NirExposuresAndOverheads;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirArcRequirement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirCalibrationFlatRequirement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirImpl;

@XmlType(namespace = "", name = "Nir")
@XmlRootElement(namespace = "", name = "Nir")
public class Nir extends NirImpl implements Instrument, WithObsTime, WithProposalComponent {

    /**
     * Starts at zero total and zero overhead until updateObsTime replaces it; it is transient, so
     * it is not written to XML.
     */
    @XmlTransient private ObservingTime obsTime = new ObservingTime(0.0, 0.0);

    /**
     * Null until updateProposalComponent first runs.
     */
    @XmlTransient private ProposalComponent proposalComponent;

    public Nir() {
        init();
    }

    protected void customInit() {
        // Missing values default to not in calibration and to one cycle; values that are already
        // set are kept.
        if (isInCalibration() == null) {
            _setInCalibration(false);
        }
        if (getCycles() == null) {
            setCycles(1L);
        }
    }

    public Object getCalibrationLamp() {
        XmlElementList<NirCalibration> calibrations = getNirCalibration();
        // Returns the lamp of the first calibration that has an arc or a flat, preferring the arc
        // within that calibration; calibrations with neither are skipped, and null is returned if
        // none has one.
        for (NirCalibration calibration : calibrations) {
            if (calibration.getNirArc() != null) {
                return calibration.getNirArc().getArcLamp();
            } else if (calibration.getNirCalibrationFlat() != null) {
                return calibration.getNirCalibrationFlat().getCalibrationFlatLamp();
            }
        }
        return null;
    }

    @Override
    public List<Calibration> calibrations() {
        // The list is copied before it is wrapped, so callers cannot change the calibrations
        // through the result, and later changes to this element do not show in it.
        List<Calibration> result = new ArrayList<>(getNirCalibration());
        return Collections.unmodifiableList(result);
    }

    @Override
    public void clearCalibrations() {
        getNirCalibration().clear();
    }

    @Override
    public void addCalibration(Calibration calibration) throws IllegalArgumentException {
        // Only NirCalibration instances are accepted; any other type, including null, raises
        // IllegalArgumentException.
        if (calibration instanceof NirCalibration) {
            getNirCalibration().add((NirCalibration) calibration);
        } else
            throw new IllegalArgumentException("Unsupported calibration: " + calibration);
    }

    @Override
    public void convertDefaultCalibrations() {
        for (NirCalibration nirCalibration : getNirCalibration()) {

            // A default arc becomes an explicit arc that uses the default-lamp field, is taken
            // once after science and is not repeated between dither steps.
            if (nirCalibration.getNirDefaultArc() != null) {
                // Convert default arc to arc:
                nirCalibration.setNirDefaultArc(null);
                NirArc arc = XmlElement.newInstance(NirArc.class);
                arc.setUseDefaultArcLamp("");
                arc.setArcRequirement(NirArcRequirement.AFTER_SCIENCE);
                arc.setDoneBetweenDitheringSteps(false);
                arc.setIterations(1L);
                nirCalibration.setNirArc(arc);
            }

            if (nirCalibration.getNirDefaultCalibrationFlat() != null) {
                // Convert default flat to flat:
                nirCalibration.setNirDefaultCalibrationFlat(null);
                // A default flat becomes an explicit flat of five iterations after science, with
                // the lamp that NirFlatDetails picks for this instrument.
                NirCalibrationFlat flat = XmlElement.newInstance(NirCalibrationFlat.class);
                flat.setIterations(5L);
                flat.setCalibrationFlatLamp(NirFlatDetails.nirFlatLamp(this));
                flat.setCalibrationFlatRequirement(NirCalibrationFlatRequirement.AFTER_SCIENCE);
                nirCalibration.setNirCalibrationFlat(flat);
            }
        }
    }

    @Override
    public boolean startsWithCalibrationScreen() {
        // Returns true as soon as any calibration both needs the calibration screen and is done
        // before science; endsWithCalibrationScreen applies the same test for after science.
        for (Calibration cal : calibrations()) {
            if (cal.requiresCalibrationScreen() && cal.calibrationRequirement().isDoneBeforeScience()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean endsWithCalibrationScreen() {
        for (Calibration cal : calibrations()) {
            if (cal.requiresCalibrationScreen() && cal.calibrationRequirement().isDoneAfterScience()) {
                return true;
            }
        }
        return false;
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
        return NirExposuresAndOverheads.instrumentProcedureSteps(this);
    }

    @Override
    public double transitionTimeTo(WithObsTime next) {
        return 0.0;
    }

    @Override
    public ObservingTime getObsTime() {
        return obsTime;
    }

    @Override
    public void updateObsTime() {
        final double exposureTime = exposureTime();
        final double overheadTime = overheadTime();
        // The stored total includes the overhead: 600 s of exposure and 120 s of overhead give 720
        // s total with 120 s overhead.
        obsTime = new ObservingTime(exposureTime + overheadTime, overheadTime);
    }

    public double exposureTime() {
        return Instrument.exposureTime(this);
    }

    public double overheadTime() {
        return Instrument.overhead(this);
    }

    @Override
    public ProposalComponent getProposalComponent() {
        return proposalComponent;
    }

    @Override
    public void updateProposalComponent(boolean recursive) {
        List<ProposalComponent> steps = Instrument.proposalComponents(this);
        double totalTime = 0.0;
        double overheadTime = 0.0;
        // Adds up each step's total and overhead: steps of 300 s with 60 s overhead and 200 s with
        // 40 s overhead give 500 and 100, so the component receives 400 s of non-overhead time and
        // 100 s of overhead.
        for (ProposalComponent step : steps) {
            ObservingTime observingTime = step.getObservingTime();
            totalTime += observingTime.getTotalTime().getValue();
            overheadTime += observingTime.getOverheadTime().getValue();
        }
        // The steps are wrapped as the only entry of an outer list.
        List<List<ProposalComponent>> stepsList = new ArrayList<>();
        stepsList.add(steps);
        proposalComponent =
                new ProposalComponent(
                        ProposalComponent.ProposalComponentType.MIXED,
                        "NIR",
                        totalTime - overheadTime,
                        overheadTime,
                        stepsList);
    }
}
