/*
 * Runs the manager's online jobs against StandInServers, which are started once for the class and
 * shared by every test. startServers copies stubs/data into a temporary directory, starts the
 * servers on it, points local storage at a second temporary directory, makes the manager use the
 * servers' URL and authenticates. Tests write extra response files into the copied data directory,
 * which leaves the checked-in files unchanged. The conversion and import tests need a display and
 * skip themselves when headless, because their actions open dialogs. The last test builds a
 * justification PDF with iText and checks the summary that precedes it.
 */
package test.za.ac.salt.pipt.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

import com.itextpdf.text.Document;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import stubs.StandInServers;
import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.Server;
import za.ac.jaldelio.pipt.manager.ApiAuthentication;
import za.ac.jaldelio.pipt.manager.DefaultAuthentication;
import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.Phase1PdfSummary;
import za.ac.jaldelio.pipt.manager.ProposalsInDatabase;
import za.ac.jaldelio.pipt.manager.Submission;
import za.ac.jaldelio.pipt.manager.action.ImportFromServerAction;
import za.ac.jaldelio.pipt.manager.action.Phase1ToPhase2Action;
import za.ac.jaldelio.pipt.manager.action.UpdateProposalConstraintsAction;
import za.ac.jaldelio.proposal.datamodel.xml.P1Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.TimeAllocation;

/**
 * The manager's server-side jobs against the stand-in servers (submitting a proposal, listing and
 * importing it from the server, updating the proposal constraints) and the PDF summary of a phase 1
 * proposal.
 */
public class OnlineJobsTest {

    /**
     * Created and started in startServers and stopped in stopServers; every test talks to the same
     * instance.
     */
    private static StandInServers servers;

    /**
     * Root of the copied server data; the conversion and constraints tests add files under its
     * proposals directory.
     */
    private static Path data;

