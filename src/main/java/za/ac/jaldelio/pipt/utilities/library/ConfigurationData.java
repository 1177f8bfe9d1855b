/*
 * Supplies database access settings as a process-wide map of strings. The map is read either from
 * a key=value file chosen with setDatabaseAccessFile or, when no file is set, from environment
 * variables. The map and the chosen file are static, so every caller of getInstance shares them.
 * configurationData() fills the map on first use and returns a read-only view, and the instance
 * getters reach it through value(), which triggers that load. Calling setDatabaseAccessFile
 * empties the map, so the next read uses the new source.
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
 * Provides the user configuration, i.e. <code>DatabaseAccess.conf</code>
 * 
 * @see DatabaseConfiguration
 * 
 */
public class ConfigurationData implements DatabaseConfiguration {
	private static ConfigurationData configurationData;
	private static final String CONFIGURATION_FILE = "DatabaseAccess.conf";
	private static File databaseAccessFile = null;
	private static Map<String,String> configurationDataMap =  new HashMap<String,String>();
	
	/**
	 * Creates the single instance lazily on the first call; the private constructor makes this the
	 * only way to obtain one.
	 */
	public static ConfigurationData getInstance() {
		if (configurationData == null) {
			configurationData = new ConfigurationData();
		}
	
		return configurationData;
	}

	
	private ConfigurationData() {
		
	}
	
	public static Map<String, String> configurationData() throws IOException{
		
		// An empty map means nothing has been loaded yet, so a file with no usable lines is read
		// again on every call.
		if (configurationDataMap.size() == 0) {
			readData();
		}
		
		// Callers get a read-only view, so the only way to change the shared map is through the
		// loaders or setDatabaseAccessFile.
		return Collections.unmodifiableMap(configurationDataMap);
	}
	
	private static void readData() throws IOException {
        
        // A null file selects the environment variables instead of a file.
        if (databaseAccessFile != null) {
            readConfigurationDataFromStream();
        } else {
            readConfigurationDataFromEnvironment();
        }
		
	}

	private static void readConfigurationDataFromStream() throws IOException {
        // Cannot happen when reached through readData, but it guards direct calls.
        if (databaseAccessFile == null)
            throw new IOException("No database access file has been supplied.");
        
        if (databaseAccessFile.exists() == false)
            throw new IOException("The database access file does not exist.");
        
	    InputStream configurationStream = new FileInputStream(databaseAccessFile);
	    	    
	    BufferedReader configurationReader = new BufferedReader(new InputStreamReader(configurationStream));
	    
	    String line;
	    while ((line = configurationReader.readLine()) != null) {
	    	line = line.trim();
	    	// Because the key part cannot contain '=', the first '=' splits the line; for example
	    	// "a = b=c" gives key "a" and value "b=c", while "=x" and lines without '=' do not
	    	// match and are skipped.
	    	Pattern linePattern = Pattern.compile("([^=]+)=(.*)");
	    	Matcher lineMatcher = linePattern.matcher(line);
	    	if (lineMatcher.matches()) {
	    		String key = lineMatcher.group(1).trim();
	    		String value = lineMatcher.group(2).trim();
	    		
	    		// The key may start with a hash, if that is the case, ignore the key, it is 
	    		// just a commented out line
	    		if (key.startsWith("#") == false) {
	    			// A later line with the same key overwrites the earlier value.
	    			configurationDataMap.put(key, value);
	    		}
	    		
	    	}
	    }
	    
	    configurationReader.close();
	    
	}
    
    private static void readConfigurationDataFromEnvironment()
    {
        configurationDataMap.put("mappingUsername", System.getenv("MAPPING_TOOL_SDB_USERNAME"));
        configurationDataMap.put("mappingPassword", System.getenv("MAPPING_TOOL_SDB_PASSWORD"));
        
        String sdb_server = System.getenv("MAPPING_TOOL_SDB_URL");
        // Adds the JDBC scheme when it is missing, so "x" becomes "jdbc:x"; an unset variable is
        // stored as null.
        if (sdb_server != null && !sdb_server.startsWith("jdbc:"))
            sdb_server = "jdbc:"+sdb_server;
        configurationDataMap.put("mappingDatabaseServer", sdb_server);
        
        configurationDataMap.put("ssdaUsername", System.getenv("MAPPING_TOOL_SSDA_USERNAME"));
        configurationDataMap.put("ssdaPassword", System.getenv("MAPPING_TOOL_SSDA_PASSWORD"));
        
        String ssda_server = System.getenv("MAPPING_TOOL_SSDA_URL");
        if (ssda_server != null && !ssda_server.startsWith("jdbc:"))
            ssda_server = "jdbc:"+ssda_server;
        configurationDataMap.put("ssdaDatabaseServer", ssda_server);
        
        configurationDataMap.put("smtpHost", System.getenv("MAPPING_TOOL_SMTP_SERVER"));
        configurationDataMap.put("smtpEmailFrom", System.getenv("MAPPING_TOOL_FROM_EMAIL"));
        configurationDataMap.put("smtpNoReplyEmail", System.getenv("MAPPING_TOOL_NO_REPLY_EMAIL"));
        configurationDataMap.put("smtpEmailSubmit", System.getenv("MAPPING_TOOL_SUBMIT_EMAIL"));
        configurationDataMap.put("mailchimpAPIKey", System.getenv("MAPPING_TOOL_MAILCHIMP_API_KEY"));
        configurationDataMap.put("mailchimpListID", System.getenv("MAPPING_TOOL_MAILCHIMP_LIST_ID"));
        
    }

	private static String value(String key) {
		try {
			return configurationData().get(key);
		} catch (IOException e) {
			// If loading fails, this returns whatever the map already holds for the key, which may
			// be null.
			return configurationDataMap.get(key);
		}
	}

	/**
	 * The instance getters load the data first if configurationData() has not been called yet.
	 */
	public String getHost() {
		
		return value("mappingDatabaseServer");
	}

	public String getUsername() {
		return value("mappingUsername");
	}

	public String getPassword() {
		return value("mappingPassword");
	}
	
	public int getPort() {
		return Integer.parseInt(value("mappingPort"));
	}
	
	public String getDatabase() {
		return value("mappingDatabase");
	}

    public static void setDatabaseAccessFile(File databaseAccessFile) {
        ConfigurationData.databaseAccessFile = databaseAccessFile;
        // Clearing the map makes the next configurationData call reload from the newly chosen
        // source.
        configurationDataMap.clear();
        
    }
}
