/*
 * Checks that the Phase 1 proposal converter for version 2.2 moves a sample proposal from the 2.2
 * Phase 1 and 1.9 Shared namespaces to 2.3 and 2.0, and rewrites the value Photometric as Clear. A
 * fixture is parsed from the classpath and its root element is serialized and checked for the old
 * state. The converter then runs on that root, and the same element is serialized again and
 * checked for the new state. Every check is a substring test on the XML text.
 */
package test.za.ac.salt.pipt.common.convert;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.pipt.common.convert.ProposalPhase1XmlConverterVersion_2_2;

/**
 * The <code>ProposalPhase1XmlConverterVersion_2_2Test</code> class tests the {@link
 * ProposalPhase1XmlConverterVersion_2_2} class for PIPT Proposal changes between versions 2.2 and 2.3.
 * 
 */
public class ProposalPhase1XmlConverterVersion_2_2Test {

	private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.2";
	private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.3";

	private static final String OLD_PROPOSAL_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.9";
	private static final String NEW_PROPOSAL_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.0";

	/**
	 * Test conversion in populated Proposal.
	 * 
	 * @throws Exception
	 */
	@Test
	public void testConversion() throws Exception {
		// Index 1 selects the fixture data/ProposalPhase1XmlConverterVersion_2_2Test1.xml.
		testConversion(1);
	}

	// Prevent @Test from running this directly.
	public void testConversion(int index) throws Exception {
		Document document = document(index);
		Element proposal = document.getRootElement();

		/*
		 * Check old Proposal URIs and transparency changes.
		 */
		String xml = proposal.asXML();
		// These checks make sure the fixture really holds the old state, so the later checks
		// cannot pass on a document that needed no conversion.
		Assert.assertTrue(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
		Assert.assertFalse(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));
		Assert.assertTrue(xml.contains(OLD_PROPOSAL_SHARED_NAMESPACE_URI));
		Assert.assertFalse(xml.contains(NEW_PROPOSAL_SHARED_NAMESPACE_URI));

		/*
		 * Photometric -> Clear.
		 */
		Assert.assertTrue(xml.contains(">Photometric<"));
		// The angle brackets limit the match to element text that is exactly the value, not a
		// longer text that merely contains it.
		Assert.assertFalse(xml.contains(">Clear<"));

		ProposalPhase1XmlConverterVersion_2_2 converter = new ProposalPhase1XmlConverterVersion_2_2(
				proposal);
		// The root is serialized again afterwards rather than a returned value, so the test relies
		// on convert changing this tree in place.
		converter.convert(proposal);

		/*
		 * Check new Proposal URIs and transparency changes.
		 */
		xml = proposal.asXML();
		Assert.assertFalse(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
		Assert.assertTrue(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));
		Assert.assertFalse(xml.contains(OLD_PROPOSAL_SHARED_NAMESPACE_URI));
		Assert.assertTrue(xml.contains(NEW_PROPOSAL_SHARED_NAMESPACE_URI));

		/*
		 * Clear/Photometric -> Clear.
		 */
		Assert.assertFalse(xml.contains(">Photometric<"));
		Assert.assertTrue(xml.contains(">Clear<"));
	}

	private Document document(int index) throws DocumentException {
		SAXReader reader = new SAXReader();
		// The path is relative, so Class.getResourceAsStream resolves it against the package of
		// ConversionSupportTest.
		String xmlPath = "data/ProposalPhase1XmlConverterVersion_2_2Test"
				+ index + ".xml";
		return reader.read(ConversionSupportTest.class
				.getResourceAsStream(xmlPath));
	}

}
