/*
 * Computes HRS detector read-out time and models it as a procedure step that is neither science
 * nor calibration. readoutTime(Hrs) adds the blue and red arms. For each arm it takes the number
 * of exposures per cycle times singleReadoutTime. singleReadoutTime picks a value from one of
 * eight constant tables by arm, read-out speed, amplifier count and pre-binning. readoutTime(Hrs)
 * is also called by the HRS IodineCell step to price its read-out.
 */
package za.ac.jaldelio.observation.steps.hrs;

import java.util.List;

import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.proposal.datamodel.HrsExposuresAndOverheads;
import za.ac.jaldelio.proposal.datamodel.xml.Hrs;
import za.ac.jaldelio.proposal.datamodel.xml.HrsDetector;
import za.ac.jaldelio.proposal.datamodel.xml.generated.HrsReadoutSpeed;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.observation.steps.Utilities;
import za.ac.jaldelio.pipt.hrs.setup.Detector;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;

public class Readouts extends InstrumentProcedureStep {
    private final Hrs hrs;

    // Readout times in seconds, as 4 element arrays, with:
    //        - index = 0 => binning is 3x3 (also used for unknown binnings)
    //        - index = 1 => binning is 2x2
    //        - index = 2 => binning is 1x3
    //        - index = 3 => binning is 1x1
    private static final double [] HRS_READOUT_RED_SLOW_SINGLE   = {11.5, 16.5, 18.5, 46.0};
    /**
     * Every table is indexed by the binning index chosen in singleReadoutTime; red tables come in
     * single and quad amplifier forms, blue ones in single and double.
     */
    private static final double [] HRS_READOUT_RED_FAST_SINGLE   = {9.5, 11.5, 12.5, 24.5};
    private static final double [] HRS_READOUT_RED_SLOW_QUAD     = {7.5,  8.5,  9.5, 15.5};
    private static final double [] HRS_READOUT_RED_FAST_QUAD     = {6.5,  7.5,  7.5, 10.5};
    private static final double [] HRS_READOUT_BLUE_SLOW_SINGLE  = {10.5, 13.5, 13.5, 29.0};
    private static final double [] HRS_READOUT_BLUE_FAST_SINGLE  = {8.5,  9.5, 10.5, 15.5};
    private static final double [] HRS_READOUT_BLUE_SLOW_DOUBLE  = {8.5,  9.5, 10.5, 17.5};
    private static final double [] HRS_READOUT_BLUE_FAST_DOUBLE  = {7.5,  7.5,  8.5, 10.5};

    public Readouts(Hrs hrs) {
        this.hrs = hrs;
    }

    @Override
    public double duration() {
        return readoutTime(hrs);
    }

    @Override
    public ProposalComponent proposalComponent() {
        // Read-outs are counted across both arms, so 2 blue and 2 red exposures per cycle give the
        // label "4 HRS readouts"; only a total of exactly 1 uses the singular.
        long readouts = HrsExposuresAndOverheads.exposuresPerCycle(hrs, Detector.WavelengthRange.BLUE) +
                HrsExposuresAndOverheads.exposuresPerCycle(hrs, Detector.WavelengthRange.RED);
        return new ProposalComponent(ProposalComponent.ProposalComponentType.READOUTS,
                readouts + " HRS " + (readouts != 1 ? "readouts" : "readout"),
                0.0, duration());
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
        return null;
    }

    /**
     * Determine the read-out time per cycle for the HRS, in seconds.
     *
     * @param hrs the {@link za.ac.jaldelio.hrs.datamodel.phase2.xml.Hrs} setup.
     * @return the total read-out time of the blue and red detectors.
     */

    public static double readoutTime(Hrs hrs) {
        return readoutTime(hrs, Detector.WavelengthRange.BLUE) +
                readoutTime(hrs, Detector.WavelengthRange.RED);
    }

    private static double readoutTime(Hrs hrs, Detector.WavelengthRange wavelengthRange) {
        // Each exposure in a cycle is read out once, so for example 3 blue exposures at 9.5 s each
        // add 28.5 s.
        return HrsExposuresAndOverheads.exposuresPerCycle(hrs, wavelengthRange) *
                singleReadoutTime(hrs, wavelengthRange);
    }

    public static double singleReadoutTime(Hrs hrs, Detector.WavelengthRange wavelengthRange) throws IllegalArgumentException {
        final HrsDetector detector;
        if (wavelengthRange == Detector.WavelengthRange.BLUE) {
            detector = hrs.getHrsBlueDetector(true);
        } else {
            detector = hrs.getHrsRedDetector(true);
        }

        // Missing binning values are treated as 1x1
        Long binnedColumns = detector.getPreBinCols();
        Long binnedRows = detector.getPreBinRows();
        // If either binning value is missing, both are reset, so a detector with only its columns
        // set to 2 is still priced as 1x1.
        if (binnedRows == null || binnedColumns == null) {
            binnedColumns = 1L;
            binnedRows = 1L;
        }

        boolean isBlue = wavelengthRange == Detector.WavelengthRange.BLUE;
        int index;
        // The index follows the table layout: 1x1 gives 3, 1 column by 3 rows gives 2, 2x2 gives
        // 1, and 3x3 gives 0. Every other combination, such as 2x1, also gives 0, the lowest value
        // in each table.
        if (binnedColumns == 1 && binnedRows == 1) index = 3;
        else if (binnedColumns == 1 && binnedRows == 3) index = 2;
        else if (binnedColumns == 2 && binnedRows == 2) index = 1;
        else if (binnedColumns == 3 && binnedRows == 3) index = 0;
        else {
            index = 0;
        }

        // A missing amplifier count is taken as 1.
        long numberOfAmplifiers = detector.getNumberOfAmplifiers() != null ? detector.getNumberOfAmplifiers().longValue() : 1L;
        boolean isFast = detector.getReadoutSpeed() == HrsReadoutSpeed.FAST;

        final double [] readoutValues;
        if (isBlue) {
            // Blue treats only exactly 2 amplifiers as double, and red only exactly 4 as quad; any
            // other count, such as 4 on blue, falls to the single-amplifier table for that speed.
            if (isFast && numberOfAmplifiers == 2) readoutValues = HRS_READOUT_BLUE_FAST_DOUBLE;
            else if (isFast && numberOfAmplifiers == 1) readoutValues = HRS_READOUT_BLUE_FAST_SINGLE;
            else if (!isFast && numberOfAmplifiers == 2) readoutValues = HRS_READOUT_BLUE_SLOW_DOUBLE;
            else readoutValues = HRS_READOUT_BLUE_SLOW_SINGLE;
        }
        else {
            if (isFast && numberOfAmplifiers == 4) readoutValues = HRS_READOUT_RED_FAST_QUAD;
            else if (isFast && numberOfAmplifiers == 1) readoutValues = HRS_READOUT_RED_FAST_SINGLE;
            else if (!isFast && numberOfAmplifiers == 4) readoutValues = HRS_READOUT_RED_SLOW_QUAD;
            else readoutValues = HRS_READOUT_RED_SLOW_SINGLE;
        }
        // For example, a blue detector read fast with 2 amplifiers and 2x2 binning gives
        // HRS_READOUT_BLUE_FAST_DOUBLE[1] = 7.5 s, and a red one read slow with 1 amplifier and no
        // binning gives 46.0 s.
        return readoutValues[index];
    }
}
