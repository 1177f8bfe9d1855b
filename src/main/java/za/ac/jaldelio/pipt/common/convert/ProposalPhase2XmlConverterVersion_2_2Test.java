/*
 * Checks that the version 2.2 phase 2 converter moves a sample proposal from phase namespace 2.2
 * to 2.3 and adds an element whose name ends in Commissioning with text false. The parsed root is
 * converted in place and checked by substring search before and after.
 */
package za.ac.jaldelio.pipt.common.convert;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ProposalPhase2XmlConverterVersion_2_2Test {

	private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.2";
	private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.3";

	@Test
	public void testConversion() throws Exception {
		Document document = document(1);
		Element proposal = document.getRootElement();

    	String xml = proposal.asXML();
		assertTrue(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
		assertFalse(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));
		// Before conversion no element name may end in Commissioning. Afterwards the text must
		// contain Commissioning>false<, that is, such an element whose whole text is false.
		assertFalse(xml.contains("Commissioning>"));

		// The converter is constructed with and applied to the same root element.
		ProposalPhase2XmlConverterVersion_2_2 converter = new ProposalPhase2XmlConverterVersion_2_2(proposal);
		converter.convert(proposal);

		xml = proposal.asXML();
		assertFalse(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
		assertTrue(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));
		assertTrue(xml.contains("Commissioning>false<"));
	}

	/**
	 * For i = 1 this reads data/ProposalPhase2XmlConverterVersion_2_2Test1.xml, relative to the
	 * package of ConversionSupportTest.
	 */
	private Document document(int i) throws DocumentException {
		SAXReader reader = new SAXReader();
		String xmlPath = "data/ProposalPhase2XmlConverterVersion_2_2Test" + i +".xml";
		return reader.read(ConversionSupportTest.class.getResourceAsStream(xmlPath));
	}

}
