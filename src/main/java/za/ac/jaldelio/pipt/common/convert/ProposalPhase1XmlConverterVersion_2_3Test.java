/*
 * Loads a stored phase-1 proposal, checks that it is still in the older form, runs the 2.3
 * converter on its root element and checks the same element again. Every check is a substring
 * search over the serialized root, so each namespace URI or marker text may appear anywhere in the
 * tree. The converter is given the same root in its constructor and in convert, and the test
 * expects the tree to be changed in place.
 */
package za.ac.jaldelio.pipt.common.convert;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.Assert;
import org.junit.Test;

public class ProposalPhase1XmlConverterVersion_2_3Test {
	
	private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.3";
	private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.4";
	
	private static final String OLD_PROPOSAL_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.0";
	private static final String NEW_PROPOSAL_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.1";

	private static final String OLD_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Shared/1.3";
	private static final String NEW_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Shared/1.4";
	
	@Test
	public void testConversion() throws Exception {
		testConversion(1);
	}
	
	/**
	 * The index picks the fixture file, and the test method only runs index 1.
	 */
	public void testConversion(int index) throws Exception {
		Document document = document(index);		
		Element proposal = document.getRootElement();
		
		String xml = proposal.asXML();

		Assert.assertTrue(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
		Assert.assertFalse(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));

		Assert.assertTrue(xml.contains(OLD_PROPOSAL_SHARED_NAMESPACE_URI));
		Assert.assertFalse(xml.contains(NEW_PROPOSAL_SHARED_NAMESPACE_URI));

		Assert.assertTrue(xml.contains("Scattered clouds"));
		Assert.assertFalse(xml.contains("ProposalType"));

		
		ProposalPhase1XmlConverterVersion_2_3 converter = new ProposalPhase1XmlConverterVersion_2_3(proposal);
		converter.convert(proposal);

		// The tree is serialized again because xml still holds the text from before the
		// conversion.
		xml = proposal.asXML();
		
		Assert.assertFalse(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
		Assert.assertTrue(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));

		Assert.assertFalse(xml.contains(OLD_PROPOSAL_SHARED_NAMESPACE_URI));
		Assert.assertTrue(xml.contains(NEW_PROPOSAL_SHARED_NAMESPACE_URI));

		// After conversion the Scattered clouds text must be gone and a ProposalType name must
		// appear.
		Assert.assertFalse(xml.contains("Scattered clouds"));
		Assert.assertTrue(xml.contains("ProposalType"));
	}

	/**
	 * The relative path resolves against the package of ConversionSupportTest, so fixtures sit in
	 * a data folder beside it; a missing file gives a null stream.
	 */
	private Document document(int index) throws DocumentException {
		SAXReader reader = new SAXReader();
		String xmlPath = "data/ProposalPhase1XmlConverterVersion_2_3Test" + index + ".xml";
		return reader.read(ConversionSupportTest.class.getResourceAsStream(xmlPath));
	}

}
