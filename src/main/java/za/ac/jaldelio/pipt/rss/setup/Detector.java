package za.ac.jaldelio.pipt.rss.setup;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import za.ac.jaldelio.datamodel.InvalidValueException;
import za.ac.jaldelio.datamodel.Semester;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.Polarizers;
import za.ac.jaldelio.pipt.common.SaltData;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.RssDetector;
import za.ac.jaldelio.proposal.datamodel.xml.RssEtalonPattern;
import za.ac.jaldelio.proposal.datamodel.xml.RssEtalonWavelength;
import za.ac.jaldelio.proposal.datamodel.xml.RssProcedure;
import za.ac.jaldelio.proposal.datamodel.xml.RssWaveplatePattern;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssDetMode;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssGain;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssReadoutSpeed;

/**
 * Information about detectors.<br>
 */
public class Detector {

    /**
     * Cache of saturation tables filled on the first lookup for each responsivity. Each table is
     * 9×9 and is indexed by binned rows minus one, then binned columns minus one.
     */
    private static Map<Responsivity, int[][]> saturationModel = new HashMap<>();

    private static final int NUMBER_OF_ROWS_PRE_2027 = 4102;
    private static final int NUMBER_OF_ROWS_FROM_2027 = 4096;

    /**
     * Semesters before 2027-1 allow 4102 rows and later ones 4096. This is the cap that
     * rowsForHeight checks against.
     */
    private static int numberOfRows(Semester semester) {
        if (semester.isEarlierThan(SEMESTER_2027_1)) {
            return NUMBER_OF_ROWS_PRE_2027;
        } else {
            return NUMBER_OF_ROWS_FROM_2027;
        }
    }

    public static final Semester SEMESTER_2026_2 = new Semester(2026L, 2L);
    public static final Semester SEMESTER_2027_1 = new Semester(2027L, 1L);

    //readout time of full frame
    private static final double[] READOUT_FAST_BINNING_1_PRE_2027 = new double[]{24.467, 14.255, 11, 8.635, 7.4, 6.789, 6.3, 6.008, 6};
    private static final double[] READOUT_FAST_BINNING_2_PRE_2027 = new double[]{14.255, 11.180, 8.8, 7.202, 6.2, 5.50, 5.300, 5.204, 5.2};
    private static final double[] READOUT_FAST_SAME_ROW_COLUMN_BINNING_PRE_2027 = new double[]{24.467, 11.180, 7.608, 5.981, 4.944, 4.714, 4.415, 3.961, 3.917};

    private static final double[] READOUT_SLOW_BINNING_1_PRE_2027 = new double[]{51.142, 27.857, 20, 15.621, 13.4, 12.3, 11.4, 10.9, 10.9};
    private static final double[] READOUT_SLOW_BINNING_2_PRE_2027 = new double[]{27.857, 17.748, 13.3, 10.381, 8.8, 7.792, 7.5, 7.4, 7.4};
    private static final double[] READOUT_SLOW_SAME_ROW_COLUMN_BINNING_PRE_2027 = new double[]{51.142, 17.748, 11, 7.378, 5.7, 5.341, 5.3, 4.528, 4.528};

    private static final double[] READOUT_FAST_FROM_2027 = new double[]{23.7, 13.0, 9.4, 7.6, 6.6, 5.9, 5.4, 5.0, 4.7};
    private static final double[] READOUT_SLOW_FROM_2027 = new double[]{66.5, 34.4, 23.7, 18.3, 15.1, 13.0, 11.5, 10.3, 9.4};

    private static final double[] READOUT_FRAME_TRANSFER_FAST_FROM_2027 = new double[]{17.9, 9.9, 7.3, 5.9, 5.1, 4.6, 4.2, 4.0, 3.7};
    private static final double[] READOUT_FRAME_TRANSFER_SLOW_FROM_2027 = new double[]{49.7, 25.9, 17.9, 13.9, 11.5, 9.9, 8.8, 7.9, 7.3};

