/*
 * Checks RssArcLamp's lamp choice and arc exposure time against fixed expected values for grating
 * and art station pairs, each combined with a filter. Every case builds a fresh RssSpectroscopy
 * through spectroscopy() and then calls a one-line assertion helper. The two test methods reuse
 * most setups in the same order, so a row in one lines up with a row in the other.
 */
package test.za.ac.salt.datamodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static za.ac.jaldelio.rss.datamodel.shared.xml.generated.RssFilterId.*;

import java.io.IOException;

import org.junit.Test;

import za.ac.jaldelio.datamodel.RssArcLamp;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssSpectroscopy;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.ArcLamp;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.ArtStation;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.Grating;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.RssFilterId;

public class RssArcLampTest {
    @Test
    public void testArcLamp() throws Exception {
        // Rows are grouped by grating. ENUM_82_62_DOT_50 expects AR with PG_0300 here but
        // HGAR_AND_THAR with PG_3000 below, so the lookup depends on the grating as well as the
        // station.
        testArcLamp(spectroscopy(Grating.PG_0300, ArtStation.ENUM_82_62_DOT_50), PC_00000, ArcLamp.AR);
        testArcLamp(spectroscopy(Grating.PG_0300, ArtStation.ENUM_45_34_DOT_75), PC_03400, ArcLamp.AR);
        testArcLamp(spectroscopy(Grating.PG_0300, ArtStation.ENUM_116_88_DOT_00), PC_04600, ArcLamp.AR);
        
        testArcLamp(spectroscopy(Grating.PG_0900, ArtStation.ENUM_31_24_DOT_25), PC_03850, ArcLamp.HGAR);
        testArcLamp(spectroscopy(Grating.PG_0900, ArtStation.ENUM_39_30_DOT_25), PC_00000, ArcLamp.XE);
        testArcLamp(spectroscopy(Grating.PG_0900, ArtStation.ENUM_53_40_DOT_75), PC_03850, ArcLamp.NE);
        
        testArcLamp(spectroscopy(Grating.PG_1300, ArtStation.ENUM_56_43_DOT_00), PC_00000, ArcLamp.CUAR);
        testArcLamp(spectroscopy(Grating.PG_1300, ArtStation.ENUM_58_44_DOT_50), PC_03850, ArcLamp.THAR);
        testArcLamp(spectroscopy(Grating.PG_1300, ArtStation.ENUM_92_70_DOT_00), PC_03200, ArcLamp.XE);
        
        testArcLamp(spectroscopy(Grating.PG_1800, ArtStation.ENUM_73_55_DOT_75), PC_03400, ArcLamp.AR);
        testArcLamp(spectroscopy(Grating.PG_1800, ArtStation.ENUM_120_91_DOT_00), PC_03850, ArcLamp.NE);
        testArcLamp(spectroscopy(Grating.PG_1800, ArtStation.ENUM_128_97_DOT_00), PC_04600, ArcLamp.THAR);
        
        testArcLamp(spectroscopy(Grating.PG_2300, ArtStation.ENUM_85_64_DOT_75), PC_03850, ArcLamp.CUAR);
        testArcLamp(spectroscopy(Grating.PG_2300, ArtStation.ENUM_90_68_DOT_50), PC_03200, ArcLamp.AR);
        testArcLamp(spectroscopy(Grating.PG_2300, ArtStation.ENUM_129_97_DOT_75), PC_03400, ArcLamp.AR);
        
        // Stations ENUM_82_62_DOT_50 and ENUM_87_66_DOT_25 expect the combined HGAR_AND_THAR,
        // while ENUM_88_67_DOT_00 just after them expects HGAR alone. Nearby stations under one
        // grating can therefore give different lamps.
        testArcLamp(spectroscopy(Grating.PG_3000, ArtStation.ENUM_82_62_DOT_50), PC_00000, ArcLamp.HGAR_AND_THAR);
        testArcLamp(spectroscopy(Grating.PG_3000, ArtStation.ENUM_87_66_DOT_25), PC_04600, ArcLamp.HGAR_AND_THAR);
        testArcLamp(spectroscopy(Grating.PG_3000, ArtStation.ENUM_88_67_DOT_00), PC_00000, ArcLamp.HGAR);
        testArcLamp(spectroscopy(Grating.PG_3000, ArtStation.ENUM_100_76_DOT_00), PC_03200, ArcLamp.CUAR);
        testArcLamp(spectroscopy(Grating.PG_3000, ArtStation.ENUM_132_100_DOT_00), PC_03400, ArcLamp.THAR);
        
        // From here the filters are PI_ rather than PC_. Each of these PI_ filters also appears in
        // the list checked below.
        testArcLamp(spectroscopy(Grating.PG_0900, ArtStation.ENUM_12_10_DOT_00), PI_04340, ArcLamp.CUAR);
        testArcLamp(spectroscopy(Grating.PG_1300, ArtStation.ENUM_104_79_DOT_00), PI_04670, ArcLamp.THAR);
        testArcLamp(spectroscopy(Grating.PG_2300, ArtStation.ENUM_81_61_DOT_75), PI_06170, ArcLamp.NE);
        testArcLamp(spectroscopy(Grating.PG_3000, ArtStation.ENUM_9_7_DOT_75), PI_06765, ArcLamp.XE);

        testArcLamp(spectroscopy(Grating.PG_1800, ArtStation.ENUM_89_67_DOT_75), PI_08730, ArcLamp.XE);

        // an arc lamp should be found for every interference filter
        final RssFilterId[] allInterferenceFilters = new RssFilterId[] {
            PI_04340, PI_04400, PI_04465, PI_04530, PI_04600, PI_04670, PI_04740, PI_04820, PI_04895,
            PI_04975, PI_05060, PI_05145, PI_05235, PI_05325, PI_05420, PI_05520, PI_05620, PI_05725,
            PI_05830, PI_05945, PI_06055, PI_06170, PI_06290, PI_06410, PI_06530, PI_06645, PI_06765,
            PI_06885, PI_07005, PI_07130, PI_07260, PI_07390, PI_07535, PI_07685, PI_07840, PI_08005,
            PI_08175, PI_08350, PI_08535, PI_08730
        };
        // Grating and station stay fixed at PG_1300 and ENUM_100_76_DOT_00, so only the filter
        // varies. Only a non-null result is asserted, so the actual lamp is checked just for the
        // filters that appear in the rows above.
        for (RssFilterId filterId : allInterferenceFilters)
            assertTrue(RssArcLamp.arcLamp(spectroscopy(Grating.PG_1300, ArtStation.ENUM_100_76_DOT_00), filterId) != null);
    }
    
