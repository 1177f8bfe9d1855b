/*
 * Phase 2 NIR instrument element that holds its calibrations, produces its step sequence and
 * caches its time figures. instrumentProcedureSteps passes the whole object to
 * NirExposuresAndOverheads, while the screen and lamp queries scan the calibration list.
 * updateObsTime and updateProposalComponent compute the values that getObsTime and
 * getProposalComponent only return. Those getters therefore reflect the last update call, not the
 * current data.
 */
package za.ac.jaldelio.nir.datamodel.phase2.xml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Dithering;
import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.datamodel.WithProposalComponent;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.datamodel.calibration.Calibration;
import za.ac.jaldelio.nir.datamodel.NirExposuresAndOverheads;
import za.ac.jaldelio.nir.datamodel.phase2.xml.generated.NirImpl;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2", name = "Nir")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2", name = "Nir")
public class Nir extends NirImpl implements Instrument, WithObsTime, WithProposalComponent {

    /**
     * Kept out of the XML, with zero totals until updateObsTime replaces it.
     */
    @XmlTransient
    private ObservingTime obsTime = new ObservingTime(0.0, 0.0);

    /**
     * Null until updateProposalComponent first runs.
     */
    @XmlTransient
    private ProposalComponent proposalComponent;

    public Nir() {
        super();
        init();
    }

    @Override
    protected void customInit() {
        // Defaults are applied only to missing values: in-calibration becomes false and cycles
        // becomes 1, so values read from XML are kept.
        if (isInCalibration() == null) {
            _setInCalibration(false);
        }
        if (getCycles() == null)
            setCycles(1L);
    }

    @Override
    public Object getCalibrationLamp() {
        // Returns the lamp of the first calibration that has an arc or a flat, checking the arc
        // first within each calibration, and returns null when none has either. Unlike
        // NirCalibration.calibrationLamp, a missing arc lamp is not replaced by a preferred setup.
        XmlElementList<NirCalibration> calibrations = getNirCalibration();
        for (NirCalibration cal : calibrations) {
            if (cal.getNirArc() != null) {
                return cal.getNirArc().getArcLamp();
            } else if (cal.getNirCalibrationFlat() != null) {
                return cal.getNirCalibrationFlat().getCalibrationFlatLamp();
            }
        }
        return null;
    }

    @Override
    public List<Calibration> calibrations() {
        // The live list is copied before wrapping, so later changes through addCalibration or
        // clearCalibrations do not show in a list already returned.
        List<Calibration> nirCalibrations = new ArrayList<Calibration>(getNirCalibration());
        return Collections.unmodifiableList(nirCalibrations);
    }

    @Override
    public void clearCalibrations() {
        getNirCalibration().clear();
    }

    @Override
    public void addCalibration(Calibration cal) throws IllegalArgumentException {
        // Only NirCalibration instances go into the live list. Any other Calibration, including
        // null, raises IllegalArgumentException.
        if (cal instanceof NirCalibration) {
            getNirCalibration().add((NirCalibration) cal);
        } else {
            throw new IllegalArgumentException("Unsupported calibration: " + cal);
        }
    }

    @Override
    public boolean startsWithCalibrationScreen() {
        for (Calibration cal : calibrations()) {
            // True when at least one calibration that needs the screen is done before science;
            // endsWithCalibrationScreen asks the same about after science. NirCalibration needs
            // the screen whenever it has an arc or a flat, so these reduce to whether any such
            // calibration has the matching timing.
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
        // Both figures come from the Instrument helpers, and the stored total adds overhead to
        // exposure. For example, 100 of exposure and 30 of overhead give ObservingTime(130, 30).
        double exposureTime = exposureTime();
        double overhead = overheadTime();
        obsTime = new ObservingTime(exposureTime + overhead, overhead);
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
        // Sums the total and overhead times across the components from
        // Instrument.proposalComponents, which must already carry their observing times. The new
        // component gets total minus overhead, plus the overhead, so totals of 130 and 30 give 100
        // and 30. It wraps the list as its single group.
        List<ProposalComponent> proposalComponents = Instrument.proposalComponents(this);
        double totalTime = 0.0;
        double overhead = 0.0;
        for (ProposalComponent pc : proposalComponents) {
            ObservingTime obsTime = pc.getObservingTime();
            totalTime += obsTime.getTotalTime().getValue();
            overhead += obsTime.getOverheadTime().getValue();
        }
        List<List<ProposalComponent>> components = new ArrayList<List<ProposalComponent>>();
        components.add(proposalComponents);
        proposalComponent = new ProposalComponent(ProposalComponent.ProposalComponentType.MIXED, "NIR", totalTime - overhead, overhead,
                components);
    }

}