    /**
     *
     * @param rssDetector the {@link RssDetector} for which the readout time is to be determined
     * @param detMode the RSS detector mode
     * @return the readout time of the detector in s
     */
    public static double readoutTime(RssDetector rssDetector, RssDetMode detMode) {
        // fullSemester falls back to semester 2026-1, so an element without a semester always
        // takes the pre-2027 branch here and in the other dispatching methods.
        Semester semester = fullSemester(rssDetector);
        if (semester.isEarlierThan(SEMESTER_2027_1)) {
            return readoutTimePre2027(rssDetector, detMode);
        } else {
            return readoutTimeFrom2027(rssDetector, detMode);
        }
    }

    private static double readoutTimePre2027(RssDetector rssDetector, RssDetMode detMode) {

        if (detMode == null) {
            detMode = RssDetMode.NORMAL;
        }

        // Only NORMAL mode has a pre-2027 readout time. Any other mode gives 0 s.
        if (detMode != RssDetMode.NORMAL) {
            return 0;
        }

        RssDetector.RssDetectorWindow window = rssDetector.getRssDetectorWindow();
        double windowFraction;
        if (window != null) {
            RssDetector.RssDetectorWindow.Height height = window.getHeight();
            double h = 4096;
            if (height != null && height.getValue() != null) {
                // Height 100 gives h = 786.7 and a window fraction of about 0.192. Without a
                // height value h stays 4096 and the fraction is 1.
                h = height.getValue() * SaltData.RSS_PLATESCALE;
            }
            windowFraction = h / 4096;
        } else {
            windowFraction = 1;
        }
        return windowFraction * fullFrameReadoutTimePre2027(rssDetector);
    }

    private static double fullFrameReadoutTimePre2027(RssDetector rssDetector) {

        RssReadoutSpeed readoutSpeed = rssDetector.getReadoutSpeed();
        if (readoutSpeed == null) {
            readoutSpeed = RssReadoutSpeed.SLOW;
        }
        // A missing binning defaults to 2 in each direction, and a missing readout speed defaults
        // to SLOW.
        Long binnedRows = rssDetector.getPreBinRows();
        if (binnedRows == null) {
            binnedRows = 2l;
        }
        Long binnedColumns = rssDetector.getPreBinCols();
        if (binnedColumns == null) {
            binnedColumns = 2l;
        }
        // The table is chosen by the smaller binning and indexed by the larger one, so 1×4 and 4×1
        // both read BINNING_1[3], which is 8.635 s for FAST. From a minimum of 3 upwards only the
        // minimum is used. Each binning must lie in 1..9 or the lookup throws
        // ArrayIndexOutOfBoundsException.
        int minBinning = (int) Math.min(binnedRows, binnedColumns);
        int maxBinning = (int) Math.max(binnedRows, binnedColumns);

        double fullFrame;

        if (readoutSpeed == RssReadoutSpeed.FAST) {
            if (minBinning == 1) {
                fullFrame =  READOUT_FAST_BINNING_1_PRE_2027[maxBinning - 1];
            } else if (minBinning == 2) {
                fullFrame = READOUT_FAST_BINNING_2_PRE_2027[maxBinning - 1];
            } else {
                // assume same binning in x and y
                fullFrame = READOUT_FAST_SAME_ROW_COLUMN_BINNING_PRE_2027[minBinning - 1];
            }
        } else if (readoutSpeed == RssReadoutSpeed.SLOW) {
            if (minBinning == 1) {
                fullFrame = READOUT_SLOW_BINNING_1_PRE_2027[maxBinning - 1];
            } else if (minBinning == 2) {
                fullFrame = READOUT_SLOW_BINNING_2_PRE_2027[maxBinning - 1];
            } else {
                // assume same binning in x and y
                fullFrame = READOUT_SLOW_SAME_ROW_COLUMN_BINNING_PRE_2027[minBinning - 1];
            }
        } else {
            // A readout speed other than FAST or SLOW gives 0 s.
            fullFrame = 0;
        }
        return fullFrame;
    }

