/*
 * Reads key=value lines from a configuration resource or file into a shared static map on first
 * demand, and serves the mapping database settings from that map. Each getter goes through
 * value(), which calls configurationData(), which calls readData() only while the map is empty.
 * setDatabaseAccessFile switches the source to the given file and empties the map, so the next
 * lookup rereads it.
 */
package za.ac.jaldelio.pipt.utilities.library;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class retrieves the database configuration data from a file.
 * 
 */
public class ConfigurationData implements DatabaseConfiguration {
    private static final String CONFIGURATION_FILE = "DatabaseAccess.conf";
    /**
     * While null, the configuration is looked up on the classpath rather than read from a file.
     */
    private static File databaseAccessFile = null;

    // lazy evaluation
    private static Map<String, String> configurationDataMap = new HashMap<String, String>();

    private static ConfigurationData configurationData;

    public static ConfigurationData getInstance() {
        if (configurationData == null) {
            configurationData = new ConfigurationData();
        }
        return configurationData;
    }

    private ConfigurationData() {
    }

    public static Map<String, String> configurationData() throws IOException {
        // A source with no key=value lines leaves the map empty, so such a source is read again on
        // every lookup.
        if (configurationDataMap.size() == 0) {
            readData();
        }
        return Collections.unmodifiableMap(configurationDataMap);
    }

    private static void readData() throws IOException {
        InputStream configurationStream = null;
        if (databaseAccessFile == null) {
            // The classpath root is tried first, then the name relative to this class's package.
            configurationStream = ConfigurationData.class.getResourceAsStream("/" + CONFIGURATION_FILE);
            if (configurationStream == null) {
                configurationStream = ConfigurationData.class.getResourceAsStream(CONFIGURATION_FILE);
            }
        } else if (databaseAccessFile.exists()) {
            configurationStream = new FileInputStream(databaseAccessFile);
        }
        // A set file that does not exist ends here, as does a resource found in neither place.
        if (configurationStream == null) {
            throw new IOException("Cannot find configuration file.");
        }
        BufferedReader configurationReader = new BufferedReader(new InputStreamReader(configurationStream));
        String line;
        while ( (line = configurationReader.readLine()) != null) {
            line = line.trim();
            // The key is everything before the first '=' and the value everything after it, both
            // trimmed; for example "mappingPort = 3306" gives "mappingPort" and "3306". Lines
            // without '=', or starting with it, are skipped.
            Pattern linePattern = Pattern.compile("([^=]+)=(.*)");
            Matcher lineMatcher = linePattern.matcher(line);
            if (lineMatcher.matches()) {
                String key = lineMatcher.group(1).trim();
                String value = lineMatcher.group(2).trim();
                if (key.startsWith("#") == false) {
                    configurationDataMap.put(key, value);
                }
            }
        }
        configurationReader.close();
    }

    private static String value(String key) {
        try {
            return configurationData().get(key);
        } catch (IOException e) {
            // If reading fails, the lookup falls back to whatever the map already holds, which
            // gives null for a key that was never read.
            return configurationDataMap.get(key);
        }
    }

    @Override
    public String getHost() {
        return value("mappingDatabaseServer");
    }

    @Override
    public String getUsername() {
        return value("mappingUsername");
    }

    @Override
    public String getPassword() {
        return value("mappingPassword");
    }
    
    @Override
    public int getPort() {
        // A missing or non-numeric value makes parseInt throw NumberFormatException.
        return Integer.parseInt(value("mappingPort"));
    }

    @Override
    public String getDatabase() {
        return value("mappingDatabase");
    }
    
    /**
     * Overrides the default location for the database configuration file.
     * 
     */    
    public static void setDatabaseAccessFile(File file) {
        databaseAccessFile = file;
        // Clearing the map forces the next lookup to read the new file.
        configurationDataMap.clear();
    }
}
