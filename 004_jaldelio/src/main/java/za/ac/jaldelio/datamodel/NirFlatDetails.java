/*
 * Supplies flat-field calibration settings (lamp, exposure time, ramps, groups and neutral
 * density) for a NIR configuration, looked up by grating and articulation station. update fetches
 * the details through a JSON manager request and storeDetails writes them to a local
 * comma-separated text file. The lookup methods read that file into the static entries table and
 * checksum on first use. All state is static and shared: update and a failed load both null the
 * cache, so the next lookup re-reads the file.
 */
package za.ac.jaldelio.datamodel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.List;
import java.util.Locale;

import za.ac.jaldelio.pipt.common.NirArticulationStations;
import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.pipt.manager.ManagerJsonRequest;
import za.ac.jaldelio.proposal.datamodel.xml.Nir;
import za.ac.jaldelio.proposal.datamodel.xml.NirConfig;
import za.ac.jaldelio.proposal.datamodel.xml.generated.CalibrationFilter;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirArtStation;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirCalibrationFlatLamp;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirGrating;

public class NirFlatDetails {
    /**
     * Parsed from the "# Checksum:" header line of the file; null until a load, and it stays null
     * if the file has no such line.
     */
    private static Long checksum = null;

    /**
     * Flat settings keyed by grating and articulation station; null means not yet loaded, or
     * cleared by update or by a failed load.
     */
    private static NirBibleEntries<FlatBibleEntry> entries;
    private static final String KEY_SEPARATOR = "::";

    /**
     * storeDetails writes this file and loadDetails reads it, so the column order in both methods
     * must stay the same.
     */
    private static final File FLAT_DETAILS_FILE = new File(LocalDataStorage.getGeneralDataDirectory(), "NirwalsFlatDetails.txt");

