/*
 * Caches NIRWALS arc calibration settings read from a text file and answers per-configuration
 * queries: exposure time, number of groups, allowed and preferred lamp setups, and the file's
 * checksum. Each public accessor calls loadDetails when its own cache is null, and loadDetails
 * fills all five static caches together, from the local copy if it exists or else from a bundled
 * resource. update clears the caches, fetches the details as JSON and has storeDetails write them
 * in the same sectioned text format that loadDetails parses. Lookups are keyed by grating and
 * articulation station through NirBibleEntries, which falls back to the nearest calibrated
 * station.
 */
package za.ac.jaldelio.datamodel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import za.ac.jaldelio.nir.datamodel.phase2.xml.Nir;
import za.ac.jaldelio.nir.datamodel.phase2.xml.NirConfig;
import za.ac.jaldelio.nir.datamodel.phase2.xml.generated.ArcLamp;
import za.ac.jaldelio.nir.datamodel.phase2.xml.generated.ArtStation;
import za.ac.jaldelio.nir.datamodel.shared.xml.generated.Grating;
import za.ac.jaldelio.pipt.common.NirArticulationStations;
import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.pipt.manager.ManagerJsonRequest;

public class NirArcDetails {
    /**
     * Value of the data file's "Checksum:" comment line; null until loaded, and also when the file
     * has no such line.
     */
    private static Long checksum = null;
    /**
     * Per grating and station, the exposure time of each arc lamp, taken from the exposures
     * section.
     */
    private static NirBibleEntries<Map<ArcLamp, Double>> exposures = null;
    /**
     * Per grating and station, the group count of each arc lamp, filled from the same rows as
     * exposures.
     */
    private static NirBibleEntries<Map<ArcLamp, Integer>> groups = null;

    /**
     * Per grating and station, the lamp setup names listed from the third column onwards of the
     * allowed section.
     */
    private static NirBibleEntries<Set<String>> allowedLampSetups = null;
    /**
     * Per grating and station, the single preferred lamp setup; a later row for the same key
     * replaces an earlier one.
     */
    private static NirBibleEntries<String> preferredLampSetups = null;

    /**
     * Headers that open the three data sections; storeDetails writes them and loadDetails matches
     * lines against them by prefix.
     */
    private static final String EXPOSURES_MARKER = "# --- exposures";
    private static final String ALLOWED_LAMP_SETUPS_MARKER = "# --- allowed lamp setups";
    private static final String PREFERRED_LAMP_SETUPS_MARKER = "# --- preferred lamp setups";

    private static final String KEY_SEPARATOR = "::";

    /**
     * Local copy written by storeDetails; loadDetails reads it in preference to the bundled
     * resource.
     */
    private static final File ARC_DETAILS_FILE = new File(LocalDataStorage
            .getGeneralDataDirectory(), "NirwalsArcDetails.txt");

