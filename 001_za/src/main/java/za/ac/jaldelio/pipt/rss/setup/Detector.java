/*
 * Works out the timing, readout counts, noise, gain, full well and saturation figures for an RSS
 * detector setup from its detector and procedure settings. The counting methods build on each
 * other: the number of steps comes from the etalon and waveplate patterns. That is multiplied by
 * the sub-exposures per step and then by the cycles. The time methods combine these counts with
 * readoutTime and stepOverheadTime. Saturation tables are read lazily from classpath resources,
 * one per responsivity, and kept in a static map shared by every call.
 */
package za.ac.jaldelio.pipt.rss.setup;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import za.ac.jaldelio.datamodel.InvalidValueException;
import za.ac.jaldelio.pipt.common.Polarizers;
import za.ac.jaldelio.rss.datamodel.phase2.xml.Rss;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssDetector;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssProcedure;
import za.ac.jaldelio.rss.datamodel.phase2.xml.WaveplatePattern;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.Gain;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.ReadoutSpeed;
import za.ac.jaldelio.rss.datamodel.shared.xml.EtalonPattern;
import za.ac.jaldelio.rss.datamodel.shared.xml.EtalonWavelength;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.DetMode;

public class Detector {

    /**
     * Filled by ccdSaturation the first time each responsivity is needed, holding a 9x9 table per
     * key; entries are never removed.
     */
    private static Map<Responsivity, int[][]> saturationModel = new HashMap<>();

    /**
     * Used as the full-frame row count when no window height is set, and as the upper limit in
     * rowsForHeight.
     */
    private static final int NUMBER_OF_ROWS = 4102; // maximum number of (unbinned) rows

    /**
     * Added once per step when polarimetry is configured, and once per sub-exposure in normal
     * detector mode by overheadTime.
     */
    private static final double DETECTOR_OVERHEAD = 2; // Polarimetry overhead and detector mode change overhead.

    /**
     * Return readout time in seconds.
     */
    public static double readoutTime(Rss rss) {
        RssDetector detector = rss.getRssDetector();

        // only the normal detector mode has a readout time
        if (detector.getDetMode() != DetMode.NORMAL)
            return 0;

        // Returning here for NONE means the switch below throws only for speeds other than FAST,
        // SLOW and NONE.
        if (detector.getReadoutSpeed() == ReadoutSpeed.NONE)
            return 0;

        long numberOfRows;
        RssDetector.RssDetectorWindow window = detector.getRssDetectorWindow();
        // A window height is used only when fully present; rowsForHeight rounds it up to whole
        // rows and throws for non-positive or oversized heights.
        if (window != null && window.getHeight() != null && window.getHeight().getValue() != null)
            numberOfRows = rowsForHeight(window.getHeight().getValue());
        else
            numberOfRows = NUMBER_OF_ROWS;

        // readout time = rows * time per row + binned rows * binned columns * time per binned pixel
        double init = 0.001;
        double hinc = 1124;
        double hbin = detector.getPreBinCols();
        double vbin = detector.getPreBinRows();
        double hinc2;
        switch (detector.getReadoutSpeed()) {
            case FAST:
                hinc2 = 10.5E-6;
                break;
            case SLOW:
                hinc2 = 17.0E-6;
                break;
            default:
                throw new UnsupportedOperationException("Unsupported readout speed: " + detector.getReadoutSpeed());
        }

        // numberOfRows is a long but vbin is a double, so the division is floating point. Example
        // for a full frame at FAST speed with 2x2 binning: 4102*0.001 = 4.102, plus
        // 2051*562*10.5E-6 ≈ 12.103, giving about 16.2 s.
        return numberOfRows * init + (numberOfRows / vbin) * (hinc / hbin) * hinc2;
    }

    /**
     * Throws for zero as well as negative heights. Example: a height of 1.0 gives 1/0.128 =
     * 7.8125, which rounds up to 8 rows.
     */
    public static long rowsForHeight(double height) throws IllegalArgumentException {
        if (height <= 0) {
            throw new IllegalArgumentException("The height must be non-negative.");
        }
        // a row is 0.128" high

        long numberOfRows = Math.round(Math.ceil(height / 0.128));
        if (numberOfRows > NUMBER_OF_ROWS) {
            throw new IllegalArgumentException("Maximum height exceeded");
        }
        return numberOfRows;
    }

    public static double stepOverheadTime(Rss rss) {
        double overhead = readoutTime(rss);
        // The polarimetry overhead applies per step, on top of one readout.
        if (rss.getRssConfig(true).getPolarimetry() != null) overhead += DETECTOR_OVERHEAD;

        return overhead;
    }

    /**
     * Returns the total number of steps for this instrument
     */
    public static long numberOfSteps(Rss instrument) {
        long result;

        RssProcedure rssProcedure = instrument.getRssProcedure(true);

        EtalonPattern etalonPattern = rssProcedure.getEtalonPattern();
        // With no pattern the factor is 1, otherwise it is the list size, so an empty list yields
        // zero steps and zeroes every count built on this.
        long etalonSteps = etalonPattern == null ? 1 : etalonPattern.getWavelength().size();

        WaveplatePattern waveplatePattern = rssProcedure.getWaveplatePattern();
        long polarimetrySteps = waveplatePattern == null ? 1 : waveplatePattern.getPatternStep().size();

        result = etalonSteps * polarimetrySteps;

        return result;
    }

