/*
 * Checks the cycle indices that CalibrationHelper returns for three kinds of calibration
 * requirement. Each case wraps the requirement in a minimal Calibration whose calibrationIndices
 * passes itself back to the helper, so only the requirement decides the result. Dithering is
 * always passed as null.
 */
package test.za.ac.salt.pipt.manager;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import za.ac.jaldelio.datamodel.Dithering;
import za.ac.jaldelio.datamodel.calibration.BeforeAndAfterScienceRequirement;
import za.ac.jaldelio.datamodel.calibration.Calibration;
import za.ac.jaldelio.datamodel.calibration.CalibrationRequirement;
import za.ac.jaldelio.datamodel.calibration.EveryNCyclesRequirement;
import za.ac.jaldelio.datamodel.calibration.NeverRequirement;
import za.ac.jaldelio.pipt.manager.CalibrationHelper;

/**
 * The cycle indices at which calibrations are inserted between the science cycles.
 */
public class CalibrationHelperTest {

    private static Calibration calibration(final CalibrationRequirement requirement) {
        return new Calibration() {
            public CalibrationRequirement calibrationRequirement() {
                return requirement;
            }

            // The requirement is fixed for each stub, so changing it does nothing.
            public void changeCalibrationRequirement(CalibrationRequirement calibrationRequirement) {
            }

            public List<Integer> calibrationIndices(Long cycles, Dithering dithering) {
                return CalibrationHelper.calibrationIndices(this, cycles, dithering);
            }

            public Object calibrationLamp() {
                return null;
            }

            public boolean requiresCalibrationScreen() {
                return false;
            }
        };
    }

    @Test
    public void everyNCyclesIncludesTheStartTheMultiplesAndTheEnd() {
        // Every 2 of 5 cycles gives the start 0, the multiples 2 and 4, and then the end 5, which
        // is added because it is not a multiple.
        assertEquals(Arrays.asList(0, 2, 4, 5),
                calibration(new EveryNCyclesRequirement(2)).calibrationIndices(5L, null));
        // With 6 cycles the end is itself a multiple of 3, so it appears only once.
        assertEquals(Arrays.asList(0, 3, 6),
                calibration(new EveryNCyclesRequirement(3)).calibrationIndices(6L, null));
    }

    @Test
    public void beforeAndAfterScienceGivesTheFirstAndLastIndex() {
        assertEquals(Arrays.asList(0, 4),
                calibration(new BeforeAndAfterScienceRequirement(false)).calibrationIndices(4L, null));
        // Null cycles give the indices 0 and 1, the same as a single cycle.
        assertEquals(Arrays.asList(0, 1),
                calibration(new BeforeAndAfterScienceRequirement(false)).calibrationIndices(null, null));
    }

    @Test
    public void neverGivesNoIndex() {
        assertEquals(Collections.emptyList(), calibration(new NeverRequirement()).calibrationIndices(3L, null));
    }
}
