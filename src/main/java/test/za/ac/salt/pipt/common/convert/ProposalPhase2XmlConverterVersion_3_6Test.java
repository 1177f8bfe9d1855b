/*
 * Checks that the Phase 2 proposal converter for version 3.6 moves a sample proposal to the 3.7
 * Phase 2, 2.1 Proposal Shared and 1.4 Shared namespaces. It also checks that the conversion
 * removes the text Scattered clouds and moves the root's ProposalType child from the Phase 2
 * namespace into the Proposal Shared one. Namespace and value changes are checked as substrings of
 * the serialized root. ProposalType is looked up as an element so that its own namespace URI can
 * be compared exactly.
 */
package test.za.ac.salt.pipt.common.convert;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.pipt.common.convert.ProposalPhase2XmlConverterVersion_3_6;

/**
 * The <code>ProposalPhase2XmlConverterVersion_3_6Test</code> class tests the {@link
 * ProposalPhase2XmlConverterVersion_3_6} class for PIPT Proposal changes between versions 3.6 and 3.7.
 * 
 */
public class ProposalPhase2XmlConverterVersion_3_6Test {

	private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/3.6";
	private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/3.7";

	private static final String OLD_PROPOSAL_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.0";
	private static final String NEW_PROPOSAL_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.1";

	private static final String OLD_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Shared/1.3";
	private static final String NEW_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Shared/1.4";

	
	/**
	 * Test conversion in populated Proposal.
	 * 
	 * @throws Exception
	 */
	@Test
	public void testConversion() throws Exception {
		// Index 1 reads data/ProposalPhase2XmlConverterVersion_3_6Test1.xml.
		testConversion(1);
	}

	// Prevent @Test from running this directly.
	public void testConversion(int index) throws Exception {
		Document document = document(index);
		Element proposal = document.getRootElement();

		/*
		 * Check documents before conversion
		 */
		String xml = proposal.asXML();
		Assert.assertTrue(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
		Assert.assertFalse(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));
		Assert.assertTrue(xml.contains(OLD_PROPOSAL_SHARED_NAMESPACE_URI));
		Assert.assertFalse(xml.contains(NEW_PROPOSAL_SHARED_NAMESPACE_URI));
		// All three old URIs must be present and all three new ones absent, so each reversed check
		// after conversion shows a change made by convert.
		Assert.assertTrue(xml.contains(OLD_SHARED_NAMESPACE_URI));
		Assert.assertFalse(xml.contains(NEW_SHARED_NAMESPACE_URI));

		/*
		 * Test that the weather condition is present for conversion
		 */
		Assert.assertTrue(xml.contains("Scattered clouds"));
		
		// Before conversion ProposalType is in the old Phase2 namespace
		Element phase1Element = proposal;
		// element returns the first direct child with this name, or null if there is none. A
		// missing child ends the test with a NullPointerException on the next line rather than a
		// failed assertion.
		Element proposalTypeElement = phase1Element.element("ProposalType");
		Assert.assertEquals(OLD_PROPOSAL_PHASE_NAMESPACE_URI, proposalTypeElement.getNamespaceURI());

		ProposalPhase2XmlConverterVersion_3_6 converter = new ProposalPhase2XmlConverterVersion_3_6(
				proposal);
		// Converts the tree in place; the checks below serialize and query this same root.
		converter.convert(proposal);

		/*
		 * Check new Proposal URIs, type values and transparency changes.
		 */
		xml = proposal.asXML();
		Assert.assertFalse(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
		Assert.assertTrue(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));
		Assert.assertFalse(xml.contains(OLD_PROPOSAL_SHARED_NAMESPACE_URI));
		Assert.assertTrue(xml.contains(NEW_PROPOSAL_SHARED_NAMESPACE_URI));
		Assert.assertFalse(xml.contains(OLD_SHARED_NAMESPACE_URI));
		Assert.assertTrue(xml.contains(NEW_SHARED_NAMESPACE_URI));
		Assert.assertFalse(xml.contains("Scattered clouds"));
		// The child is looked up again instead of reusing the earlier reference, so the check
		// reads whatever ProposalType child the root holds after conversion.
		proposalTypeElement = proposal.element("ProposalType");
		// The expected URI is the new Proposal Shared one, not the new Phase 2 one, so this proves
		// the element changed namespace family and did not just get a version bump.
		Assert.assertEquals(NEW_PROPOSAL_SHARED_NAMESPACE_URI, proposalTypeElement.getNamespaceURI());
	}

	
	private Document document(int index) throws DocumentException {
		SAXReader reader = new SAXReader();
		String xmlPath = "data/ProposalPhase2XmlConverterVersion_3_6Test"
				+ index + ".xml";
		return reader.read(ConversionSupportTest.class
				.getResourceAsStream(xmlPath));
	}

}