    @BeforeClass
    public static void startServers() throws Exception {
        // A fresh temporary directory means REPLACE_EXISTING below never meets files from an
        // earlier run.
        data = Files.createTempDirectory("standin");
        Path sample = new File("stubs/data").toPath();
        try (Stream<Path> paths = Files.walk(sample)) {
            // Casting the method reference to Iterable lets a for-each consume the stream, which
            // the try-with-resources then closes.
            for (Path p : (Iterable<Path>) paths::iterator) {
                // The walk's root relativizes to an empty path, so its target is data itself,
                // which already exists and makes createDirectories a no-op.
                Path target = data.resolve(sample.relativize(p).toString());
                // Files.walk visits a directory before its entries, so each directory exists
                // before any file is copied into it.
                if (Files.isDirectory(p)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        // The URL used from here on is read back with getUrl rather than built from a fixed port.
        servers = new StandInServers(data.toFile(), 0);
        servers.start();
        LocalDataStorage.setOverridingPiptDirectory(Files.createTempDirectory("PIPT").toFile());
        PIPTManager.getInstance((String[]) null);
        PIPTManager.getInstance().setServer(new Server("Stand-in", servers.getUrl(), true, false), false);
        // Logs in once for the whole class; the conversion and constraints tests also authenticate
        // through DefaultAuthentication.
        ApiAuthentication.getInstance().authenticate("astro", "secret".toCharArray(), false);
    }

    @AfterClass
    public static void stopServers() {
        servers.stop();
    }

    /**
     * Unmarshals a fresh object on each call, so a test may change it (as the conversion test does
     * with setCode) without affecting the others.
     */
    private static P1Proposal proposal() throws Exception {
        return XmlElement.unmarshal(OnlineJobsTest.class.getResourceAsStream("/test/za/ac/salt/pipt/manager/Phase1Proposal.xml"),
                false, 1, P1Proposal.class);
    }

    @Test
    public void submittedProposalGetsACodeAndIsImportedFromTheServer() throws Exception {
        P1Proposal proposal = proposal();
        Submission submission = new Submission();
        // The proposal is submitted under its own code; the server assigns the code the test
        // checks next.
        submission.submit(proposal, proposal.getCode());
        // the stand-in has stored the proposal under the next code of its semester
        String code = "2026-1-SCI-001";
        // listed with its principal investigator, whom the proposal names by e-mail address
        assertEquals("Lovelace", ProposalsInDatabase.proposalsInDatabase(1).get(code).getPrincipalInvestigator());

        // the import shows its download progress in a dialog, so it needs a screen (xvfb-run)
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
        // The download URL is built as the server URL plus /downloads/<code>.zip. For example, it
        // ends in /downloads/2026-1-SCI-001.zip.
        new ImportFromServerAction().importProposal(code, servers.getUrl() + "/downloads/" + code + ".zip");
        // Opening by code must find what the import stored locally; the title check confirms that
        // it is the submitted proposal.
        IProposal imported = LocalDataStorage.getInstance().openProposal(code, null);
        assertNotNull(imported);
        assertEquals("Summary and submission", imported.getTitle());
    }

    @Test
    public void acceptedProposalIsConvertedToItsPhase2Version() throws Exception {
        // the action's dialogs need a screen (xvfb-run)
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
        P1Proposal phase1 = proposal();
        String code = "2026-1-SCI-042"; // the code of Phase2TwoTargets.xml
        new Submission().submit(phase1, code);
        // Gives the in-memory phase 1 proposal the same code as the zip written below.
        phase1.setCode(code);
        // what Phase1ToPhase2Converter writes for the accepted proposal, placed beside the submitted zip
        Proposal converted = XmlElement.unmarshal(OnlineJobsTest.class.getResourceAsStream(
                "/test/za/ac/salt/pipt/manager/Phase2TwoTargets.xml"), false, 2, Proposal.class);
        // The file is named <code>-Phase2.zip inside data/proposals. The try-with-resources closes
        // the stream, so the zip is complete before the action runs.
        try (OutputStream out = Files.newOutputStream(data.resolve("proposals/" + code + "-Phase2.zip"))) {
            LocalDataStorage.zipProposal(converted, out);
        }
        DefaultAuthentication.getInstance().authenticate("astro", "secret".toCharArray());
        // The action is invoked with a null event and works on whichever proposal is selected.
        PIPTManager.getInstance().select(phase1);

        new Phase1ToPhase2Action().actionPerformed(null);
        // each dialog is answered with OK: the phase 1 version is replaced, no template is added
        List<Object> messages = new ArrayList<>();
        // Polls for up to 1200 rounds of at least 50 ms each, about one minute. It stops as soon
        // as the selected proposal has become a phase 2 Proposal.
        for (int i = 0; i < 1200 && !(PIPTManager.getInstance().selectedProposal() instanceof Proposal); i++) {
            for (Window window : Window.getWindows()) {
                // The check on the first content component skips dialogs that do not hold a
                // JOptionPane, so the cast below cannot fail.
                if (window instanceof JDialog && window.isShowing()
                        && ((JDialog) window).getContentPane().getComponent(0) instanceof JOptionPane) {
                    JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
                    messages.add(pane.getMessage());
                    // a shown dialog resets its value when its shown event comes: the answer waits for that
                    Thread.sleep(100);
                    // Setting the value on the event thread closes the dialog and lets the action
                    // continue to its next step.
                    SwingUtilities.invokeAndWait(() -> pane.setValue(JOptionPane.OK_OPTION));
                }
            }
            Thread.sleep(50);
        }
        // If the conversion never happened, the assertion message lists every dialog text seen, in
        // order.
        assertTrue(messages.toString(), PIPTManager.getInstance().selectedProposal() instanceof Proposal);
        Proposal imported = (Proposal) PIPTManager.getInstance().selectedProposal();
        assertEquals(code, imported.getCode());
        assertEquals("Test proposal with a sidereal and a moving target", imported.getTitle());
    }

    @Test
    public void proposalConstraintsAreTakenFromTheServer() throws Exception {
        // The call is a no-op if the copied data already has a proposals directory.
        Files.createDirectories(data.resolve("proposals"));
        // Writes the constraints the server is expected to return: one allocation with priority 2,
        // dark moon and 3600 seconds.
        Files.write(data.resolve("proposals/2026-1-COM-001.getProposalConstraints.xml"), ("<ProposalConstraints><TimeAllocations>"
                + "<TimeAllocation><Priority>2</Priority><Moon>Dark</Moon><AllocatedTime>3600</AllocatedTime></TimeAllocation>"
                + "</TimeAllocations></ProposalConstraints>").getBytes("UTF-8"));
        Proposal proposal = XmlElement.unmarshal(OnlineJobsTest.class.getResourceAsStream(
                "/test/za/ac/salt/pipt/utilities/mapper/Phase2Proposal.xml"), false, 2, Proposal.class);
        DefaultAuthentication.getInstance().authenticate("astro", "secret".toCharArray());

        UpdateProposalConstraintsAction.updateProposalConstraints(proposal);
        // The first time allocation of semester 2026-1 must now hold the server's values.
        TimeAllocation allocation = proposal.proposalSemester(2026L, 1L, false).getTimeAllocations().getTimeAllocation().get(0);
        assertEquals(Integer.valueOf(2), allocation.getPriority());
        // The allocated time is compared as a double with a tolerance of 1e-9.
        assertEquals(3600.0, allocation.getAllocatedTime().getValue(), 1e-9);
    }

    @Test
    public void pdfSummaryIsFollowedByTheScientificJustification() throws Exception {
        // Builds a one-page A4 PDF in memory that holds a single paragraph, to serve as the
        // scientific justification.
        ByteArrayOutputStream justification = new ByteArrayOutputStream();
        Document document = new Document(PageSize.A4);
        PdfWriter.getInstance(document, justification);
        document.open();
        document.add(new Paragraph("The science case"));
        document.close();

        ByteArrayOutputStream summary = new ByteArrayOutputStream();
        new Phase1PdfSummary(proposal(), justification.toByteArray(), PageSize.A4).generateSummary(summary);

        PdfReader reader = new PdfReader(summary.toByteArray());
        int pages = reader.getNumberOfPages();
        // At least two pages are required: the summary, followed by the appended justification.
        assertTrue(pages >= 2);
        String first = PdfTextExtractor.getTextFromPage(reader, 1);
        assertTrue(first, first.contains("Phase one star"));
        // The footer counts every page of the result, justification included. With three pages,
        // for example, the first page reads "Page 1 of 3".
        assertTrue(first, first.contains("Page 1 of " + pages));
        // The justification text on the last page shows that it is appended after the summary.
        assertTrue(PdfTextExtractor.getTextFromPage(reader, pages).contains("The science case"));
    }
}
