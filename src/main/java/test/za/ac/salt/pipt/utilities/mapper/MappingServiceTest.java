/*
 * Each test builds a proposal zip, runs MappingService in a child JVM with the test's class path,
 * and checks its exit code, its standard output and rows in the database. Class setup creates one
 * TestDatabase with the submitter user and copies stubs/data into a work folder for a
 * StandInServers instance. It also writes the access file that points the service at both
 * databases, a local SMTP host and that server. Class teardown stops the server and drops the
 * database. All tests share the database and work folder, so later runs see earlier rows, and the
 * tests that map successfully each use a distinct proposal code.
 */
package test.za.ac.salt.pipt.utilities.mapper;

import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.StandInServers;
import test.za.ac.salt.pipt.utilities.TestDatabase;
import za.ac.jaldelio.pipt.utilities.ProposalResubmissionTool;
import za.ac.jaldelio.pipt.utilities.mapper.MappingService;

/**
 * Proposal zips made for the test are mapped by the mapping service (run as its own program, as its users
 * run it) into a fresh science database made from the schema that ships with the code; the rows are read
 * back. The test needs the databases that .ci/run starts (the MAPPING_TOOL_* variables) and ImageMagick's
 * convert (with Ghostscript) for the finding chart; it is skipped without the variables.
 */
public class MappingServiceTest {

    /**
     * Classpath folder of the sample proposal XML files that proposalZip reads.
     */
    private static final String DIR = "/test/za/ac/salt/pipt/utilities/mapper/";

    /** The key that the mapping service's users pass. */
    private static final String KEY = "YOUR_MAPPING_KEY";

    private static TestDatabase database;
    private static StandInServers servers;
    private static File work;
    private static File access;

    @BeforeClass
    public static void createDatabase() throws Exception {
        // When the variables are unset, this assumption skips the whole class before any server
        // starts.
        database = new TestDatabase();
        // The user added here is the one the service is run as with -user astro, and the
        // investigator the phase 1 test looks up by email.
        database.addSubmitter();

        work = Files.createTempDirectory("mapping-test").toFile();
        File standInData = new File(work, "standin");
        // The server works on its own copy of the data, so the proposals it stores land under the
        // work folder rather than in stubs/data.
        copyFolder(Paths.get("stubs", "data"), standInData.toPath());
        servers = new StandInServers(standInData, 0);
        servers.start();

        // Read without a null check; the TestDatabase assumption has already required this
        // variable.
        String ssdaUrl = System.getenv("MAPPING_TOOL_SSDA_URL");
        access = new File(work, "access.conf");
        // The SSDA URL gets the jdbc: prefix in the same way TestDatabase adds it to the science
        // URL; urlWebManager ends in a slash.
        String accessData = "mappingDatabaseServer=" + database.getUrl() + "\n"
                + "mappingUsername=" + database.getUsername() + "\n"
                + "mappingPassword=" + database.getPassword() + "\n"
                + "ssdaDatabaseServer=" + (ssdaUrl.startsWith("jdbc:") ? ssdaUrl : "jdbc:" + ssdaUrl) + "\n"
                + "ssdaUsername=" + System.getenv("MAPPING_TOOL_SSDA_USERNAME") + "\n"
                + "ssdaPassword=" + System.getenv("MAPPING_TOOL_SSDA_PASSWORD") + "\n"
                + "smtpHost=127.0.0.1\n"
                + "smtpEmailFrom=pipt@example.org\n"
                + "smtpNoReplyEmail=noreply@example.org\n"
                + "smtpEmailSubmit=submissions@example.org\n"
                + "urlWebManager=" + servers.getUrl() + "/\n"
                + "mailchimpAPIKey=key-local\n"
                + "mailchimpListID=list\n";
        Files.write(access.toPath(), accessData.getBytes(StandardCharsets.UTF_8));
    }

    @AfterClass
    public static void dropDatabase() throws Exception {
        // The null checks cover a setup that stopped early, e.g. when the assumption fired before
        // the server was created, since @AfterClass still runs.
        if (servers != null) {
            servers.stop();
        }
        if (database != null) {
            database.drop();
        }
    }

