/*
 * Starts one StandInServers HTTP server for the whole class over a copy of stubs/data in a
 * temporary directory. PIPTManager is pointed at that server and the PIPT directory is moved into
 * the same temporary directory. The update methods of NirArcDetails, RssArcDetails and
 * RssSmiArcDetails then download the arc tables, and the lookups read the stored copies. Tests
 * check checksums, preferred and allowed lamps, exposure times, neutral densities and groups for
 * given instrument setups. Tests that edit or move a served table restore it in a finally block,
 * because all tests in the class share the one copy.
 */
package test.za.ac.salt.datamodel;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.HashSet;
import java.util.function.UnaryOperator;
import java.util.stream.Stream;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.StandInServers;
import za.ac.jaldelio.datamodel.NirArcDetails;
import za.ac.jaldelio.datamodel.RssArcDetails;
import za.ac.jaldelio.datamodel.RssSmiArcDetails;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.Server;
import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.proposal.datamodel.xml.Nir;
import za.ac.jaldelio.proposal.datamodel.xml.NirConfig;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.RssSpectroscopy;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirArcLamp;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirArtStation;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirGrating;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssArcLamp;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssArtStation;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssGrating;

/**
 * The arc calibration tables are fetched from the observatory's web server (the stand-in) and stored in the
 * PIPT directory, from where the lookups read them.
 */
public class ArcDetailsUpdateTest {

    /**
     * Started once before all tests and stopped after them.
     */
    private static StandInServers servers;

    /**
     * Served copy of the stub data; tests change its tables through editTable.
     */
    private static File standInData;

    @BeforeClass
    public static void startServer() throws Exception {
        File work = Files.createTempDirectory("arc-details").toFile();
        // This is set before any update, so downloaded tables are stored in the temporary
        // directory.
        LocalDataStorage.setOverridingPiptDirectory(new File(work, "PIPT"));
        standInData = new File(work, "standin");
        // The data is copied so that tests can edit the served tables without touching stubs/data.
        // The path is relative, so the tests must run from the folder that holds stubs.
        copyFolder(Paths.get("stubs", "data"), standInData.toPath());
        servers = new StandInServers(standInData, 0);
        servers.start();
        PIPTManager.getInstance().setServer(new Server("Stand-in", servers.getUrl(), true, false), false);
    }

    @AfterClass
    public static void stopServer() {
        // servers is still null if startServer failed before creating it.
        if (servers != null) {
            servers.stop();
        }
    }

    @Test
    public void testNirArcDetails() throws Exception {
        // Downloads and stores the table; the lookups below read the stored copy.
        NirArcDetails.update();

        Assert.assertEquals(Long.valueOf(20270101), NirArcDetails.checksum());
        Nir nir = XmlElement.newInstance(Nir.class);
        NirConfig nirConfig = nir.getNirConfig(true);
        nirConfig.setGrating(NirGrating.NG_0950);
        nirConfig.setArtStation(NirArtStation.ENUM_40_20_DOT_0);
        Assert.assertEquals("Ar and Ne", NirArcDetails.preferredLampSetup(nir));
        // the longest exposure of the lamps; Ne's 1.5 seconds are raised to 2
        Assert.assertEquals(30.0, NirArcDetails.exposureTime(nir, NirArcLamp.AR_AND_NE), 1e-9);
        Assert.assertEquals(2.0, NirArcDetails.exposureTime(nir, NirArcLamp.NE), 1e-9);
        Assert.assertEquals(1, NirArcDetails.neutralDensity(nir, NirArcLamp.AR_AND_NE));
        // Kr has no row at this station, so Ar's values are taken
        Assert.assertEquals(30.0, NirArcDetails.exposureTime(nir, NirArcLamp.KR_AND_AR), 1e-9);
        Assert.assertEquals(5, NirArcDetails.groups(nir, NirArcLamp.KR_AND_AR));
    }

    @Test
    public void testRssArcDetails() throws Exception {
        // the long-slit (RssNonSmiArcDetails) and the slit-mask IFU tables
        RssArcDetails.update();

        Assert.assertEquals(Long.valueOf(20270103), RssSmiArcDetails.checksum());
        // The combined checksum is the sum of the long-slit and slit-mask IFU table checksums:
        // 20270102 + 20270103 = 40540205.
        Assert.assertEquals(Long.valueOf(20270102 + 20270103), RssArcDetails.checksum());
        Rss rss = XmlElement.newInstance(Rss.class);
        RssSpectroscopy spectroscopy = rss.getRssConfig(true).getMode(true).getSpectroscopy(true);
        spectroscopy.setGrating(RssGrating.PG_0900);
        spectroscopy.setArtStation(RssArtStation.ENUM_66_50_DOT_50);
        Assert.assertEquals("Ar", RssArcDetails.newInstance(rss).preferredLamp());
        Assert.assertEquals(new HashSet<>(Arrays.asList("Ar", "Ne")), RssArcDetails.newInstance(rss).allowedLamps());
    }

    @Test
    public void testMissingTable() throws Exception {
        // The table is moved away so the server can't deliver it, and it is moved back in finally
        // so later tests still find it.
        File table = new File(standInData, "ajax/ajaxRssSmiDetails-arcDetails.json");
        File moved = new File(standInData, "moved.json");
        Files.move(table.toPath(), moved.toPath());
        try {
            RssSmiArcDetails.update();
            Assert.fail("a server without the table must make the update fail");
        } catch (Exception e) {
            // Only the message prefix is fixed; the rest may name the cause.
            Assert.assertTrue(e.getMessage(), e.getMessage().startsWith("ArcDetails failed"));
        } finally {
            Files.move(moved.toPath(), table.toPath());
        }
    }