    /**
     * Loads the details on first use and rethrows read failures unchecked. When the file has no
     * Checksum line the field stays null, so each call loads the file again.
     */
    public static Long checksum() {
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
     * True only when an entry exists for this exact grating and station; unlike the get-based
     * lookups, no nearest calibrated station is substituted. A null config, grating or station
     * gives false.
     */
    public static boolean hasBeenCalibrated(NirConfig nirConfig) {
        if (allowedLampSetups == null) {
            try {
                loadDetails();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        if (nirConfig == null) {
            return false;
        }

        Grating grating = nirConfig.getGrating();
        ArtStation artStation = nirConfig.getArtStation();
        if (grating == null || artStation == null) {
            return false;
        }

        return allowedLampSetups.containsKey(grating, artStation);
    }

    /**
     * Returns "Ne" when the config, grating or station is missing; otherwise the preferred setup
     * stored for the nearest calibrated station of the grating.
     */
    public static String preferredLampSetup(Nir nir) {
        String defaultSetup = "Ne";

        if (preferredLampSetups == null) {
            try {
                loadDetails();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        NirConfig nirConfig = nir.getNirConfig();
        if (nirConfig == null) {
            return defaultSetup;
        }

        Grating grating = nirConfig.getGrating();
        ArtStation artStation = nirConfig.getArtStation();
        if (grating == null || artStation == null) {
            return defaultSetup;
        }

        return preferredLampSetups.get(grating, artStation);
    }

    /**
     * Gives the setups of the nearest calibrated station for the grating, or a new empty set when
     * the grating or station is unset. The set returned is the cached object itself.
     */
    public static Set<String> allowedLamps(Nir nir) throws Exception {
        if (allowedLampSetups == null) {
            try {
                loadDetails();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        NirConfig nirConfig = nir.getNirConfig();
        Grating grating = nirConfig.getGrating();
        ArtStation artStation = nirConfig.getArtStation();
        if (grating == null || artStation == null) {
            return new HashSet<>();
        }

        return allowedLampSetups.get(grating, artStation);
    }


    /**
     * Takes the longest time over the constituent lamps of a combined lamp. A value "A and B"
     * splits into "A " and " B", each trimmed and mapped to a single lamp; with stored times 1.5
     * and 10, _exposureTime gives 2.0 and 10, so 10 is returned.
     */
    public static double exposureTime(Nir nir, ArcLamp lamp) {
        // The pattern splits on a comma or on the letters "and" wherever they occur in the value.
        String[] constituentLamps = lamp.value().split("(,|and)");

        double exposureTime = 0;
        for (String l : constituentLamps) {
            double t = _exposureTime(nir, NirArcLampSelection.fromValue(l.trim()));
            if (t > exposureTime) {
                exposureTime = t;
            }
        }

       // Only _exposureTime's returns for a null nir, lamp or config, or a missing row, give 0, because
       // looked-up times are raised to at least 2.0. The fallback is then 60.
       if (exposureTime == 0.0) {
            return 60;
       }

        return exposureTime;
    }

    /**
     * Looks up one lamp's time for the nearest calibrated station of the config's grating and
     * raises it to at least 2.0, so a stored 0.5 becomes 2.0. Null input, a null config or a lamp
     * with no stored time give 0.0, which exposureTime turns into its fallback.
     */
    public static Double _exposureTime(Nir nir, ArcLamp lamp) {
        if (exposures == null) {
            try {
                loadDetails();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        if (nir == null || lamp == null) {
            return 0.0;
        }

        NirConfig nirConfig = nir.getNirConfig();
        if (nirConfig == null) {
            return 0.0;
        }
        Grating grating = nirConfig.getGrating();
        ArtStation artStation = nirConfig.getArtStation();

        Double storedTime = exposures.get(grating, artStation).get(lamp);
        if (storedTime == null) {
            return 0.0;
        }
        double exposureTime = storedTime;
        if (exposureTime < 2.0) {
            exposureTime = 2.0;
        }

        return exposureTime;
    }

    /**
     * Largest stored group count over the constituent lamps, starting from 1 so the result is
     * never below 1; lamps without a stored count are skipped. Counts 3 and none give 3; a missing
     * config, grating or station gives 1.
     */
    public static int groups(Nir nir, ArcLamp lamp) {
        if (groups == null) {
            try {
                loadDetails();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        NirConfig nirConfig = nir.getNirConfig();
        if (nirConfig == null) {
            return 1;
        }

        Grating grating = nirConfig.getGrating();
        ArtStation artStation = nirConfig.getArtStation();

        if (grating == null || artStation == null) {
            return 1;
        }

        String[] constituentLamps = lamp.value().split("(,|and)");

        int _groups = 1;
        for (String l : constituentLamps) {
            Integer g = groups.get(grating, artStation).get(NirArcLampSelection.fromValue(l.trim()));
            if (g != null && g > _groups) {
                _groups = g;
            }
        }
        return _groups;
    }

    /**
     * Returns 1 for every input; neither argument is used.
     */
    public static int ramps(Nir nir, ArcLamp lamp) {
        return 1;
    }

    /**
     * Parses the sectioned format that storeDetails writes. A marker line sets the section for the
     * rows after it; blank and "#" lines are skipped, except that a comment containing "Checksum:"
     * sets the checksum. Each data row is comma-separated and starts with grating and articulation
     * station number.
     */
    private static void loadDetails() throws IOException {
        InputStream in;
        // A relative resource name resolves against this class's package.
        if (ARC_DETAILS_FILE.isFile()) {
            in = new FileInputStream(ARC_DETAILS_FILE);
        } else {
            in = NirArcDetails.class.getResourceAsStream("data/NirArcDetails.txt");
        }

        // All caches are replaced once reading completes. The checksum stays null unless a
        // Checksum comment appears.
        Long checksum = null;
        NirBibleEntries<Map<ArcLamp, Double>> exposures = new NirBibleEntries<>();
        NirBibleEntries<Map<ArcLamp, Integer>> groups = new NirBibleEntries<>();
        NirBibleEntries<Set<String>> allowedLampSetups = new NirBibleEntries<>();
        NirBibleEntries<String> preferredLampSetups = new NirBibleEntries<>();

        boolean readingExposures = false;
        boolean readingAllowedLamps = false;
        boolean readingPreferredLamps = false;
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            // Marker tests must come before the comment rule below, because each marker line also
            // starts with "#".
            if (line.startsWith(EXPOSURES_MARKER)) {
                readingExposures = true;
                readingAllowedLamps = false;
                readingPreferredLamps = false;
                continue;
            } else if (line.startsWith(ALLOWED_LAMP_SETUPS_MARKER)) {
                readingExposures = false;
                readingAllowedLamps = true;
                readingPreferredLamps = false;
                continue;
            } else if (line.startsWith(PREFERRED_LAMP_SETUPS_MARKER)) {
                readingExposures = false;
                readingAllowedLamps = false;
                readingPreferredLamps = true;
                continue;
            }
            if (line.isEmpty() || line.startsWith("#")) {
                if (line.contains("Checksum:")) {
                    // Takes the text after the first colon, so "# Checksum: 12345" yields 12345; a
                    // non-numeric value throws NumberFormatException.
                    checksum = Long.parseLong(line.split(":")[1].trim());
                }
                continue;
            }

            String[] parts = line.split(",");

            Grating grating = Grating.fromValue(parts[0].trim());

            // The file stores the station as a number, which is turned into the station name and
            // then into the ArtStation constant.
            int artStationNumber = Integer.parseInt(parts[1].trim());
            String artStationString = NirArticulationStations.getArticulationStationForStationNumber(artStationNumber);
            ArtStation artStation = ArtStation.fromValue(artStationString);

            // Rows before the first marker have grating and station parsed but are stored nowhere.
            if (readingExposures) {
                // Columns are lamp, exposure time and number of groups; the lamp goes through
                // NirArcLampSelection, so the order of lamps within a combined setup does not
                // matter.
                ArcLamp arcLamp = NirArcLampSelection.fromValue(parts[2].trim());

                double exposureTime = Double.parseDouble(parts[3].trim());
                int numberOfGroups = Integer.parseInt(parts[4].trim());

                // Rows add to the station's lamp map, so several rows per grating and station
                // accumulate, and a repeated lamp keeps its last value.
                if (!exposures.containsKey(grating, artStation)) {
                    exposures.put(grating, artStation, new HashMap<>());
                }

                exposures.get(grating, artStation).put(arcLamp, exposureTime);

                if (!groups.containsKey(grating, artStation)) {
                    groups.put(grating, artStation, new HashMap<>());
                }

                groups.get(grating, artStation).put(arcLamp, numberOfGroups);
            } else if (readingAllowedLamps) {
                String key = parts[0].trim() + KEY_SEPARATOR + parts[1].trim();
                Set<String> lampSetups = new HashSet<>();
                // Every column from the third onwards is one allowed setup; a later row for the
                // same key replaces the whole set.
                for (int i = 2; i < parts.length; i++) {
                    lampSetups.add(parts[i].trim());
                }
                allowedLampSetups.put(grating, artStation, lampSetups);
            } else if (readingPreferredLamps) {
                // Only the third column is used; any further columns are ignored.
                String lampSetup = parts[2].trim();
                preferredLampSetups.put(grating, artStation, lampSetup);
            }
        }
        reader.close();

        NirArcDetails.checksum = checksum;
        NirArcDetails.exposures = exposures;
        NirArcDetails.groups = groups;
        NirArcDetails.allowedLampSetups = allowedLampSetups;
        NirArcDetails.preferredLampSetups = preferredLampSetups;
    }

    /**
     * One exposure row of the JSON response; storeDetails writes grating, station, lamp, exptime
     * and n_groups, but not grating_angle or neutral_density.
     */
    private static class JsonExposure {
        private String grating;
        private int art_station;
        private double grating_angle;
        private String lamp;
        private double exptime;
        private int n_groups;
        private int neutral_density;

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

        public int getN_groups() {
            return n_groups;
        }

        public void setN_groups(int n_groups) {
            this.n_groups = n_groups;
        }

        public int getNeutral_density() {
            return neutral_density;
        }

        public void setNeutral_density(int neutral_density) {
            this.neutral_density = neutral_density;
        }
    }

    /**
     * One allowed-setups row of the response; storeDetails writes lamp_setups after grating and
     * station and leaves out grating_angle.
     */
    private static class JsonAllowedLampSetups {
        private String grating;
        private int art_station;
        private double grating_angle;
        private List<String> lamp_setups;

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

        public List<String> getLamp_setups() {
            return lamp_setups;
        }

        public void setLamp_setups(List<String> lamp_setups) {
            this.lamp_setups = lamp_setups;
        }
    }

    /**
     * One preferred-setup row of the response; grating_angle is not written out.
     */
    private static class JsonPreferredLampSetup {
        private String grating;
        private int art_station;
        private double grating_angle;
        private String lamp_setup;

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

        public String getLamp_setup() {
            return lamp_setup;
        }

        public void setLamp_setup(String lamp_setup) {
            this.lamp_setup = lamp_setup;
        }
    }

    /**
     * Whole arc details response as returned by the request in update; storeDetails turns it into
     * the text file.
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
     * Overwrites the local file with a header carrying the checksum, then the three sections in
     * the order loadDetails recognises. Locale.US keeps the decimal point a period so
     * Double.parseDouble can read the times back; %.2f writes 12.5 as 12.50.
     */
    private static void storeDetails(JsonArcDetails arcDetails) throws Exception {
        PrintWriter out = new PrintWriter(ARC_DETAILS_FILE);
        out.println("# NIRWALS arc details.");
        out.println("#");
        out.println("# Checksum: " + arcDetails.getChecksum());
        out.println();

        out.println(EXPOSURES_MARKER);
        out.println();
        for (JsonExposure exposure : arcDetails.getExposures()) {
            out.println(String.format(Locale.US, "%s, %d, %s, %.2f, %d",
                    exposure.getGrating(),
                    exposure.getArt_station(),
                    exposure.getLamp(),
                    exposure.getExptime(),
                    exposure.getN_groups()));
        }

        out.println();
        out.println(ALLOWED_LAMP_SETUPS_MARKER);
        out.println();
        for (JsonAllowedLampSetups allowedLamps : arcDetails.getAllowed_lamp_setups()) {
            out.print(String.format(Locale.US, "%s, %d",
                    allowedLamps.getGrating(),
                    allowedLamps.getArt_station()));
            // Each setup is appended after a comma, matching the columns loadDetails reads from
            // index 2 onwards.
            for (int i = 0; i < allowedLamps.getLamp_setups().size(); i++) {
                out.print(", " + allowedLamps.getLamp_setups().get(i));
            }
            out.println();
        }

        out.println();
        out.println(PREFERRED_LAMP_SETUPS_MARKER);
        out.println();
        for (JsonPreferredLampSetup preferredLamp : arcDetails.getPreferred_lamp_setups()) {
            out.println(String.format(Locale.US, "%s, %d, %s",
                    preferredLamp.getGrating(),
                    preferredLamp.getArt_station(),
                    preferredLamp.getLamp_setup()));
        }

        out.close();
    }

    /**
     * Clears every cache first, so the next accessor call reloads from disk; if the request or the
     * write fails, the caches stay cleared and the next load reads whichever file is present.
     */
    public static void update() throws Exception {
        checksum = null;
        exposures = null;
        groups = null;
        allowedLampSetups = null;
        preferredLampSetups = null;

        // Fetch the details and store them locally.
        ManagerJsonRequest request = new ManagerJsonRequest("ArcDetails", "arcDetails",
                "ajax/ajaxNirwalsDetails.php", JsonArcDetails.class);
        JsonArcDetails arcDetails = (JsonArcDetails) request.request();
        storeDetails(arcDetails);
    }

    /**
     * Runs an update from the command line and prints a success line or the exception message.
     */
    public static void main(String[] argv) throws Exception {
        try {
            update();
            System.out.println("SUCCESS!!!!");
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }
}
