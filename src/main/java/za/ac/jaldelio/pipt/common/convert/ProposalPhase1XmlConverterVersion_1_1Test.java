/*
 * Checks that the phase 1 proposal converter for version 1.1 moves both the phase 1 and the shared
 * proposal namespaces from 1.1 to 1.2. It also checks that the converter removes every text
 * containing Moon or TotalRequestedTime. The sample is serialized before and after an in-place
 * conversion of its root element, and each change is checked by substring search. Both namespaces
 * must change, so a converter that rewrites only the phase namespace fails.
 */
package za.ac.jaldelio.pipt.common.convert;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.Assert;
import org.junit.Test;

public class ProposalPhase1XmlConverterVersion_1_1Test
{
    private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/1.1";
    private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/1.2";

    private static final String OLD_PROPOSAL_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.1";
    private static final String NEW_PROPOSAL_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.2";

    @Test
    public void testConversion() throws Exception
    {
        Document document = document(1);
        Element proposal = document.getRootElement();

        String xml = proposal.asXML();
        Assert.assertTrue(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
        Assert.assertFalse(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));

        // The shared namespace is checked on its own, so the sample must already use it beside the
        // phase namespace.
        Assert.assertTrue(xml.contains(OLD_PROPOSAL_SHARED_NAMESPACE_URI));
        Assert.assertFalse(xml.contains(NEW_PROPOSAL_SHARED_NAMESPACE_URI));

        // These are plain substrings, so they match element names, attribute names or text in the
        // sample.
        Assert.assertTrue(xml.contains("Moon"));
        Assert.assertTrue(xml.contains("TotalRequestedTime"));

        ProposalPhase1XmlConverterVersion_1_1 converter = new ProposalPhase1XmlConverterVersion_1_1(proposal);
        converter.convert(proposal);

        xml = proposal.asXML();
        Assert.assertFalse(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
        Assert.assertTrue(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));

        Assert.assertFalse(xml.contains(OLD_PROPOSAL_SHARED_NAMESPACE_URI));
        Assert.assertTrue(xml.contains(NEW_PROPOSAL_SHARED_NAMESPACE_URI));

        // After conversion no occurrence of either substring may remain anywhere in the serialized
        // proposal.
        Assert.assertFalse(xml.contains("Moon"));
        Assert.assertFalse(xml.contains("TotalRequestedTime"));
    }

    /** Return the proposal document with the given test index. */
    private Document document(int index) throws DocumentException
    {
        SAXReader reader = new SAXReader();
        String xmlPath = "data/ProposalPhase1XmlConverterVersion_1_1Test" + index + ".xml";
        // Resolved relative to the package of ConversionSupportTest, the same package as this
        // class.
        return reader.read(ConversionSupportTest.class.getResourceAsStream(xmlPath));
    }
}
