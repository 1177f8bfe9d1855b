/*
 * Checks that the Phase 2 proposal converter for version 3.2 changes the Phase 2 proposal
 * namespace of a sample document from 3.2 to 3.3. It does this by comparing the serialized root
 * element before and after conversion.
 */
package test.za.ac.salt.pipt.common.convert;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.pipt.common.convert.ProposalPhase2XmlConverterVersion_3_2;

/**
 * The <code>ProposalPhase2XmlConverterVersion_3_2Test</code> class tests the {@link
 * ProposalPhase2XmlConverterVersion_3_2} class for PIPT Proposal changes between versions 3.2 and 3.3.
 * 
 */
public class ProposalPhase2XmlConverterVersion_3_2Test {

	private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/3.2";
	private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/3.3";

	/**
	 * @throws Exception
	 */
	@Test
	public void testConversion() throws Exception {
		// Index 1 selects data/ProposalPhase2XmlConverterVersion_3_2Test1.xml.
		testConversion(1);
	}

	// Prevent @Test from running this directly.
	public void testConversion(int index) throws Exception {
		Document document = document(index);
		Element proposal = document.getRootElement();

		/*
		 * Check old Proposal URIs.
		 */
		String xml = proposal.asXML();
		// The old URI must be present and the new one absent at first, so the reversed checks
		// after conversion show that convert made the change.
		Assert.assertTrue(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
		Assert.assertFalse(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));

		ProposalPhase2XmlConverterVersion_3_2 converter = new ProposalPhase2XmlConverterVersion_3_2(
				proposal);
		// Works on the tree in place, and the result is read by serializing the same root again.
		converter.convert(proposal);

		/*
		 * Check new Proposal URIs.
		 */
		xml = proposal.asXML();
		Assert.assertFalse(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
		Assert.assertTrue(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));
	}

	private Document document(int index) throws DocumentException {
		SAXReader reader = new SAXReader();
		String xmlPath = "data/ProposalPhase2XmlConverterVersion_3_2Test"
				+ index + ".xml";
		// Class.getResourceAsStream resolves the relative data path against the package of
		// ConversionSupportTest.
		return reader.read(ConversionSupportTest.class
				.getResourceAsStream(xmlPath));
	}

}