    @Test
    public void testRssArcExposureTimeWithoutSpectroscopy() throws Exception {
        RssArcDetails.update();
        Rss rss = XmlElement.newInstance(Rss.class);
        rss.getRssConfig(true);
        // Without a spectroscopy element there is no grating or station to look up, and the
        // exposure time comes out as 0.
        Assert.assertEquals(0.0, RssArcDetails.newInstance(rss).exposureTime(RssArcLamp.AR), 1e-9);
    }

    @Test
    public void testRssArcDetailsWithoutChecksum() throws Exception {
        // The old content is kept so the table can be restored after the update.
        String table = editTable("ajaxRssDetails-arcDetails.json", t -> t.replace("20270102", "null"));
        try {
            RssArcDetails.update();
        } finally {
            editTable("ajaxRssDetails-arcDetails.json", t -> table);
        }
        // the stored table can't be read, on the first lookup as on later ones
        Assert.assertNull(RssArcDetails.newInstance(pg0900Rss()).exposureTime(RssArcLamp.AR));
        Assert.assertNull(RssArcDetails.newInstance(pg0900Rss()).exposureTime(RssArcLamp.AR));
    }

    @Test
    public void testSmiLampWithoutExposure() throws Exception {
        RssArcDetails.update();
        Rss rss = pg0900Rss();
        rss.getRssConfig().getDalneTra(true).getSMI(true);
        rss.getRssDetector(true).setPreBinRows(2L);
        rss.getRssDetector().setPreBinCols(2L);
        // the table has an exposure for Ar only
        Assert.assertEquals(60.0, RssArcDetails.newInstance(rss).exposureTime(RssArcLamp.NE), 1e-9);
    }

    @Test
    public void testNirArcExposureTimeWithoutGrating() throws Exception {
        NirArcDetails.update();
        Nir nir = XmlElement.newInstance(Nir.class);
        // Only the station is set and no grating, yet the lookup still gives an exposure time.
        nir.getNirConfig(true).setArtStation(NirArtStation.ENUM_40_20_DOT_0);
        Assert.assertEquals(60.0, NirArcDetails.exposureTime(nir, NirArcLamp.AR), 1e-9);
    }

    @Test
    public void testFailedUpdateKeepsTables() throws Exception {
        NirArcDetails.update();
        RssArcDetails.update();
        // Renaming the keys makes both updates throw NullPointerException. The tables stored by
        // the successful updates above must survive that failure.
        String nirTable = editTable("ajaxNirwalsDetails-arcDetails.json", t -> t.replace("preferred_lamp_setups", "x"));
        String rssTable = editTable("ajaxRssDetails-arcDetails.json", t -> t.replace("preferred_lamps", "x"));
        try {
            Assert.assertThrows(NullPointerException.class, NirArcDetails::update);
            Assert.assertThrows(NullPointerException.class, RssArcDetails::update);
        } finally {
            editTable("ajaxNirwalsDetails-arcDetails.json", t -> nirTable);
            editTable("ajaxRssDetails-arcDetails.json", t -> rssTable);
        }
        // The lookups after the failed updates still return the values from the earlier successful
        // ones.
        Nir nir = XmlElement.newInstance(Nir.class);
        nir.getNirConfig(true).setGrating(NirGrating.NG_0950);
        nir.getNirConfig().setArtStation(NirArtStation.ENUM_40_20_DOT_0);
        Assert.assertEquals("Ar and Ne", NirArcDetails.preferredLampSetup(nir));
        Assert.assertEquals("Ar", RssArcDetails.newInstance(pg0900Rss()).preferredLamp());
    }

    /**
     * RSS setup with grating PG0900 at station 66_50.50, shared by several tests.
     */
    private static Rss pg0900Rss() {
        Rss rss = XmlElement.newInstance(Rss.class);
        RssSpectroscopy spectroscopy = rss.getRssConfig(true).getMode(true).getSpectroscopy(true);
        spectroscopy.setGrating(RssGrating.PG_0900);
        spectroscopy.setArtStation(RssArtStation.ENUM_66_50_DOT_50);
        return rss;
    }

    /** Changes a table of the stand-in and returns its old content. */
    private static String editTable(String name, UnaryOperator<String> edit) throws IOException {
        // The name is relative to the ajax folder of the served copy. The caller restores the
        // table by passing an edit that returns the content this method returned.
        Path table = new File(standInData, "ajax/" + name).toPath();
        String content = new String(Files.readAllBytes(table), StandardCharsets.UTF_8);
        Files.write(table, edit.apply(content).getBytes(StandardCharsets.UTF_8));
        return content;
    }

    /**
     * Files.walk lists a directory before its contents, so each directory exists before its files
     * are copied. Resolving the relative path as a string also works when the two paths come from
     * different file systems.
     */
    private static void copyFolder(Path from, Path to) throws IOException {
        try (Stream<Path> paths = Files.walk(from)) {
            // The method reference turns the stream into an Iterable so it can be used in a
            // for-each loop.
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path target = to.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
