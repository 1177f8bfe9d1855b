package za.ac.jaldelio.pipt.salticam.setup;

import za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.generated.Gain;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.generated.ReadoutSpeed;

/**
 * Properties of the Salticam CCDs: read noise (electrons) by readout speed and the counts at which
 * a pixel saturates, set by the full well or by the 16 bit converter at the chosen gain.
 */
public class Detector {
	public static final double FULL_WELL = 100000;
	public static final double MAXIMUM_ADU = 65535;

	public static double getNoise(SalticamDetector detector) {
		return detector.getReadoutSpeed() == ReadoutSpeed.FAST ? 5.0 : 3.0;
	}

	/** Gain in electrons per ADU. */
	public static double gain(SalticamDetector detector) {
		return detector.getGain() == Gain.BRIGHT ? 2.6 : 1.0;
	}

	public static double getSaturation(SalticamDetector detector) {
		return Math.min(FULL_WELL, MAXIMUM_ADU * gain(detector));
	}
}
