/*
 * Checks that, in one call on a sample proposal, the version 2.8 phase 2 converter updates two
 * namespaces: the proposal phase namespace from 2.8 to 2.9 and the HRS phase namespace from 1.1 to
 * 1.2. Each URI's presence or absence is tested by substring search on the serialised root before
 * and after conversion.
 */
package za.ac.jaldelio.pipt.common.convert;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ProposalPhase2XmlConverterVersion_2_8Test {

	private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.8";
	private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.9";
	/**
	 * The HRS URIs are checked in the same document as the proposal URIs, so the fixture must hold
	 * content under the old HRS namespace.
	 */
	private static final String OLD_HRS_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1";
	private static final String NEW_HRS_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.2";

	@Test
	public void testConversion() throws Exception {
		Document document = document(1);
		Element proposal = document.getRootElement();

    	String xml = proposal.asXML();
		assertTrue(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
		assertFalse(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));
		assertTrue(xml.contains(OLD_HRS_PHASE_NAMESPACE_URI));
		assertFalse(xml.contains(NEW_HRS_PHASE_NAMESPACE_URI));

		// The converter mutates the root in place; the assertions that follow serialise that same
		// element again.
		ProposalPhase2XmlConverterVersion_2_8 converter = new ProposalPhase2XmlConverterVersion_2_8(proposal);
		converter.convert(proposal);

		xml = proposal.asXML();
		assertFalse(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
		assertTrue(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));
		assertFalse(xml.contains(OLD_HRS_PHASE_NAMESPACE_URI));
		assertTrue(xml.contains(NEW_HRS_PHASE_NAMESPACE_URI));
}

	/**
	 * For i = 1 this reads data/ProposalPhase2XmlConverterVersion_2_8Test1.xml, resolved against
	 * the package of ConversionSupportTest.
	 */
	private Document document(int i) throws DocumentException {
		SAXReader reader = new SAXReader();
		String xmlPath = "data/ProposalPhase2XmlConverterVersion_2_8Test" + i +".xml";
		return reader.read(ConversionSupportTest.class.getResourceAsStream(xmlPath));
	}

}
