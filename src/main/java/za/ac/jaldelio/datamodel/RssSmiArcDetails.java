/*
 * Answers arc-lamp questions for slit mask IFU setups of RSS from a text file kept in the local
 * general data directory: which lamp setups are allowed, which one is preferred, and how long each
 * lamp should be exposed. update() fetches the data from the server as JSON, and storeDetails
 * writes it out in the same format that loadDetails parses. loadDetails fills three static lookup
 * tables, keyed by grating, articulation station, pre-binned rows and pre-binned columns, and
 * reads the checksum from a comment line. Every accessor loads the file lazily when its own table
 * is null, so clearing the tables with update() makes the next call reload the new file.
 */
package za.ac.jaldelio.datamodel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import za.ac.jaldelio.pipt.common.ArticulationStations;
import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.pipt.manager.ManagerJsonRequest;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.RssDetector;
import za.ac.jaldelio.proposal.datamodel.xml.RssSpectroscopy;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssArcLamp;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssArtStation;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssGrating;

/**
 * Instances answer for one Rss setup held in rss, while all file data is static and shared by
 * every instance.
 */
public class RssSmiArcDetails extends RssArcDetails {

    /**
     * Null both before loading and after a failed load; it also stays null if the file has no
     * Checksum line, in which case each checksum() call reloads the file.
     */
    private static Long checksum = null;

    /**
     * Maps each key to a table of exposure time per lamp; loadDetails sets this and the two tables
     * below together, or resets all of them to null.
     */
    private static RssSmiBibleEntries<Map<RssArcLamp,Double>> exposures = null;
    private static RssSmiBibleEntries<Set<String>> allowedLampSetups = null;
    private static RssSmiBibleEntries<String> preferredLampSetups = null;

    /**
     * The markers begin with "#", so loadDetails must test for them before it skips comment lines.
     */
    private static final String EXPOSURES_MARKER = "# --- exposures";
    private static final String ALLOWED_LAMP_SETUPS_MARKER = "# --- allowed lamp setups";
    private static final String PREFERRED_LAMP_SETUPS_MARKER = "# --- preferred lamp setups";
    private static final String KEY_SEPARATOR = "::";

    private final static File ARC_DETAILS_FILE = new File(LocalDataStorage.getGeneralDataDirectory(), "RssSmiArcDetails.txt");

    private final Rss rss;

    /**
     * Package-private; the given Rss is read on each call, so later changes to its spectroscopy or
     * detector are seen.
     */
    RssSmiArcDetails(Rss rss) {
        this.rss = rss;
    }

