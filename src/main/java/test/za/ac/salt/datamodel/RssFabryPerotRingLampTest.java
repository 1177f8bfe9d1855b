/*
 * Checks which arc lamp RssFabryPerotRingLamp.ringLamp picks for the etalon wavelengths of an RSS
 * setup. rss(id) builds an RSS element with one of five wavelength lists, and testRingLamp
 * compares the result with the lamp expected for that id. testRingExposureTime has an empty body.
 */
package test.za.ac.salt.datamodel;

import java.util.List;

import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.datamodel.RssFabryPerotRingLamp;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.rss.datamodel.phase2.xml.Rss;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.ArcLamp;
import za.ac.jaldelio.rss.datamodel.shared.xml.EtalonWavelength;

public class RssFabryPerotRingLampTest {

    @Test
    public void testRingLamp() throws Exception {
        for (int id = 0; id < 5; ++id) {
            testRingLamp(id);
        }
    }

    private void testRingLamp(final int id) {
        // Indexed by id: ids 0, 1 and 3 expect NE, id 2 (4801 to 4815) expects HGAR, and id 4,
        // which has no wavelengths, expects null.
        ArcLamp[] lamps = {ArcLamp.NE, ArcLamp.NE, ArcLamp.HGAR, ArcLamp.NE, null};
        Rss rss = rss(id);
        Assert.assertEquals(lamps[id], RssFabryPerotRingLamp.ringLamp(rss));
    }


    @Test
    public void testRingExposureTime() throws Exception {
    }

    private static Rss rss(final int id) {
        Rss rss = XmlElement.newInstance(Rss.class);
        List<EtalonWavelength> wavelengths = rss.getRssProcedure(true).getEtalonPattern(true).getWavelength();
        if (id == 0) {
            addWavelengths(wavelengths, 4400.0);
        } else if (id == 1) {
            addWavelengths(wavelengths, 4510.0, 4512.0, 4514.0);
        } else if (id == 2) {
            addWavelengths(wavelengths, 4801.0, 4810.0, 4815.0);
        } else if (id == 3) {
            addWavelengths(wavelengths, 5902.0, 5908.0);
        } else if (id == 4) {
            // No values are given, so the etalon pattern keeps an empty wavelength list.
            addWavelengths(wavelengths);
        } else {
            // Ids outside 0 to 4 throw; this matches the five entries of the lamps array.
            throw new IllegalArgumentException("Unknown id value: " + id);
        }
        return rss;
    }

    /**
     * Each value is wrapped in a new EtalonWavelength and appended in argument order.
     */
    private static void addWavelengths(final List<EtalonWavelength> wavelengths, final double... values) {
        for (double value : values) {
            final EtalonWavelength wavelength = XmlElement.newInstance(EtalonWavelength.class);
            wavelength.setValue(value);
            wavelengths.add(wavelength);
        }
    }

}