    private static double readoutTimeFrom2027(RssDetector rssDetector, RssDetMode detMode) {

        Long binnedRows = rssDetector.getPreBinRows();
        if (binnedRows == null) {
            binnedRows = 2l;
        }
        RssReadoutSpeed readoutSpeed = rssDetector.getReadoutSpeed();
        if (readoutSpeed == null) {
            readoutSpeed = RssReadoutSpeed.SLOW;
        }
        if (detMode == null) {
            detMode = RssDetMode.NORMAL;
        }

        // Frame transfer is checked before the window, so its readout time ignores any window.
        // From 2027 only row binning affects readout time; column binning is not read.
        if (detMode == RssDetMode.FRAME_TRANSFER) {
            return frameTransferReadoutTimeFrom2027(readoutSpeed, binnedRows);
        }

        RssDetector.RssDetectorWindow window = rssDetector.getRssDetectorWindow();
        double windowFraction;
        if (window != null) {
            RssDetector.RssDetectorWindow.Height height = window.getHeight();
            double h = 4096;
            if (height != null && height.getValue() != null) {
                h = height.getValue() * SaltData.RSS_PLATESCALE;
            }
            windowFraction = h / 4096;
        } else {
            windowFraction = 1;
        }
        return windowFraction * fullFrameReadoutTimeFrom2027(readoutSpeed, binnedRows);
    }

    /**
     * The index is binnedRows - 1, so a row binning outside 1..9 throws.
     */
    private static double fullFrameReadoutTimeFrom2027(RssReadoutSpeed readoutSpeed, long binnedRows) {
        if (readoutSpeed == RssReadoutSpeed.FAST) {
            return READOUT_FAST_FROM_2027[(int) binnedRows - 1];
        } else if (readoutSpeed == RssReadoutSpeed.SLOW) {
            return READOUT_SLOW_FROM_2027[(int) binnedRows - 1];
        } else {
            return 0;
        }
    }

    private static double frameTransferReadoutTimeFrom2027(RssReadoutSpeed readoutSpeed, long binnedRows) {
        if (readoutSpeed == RssReadoutSpeed.FAST) {
            return READOUT_FRAME_TRANSFER_FAST_FROM_2027[(int) binnedRows - 1];
        } else if (readoutSpeed == RssReadoutSpeed.SLOW) {
            return READOUT_FRAME_TRANSFER_SLOW_FROM_2027[(int) binnedRows - 1];
        } else {
            return 0;
        }
    }

    /**
     * Compute the number of CCD rows required to cover a user-supplied slit height in mm,
     * taking into account the CCD pixel scale in the spatial direction.
     *
     * @param height Slit height in mm.
     * @param semester the semester, which determines the number of detector rows
     * @return Number of unbinned CCD rows.
     * @throws IllegalArgumentException if the height is not positive or exceeds the detector height.
     */
    public static long rowsForHeight(double height, Semester semester) throws IllegalArgumentException {

        // Height must be positive
        if (height <= 0.0)
            throw new IllegalArgumentException("The height must be non-negative.");

        // Each unbinned row covers 0.128 mm and the result is rounded up. 1.0 mm gives 7.8125, so
        // 8 rows. 524.3 mm gives 4097 rows, which is accepted only before 2027-1.
        long numRows = Math.round(Math.ceil(height / 0.128));
        if (numRows > numberOfRows(semester)) {
            throw new IllegalArgumentException("Maximum height exceeded");
        }

        return numRows;
    }

    public static long numberOfSteps(Rss rss) {
        RssProcedure procedure = rss.getRssProcedure(true);
        RssEtalonPattern etalonPattern = procedure.getEtalonPattern();
        // An absent pattern counts as one step, but a present, empty list gives 0 steps and hence
        // 0 readouts. For example, 3 etalon wavelengths × 4 waveplate steps = 12 steps.
        long etalonSteps = (etalonPattern != null) ? etalonPattern.getWavelength().size() : 1;
        RssWaveplatePattern waveplatePattern = procedure.getWaveplatePattern();
        long polarimetrySteps = (waveplatePattern != null) ? waveplatePattern.getPatternStep().size() : 1;
        return etalonSteps * polarimetrySteps;
    }

    /**
     *
     * @param rss the RSS setup
     * @return the number of readouts per cycle in the RSS setup, taking into account the etalon and
     * waveplate steps
     */
    public static long numberOfReadoutsPerCycle(Rss rss) {
        long readouts = rss.getRssDetector(true).getIterations();
        // 12 steps × 2 iterations = 24 readouts per cycle.
        return numberOfSteps(rss) * readouts;
    }

    /**
     * Compute the total number of exposures for a particular OB.
     *
     * @param rss the RSS setup
     * @return the total number of exposures taking into account the cycles
     */
    public static long numberOfReadouts(Rss rss) {
        Long cycles = rss.getCycles();
        // 24 readouts per cycle × 3 cycles = 72 readouts.
        return numberOfReadoutsPerCycle(rss) * cycles;
    }

