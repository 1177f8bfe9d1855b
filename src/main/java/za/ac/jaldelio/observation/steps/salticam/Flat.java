/*
 * Models one Salticam flat field as a calibration step. duration charges 30 s per iteration of the
 * flat, or a single iteration when none is given, and proposalComponent reports this as overhead.
 * payloadConfigContent builds a copy of the Salticam setup that carries only this step's
 * calibration and pairs it with the nighttime calibration payload config. The flat object supplies
 * only the iteration count, and the calibration object is what gets copied into the setup.
 */
package za.ac.jaldelio.observation.steps.salticam;

import java.util.Collections;
import java.util.List;

import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.observation.steps.Utilities;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.xml.Salticam;
import za.ac.jaldelio.proposal.datamodel.xml.SalticamCalibration;

/**
 * A flat field taken with the Salticam setup and the given calibration. Its duration depends only
 * on the iteration count.
 */
public class Flat extends InstrumentProcedureStep {

    /**
     * Seconds per flat iteration.
     */
    private static final double FLAT_OVERHEAD = 30.;

    private final Salticam salticam;

    private final SalticamCalibration calibration;

    private final SalticamCalibration.SalticamCalibrationFlat flat;

    public Flat(Salticam salticam, SalticamCalibration calibration, SalticamCalibration.SalticamCalibrationFlat flat) {
        this.salticam = salticam;
        this.calibration = calibration;
        this.flat = flat;
    }

    @Override
    public double duration() {
        // A missing iteration count counts as 1. Example: 3 iterations give 90 s, and null gives
        // 30 s.
        long iterations = flat.getIterations() != null ? flat.getIterations() : 1L;
        return iterations * FLAT_OVERHEAD;
    }

    @Override
    public ProposalComponent proposalComponent() {
        return new ProposalComponent(ProposalComponent.ProposalComponentType.FLAT, "flat", 0., duration());
    }

    @Override
    public boolean isCalibration() {
        return true;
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
        // A copy of the setup holding only this calibration, taken as a nighttime calibration.
        Salticam flatSalticam = (Salticam) salticam.copy(false);
        // Clearing before adding leaves exactly one calibration in the copy, even if the original
        // setup holds several.
        flatSalticam.clearCalibrations();
        flatSalticam.addCalibration((SalticamCalibration) calibration.copy(false));
        // One cycle, whatever the original setup's cycle count, so the flat is run once.
        flatSalticam.setCycles(1L);
        flatSalticam.setInCalibration(true);
        // The pc argument is ignored; the nighttime calibration config is used in its place.
        return Collections.singletonList(new Utilities.PayloadConfigContent(Utilities.nighttimeCalibrationPayloadConfig(),
                Collections.singletonList((Instrument) flatSalticam)));
    }
}
