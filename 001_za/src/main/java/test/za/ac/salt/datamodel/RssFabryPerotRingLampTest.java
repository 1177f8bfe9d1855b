/*
 * Checks that RssFabryPerotRingLamp.ringLamp returns the expected lamp for five Rss setups that
 * differ only in their etalon wavelengths. rss(id) builds each setup, and testRingLamp compares
 * the result with a fixed table indexed by the same id.
 */
package test.za.ac.salt.datamodel;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

import za.ac.jaldelio.datamodel.RssFabryPerotRingLamp;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.rss.datamodel.phase2.xml.Rss;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.ArcLamp;
import za.ac.jaldelio.rss.datamodel.shared.xml.EtalonWavelength;

public class RssFabryPerotRingLampTest {
    @Test
    public void testRingLamp() throws Exception {
        // The bound 5 must match both the length of the lamps array and the ids handled in rss(),
        // or the test fails with an exception.
        for (int i = 0; i < 5; ++i)
            testRingLamp(i);
    }

    @Test
    public void testRingExposureTime() throws Exception {
    }

    private void testRingLamp(int id) {
        // Entry i is the expected lamp for rss(i). For id 4 no wavelength is given, so ringLamp
        // must return null.
        ArcLamp[] lamps = new ArcLamp[] { ArcLamp.NE, ArcLamp.NE, ArcLamp.HGAR, ArcLamp.NE, null };

        Rss rss = rss(id);
        assertEquals(lamps[id], RssFabryPerotRingLamp.ringLamp(rss));
    }

    private static Rss rss(int id) {
        Rss rss = XmlElement.newInstance(Rss.class);
        List<EtalonWavelength> wavelengths = rss.getRssProcedure(true).getEtalonPattern(true).getWavelength();
        if      (id == 0) addWavelengths(wavelengths, 4400.0);
        else if (id == 1) addWavelengths(wavelengths, 4510.0, 4512.0, 4514.0);
        else if (id == 2) addWavelengths(wavelengths, 4801.0, 4810.0, 4815.0);
        else if (id == 3) addWavelengths(wavelengths, 5902.0, 5908.0);
        else if (id == 4) addWavelengths(wavelengths);
        else throw new IllegalArgumentException("Unknown id value: " + id);
        return rss;
    }

    private static void addWavelengths(List<EtalonWavelength> wavelengths, double...values) {
        for (double value : values) {
            EtalonWavelength wavelength = XmlElement.newInstance(EtalonWavelength.class);
            wavelength.setValue(value);
            wavelengths.add(wavelength);
        }
    }
}
