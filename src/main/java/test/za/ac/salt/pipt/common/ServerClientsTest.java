package test.za.ac.salt.pipt.common;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Date;
import java.util.List;
import java.util.stream.Stream;

import org.dom4j.Element;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.StandInServers;
import za.ac.jaldelio.astro.HorizonsEphemeridesQuery;
import za.ac.jaldelio.datamodel.Ephemeris;
import za.ac.jaldelio.pipt.common.Interval;
import za.ac.jaldelio.pipt.common.Server;
import za.ac.jaldelio.pipt.common.ServerRequest;
import za.ac.jaldelio.pipt.common.ServerRequestException;
import za.ac.jaldelio.pipt.common.UserAuthentication;
import za.ac.jaldelio.pipt.common.catalog.CatalogTargetInfo;
import za.ac.jaldelio.pipt.common.catalog.SesameTargetNameResolver;
import za.ac.jaldelio.pipt.manager.ApiAuthentication;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.ProposalsInDatabase;

/**
 * The program's own clients against the stand-in servers, reached through the program's settings:
 * the XML web service, the REST API, the ephemerides service and the name resolver.
 */
public class ServerClientsTest {
    private static StandInServers servers;

    @BeforeClass
    public static void startServers() throws Exception {
        // The servers get a temporary copy, so the sample files under stubs/data are never
        // changed; that path is relative to the working directory.
        Path data = Files.createTempDirectory("standin");
        Path sample = new File("stubs/data").toPath();
        try (Stream<Path> paths = Files.walk(sample)) {
            // Files.walk visits a directory before its entries, so each target directory exists
            // before its files are copied.
            for (Path p : (Iterable<Path>) paths::iterator) {
                // The root itself relativizes to an empty path, which resolves to the temporary
                // directory.
                Path target = data.resolve(sample.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        servers = new StandInServers(data.toFile(), 0);
        servers.start();
        PIPTManager.getInstance().setServer(new Server("Stand-in", servers.getUrl(), true, false), false);
        System.setProperty("sesameUrl", servers.getUrl() + "/axis/services/Sesame");
    }

    @AfterClass
    public static void stopServers() {
        servers.stop();
    }

    /**
     * authenticate does nothing and isValid is always true, so only the server decides whether the
     * credentials are accepted.
     */
    private static UserAuthentication user(String username, String password) {
        return new UserAuthentication() {
            public void authenticate() { }
            public boolean isValid() { return true; }
            public String getUsername() { return username; }
            public char[] getPassword() { return password.toCharArray(); }
        };
    }

    @Test
    public void webServiceChecksTheLoginAndListsInstitutes() throws Exception {
        ServerRequest request = new ServerRequest("Institutes", "getInstitutes", PIPTManager.getInstance());
        request.setAuthentication(user("astro", "secret"));
        Element partners = request.request();
        Assert.assertEquals("South Africa", partners.elements().get(0).attributeValue("name"));

        ServerRequest wrongLogin = new ServerRequest("Institutes", "getInstitutes", PIPTManager.getInstance());
        wrongLogin.setAuthentication(user("astro", "wrong"));
        // Only ServerRequestException counts as a refusal; a successful request reaches fail, and
        // any other exception ends the test with an error.
        try {
            wrongLogin.request();
            Assert.fail("A wrong password must be refused");
        } catch (ServerRequestException e) {
            // expected
        }
    }

    @Test
    public void restApiLogsInAndListsProposals() throws Exception {
        ApiAuthentication.getInstance().authenticate("astro", "secret".toCharArray(), false);
        // Logging in must leave a valid API authentication before proposals are listed through it.
        Assert.assertTrue(ApiAuthentication.getInstance().isValid());
        Assert.assertTrue(ProposalsInDatabase.proposalsInDatabase(2).isEmpty());
    }

    @Test
    public void ephemeridesAreInterpolated() throws Exception {
        // the sample table has one row a day from 2026-01-01 00:00 UT (1767225600) with RA 120 + 0.1 deg a day
        Date from = new Date(1767225600000L + 43200000L);
        Date to = new Date(from.getTime() + 86400000L);
        List<Ephemeris> ephemerides = new HorizonsEphemeridesQuery(servers.getUrl() + "/ephemerides")
                .ephemerides(new Interval<Date>(from, to), "2000433", 720);
        Assert.assertEquals(3, ephemerides.size());
        // Worked: halfway between the rows with RA 120.0 and 120.1 gives 120.05, so positions are
        // linearly interpolated between rows.
        Assert.assertEquals(120.05, ephemerides.get(0).getRightAscension().toDegrees(), 1e-6);
    }

    @Test
    public void nameResolverFindsCatalogueTargets() throws Exception {
        CatalogTargetInfo info = new SesameTargetNameResolver().resolveName("M 83");
        Assert.assertEquals(204.2538, info.getRightAscension(), 1e-6);
        // An unknown name is expected to give null rather than an exception.
        Assert.assertNull(new SesameTargetNameResolver().resolveName("No such object"));
    }
}
