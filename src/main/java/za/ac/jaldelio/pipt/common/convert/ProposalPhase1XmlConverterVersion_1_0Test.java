/*
 * Checks that the phase 1 proposal converter for version 1.0 rewrites the sample into the 1.1
 * namespace and drops the Year and Semester elements. The sample is serialized before and after
 * the in-place conversion. Substring checks confirm both the namespace swap and that the two
 * elements are removed.
 */
package za.ac.jaldelio.pipt.common.convert;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.Assert;
import org.junit.Test;

public class ProposalPhase1XmlConverterVersion_1_0Test
{
    private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/1.0";
    private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/1.1";

    @Test
    public void testConversion() throws Exception
    {
        Document document = document(1);
        Element proposal = document.getRootElement();

        String xml = proposal.asXML();
        Assert.assertTrue(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
        Assert.assertFalse(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));

        // The tags are matched with no prefix, so these checks assume the sample writes Year and
        // Semester in the default namespace.
        Assert.assertTrue(xml.contains("<Year>"));
        Assert.assertTrue(xml.contains("<Semester>"));

        ProposalPhase1XmlConverterVersion_1_0 converter = new ProposalPhase1XmlConverterVersion_1_0(proposal);
        converter.convert(proposal);

        xml = proposal.asXML();
        Assert.assertFalse(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
        Assert.assertTrue(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));

        // After conversion neither unprefixed tag may remain, whatever other changes the converter
        // makes to the proposal.
        Assert.assertFalse(xml.contains("<Year>"));
        Assert.assertFalse(xml.contains("<Semester>"));
    }

    /** Return the proposal document with the given test index. */
    private Document document(int index) throws DocumentException
    {
        SAXReader reader = new SAXReader();
        String xmlPath = "data/ProposalPhase1XmlConverterVersion_1_0Test" + index + ".xml";
        // A relative resource path, found in the package of ConversionSupportTest, which is this
        // package.
        return reader.read(ConversionSupportTest.class.getResourceAsStream(xmlPath));
    }
}
