package za.ac.jaldelio.datamodel;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;

import za.ac.jaldelio.pipt.common.ArticulationStations;
import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.pipt.manager.ManagerJsonRequest;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.RssDetector;
import za.ac.jaldelio.proposal.datamodel.xml.RssSpectroscopy;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssArtStation;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssCalibrationFlatLamp;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssGrating;

/**
 * Contains details of the flat RSS calibrations which can be used for a Slit Mask IFU setup.
 * The details are read from a local file, which is created from the details obtained from the science database.
 */
public class RssSpectroscopicSmiFlatDetails extends RssSpectroscopicFlatDetails {
    // The checksum of the database records used in the details file. Is null until a checksum line has been read.
    private static Long checksum = null;
    // The entries of lamp types, one for each setup where applicable.
    // How to use: lamps.get(grating, artStation, binnedRows, binnedColumns)
    private static RssSmiBibleEntries<RssCalibrationFlatLamp> lamps;
    // The entries of neutral densities, one for each setup where applicable.
    // How to use: neutralDensities.get(grating, artStation, binnedRows, binnedColumns)
    private static RssSmiBibleEntries<Long> neutralDensities;
    // The entries of exposure times, one for each setup where applicable.
    // How to use: exposures.get(grating, artStation, binnedRows, binnedColumns)
    private static RssSmiBibleEntries<Double> exposures;

    // File that contains the details about the flats that exist in the science database.
    private static final File FLAT_DETAILS_FILE =
            new File(LocalDataStorage.getGeneralDataDirectory(), "RssSmiFlatDetails.txt");

    /**
     * The setup to look up. The instance methods dereference it without a check, so it must not be
     * null.
     */
    private final Rss rss;

    /**
     * Constructor.
     *
     * @param rss the setup for which the flat details are needed
     */
    public RssSpectroscopicSmiFlatDetails(Rss rss) {
        this.rss = rss;
    }

