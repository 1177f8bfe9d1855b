/*
 * Runs Phase1VisibilityUpdater against a test database and a temporary proposals directory. Before
 * each test, addProposal inserts a proposal code, a current first phase 1 submission, a target and
 * a Dark-moon P1ProposalTarget row that links them. It also zips the phase 1 resource into the
 * code's submission directory. After each test, the database is dropped. arguments builds the
 * connection, directory and id options from the database and fields, and each test appends its own
 * options. One test parses the written SQL for that proposal and target, and the other expects an
 * error that names --output.
 */
package test.za.ac.salt.pipt.utilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import za.ac.jaldelio.pipt.utilities.Phase1VisibilityUpdater;

/**
 * The visibility updater writes the SQL that updates the visibility details of a phase 1 proposal's
 * targets, from the proposal file saved for its submission. It needs the science database of the
 * MAPPING_TOOL_SDB_* variables and is skipped without them.
 */
public class Phase1VisibilityUpdaterTest {

    private static final String CODE = "2026-1-SCI-001";

    private TestDatabase database;
    private File proposalsDir;
    /**
     * Ids returned by the inserts. They are passed as the -s and -e values and also appear in the
     * expected UPDATE statement.
     */
    private int proposalId;
    private int targetId;

    @Before
    public void addProposal() throws Exception {
        database = new TestDatabase();
        int codeId = database.execute("INSERT INTO ProposalCode (Proposal_Code) VALUES (?)", CODE);
        proposalId = database.execute("INSERT INTO Proposal (ProposalCode_Id, Semester_Id, Phase, Submission, Current) "
                + "SELECT ?, Semester_Id, 1, 1, 1 FROM Semester WHERE Year=2026 AND Semester=1", codeId);
        targetId = database.execute("INSERT INTO Target (Target_Name) VALUES (?)", "Phase one star");
        database.execute("INSERT INTO P1ProposalTarget (Proposal_Id, Target_Id, Moon_Id) "
                + "SELECT ?, ?, Moon_Id FROM Moon WHERE Moon='Dark'", proposalId, targetId);

        proposalsDir = Files.createTempDirectory("visibility").toFile();
        File submissionDir = new File(new File(proposalsDir, CODE), "1");
        Assert.assertTrue(submissionDir.mkdirs());
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(new File(submissionDir, CODE + ".zip")));
             InputStream xml = getClass().getResourceAsStream("/test/za/ac/salt/pipt/utilities/mapper/Phase1Proposal.xml")) {
            out.putNextEntry(new ZipEntry("Proposal.xml"));
            out.write(xml.readAllBytes());
        }
    }

    @After
    public void dropDatabase() throws Exception {
        // database stays null if the TestDatabase constructor failed, and then there is nothing to
        // drop.
        if (database != null) {
            database.drop();
        }
    }

    @Test
    public void visibilityUpdateIsWritten() throws Exception {
        File output = new File(proposalsDir, "visibility.sql");
        new Phase1VisibilityUpdater(arguments("-o", output.getAbsolutePath())).generateVisibilityUpdateSQL();

        String sql = new String(Files.readAllBytes(output.toPath()), StandardCharsets.UTF_8);
        // The script is expected to begin by selecting the test database by name.
        Assert.assertTrue(sql, sql.startsWith("USE " + database.getName() + ";"));
        // Captures TrackCount, NightCount and MaxTrackLength as groups 1 to 3 for the row keyed by
        // the inserted proposal and target ids.
        Matcher matcher = Pattern.compile("UPDATE P1ProposalTarget SET TrackCount=(\\d+), NightCount=(\\d+), "
                + "MaxTrackLength=(\\d+) WHERE Proposal_Id=" + proposalId + " AND Target_Id=" + targetId + ";").matcher(sql);
        Assert.assertTrue(sql, matcher.find());
        // a night has at most one track of a target
        Assert.assertTrue(sql, Integer.parseInt(matcher.group(2)) <= Integer.parseInt(matcher.group(1)));
    }

    @Test
    public void outputFileIsRequired() throws Exception {
        // Any exception passes if its message contains --output. If nothing is thrown, Assert.fail
        // raises an AssertionError, which is an Error and so is not caught by the catch below.
        try {
            new Phase1VisibilityUpdater(arguments()).generateVisibilityUpdateSQL();
            Assert.fail("No output file was required.");
        } catch (Exception e) {
            Assert.assertTrue(e.getMessage(), e.getMessage().contains("--output"));
        }
    }

    private String[] arguments(String... more) {
        Matcher server = Pattern.compile(".*//([^:/]+):(\\d+)/.*").matcher(database.getUrl());
        Assert.assertTrue(server.matches());
        String[] arguments = {"-u", database.getUsername(), "-p", database.getPassword(), "-h", server.group(1),
                "--port", server.group(2), "-d", database.getName(), "-f", proposalsDir.getAbsolutePath(),
                "-s", String.valueOf(proposalId), "-e", String.valueOf(proposalId)};
        // Puts the caller's options after the fixed ones. With no extra options, the result is a
        // copy of the fixed array.
        String[] all = new String[arguments.length + more.length];
        System.arraycopy(arguments, 0, all, 0, arguments.length);
        System.arraycopy(more, 0, all, arguments.length, more.length);
        return all;
    }
}