    /**
     * Compute the number of discrete PSFs observed for the calculation of the total SNR.
     *
     * @param rss the RSS setup
     * @return the number of readouts divided by the Stokes multiplicity and by the number of
     * etalon wavelengths
     */
    public static long numberOfReadoutsForSNR(Rss rss) {
        long numberOfRelevantExposures = numberOfReadouts(rss);
        // since in the SNR calculation we only consider distinct PSFs, the polarimetry
        // exposures are divided by the Stokes multiplicity
        int stokes = Polarizers.getStokes(rss);
        if (stokes == 0) { // avoid division by zero
            stokes = 1;
        }
        // Integer division truncates. 72 readouts with Stokes multiplicity 4 give 18, and 70 give
        // 17.
        numberOfRelevantExposures /= stokes;
        RssEtalonPattern etalonPattern = rss.getRssProcedure(true).getEtalonPattern();
        if (etalonPattern != null) {
            List<RssEtalonWavelength> etalonWavelengths = etalonPattern.getWavelength();
            // Etalon wavelengths were multiplied in by numberOfSteps, so they are divided out
            // again here. 18 with 3 wavelengths gives 6. An empty list divides by 1 rather than 0.
            numberOfRelevantExposures /= (etalonWavelengths.size() > 0) ? etalonWavelengths.size() : 1;
        }
        return numberOfRelevantExposures;
    }

    private static final double DETECTOR_OVERHEAD = 2.0;

    /**
     * @param rss the RSS setup
     * @return the total observation time in s: the exposure time of all readouts and the overheads
     * (per readout the detector overhead and, between readouts, the readout time; per step the
     * last readout and, for polarimetry, the detector overhead)
     */
    public static double totalObservationTime(Rss rss) {
        RssDetector rssDetector = rss.getRssDetector(true);
        RssDetMode detMode = rssDetector.getDetMode() != null ? rssDetector.getDetMode() : RssDetMode.NORMAL;
        double readoutTime = readoutTime(rssDetector, detMode);
        long iterations = rssDetector.getIterations();
        double readoutOverhead = detMode == RssDetMode.NORMAL ? DETECTOR_OVERHEAD : 0;
        double stepOverhead = readoutTime + (rss.getRssConfig(true).getPolarimetry() != null ? DETECTOR_OVERHEAD : 0);
        double overhead = rss.getCycles() * (numberOfSteps(rss) * (iterations * readoutOverhead + (iterations - 1) * readoutTime + stepOverhead));
        return numberOfReadouts(rss) * rssDetector.getExposureTime().getValue() + overhead;
    }

    /**
     * ccd noise [electrons]
     * @param rssDetector the {@link za.ac.jaldelio.proposal.datamodel.xml.RssDetector} for which the noise is to be computed
     * @return the r.m.s. of the CCD noise in units of electrons
     */
    public static double noise(RssDetector rssDetector) {
        Semester semester = fullSemester(rssDetector);
        if (semester.isEarlierThan(SEMESTER_2027_1)) {
            return noisePre2027(rssDetector);
        } else {
            return noiseFrom2027(rssDetector);
        }
    }

    private static double noisePre2027(RssDetector rssDetector) {
        RssReadoutSpeed readoutSpeed = rssDetector.getReadoutSpeed();
        RssGain gain = rssDetector.getGain();
        double noise = 0;
        // An unmatched speed or gain leaves the noise at 0, whereas gainPre2027 throws for the
        // same input.
        if (readoutSpeed.equals(RssReadoutSpeed.SLOW)) {
            if (gain.equals(RssGain.FAINT)) {
                noise = 2.48;
            } else if (gain.equals(RssGain.BRIGHT)) {
                noise = 3.52;
            }
        } else if (readoutSpeed.equals(RssReadoutSpeed.FAST)) {
            if (gain.equals(RssGain.FAINT)) {
                noise = 4.00;
            } else if (gain.equals(RssGain.BRIGHT)) {
                noise = 12.07;
            }
        }
        return noise;
    }

