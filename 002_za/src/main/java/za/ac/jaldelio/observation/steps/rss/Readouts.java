/*
 * Estimates the detector readout overhead of one RSS cycle as the number of readouts times the
 * time of one readout. The readout count is one per cycle in frame transfer or slot mode and
 * otherwise equals Science.exposuresPerCycle. singleReadoutTime picks a full-frame time from six
 * lookup tables by readout speed and pre-binning, then scales it by the fraction of the frame
 * height that a detector window covers. The static singleReadoutTime methods are also used by the
 * ring calibration step, which passes the detector mode explicitly.
 */
package za.ac.jaldelio.observation.steps.rss;

import java.util.List;

import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.observation.steps.Utilities;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.PayloadConfig;
import za.ac.jaldelio.rss.datamodel.phase2.xml.Rss;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssDetector;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.ReadoutSpeed;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.DetMode;

public class Readouts extends InstrumentProcedureStep {
    /**
     * Each table has nine entries indexed by binning minus one, so binning factors from 1 to 9 are
     * covered; the _1 and _2 tables apply when the smaller factor is 1 or 2 and are indexed by the
     * larger factor, and the SAME_ROW_COLUMN tables apply otherwise and are indexed by the smaller
     * factor.
     */
    private static final double[] READOUT_FAST_BINNING_1 = new double[]{24.467, 14.255, 11.000, 8.635, 7.400, 6.789, 6.300, 6.008, 6.000};
    private static final double[] READOUT_FAST_BINNING_2 = new double[]{14.255, 11.180, 8.800, 7.202, 6.200, 5.500, 5.300, 5.204, 5.200};
    private static final double[] READOUT_FAST_SAME_ROW_COLUMN_BINNING = new double[]{24.467, 11.180, 7.608, 5.981, 4.944, 4.714, 4.415, 3.961, 3.917};
    private static final double[] READOUT_SLOW_BINNING_1 = new double[]{51.142, 27.857, 20.000, 15.621, 13.400, 12.300, 11.400, 10.900, 10.900};
    private static final double[] READOUT_SLOW_BINNING_2 = new double[]{27.857, 17.748, 13.300, 10.381, 8.800, 7.792, 7.500, 7.400, 7.400};
    private static final double[] READOUT_SLOW_SAME_ROW_COLUMN_BINNING = new double[]{51.142, 17.748, 11.000, 7.378, 5.700, 5.341, 5.300, 4.528, 4.528};
    private final Rss rss;

    public Readouts(Rss rss) {
        this.rss = rss;
    }

    @Override
    public double duration() {
        // For example, 3 readouts per cycle at 24.467 each give 73.401.
        return readoutsPerCycle(rss) * singleReadoutTime(rss);
    }

    @Override
    public ProposalComponent proposalComponent() {
        long readouts = readoutsPerCycle(rss);
        // Readout time goes in the overhead argument, with zero science time, so it is kept apart
        // from exposure time.
        return new ProposalComponent(ProposalComponent.ProposalComponentType.READOUTS, readouts + " " + (readouts != 1 ? "readouts" : "readout"), 0D, duration());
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

    public static double singleReadoutTime(Rss rss) {
        RssDetector detector = rss.getRssDetector();
        // Without a detector a fresh RssDetector instance is used, so the lookup runs on that
        // instance's values, with nulls falling back to the defaults below.
        if (detector == null) {
            detector = XmlElement.newInstance(RssDetector.class);
        }
        return singleReadoutTime(detector, detector.getDetMode());
    }

    /**
     * Single Readout Time
     */
    public static double singleReadoutTime(RssDetector detector, DetMode detMode) {
        // A null mode counts as NORMAL, so an unset mode is still charged a readout.
        if (detMode == null) {
            detMode = DetMode.NORMAL;
        }

        // only normal readouts take time
        if (detMode != DetMode.NORMAL) {
            // Frame transfer and slot mode get 0 here, which makes duration() 0 for them even
            // though readoutsPerCycle counts one readout; Ring passes NORMAL explicitly to always
            // get a time.
            return 0;
        }

        ReadoutSpeed readoutSpeed = detector.getReadoutSpeed();
        if (readoutSpeed == null) {
            // Slow speed is the default when none is set.
            readoutSpeed = ReadoutSpeed.SLOW;
        }

        Long binnedRows = detector.getPreBinRows();
        if (binnedRows == null) {
            // Missing pre-binning defaults to 2 in each direction, that is, 2 × 2.
            binnedRows = 2L;
        }
        Long binnedColumns = detector.getPreBinCols();
        if (binnedColumns == null) {
            binnedColumns = 2L;
        }

        // fraction of the full frame height that is read out
        RssDetector.RssDetectorWindow window = detector.getRssDetectorWindow();
        double windowFraction;
        if (window != null) {
            RssDetector.RssDetectorWindow.Height iH = window.getHeight();
            // The window height is multiplied by 7.867 and divided by 4096; a height of 256 gives
            // 2013.952 / 4096 ≈ 0.492, and a window without a height value counts as the full
            // frame, giving a fraction of 1.
            double windowedHeight = iH != null && iH.getValue() != null ? iH.getValue().longValue() * 7.867 : 4_096D;
            windowFraction = windowedHeight / 4_096D;
        } else {
            windowFraction = 1D;
        }

        // Taking the min and max makes the lookup independent of order, so 1 × 4 and 4 × 1 both
        // give min 1 and max 4.
        int minBinning = (int) Math.min(binnedRows.longValue(), binnedColumns.longValue());
        int maxBinning = (int) Math.max(binnedRows.longValue(), binnedColumns.longValue());
        double fullReadoutTime;
        if (readoutSpeed == ReadoutSpeed.FAST) {
            if (minBinning == 1) {
                // case 1 x 1 to 1 x 9
                fullReadoutTime = READOUT_FAST_BINNING_1[maxBinning - 1];
            } else if (minBinning == 2) {
                // case 2 x 1 to 2 x 9
                fullReadoutTime = READOUT_FAST_BINNING_2[maxBinning - 1];
            } else {
                // When both factors are at least 3 only the smaller is used, so 3 × 9 reads index
                // 2, the same entry as 3 × 3, which is 7.608.
                fullReadoutTime = READOUT_FAST_SAME_ROW_COLUMN_BINNING[minBinning - 1];
            }
        } else if (readoutSpeed == ReadoutSpeed.SLOW) {
            if (minBinning == 1) {
                // case 1 x 1 to 1 x 9
                fullReadoutTime = READOUT_SLOW_BINNING_1[maxBinning - 1];
            } else if (minBinning == 2) {
                // case 2 x 1 to 2 x 9
                fullReadoutTime = READOUT_SLOW_BINNING_2[maxBinning - 1];
            } else {
                fullReadoutTime = READOUT_SLOW_SAME_ROW_COLUMN_BINNING[minBinning - 1];
            }
        } else {
            // Any speed other than FAST or SLOW gives no readout time.
            fullReadoutTime = 0D;
        }

        // For example, slow 2 × 2 with no window gives 1 × READOUT_SLOW_BINNING_2[1] = 17.748.
        return windowFraction * fullReadoutTime;
    }

    private static long readoutsPerCycle(Rss rss) {
        RssDetector detector = rss.getRssDetector(true);
        DetMode detectorMode = detector.getDetMode();
        // These modes are counted as one readout per cycle whatever the exposure count; every
        // other mode has one readout per exposure.
        if (detectorMode == DetMode.FRAME_TRANSFER || detectorMode == DetMode.SLOT_MODE) {
            return 1;
        } else {
            return Science.exposuresPerCycle(rss);
        }
    }

}
