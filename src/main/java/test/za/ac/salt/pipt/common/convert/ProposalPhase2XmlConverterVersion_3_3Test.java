package test.za.ac.salt.pipt.common.convert;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.pipt.common.convert.ProposalPhase2XmlConverterVersion_3_3;

/**
 * The <code>ProposalPhase2XmlConverterVersion_3_3Test</code> class tests the {@link
 * ProposalPhase2XmlConverterVersion_3_3} class for PIPT Proposal changes between versions 3.3 and 3.4.
 * 
 */
public class ProposalPhase2XmlConverterVersion_3_3Test {

	private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/3.3";
	private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/3.4";
	
	private static final String OLD_HRS_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.3";
	private static final String NEW_HRS_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.4";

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
		 * Check old Proposal URIs.
		 */
		String xml = proposal.asXML();
		// The input holds both Phase2 proposal content and HRS content, so both namespaces must
		// start at their old versions.
		Assert.assertTrue(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
		Assert.assertFalse(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));

		/*
		 * Check old HRS namespace URI and that UseThArWithIodineCell element
		 * does not exist.
		 */
		Assert.assertTrue(xml.contains(OLD_HRS_PHASE_NAMESPACE_URI));
		Assert.assertFalse(xml.contains(NEW_HRS_PHASE_NAMESPACE_URI));
		// Same precondition as the standalone HRS test: no tag may end in UseThArWithIodineCell
		// yet.
		Assert.assertFalse(xml.contains("UseThArWithIodineCell>"));

		// Converting the proposal root alone must also convert the nested HRS content; no separate
		// HRS converter is run.
		ProposalPhase2XmlConverterVersion_3_3 converter = new ProposalPhase2XmlConverterVersion_3_3(
				proposal);
		converter.convert(proposal);

		/*
		 * Check new Proposal URIs.
		 */
		xml = proposal.asXML();
		Assert.assertFalse(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
		Assert.assertTrue(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));

		/*
		 * Check new HRS namespace URI and that UseThArWithIodineCell element
		 * does exist.
		 */
		Assert.assertFalse(xml.contains(OLD_HRS_PHASE_NAMESPACE_URI));
		Assert.assertTrue(xml.contains(NEW_HRS_PHASE_NAMESPACE_URI));
		// The HRS upgrade inside the proposal must add the element with the text false, as the
		// standalone HRS test expects.
		Assert.assertTrue(xml.contains("UseThArWithIodineCell>false"));
	}

	private Document document(int index) throws DocumentException {
		SAXReader reader = new SAXReader();
		String xmlPath = "data/ProposalPhase2XmlConverterVersion_3_3Test"
				+ index + ".xml";
		return reader.read(ConversionSupportTest.class
				.getResourceAsStream(xmlPath));
	}

}
