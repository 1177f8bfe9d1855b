/*
 * Serves calibration-flat settings (lamp, exposure time, ramps, groups and neutral density) for a
 * NIRWALS configuration, keyed by grating and articulation station. The settings come from a
 * comma-separated text file in the general data directory. loadDetails reads that file into the
 * static entries cache the first time any accessor finds the cache empty. update downloads the
 * settings as JSON from the server, rewrites the file through storeDetails and clears the cache,
 * so the next accessor reloads it. Configurations that are not in the file get fixed defaults
 * instead.
 */
package za.ac.jaldelio.datamodel;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;
import java.util.Locale;

import org.apache.hc.client5.http.classic.methods.HttpGet;

import za.ac.jaldelio.pipt.common.ApiRequest;
import za.ac.jaldelio.pipt.common.NirArticulationStations;
import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.proposal.datamodel.xml.Nir;
import za.ac.jaldelio.proposal.datamodel.xml.NirConfig;
import za.ac.jaldelio.proposal.datamodel.xml.NirDetector;
import za.ac.jaldelio.proposal.datamodel.xml.generated.CalibrationFilter;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirArtStation;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirCalibrationFlatLamp;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirGrating;

public class NirFlatDetails
{
    /**
     * Value of the file's Checksum comment line; it stays null when the file has no such line.
     */
    private static Long checksum = null;

    /**
     * Parsed copy of the file; null means it has not been loaded yet, or a failed load or an
     * update cleared it.
     */
    private static NirBibleEntries<FlatBibleEntry> entries;

    private static final String KEY_SEPARATOR = "::";

    /**
     * Written by storeDetails and read by loadDetails, so the line format and column order of the
     * two must stay in step.
     */
    private static final File FLAT_DETAILS_FILE =
            new File(LocalDataStorage.getGeneralDataDirectory(), "NirwalsFlatDetails.txt");

    /**
     * Loads the file when no checksum is cached. If the file has no Checksum line, the result is
     * null and every call reads the file again. A missing or unreadable file surfaces as a
     * RuntimeException wrapping the IOException.
     */
    public static Long checksum()
    {
        if(checksum == null)
        {
            try
            {
                loadDetails();
            } catch(Exception e)
            {
                throw new RuntimeException(e);
            }
        }
        return checksum;
    }

    /**
     * True when the configuration, its grating or its art station is null, or when the file has no
     * entry for that pair. Each Nir-based accessor uses this test to choose between file values
     * and defaults.
     */
    public static boolean hasNotBeenCalibrated(NirConfig nirConfig)
    {
        if(entries == null)
        {
            try
            {
                loadDetails();
            } catch(Exception e)
            {
                throw new RuntimeException(e);
            }
        }

        if(nirConfig == null) return true;

        NirGrating grating = nirConfig.getGrating();
        NirArtStation artStation = nirConfig.getArtStation();
        if(grating == null || artStation == null) return true;

        return !entries.containsKey(grating, artStation);
    }

    /**
     * Determine the lamp to use for the calibration flat.
     *
     * @param nir The object with the particulars of the NIRWALS configuration
     * @return The lamp to use for the calibration flat
     */
    public static NirCalibrationFlatLamp nirFlatLamp(Nir nir)
    {
        NirCalibrationFlatLamp defaultLamp = NirCalibrationFlatLamp.QTH;

        if(entries == null)
        {
            try
            {
                loadDetails();
            } catch(Exception e)
            {
                throw new RuntimeException(e);
            }
        }

        NirConfig nirConfig = nir.getNirConfig();
        // A missing pair falls back to defaultFlatLamp, so the lookup below only runs for pairs
        // that are present in the file.
        if(hasNotBeenCalibrated(nirConfig))
        {
            defaultLamp = defaultFlatLamp(nir);
            return defaultLamp;
        }

        if(nirConfig == null) return defaultLamp;

        NirGrating grating = nirConfig.getGrating();
        NirArtStation artStation = nirConfig.getArtStation();
        if(artStation == null) return defaultLamp;

        int artStationNumber = NirArticulationStations.getArticulationStationNumber(artStation.value());

        String key = grating.value() + KEY_SEPARATOR + artStationNumber;
        return entries.get(grating, artStation).lamp;
    }