    @Test
    public void phase1ProposalIsMapped() throws Exception {
        // The phase 1 sample is mapped unedited, and the service is expected to print the code it
        // assigns.
        File zip = proposalZip("Phase1Proposal.xml", "phase1.zip");
        Result result = map(zip, KEY);
        // The output is the assertion message, so a failure shows what the service printed.
        Assert.assertEquals(result.output, 0, result.exitCode);
        Assert.assertEquals("2026-1-SCI-001", result.output.trim());

        String proposal = "FROM Proposal JOIN ProposalCode USING (ProposalCode_Id) WHERE Proposal_Code='2026-1-SCI-001'";
        Assert.assertEquals(1, count("SELECT COUNT(*) " + proposal + " AND Phase=1 AND Current=1"));
        Assert.assertEquals(1, count("SELECT COUNT(*) FROM ProposalText JOIN ProposalCode USING (ProposalCode_Id) "
                + "WHERE Proposal_Code='2026-1-SCI-001' AND Title='Mapped phase 1 proposal'"));
        Assert.assertEquals(1, count("SELECT COUNT(*) FROM ProposalInvestigator JOIN ProposalCode USING (ProposalCode_Id) "
                + "JOIN Investigator USING (Investigator_Id) WHERE Proposal_Code='2026-1-SCI-001' AND Email='ada@example.org'"));
        // count returns the first column of the first row, so these checks read the stored values
        // themselves: 7200 in total, 3600 for the dark-moon target.
        Assert.assertEquals(7200, count("SELECT ReqTimeAmount FROM MultiPartner JOIN ProposalCode USING (ProposalCode_Id) "
                + "WHERE Proposal_Code='2026-1-SCI-001'"));
        Assert.assertEquals(3600, count("SELECT RequestedTime FROM P1ProposalTarget JOIN Target USING (Target_Id) "
                + "JOIN Moon USING (Moon_Id) WHERE Target_Name='Phase one star' AND Moon='Dark' AND Optional=0"));
        Assert.assertEquals(1, count("SELECT COUNT(*) FROM P1Config JOIN P1Hrs USING (P1Hrs_Id) JOIN HrsMode USING (HrsMode_Id) "
                + "WHERE ExposureMode='Low Resolution'"));
        Assert.assertEquals(1, count("SELECT COUNT(*) FROM P1ObservingConditions JOIN Transparency USING (Transparency_Id) "
                + "WHERE Transparency='Clear' AND MaxSeeing=2.0"));
    }

