package za.ac.jaldelio.pipt.hrs.setup;

/**
 * The HRS detectors: HRS has one CCD for the blue and one for the red arm.
 */
public class Detector {
	/** The wavelength range (arm) a detector records. */
	public enum WavelengthRange {
		BLUE, RED
	}
}