    /**
     * Test if the flat calibration exposures for the specified setup have been done.
     *
     * @param rss the setup to check if it has been calibrated yet.
     * @return true if the setup is found in the calibration records, false otherwise or if the setup is null
     * or incomplete. A RuntimeException is thrown if the records cannot be loaded or the setup is not a
     * Slit Mask IFU setup.
     */
    public static boolean hasBeenCalibrated(Rss rss) {
        // The caches are filled lazily on first use. A missing or unreadable details file surfaces
        // here as a RuntimeException.
        if (lamps == null) {
            try {
                loadDetails();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        // The null check comes after loading, so even a null setup needs a loadable details file.
        if (rss == null) {
            return false;
        }
        // A setup that is not a Slit Mask IFU setup throws rather than returning false.
        if (!rss.isSMISetup()) {
            throw new RuntimeException("Not a Slit Mask IFU setup.");
        }
        RssSpectroscopy spectroscopy = rss.spectroscopy();
        RssDetector detector = rss.getRssDetector();
        if (spectroscopy == null || detector == null) {
            return false;
        }
        RssGrating grating = spectroscopy.getGrating();
        RssArtStation artStation = spectroscopy.getArtStation();
        Long binnedRows = detector.getPreBinRows();
        Long binnedColumns = detector.getPreBinCols();
        if (grating == null || artStation == null || binnedRows == null || binnedColumns == null) {
            return false;
        }
        // Each file line fills all three maps with the same key, so a key found in lamps also
        // exists for the exposure times and neutral densities.
        return lamps.containsKey(grating, artStation, binnedRows, binnedColumns);
    }

    /**
     * Get the checksum of the flat calibrations data file.
     *
     * @return the database records checksum of the records in the file, null if the file contains no checksum.
     */
    public static Long checksum() {
        // A file without a checksum line leaves checksum null, so every call rereads the file and
        // returns null.
        if (checksum == null) {
            try {
                loadDetails();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return checksum;
    }

    /**
     * Get the flat lamp used for this setup.
     *
     * @return the flat lamp used to calibrate this setup. If the setup is incomplete,
     * return the default value.
     */
    @Override
    public RssCalibrationFlatLamp lamp() {
        // Returned only when the setup lacks spectroscopy, detector, grating, station or binning.
        // A complete setup is always looked up in the map.
        RssCalibrationFlatLamp defaultLamp = RssCalibrationFlatLamp.QTH_1_AND_QTH_2;
        if (lamps == null) {
            try {
                loadDetails();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        RssSpectroscopy spectroscopy = rss.spectroscopy();
        RssDetector detector = rss.getRssDetector();
        if (spectroscopy == null || detector == null) {
            return defaultLamp;
        }
        RssGrating grating = spectroscopy.getGrating();
        RssArtStation artStation = spectroscopy.getArtStation();
        Long binnedRows = detector.getPreBinRows();
        Long binnedColumns = detector.getPreBinCols();
        if (grating == null || artStation == null || binnedRows == null || binnedColumns == null) {
            return defaultLamp;
        }
        return lamps.get(grating, artStation, binnedRows, binnedColumns);
    }

    /**
     * Get the neutral density used for this setup.
     *
     * @return the neutral density used to expose this setup. If the setup is incomplete,
     * return the default value.
     */
    @Override
    public Long neutralDensity() {
        // Like the lamp default, this is used only for incomplete setups.
        long defaultNeutralDensity = 0;
        if (neutralDensities == null) {
            try {
                loadDetails();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        RssSpectroscopy spectroscopy = rss.spectroscopy();
        RssDetector detector = rss.getRssDetector();
        if (spectroscopy == null || detector == null) {
            return defaultNeutralDensity;
        }
        RssGrating grating = spectroscopy.getGrating();
        RssArtStation artStation = spectroscopy.getArtStation();
        Long binnedRows = detector.getPreBinRows();
        Long binnedColumns = detector.getPreBinCols();
        if (grating == null || artStation == null || binnedRows == null || binnedColumns == null) {
            return defaultNeutralDensity;
        }
        return neutralDensities.get(grating, artStation, binnedRows, binnedColumns);
    }

    /**
     * Get the exposure time used to calibrate this setup.
     *
     * @return the calibration exposure time in seconds for this setup. If the setup is incomplete,
     * return the default value.
     */
    @Override
    public Double exposureTime() {
        // The default is not passed through the minimum below, but it is above that minimum
        // anyway.
        double defaultExposureTime = 60;
        if (exposures == null) {
            try {
                loadDetails();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        RssSpectroscopy spectroscopy = rss.spectroscopy();
        RssDetector detector = rss.getRssDetector();
        if (spectroscopy == null || detector == null) {
            return defaultExposureTime;
        }
        RssGrating grating = spectroscopy.getGrating();
        RssArtStation artStation = spectroscopy.getArtStation();
        Long binnedRows = detector.getPreBinRows();
        Long binnedColumns = detector.getPreBinCols();
        if (grating == null || artStation == null || binnedRows == null || binnedColumns == null) {
            return defaultExposureTime;
        }

        // The map value is unboxed into a primitive double here.
        double exposureTime = exposures.get(grating, artStation, binnedRows, binnedColumns);
        // Use 2 as the minimum exposure time.
        if (exposureTime < 2) {
            exposureTime = 2;
        }
        return exposureTime;
    }

    /**
     * Loads the flat details from the local details file.
     *
     * @throws IOException if there is no details file, or it cannot be read.
     */
    private static void loadDetails() throws IOException {
        // If there is no file, the caches are left untouched and the callers rethrow the
        // IOException as a RuntimeException.
        if (FLAT_DETAILS_FILE.isFile()) {
            InputStream in = Files.newInputStream(FLAT_DETAILS_FILE.toPath());
            // Start from empty maps so entries from an earlier load don't mix with the new file.
            checksum = null;
            exposures = new RssSmiBibleEntries<>();
            lamps = new RssSmiBibleEntries<>();
            neutralDensities = new RssSmiBibleEntries<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(in))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    // Blank lines and lines starting with "#" are not data. Only such lines can supply
                    // the checksum.
                    if (!line.isEmpty() && !line.startsWith("#")) {
                        // The column order must match the format written by storeDetails: barcode,
                        // grating, station number, binned rows, binned columns, lamp, exposure time,
                        // neutral density.
                        String[] parts = line.split(",");

                        // The barcode is parsed but is not part of the lookup key.
                        @SuppressWarnings("unused")
                        String smiBarcode = parts[0].trim();
                        RssGrating grating = RssGrating.fromValue(parts[1].trim());
                        // The file holds the station number, which is turned into the station name
                        // before the enum lookup.
                        int artStationNumber = Integer.parseInt(parts[2].trim());
                        String artStationString =
                                ArticulationStations.getArticulationStationForStationNumber(artStationNumber);
                        RssArtStation artStation = RssArtStation.fromValue(artStationString);
                        long binnedRows = Long.parseLong(parts[3].trim());
                        long binnedCols = Long.parseLong(parts[4].trim());
                        RssCalibrationFlatLamp lamp = RssCalibrationFlatLamp.fromValue(parts[5].trim());
                        double exposureTime = Double.parseDouble(parts[6].trim());
                        long neutralDensity = Long.parseLong(parts[7].trim());
                        exposures.put(grating, artStation, binnedRows, binnedCols, exposureTime);
                        lamps.put(grating, artStation, binnedRows, binnedCols, lamp);
                        neutralDensities.put(grating, artStation, binnedRows, binnedCols, neutralDensity);
                    } else {
                        // For "# Checksum: 123", the text after the colon is " 123", giving 123. A
                        // non-numeric value makes parseLong throw.
                        if (line.contains("Checksum:")) {
                            checksum = Long.parseLong(line.split(":")[1].trim());
                        }
                    }
                }
            } catch (RuntimeException | IOException e) {
                checksum = null;
                exposures = null;
                lamps = null;
                neutralDensities = null;
                throw e;
            }
        } else {
            throw new IOException("No NIRWALS flat details file found. Please use the menu item" +
                    " Online > Update Science Database information to create the file.");
        }
    }

    private static void storeDetails(JsonFlatDetails flatDetails) throws Exception {
        // This overwrites any existing details file, once the whole content is known, so that a
        // failure leaves the previous file intact.
        StringWriter buffer = new StringWriter();
        PrintWriter out = new PrintWriter(buffer);
        out.println("# NIRWALS flat details.");
        out.println("#");
        // The checksum goes in a comment line so that loadDetails skips it as data but still picks
        // up the "Checksum:" text.
        out.println("# Checksum: " + flatDetails.getChecksum());
        out.println();
        for (JsonFlatBibleEntry entry : flatDetails.getEntries()) {
            // Locale.US keeps the decimal point that Double.parseDouble expects when the file is
            // read back. %.2f rounds the exposure time, for example 12.345 becomes 12.35. The
            // grating angle is not written.
            out.println(String.format(Locale.US, "%s, %s, %d, %d, %d, %s, %.2f, %d",
                    entry.getSmi_barcode(),
                    entry.getGrating(),
                    entry.getArt_station(),
                    entry.getPre_bin_rows(),
                    entry.getPre_bin_cols(),
                    entry.getLamp(),
                    entry.getExptime(),
                    entry.getNeutral_density()));
        }
        out.close();
        try (PrintWriter file = new PrintWriter(FLAT_DETAILS_FILE)) {
            file.print(buffer);
        }
    }

    /**
     * Download the details from the science database and store them in the details file.
     *
     * @throws Exception if there is a problem with updating the information.
     */
    public static void update() throws Exception {
        // The caches are cleared first, so the next access rereads the file. If the request or the
        // write fails, that access loads whatever file is then on disk.
        checksum = null;
        exposures = null;
        lamps = null;
        neutralDensities = null;
        ManagerJsonRequest request = new ManagerJsonRequest("FlatDetails", "flatDetails",
                "ajax/ajaxRssSmiDetails.php", JsonFlatDetails.class);
        JsonFlatDetails flatDetails = (JsonFlatDetails) request.request();
        storeDetails(flatDetails);
    }


    // Contains the details of one bible entry of a flat.
    private static class JsonFlatBibleEntry {
        // The Slit Mask IFU barcode.
        private String smi_barcode;
        // The grating.
        private String grating;
        // The articulation station number.
        private int art_station;
        // The grating angle.
        private double grating_angle;
        // The pre-binned rows.
        private long pre_bin_rows;
        // The pre-binned columns.
        private long pre_bin_cols;
        // The lamp used for calibration.
        private String lamp;
        // Suggested calibration exposure time.
        private double exptime;
        // The neutral density to use.
        private long neutral_density;

        public String getSmi_barcode() {
            return smi_barcode;
        }

        public void setSmi_barcode(String smi_barcode) {
            this.smi_barcode = smi_barcode;
        }

        public String getGrating() {
            return grating;
        }

        public void setGrating(String grating) {
            this.grating = grating;
        }

        public int getArt_station() {
            return art_station;
        }

        public void setArt_station(int art_station) {
            this.art_station = art_station;
        }

        public double getGrating_angle() {
            return grating_angle;
        }

        public void setGrating_angle(double grating_angle) {
            this.grating_angle = grating_angle;
        }

        public long getPre_bin_rows() {
            return pre_bin_rows;
        }

        public void setPre_bin_rows(long pre_bin_rows) {
            this.pre_bin_rows = pre_bin_rows;
        }

        public long getPre_bin_cols() {
            return pre_bin_cols;
        }

        public void setPre_bin_cols(long pre_bin_cols) {
            this.pre_bin_cols = pre_bin_cols;
        }

        public String getLamp() {
            return lamp;
        }

        public void setLamp(String lamp) {
            this.lamp = lamp;
        }

        public double getExptime() {
            return exptime;
        }

        public void setExptime(double exptime) {
            this.exptime = exptime;
        }

        public long getNeutral_density() {
            return neutral_density;
        }

        public void setNeutral_density(long neutral_density) {
            this.neutral_density = neutral_density;
        }
    }

    // Gets the information sent back by the php service.
    private static class JsonFlatDetails {
        // The checksum of the details in the database used for reading in this set of details.
        private Long checksum;
        // The list of bible entries for the flats.
        private List<JsonFlatBibleEntry> entries;

        public Long getChecksum() {
            return checksum;
        }

        public void setChecksum(Long checksum) {
            this.checksum = checksum;
        }

        public List<JsonFlatBibleEntry> getEntries() {
            return entries;
        }

        public void setEntries(List<JsonFlatBibleEntry> entries) {
            this.entries = entries;
        }
    }
}