    @Test
    public void phase2ResubmissionUpdatesRatherThanDuplicates() throws Exception {
        // The phase 2 sample carries this code (the other tests replace it in the XML), so its
        // ProposalCode row is created first.
        database.execute("INSERT INTO ProposalCode (Proposal_Code) VALUES (?)", "2026-1-COM-001");
        File zip = proposalZip("Phase2Proposal.xml", "phase2.zip");
        Result first = map(zip, KEY);
        Assert.assertEquals(first.output, 0, first.exitCode);
        Assert.assertEquals("2026-1-COM-001", first.output.trim());

        String code = "JOIN ProposalCode USING (ProposalCode_Id) WHERE Proposal_Code='2026-1-COM-001'";
        Assert.assertEquals(1, count("SELECT COUNT(*) FROM Proposal " + code + " AND Phase=2 AND Current=1"));
        Assert.assertEquals(1, count("SELECT COUNT(*) FROM Block " + code + " AND Block_Name='Block 1'"));
        Assert.assertEquals(1, count("SELECT COUNT(*) FROM Target WHERE Target_Name='Test star'"));
        // At least one RSS exposure from the sample must be reached through block, pointing,
        // telescope configuration and planned observation configuration.
        Assert.assertTrue(count("SELECT COUNT(*) FROM Block JOIN Pointing USING (Block_Id) "
                + "JOIN TelescopeConfigObsConfig USING (Pointing_Id) JOIN ObsConfig ON (ObsConfig_Id=PlannedObsConfig_Id) "
                + "JOIN RssPatternDetail USING (RssPattern_Id) JOIN Rss USING (Rss_Id) " + code
                + " AND Filter='pc00000' AND ExposureTime=300") > 0);

        // the resubmission tool finds the mapped blocks and resubmits the saved proposal to the server
        File codes = new File(work, "codes.txt");
        Files.write(codes.toPath(), "2026-1-COM-001\n".getBytes(StandardCharsets.UTF_8));
        // -d names the same folder the service was given as -save, which is where the first
        // mapping saved the zip.
        new ProposalResubmissionTool(new String[] {"-a", access.getAbsolutePath(), "-d", new File(work, "saved").getAbsolutePath(),
                "-s", servers.getUrl(), "-u", "astro", "--pwd", "secret", "-c", codes.getAbsolutePath()}).resubmit();
        // The server works on the copy under work/standin, so its stored proposals are looked for
        // there.
        Assert.assertTrue(new File(work, "standin/proposals/2026-1-COM-001.zip").length() > 0);

        // Mapping the same zip again must update, not duplicate: one code row, submission 2 as the
        // highest, one current submission, and one each of the general info, investigator, time
        // request and active block rows.
        Result second = map(zip, KEY);
        Assert.assertEquals(second.output, 0, second.exitCode);
        Assert.assertEquals(1, count("SELECT COUNT(*) FROM ProposalCode WHERE Proposal_Code='2026-1-COM-001'"));
        Assert.assertEquals(2, count("SELECT MAX(Submission) FROM Proposal " + code));
        Assert.assertEquals(1, count("SELECT COUNT(*) FROM Proposal " + code + " AND Current=1"));
        Assert.assertEquals(1, count("SELECT COUNT(*) FROM ProposalGeneralInfo " + code));
        Assert.assertEquals(1, count("SELECT COUNT(*) FROM ProposalInvestigator " + code));
        Assert.assertEquals(1, count("SELECT COUNT(*) FROM MultiPartner " + code));
        Assert.assertEquals(1, count("SELECT COUNT(*) FROM Block JOIN BlockStatus USING (BlockStatus_Id) " + code
                + " AND BlockStatus='Active'"));
    }

    @Test
    public void phase2ProposalOfAnAcceptedPhase1ProposalIsMapped() throws Exception {
        String code = "2026-1-SCI-077";
        // An identity edit leaves the sample with only the helper's code, category and block code
        // changes.
        Result result = mapPhase2OfAcceptedPhase1(code, xml -> xml);
        Assert.assertEquals(result.output, 0, result.exitCode);
        Assert.assertEquals(1, count("SELECT COUNT(*) FROM Proposal JOIN ProposalCode USING (ProposalCode_Id) "
                + "WHERE Proposal_Code='" + code + "' AND Phase=2"));
    }

    @Test
    public void phase2ProposalOfAnAcceptedPhase1ProposalWithAnIncompleteRssIsMapped() throws Exception {
        // the RSS has neither a mode (imaging, spectroscopy, Fabry-Perot) nor a detector
        Result result = mapPhase2OfAcceptedPhase1("2026-1-SCI-078", xml -> xml.replace("<Imaging/>", "")
                .replaceAll("(?s)<RssDetector>.*</RssDetector>", ""));
        // Only the exit code is checked: the shortened RSS must not stop the mapping.
        Assert.assertEquals(result.output, 0, result.exitCode);
    }

    @Test
    public void phase2ProposalOfAnAcceptedPhase1ProposalWithHrsIsMapped() throws Exception {
        // Detector settings shared by the blue and red HRS detectors.
        String detector = "<Iterations>1</Iterations><ReadoutSpeed>Slow</ReadoutSpeed><NumberOfAmplifiers>1</NumberOfAmplifiers>"
                + "<PreBinRows>1</PreBinRows><PreBinCols>1</PreBinCols><PreShuffle>0</PreShuffle><PostShuffle>0</PostShuffle>";
        // With (?s) the greedy match spans lines from the first <Rss> to the last </Rss>, all of
        // it replaced by one HRS with one configuration, one blue exposure and both detectors.
        Result result = mapPhase2OfAcceptedPhase1("2026-1-SCI-079", xml -> xml.replaceAll("(?s)<Rss>.*</Rss>", "<Hrs><Name>HRS</Name>"
                + "<HrsConfig><Mode>Low Resolution</Mode><ExposureType>Science</ExposureType><IodineCellPosition>OUT</IodineCellPosition>"
                + "<TargetLocation>Star</TargetLocation><FibreSeparation><Value>60.0</Value><Units>arcseconds</Units></FibreSeparation></HrsConfig>"
                + "<HrsProcedure><Cycles>1</Cycles><BlueExposurePattern><ExposureTime><Value>300.0</Value><Units>seconds</Units></ExposureTime>"
                + "</BlueExposurePattern></HrsProcedure><HrsBlueDetector>" + detector + "</HrsBlueDetector>"
                + "<HrsRedDetector>" + detector + "</HrsRedDetector></Hrs>"));
        Assert.assertEquals(result.output, 0, result.exitCode);
    }

