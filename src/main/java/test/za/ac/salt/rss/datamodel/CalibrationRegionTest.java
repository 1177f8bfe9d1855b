/*
 * Checks how CalibrationRegion.coverage rates an etalon pattern against the region's wavelength
 * limits, here 5000 to 6000. The result is NONE when no wavelength lies inside the limits, PARTIAL
 * when some lie inside and some outside, and FULL when all lie inside. A wavelength exactly on a
 * limit counts as inside.
 */
package test.za.ac.salt.rss.datamodel;

import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.rss.datamodel.RssRingDetails;
import za.ac.jaldelio.rss.datamodel.RssRingDetails.CalibrationRegion;
import za.ac.jaldelio.rss.datamodel.shared.xml.EtalonPattern;
import za.ac.jaldelio.rss.datamodel.shared.xml.EtalonWavelength;

public class CalibrationRegionTest {

    @Test
    public void coverage() throws Exception {
        CalibrationRegion calibrationRegion = createCalibrationRegion(5000., 6000.);
        EtalonPattern pattern = createPattern(4300., 4500., 4700.);
        Assert.assertEquals(calibrationRegion.coverage(pattern), RssRingDetails.Coverage.NONE);

        pattern = createPattern(6100., 7000.);
        Assert.assertEquals(calibrationRegion.coverage(pattern), RssRingDetails.Coverage.NONE);

        // Only 5000 is inside, because it sits on the lower limit, so the pattern is partial. The
        // wavelengths need not be sorted, as the pair 5200 and 4900 below also shows.
        pattern = createPattern(5000., 4500., 4800.);
        Assert.assertEquals(calibrationRegion.coverage(pattern), RssRingDetails.Coverage.PARTIAL);

        pattern = createPattern(4800., 5000.);
        Assert.assertEquals(calibrationRegion.coverage(pattern), RssRingDetails.Coverage.PARTIAL);

        pattern = createPattern(5200., 4900.);
        Assert.assertEquals(calibrationRegion.coverage(pattern), RssRingDetails.Coverage.PARTIAL);

        pattern = createPattern(5800., 6100.);
        Assert.assertEquals(calibrationRegion.coverage(pattern), RssRingDetails.Coverage.PARTIAL);

        pattern = createPattern(6000., 6700.);
        Assert.assertEquals(calibrationRegion.coverage(pattern), RssRingDetails.Coverage.PARTIAL);

        // Both limits, 5000 and 6000, count as inside, so a pattern that spans exactly the region
        // is full.
        pattern = createPattern(5000., 6000., 5050.);
        Assert.assertEquals(calibrationRegion.coverage(pattern), RssRingDetails.Coverage.FULL);

        pattern = createPattern(5050., 5950.);
        Assert.assertEquals(calibrationRegion.coverage(pattern), RssRingDetails.Coverage.FULL);
    }

    /**
     * The test sets only the wavelength limits. The remaining constructor arguments are filled
     * with null, 0 and true.
     */
    private CalibrationRegion createCalibrationRegion(double minimumWavelength, double maximumWavelength) {
        return new CalibrationRegion(null, minimumWavelength, maximumWavelength, null, 0, true);
    }

    /**
     * Builds a pattern by wrapping each value in its own EtalonWavelength and adding it through
     * getWavelength(), keeping the order of the arguments.
     */
    private EtalonPattern createPattern(Double... wavelengths) {
        EtalonPattern pattern = XmlElement.newInstance(EtalonPattern.class);
        for (Double wavelength: wavelengths) {
            EtalonWavelength etalonWavelength = XmlElement.newInstance(EtalonWavelength.class);
            etalonWavelength.setValue(wavelength);
            pattern.getWavelength().add(etalonWavelength);
        }
        return pattern;
    }
}
