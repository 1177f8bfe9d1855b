/*
 * Imports the sample JSON proposal from the class path through the JsonImporter command line into
 * a temporary XML file. The result is read back with XmlElement.unmarshal, checked for content and
 * element order, and validated against the strict schema. Other tests check that singular list
 * keys give the same import result as plural ones, and that an unknown root key is refused with
 * IllegalArgumentException.
 */
package test.za.ac.salt.datamodel;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.datamodel.JsonImporter;
import za.ac.jaldelio.datamodel.SchemaType;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;

/**
 * The sample JSON proposal is written as proposal XML, which the data model reads and the schema accepts.
 */
public class JsonImporterTest {

    @Test
    public void testImport() throws Exception {
        File json = File.createTempFile("proposal", ".json");
        File xml = File.createTempFile("proposal", ".xml");
        json.deleteOnExit();
        xml.deleteOnExit();
        // The importer takes file paths, so the sample is copied from the class path to a
        // temporary file.
        try (InputStream in = getClass().getResourceAsStream("/samples/proposal.json")) {
            Files.copy(in, json.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }

        // The arguments are the command name, the JSON input and the XML output.
        JsonImporter.main(new String[] {"import", json.getPath(), xml.getPath()});

        byte[] content = Files.readAllBytes(xml.toPath());
        // Reading the XML back through the data model shows that the data model can load it.
        Proposal proposal = XmlElement.unmarshal(new ByteArrayInputStream(content), false, 2, Proposal.class);
        Assert.assertEquals("Star formation in the disc of NGC 253", proposal.getTitle());
        Assert.assertEquals(2, proposal.getInvestigators().getInvestigator().size());
        Assert.assertEquals("NGC 253", proposal.getTargets().getTarget().get(0).getName());
        Assert.assertTrue(proposal.isValid(SchemaType.STRICT));
        // elements come in the order of the schema, whatever their order in the JSON
        String text = new String(content, StandardCharsets.UTF_8);
        Assert.assertTrue(text.indexOf("<Phase>") < text.indexOf("<Investigators>"));
    }

    @Test
    public void testSingularKeys() throws Exception {
        File plural = File.createTempFile("proposal", ".json");
        File singular = File.createTempFile("proposal", ".json");
        plural.deleteOnExit();
        singular.deleteOnExit();
        try (InputStream in = getClass().getResourceAsStream("/samples/proposal.json")) {
            Files.copy(in, plural.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        String text = new String(Files.readAllBytes(plural.toPath()), StandardCharsets.UTF_8);
        // Only the Targets and Investigators keys are renamed to singular forms; everything else
        // stays the same for the comparison.
        Files.write(singular.toPath(), text.replace("\"Targets\"", "\"Target\"").replace("\"Investigators\"", "\"Investigator\"").getBytes(StandardCharsets.UTF_8));
        Assert.assertEquals(JsonImporter.importJson(plural), JsonImporter.importJson(singular));
    }

    @Test(expected = IllegalArgumentException.class)
    public void testUnknownRootElement() throws Exception {
        File json = File.createTempFile("proposal", ".json");
        json.deleteOnExit();
        // The root key is misspelled, so no element matches it and importJson throws
        // IllegalArgumentException.
        Files.write(json.toPath(), "{\"Proposl\": {\"Year\": 2027}}".getBytes(StandardCharsets.UTF_8));
        JsonImporter.importJson(json);
    }
}
