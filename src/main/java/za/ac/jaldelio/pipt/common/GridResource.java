package za.ac.jaldelio.pipt.common;

import java.io.InputStream;
import java.net.URL;

/**
 * A data file with grid values (two columns: wavelength and value), looked up in the grid data folder
 * of the class path.
 */
public class GridResource {

    /** The class path folder of the grid data files. */
    public static final String GRID_DATA_FOLDER = "/za/ac/jaldelio/pipt/common/grid/";

    private final String path;

    public GridResource(String fileName) {
        path = GRID_DATA_FOLDER + fileName;
    }

    /** Returns the URL of the data file, or null if there is no such file. */
    public URL getURL() {
        return GridResource.class.getResource(path);
    }

    /** Returns a stream with the content of the data file, or null if there is no such file. */
    public InputStream getInputStream() {
        return GridResource.class.getResourceAsStream(path);
    }
}
