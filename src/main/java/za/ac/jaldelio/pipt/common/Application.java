package za.ac.jaldelio.pipt.common;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.prefs.Preferences;

import javax.swing.JFrame;

/**
 * Base class of the desktop programs (manager and simulators). It holds the server the program talks to,
 * chosen from the known servers, and offers the hooks the operating system's application menu calls.
 */
public abstract class Application {

    /** The classpath resource listing the known servers, one serialized server (see Server.serialize) a line. */
    public static final String KNOWN_SERVERS_RESOURCE = "/servers/KnownServers.conf";

    private List<Server> knownServers;

    private Server server;

    /**
     * Initialises the application: reads the known servers and chooses the server to use. A server given
     * on the command line comes first, then the one stored as default, then the first known server.
     */
    public void init() throws IOException {
        knownServers = readKnownServers();
        Server commandLineServer = getCommandLineServer();
        if (commandLineServer != null) {
            server = commandLineServer;
            return;
        }
        Server defaultServer = null;
        try {
            defaultServer = Server.unserialize(Preferences.userRoot().get(defaultServerPreference(), null));
        } catch (IllegalArgumentException iae) {
            // a malformed stored value is ignored
        }
        if (defaultServer != null) {
            server = defaultServer;
        } else if (!knownServers.isEmpty()) {
            server = knownServers.get(0);
        }
    }

    private static List<Server> readKnownServers() throws IOException {
        List<Server> servers = new ArrayList<Server>();
        InputStream in = Application.class.getResourceAsStream(KNOWN_SERVERS_RESOURCE);
        if (in == null) {
            return servers;
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().isEmpty() && !line.trim().startsWith("#")) {
                    servers.add(Server.unserialize(line));
                }
            }
        } finally {
            reader.close();
        }
        return servers;
    }

    private String defaultServerPreference() {
        return getClass().getPackage().getName() + ".DefaultServer";
    }

    /** Returns the known servers. */
    public List<Server> getKnownServers() throws IOException {
        if (knownServers == null) {
            knownServers = readKnownServers();
        }
        return knownServers;
    }

    /** Returns the server currently used. */
    public Server getServer() {
        if (server == null) {
            try {
                init();
            } catch (IOException ioe) {
                throw new RuntimeException(ioe);
            }
        }
        return server;
    }

    /** Sets the server to use and stores it as the default server. */
    public void setServer(Server server) {
        setServer(server, true);
    }

    /** Sets the server to use; it is stored as the default server if persistent is true. */
    public void setServer(Server server, boolean persistent) {
        this.server = server;
        if (persistent && server != null) {
            Preferences.userRoot().put(defaultServerPreference(), server.serialize());
        }
    }

    /** Returns the server requested on the command line, or null if there is none. */
    public Server getCommandLineServer() {
        return null;
    }

    /** Checks for a newer version of the application. Applications that can check override this. */
    public void checkForUpdates() {
    }

    /** Shows the preferences; does nothing for applications without preferences. */
    public void showPreferences() {
    }

    public abstract JFrame getFrame();

    public abstract String getVersion() throws IOException;

    public abstract String about();

    public abstract void quit();

    public abstract File getRootDirectory();

    public abstract String getName();

    public abstract UserPreferences getUserPreferences();
}
