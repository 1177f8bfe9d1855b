/*
 * Parses a stored phase-1 proposal and checks that it carries the 2.6 namespace URI and not the
 * 2.7 one. It then runs the 2.6 converter on the root element and expects the reverse to hold
 * afterwards, on the same element changed in place.
 */
package za.ac.jaldelio.pipt.common.convert;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.Assert;
import org.junit.Test;

public class ProposalPhase1XmlConverterVersion_2_6Test {
	
	private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.6";
	private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.7";
	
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

		// The root element goes both to the constructor and to convert.
		ProposalPhase1XmlConverterVersion_2_6 converter = new ProposalPhase1XmlConverterVersion_2_6(proposal);
		converter.convert(proposal);

		xml = proposal.asXML();
		
		Assert.assertFalse(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
		Assert.assertTrue(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));
	}

	/**
	 * The resource path resolves relative to the package of ConversionSupportTest.
	 */
	private Document document(int index) throws DocumentException {
		SAXReader reader = new SAXReader();
		String xmlPath = "data/ProposalPhase1XmlConverterVersion_2_6Test" + index + ".xml";
		return reader.read(ConversionSupportTest.class.getResourceAsStream(xmlPath));
	}
}
