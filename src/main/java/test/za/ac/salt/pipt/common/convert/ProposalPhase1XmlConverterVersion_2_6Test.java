/*
 * Checks that ProposalPhase1XmlConverterVersion_2_6 moves a phase-1 proposal document from the 2.6
 * namespace to the 2.7 namespace. The document is parsed with dom4j and the root element's
 * serialized XML must contain the old URI and not the new one. The converter then runs on that
 * root, and the same checks are made the other way round. Only resource index 1 is tested.
 */
package test.za.ac.salt.pipt.common.convert;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.pipt.common.convert.ProposalPhase1XmlConverterVersion_2_6;

public class ProposalPhase1XmlConverterVersion_2_6Test {

    private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.6";
    private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.7";

    @Test
    public void testConversion() throws Exception {
        testConversion(1);
    }

    public void testConversion(int index) throws Exception {
        Document document = document(index);
        Element proposal = document.getRootElement();
        String xml = proposal.asXML();
        Assert.assertTrue(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
        Assert.assertFalse(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));

        // The same root is passed to the constructor and to convert, and the assertions serialize
        // it again, so convert has to change it in place.
        ProposalPhase1XmlConverterVersion_2_6 converter = new ProposalPhase1XmlConverterVersion_2_6(proposal);
        converter.convert(proposal);

        xml = proposal.asXML();
        Assert.assertFalse(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
        Assert.assertTrue(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));
    }

    private Document document(int index) throws DocumentException {
        SAXReader reader = new SAXReader();
        String xmlPath = "data/ProposalPhase1XmlConverterVersion_2_6Test" + index + ".xml";
        // The path resolves against ConversionSupportTest's package, which is this package, e.g.
        // data/ProposalPhase1XmlConverterVersion_2_6Test1.xml for index 1.
        return reader.read(ConversionSupportTest.class.getResourceAsStream(xmlPath));
    }

}
