/*
 * Charges the detector readout time of one Salticam cycle. readoutsPerCycle gives the number of
 * readouts, and duration multiplies it by the readout time that SalticamExposuresAndOverheads
 * derives from the setup. proposalComponent reports that time as overhead, under a label that
 * gives the count.
 */
package za.ac.jaldelio.observation.steps.salticam;

import java.util.List;

import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.observation.steps.Utilities;
import za.ac.jaldelio.proposal.datamodel.SalticamExposuresAndOverheads;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.xml.Salticam;
import za.ac.jaldelio.proposal.datamodel.xml.generated.SalticamDetMode;

/**
 * The detector readouts of one Salticam cycle. In frame transfer and slot mode only a single
 * readout per cycle is counted.
 */
public class Readouts extends InstrumentProcedureStep {

    private final Salticam salticam;

    public Readouts(Salticam salticam) {
        this.salticam = salticam;
    }

    @Override
    public double duration() {
        // Example: 4 exposures per cycle in a mode other than frame transfer or slot give 4
        // readout times. Frame transfer gives one.
        return readoutsPerCycle() * SalticamExposuresAndOverheads.readoutTime(salticam);
    }

    @Override
    public ProposalComponent proposalComponent() {
        long readouts = readoutsPerCycle();
        // Only a count of exactly 1 is singular, so 0 shows as "0 readouts".
        return new ProposalComponent(ProposalComponent.ProposalComponentType.READOUTS,
                readouts + " " + (readouts != 1 ? "readouts" : "readout"), 0.0, duration());
    }

    @Override
    public boolean isCalibration() {
        return false;
    }

    @Override
    public boolean isScience() {
        return false;
    }

    @Override
    public boolean isDitherMove() {
        return false;
    }

    @Override
    public boolean isDitherPatternStart() {
        return false;
    }

    @Override
    public boolean isDitherPatternEnd() {
        return false;
    }

    @Override
    public List<Utilities.PayloadConfigContent> payloadConfigContent(PayloadConfig pc) throws Exception {
        return null;
    }

    private long readoutsPerCycle() {
        // A missing detector gives a null mode, which matches neither case and falls through to
        // one readout per exposure.
        SalticamDetMode detMode = salticam.getSalticamDetector() != null ? salticam.getSalticamDetector().getDetMode() : null;
        if (detMode == SalticamDetMode.FRAME_TRANSFER || detMode == SalticamDetMode.SLOT_MODE) {
            return 1L;
        }
        return SalticamExposuresAndOverheads.exposuresPerCycle(salticam);
    }
}