    /**
     * The expected times are compared with a tolerance of 1e-7 in the helper. Non-round values
     * such as 59.6, 48.4 and 50.5 must therefore be reproduced almost exactly by any change to how
     * the time is derived.
     */
    @Test
    public void testArcExposureTime() throws Exception {
        // Each row pairs with the testArcLamp row for the same setup. For example, PG_1300 at
        // ENUM_92_70_DOT_00 with PC_03200 expects lamp XE and time 2.0.
        testArcExposureTime(spectroscopy(Grating.PG_0300, ArtStation.ENUM_82_62_DOT_50), PC_00000, 10.0);
        testArcExposureTime(spectroscopy(Grating.PG_0300, ArtStation.ENUM_45_34_DOT_75), PC_03400, 10.0);
        testArcExposureTime(spectroscopy(Grating.PG_0300, ArtStation.ENUM_116_88_DOT_00), PC_04600, 10.0);
        
        testArcExposureTime(spectroscopy(Grating.PG_0900, ArtStation.ENUM_31_24_DOT_25), PC_03850, 10.0);
        testArcExposureTime(spectroscopy(Grating.PG_0900, ArtStation.ENUM_39_30_DOT_25), PC_00000, 60.0);
        testArcExposureTime(spectroscopy(Grating.PG_0900, ArtStation.ENUM_53_40_DOT_75), PC_03850, 60.0);
        
        testArcExposureTime(spectroscopy(Grating.PG_1300, ArtStation.ENUM_56_43_DOT_00), PC_00000, 59.6);
        testArcExposureTime(spectroscopy(Grating.PG_1300, ArtStation.ENUM_58_44_DOT_50), PC_03850, 60.0);
        testArcExposureTime(spectroscopy(Grating.PG_1300, ArtStation.ENUM_92_70_DOT_00), PC_03200, 2.0);
        
        testArcExposureTime(spectroscopy(Grating.PG_1800, ArtStation.ENUM_73_55_DOT_75), PC_03400, 60.0);
        testArcExposureTime(spectroscopy(Grating.PG_1800, ArtStation.ENUM_120_91_DOT_00), PC_03850, 60.0);
        testArcExposureTime(spectroscopy(Grating.PG_1800, ArtStation.ENUM_128_97_DOT_00), PC_04600, 48.4);
        
        testArcExposureTime(spectroscopy(Grating.PG_2300, ArtStation.ENUM_85_64_DOT_75), PC_03850, 50.5);
        testArcExposureTime(spectroscopy(Grating.PG_2300, ArtStation.ENUM_90_68_DOT_50), PC_03200, 60.0);
        testArcExposureTime(spectroscopy(Grating.PG_2300, ArtStation.ENUM_129_97_DOT_75), PC_03400, 60.0);
        
        testArcExposureTime(spectroscopy(Grating.PG_3000, ArtStation.ENUM_82_62_DOT_50), PC_00000, 60.0);
        testArcExposureTime(spectroscopy(Grating.PG_3000, ArtStation.ENUM_87_66_DOT_25), PC_04600, 60.0);
        testArcExposureTime(spectroscopy(Grating.PG_3000, ArtStation.ENUM_88_67_DOT_00), PC_00000, 23.0);
        testArcExposureTime(spectroscopy(Grating.PG_3000, ArtStation.ENUM_100_76_DOT_00), PC_03200, 50.5);
        testArcExposureTime(spectroscopy(Grating.PG_3000, ArtStation.ENUM_132_100_DOT_00), PC_03400, 60.0);
        
        testArcExposureTime(spectroscopy(Grating.PG_0900, ArtStation.ENUM_12_10_DOT_00), PI_04340, 60.0);
        testArcExposureTime(spectroscopy(Grating.PG_1300, ArtStation.ENUM_104_79_DOT_00), PI_04670, 60.0);
        testArcExposureTime(spectroscopy(Grating.PG_2300, ArtStation.ENUM_81_61_DOT_75), PI_06170, 60.0);
        testArcExposureTime(spectroscopy(Grating.PG_3000, ArtStation.ENUM_9_7_DOT_75), PI_06765, 60.0);

        // PG_1800 with PI_08730 expects XE in testArcLamp and 2.0 here, the same time as the XE
        // row for PG_1300 with PC_03200.
        testArcExposureTime(spectroscopy(Grating.PG_1800, ArtStation.ENUM_89_67_DOT_75), PI_08730, 2.0);

        // This setup has no counterpart in testArcLamp, so only its time of 55.8 is checked.
        testArcExposureTime(spectroscopy(Grating.PG_3000, ArtStation.ENUM_89_67_DOT_75), PI_07005, 55.8);
    }