    @Test
    public void phase2ProposalIsMappedWithoutSavingIt() throws Exception {
        String code = "2026-1-COM-002";
        // A fresh code, block code and target name keep this run's rows apart from the other phase
        // 2 tests.
        database.execute("INSERT INTO ProposalCode (Proposal_Code) VALUES (?)", code);
        Result result = map(proposalZip("Phase2Proposal.xml", "unsaved.zip", xml -> xml.replace("2026-1-COM-001", code)
                .replace("b-0001", "b-0002").replace("Test star", "Unsaved star")), KEY, false);
        Assert.assertEquals(result.output, 0, result.exitCode);
        Assert.assertEquals(code, result.output.trim());
    }

    @Test
    public void wrongKeyIsRefused() throws Exception {
        File zip = proposalZip("Phase1Proposal.xml", "refused.zip");
        // Proposal count before the refused run, to show that it adds no proposal.
        int proposals = count("SELECT COUNT(*) FROM Proposal");
        // Appending to the key makes it wrong while every other option stays the same.
        Result result = map(zip, KEY + "-wrong");
        Assert.assertNotEquals(0, result.exitCode);
        // Only standard output is captured; standard error goes to the log file.
        Assert.assertTrue(result.output, result.output.contains("The password is invalid."));
        Assert.assertEquals(proposals, count("SELECT COUNT(*) FROM Proposal"));
    }

    /**
     * Exit code and captured standard output of one service run.
     */
    private static class Result {
        private final int exitCode;
        private final String output;

        private Result(int exitCode, String output) {
            this.exitCode = exitCode;
            this.output = output;
        }
    }

    /**
     * Maps a phase 1 proposal with the code, accepted where the mapper keeps the status of the code, then its phase 2
     * version (the test data, edited), a science proposal whose block code is its own.
     */
    private static Result mapPhase2OfAcceptedPhase1(String code, UnaryOperator<String> edit) throws Exception {
        // The code row is created first, and the phase 1 sample's Unsubmitted-001 is replaced with
        // this code in the XML.
        database.execute("INSERT INTO ProposalCode (Proposal_Code) VALUES (?)", code);
        // The phase 1 mapping must succeed, or the phase 2 run below would not test an accepted
        // proposal.
        Assert.assertEquals(0, map(proposalZip("Phase1Proposal.xml", code + "-1.zip", xml -> xml.replace("Unsubmitted-001", code)), KEY).exitCode);
        // Setting the status to Accepted directly in the database is what makes the phase 1
        // proposal accepted; the Accepted row must come from the schema script.
        database.execute("UPDATE ProposalGeneralInfo SET ProposalStatus_Id=(SELECT ProposalStatus_Id FROM ProposalStatus "
                + "WHERE Status='Accepted') WHERE ProposalCode_Id=(SELECT ProposalCode_Id FROM ProposalCode WHERE Proposal_Code=?)", code);
        // The block code comes from the code's last three characters, e.g. 2026-1-SCI-077 gives
        // b-0077; edit is applied after these replacements.
        return map(proposalZip("Phase2Proposal.xml", code + "-2.zip", xml -> edit.apply(xml.replace("2026-1-COM-001", code)
                .replace("Commissioning", "Science").replace("b-0001", "b-0" + code.substring(code.length() - 3)))), KEY);
    }

