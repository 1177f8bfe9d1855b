/*
 * Checks that the version 2.9 phase 2 converter moves proposals from phase namespace 2.9 to 3.0
 * and writes a proposal type. Three fixtures go through one helper, which converts each parsed
 * root in place. Fixture 1 must end with type Commissioning, and fixtures 2 and 3 with Science.
 */
package za.ac.jaldelio.pipt.common.convert;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ProposalPhase2XmlConverterVersion_2_9Test {

	private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.9";
	private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/3.0";

	@Test
	public void testConversion() throws Exception {
		testConversion(1, "Commissioning");
		testConversion(2, "Science");
		testConversion(3, "Science");
	}

	public void testConversion(int i, String expectedProposalType) throws Exception {
		Document document = document(i);
		Element proposal = document.getRootElement();

    	String xml = proposal.asXML();
		assertTrue(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
		assertFalse(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));
		assertFalse(xml.contains("ProposalType>" + expectedProposalType));

		ProposalPhase2XmlConverterVersion_2_9 converter = new ProposalPhase2XmlConverterVersion_2_9(proposal);
		converter.convert(proposal);

		xml = proposal.asXML();
		assertFalse(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
		assertTrue(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));
		assertTrue(xml.contains("ProposalType>" + expectedProposalType));
	}

	/**
	 * For i = 3 this reads data/ProposalPhase2XmlConverterVersion_2_9Test3.xml, relative to the
	 * package of ConversionSupportTest.
	 */
	private Document document(int i) throws DocumentException {
		SAXReader reader = new SAXReader();
		String xmlPath = "data/ProposalPhase2XmlConverterVersion_2_9Test" + i +".xml";
		return reader.read(ConversionSupportTest.class.getResourceAsStream(xmlPath));
	}

}
