/*
 * Checks ProposalPhase2XmlConverterVersion_3_9 on one phase-2 document. The phase namespace must
 * move from 3.9 to 4.0. The number of "Year>2015<" and "Semester>1<" occurrences must rise from
 * one to four each. The converter changes the parsed root element in place, and the assertions
 * serialize it again.
 */
package test.za.ac.salt.pipt.common.convert;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.pipt.common.convert.ProposalPhase2XmlConverterVersion_3_9;

public class ProposalPhase2XmlConverterVersion_3_9Test {

    private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/3.9";
    private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.0";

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
        // String.split returns n+1 pieces for n occurrences that are not at the very end of the
        // text, and neither pattern has regex metacharacters, so 2 means exactly one occurrence.
        Assert.assertEquals(2, xml.split("Year>2015<").length);
        Assert.assertEquals(2, xml.split("Semester>1<").length);

        ProposalPhase2XmlConverterVersion_3_9 converter = new ProposalPhase2XmlConverterVersion_3_9(proposal);
        converter.convert(proposal);

        xml = proposal.asXML();
        Assert.assertFalse(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
        Assert.assertTrue(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));
        // Five pieces means four occurrences, so conversion has to add three more year values of
        // 2015 and three more semester values of 1.
        Assert.assertEquals(5, xml.split("Year>2015<").length);
        Assert.assertEquals(5, xml.split("Semester>1<").length);
    }

    private Document document(int index) throws DocumentException {
        SAXReader reader = new SAXReader();
        String xmlPath = "data/ProposalPhase2XmlConverterVersion_3_9Test" + index + ".xml";
        return reader.read(ConversionSupportTest.class.getResourceAsStream(xmlPath));
    }

}