    /**
     * @return The overhead time in [sec].
     */
    public static double overheadTime(Rss rss) {
        double totalOverheadTime;

        long numberOfCycles = rss.getCycles();
        long numberOfSteps = numberOfSteps(rss);

        RssDetector rssDetector = rss.getRssDetector(true);
        long numberOfSubExposure = rssDetector.getIterations();
        double subExposureExposureTime = rssDetector.getExposureTime(true).getValue();

        double subExposureOverheadTime = rssDetector.getDetMode() == DetMode.NORMAL ? DETECTOR_OVERHEAD : 0d;
        double readoutOverheadTimePerSubExposure = readoutTime(rss);
        double stepOverhead = stepOverheadTime(rss);
        // Within a step, each sub-exposure pays the mode overhead but only n-1 readouts are
        // counted here; the last readout comes from stepOverhead. Example: 1 cycle, 1 step, 3
        // sub-exposures, normal mode, 16.2 s readout and no polarimetry gives 3*2 + 2*16.2 + 16.2
        // = 54.6 s.
        totalOverheadTime = numberOfCycles * (numberOfSteps * ((numberOfSubExposure * subExposureOverheadTime + (numberOfSubExposure - 1) * readoutOverheadTimePerSubExposure) + stepOverhead));

        return totalOverheadTime;
    }

    public static long numberOfReadoutsPerCycle(Rss instrument) {
        long result;

        RssDetector rssDetector = instrument.getRssDetector(true);
        long numberOfSubExposure = rssDetector.getIterations();
        result = numberOfSteps(instrument) * numberOfSubExposure;

        return result;
    }

    /**
     * Returns total number of readouts
     */
    public static long numberOfReadouts(Rss instrument) {
        long result;
        Long cycles = instrument.getCycles();

        // Readouts per cycle times cycles; for example, 4 steps with 3 sub-exposures over 2 cycles
        // give 24 readouts.
        result = numberOfReadoutsPerCycle(instrument) * cycles;

        return result;
    }

    /**
     * A helper method to calculate the readouts that are relevant for the SNR
     * calculation. The SNR corresponds to one I, Q, U, etc., depending on if we
     * use the Stokes polarimetry or polarization.
     */
    public static long numberOfReadoutsForSNR(Rss rss) {
        // total readouts
        long numberOfRelevantExposures = numberOfReadouts(rss);

        // corrections for polarimetry law and etalon wavelengths
        int stokes = Polarizers.getStokes(rss);
        // A zero Stokes count is treated as 1 so the division below cannot divide by zero.
        if (stokes == 0) {
            stokes = 1;
        }
        numberOfRelevantExposures /= stokes;

        EtalonPattern etalonPattern = rss.getRssProcedure(true).getEtalonPattern();
        if (etalonPattern != null) {
            List<EtalonWavelength> etalonWavelengths = etalonPattern.getWavelength();
            // These divisions are integer divisions. Example: 24 readouts with 4 Stokes parameters
            // and 3 wavelengths give 24/4 = 6, then 6/3 = 2.
            numberOfRelevantExposures /= etalonWavelengths.size() > 0 ? etalonWavelengths.size() : 1;
        }

        return numberOfRelevantExposures;
    }

    /**
     * Returns total observation time in seconds.
     */
    public static double totalObservationTime(Rss instrument) {
        double totalObservationTime = 0;

        RssDetector rssDetector = instrument.getRssDetector();
        long readouts = Detector.numberOfReadouts(instrument);
        // Exposure time here is per readout, so the total is readouts * exposure time plus all
        // overheads from overheadTime.
        totalObservationTime = readouts * rssDetector.getExposureTime().getValue() + overheadTime(instrument);

        return totalObservationTime;
    }

    public static double noise(RssDetector rssDetector) {

        ReadoutSpeed readoutSpeed = rssDetector.getReadoutSpeed();
        Gain gain = rssDetector.getGain();
        double noise = 0;
        // Speed and gain combinations other than the four listed fall through and return 0 rather
        // than throwing, unlike gain().
        if (readoutSpeed.equals(ReadoutSpeed.SLOW)) {
            if (gain.equals(Gain.FAINT))
                noise = 2.48;
            else if (gain.equals(Gain.BRIGHT))
                noise = 3.52;
        } else if (readoutSpeed.equals(ReadoutSpeed.FAST)) {
            if (gain.equals(Gain.FAINT))
                noise = 4;
            else if (gain.equals(Gain.BRIGHT))
                noise = 12.07;
        }
        return noise;
    }


