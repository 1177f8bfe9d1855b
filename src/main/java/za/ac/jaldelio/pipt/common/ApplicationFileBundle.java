package za.ac.jaldelio.pipt.common;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Several named files (such as the files of a simulation setup or of a slit mask) stored together in one
 * file.
 */
public interface ApplicationFileBundle {

    /** Returns the content of the bundled files by their names. */
    Map<String, InputStream> open() throws IOException;

    /** Returns the content of the bundled files by their names. */
    Map<String, byte[]> openAsBytes() throws IOException;

    /** Replaces the bundled files with the given ones. */
    void save(Map<String, InputStream> content) throws IOException;
}