    // noise for the new detector
    private static double noiseFrom2027(RssDetector rssDetector) {
        // From 2027 the noise depends only on readout speed; the gain setting is read but not
        // used.
        RssReadoutSpeed readoutSpeed = rssDetector.getReadoutSpeed();
        RssGain gain = rssDetector.getGain();
        double noise = 0;
        if (readoutSpeed.equals(RssReadoutSpeed.SLOW)) {
            return 3.72;
        } else if (readoutSpeed.equals(RssReadoutSpeed.FAST)) {
            return 4.51;
        }
        return noise;
    }

    /**
     * ccd gain [electrons/ADU]
     * @param rssDetector the {@link za.ac.jaldelio.proposal.datamodel.xml.RssDetector} for which the CCD gain is to be computed
     * @return the CCD gain in units of electrons/ADU
     */
    public static double gain(RssDetector rssDetector) {
        Semester semester = fullSemester(rssDetector);
        if (semester.isEarlierThan(SEMESTER_2027_1)) {
            return gainPre2027(rssDetector);
        } else {
            return gainFrom2027(rssDetector);
        }
    }

    public static double gainPre2027(RssDetector rssDetector) {
        RssReadoutSpeed readoutSpeed = rssDetector.getReadoutSpeed();
        RssGain gain = rssDetector.getGain();
        double gainValue;
        // An unknown speed or gain throws InvalidValueException wrapping an
        // IllegalArgumentException.
        if (readoutSpeed.equals(RssReadoutSpeed.SLOW)) {
            if (gain.equals(RssGain.FAINT)) {
                gainValue = 1.5;
            } else if (gain.equals(RssGain.BRIGHT)) {
                gainValue = 3.19;
            } else {
                throw new InvalidValueException(new IllegalArgumentException("The gain \"" + gain + "\" is unknown."));
            }
        } else if (readoutSpeed.equals(RssReadoutSpeed.FAST)) {
            if (gain.equals(RssGain.FAINT)) {
                gainValue = 2.60;
            } else if (gain.equals(RssGain.BRIGHT)) {
                gainValue = 8.83;
            } else {
                throw new InvalidValueException(new IllegalArgumentException("The gain \"" + gain + "\" is unknown."));
            }
        } else {
            throw new InvalidValueException(new IllegalArgumentException("The readout speed \"" + readoutSpeed + "\" is unknown."));
        }
        return gainValue;
    }

    // gain values for the new detector
    public static double gainFrom2027(RssDetector rssDetector) {
        // From 2027 the gain depends only on the gain setting, not on readout speed.
        RssGain gain = rssDetector.getGain();
        double gainValue;
        if (gain.equals(RssGain.FAINT)) {
            gainValue = 1.1;
        } else if (gain.equals(RssGain.BRIGHT)) {
            gainValue = 3.5;
        } else {
            throw new InvalidValueException(new IllegalArgumentException("The gain \"" + gain + "\" is unknown."));
        }
        return gainValue;
    }

    /**
     * ccd well depth [electrons]
     * @param rssDetector the {@link za.ac.jaldelio.proposal.datamodel.xml.RssDetector} for which the well depth is to be computed
     * @return the full well value in units of electrons/pixel
     */
    public static double fullWell(RssDetector rssDetector) {
        Semester semester = fullSemester(rssDetector);
        if (semester.isEarlierThan(SEMESTER_2027_1)) {
            return fullWellPre2027(rssDetector);
        } else {
            return fullWellFrom2027(rssDetector);
        }
    }

    public static double fullWellPre2027(RssDetector rssDetector) {
        long xbin = rssDetector.getPreBinCols() != null ? rssDetector.getPreBinCols() : 2L;
        long ybin = rssDetector.getPreBinRows() != null ? rssDetector.getPreBinRows() : 2L;
        double fullWell;
        // With no column binning, row binning counts up to 3: 1×2 gives 339000. Otherwise the
        // binning product is capped at 4: both 2×2 and 3×3 give 678000.
        if (xbin == 1) {
            fullWell = Math.min(3, ybin) * 169500d;
        } else {
            fullWell = Math.min(4, xbin * ybin) * 169500d;
        }
        return fullWell;
    }

    /**
     * Constant from 2027, whatever the binning.
     */
    public static double fullWellFrom2027(RssDetector rssDetector) {
        return 250000d;
    }

