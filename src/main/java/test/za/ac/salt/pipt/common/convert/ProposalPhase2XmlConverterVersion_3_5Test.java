/*
 * Checks that the Phase 2 proposal converter for version 3.5 moves a sample proposal from the 3.5
 * Phase 2 and 1.9 Shared namespaces to 3.6 and 2.0, and rewrites the element value Photometric as
 * Clear. The old and new states are both read as substrings of the root element's serialized XML.
 * That XML is taken once from the parsed fixture and once after convert has changed the same tree.
 */
package test.za.ac.salt.pipt.common.convert;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.pipt.common.convert.ProposalPhase2XmlConverterVersion_3_5;

/**
 * The <code>ProposalPhase2XmlConverterVersion_3_5Test</code> class tests the {@link
 * ProposalPhase2XmlConverterVersion_3_5} class for PIPT Proposal changes between versions 3.5 and 3.6.
 * 
 */
public class ProposalPhase2XmlConverterVersion_3_5Test {

	private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/3.5";
	private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/3.6";

	private static final String OLD_PROPOSAL_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.9";
	private static final String NEW_PROPOSAL_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.0";

	/**
	 * Test conversion in populated Proposal.
	 * 
	 * @throws Exception
	 */
	@Test
	public void testConversion() throws Exception {
		// Index 1 reads data/ProposalPhase2XmlConverterVersion_3_5Test1.xml.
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
		Assert.assertTrue(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
		Assert.assertFalse(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));
		Assert.assertTrue(xml.contains(OLD_PROPOSAL_SHARED_NAMESPACE_URI));
		Assert.assertFalse(xml.contains(NEW_PROPOSAL_SHARED_NAMESPACE_URI));

		/*
		 * Photometric -> Clear.
		 */
		Assert.assertTrue(xml.contains(">Photometric<"));
		// Clear must be absent at first, so a Clear found later can only come from the conversion.
		// The brackets limit both matches to whole element text.
		Assert.assertFalse(xml.contains(">Clear<"));

		ProposalPhase2XmlConverterVersion_3_5 converter = new ProposalPhase2XmlConverterVersion_3_5(
				proposal);
		// No copy is made, so the checks below serialize this same, now changed root.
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
		// Class.getResourceAsStream resolves this relative path against the package of
		// ConversionSupportTest.
		String xmlPath = "data/ProposalPhase2XmlConverterVersion_3_5Test"
				+ index + ".xml";
		return reader.read(ConversionSupportTest.class
				.getResourceAsStream(xmlPath));
	}

}
