package za.ac.jaldelio.astro;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Date;

import za.ac.jaldelio.pipt.common.Interval;

/**
 * Information about the Moon's phase at the SALT site. The values are computed directly from the
 * positions of the Sun and the Moon (see MoonMeeus), so that no data files are needed.
 */
public class LunarPhaseInfo {

    /**
     * @param baseDir the directory for data files
     * @param includeMoonPosition whether the Moon's position above or below the horizon is taken into account
     */
    public LunarPhaseInfo(File baseDir, boolean includeMoonPosition) throws FileNotFoundException {
        if (!baseDir.exists()) {
            throw new FileNotFoundException("Base directory doesn't exist: " + baseDir.getAbsolutePath());
        }
    }

    /** Tells whether data files must be created for the given interval; as no files are needed, never. */
    public boolean needsFileCreation(Interval<Date> interval) {
        return false;
    }
}
