/*
 * Keeps a username and password as a Java properties file named .pipt_credentials in the user's
 * home directory, reached through one lazily created shared instance. store writes both keys, and
 * isAuthStored reports true only when that file can be read and holds both of them.
 */
package za.ac.jaldelio.pipt.common;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Properties;

/**
 * Stores the user's credentials in a file in the user's home directory.
 */
public class AuthStorage {

    private static final String USERNAME = "username";

    private static final String PASSWORD = "password";

    private static AuthStorage instance;

    private final Path file;

    private AuthStorage(Path file) {
        this.file = file;
    }

    /**
     * Synchronized so that concurrent first calls create just one instance; the path is taken from
     * the user.home property at that first call.
     */
    public static synchronized AuthStorage getInstance() {
        if (instance == null) {
            instance = new AuthStorage(Paths.get(System.getProperty("user.home"), ".pipt_credentials"));
        }
        return instance;
    }

    /** Returns the file in which the credentials are stored. */
    public Path authStorageFile() {
        return file;
    }

    /** Tells whether credentials are stored. */
    public boolean isAuthStored() {
        // A missing file, a file that can't be read, or a file lacking either key all count as no
        // stored credentials.
        if (!Files.exists(file)) {
            return false;
        }
        Properties properties = new Properties();
        try (InputStream in = Files.newInputStream(file)) {
            properties.load(in);
        } catch (IOException ioe) {
            return false;
        }
        return properties.getProperty(USERNAME) != null && properties.getProperty(PASSWORD) != null;
    }

    /** Stores the given credentials, replacing any stored ones. */
    public void store(String username, char[] password) {
        Properties properties = new Properties();
        properties.setProperty(USERNAME, username);
        properties.setProperty(PASSWORD, new String(password));
        try (OutputStream out = Files.newOutputStream(file)) {
            // Opening the stream has already created or truncated the file, so on POSIX file
            // systems its permissions are narrowed to owner read and write before any properties
            // are written; other file systems keep their default permissions.
            if (file.getFileSystem().supportedFileAttributeViews().contains("posix")) {
                Files.setPosixFilePermissions(file, PosixFilePermissions.fromString("rw-------"));
            }
            properties.store(out, "Credentials");
        } catch (IOException ioe) {
            throw new RuntimeException("The credentials couldn't be stored in " + file, ioe);
        }
    }
}
