/*
 * Runs ProposalXmlChanger through its constructor with command-line options and checks what it
 * prints. One test zips the phase 2 sample as Proposal.xml, writes a replacement Target element to
 * a file and inspects the printed XML. The other test omits -type and expects an error message on
 * standard error and no output. The helper run swaps System.out for a buffer during the call and
 * restores it in finally.
 */
package test.za.ac.salt.pipt.utilities;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.pipt.utilities.ProposalXmlChanger;

/**
 * The XML changer replaces an element of a saved proposal zip and points the references to it at the
 * replacement; it prints the changed proposal XML.
 */
public class ProposalXmlChangerTest {

    /**
     * Replacement with id target-2 and name Other star; after the change, references should name
     * target-2 and the old name Test star should be gone.
     */
    private static final String TARGET = "<Target id=\"target-2\"><Name>Other star</Name><Coordinates>"
            + "<RightAscension><Hours>11</Hours><Minutes>0</Minutes><Seconds>0.0</Seconds></RightAscension>"
            + "<Declination><Sign>-</Sign><Degrees>30</Degrees><Arcminutes>0</Arcminutes><Arcseconds>0.0</Arcseconds>"
            + "</Declination><Equinox>2000.0</Equinox></Coordinates></Target>";

    @Test
    public void targetIsReplaced() throws Exception {
        File dir = Files.createTempDirectory("xml-changer").toFile();
        File zip = new File(dir, "Proposal.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
             InputStream xml = getClass().getResourceAsStream("/test/za/ac/salt/proposal/datamodel/xml/Phase2Proposal.xml")) {
            out.putNextEntry(new ZipEntry("Proposal.xml"));
            out.write(xml.readAllBytes());
        }
        File replacement = new File(dir, "Target.xml");
        Files.write(replacement.toPath(), TARGET.getBytes(StandardCharsets.UTF_8));

        // The element to replace is chosen by -type Target together with a Name child equal to the
        // -value text.
        String xml = run("-file", zip.getAbsolutePath(), "-type", "Target", "-key", "Name",
                "-value", "Test star", "-replace", replacement.getAbsolutePath());
        Assert.assertTrue(xml, xml.contains("<Name>Other star</Name>"));
        Assert.assertTrue(xml, xml.contains("<TargetRef>target-2</TargetRef>"));
        Assert.assertFalse(xml, xml.contains("Test star"));
    }

    @Test
    public void missingTypeIsReported() throws Exception {
        // System.err is swapped here, and run swaps System.out in turn; both are restored in
        // finally blocks so later tests print normally.
        PrintStream err = System.err;
        ByteArrayOutputStream errors = new ByteArrayOutputStream();
        System.setErr(new PrintStream(errors, true, "UTF-8"));
        String xml;
        try {
            // The zip path is never created; the test relies only on the missing -type being
            // reported.
            xml = run("-file", "Proposal.zip", "-key", "Name", "-value", "Test star");
        } finally {
            System.setErr(err);
        }
        // Empty output means no XML was printed.
        Assert.assertEquals("", xml);
        Assert.assertTrue(errors.toString("UTF-8").contains("A type for the identifier must be specified"));
    }

    private String run(String... args) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // The stream flushes automatically and encodes as UTF-8, the charset used to decode the
        // buffer below.
        System.setOut(new PrintStream(output, true, "UTF-8"));
        try {
            new ProposalXmlChanger(args);
        } finally {
            System.setOut(out);
        }
        return output.toString("UTF-8");
    }
}
