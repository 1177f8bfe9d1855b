/*
 * Checks that the static lookups in RssFlatDetails and SalticamFlatDetails return the expected
 * calibration filter and flat lamp. The spectroscopic RSS lookups take a grating and an art
 * station. Their tests try several gratings first, then hold PG_3000 fixed and step through art
 * stations, where the expected answer changes. The imaging RSS lookups and the Salticam lookups
 * take no arguments, so each is checked once. The tests share no state and can run in any order.
 */
package test.za.ac.salt.datamodel;

import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.datamodel.RssFlatDetails;
import za.ac.jaldelio.datamodel.SalticamFlatDetails;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.CalibrationFilter;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.CalibrationFlatLamp;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.ArtStation;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.Grating;

public class RssFlatDetailsTest
{
    /**
     * For gratings PG_0300 to PG_2300, every case here expects "Clear and UV" at varied art
     * stations. Only the PG_3000 cases expect other filters.
     */
    @Test
    public void testRssSpectroscopicFlatFilterConfiguration()
    {
        Assert.assertEquals(CalibrationFilter.fromValue("Clear and UV"), RssFlatDetails
                .rssSpectroscopicFlatFilterConfiguration(Grating.PG_0300,
                        ArtStation.ENUM_42_32_DOT_50));

        Assert.assertEquals(CalibrationFilter.fromValue("Clear and UV"), RssFlatDetails
                .rssSpectroscopicFlatFilterConfiguration(Grating.PG_0900,
                        ArtStation.ENUM_28_22_DOT_00));
        Assert.assertEquals(CalibrationFilter.fromValue("Clear and UV"), RssFlatDetails
                .rssSpectroscopicFlatFilterConfiguration(Grating.PG_1300,
                        ArtStation.ENUM_101_76_DOT_75));

        Assert.assertEquals(CalibrationFilter.fromValue("Clear and UV"), RssFlatDetails
                .rssSpectroscopicFlatFilterConfiguration(Grating.PG_1800,
                        ArtStation.ENUM_14_11_DOT_50));

        Assert.assertEquals(CalibrationFilter.fromValue("Clear and UV"), RssFlatDetails
                .rssSpectroscopicFlatFilterConfiguration(Grating.PG_2300,
                        ArtStation.ENUM_42_32_DOT_50));

        // With PG_3000 the expected filter depends on the station. ENUM_42_32_DOT_50 and
        // ENUM_110_83_DOT_50 give "Red and Clear", ENUM_111_84_DOT_25 and ENUM_120_91_DOT_00 give
        // "Clear and ND", and ENUM_121_91_DOT_75 gives "Red and Clear" again. The stations on
        // either side of the middle pair mark where the answer switches.
        Assert.assertEquals(CalibrationFilter.fromValue("Red and Clear"), RssFlatDetails
                .rssSpectroscopicFlatFilterConfiguration(Grating.PG_3000,
                        ArtStation.ENUM_42_32_DOT_50));

        Assert.assertEquals(CalibrationFilter.fromValue("Red and Clear"), RssFlatDetails
                .rssSpectroscopicFlatFilterConfiguration(Grating.PG_3000,
                        ArtStation.ENUM_110_83_DOT_50));

        Assert.assertEquals(CalibrationFilter.fromValue("Clear and ND"), RssFlatDetails
                .rssSpectroscopicFlatFilterConfiguration(Grating.PG_3000,
                        ArtStation.ENUM_111_84_DOT_25));

        Assert.assertEquals(CalibrationFilter.fromValue("Clear and ND"), RssFlatDetails
                .rssSpectroscopicFlatFilterConfiguration(Grating.PG_3000,
                        ArtStation.ENUM_120_91_DOT_00));

        Assert.assertEquals(CalibrationFilter.fromValue("Red and Clear"), RssFlatDetails
                .rssSpectroscopicFlatFilterConfiguration(Grating.PG_3000,
                        ArtStation.ENUM_121_91_DOT_75));
    }