    /**
     * Loads the file only while checksum is null, so a file without a checksum line is re-read on
     * every call and null is still returned. Load failures come back as unchecked exceptions.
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
     * Falls back to the QTH lamp when the config, grating or art station is missing; otherwise
     * returns the lamp stored for that grating and station pair.
     */
    public static NirCalibrationFlatLamp nirFlatLamp(Nir nir) {
		NirCalibrationFlatLamp defaultLamp = NirCalibrationFlatLamp.QTH;

        if (entries == null) {
            try {
                loadDetails();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
		
		NirConfig nirConfig = nir.getNirConfig();
		if (nirConfig == null)
			return defaultLamp;

		NirGrating grating = nirConfig.getGrating();
		NirArtStation artStation = nirConfig.getArtStation();
		if (grating == null || artStation == null) 
			return defaultLamp;
		
		int artStationNumber = NirArticulationStations.getArticulationStationNumber(artStation.value());
		
        String key = grating.value() + KEY_SEPARATOR + artStationNumber;
		
		return entries.get(grating, artStation).lamp;
	}
    
    /**
     * Same lookup as nirFlatLamp, but the fallback for missing configuration data is one group.
     */
    public static int groups(Nir nir) {
        if (entries == null) {
            try {
                loadDetails();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        
    		NirConfig nirConfig = nir.getNirConfig();
    		if (nirConfig == null)
    			return 1;

    		NirGrating grating = nirConfig.getGrating();
    		NirArtStation artStation = nirConfig.getArtStation();
    		if (grating==null || artStation == null)
    			return 1;
    		
    		return entries.get(grating, artStation).groups;
    }

    /**
     * Fallback when configuration data is missing is five ramps.
     */
    public static int ramps(Nir nir) {
        if (entries == null) {
            try {
                loadDetails();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        
    		NirConfig nirConfig = nir.getNirConfig();
    		if (nirConfig == null)
    			return 5;

    		NirGrating grating = nirConfig.getGrating();
    		NirArtStation artStation = nirConfig.getArtStation();
    		if (grating==null || artStation == null)
    			return 5;
    		
    		return entries.get(grating, artStation).ramps;
    }

    /**
     * Fallback when configuration data is missing is a neutral density of 1.
     */
    public static long neutralDensity(Nir nir) {
        if (entries == null) {
            try {
                loadDetails();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        
    		NirConfig nirConfig = nir.getNirConfig();
    		if (nirConfig == null)
    			return 1;

    		NirGrating grating = nirConfig.getGrating();
    		NirArtStation artStation = nirConfig.getArtStation();
    		if (grating==null || artStation == null)
    			return 1;
    		
    		return entries.get(grating, artStation).neutralDensity;
    }

    /**
     * Returns 0.0 when configuration data is missing; otherwise the stored time, raised to at
     * least 2.0.
     */
    public static double exposureTime(Nir nir, NirCalibrationFlatLamp lamp) {
        if (entries == null) {
            try {
                loadDetails();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        
		NirConfig nirConfig = nir.getNirConfig();
		if (nirConfig == null)
			return 0.0;

		NirGrating grating = nirConfig.getGrating();
		NirArtStation artStation = nirConfig.getArtStation();
		if (grating == null || artStation == null) 
			return 0.0;
		
		double exposureTime = entries.get(grating, artStation).exposureTime;
		// Floor on stored values only: a stored 1.25 becomes 2.0 and a stored 3.5 is returned as
		// is, while the 0.0 fallback above never reaches this check.
		if (exposureTime < 2.0) {
			exposureTime = 2.0;
		}
		
		return exposureTime;
	}
    
    private static void loadDetails() throws IOException {
        if (!FLAT_DETAILS_FILE.isFile()) {
            throw new IOException(
                    "No NIRWALS flat details file found. Please use the menu item " +
                    "Online > Update Science Database information to create the file."
            );
        }

        InputStream in = new FileInputStream(FLAT_DETAILS_FILE);
        try {

        // Reset before reading so values from an earlier load cannot mix with this file's
        // contents.
        checksum = null;
        entries = new NirBibleEntries<FlatBibleEntry>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            // Blank and '#' lines carry no entry; among them, only a line containing "Checksum:"
            // holds data.
            if (line.isEmpty() || line.startsWith("#")) {
                if (line.contains("Checksum:")) {
                    // Takes the text after the first colon, e.g. "# Checksum: 12345" gives "
                    // 12345", trimmed and parsed to 12345.
                    checksum = Long.parseLong(line.split(":")[1].trim());
                }
            } else {
            	// Columns are grating, art station number, lamp, exposure time, ramps, groups and
            	// neutral density, the order storeDetails writes. A row with fewer than seven
            	// columns throws ArrayIndexOutOfBoundsException, which the catch below handles as
            	// a RuntimeException.
            	String[] parts = line.split(",");
            	NirGrating grating = NirGrating.fromValue(parts[0].trim());
            	int artStationNumber = Integer.parseInt(parts[1].trim());
            	// The file stores the station as a number, which is turned back into the station
            	// string the enum expects.
            	String artStationString = NirArticulationStations.getArticulationStationForStationNumber(artStationNumber);
            	NirArtStation artStation = NirArtStation.fromValue(artStationString);
            	double exposureTime = Double.parseDouble(parts[3].trim());                                
                NirCalibrationFlatLamp lamp = NirCalibrationFlatLamp.fromValue(parts[2].trim());
                int ramps = Integer.parseInt(parts[4].trim());
                int groups = Integer.parseInt(parts[5].trim());
            	long neutralDensity = Long.parseLong(parts[6].trim());                                
            	
            	entries.put(grating, artStation, new FlatBibleEntry(lamp, exposureTime, ramps, groups, neutralDensity));
            }
        }
        } catch (IOException | RuntimeException e) {
            // Both fields are nulled so the lazy checks in the lookups start a fresh load, instead
            // of using a half-filled table.
            checksum = null;
            entries = null;
            throw e;
        } finally {
            // Runs on success and on failure; closing the underlying stream is enough because the
            // reader only wraps it.
            in.close();
        }
    }

    /**
     * Target type passed to ManagerJsonRequest in update; only storeDetails reads it.
     */
    private static class JsonFlatDetails {
        private Long checksum;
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

    /**
     * One row of the response; grating_angle is held here but storeDetails does not write it to
     * the file.
     */
    private static class JsonFlatBibleEntry {
        private String grating;
        private int art_station;
        private double grating_angle;
        private String lamp;
        private double exptime;
        private int n_groups;
        private int n_ramps;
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

        public int getN_ramps() {
            return n_ramps;
        }

        public void setN_ramps(int n_ramps) {
            this.n_ramps = n_ramps;
        }

        public int getNeutral_density() {
            return neutral_density;
        }
        
        public void setNeutral_density(int neutral_density) {
            this.neutral_density = neutral_density;
        }
    }

    /**
     * Writes comment header lines, the checksum and a blank line, then one comma-separated row per
     * entry. This replaces any earlier file.
     */
    private static void storeDetails(JsonFlatDetails flatDetails) throws Exception {
        PrintWriter out = new PrintWriter(FLAT_DETAILS_FILE);

        out.println("# NIRWALS flat details.");
        out.println("#");
        out.println("# Checksum: " + flatDetails.getChecksum());
        out.println();

        
        for (JsonFlatBibleEntry entry : flatDetails.getEntries()) {
           // Locale.US keeps a period as the decimal separator so Double.parseDouble can read it
           // back, and %.2f rounds the time, e.g. 3.456 becomes "3.46". Ramps come before groups,
           // matching columns 4 and 5 in loadDetails.
           out.println(String.format(Locale.US, "%s, %d, %s, %.2f, %s, %s, %s",
        		   entry.getGrating(),
        		   entry.getArt_station(),
        		   entry.getLamp(),
        		   entry.getExptime(),
        		   entry.getN_ramps(),
        		   entry.getN_groups(),
        		   entry.getNeutral_density()               
           ));
        }

        // The writer buffers its output, so closing it is what makes sure the rows reach the file.
        out.close();
    }

    /**
     * The cache is cleared before the request; if the request fails the file is left as it was,
     * and the next lookup reloads the old file.
     */
    public static void update() throws Exception {
        checksum = null;
        entries = null;
        ManagerJsonRequest request = new ManagerJsonRequest("FlatDetails", "flatDetails", "ajax/ajaxNirwalsDetails.php", JsonFlatDetails.class);
        JsonFlatDetails flatDetails = (JsonFlatDetails) request.request();
        storeDetails(flatDetails);
    }
    /**
     * Returns BLUE_AND_RED whatever grating and station are passed.
     */
    public static za.ac.jaldelio.proposal.datamodel.xml.generated.CalibrationFilter nirFlatFilterConfiguration(za.ac.jaldelio.proposal.datamodel.xml.generated.NirGrating grating, za.ac.jaldelio.proposal.datamodel.xml.generated.NirArtStation artStation) {
        return CalibrationFilter.BLUE_AND_RED;
    }

    /**
     * Overload that takes the grating and station directly, so it has none of the null fallbacks
     * of the Nir-based version.
     */
    public static za.ac.jaldelio.proposal.datamodel.xml.generated.NirCalibrationFlatLamp nirFlatLamp(za.ac.jaldelio.proposal.datamodel.xml.generated.NirGrating grating, za.ac.jaldelio.proposal.datamodel.xml.generated.NirArtStation artStation) {
		if (entries == null) {
			try {
				loadDetails();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}

        return entries.get(grating, artStation).lamp;
	}
    
    /**
     * One parsed row of the file, holding the settings returned by the lookup methods.
     */
    private static class FlatBibleEntry {
		public NirCalibrationFlatLamp lamp;
		public double exposureTime;
		public int ramps;
		public int groups;
		public long neutralDensity;

		public FlatBibleEntry(NirCalibrationFlatLamp lamp, double exptime, int ramps, int groups, long neutralDensity) {
			this.lamp = lamp;
			this.exposureTime = exptime;
			this.ramps = ramps;
			this.groups = groups;
			this.neutralDensity = neutralDensity;
		}
    }
}
