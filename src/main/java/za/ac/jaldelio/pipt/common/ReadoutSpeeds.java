/*
 * Maps a Salticam or RSS readout speed to the readout time for one pixel; both methods use the
 * same values.
 */
package za.ac.jaldelio.pipt.common;

import za.ac.jaldelio.proposal.datamodel.xml.generated.RssReadoutSpeed;
import za.ac.jaldelio.proposal.datamodel.xml.generated.SalticamReadoutSpeed;

public class ReadoutSpeeds {

	/**
	 * FAST gives 3E-6, and SLOW or any other value gives 10E-6 (1E-5); a null speed throws a
	 * NullPointerException at equals.
	 */
	public static double getSalticamReadoutTimePerPixel(SalticamReadoutSpeed readoutSpeed) {
		double readoutTime;
		if (readoutSpeed.equals(SalticamReadoutSpeed.SLOW)) {
			readoutTime = 10E-6;
		} else if (readoutSpeed.equals(SalticamReadoutSpeed.FAST)) {
			readoutTime = 3E-6;
		} else {
			readoutTime = 10E-6;
		}
		return readoutTime;
	}

	/**
	 * Uses the same table as the Salticam method, with the same null behaviour.
	 */
	public static double getRssReadoutTimePerPixel(RssReadoutSpeed readoutSpeed) {
		double readoutTime;
		if (readoutSpeed.equals(RssReadoutSpeed.SLOW)) {
			readoutTime = 10E-6;
		} else if (readoutSpeed.equals(RssReadoutSpeed.FAST)) {
			readoutTime = 3E-6;
		} else {
			readoutTime = 10E-6;
		}
		return readoutTime;
	}

}
