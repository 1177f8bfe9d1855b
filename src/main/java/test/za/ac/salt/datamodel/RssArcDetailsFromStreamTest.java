/*
 * Checks RssArcDetails, which derives arc lamp settings from an RSS configuration: the exposure
 * time for a given lamp, the set of allowed lamps and the preferred lamp. Every helper builds a
 * new Rss and sets its spectroscopy grating and art station. For exposure times it also sets a
 * predefined mask barcode and the detector pre-binning. It then compares the RssArcDetails result
 * with the expected value, so no state is shared between rows.
 */
package test.za.ac.salt.datamodel;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.datamodel.RssArcDetails;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.rss.datamodel.phase2.xml.Rss;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssDetector;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssPredefinedMask;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssSpectroscopy;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.ArcLamp;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.ArtStation;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.Grating;

public class RssArcDetailsFromStreamTest {

    @Test
    public void testExposureTimes() throws Exception {
        // The first rows differ from the first one by a single input at a time. The lamp changes
        // the time from 31.3 for AR to 60 for THAR, and the mask barcode changes it from 60 to
        // 22.5.
        testExposureTime(Grating.PG_0300, ArtStation.ENUM_34_26_DOT_50,  "PL0150N001", ArcLamp.AR,            2, 2, 31.3);
        testExposureTime(Grating.PG_0300, ArtStation.ENUM_34_26_DOT_50,  "PL0150N001", ArcLamp.THAR,          2, 2, 60.);
        testExposureTime(Grating.PG_0300, ArtStation.ENUM_34_26_DOT_50,  "PL0400N001", ArcLamp.THAR,          2, 2, 22.5);
        // Expected times scale inversely with the binning product. 2x2 (product 4) gives 60, 1x2
        // or 2x1 (product 2) gives 120, and 1x4 or 4x1 (product 4 again) gives 60. Only the
        // product matters, not how it splits between rows and columns.
        testExposureTime(Grating.PG_0300, ArtStation.ENUM_34_26_DOT_50,  "PL0150N001", ArcLamp.THAR,          1, 2, 120.);
        testExposureTime(Grating.PG_0300, ArtStation.ENUM_34_26_DOT_50,  "PL0150N001", ArcLamp.THAR,          2, 1, 120.);
        testExposureTime(Grating.PG_0300, ArtStation.ENUM_34_26_DOT_50,  "PL0150N001", ArcLamp.THAR,          1, 4, 60.);
        testExposureTime(Grating.PG_0300, ArtStation.ENUM_34_26_DOT_50,  "PL0150N001", ArcLamp.THAR,          4, 1, 60.);
        // These rows change grating, station and lamp together, so each expected time holds for
        // that whole combination only.
        testExposureTime(Grating.PG_1800, ArtStation.ENUM_51_39_DOT_25,  "PL0150N001", ArcLamp.HGAR_AND_NE,   2, 2, 121.7);
        testExposureTime(Grating.PG_2300, ArtStation.ENUM_51_39_DOT_25,  "PL0150N001", ArcLamp.CUAR,          2, 2, 45.);
        testExposureTime(Grating.PG_2300, ArtStation.ENUM_51_39_DOT_25,  "PL0150N001", ArcLamp.NE,            2, 2, 75.);
    }
    
    private void testExposureTime(
        Grating grating, 
        ArtStation artStation,
        String maskBarcode,
        ArcLamp lamp,
        long binnedRows,
        long binnedColumns,
        double expectedTime) 
    throws Exception 
    {
        Rss rss = XmlElement.newInstance(Rss.class);
        RssSpectroscopy spectroscopy = 
            rss.getRssConfig(true).getMode(true).getSpectroscopy(true);
        spectroscopy.setGrating(grating);
        spectroscopy.setArtStation(artStation);
        RssPredefinedMask predefinedMask = XmlElement.newInstance(RssPredefinedMask.class);
        predefinedMask._setBarcode(maskBarcode);
        // This plain getter relies on the config already created by the getRssConfig(true) call
        // above.
        rss.getRssConfig().getDalneTra(true).setPredefinedMask(predefinedMask);
        RssDetector detector = rss.getRssDetector(true);
        detector._setPreBinRows(binnedRows);
        detector._setPreBinCols(binnedColumns);
        // exposureTime's result is read through doubleValue and matched within 0.001, so small
        // rounding differences in the derived time do not fail a row.
        Assert.assertEquals(
                expectedTime, 
                RssArcDetails.exposureTime(rss, lamp).doubleValue(), 
                0.001);
    }
    
    @Test
    public void testAllowedLamps() throws Exception {
        // Each row lists every lamp expected for one grating and station pair: three lamps in the
        // first row, one in the second and two in the third.
        testAllowedLamps(Grating.PG_2300, ArtStation.ENUM_42_32_DOT_50, ArcLamp.XE, ArcLamp.CUAR_AND_XE, ArcLamp.NE);
        testAllowedLamps(Grating.PG_2300, ArtStation.ENUM_43_33_DOT_25, ArcLamp.AR);
        testAllowedLamps(Grating.PG_0900, ArtStation.ENUM_14_11_DOT_50, ArcLamp.AR_AND_THAR, ArcLamp.HGAR);
    }
    
    private void testAllowedLamps(
        Grating grating, 
        ArtStation artStation,
        ArcLamp ... expectedLamps)
    throws Exception
    {
        Rss rss = XmlElement.newInstance(Rss.class);
        RssSpectroscopy spectroscopy = 
            rss.getRssConfig(true).getMode(true).getSpectroscopy(true);
        spectroscopy.setGrating(grating);
        spectroscopy.setArtStation(artStation);
        // The expected lamps go into a HashSet, so the comparison ignores order and repeats. It
        // passes only if allowedLamps returns a set with exactly these members.
        Set<ArcLamp> lamps = new HashSet<ArcLamp>();
        lamps.addAll(Arrays.asList(expectedLamps));
        Assert.assertEquals(
                lamps,
                RssArcDetails.allowedLamps(rss));
    }
    
    @Test
    public void testPreferredLamps() throws Exception {
        // Unlike allowedLamps, preferredLamp yields a single lamp, which is compared directly with
        // the expected one.
        testPreferredLamp(Grating.PG_1800, ArtStation.ENUM_28_22_DOT_00, ArcLamp.XE);
        testPreferredLamp(Grating.PG_1800, ArtStation.ENUM_42_32_DOT_50, ArcLamp.HGAR_AND_NE);
        testPreferredLamp(Grating.PG_2300, ArtStation.ENUM_1_1_DOT_75, ArcLamp.CUAR);
    }
    
    private void testPreferredLamp(
        Grating grating, 
        ArtStation artStation,
        ArcLamp expectedLamp)
    throws Exception
    {
        Rss rss = XmlElement.newInstance(Rss.class);
        RssSpectroscopy spectroscopy = 
            rss.getRssConfig(true).getMode(true).getSpectroscopy(true);
        spectroscopy.setGrating(grating);
        spectroscopy.setArtStation(artStation);
        Assert.assertEquals(
                expectedLamp, 
                RssArcDetails.preferredLamp(rss));
    }
    
}
