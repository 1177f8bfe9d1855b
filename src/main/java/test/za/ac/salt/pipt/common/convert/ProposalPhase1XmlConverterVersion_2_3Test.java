/*
 * Checks that the Phase 1 proposal converter for version 2.3 moves a sample proposal from the 2.3
 * Phase 1 and 2.0 Shared namespaces to 2.4 and 2.1. It also checks that the conversion removes
 * every occurrence of the text Scattered clouds and introduces ProposalType. The fixture is parsed
 * and its serialized root is checked for the old state. The root is then converted in place and
 * serialized again for the new state.
 */
package test.za.ac.salt.pipt.common.convert;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.pipt.common.convert.ProposalPhase1XmlConverterVersion_2_3;

/**
 * The <code>ProposalPhase1XmlConverterVersion_2_3Test</code> class tests the {@link
 * ProposalPhase1XmlConverterVersion_2_3} class for PIPT Proposal changes between versions 2.3 and 2.4.
 * 
 */
public class ProposalPhase1XmlConverterVersion_2_3Test {

	private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.3";
	private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.4";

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
		// Index 1 reads data/ProposalPhase1XmlConverterVersion_2_3Test1.xml.
		testConversion(1);
	}

	// Prevent @Test from running this directly.
	public void testConversion(int index) throws Exception {
		Document document = document(index);
		Element proposal = document.getRootElement();

		/*
		 * Check old Proposal URIs, type values and transparency changes.
		 */
		String xml = proposal.asXML();
		Assert.assertTrue(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
		Assert.assertFalse(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));
		Assert.assertTrue(xml.contains(OLD_PROPOSAL_SHARED_NAMESPACE_URI));
		Assert.assertFalse(xml.contains(NEW_PROPOSAL_SHARED_NAMESPACE_URI));
		// Scattered clouds is matched anywhere in the text, so after conversion no tag, attribute
		// or text may still contain it.
		Assert.assertTrue(xml.contains("Scattered clouds"));
		// ProposalType must be absent before conversion, so its later presence shows the converter
		// added it. The match covers any tag or text containing the name.
		Assert.assertFalse(xml.contains("ProposalType"));

		ProposalPhase1XmlConverterVersion_2_3 converter = new ProposalPhase1XmlConverterVersion_2_3(
				proposal);
		// convert receives the same root that was passed to the constructor, and the checks below
		// read that root again rather than a returned value.
		converter.convert(proposal);

		/*
		 * Check new Proposal URIs, type values and transparency changes.
		 */
		xml = proposal.asXML();
		Assert.assertFalse(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
		Assert.assertTrue(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));
		Assert.assertFalse(xml.contains(OLD_PROPOSAL_SHARED_NAMESPACE_URI));
		Assert.assertTrue(xml.contains(NEW_PROPOSAL_SHARED_NAMESPACE_URI));
		Assert.assertFalse(xml.contains("Scattered clouds"));
		Assert.assertTrue(xml.contains("ProposalType"));
	}

	private Document document(int index) throws DocumentException {
		SAXReader reader = new SAXReader();
		// Class.getResourceAsStream resolves this relative path against the package of
		// ConversionSupportTest.
		String xmlPath = "data/ProposalPhase1XmlConverterVersion_2_3Test"
				+ index + ".xml";
		return reader.read(ConversionSupportTest.class
				.getResourceAsStream(xmlPath));
	}

}
