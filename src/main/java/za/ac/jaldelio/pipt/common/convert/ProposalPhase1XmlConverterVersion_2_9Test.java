/*
 * Parses a stored phase-1 proposal and checks that it holds the 2.9 and shared 2.3 namespace URIs
 * and not their successors. It then runs the 2.9 converter on the root element and expects both
 * pairs to be swapped in the same tree. Only namespace changes are checked here, so the test
 * passes whatever else the converter does to the content.
 */
package za.ac.jaldelio.pipt.common.convert;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.Assert;
import org.junit.Test;

public class ProposalPhase1XmlConverterVersion_2_9Test {
	
	private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.9";
	private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/3.0";
	
	private static final String OLD_PROPOSAL_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.3";
	private static final String NEW_PROPOSAL_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.4";
	
	@Test
	public void testConversion() throws Exception {
		testConversion(1);
	}
	
	public void testConversion(int index) throws Exception {
		Document document = document(index);		
		Element proposal = document.getRootElement();
		
		String xml = proposal.asXML();

		Assert.assertTrue(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
		Assert.assertFalse(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));

		Assert.assertTrue(xml.contains(OLD_PROPOSAL_SHARED_NAMESPACE_URI));
		Assert.assertFalse(xml.contains(NEW_PROPOSAL_SHARED_NAMESPACE_URI));
		
		// Conversion works on the parsed tree, and the test re-serializes that same element to see
		// the result.
		ProposalPhase1XmlConverterVersion_2_9 converter = new ProposalPhase1XmlConverterVersion_2_9(proposal);
		converter.convert(proposal);

		xml = proposal.asXML();
		
		Assert.assertFalse(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
		Assert.assertTrue(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));

		Assert.assertFalse(xml.contains(OLD_PROPOSAL_SHARED_NAMESPACE_URI));
		Assert.assertTrue(xml.contains(NEW_PROPOSAL_SHARED_NAMESPACE_URI));
	}

	/**
	 * The relative resource path resolves against the package of ConversionSupportTest.
	 */
	private Document document(int index) throws DocumentException {
		SAXReader reader = new SAXReader();
		String xmlPath = "data/ProposalPhase1XmlConverterVersion_2_9Test" + index + ".xml";
		return reader.read(ConversionSupportTest.class.getResourceAsStream(xmlPath));
	}
}
