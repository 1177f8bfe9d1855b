/*
 * Reads a proposal from an XML resource on the classpath, checks a few of its values, validates it
 * and writes it back. It then reads the written XML and compares the result with the original. The
 * second test breaks the schema on purpose and expects strict validation to reject the proposal.
 */
package test.za.ac.salt.datamodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

import za.ac.jaldelio.datamodel.InvalidValueException;
import za.ac.jaldelio.datamodel.SchemaType;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;

/**
 * A proposal file is read, validated against the schema and written back: the written XML gives an equivalent
 * proposal. A proposal which violates the schema is rejected.
 */
public class ProposalRoundTripTest {

    /**
     * Loaded with getResourceAsStream, so the file has to be on the test classpath.
     */
    private static final String PROPOSAL = "/test/za/ac/salt/datamodel/RoundTripProposal.xml";

    private static Proposal read(InputStream xml) {
        return XmlElement.unmarshal(xml, false, 2, Proposal.class);
    }

    @Test
    public void testRoundTrip() throws Exception {
        Proposal proposal;
        try (InputStream in = ProposalRoundTripTest.class.getResourceAsStream(PROPOSAL)) {
            proposal = read(in);
        }
        assertEquals("2026-1-SCI-042", proposal.getCode());
        assertEquals(Long.valueOf(2026), proposal.getYear());
        assertEquals("NGC 1234", proposal.getTargets().getTarget().get(0).getName());
        // A proposal that has just been read counts as unchanged.
        assertFalse(proposal.hasChanged());

        // valid according to the schema
        proposal.validate(SchemaType.STRICT);
        assertTrue(proposal.isValid(SchemaType.LENIENT));

        // what is written is read as the same proposal
        String xml = proposal.marshal();
        Proposal reread = read(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        // On failure the message lists the differences between the two proposals.
        assertTrue(proposal.differenceTo(reread).toString(), proposal.isEquivalentTo(reread));
        assertEquals("2026-1-SCI-042", reread.getCode());
    }

    @Test
    public void testInvalidProposalIsRejected() throws Exception {
        Proposal proposal;
        try (InputStream in = ProposalRoundTripTest.class.getResourceAsStream(PROPOSAL)) {
            proposal = read(in);
        }
        // a year is an unsigned integer
        proposal.getProposalSemester().get(0).setYearNoValidation(-1L);
        assertFalse(proposal.isValid(SchemaType.STRICT));
        try {
            proposal.validate(SchemaType.STRICT);
            fail("A negative year was accepted.");
        } catch (InvalidValueException ive) {
            // The exception has to carry at least one error or fatal error.
            assertFalse(ive.getErrors().isEmpty() && ive.getFatalErrors().isEmpty());
        }
    }
}
