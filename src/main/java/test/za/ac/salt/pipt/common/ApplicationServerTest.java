/*
 * Checks the order in which an Application chooses its server: the command-line server first, then
 * a stored default, then the first known server. A minimal TestApplication subclass supplies the
 * command-line server and stubs out every other abstract member. Each restart is a new instance
 * whose init() makes the choice. The test clears a user-root preference key before and after it
 * runs, so that a server stored by one run cannot affect the next.
 */
package test.za.ac.salt.pipt.common;

import java.io.File;
import java.util.prefs.Preferences;

import javax.swing.JFrame;

import org.junit.After;
import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.pipt.common.Application;
import za.ac.jaldelio.pipt.common.Server;
import za.ac.jaldelio.pipt.common.UserPreferences;

/**
 * The choice of the server: a server given on the command line comes before the stored default server,
 * which comes before the first known server.
 */
public class ApplicationServerTest {

    /**
     * Builds the key from the test class's package name, giving
     * "test.za.ac.salt.pipt.common.DefaultServer".
     */
    private static final String DEFAULT_SERVER_PREFERENCE = ApplicationServerTest.class.getPackage().getName()
            + ".DefaultServer";

    @After
    public void removeDefaultServer() {
        // Runs after each test, even a failing one, so that the server chosen below does not
        // persist in the user's preferences.
        Preferences.userRoot().remove(DEFAULT_SERVER_PREFERENCE);
    }

    @Test
    public void testServerChoice() throws Exception {
        // Clearing first means a leftover from an earlier aborted run cannot replace the first
        // known server in the first assertion.
        Preferences.userRoot().remove(DEFAULT_SERVER_PREFERENCE);
        TestApplication application = new TestApplication(null);
        application.init();
        // With no command-line server and nothing stored, init() must pick index 0 of the known
        // servers.
        Assert.assertEquals(application.getKnownServers().get(0), application.getServer());

        // a chosen server is stored as default server and used after a restart
        Server chosen = new Server("Chosen", "http://127.0.0.1:1234", true, false);
        // The one-argument setServer is expected to store the server, which a new instance then
        // finds during init().
        application.setServer(chosen);
        TestApplication restarted = new TestApplication(null);
        restarted.init();
        Assert.assertEquals(chosen, restarted.getServer());

        // a server used only for a while isn't stored
        restarted.setServer(new Server("Temporary", "http://127.0.0.1:4321", true, false), false);
        TestApplication restartedAgain = new TestApplication(null);
        restartedAgain.init();
        // The two-argument call with false was not stored, so a restart still gets the earlier
        // chosen server.
        Assert.assertEquals(chosen, restartedAgain.getServer());

        // the command line wins
        Server commandLine = new Server("Command Line Choice", "http://127.0.0.1:5678", true, false);
        TestApplication withCommandLine = new TestApplication(commandLine);
        withCommandLine.init();
        // A command-line server takes precedence over the stored default that is still present
        // from above.
        Assert.assertEquals(commandLine, withCommandLine.getServer());
    }

    /**
     * Stub whose only behaviour is the injected command-line server; the frame, root directory and
     * user preferences are null, and quit does nothing.
     */
    private static class TestApplication extends Application {

        private final Server commandLineServer;

        TestApplication(Server commandLineServer) {
            this.commandLineServer = commandLineServer;
        }

        @Override
        public Server getCommandLineServer() {
            // Null stands for no server on the command line, as in the first three instances
            // above.
            return commandLineServer;
        }

        @Override
        public JFrame getFrame() {
            return null;
        }

        @Override
        public String getVersion() {
            return "1.0";
        }

        @Override
        public String about() {
            return "";
        }

        @Override
        public void quit() {
        }

        @Override
        public File getRootDirectory() {
            return null;
        }

        @Override
        public String getName() {
            return "TestApplication";
        }

        @Override
        public UserPreferences getUserPreferences() {
            return null;
        }
    }
}