    private static Result map(File zip, String key) throws Exception {
        // Saving is on unless the three-argument form is called with false.
        return map(zip, key, true);
    }

    private static Result map(File zip, String key, boolean save) throws Exception {
        File script = new File(work, "fc_script.py");
        // The child runs the same java binary and class path as the test, with UTC as its default
        // time zone; the key is the last, positional argument.
        List<String> command = new ArrayList<>(Arrays.asList(
                Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-Duser.timezone=UTC",
                "-cp", System.getProperty("java.class.path"),
                MappingService.class.getName(),
                "-access", access.getAbsolutePath(),
                "-file", zip.getAbsolutePath(),
                "-user", "astro",
                "-save", new File(work, "saved").getAbsolutePath(),
                "-piptDir", new File(work, "pipt").getAbsolutePath(),
                "-home", work.getAbsolutePath(),
                "-convert", "convert",
                "-findingChartGenerationScript", script.getAbsolutePath(),
                "-server", servers.getUrl(),
                "-ephemerisUrl", servers.getUrl() + "/ephemerides",
                "-anySemester",
                key));
        if (!save) {
            // Removes -save and the path after it, two entries found by their position in the
            // list.
            command.subList(command.indexOf("-save"), command.indexOf("-save") + 2).clear();
        }
        ProcessBuilder processBuilder = new ProcessBuilder(command);
        // Standard error goes to <work>/<zip name>.log, e.g. phase1.zip.log, so the only pipe the
        // test reads is standard output.
        processBuilder.redirectError(new File(work, zip.getName() + ".log"));
        Process process = processBuilder.start();
        String output;
        // Standard output is read to end of stream before waitFor, so the child cannot block on a
        // full pipe.
        try (InputStream in = process.getInputStream()) {
            output = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // waitFor returns the child's exit code.
        return new Result(process.waitFor(), output);
    }

    /**
     * The proposal zip: the proposal XML from the test data (edited), a one-page scientific justification and a
     * finding chart which carries the finding chart tool's metadata for the target's position.
     */
    private static File proposalZip(String proposalXml, String name) throws Exception {
        return proposalZip(proposalXml, name, UnaryOperator.identity());
    }

    /**
     * Writes the edited Proposal.xml as UTF-8 and two PDFs under Included/; an existing file of
     * that name in the work folder is overwritten.
     */
    private static File proposalZip(String proposalXml, String name, UnaryOperator<String> edit) throws Exception {
        File zip = new File(work, name);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
             InputStream xml = MappingServiceTest.class.getResourceAsStream(DIR + proposalXml)) {
            out.putNextEntry(new ZipEntry("Proposal.xml"));
            String content = new String(xml.readAllBytes(), StandardCharsets.UTF_8);
            out.write(edit.apply(content).getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry("Included/ScientificJustification.pdf"));
            out.write(pdf("Scientific justification", null));
            out.putNextEntry(new ZipEntry("Included/FindingChart.pdf"));
            // The finding chart's attached metadata is JSON with a version and the target position
            // in degrees.
            out.write(pdf("Finding chart", "{\"version\": \"1.0\", \"right_ascension\": \"157.5625 deg\", "
                    + "\"declination\": \"-45.2083333 deg\"}"));
        }
        return zip;
    }

    /**
     * Builds a one-paragraph PDF in memory; the attachment is added while the document is open,
     * before close writes it out.
     */
    private static byte[] pdf(String text, String metadata) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document document = new Document();
        PdfWriter writer = PdfWriter.getInstance(document, out);
        document.open();
        document.add(new Paragraph(text));
        if (metadata != null) {
            writer.addFileAttachment("metadata", metadata.getBytes(StandardCharsets.UTF_8), null, "metadata.json");
        }
        document.close();
        return out.toByteArray();
    }

    private static int count(String sql) throws Exception {
        return database.count(sql);
    }

    private static void copyFolder(Path from, Path to) throws IOException {
        try (Stream<Path> paths = Files.walk(from)) {
            // Files.walk yields a folder before its contents, so each target folder exists before
            // files are copied into it; the root itself maps onto to.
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
