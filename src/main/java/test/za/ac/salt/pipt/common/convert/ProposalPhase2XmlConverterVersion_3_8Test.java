package test.za.ac.salt.pipt.common.convert;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.pipt.common.convert.ProposalPhase2XmlConverterVersion_3_8;

/**
 * The <code>ProposalPhase2XmlConverterVersion_3_8Test</code> class tests the {@link
 * ProposalPhase2XmlConverterVersion_3_8} class for PIPT Proposal changes between versions 3.8 and 3.9.
 * 
 */
public class ProposalPhase2XmlConverterVersion_3_8Test {

	private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/3.8";
	private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/3.9";

	private static final String OLD_HRS_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.6";
	private static final String NEW_HRS_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.7";

	
	/**
	 * Test nested conversion in populated Proposal, i.e. HRS conversion.
	 * 
	 * @throws Exception
	 */
	@Test
	public void testConversion() throws Exception {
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

		// The proposal embeds HRS content, whose namespace must be upgraded by the same convert
		// call.
		Assert.assertTrue(xml.contains(OLD_HRS_PHASE_NAMESPACE_URI));
		Assert.assertFalse(xml.contains(NEW_HRS_PHASE_NAMESPACE_URI));

		/*
		 * Test that old values exist
		 */
		Assert.assertTrue(xml.contains("CENTRE"));
		// Star must be absent everywhere, because the check is a case-sensitive substring search
		// that would also hit longer words containing it.
		Assert.assertFalse(xml.contains("Star"));
		
		ProposalPhase2XmlConverterVersion_3_8 converter = new ProposalPhase2XmlConverterVersion_3_8(
				proposal);
		// Only the proposal converter is run; the HRS part is converted as nested content.
		converter.convert(proposal);

		/*
		 * Check new Proposal and HRS URIs.
		 */
		xml = proposal.asXML();
		Assert.assertFalse(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
		Assert.assertTrue(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));

		Assert.assertFalse(xml.contains(OLD_HRS_PHASE_NAMESPACE_URI));
		Assert.assertTrue(xml.contains(NEW_HRS_PHASE_NAMESPACE_URI));

		/*
		 * Test that old values have been converted
		 */
		Assert.assertFalse(xml.contains("CENTRE"));
		// CENTRE values are converted so that Star appears and no CENTRE remains.
		Assert.assertTrue(xml.contains("Star"));

	}

	
	private Document document(int index) throws DocumentException {
		SAXReader reader = new SAXReader();
		// Index 1 reads data/ProposalPhase2XmlConverterVersion_3_8Test1.xml relative to the
		// package of ConversionSupportTest.
		String xmlPath = "data/ProposalPhase2XmlConverterVersion_3_8Test"
				+ index + ".xml";
		return reader.read(ConversionSupportTest.class
				.getResourceAsStream(xmlPath));
	}

}
