/*
 * Checks the ring calibration lookup in RssRingDetails for RSS interference filters. Each case
 * turns a filter identifier into a central wavelength through
 * RssInterferenceFilter.centralWavelength and passes only that wavelength on, so the results
 * depend on both classes. The three public tests each call a private helper once per filter. They
 * check whether a wavelength counts as calibrated, which arc lamp the ring parameters name, and
 * what observed wavelength those parameters give.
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

    @Test
    public void testIsCalibrated() {
        // Every case here expects true; no filter is checked for a false result.
        testIsCalibrated(RssFilterId.PI_06530, true);
        testIsCalibrated(RssFilterId.PI_06645, true);
        testIsCalibrated(RssFilterId.PI_06885, true);
    }

    private void testIsCalibrated(RssFilterId filter, boolean expectedCalibrated) {
        double wavelength = RssInterferenceFilter.centralWavelength(filter.value());
        Assert.assertEquals(expectedCalibrated, RssRingDetails.isCalibrated(wavelength));
    }

    @Test
    public void testCalibrationLamp() throws Exception {
        // The expected lamp follows the filter number: the two lowest-numbered filters expect
        // HGAR, the four from PI_06530 to PI_06885 expect NE, and the two highest expect XE.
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
        Assert.assertEquals(expectedLamp, RssRingDetails.ringParameters(wavelength).getLamp());
    }

    @Test
    public void testCalibrationWavelength() throws Exception {
        // The expected value depends only on the filter: PI_06530 gives 6542 in the TF, LR and MR
        // rows alike. PI_07130 is the one case expecting exactly its own filter number.
        testCalibrationWavelength(FabryPerotMode.TF, RssFilterId.PI_06530, 6542);
        testCalibrationWavelength(FabryPerotMode.TF, RssFilterId.PI_06645, 6688);
        testCalibrationWavelength(FabryPerotMode.TF, RssFilterId.PI_06765, 6727);
        testCalibrationWavelength(FabryPerotMode.TF, RssFilterId.PI_06885, 6939);
        testCalibrationWavelength(FabryPerotMode.TF, RssFilterId.PI_07130, 7130);
        testCalibrationWavelength(FabryPerotMode.LR, RssFilterId.PI_04895, 4929);
        testCalibrationWavelength(FabryPerotMode.LR, RssFilterId.PI_06530, 6542);
        testCalibrationWavelength(FabryPerotMode.LR, RssFilterId.PI_06645, 6688);
        testCalibrationWavelength(FabryPerotMode.LR, RssFilterId.PI_06765, 6727);
        testCalibrationWavelength(FabryPerotMode.LR, RssFilterId.PI_06885, 6939);
        testCalibrationWavelength(FabryPerotMode.MR, RssFilterId.PI_04895, 4929);
        testCalibrationWavelength(FabryPerotMode.MR, RssFilterId.PI_06530, 6542);
        testCalibrationWavelength(FabryPerotMode.MR, RssFilterId.PI_06645, 6688);
        testCalibrationWavelength(FabryPerotMode.MR, RssFilterId.PI_06765, 6727);
        testCalibrationWavelength(FabryPerotMode.MR, RssFilterId.PI_06885, 6939);
        testCalibrationWavelength(FabryPerotMode.MR, RssFilterId.PI_07535, 7595);
    }

    private void testCalibrationWavelength(FabryPerotMode mode, RssFilterId filter, double expectedWavelength) throws Exception {
        double wavelength = RssInterferenceFilter.centralWavelength(filter.value());
        // With a tolerance of 0.001, the observed wavelength must match the whole-number
        // expectation almost exactly, for example 6542.0 for PI_06530.
        Assert.assertEquals(expectedWavelength, RssRingDetails.ringParameters(wavelength).getObsWavelength(), 0.001);
    }
}