    /**
     * Returns BLUE_AND_RED for every grating and station, because the file holds no filter column.
     */
    public static CalibrationFilter nirFlatFilterConfiguration(NirGrating grating, NirArtStation artStation)
    {
        return CalibrationFilter.BLUE_AND_RED;
    }

    /**
     * Unlike nirFlatLamp(Nir), this does no calibration check, so a pair absent from the file gets
     * no fallback to the default lamp.
     */
    public static NirCalibrationFlatLamp nirFlatLamp(NirGrating grating, NirArtStation artStation)
    {
        if(entries == null)
        {
            try
            {
                loadDetails();
            } catch(Exception e)
            {
                throw new RuntimeException(e);
            }
        }
        return entries.get(grating, artStation).lamp;
    }

    /**
     * Returns QTH whatever the configuration; defaultGroups derives its result from this lamp as
     * well.
     */
    private static NirCalibrationFlatLamp defaultFlatLamp(Nir nir)
    {
        return NirCalibrationFlatLamp.QTH;
    }

    /**
     * Determine the exposure time to use for the calibration flat. The exposure time is at least 2 seconds.
     *
     * @param nir The object with the particulars of the NIRWALS configuration
     * @return The exposure time to use for the calibration flat
     */
    public static double exposureTime(Nir nir, NirCalibrationFlatLamp flatLamp)
    {
        if(entries == null)
        {
            try
            {
                loadDetails();
            } catch(Exception e)
            {
                throw new RuntimeException(e);
            }
        }

        NirConfig nirConfig = nir.getNirConfig();
        // Uncalibrated configurations get the fixed 3.7 s default, which does not pass through the
        // 2 s floor below.
        if(hasNotBeenCalibrated(nirConfig))
        {
            return defaultExposureTime(nir, flatLamp);
        }

        if(nirConfig == null) return 0.0;

        NirGrating grating = nirConfig.getGrating();
        NirArtStation artStation = nirConfig.getArtStation();
        if(grating == null || artStation == null) return 0.0;

        double flatExposureTime = entries.get(grating, artStation).exposureTime;
        // The floor applies to file values only: a stored 1.5 becomes 2, while 3.7 is kept as it
        // is.
        if(flatExposureTime < 2) flatExposureTime = 2;

        return flatExposureTime;
    }

    /**
     * Fixed at 3.7 s; the configuration and the lamp argument do not change it.
     */
    private static double defaultExposureTime(Nir nir, NirCalibrationFlatLamp flatLamp)
    {
        return 3.7;
    }

    /**
     * Determine the number of groups to use for the calibration flat.
     *
     * @param nir The object with the particulars of the NIRWALS configuration
     * @return The number of groups to use for the calibration flat
     */
    public static int groups(Nir nir)
    {
        if(entries == null)
        {
            try
            {
                loadDetails();
            } catch(Exception e)
            {
                throw new RuntimeException(e);
            }
        }

        NirConfig nirConfig = nir.getNirConfig();
        if(hasNotBeenCalibrated(nirConfig))
        {
            return defaultGroups(nir);
        }

        if(nirConfig == null) return 1;

        NirGrating grating = nirConfig.getGrating();
        NirArtStation artStation = nirConfig.getArtStation();
        if(grating == null || artStation == null) return 1;

        // The file value is returned as stored, with no lower bound, unlike exposureTime.
        return entries.get(grating, artStation).groups;
    }

    private static int defaultGroups(Nir nir)
    {
        // Derive the number of groups from the default lamp's exposure time.
        NirCalibrationFlatLamp flatLamp = defaultFlatLamp(nir);
        double exposureTime = defaultExposureTime(nir, flatLamp);
        long nReads = 5;
        // Divides the default exposure time by five reads of NirDetector.FRAME_RATE, floors the
        // quotient and raises it to at least 1, so any quotient below 1 still yields one group.
        return (int) Math.max(1, Math.round(Math.floor(exposureTime / (nReads * NirDetector.FRAME_RATE))));
    }


    /**
     * Determine the number of ramps to use for the calibration flat.
     *
     * @param nir The object with the particulars of the NIRWALS configuration
     * @return The ramps to use for the calibration flat
     */
    public static int ramps(Nir nir)
    {
        if(entries == null)
        {
            try
            {
                loadDetails();
            } catch(Exception e)
            {
                throw new RuntimeException(e);
            }
        }

        NirConfig nirConfig = nir.getNirConfig();
        if(hasNotBeenCalibrated(nirConfig))
        {
            return defaultRamps(nir);
        }

        if(nirConfig == null) return 5;

        NirGrating grating = nirConfig.getGrating();
        NirArtStation artStation = nirConfig.getArtStation();
        if(grating == null || artStation == null) return 5;

        return entries.get(grating, artStation).ramps;
    }