    @Test
    public void testRssImagingFlatFilterConfiguration()
    {
        // The expected string is written "ND and Clear" here, not "Clear and ND" as in the
        // spectroscopic cases.
        Assert.assertEquals(CalibrationFilter.fromValue("ND and Clear"), RssFlatDetails
                .rssImagingFlatFilterConfiguration());
    }

    @Test
    public void testSalticamFlatFilterConfiguration()
    {
        Assert.assertEquals(CalibrationFilter.fromValue("ND and Clear"), SalticamFlatDetails
                .salticamFlatFilterConfiguration());
    }

    /**
     * The lamp expectations follow the filter cases. PG_0300 to PG_1800 expect QTH_2, and PG_2300
     * and PG_3000 at ENUM_42_32_DOT_50 expect QTH_1_AND_QTH_2. The two PG_3000 stations that give
     * "Clear and ND" for the filter give QTH_1 here, so a change to that station band affects both
     * tests.
     */
    @Test
    public void testRssSpectroscopicFlatLamp()
    {
        Assert.assertEquals(CalibrationFlatLamp.QTH_2, RssFlatDetails
                .rssSpectroscopicFlatLamp(Grating.PG_0300, ArtStation.ENUM_42_32_DOT_50));
        
        Assert.assertEquals(CalibrationFlatLamp.QTH_2, RssFlatDetails
                .rssSpectroscopicFlatLamp(Grating.PG_0900, ArtStation.ENUM_28_22_DOT_00));
        Assert.assertEquals(CalibrationFlatLamp.QTH_2, RssFlatDetails
                .rssSpectroscopicFlatLamp(Grating.PG_1300, ArtStation.ENUM_101_76_DOT_75));

        Assert.assertEquals(CalibrationFlatLamp.QTH_2, RssFlatDetails
                .rssSpectroscopicFlatLamp(Grating.PG_1800, ArtStation.ENUM_14_11_DOT_50));

        Assert.assertEquals(CalibrationFlatLamp.QTH_1_AND_QTH_2, RssFlatDetails
                .rssSpectroscopicFlatLamp(Grating.PG_2300, ArtStation.ENUM_42_32_DOT_50));
        
        Assert.assertEquals(CalibrationFlatLamp.QTH_1_AND_QTH_2, RssFlatDetails
                .rssSpectroscopicFlatLamp(Grating.PG_3000, ArtStation.ENUM_42_32_DOT_50));
        
        Assert.assertEquals(CalibrationFlatLamp.QTH_1_AND_QTH_2, RssFlatDetails
                .rssSpectroscopicFlatLamp(Grating.PG_3000, ArtStation.ENUM_110_83_DOT_50));

        Assert.assertEquals(CalibrationFlatLamp.QTH_1, RssFlatDetails
                .rssSpectroscopicFlatLamp(Grating.PG_3000, ArtStation.ENUM_111_84_DOT_25));

        Assert.assertEquals(CalibrationFlatLamp.QTH_1, RssFlatDetails
                .rssSpectroscopicFlatLamp(Grating.PG_3000, ArtStation.ENUM_120_91_DOT_00));

        Assert.assertEquals(CalibrationFlatLamp.QTH_1_AND_QTH_2, RssFlatDetails
                .rssSpectroscopicFlatLamp(Grating.PG_3000, ArtStation.ENUM_121_91_DOT_75));
    }

    @Test
    public void testRssImagingFlat()
    {
        Assert.assertEquals(CalibrationFlatLamp.QTH_2, RssFlatDetails
                .rssImagingFlatLamp());
    }

    @Test
    public void testSalticamFlatLamp()
    {
        // The Salticam lamp enum is written with its full name because the imported
        // CalibrationFlatLamp is the RSS type, and both share the simple name.
        Assert.assertEquals(za.ac.jaldelio.salticam.datamodel.phase2.xml.generated.CalibrationFlatLamp.QTH_2, SalticamFlatDetails
                .salticamFlatLamp());
    }
}
