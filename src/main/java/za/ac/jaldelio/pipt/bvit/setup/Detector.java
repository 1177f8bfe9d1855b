/*
 * Supplies the detector read noise, a fixed zero whatever Bvit is passed in.
 */
package za.ac.jaldelio.pipt.bvit.setup;

import za.ac.jaldelio.proposal.datamodel.xml.Bvit;

public class Detector
{
	/**
	 * readnoise in e/pixel/read (rms)
	 */
	private static final double READ_NOISE = 0.0;

	public static double getNoise(Bvit bvit)
	{
		return READ_NOISE;
	}
	
}
