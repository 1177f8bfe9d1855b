/*
 * Caches NIRWALS arc calibration details for each grating and articulation station, reads them
 * from a local text file, and answers lookups for exposure time, groups, neutral density and lamp
 * setups. Each public getter that needs data calls loadDetails when its own cache is null. Because
 * loadDetails fills all six static fields together, the first such call loads everything. update
 * clears the caches, fetches the details from the server as JSON and rewrites the file with
 * storeDetails, in the same section format that loadDetails parses, so the next getter call
 * rereads the file. A missing or malformed file makes a loading getter throw a RuntimeException
 * that wraps the cause.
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

import za.ac.jaldelio.pipt.common.NirArticulationStations;
import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.pipt.manager.ManagerJsonRequest;
import za.ac.jaldelio.proposal.datamodel.xml.Nir;
import za.ac.jaldelio.proposal.datamodel.xml.NirConfig;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirArcLamp;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirArtStation;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirGrating;

public class NirArcDetails {

  /**
   * Holds the checksum from the file's "# Checksum:" comment line; it is null until loaded and
   * again after update.
   */
  private static Long checksum = null;
  /**
   * Holds exposure times per lamp, keyed by grating and articulation station; groups and
   * neutralDensities are filled from the same exposure rows.
   */
  private static NirBibleEntries<Map<NirArcLamp, Double>> exposures = null;
  private static NirBibleEntries<Map<NirArcLamp, Integer>> groups = null;
  /**
   * Holds the lamp setup names allowed for each grating and station; hasBeenCalibrated checks for
   * a row here.
   */
  private static NirBibleEntries<Set<String>> allowedLampSetups = null;
  private static NirBibleEntries<String> preferredLampSetups = null;
  private static NirBibleEntries<Map<NirArcLamp, Long>> neutralDensities = null;

  /**
   * storeDetails writes these section markers and loadDetails switches section on them, so both
   * sides must use the identical text.
   */
  private static final String EXPOSURES_MARKER = "# --- exposures";
  private static final String ALLOWED_LAMP_SETUPS_MARKER = "# --- allowed lamp setups";
  private static final String PREFERRED_LAMP_SETUPS_MARKER = "# --- preferred lamp setups";
  private static final String KEY_SEPARATOR = "::";
  /**
   * Resolved once, when the class loads, in the general data directory; loadDetails and
   * storeDetails both use this single path.
   */
  private static final File ARC_DETAILS_FILE =
      new File(LocalDataStorage.getGeneralDataDirectory(), "NirwalsArcDetails.txt");

  /**
   * Returns the checksum recorded when the file was written, loading the file first if it has not
   * been read.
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
   * True only when the configuration has both a grating and an articulation station and the file
   * had an allowed-lamp-setups row for that pair; exposure rows alone do not count.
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

    NirGrating grating = nirConfig.getGrating();
    NirArtStation artStation = nirConfig.getArtStation();
    if (grating == null || artStation == null) {
      return false;
    }

    return allowedLampSetups.containsKey(grating, artStation);
  }

  /**
   * Returns the preferred lamp setup for the grating and articulation station of the given NIRWALS
   * setup. If the configuration, grating or articulation station is missing, Ne is returned.
   *
   * @param nir NIRWALS instrument configuration
   * @return preferred lamp setup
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
    NirGrating grating = nirConfig.getGrating();
    NirArtStation artStation = nirConfig.getArtStation();
    if (grating == null || artStation == null) {
      return defaultSetup;
    }

    // Looks up the setup from the preferred lamp setups section for this grating and station pair.
    return preferredLampSetups.get(grating, artStation);
  }

  /**
   * Returns the lamp setup names from the allowed-lamp-setups row for the configuration's grating
   * and station, or an empty set when either of them is missing.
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
    NirGrating grating = nirConfig.getGrating();
    NirArtStation artStation = nirConfig.getArtStation();
    if (grating == null || artStation == null) {
      return new HashSet<>();
    }
    return allowedLampSetups.get(grating, artStation);
  }

  /**
   * Splits a combined lamp value at commas or at the text "and", and takes the longest exposure
   * among the parts. For example, if the value splits into Ne and Ar, Ne is stored as 1.5 s and Ar
   * has no row, the result is max(2, 0) = 2, because _exposureTime raises 1.5 to 2.
   */
  public static double exposureTime(Nir nir, NirArcLamp lamp) {
    String[] constituentLamps = lamp.value().split("(,|and)");
    double exposureTime = 0.0;
    for (String l : constituentLamps) {
      double t = _exposureTime(nir, NirArcLampSelection.fromValue(l.trim()));
      if (t > exposureTime) {
        exposureTime = t;
      }
    }
    // Zero means that no part had a stored time or that the configuration was incomplete, so a 60
    // second fallback is used.
    if (exposureTime == 0.0) {
      return 60.;
    }
    return exposureTime;
  }

  /**
   * Looks up one lamp's stored time for the configuration's grating and station, and returns 0 for
   * any missing piece so that the caller can apply its fallback.
   */
  public static Double _exposureTime(Nir nir, NirArcLamp lamp) {

    if (exposures == null) {
      try {
        loadDetails();
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }

    if (nir == null || lamp == null) {
      return 0.;
    }

    if (nir.getNirConfig() == null) {
      return 0.;
    }

    NirConfig nirConfig = nir.getNirConfig();
    NirGrating grating = nirConfig.getGrating();
    NirArtStation artStation = nirConfig.getArtStation();
    if (grating == null || artStation == null) {
      return 0.;
    }

    // The lamp must equal a key created by NirArcLampSelection.fromValue when the file was parsed.
    Double storedTime = exposures.get(grating, artStation).get(lamp);
    if (storedTime == null) {
      return 0.;
    }
    double exposureTime = storedTime;
    // Exposure times below 2 seconds are raised to 2 seconds. The null cases above and a lamp
    // without a row return 0 instead, which exposureTime turns into 60.
    if (exposureTime < 2.0) {
      exposureTime = 2.;
    }
    return exposureTime;
  }

  /**
   * Returns the largest group count among the lamp's parts, split as in exposureTime. The result
   * never drops below 1, and 1 is also returned for an incomplete configuration or for parts
   * without rows.
   */
  public static int groups(Nir nir, NirArcLamp lamp) {

    if (groups == null) {
      // forces a load of the data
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
    NirGrating grating = nirConfig.getGrating();
    NirArtStation artStation = nirConfig.getArtStation();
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
   * Returns 1 for every configuration and lamp; the arguments are not read.
   */
  public static int ramps(Nir nir, NirArcLamp lamp) {
    return 1;
  }

  /**
   * Returns the largest neutral density among the lamp's parts, split as in exposureTime. An
   * incomplete configuration gives 1, while a complete one whose parts have no rows gives 0, the
   * start value of the maximum.
   */
  public static long neutralDensity(Nir nir, NirArcLamp lamp) {

    if (neutralDensities == null) {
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
    NirGrating grating = nirConfig.getGrating();
    NirArtStation artStation = nirConfig.getArtStation();
    if (grating == null || artStation == null) {
      return 1;
    }
    String[] constituentLamps = lamp.value().split("(,|and)");
    long _nd = 0;
    for (String l : constituentLamps) {
      Long nd = neutralDensities.get(grating, artStation).get(NirArcLampSelection.fromValue(l.trim()));
      if (nd != null && nd > _nd) {
        _nd = nd;
      }
    }
    return _nd;
  }

  /**
   * Parses the file line by line. A marker line selects the section for the data lines that
   * follow, blank and comment lines are skipped, and each data line begins with a grating value
   * and an articulation station number.
   */
  private static void loadDetails() throws IOException {

    if (!ARC_DETAILS_FILE.isFile()) {
      throw new IOException(
          "No NIRWALS arc details file found. "
              + "Please use the menu item Online > Update Science Database information "
              + "to create the file.");
    }
    InputStream in = new FileInputStream(ARC_DETAILS_FILE);

    // Every cache is replaced once parsing completes, so a reload never mixes entries from an
    // earlier file with the new one, and a failed one leaves no partly filled cache.
    Long checksum = null;
    NirBibleEntries<Map<NirArcLamp, Double>> exposures = new NirBibleEntries<>();
    NirBibleEntries<Map<NirArcLamp, Integer>> groups = new NirBibleEntries<>();
    NirBibleEntries<Set<String>> allowedLampSetups = new NirBibleEntries<>();
    NirBibleEntries<String> preferredLampSetups = new NirBibleEntries<>();
    NirBibleEntries<Map<NirArcLamp, Long>> neutralDensities = new NirBibleEntries<>();

    boolean readingExposures = false;
    boolean readingAllowedLamps = false;
    boolean readingPreferredLamps = false;
    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
    String line;
    try {
    while ((line = reader.readLine()) != null) {
      line = line.trim();
      // Markers are tested before the comment check below because they also start with "#" and
      // would otherwise be skipped.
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
          // For "# Checksum: 12345", splitting at the colon gives " 12345" at index 1, which trims
          // and parses to 12345.
          checksum = Long.parseLong(line.split(":")[1].trim());
        }
        continue;
      }
      // Data lines are comma-separated, and the first two fields are common to all three sections.
      String[] parts = line.split(",");
      NirGrating grating = NirGrating.fromValue(parts[0].trim());
      int artStationNumber = Integer.parseInt(parts[1].trim());
      // The file stores the station as a number, so it is turned into its station string before
      // NirArtStation.fromValue.
      String artStationString =
          NirArticulationStations.getArticulationStationForStationNumber(artStationNumber);
      NirArtStation artStation = NirArtStation.fromValue(artStationString);
      // Exposure rows hold grating, station, lamp, time, groups and neutral density, in the order
      // storeDetails writes them. For example, a row ending "Ne, 2.50, 4, 1" stores 2.5, 4 and 1
      // under Ne for that pair.
      if (readingExposures) {
        NirArcLamp arcLamp = NirArcLampSelection.fromValue(parts[2].trim());
        double exposureTime = Double.parseDouble(parts[3].trim());
        int numberOfGroups = Integer.parseInt(parts[4].trim());
        long neutralDensity = Long.parseLong(parts[5].trim());
        // Each inner map is created on the first row for a pair, so later rows for other lamps add
        // to the same map; a repeated lamp for the same pair overwrites the earlier values.
        if (!exposures.containsKey(grating, artStation)) {
          exposures.put(grating, artStation, new HashMap<>());
        }
        exposures.get(grating, artStation).put(arcLamp, exposureTime);
        if (!groups.containsKey(grating, artStation)) {
          groups.put(grating, artStation, new HashMap<>());
        }
        groups.get(grating, artStation).put(arcLamp, numberOfGroups);
        if (!neutralDensities.containsKey(grating, artStation)) {
          neutralDensities.put(grating, artStation, new HashMap<>());
        }
        neutralDensities.get(grating, artStation).put(arcLamp, neutralDensity);
      } else if (readingAllowedLamps) {
        String key = parts[0].trim() + KEY_SEPARATOR + parts[1].trim();
        Set<String> lampSetups = new HashSet<>();
        // Every field after the station is one lamp setup name; a later row for the same pair
        // replaces the earlier set.
        for (int i = 2; i < parts.length; i++) {
          lampSetups.add(parts[i].trim());
        }
        allowedLampSetups.put(grating, artStation, lampSetups);
      } else if (readingPreferredLamps) {
        // Only the third field is used, as the preferred setup.
        String lampSetup = parts[2].trim();
        preferredLampSetups.put(grating, artStation, lampSetup);
      }
    }
    } finally {
      // Closing the reader also closes the file input stream it wraps.
      reader.close();
    }

    NirArcDetails.checksum = checksum;
    NirArcDetails.exposures = exposures;
    NirArcDetails.groups = groups;
    NirArcDetails.allowedLampSetups = allowedLampSetups;
    NirArcDetails.preferredLampSetups = preferredLampSetups;
    NirArcDetails.neutralDensities = neutralDensities;
  }

  /**
   * Writes the downloaded details in the text format loadDetails reads: a header with the checksum
   * line, followed by the three marked sections in order.
   */
  private static void storeDetails(JsonArcDetails arcDetails) throws Exception {

    // Written in full first, so that a failure leaves the previous file intact.
    StringWriter buffer = new StringWriter();
    PrintWriter out = new PrintWriter(buffer);
    out.println("# NIRWALS arc details.");
    out.println("#");
    out.println("# Checksum: " + arcDetails.getChecksum());
    out.println();
    out.println(EXPOSURES_MARKER);
    out.println();
    for (JsonExposure exposure : arcDetails.getExposures()) {
      // Locale.US keeps a decimal point in the %.2f time so that Double.parseDouble can read it
      // back; 7.5, for example, is written as 7.50. The grating angle is not written.
      out.println(
          String.format(
              Locale.US,
              "%s, %d, %s, %.2f, %d, %d",
              exposure.getGrating(),
              exposure.getArt_station(),
              exposure.getLamp(),
              exposure.getExptime(),
              exposure.getN_groups(),
              exposure.getNeutral_density()));
    }
    out.println();
    out.println(ALLOWED_LAMP_SETUPS_MARKER);
    out.println();
    for (JsonAllowedLampSetups allowedLamps : arcDetails.getAllowed_lamp_setups()) {
      // Writes the grating and station first, then each lamp setup after a comma, giving the row
      // that loadDetails reads from the third field onward.
      out.print(String.format(Locale.US, "%s, %d", allowedLamps.getGrating(), allowedLamps.getArt_station()));
      for (int i = 0; i < allowedLamps.getLamp_setups().size(); i++) {
        out.print(", " + allowedLamps.getLamp_setups().get(i));
      }
      out.println();
    }
    out.println();
    out.println(PREFERRED_LAMP_SETUPS_MARKER);
    out.println();
    for (JsonPreferredLampSetup preferredLamp : arcDetails.getPreferred_lamp_setups()) {
      out.println(
          String.format(
              Locale.US,
              "%s, %d, %s",
              preferredLamp.getGrating(),
              preferredLamp.getArt_station(),
              preferredLamp.getLamp_setup()));
    }
    out.close();
    // The file is opened, and so truncated, only after the whole text has been built.
    try (PrintWriter file = new PrintWriter(ARC_DETAILS_FILE)) {
      file.print(buffer);
    }
  }

  /**
   * Clears all caches, then downloads the details and rewrites the file. Nothing is reloaded here,
   * so the next getter call parses the new file, or the old one if the download or the write
   * failed.
   */
  public static void update() throws Exception {

    checksum = null;
    exposures = null;
    groups = null;
    allowedLampSetups = null;
    preferredLampSetups = null;
    neutralDensities = null;
    ManagerJsonRequest request =
        new ManagerJsonRequest(
            "ArcDetails", "arcDetails", "ajax/ajaxNirwalsDetails.php", JsonArcDetails.class);
    // The request was built with JsonArcDetails.class, so its result is cast to that type.
    JsonArcDetails arcDetails = (JsonArcDetails) request.request();
    storeDetails(arcDetails);
  }

  /**
   * Holds one exposure row from the server; storeDetails writes every field except the grating
   * angle.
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
   * Holds one allowed-lamp-setups row. Its setup list becomes the trailing fields of the written
   * line, and the grating angle is not written.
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
   * Holds one preferred-lamp-setup row; the grating angle is not written.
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
   * Holds the top-level download result: the checksum and the three row lists that storeDetails
   * writes in turn.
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
   * Runs update once from the command line and prints either a success line or the exception
   * message.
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
