/*
 * Checks that RssInterferenceFilter.centralWavelength takes the number after a barcode's
 * two-letter prefix, in either case, as the wavelength, dropping leading zeros, so "pi00016" gives
 * 16.
 */
package test.za.ac.salt.rss.datamodel;

import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.proposal.datamodel.RssInterferenceFilter;

public class RssInterferenceFilterTest {

    @Test
    public void testCentralWavelength() throws Exception {
        testCentralWavelength("PI02789", 2789);
        testCentralWavelength("pi07912", 7912);
        testCentralWavelength("pi12345", 12345);
        testCentralWavelength("pi00674", 674);
        testCentralWavelength("pi00016", 16);
        testCentralWavelength("pi00001", 1);
    }

    private void testCentralWavelength(String barcode, double expectedWavelength) {
        Assert.assertEquals(expectedWavelength, RssInterferenceFilter.centralWavelength(barcode), 0.001);
    }
}