    /**
     * Fixed at five ramps, the same value ramps returns for a null configuration.
     */
    private static int defaultRamps(Nir nir)
    {
        return 5;
    }

    /**
     * Find the neutral-density parameter to use for the calibration flat.
     *
     * @param nir The object with the particulars of the NIRWALS configuration
     * @return The neutral-density parameter to use for the calibration flat
     */
    public static long neutralDensity(Nir nir)
    {
        if(entries == null)
        {
            try
            {
                loadDetails();
            } catch(Exception e)
            {
                throw new RuntimeException(e);
            }
        }

        NirConfig nirConfig = nir.getNirConfig();
        if(hasNotBeenCalibrated(nirConfig))
        {
            return defaultNeutralDensity(nir);
        }

        if(nirConfig == null) return 1;

        NirGrating grating = nirConfig.getGrating();
        NirArtStation artStation = nirConfig.getArtStation();
        if(grating == null || artStation == null) return 1;

        return entries.get(grating, artStation).neutralDensity;
    }

    /**
     * Fixed value used whenever the grating and station pair is not in the file.
     */
    private static long defaultNeutralDensity(Nir nir)
    {
        return 225000;
    }


    /**
     * A missing file raises an IOException that asks the user to refresh the science database
     * information; the public accessors rethrow it as a RuntimeException.
     */
    private static void loadDetails() throws IOException
    {
        if(FLAT_DETAILS_FILE.isFile())
        {
            InputStream inputStream = new FileInputStream(FLAT_DETAILS_FILE);
            try
            {

            // Both caches are reset before reading, so a reload replaces the old data rather than
            // merging with it.
            checksum = null;
            entries = new NirBibleEntries<>();

            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

            String line;
            while((line = reader.readLine()) != null)
            {
                line = line.trim();
                if(line.isEmpty() || line.startsWith("#"))
                {
                    // Only comment lines can match. For "# Checksum: 12345", the text after the
                    // first colon is trimmed and parsed to 12345. A non-numeric value throws
                    // NumberFormatException, which clears the cache below.
                    if(line.contains("Checksum:")) checksum = Long.parseLong(line.split(":")[1].trim());
                    continue;
                }
                // Data line: grating, art station number, lamp, exposure time, ramps, groups, neutral density
                String[] parts = line.split(",");

                NirGrating grating = NirGrating.fromValue(parts[0].trim());

                // The file stores the station as a number, which is mapped to the station name and
                // then to the enum used as the key.
                int artStationNumber = Integer.parseInt(parts[1].trim());
                String artStationString = NirArticulationStations.getArticulationStationForStationNumber(
                        artStationNumber);
                NirArtStation artStation = NirArtStation.fromValue(artStationString);

                // Column 3 holds the exposure time and column 2 the lamp, matching the order
                // storeDetails writes. A line with fewer than seven fields throws
                // ArrayIndexOutOfBoundsException.
                double exposureTime = Double.parseDouble(parts[3].trim());
                NirCalibrationFlatLamp lamp = NirCalibrationFlatLamp.fromValue(parts[2].trim());
                int ramps = Integer.parseInt(parts[4].trim());
                int groups = Integer.parseInt(parts[5].trim());
                long neutralDensity = Long.parseLong(parts[6].trim());
                entries.put(grating, artStation, new FlatBibleEntry(lamp, exposureTime, ramps, groups, neutralDensity));
            }
            } catch(IOException | RuntimeException e)
            {
                // A malformed line or a read error clears both caches, so a later call retries the
                // whole load instead of using a partial map.
                checksum = null;
                entries = null;
                throw e;
            } finally
            {
                // Closes the stream on both success and failure.
                inputStream.close();
            }
        } else
        {
            throw new IOException("No NIRWALS flat details file found. Please use the menu item Online > Update Science " +
                    "Database information to create the file.");
        }

    }

