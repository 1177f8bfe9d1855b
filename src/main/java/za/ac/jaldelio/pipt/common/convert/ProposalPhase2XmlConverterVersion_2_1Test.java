/*
 * Checks that, in one call, the version 2.1 phase 2 converter moves a sample proposal from phase
 * namespace 2.1 to 2.2 and from shared namespace 1.5 to 1.6. Both URIs are checked by substring
 * search on the serialised root before and after conversion. The test therefore passes only when
 * no occurrence of either old URI is left anywhere in the text.
 */
package za.ac.jaldelio.pipt.common.convert;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ProposalPhase2XmlConverterVersion_2_1Test {

	private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.1";
	private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.2";
	private static final String OLD_PROPOSAL_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.5";
	private static final String NEW_PROPOSAL_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.6";

	@Test
	public void testConversion() throws Exception {
		Document document = document(1);
		Element proposal = document.getRootElement();

    	String xml = proposal.asXML();
		// The fixture must hold both old URIs and neither new one; otherwise the test fails before
		// the converter runs.
		assertTrue(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
		assertFalse(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));
		assertTrue(xml.contains(OLD_PROPOSAL_SHARED_NAMESPACE_URI));
		assertFalse(xml.contains(NEW_PROPOSAL_SHARED_NAMESPACE_URI));

		ProposalPhase2XmlConverterVersion_2_1 converter = new ProposalPhase2XmlConverterVersion_2_1(proposal);
		// convert edits the element in place; nothing is returned and used here.
		converter.convert(proposal);

		xml = proposal.asXML();
		assertFalse(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
		assertTrue(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));
		assertFalse(xml.contains(OLD_PROPOSAL_SHARED_NAMESPACE_URI));
		assertTrue(xml.contains(NEW_PROPOSAL_SHARED_NAMESPACE_URI));
	}

	/**
	 * Class.getResourceAsStream resolves the relative path against the package of
	 * ConversionSupportTest. For i = 1 the file read is therefore
	 * data/ProposalPhase2XmlConverterVersion_2_1Test1.xml beside these classes.
	 */
	private Document document(int i) throws DocumentException {
		SAXReader reader = new SAXReader();
		String xmlPath = "data/ProposalPhase2XmlConverterVersion_2_1Test" + i +".xml";
		return reader.read(ConversionSupportTest.class.getResourceAsStream(xmlPath));
	}

}
