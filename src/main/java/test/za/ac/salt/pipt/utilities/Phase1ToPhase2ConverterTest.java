/*
 * Runs the phase 1 to phase 2 conversion end to end against a test database and a temporary
 * proposals directory. The first test inserts a proposal code, a current first phase 1 submission,
 * an Accepted status and two priority allocations. It writes the phase 1 zip under the code's
 * submission directory and writes an access file with the database's connection details. It then
 * runs the converter for a code pattern and reads Proposal.xml from the new zip to check the code,
 * phase, investigator details, allocations and a moon consistency rule. The database is dropped in
 * finally, whether or not a check fails. The second test expects the constructor to refuse a
 * missing access file.
 */
package test.za.ac.salt.pipt.utilities;

import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.datamodel.Phase1Phase2Consistency;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.utilities.Phase1ToPhase2Converter;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Moon;

/**
 * An accepted phase 1 proposal in the science database is turned into a phase 2 proposal zip next to
 * its phase 1 zip. The conversion needs the science database of the MAPPING_TOOL_SDB_* variables and is
 * skipped without them.
 */
public class Phase1ToPhase2ConverterTest {

    /**
     * Used for the ProposalCode row, the submission directory and both zip names. It must also
     * match the code pattern passed to the converter.
     */
    private static final String CODE = "2026-1-SCI-001";