    /**
     * Writes the columns in the order loadDetails reads them. The file is replaced only once the
     * whole content is known, so that a failure leaves the previous file intact. No checksum line
     * is written, and grating_angle is not stored.
     */
    private static void storeDetails(JsonFlatDetails flatDetails) throws Exception
    {
        StringWriter buffer = new StringWriter();
        PrintWriter out = new PrintWriter(buffer);
        out.println("# NIRWALS flat details.");
        out.println();

        List<JsonFlatBibleEntry> flatBibleEntries = flatDetails.getEntries();
        for(JsonFlatBibleEntry entry: flatBibleEntries)
        {
            // Locale.US keeps a dot as the decimal separator, so Double.parseDouble can read the
            // value back. %.2f rounds 3.456 to 3.46, so stored exposure times keep two decimals.
            out.println(String.format(Locale.US, "%s, %d, %s, %.2f, %s, %s, %s",
                    entry.getGrating() ,
                    entry.getArt_station(),
                    entry.getLamp(),
                    entry.getExposure_time(),
                    entry.getN_ramps(),
                    entry.getN_groups(),
                    entry.getNeutral_density()));
        }
        out.close();
        try(PrintWriter file = new PrintWriter(FLAT_DETAILS_FILE))
        {
            file.print(buffer);
        }
    }


    /**
     * Jackson target for the top-level JSON object, whose entries array is bound through
     * setEntries.
     */
    static private class JsonFlatDetails
    {
        private List<NirFlatDetails.JsonFlatBibleEntry> entries;

        public List<NirFlatDetails.JsonFlatBibleEntry> getEntries() { return entries; }

        public void setEntries(List<NirFlatDetails.JsonFlatBibleEntry> entries) { this.entries = entries; }

    }

    /**
     * One JSON row. The underscore accessor names make Jackson bind properties such as art_station
     * and n_groups. With ObjectMapper's default settings, a JSON property without a matching
     * setter makes readValue throw.
     */
    static private class JsonFlatBibleEntry
    {
        private String grating;
        private int art_station;
        private double grating_angle;
        private String lamp;
        private double exposure_time;
        private int n_groups;
        private int n_ramps;
        /**
         * Held as an int here, but read back from the file as a long.
         */
        private int neutral_density;

        public String getGrating() { return grating; }

        public void setGrating(String grating) { this.grating = grating; }

        public int getArt_station() { return art_station; }

        public void setArt_station(int art_station) { this.art_station = art_station; }

        public double getGrating_angle() { return grating_angle; }

        public void setGrating_angle(double grating_angle) { this.grating_angle = grating_angle; }

        public String getLamp() { return lamp; }

        public void setLamp(String lamp) { this.lamp = lamp; }

        public double getExposure_time() { return exposure_time; }

        public void setExposure_time(double exposure_time) { this.exposure_time = exposure_time; }

        public int getN_groups() { return n_groups; }

        public void setN_groups(int n_groups) { this.n_groups = n_groups; }

        public int getN_ramps() { return n_ramps; }

        public void setN_ramps(int n_ramps) { this.n_ramps = n_ramps; }

        public int getNeutral_density() { return neutral_density; }

        public void setNeutral_density(int neutral_density) { this.neutral_density = neutral_density; }
    }


    /**
     * The caches are cleared first, so even when the request or the parsing fails, the next
     * accessor reloads whatever file is on disk.
     */
    public static void update() throws Exception
    {
        checksum = null;
        entries = null;

        String url = PIPTManager.getInstance().getServer().getURL() + "/pipt/nirwals/flat-details";
        HttpGet request = new HttpGet(url);
        String content = ApiRequest.make_request(request, false);

        ObjectMapper mapper = new ObjectMapper();
        JsonFlatDetails flatDetails = mapper.readValue(content, JsonFlatDetails.class);

        // Only the file is written; entries stays null until an accessor triggers loadDetails.
        storeDetails(flatDetails);
    }


    /**
     * Parsed values of one data line, stored in entries under its grating and art station.
     */
    private static class FlatBibleEntry
    {
        public NirCalibrationFlatLamp lamp;
        public double exposureTime;
        public int ramps;
        public int groups;
        public long neutralDensity;

        public FlatBibleEntry(NirCalibrationFlatLamp lamp, double exposureTime, int ramps, int groups,
                              long neutralDensity)
        {
            this.lamp = lamp;
            this.exposureTime = exposureTime;
            this.ramps = ramps;
            this.groups = groups;
            this.neutralDensity = neutralDensity;
        }
    }
}
