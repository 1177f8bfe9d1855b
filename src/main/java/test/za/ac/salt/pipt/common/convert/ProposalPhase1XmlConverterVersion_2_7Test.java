/*
 * Checks ProposalPhase1XmlConverterVersion_2_7 on four phase-1 documents. Before conversion each
 * document must use the 2.7 phase and 2.2 shared namespaces, contain TargetObservingTime and Moon
 * elements, and not have the index's phase number as the whole text of an element. After the
 * converter changes the root in place, the namespaces must be 2.8 and 2.3, ObservingTime and
 * MaximumLunarPhase must appear instead, and the phase number must be present.
 */
package test.za.ac.salt.pipt.common.convert;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.pipt.common.convert.ProposalPhase1XmlConverterVersion_2_7;

public class ProposalPhase1XmlConverterVersion_2_7Test {

    private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.7";
    private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.8";
    private static final String OLD_PROPOSAL_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.2";
    private static final String NEW_PROPOSAL_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.3";

    @Test
    public void testConversion() throws Exception {
        for (int index = 1; index <= 4; ++index) {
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
        // The leading colon means a namespace prefix directly precedes the name, so
        // ":ObservingTime>" cannot match inside "TargetObservingTime>".
        Assert.assertTrue(xml.contains(":TargetObservingTime>"));
        Assert.assertFalse(xml.contains(":ObservingTime>"));

        // Expected phase per document: 1 gives 15, 2 gives 85, and 3 and 4 give 100; the loop
        // never reaches the null default.
        String phase = null;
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
            default:
        }
        Assert.assertTrue(xml.contains("Moon>"));
        Assert.assertFalse(xml.contains("MaximumLunarPhase>"));
        // The ">15<" form matches only a whole text node between tags, so for example ">150<" does
        // not count.
        Assert.assertFalse(xml.contains(">" + phase + "<"));

        ProposalPhase1XmlConverterVersion_2_7 converter = new ProposalPhase1XmlConverterVersion_2_7(proposal);
        converter.convert(proposal);

        xml = proposal.asXML();
        Assert.assertFalse(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
        Assert.assertTrue(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));
        Assert.assertFalse(xml.contains(OLD_PROPOSAL_SHARED_NAMESPACE_URI));
        Assert.assertTrue(xml.contains(NEW_PROPOSAL_SHARED_NAMESPACE_URI));
        Assert.assertFalse(xml.contains(":TargetObservingTime>"));
        Assert.assertTrue(xml.contains(":ObservingTime>"));
        Assert.assertFalse(xml.contains("Moon>"));
        Assert.assertTrue(xml.contains("MaximumLunarPhase>"));
        // The converter must have written the expected number as whole element text, e.g. ">100<"
        // for documents 3 and 4.
        Assert.assertTrue(xml.contains(">" + phase + "<"));
    }

    private Document document(int index) throws DocumentException {
        SAXReader reader = new SAXReader();
        String xmlPath = "data/ProposalPhase1XmlConverterVersion_2_7Test" + index + ".xml";
        return reader.read(ConversionSupportTest.class.getResourceAsStream(xmlPath));
    }

}
