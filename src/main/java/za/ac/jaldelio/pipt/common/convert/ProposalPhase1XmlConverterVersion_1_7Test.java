/*
 * Checks the 1.7 phase-1 converter on four fixtures, each moved from the Phase1 1.7 namespace to
 * 1.8, by tracking whether the text AnyTime is present. Before conversion only fixture 4 contains
 * it. Afterwards fixtures 1, 3 and 4 must contain it and fixture 2 must not. So conversion adds
 * AnyTime to fixtures 1 and 3, keeps it in 4 and leaves 2 without it.
 */
package za.ac.jaldelio.pipt.common.convert;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.Assert;
import org.junit.Test;

public class ProposalPhase1XmlConverterVersion_1_7Test {
    private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/1.7";
    private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/1.8";

    @Test
    public void testConversion() throws Exception {
        testConversion(1);
        testConversion(2);
        testConversion(3);
        testConversion(4);
    }

    private void testConversion(int index) throws Exception {
        Document document = document(index);
        Element proposal = document.getRootElement();

        String xml = proposal.asXML();
        Assert.assertTrue(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
        Assert.assertFalse(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));
        // Guards the fixtures themselves: only fixture 4 may carry AnyTime before conversion.
        if (index != 4) {
            Assert.assertFalse(xml.contains("AnyTime"));
        } else {
            Assert.assertTrue(xml.contains("AnyTime"));
        }

        new ProposalPhase1XmlConverterVersion_1_7(proposal).convert(proposal);

        xml = proposal.asXML();
        Assert.assertFalse(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
        Assert.assertTrue(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));
        // Fixture 2 lacks AnyTime before conversion and must still lack it afterwards, unlike
        // fixtures 1 and 3.
        if (index != 2) {
            Assert.assertTrue(xml.contains("AnyTime"));
        } else {
            Assert.assertFalse(xml.contains("AnyTime"));
        }
    }

    private Document document(int index) throws DocumentException {
        SAXReader reader = new SAXReader();
        String xmlPath = "data/ProposalPhase1XmlConverterVersion_1_7Test" + index + ".xml";
        return reader.read(ConversionSupportTest.class.getResourceAsStream(xmlPath));
    }
}