    public enum Responsivity {
        LOW_RESPONSIVITY("SaturationModelLowResponsivity.txt"), HIGH_RESPONSIVITY("SaturationModelHighResponsivity.txt");

        private String modelFilePath;

        Responsivity(String modelFileName) {
            modelFilePath = "/za/ac/jaldelio/pipt/rss/model/saturation/" + modelFileName;
        }

        public BufferedReader modelDataStream() {
            return new BufferedReader(new InputStreamReader(
                    Detector.class.getResourceAsStream(modelFilePath)));
        }
    }

    /**
     * ccd saturation level [electrons]
     * @param rssDetector the {@link za.ac.jaldelio.proposal.datamodel.xml.RssDetector} for which the saturation level is to be computed
     * @return the saturation level in units of electrons/pixel
     */
    public static double ccdSaturation(RssDetector rssDetector) {
        Semester semester = fullSemester(rssDetector);
        if (semester.isEarlierThan(SEMESTER_2027_1)) {
            return ccdSaturationPre2027(rssDetector);
        } else {
            return ccdSaturationFrom2027(rssDetector);
        }
    }

    //model of saturation for the detector
    private static double ccdSaturationPre2027(RssDetector rssDetector) {
        // LOW_RESPONSIVITY is used only for BRIGHT gain with FAST readout. Every other combination
        // uses HIGH_RESPONSIVITY.
        Responsivity responsivity = (
                (rssDetector.getGain() == RssGain.BRIGHT && rssDetector.getReadoutSpeed() == RssReadoutSpeed.FAST)
                        ?
                        Responsivity.LOW_RESPONSIVITY : Responsivity.HIGH_RESPONSIVITY);
        if (!saturationModel.containsKey(responsivity)) {
            try (BufferedReader in = responsivity.modelDataStream()) {

                String line;
                // Blank lines and lines starting with # are skipped. Each data line must hold at
                // least 9 whitespace-separated integers, and a tenth data line throws. Missing
                // rows stay zero.
                int[][] saturationData = new int[9][9];
                int binnedRow = 1;
                while ((line = in.readLine()) != null) {
                    line = line.trim();
                    if (!line.equals("") && !line.startsWith("#")) {
                        String[] numbers = line.split("\\s+");
                        for (int binnedColumn = 1; binnedColumn <= 9; binnedColumn++) {
                            saturationData[binnedRow - 1][binnedColumn - 1] = Integer.parseInt(numbers[binnedColumn - 1]);
                        }
                        binnedRow++;
                    }
                }
                saturationModel.put(responsivity, saturationData);
            } catch (IOException ioe) {
                throw new RuntimeException(ioe);
            }
        }

        // Both binnings must lie in 1..9 to index the table.
        int binnedRows = rssDetector.getPreBinRows().intValue();
        int binnedColumns = rssDetector.getPreBinCols().intValue();
        // stored values are in thousands
        return saturationModel.get(responsivity)[binnedRows - 1][binnedColumns - 1] * 1000;
    }

    private static double ccdSaturationFrom2027(RssDetector rssDetector) {
        // here we use the "full-well" value of electrons
        return 250000;
    }

    /**
     * digitisation saturation
     *
     * @param rssDetector the {@link za.ac.jaldelio.proposal.datamodel.xml.RssDetector} for whose configuration the saturation calculation is to be performed
     * @return the digitisation saturation in ADU
     */
    public static double digitalSaturation(RssDetector rssDetector) {
        Semester semester = fullSemester(rssDetector);
        if (semester.isEarlierThan(SEMESTER_2027_1)) {
            return digitalSaturationPre2027();
        } else {
            return digitalSaturationFrom2027();
        }
    }

    //in ADU
    private static double digitalSaturationPre2027() {
        // 65535, the largest 16-bit unsigned value.
        return (1 << 16) - 1d;
    }

    private static double digitalSaturationFrom2027() {
        return 60000d;
    }

    public static Semester fullSemester(XmlElement element) {
        Semester fullSemester = (element.year() != null && element.semester() != null) ? new Semester(element.year(), element.semester()) : null;
        // Elements without a semester are treated as 2026-1, which keeps them on the pre-2027
        // models.
        if (fullSemester == null) {
            fullSemester = new Semester(2026L, 1L);
        }
        return fullSemester;
    }

}