    @Test
    public void acceptedPhase1ProposalIsConverted() throws Exception {
        TestDatabase database = new TestDatabase();
        try {
            // The returned int is used below as ProposalCode_Id.
            int codeId = database.execute("INSERT INTO ProposalCode (Proposal_Code) VALUES (?)", CODE);
            // Semester_Id is looked up by year and semester through INSERT ... SELECT, so no row
            // is inserted if that semester is absent. Phase 1, Submission 1 and Current 1 pair
            // with the "1" submission directory made below.
            database.execute("INSERT INTO Proposal (ProposalCode_Id, Semester_Id, Phase, Submission, Current) "
                    + "SELECT ?, Semester_Id, 1, 1, 1 FROM Semester WHERE Year=2026 AND Semester=1", codeId);
            // The status id is looked up by the name Accepted, so the test needs no fixed id.
            database.execute("INSERT INTO ProposalGeneralInfo (ProposalCode_Id, ProposalStatus_Id) "
                    + "SELECT ?, ProposalStatus_Id FROM ProposalStatus WHERE Status='Accepted'", codeId);
            // the time allocations as the mapper keys them: a MultiPartner row of the code and semester
            int multiPartnerId = database.execute("INSERT INTO MultiPartner (ProposalCode_Id, Semester_Id, Partner_Id) "
                    + "SELECT ?, Semester_Id, (SELECT Partner_Id FROM Partner WHERE Partner_Code='RSA') FROM Semester "
                    + "WHERE Year=2026 AND Semester=1", codeId);
            // Shared insert whose parameters are the MultiPartner id, the priority, the time and
            // the moon name. Moon_Id is looked up from that name.
            String allocation = "INSERT INTO PriorityAlloc (MultiPartner_Id, Priority, Moon_Id, TimeAlloc) "
                    + "SELECT ?, ?, Moon_Id, ? FROM Moon WHERE Moon=?";
            // Priority 2 gets 3600 under Dark and priority 3 gets 1800 under Any. The checks below
            // expect these back as 3600.0 and 1800.0.
            database.execute(allocation, multiPartnerId, 2, 3600, "Dark");
            database.execute(allocation, multiPartnerId, 3, 1800, "Any");

            File baseDir = Files.createTempDirectory("phase1-to-phase2").toFile();
            // The layout is <base>/<code>/1/<code>.zip, with the submission number as the last
            // directory level.
            File submissionDir = new File(new File(baseDir, CODE), "1");
            Assert.assertTrue(submissionDir.mkdirs());
            writePhase1Zip(new File(submissionDir, CODE + ".zip"));
            File access = new File(baseDir, "access.properties");
            // Writes the three mapping keys one per line. The file's path goes to the converter
            // with -a and the base directory with -d.
            Files.write(access.toPath(), ("mappingDatabaseServer=" + database.getUrl() + "\n"
                    + "mappingUsername=" + database.getUsername() + "\n"
                    + "mappingPassword=" + database.getPassword() + "\n").getBytes(StandardCharsets.UTF_8));

            new Phase1ToPhase2Converter(new String[] {"-a", access.getAbsolutePath(), "-d", baseDir.getAbsolutePath(),
                    "2026-1-%"}).convert();

            // The output is expected in the same submission directory as the input, named with a
            // -Phase2 suffix.
            File phase2Zip = new File(submissionDir, CODE + "-Phase2.zip");
            Assert.assertTrue(phase2Zip.length() > 0);
            String xml;
            // Both the zip and its entry stream are closed by try-with-resources. If Proposal.xml
            // is absent, getEntry returns null and getInputStream throws.
            try (ZipFile zip = new ZipFile(phase2Zip);
                 InputStream in = zip.getInputStream(zip.getEntry("Proposal.xml"))) {
                xml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            // Each check passes the whole XML as its message, so a failure shows the converted
            // output.
            Assert.assertTrue(xml, xml.contains("code=\"" + CODE + "\""));
            Assert.assertTrue(xml, xml.contains("<Phase>2</Phase>"));
            Assert.assertTrue(xml, xml.contains("<Name>Phase one star</Name>"));
            Assert.assertTrue(xml, xml.contains("<Email>ada@example.org</Email>"));
            Assert.assertTrue(xml, allocation(2, "Dark", "3600.0").matcher(xml).find());
            Assert.assertTrue(xml, allocation(3, "Any", "1800.0").matcher(xml).find());

            // a block with a moon condition joins the converted proposal, whose phase 1 info has no moon
            Proposal phase2 = XmlElement.unmarshal(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
                    false, 2, Proposal.class);
            // The block is added to the parsed proposal's block list for the semester before the
            // check, so it belongs to the converted proposal.
            Block block = XmlElement.newInstance(Block.class);
            block.setMoon(Moon.DARK);
            phase2.proposalSemester(2026L, 1L, false).getBlocks(true).getBlock().add(block);
            Assert.assertFalse(Phase1Phase2Consistency.isMoonStricter(block));
        } finally {
            database.drop();
        }
    }

    /**
     * Only the constructor runs here, and it is expected to throw before convert is ever called.
     */
    @Test(expected = FileNotFoundException.class)
    public void missingAccessFileIsRefused() throws Exception {
        File baseDir = Files.createTempDirectory("phase1-to-phase2").toFile();
        new Phase1ToPhase2Converter(new String[] {"-a", new File(baseDir, "missing.properties").getAbsolutePath(),
                "-d", baseDir.getAbsolutePath()});
    }

    /**
     * Matches Priority, Moon and AllocatedTime/Value in that order, with any whitespace between
     * the tags. seconds is quoted so its dot matches only a dot. For example, allocation(2,
     * "Dark", "3600.0") finds <Priority>2</Priority> <Moon>Dark</Moon> <AllocatedTime>
     * <Value>3600.0</Value>.
     */
    private static Pattern allocation(int priority, String moon, String seconds) {
        return Pattern.compile("<Priority>" + priority + "</Priority>\\s*<Moon>" + moon
                + "</Moon>\\s*<AllocatedTime>\\s*<Value>" + Pattern.quote(seconds) + "</Value>");
    }

    /**
     * Writes Proposal.xml from the phase 1 resource with everything from the first <Outreach> to
     * the last </Outreach> removed, since (?s) lets .* cross lines. It then adds a one-paragraph
     * PDF under Included/.
     */
    private void writePhase1Zip(File file) throws Exception {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file));
             InputStream xml = getClass().getResourceAsStream("/test/za/ac/salt/pipt/utilities/mapper/Phase1Proposal.xml")) {
            out.putNextEntry(new ZipEntry("Proposal.xml"));
            // without the outreach, which a phase 1 proposal may leave out
            out.write(new String(xml.readAllBytes(), StandardCharsets.UTF_8).replaceAll("(?s)<Outreach>.*</Outreach>", "")
                    .getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry("Included/ScientificJustification.pdf"));
            Document document = new Document();
            // setCloseStream(false) stops document.close() from closing the zip stream, which
            // try-with-resources closes after the entry has been written.
            PdfWriter.getInstance(document, out).setCloseStream(false);
            document.open();
            document.add(new Paragraph("Scientific justification"));
            document.close();
        }
    }
}