    /**
     * Loads the file on first use and wraps a load failure, such as a missing file, in a
     * RuntimeException.
     */
    public static Long checksum() {
        if(checksum == null) {
            try {
                loadDetails();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return checksum;
    }

    /**
     * Loads the tables before the null check, so a missing file throws even when rss is null.
     */
    public static boolean hasBeenCalibrated(Rss rss) {
        if(allowedLampSetups == null) {
            try {
                loadDetails();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        if(rss == null)
            return false;
        // Only slit mask IFU setups may be checked; other setups are rejected instead of answered
        // false.
        if(!rss.isSMISetup())
            throw new RuntimeException("Not a Slit Mask IFU setup.");

        RssSpectroscopy spectroscopy = rss.spectroscopy();
        RssDetector detector = rss.getRssDetector();
        if(spectroscopy == null || detector == null)
            return false;

        RssGrating grating = spectroscopy.getGrating();
        RssArtStation artStation = spectroscopy.getArtStation();
        Long binnedRows = detector.getPreBinRows();
        Long binnedColumns = detector.getPreBinCols();
        // Any missing key part means the setup cannot match an entry, so the answer is false
        // rather than an error.
        if(grating == null || artStation == null || binnedRows == null || binnedColumns == null)
            return false;

        return allowedLampSetups.containsKey(grating, artStation, binnedRows, binnedColumns);
    }

    @Override
    public String preferredLamp() {
        // Returned whenever the setup is too incomplete to build the lookup key.
        String DEFAULT_VALUE = "Ne";
        if(preferredLampSetups == null) {
            try {
                loadDetails();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        RssSpectroscopy spectroscopy = rss.spectroscopy();
        RssDetector detector = rss.getRssDetector();
        if(spectroscopy == null || detector == null)
            return DEFAULT_VALUE;

        RssGrating grating = spectroscopy.getGrating();
        RssArtStation artStation = spectroscopy.getArtStation();
        Long binnedRows = detector.getPreBinRows();
        Long binnedColumns = detector.getPreBinCols();
        if(grating == null || artStation == null || binnedRows == null || binnedColumns == null)
            return DEFAULT_VALUE;

        // For a complete setup the result comes straight from the preferred table, so the default
        // above does not cover a key absent from the file.
        return preferredLampSetups.get(grating, artStation, binnedRows, binnedColumns);
    }

    @Override
    public Set<String> allowedLamps() throws Exception {
        if(allowedLampSetups == null) {
            try {
                loadDetails();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        RssSpectroscopy spectroscopy = rss.spectroscopy();
        RssDetector detector = rss.getRssDetector();
        if(spectroscopy == null || detector == null)
            return new HashSet<>();

        RssGrating grating = spectroscopy.getGrating();
        RssArtStation artStation = spectroscopy.getArtStation();
        Long binnedRows = detector.getPreBinRows();
        Long binnedColumns = detector.getPreBinCols();
        // Only grating and station are checked here; the binning values go to the lookup as they
        // are, and an incomplete setup gets an empty set.
        if(grating == null || artStation == null)
            return new HashSet<>();

        return allowedLampSetups.get(grating, artStation, binnedRows, binnedColumns);
    }

    @Override
    public Double exposureTime(RssArcLamp lamp) {
        // The regex splits on every comma and on every occurrence of the text "and", so "Ar and
        // Ne" gives "Ar " and " Ne", which are trimmed below.
        String[] constituentLamps = lamp.value().split("(,|and)");

        double exposureTime = 0.0;
        // Takes the longest time among the constituent lamps; for Ar stored as 5.0 and Ne as 1.0,
        // Ne is raised to 2.0 and the result is 5.0.
        for (String l : constituentLamps) {
            double t = _exposureTime(rss, RssArcLampSelection.fromValue(l.trim()));
            if (t > exposureTime) {
                exposureTime = t;
            }
        }

        // A zero maximum means no constituent lamp had a stored time, so a fixed 60 seconds is
        // used.
        if(exposureTime == 0.0)
            return 60.0;
        return exposureTime;
    }

    private static Double _exposureTime(Rss rss, RssArcLamp lamp) {
        // Zero marks "no stored time", which exposureTime turns into its 60-second fallback; it
        // never clashes with a real time because stored times are raised to at least 2.
        double DEFAULT_VALUE = 0.0;

        if(exposures == null) {
            try {
                loadDetails();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        if(rss == null || lamp == null)
            return DEFAULT_VALUE;

        RssSpectroscopy spectroscopy = rss.spectroscopy();
        RssDetector detector = rss.getRssDetector();
        if(spectroscopy == null || detector == null)
            return DEFAULT_VALUE;

        RssGrating grating = spectroscopy.getGrating();
        RssArtStation artStation = spectroscopy.getArtStation();
        Long binnedRows = detector.getPreBinRows();
        Long binnedColumns = detector.getPreBinCols();

        // The lookup may give null when the file has no entry for this key, which is handled in
        // the next line.
        Map<RssArcLamp,Double> lampExposures = exposures.get(grating, artStation, binnedRows, binnedColumns);
        Double storedTime = lampExposures != null ? lampExposures.get(lamp) : null;
        if(storedTime == null)
            return DEFAULT_VALUE;
        double exposureTime = storedTime;
        // enforce a minimum exposure time of 2 seconds
        if(exposureTime < 2.0) exposureTime = 2.0;

        return exposureTime;
    }

    /**
     * Throws IOException when the file is absent; callers wrap that in a RuntimeException.
     */
    private static void loadDetails() throws IOException {
        if(ARC_DETAILS_FILE.isFile()) {
            InputStream in = new FileInputStream(ARC_DETAILS_FILE);
            // All four values are replaced before parsing, so a reload never mixes old and new
            // entries.
            checksum = null;
            exposures = new RssSmiBibleEntries<>();
            allowedLampSetups = new RssSmiBibleEntries<>();
            preferredLampSetups = new RssSmiBibleEntries<>();

            // At most one of these flags is true, selecting which table the next data line goes
            // into; data lines before the first marker are parsed but stored nowhere.
            boolean readingExposures = false;
            boolean readingAllowedLamps = false;
            boolean readingPreferredLamps = false;
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String line;
            try {
            while((line = reader.readLine()) != null) {
                line = line.trim();

                if(line.startsWith(EXPOSURES_MARKER)) {
                    readingExposures = true;
                    readingAllowedLamps = false;
                    readingPreferredLamps = false;
                    continue;
                } else
                if(line.startsWith(ALLOWED_LAMP_SETUPS_MARKER)) {
                    readingExposures = false;
                    readingAllowedLamps = true;
                    readingPreferredLamps = false;
                    continue;
                } else
                if(line.startsWith(PREFERRED_LAMP_SETUPS_MARKER)) {
                    readingExposures = false;
                    readingAllowedLamps = false;
                    readingPreferredLamps = true;
                    continue;
                }

                // Each data line starts with barcode, grating, station number, pre-binned rows and
                // pre-binned columns; any fields after the fifth depend on the section.
                if (!line.isEmpty() && !line.startsWith("#")) {
                    String[] parts = line.split(",");

                    String s_barcode = parts[0].trim();

                    RssGrating grating = RssGrating.fromValue(parts[1].trim());
                    int artStationNumber = Integer.parseInt(parts[2].trim());
                    // The file stores the station as a number, which is turned into a station name
                    // before becoming the enum key.
                    String artStationString = ArticulationStations.getArticulationStationForStationNumber(artStationNumber);
                    RssArtStation artStation = RssArtStation.fromValue(artStationString);
                    Long binnedRows = Long.parseLong(parts[3].trim());
                    Long binnedColumns = Long.parseLong(parts[4].trim());

                    // A key gets a fresh lamp table on its first exposure line, and a later line
                    // for the same key and lamp overwrites the earlier time.
                    if (readingExposures) {
                        RssArcLamp arcLamp = RssArcLampSelection.fromValue(parts[5].trim());
                        double exposureTime = Double.parseDouble(parts[6].trim());
                        if (!exposures.containsKey(grating, artStation, binnedRows, binnedColumns)) {
                            exposures.put(grating, artStation, binnedRows, binnedColumns, new HashMap<>());
                        }
                        exposures.get(grating, artStation, binnedRows, binnedColumns).put(arcLamp, exposureTime);
                    } else if (readingAllowedLamps) {
                        String key = parts[0].trim() + KEY_SEPARATOR + parts[1].trim();
                        Set<String> lampSetups = new HashSet<String>();
                        // Every field from the sixth on is one allowed lamp setup, so the count
                        // per line is free.
                        for (int i = 5; i < parts.length; ++i)
                            lampSetups.add(parts[i].trim());
                        allowedLampSetups.put(grating, artStation, binnedRows, binnedColumns, lampSetups);
                    } else if (readingPreferredLamps) {
                        String lampSetup = parts[5].trim();
                        preferredLampSetups.put(grating, artStation, binnedRows, binnedColumns, lampSetup);
                    }
                } else if(line.contains("Checksum:")) {
                    checksum = Long.parseLong(line.split(":")[1].trim());
                }
            }
            } catch (RuntimeException | IOException e) {
                checksum = null;
                exposures = null;
                allowedLampSetups = null;
                preferredLampSetups = null;
                throw e;
            } finally {
                // Closing the reader also closes the file stream it wraps, on success and on
                // failure.
                reader.close();
            }
        } else {
            throw new IOException("No RSS SMI arc details file found. Please use the menu item Online > Update Science Database information to create the file.");
        }
    }

    private static void storeDetails(JsonArcDetails arcDetails) throws Exception {
        // Written in full first, so that a failure leaves the previous file intact.
        StringWriter buffer = new StringWriter();
        PrintWriter out = new PrintWriter(buffer);

        out.println("# RSS SMI arc details.");
        out.println("#");
        // Writes the checksum as a comment line, which loadDetails picks out through its
        // "Checksum:" branch.
        out.println("# Checksum: " + arcDetails.getChecksum());
        out.println();

        out.println(EXPOSURES_MARKER);
        out.println();
        for(JsonExposure exposure : arcDetails.getExposures()) {
            // Locale.US keeps a decimal point, so a value written here cannot add a comma that
            // breaks the comma split; %.2f rounds times, e.g. 1.234 becomes 1.23.
            out.println(String.format(Locale.US, "%s, %s, %d, %d, %d, %s, %.2f",
                    exposure.getSmi_barcode(), exposure.getGrating(), exposure.getArt_station(),
                    exposure.getPre_bin_rows(), exposure.getPre_bin_cols(), exposure.getLamp(),
                    exposure.getExptime()));
        }
        out.println();

        out.println(ALLOWED_LAMP_SETUPS_MARKER);
        out.println();
        for(JsonAllowedLampSetups allowedLamps : arcDetails.getAllowed_lamp_setups()) {
            out.print(String.format(Locale.US, "%s, %s, %d, %d, %d",
                    allowedLamps.getSmi_barcode(), allowedLamps.getGrating(), allowedLamps.getArt_station(),
                    allowedLamps.getPre_bin_rows(), allowedLamps.getPre_bin_cols()));
            // Lamp setups are appended one per field after the key, matching the loop from index 5
            // in loadDetails.
            for(int i = 0; i < allowedLamps.getLamp_setups().size(); ++i)
                out.print(", " + allowedLamps.getLamp_setups().get(i));
            out.println();
        }
        out.println();

        out.println(PREFERRED_LAMP_SETUPS_MARKER);
        out.println();
        for(JsonPreferredLampSetup preferredLamp : arcDetails.getPreferred_lamp_setups()) {
            out.println(String.format(Locale.US, "%s, %s, %d, %d, %d, %s", preferredLamp.getSmi_barcode(),
                    preferredLamp.getGrating(), preferredLamp.getArt_station(),
                    preferredLamp.getPre_bin_rows(), preferredLamp.getPre_bin_cols(),
                    preferredLamp.getLamp_setup()));
        }

        // Only after the whole text is built is the file opened, which truncates it, and then the
        // text is written.
        out.close();
        try (PrintWriter file = new PrintWriter(ARC_DETAILS_FILE)) {
            file.print(buffer);
        }
    }

    /**
     * Clears the tables first, so the next access reloads from disk even when the request or write
     * fails, in which case the earlier file is what gets read.
     */
    public static void update() throws Exception {
        checksum = null;
        exposures = null;
        allowedLampSetups = null;
        preferredLampSetups = null;
        // The response is decoded as JsonArcDetails and written to disk without being loaded;
        // loading happens on the next accessor call.
        ManagerJsonRequest request = new ManagerJsonRequest("ArcDetails", "arcDetails", "ajax/ajaxRssSmiDetails.php", JsonArcDetails.class);
        JsonArcDetails arcDetails = (JsonArcDetails)request.request();
        storeDetails(arcDetails);
    }

    /**
     * One exposure record of the server response; storeDetails writes every field except
     * grating_angle.
     */
    private static class JsonExposure {
        private String smi_barcode;
        private String grating;
        private int art_station;
        private double grating_angle;
        private long pre_bin_rows;
        private long pre_bin_cols;
        private String lamp;
        private double exptime;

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
    }

    /**
     * One allowed-setups record; the lamp setup list keeps its order when written, and loading
     * turns it into a set.
     */
    private static class JsonAllowedLampSetups {
        private String smi_barcode;
        private String grating;
        private int art_station;
        private double grating_angle;
        private long pre_bin_rows;
        private long pre_bin_cols;
        private List<String> lamp_setups;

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

        public List<String> getLamp_setups() {
            return lamp_setups;
        }

        public void setLamp_setups(List<String> lamp_setups) {
            this.lamp_setups = lamp_setups;
        }
    }

    /**
     * One preferred-setup record, written with its single lamp setup as the sixth field.
     */
    private static class JsonPreferredLampSetup {
        private String smi_barcode;
        private String grating;
        private int art_station;
        private double grating_angle;
        private long pre_bin_rows;
        private long pre_bin_cols;
        private String lamp_setup;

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

        public String getLamp_setup() {
            return lamp_setup;
        }

        public void setLamp_setup(String lamp_setup) {
            this.lamp_setup = lamp_setup;
        }
    }

    /**
     * The whole server response; storeDetails writes the three lists in this order, each under its
     * own marker.
     */
    private static class JsonArcDetails {
        private Long checksum;
        private List<JsonExposure> exposures;
        private List<JsonAllowedLampSetups> allowed_lamp_setups;
        private List<JsonPreferredLampSetup> preferred_lamp_setups;

        public Long getChecksum() {
            return checksum;
        }

        public void setChecksum(Long checksum) {
            this.checksum = checksum;
        }

        public List<JsonExposure> getExposures() {
            return exposures;
        }

        public void setExposures(List<JsonExposure> exposures) {
            this.exposures = exposures;
        }

        public List<JsonAllowedLampSetups> getAllowed_lamp_setups() {
            return allowed_lamp_setups;
        }

        public void setAllowed_lamp_setups(List<JsonAllowedLampSetups> allowed_lamp_setups) {
            this.allowed_lamp_setups = allowed_lamp_setups;
        }

        public List<JsonPreferredLampSetup> getPreferred_lamp_setups() {
            return preferred_lamp_setups;
        }

        public void setPreferred_lamp_setups(List<JsonPreferredLampSetup> preferred_lamp_setups) {
            this.preferred_lamp_setups = preferred_lamp_setups;
        }
    }

    /**
     * Runs update() on its own, printing the exception message instead of failing when the request
     * or write goes wrong.
     */
    public static void main(String[] argv) throws Exception {
        try {
            update();
            System.out.println("SUCCESS!!!!");
        } catch(Exception e) {
            System.out.println(e.getMessage());
        }
    }
}
