/*
 * Models an HRS step with the iodine cell moved in, charged in the other time slot from the
 * science step. Its time reuses the per-cycle exposure time from the HRS Science step and the
 * read-out time from Readouts, then adds a fixed configuration change. Both duration() and
 * proposalComponent() get their value from iodineCellOverhead(). payloadConfigContent pairs an
 * emptied copy of the payload configuration with a copy of the HRS setup whose iodine cell
 * position is set to IN.
 */
package za.ac.jaldelio.observation.steps.hrs;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.proposal.datamodel.xml.Hrs;
import za.ac.jaldelio.proposal.datamodel.xml.generated.HrsIodineCellPosition;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.observation.steps.Utilities;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;

public class IodineCell extends InstrumentProcedureStep {
    private final Hrs hrs;
    /**
     * When true, the configuration change overhead is charged twice instead of once.
     */
    private final boolean cycleAfter;

    /**
     * Seconds for each HRS configuration change, added once or twice by iodineCellOverhead.
     */
    private static final double HRS_SETUP_CHANGE_OVERHEAD = 45.0;

    public IodineCell(Hrs hrs, boolean cycleAfter) {
        this.hrs = hrs;
        this.cycleAfter = cycleAfter;
    }

    @Override
    public double duration() {
        return iodineCellOverhead();
    }

    @Override
    public ProposalComponent proposalComponent() {
        // The whole step time goes in the fourth argument, the slot where the Science step passes
        // 0.0.
        return new ProposalComponent(ProposalComponent.ProposalComponentType.IODINE_CELL,
                "iodine cell",
                0.0, iodineCellOverhead());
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
    public boolean isDitherPatternStart() { return false; }

    @Override
    public boolean isDitherPatternEnd() { return false; }

    @Override
    public List<Utilities.PayloadConfigContent> payloadConfigContent(PayloadConfig pc) throws Exception {
        PayloadConfig payloadConfig = (PayloadConfig) pc.copy(false);
        payloadConfig.instruments().clear();
        Instrument iodineCellHrs = iodineCellSetup();
        Utilities.PayloadConfigContent payloadConfigContent = new Utilities.PayloadConfigContent(payloadConfig, Collections.singletonList(iodineCellHrs));
        return Collections.singletonList(payloadConfigContent);
    }

    private double iodineCellOverhead() {
        // Obtain the exposure and read-out times as a baseline
        double exposureTime = Science.exposureTimePerCycle(hrs);
        double readoutTime = Readouts.readoutTime(hrs);
        // Then add a constant time for the configuration changes before and after.
        double configurationChangeTime = cycleAfter ? 2 * HRS_SETUP_CHANGE_OVERHEAD : HRS_SETUP_CHANGE_OVERHEAD;
        // For example, 300 s of exposure per cycle and 20 s of read-out with cycleAfter true give
        // 300 + 20 + 2 * 45 = 410 s.
        return exposureTime + readoutTime + configurationChangeTime;
    }

    // A copy of the HRS setup with the iodine cell moved in.
    private Instrument iodineCellSetup() throws IOException {
        Hrs iodineCellHrs = (Hrs) hrs.copy(false);
        iodineCellHrs.getHrsConfig().setIodineCellPosition(HrsIodineCellPosition.IN);
        return iodineCellHrs;
    }
}