    private void testArcExposureTime(RssSpectroscopy spectroscopy, RssFilterId filterId, double exposureTime) throws IOException {
        // arcExposureTime returns a boxed number. If it returned null, calling doubleValue() would
        // throw NullPointerException, and the case would end as an error rather than an assertion
        // failure.
        assertEquals(exposureTime, RssArcLamp.arcExposureTime(spectroscopy, filterId).doubleValue(), 1e-7);
    }

    private void testArcLamp(RssSpectroscopy spectroscopy, RssFilterId filterId, ArcLamp arcLamp) throws Exception {
        // The lamps are compared with equals, so the match must be exact. A combined value such as
        // HGAR_AND_THAR does not count as HGAR.
        assertEquals(arcLamp, RssArcLamp.arcLamp(spectroscopy, filterId));
    }

    /**
     * Only the grating and art station are set, and every other field keeps what
     * XmlElement.newInstance gives it. Together with the filter argument, these two values are all
     * the input each case gives RssArcLamp.
     */
    private RssSpectroscopy spectroscopy(Grating grating, ArtStation artStation) {
        RssSpectroscopy spectroscopy = XmlElement.newInstance(RssSpectroscopy.class);
        spectroscopy.setGrating(grating);
        spectroscopy.setArtStation(artStation);
        return spectroscopy;
    }
}
