/*
 * Checks RssRingDetails in the Fabry-Perot modes for a set of interference filters. Each case
 * converts a filter id to its central wavelength with RssInterferenceFilter, then checks whether
 * that wavelength counts as calibrated, which arc lamp is chosen, or which observed calibration
 * wavelength is returned. The expected results are fixed numbers given per filter and mode.
 */
package test.za.ac.salt.rss.datamodel;

import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.rss.datamodel.RssInterferenceFilter;
import za.ac.jaldelio.rss.datamodel.RssRingDetails;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.ArcLamp;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.FabryPerotMode;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.RssFilterId;

public class RssRingDetailsTest {

	/**
	 * All three filters tried here are expected to be calibrated in MR mode.
	 */
	@Test
	public void testIsCalibrated() {
		testIsCalibrated(RssFilterId.PI_06530, true);
		testIsCalibrated(RssFilterId.PI_06645, true);
		testIsCalibrated(RssFilterId.PI_06885, true);
	}
	
	/**
	 * Works from the filter's central wavelength rather than from the filter id, so it exercises
	 * the same lookup as the other tests.
	 */
	private void testIsCalibrated(RssFilterId filter, boolean expectedCalibrated) {
		double wavelength = RssInterferenceFilter.centralWavelength(filter.value());
		Assert.assertEquals(expectedCalibrated, 
				RssRingDetails.isCalibrated(FabryPerotMode.MR, wavelength));
	}
	
	/**
	 * Groups the filters by the lamp expected in MR mode, with HGAR for the first two, NE for the
	 * next four and XE for the last two.
	 */
	@Test
	public void testCalibrationLamp() throws Exception {
		testCalibrationLamp(RssFilterId.PI_04895, ArcLamp.HGAR);
		testCalibrationLamp(RssFilterId.PI_05060, ArcLamp.HGAR);
		
		testCalibrationLamp(RssFilterId.PI_06530, ArcLamp.NE);
		testCalibrationLamp(RssFilterId.PI_06645, ArcLamp.NE);
		testCalibrationLamp(RssFilterId.PI_06765, ArcLamp.NE);
		testCalibrationLamp(RssFilterId.PI_06885, ArcLamp.NE);
		
		testCalibrationLamp(RssFilterId.PI_07130, ArcLamp.XE);
		testCalibrationLamp(RssFilterId.PI_07535, ArcLamp.XE);
	}
	
	private void testCalibrationLamp(RssFilterId filter, ArcLamp expectedLamp) throws Exception {
		double wavelength = RssInterferenceFilter.centralWavelength(filter.value());
		Assert.assertEquals(expectedLamp, 
				RssRingDetails.ringParameters(FabryPerotMode.MR, wavelength).getLamp());
	}
	
	/**
	 * The same filter gives the same expected wavelength in every mode where it appears, for
	 * example PI_06530 gives 6542.0 in TF, LR and MR. Some filters are only checked in some modes,
	 * such as PI_07130 in TF only and PI_07535 in MR only.
	 */
	@Test
	public void testCalibrationWavelength() throws Exception {
		testCalibrationWavelength(FabryPerotMode.TF, RssFilterId.PI_06530, 6542.0);
		testCalibrationWavelength(FabryPerotMode.TF, RssFilterId.PI_06645, 6688.0);
		testCalibrationWavelength(FabryPerotMode.TF, RssFilterId.PI_06765, 6727.0);
		testCalibrationWavelength(FabryPerotMode.TF, RssFilterId.PI_06885, 6939.0);
		testCalibrationWavelength(FabryPerotMode.TF, RssFilterId.PI_07130, 7130.0);
		
		testCalibrationWavelength(FabryPerotMode.LR, RssFilterId.PI_04895, 4929.0);
		testCalibrationWavelength(FabryPerotMode.LR, RssFilterId.PI_06530, 6542.0);
		testCalibrationWavelength(FabryPerotMode.LR, RssFilterId.PI_06645, 6688.0);
		testCalibrationWavelength(FabryPerotMode.LR, RssFilterId.PI_06765, 6727.0);
		testCalibrationWavelength(FabryPerotMode.LR, RssFilterId.PI_06885, 6939.0);
		
		testCalibrationWavelength(FabryPerotMode.MR, RssFilterId.PI_04895, 4929.0);
		testCalibrationWavelength(FabryPerotMode.MR, RssFilterId.PI_06530, 6542.0);
		testCalibrationWavelength(FabryPerotMode.MR, RssFilterId.PI_06645, 6688.0);
		testCalibrationWavelength(FabryPerotMode.MR, RssFilterId.PI_06765, 6727.0);
		testCalibrationWavelength(FabryPerotMode.MR, RssFilterId.PI_06885, 6939.0);
		testCalibrationWavelength(FabryPerotMode.MR, RssFilterId.PI_07535, 7595.0);
	}
	
	private void testCalibrationWavelength(FabryPerotMode mode,
			RssFilterId filter, double expectedWavelength) throws Exception {
		double wavelength = RssInterferenceFilter.centralWavelength(filter.value());
		// The 0.001 tolerance is absolute, so the returned wavelength must match the table value
		// to within a thousandth of its unit.
		Assert.assertEquals(expectedWavelength, 
				RssRingDetails.ringParameters(mode, wavelength).getObsWavelength(), 0.001);
	}
}
