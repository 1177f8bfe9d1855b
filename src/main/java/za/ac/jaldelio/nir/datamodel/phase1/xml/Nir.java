/*
 * Phase 1 NIR instrument element, bound to the Phase1 XML namespace, that answers the Instrument
 * interface with fixed values. It has no calibrations, no calibration lamp and no screens, one
 * cycle, no procedure steps, zero transition time and no proposal component. Only the
 * in-calibration flag holds state, and it is kept outside the XML.
 */
package za.ac.jaldelio.nir.datamodel.phase1.xml;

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
import za.ac.jaldelio.datamodel.calibration.Calibration;
import za.ac.jaldelio.nir.datamodel.phase1.xml.generated.NirImpl;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase1", name = "Nir")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase1", name = "Nir")
public class Nir extends NirImpl implements Instrument {
    /**
     * Marked XmlTransient, so the flag set through setInCalibration is neither written to nor read
     * from the XML document; it starts as null.
     */
    @XmlTransient
    private Boolean inCalibration;

    public Nir() {
        super();
        init();
    }

    @Override
    protected void customInit() {

    }

    @Override
    public Object getCalibrationLamp() {
        return null;
    }

    @Override
    public List<Calibration> calibrations() {
        // Each call returns a new empty unmodifiable list, so callers cannot add calibrations
        // through it.
        return Collections.unmodifiableList(new ArrayList<Calibration>());
    }

    @Override
    public void clearCalibrations() {

    }

    @Override
    public void addCalibration(Calibration calibration) throws IllegalArgumentException {
        // This always rejects, in line with the empty list from calibrations().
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
        // Cycles are fixed at one. setCycles below discards its argument, so a value passed there
        // is never read back.
        return 1L;
    }

    @Override
    public void setCycles(Long value) {
    }

    @Override
    public void setInCalibration(Boolean inCal) {
        this.inCalibration = inCal;
    }

    @Override
    public Boolean isInCalibration() {
        return inCalibration;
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
    public double transitionTimeTo(WithObsTime next) {
        return 0;
    }

    @Override
    public ObservingTime getObsTime() {
        // Each call returns a fresh ObservingTime built from two nulls, and updateObsTime never
        // changes this.
        return new ObservingTime(null, null);
    }

    @Override
    public void updateObsTime() {
    }

    @Override
    public ProposalComponent getProposalComponent() {
        return null;
    }

    @Override
    public void updateProposalComponent(boolean recursive) {

    }

}