    // Gain (e-/ADU)
    public static double gain(RssDetector rssDetector) {
        double gain;

        ReadoutSpeed readoutSpeed = rssDetector.getReadoutSpeed();
        Gain gainSetting = rssDetector.getGain();
        // Every unlisted speed or gain combination throws InvalidValueException, so the method
        // returns a value only for the four listed pairs.
        if (readoutSpeed.equals(ReadoutSpeed.SLOW)) {
            if (gainSetting.equals(Gain.FAINT))
                gain = 1.5;
            else if (gainSetting.equals(Gain.BRIGHT))
                gain = 3.19;
            else
                throw new InvalidValueException(new IllegalArgumentException("The gain \"" + gainSetting + "\" is unknown."));
        } else if (readoutSpeed.equals(ReadoutSpeed.FAST)) {
            if (gainSetting.equals(Gain.FAINT))
                gain = 2.6;
            else if (gainSetting.equals(Gain.BRIGHT))
                gain = 8.83;
            else
                throw new InvalidValueException(new IllegalArgumentException("The gain \"" + gainSetting + "\" is unknown."));
        } else {
            throw new InvalidValueException(new IllegalArgumentException("The readout speed \"" + readoutSpeed + "\" is unknown."));
        }

        return gain;
    }

    // Full well (e-)
    public static double fullWell(RssDetector rssDetector) {
        double fullWell;
        long xbin = rssDetector.getPreBinCols();
        long ybin = rssDetector.getPreBinRows();
        // Without column binning the factor is capped at 3, otherwise the binned pixel count is
        // capped at 4. Example: 1x4 gives 3*169500 = 508500, and 2x2 gives 4*169500 = 678000.
        if (xbin == 1) {
            fullWell = Math.min(3, ybin) * 169500;
        } else {
            fullWell = Math.min(4, xbin * ybin) * 169500;
        }

        return fullWell;
    }

    // CCD Saturation (in ADU)
    // NB: The model values are scaled back to real ADU by multiplying with 1000
    public static double ccdSaturation(RssDetector rssDetector) {
        // determine which responsivity model to use
        Responsivity responsivity;
        // Only bright gain with fast readout selects the low-responsivity table; every other
        // combination uses the high one.
        if (rssDetector.getGain() == Gain.BRIGHT && rssDetector.getReadoutSpeed() == ReadoutSpeed.FAST) {
            responsivity = Responsivity.LOW_RESPONSIVITY;
        } else {
            responsivity = Responsivity.HIGH_RESPONSIVITY;
        }

        // check if that model is already parsed
        if (!saturationModel.containsKey(responsivity)) {

            // read the model file and parse its content
            try (BufferedReader bufferedReader = responsivity.modelDataStream()) {
                String line;
                int[][] saturationData = new int[9][9];
                // rowIndex starts at 1 and advances only on data lines, so blank lines and lines
                // starting with # do not consume table rows.
                int rowIndex = 1;
                while ((line = bufferedReader.readLine()) != null) {
                    line = line.trim();
                    if (!line.equals("") && !line.startsWith("#")) {
                        String[] doubleStringValues = line.split("\\s+");
                        for (int columnIndex = 1; columnIndex <= 9; columnIndex++) {
                            // Each data line contributes its first nine whitespace-separated
                            // integers to the current row; a line with fewer values throws an
                            // index exception.
                            saturationData[rowIndex - 1][columnIndex - 1] = Integer.parseInt(doubleStringValues[columnIndex - 1]);
                        }
                        rowIndex++;
                    }
                }
                // The table is cached only after the whole file has been read; a read failure is
                // rethrown unchecked, and nothing is cached.
                saturationModel.put(responsivity, saturationData);

            } catch (IOException ioe) {
                throw new RuntimeException(ioe);
            }
        }

        // return the value that belongs to the given binning
        int binnedRows = rssDetector.getPreBinRows().intValue();
        int binnedColumns = rssDetector.getPreBinCols().intValue();
        // Row and column binning index the table from 1, so 2x2 binning reads entry [1][1]; the
        // stored value is multiplied by 1000 to give ADU.
        return saturationModel.get(responsivity)[binnedRows - 1][binnedColumns - 1] * 1000;
    }

    // 16 bit ADC digital saturation
    public static double digitalSaturation() {
        // 65535 is 2^16 - 1, the largest value a 16-bit converter can report.
        return 65535;
    }

    public static enum Responsivity {
        LOW_RESPONSIVITY("SaturationModelLowResponsivity.txt"),
        HIGH_RESPONSIVITY("SaturationModelHighResponsivity.txt");

        private String modelFilePath;

        // constructor
        private Responsivity(String modelFileName) {
            // The leading slash makes getResourceAsStream resolve the path from the classpath root
            // rather than relative to this class's package.
            modelFilePath = "/za/ac/jaldelio/pipt/rss/model/saturation/" + modelFileName;
        }

        public BufferedReader modelDataStream() {
            // InputStreamReader without a charset decodes with the platform default; the caller
            // must close the returned reader, as ccdSaturation does with try-with-resources.
            return new BufferedReader(new InputStreamReader(Detector.class.getResourceAsStream(modelFilePath)));
        }
    }
}
