/*
 * Tests the resubmission tool end to end against a temporary science database and a StandInServers
 * instance, and checks that the tool's constructor throws when the codes file does not exist. The
 * first test stores a proposal code with two phase 2 submissions, the second being current and
 * owning one block. It then writes that submission's zip under baseDir/<code>/2, lists the code in
 * codes.txt and calls resubmit. It judges success only by a non-empty zip in the server's
 * proposals folder. The helper arguments writes the access file and builds the option list.
 */
package test.za.ac.salt.pipt.utilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Assert;
import org.junit.Test;

import stubs.StandInServers;
import za.ac.jaldelio.pipt.utilities.ProposalResubmissionTool;

/**
 * The resubmission tool sends the zip of a proposal's latest submission to the server (the stand-in,
 * user astro) and compares the blocks in the science database before and after. It needs the science
 * database of the MAPPING_TOOL_SDB_* variables and is skipped without them.
 */
public class ProposalResubmissionToolTest {

    /**
     * Used for the database rows, the folder and zip name of the saved submission, the codes file
     * and the file expected on the server, so one constant ties them together.
     */
    private static final String CODE = "2026-1-SCI-042";

    @Test
    public void latestSubmissionIsResubmitted() throws Exception {
        // Construction can skip the test through an assumption, so it happens before the server
        // starts and leaves nothing to stop.
        TestDatabase database = new TestDatabase();
        File baseDir = Files.createTempDirectory("resubmission").toFile();
        File serverData = new File(baseDir, "server");
        Assert.assertTrue(serverData.mkdirs());
        // The path is relative to the working directory, so the test must run from the folder that
        // holds stubs.
        Files.copy(new File("stubs/data/users.txt").toPath(), new File(serverData, "users.txt").toPath());
        // The test never assumes a port; it reads the address back with getUrl.
        StandInServers server = new StandInServers(serverData, 0);
        server.start();
        // Everything after start runs in try, so the server is stopped and the database dropped
        // even when an assertion fails.
        try {
            // execute returns LAST_INSERT_ID, so codeId is the auto-increment id of the new
            // ProposalCode row.
            int codeId = database.execute("INSERT INTO ProposalCode (Proposal_Code) VALUES (?)", CODE);
            // Semester_Id is looked up inside the INSERT, so the schema must already hold the
            // semester row named in the WHERE clause; this first submission is left non-current.
            database.execute("INSERT INTO Proposal (ProposalCode_Id, Semester_Id, Phase, Submission, Current) "
                    + "SELECT ?, Semester_Id, 2, 1, 0 FROM Semester WHERE Year=2026 AND Semester=1", codeId);
            // The current submission's id becomes the block's Proposal_Id, and its number 2
            // matches the folder name used below.
            int proposalId = database.execute("INSERT INTO Proposal (ProposalCode_Id, Semester_Id, Phase, Submission, Current) "
                    + "SELECT ?, Semester_Id, 2, 2, 1 FROM Semester WHERE Year=2026 AND Semester=1", codeId);
            int blockCodeId = database.execute("INSERT INTO BlockCode (BlockCode, PiptBlockCode) VALUES (?, ?)",
                    "b-0001", "b-0001");
            database.execute("INSERT INTO Block (Proposal_Id, ProposalCode_Id, BlockCode_Id, Block_Name, ObsTime) "
                    + "VALUES (?, ?, ?, ?, ?)", proposalId, codeId, blockCodeId, "Block 1", 1200);

            // Saved submissions are laid out as <baseDir>/<code>/<submission number>/<code>.zip.
            File submissionDir = new File(new File(baseDir, CODE), "2");
            Assert.assertTrue(submissionDir.mkdirs());
            // The zip holds only Proposal.xml, copied from the phase 2 sample on the classpath.
            try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(new File(submissionDir, CODE + ".zip")));
                 InputStream xml = getClass().getResourceAsStream("/test/za/ac/salt/proposal/datamodel/xml/Phase2Proposal.xml")) {
                out.putNextEntry(new ZipEntry("Proposal.xml"));
                out.write(xml.readAllBytes());
            }
            File codes = new File(baseDir, "codes.txt");
            Files.write(codes.toPath(), (CODE + "\n").getBytes(StandardCharsets.UTF_8));

            // arguments writes the access file and returns the options; resubmit then does the
            // work.
            new ProposalResubmissionTool(arguments(database, baseDir, server.getUrl(), codes)).resubmit();

            File stored = new File(baseDir, "server/proposals/" + CODE + ".zip");
            // length() is 0 for a file that does not exist, so this one check covers both a
            // missing and an empty upload.
            Assert.assertTrue("The server holds no resubmitted proposal", stored.length() > 0);
        } finally {
            server.stop();
            database.drop();
        }
    }

    @Test
    public void missingCodesFileIsRefused() throws Exception {
        File baseDir = Files.createTempDirectory("resubmission").toFile();
        File access = new File(baseDir, "access.properties");
        // An empty access file exists, so the codes file is the only path named in the options
        // that is absent.
        Files.write(access.toPath(), new byte[0]);
        try {
            new ProposalResubmissionTool(new String[] {"-a", access.getAbsolutePath(), "-d", baseDir.getAbsolutePath(),
                    "-s", "http://127.0.0.1:1", "-u", "astro", "--pwd", "secret",
                    "-c", new File(baseDir, "codes.txt").getAbsolutePath()});
            Assert.fail("A missing codes file was accepted.");
        } catch (IOException e) {
            // Only an IOException whose message mentions the codes file passes; other exception
            // types propagate and fail the test.
            Assert.assertTrue(e.getMessage(), e.getMessage().contains("proposal codes file"));
        }
    }

    /**
     * Files.write truncates, so each call replaces access.properties with the mapping database's
     * URL, user and password, one key per line.
     */
    private String[] arguments(TestDatabase database, File baseDir, String server, File codes) throws IOException {
        File access = new File(baseDir, "access.properties");
        Files.write(access.toPath(), ("mappingDatabaseServer=" + database.getUrl() + "\n"
                + "mappingUsername=" + database.getUsername() + "\n"
                + "mappingPassword=" + database.getPassword() + "\n").getBytes(StandardCharsets.UTF_8));
        return new String[] {"-a", access.getAbsolutePath(), "-d", baseDir.getAbsolutePath(), "-s", server,
                "-u", "astro", "--pwd", "secret", "-c", codes.getAbsolutePath()};
    }
}
