package test.za.ac.salt.proposal.datamodel.xml;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import javax.xml.transform.stream.StreamSource;

import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.datamodel.InvalidValueException;
import za.ac.jaldelio.datamodel.SchemaType;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.P1Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;

/**
 * A phase 1 and a phase 2 proposal of the data model are unmarshalled, validated against the schema
 * and marshalled back.
 */
public class ProposalXmlTest {

    private static final String DIR = "/test/za/ac/salt/proposal/datamodel/xml/";

    @Test
    public void phase2ProposalRoundTrip() throws Exception {
        Proposal proposal = XmlElement.unmarshal(resource("Phase2Proposal.xml"), false, 2, Proposal.class);

        Assert.assertEquals("Test proposal with one RSS block", proposal.getTitle());
        Assert.assertEquals(1, proposal.blocks().size());
        Block block = proposal.blocks().get(0);
        Assert.assertEquals(1, block.observations().size());
        Rss rss = (Rss) block.instruments(false).get(0);
        Assert.assertEquals(Long.valueOf(2), rss.getRssDetector().getIterations());
        Assert.assertEquals("target-1", proposal.observations().get(0).getAcquisition().getTarget().getId());

        // the observing time is calculated on loading: two exposures of 300 seconds plus overheads
        double blockTime = block.getObsTime().getTotalTime().getValue();
        double blockOverhead = block.getObsTime().getOverheadTime().getValue();
        Assert.assertEquals(600.0, blockTime - blockOverhead, 1e-6);
        Assert.assertTrue(blockOverhead > 0);

        Assert.assertTrue(proposal.isValid(SchemaType.STRICT));

        String xml = proposal.marshal();
        Proposal copy = XmlElement.unmarshal(stream(xml), false, 2, Proposal.class);
        Assert.assertEquals(xml, copy.marshal());
    }

    @Test
    public void phase1ProposalRoundTrip() throws Exception {
        P1Proposal proposal = XmlElement.unmarshal(resource("Phase1Proposal.xml"), false, 1, P1Proposal.class);

        Assert.assertEquals("Test phase 1 proposal", proposal.getTitle());
        Assert.assertEquals(7200.0, proposal.totalTimeRequest(2026L, 1L), 1e-6);
        Assert.assertTrue(proposal.isValid(SchemaType.STRICT));

        String xml = proposal.marshal();
        P1Proposal copy = XmlElement.unmarshal(stream(xml), false, 1, P1Proposal.class);
        Assert.assertEquals(xml, copy.marshal());
    }

    @Test(expected = InvalidValueException.class)
    public void invalidValueIsRejected() throws Exception {
        String xml = text(resource("Phase2Proposal.xml"));
        xml = xml.replace("<Moon>Dark</Moon>", "<Moon>Dusk</Moon>");
        XmlElement.validator(2).validate(new StreamSource(stream(xml)), SchemaType.STRICT);
    }

    @Test
    public void strictSchemaRequiresWhatTheMapperReads() throws Exception {
        String xml = text(getClass().getResourceAsStream("/test/za/ac/salt/pipt/utilities/mapper/Phase1Proposal.xml"));
        ((XmlElement) XmlElement.unmarshal(stream(xml), false, 1, P1Proposal.class)).validate(SchemaType.STRICT);
        P1Proposal withoutSeeing = XmlElement.unmarshal(
                stream(xml.replaceAll("(?s)<MaximumSeeing>.*?</MaximumSeeing>", "")), false, 1, P1Proposal.class);
        Assert.assertTrue(withoutSeeing.isValid(SchemaType.LENIENT));
        try {
            ((XmlElement) withoutSeeing).validate(SchemaType.STRICT);
            Assert.fail("A proposal without maximum seeing passed");
        } catch (InvalidValueException e) {
            Assert.assertTrue(e.getMessage(), e.getMessage().contains("MaximumSeeing"));
        }
    }

    private InputStream resource(String name) {
        return getClass().getResourceAsStream(DIR + name);
    }

    private static String text(InputStream in) {
        try (Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").next();
        }
    }

    private static InputStream stream(String xml) {
        return new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8));
    }
}
