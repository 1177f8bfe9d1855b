/*
 * Binds the Salticam instrument element of a Phase 1 proposal for JAXB and meets the Instrument
 * interface with fixed answers: no calibrations, lamp, procedure steps, dithering, proposal
 * component or observing time, one cycle and zero transition time. Unlike P1Rss, its customInit
 * gives the inCalibration flag a default of false, and it does not override collectWarnings. The
 * nested Filters and SalticamFilter classes only bind the generated filter types.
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
import za.ac.jaldelio.proposal.datamodel.xml.generated.P1SalticamImpl;

@XmlType(namespace = "", name = "P1Salticam")
@XmlRootElement(namespace = "", name="Salticam")
public class P1Salticam
        extends P1SalticamImpl
        implements Instrument {

    /**
     * Not written to XML; it starts as null and customInit sets it to false when still unset.
     */
    @XmlTransient
    private Boolean inCalibration;

    public P1Salticam() {
        init();
    }

    @Override
    protected void customInit() {
        // Only fills in a missing value, so a flag already set before customInit runs is kept.
        if (this.isInCalibration()==null) {
            this.setInCalibration(false);
        }
    }

    @Override
    public Object getCalibrationLamp() {
        return null;
    }

    /**
     * Throws for any lamp, null included.
     */
    public void setCalibrationLamp(Object lamp) throws IllegalArgumentException {
        throw new IllegalArgumentException("Unsupported calibration lamp: " + lamp);
    }

    @Override
    public List<Calibration> calibrations() {
        // Returns a fresh unmodifiable empty list; calibrations cannot be added, as addCalibration
        // throws.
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
        // Fixed at one; setCycles ignores its argument.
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
        // A fresh ObservingTime with null parts on each call, since updateObsTime computes
        // nothing.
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
    public ProposalComponent getProposalComponent() {
        return null;
    }

    @Override
    public void updateProposalComponent(boolean recursive) {
        // Nothing to do
    }

    /**
     * Binds the generated filters type; customInit has nothing to set up.
     */
    @XmlType(namespace = "", name = "FakeType-133")
    public static class Filters
            extends P1SalticamImpl.FiltersImpl {
        public Filters () {
            init();
        }

        @Override
        protected void customInit() {
            // Nothing to do
        }

        /**
         * Binds a single generated filter entry inside Filters.
         */
        @XmlType(namespace = "", name = "FakeType-134")
        public static class SalticamFilter
                extends P1SalticamImpl.FiltersImpl.SalticamFilterImpl {
            public SalticamFilter () {
                init();
            }

            @Override
            protected void customInit() {
                // nothing to do
            }
        }
    }
}
