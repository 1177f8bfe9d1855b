/*
 * Checks that the version 2.3 phase 2 converter rewrites one sample proposal from the 2.3 phase
 * namespace to 2.4, working on the parsed root in place. Only the namespace URIs are asserted, by
 * substring search over the serialised XML before and after conversion.
 */
package za.ac.jaldelio.pipt.common.convert;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ProposalPhase2XmlConverterVersion_2_3Test {

	private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.3";
	private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.4";

	@Test
	public void testConversion() throws Exception {
		Document document = document(1);
		Element proposal = document.getRootElement();

    	String xml = proposal.asXML();
		assertTrue(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
		assertFalse(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));

		// The converter is built with and applied to the same root, so the following asXML shows
		// the converted tree.
		ProposalPhase2XmlConverterVersion_2_3 converter = new ProposalPhase2XmlConverterVersion_2_3(proposal);
		converter.convert(proposal);

		xml = proposal.asXML();
		assertFalse(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
		assertTrue(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));
	}

	/**
	 * For i = 1 this reads data/ProposalPhase2XmlConverterVersion_2_3Test1.xml, resolved against
	 * the package of ConversionSupportTest.
	 */
	private Document document(int i) throws DocumentException {
		SAXReader reader = new SAXReader();
		String xmlPath = "data/ProposalPhase2XmlConverterVersion_2_3Test" + i +".xml";
		return reader.read(ConversionSupportTest.class.getResourceAsStream(xmlPath));
	}

}
