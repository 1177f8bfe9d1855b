package test.za.ac.salt.pipt.common;

import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.pipt.common.Grating;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssGrating;

/**
 * The efficiency curve that Grating's main prints: the PG2300 volume phase holographic grating at a grating
 * angle of 35.375 degrees.
 */
public class GratingTest {

    @Test
    public void testVphEfficiency() {
        Grating grating = new Grating(RssGrating.PG_2300, 35.375);
        double peakWavelength = 0;
        double peak = 0;
        for (double wavelength = 3200; wavelength <= 10000; wavelength += 10) {
            double efficiency = grating.valueAt(wavelength);
            Assert.assertTrue(efficiency >= 0 && efficiency <= 1);
            if (efficiency > peak) {
                peak = efficiency;
                peakWavelength = wavelength;
            }
        }
        // the Bragg condition 2 sin(35.375 deg) / (2300 lines/mm) puts the peak near 5030 Angstrom
        Assert.assertEquals(5030, peakWavelength, 400);
        Assert.assertTrue(peak > 0.5);
        Assert.assertTrue(grating.valueAt(7500) < 0.1);
    }
}
