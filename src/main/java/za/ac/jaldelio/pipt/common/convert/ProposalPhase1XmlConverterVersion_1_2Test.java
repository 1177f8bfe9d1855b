/*
 * Checks that the 1.2 phase-1 converter moves a proposal from the Phase1 1.2 and Shared 1.2
 * namespaces to Phase1 1.3 and Shared 1.3. One fixture is parsed and its serialized text is
 * checked for the old URIs. It is then converted and checked again for the new ones, so both
 * namespaces have to change together.
 */
package za.ac.jaldelio.pipt.common.convert;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.Assert;
import org.junit.Test;

public class ProposalPhase1XmlConverterVersion_1_2Test {
	private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/1.2";
	private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/1.3";
	private static final String OLD_PROPOSAL_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.2";
	private static final String NEW_PROPOSAL_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.3";

	@Test
	public void testConversion() throws Exception {
		Document document = document(1);
		Element proposal = document.getRootElement();

		String xml = proposal.asXML();
		Assert.assertTrue(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
		Assert.assertFalse(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));
		Assert.assertTrue(xml.contains(OLD_PROPOSAL_SHARED_NAMESPACE_URI));
		Assert.assertFalse(xml.contains(NEW_PROPOSAL_SHARED_NAMESPACE_URI));

		// The converter gets the root both when it is built and in convert, and the assertions
		// below serialize that same element again. The conversion therefore has to rewrite this
		// tree in place; a converted copy that is only returned would leave the old URIs and fail
		// the test.
		new ProposalPhase1XmlConverterVersion_1_2(proposal).convert(proposal);

		xml = proposal.asXML();
		Assert.assertFalse(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
		Assert.assertTrue(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));
		Assert.assertFalse(xml.contains(OLD_PROPOSAL_SHARED_NAMESPACE_URI));
		Assert.assertTrue(xml.contains(NEW_PROPOSAL_SHARED_NAMESPACE_URI));
	}

	private Document document(int index) throws DocumentException {
		SAXReader reader = new SAXReader();
		String xmlPath = "data/ProposalPhase1XmlConverterVersion_1_2Test" + index + ".xml";
		return reader.read(ConversionSupportTest.class.getResourceAsStream(xmlPath));
	}
}
