/*
 * Checks ProposalPhase2XmlConverterVersion_4_0 on five phase-2 documents. The phase namespace must
 * move from 4.0 to 4.1 and the shared namespace from 2.2 to 2.3. Afterwards every document must
 * contain MaximumLunarPhase and the index's expected phase number as whole element text. Some
 * documents are checked less before conversion, because they may already hold what the converter
 * produces.
 */
package test.za.ac.salt.pipt.common.convert;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.pipt.common.convert.ProposalPhase2XmlConverterVersion_4_0;

public class ProposalPhase2XmlConverterVersion_4_0Test {

    private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.0";
    private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.1";
    private static final String OLD_PROPOSAL_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.2";
    private static final String NEW_PROPOSAL_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.3";

    @Test
    public void testConversion() throws Exception {
        for (int index = 1; index <= 5; ++index) {
            testConversion(index);
        }
    }

    public void testConversion(int index) throws Exception {
        Document document = document(index);
        Element proposal = document.getRootElement();
        String xml = proposal.asXML();

        Assert.assertTrue(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
        Assert.assertFalse(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));
        Assert.assertTrue(xml.contains(OLD_PROPOSAL_SHARED_NAMESPACE_URI));
        Assert.assertFalse(xml.contains(NEW_PROPOSAL_SHARED_NAMESPACE_URI));

        // Expected phase per document: 1 gives 15, 2 gives 85, 3 and 4 give 100, and 5 gives 42;
        // the loop covers exactly these five.
        String phase = "";
        switch (index) {
            case 1: {
                phase = "15";
                break;
            }
            case 2: {
                phase = "85";
                break;
            }
            case 3:
            case 4: {
                phase = "100";
                break;
            }
            case 5: {
                phase = "42";
                break;
            }
        }

        // Only documents 1 and 2 must lack MaximumLunarPhase beforehand; documents 3 to 5 are not
        // checked for it.
        if (index < 3) {
            Assert.assertFalse(xml.contains("MaximumLunarPhase"));
        }
        // Document 5 may already contain ">42<" before conversion, so for it only the presence
        // afterwards is checked.
        if (index != 5) {
            Assert.assertFalse(xml.contains(">" + phase + "<"));
        }

        ProposalPhase2XmlConverterVersion_4_0 converter = new ProposalPhase2XmlConverterVersion_4_0(proposal);
        converter.convert(proposal);

        xml = proposal.asXML();
        Assert.assertFalse(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
        Assert.assertTrue(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));
        Assert.assertFalse(xml.contains(OLD_PROPOSAL_SHARED_NAMESPACE_URI));
        Assert.assertTrue(xml.contains(NEW_PROPOSAL_SHARED_NAMESPACE_URI));
        // Every document must have MaximumLunarPhase after conversion, whatever it contained
        // before.
        Assert.assertTrue(xml.contains("MaximumLunarPhase"));
        Assert.assertTrue(xml.contains(">" + phase + "<"));
    }

    private Document document(int index) throws DocumentException {
        SAXReader reader = new SAXReader();
        String xmlPath = "data/ProposalPhase2XmlConverterVersion_4_0Test" + index + ".xml";
        return reader.read(ConversionSupportTest.class.getResourceAsStream(xmlPath));
    }

}
