/*
 * Checks that the 2.2 phase-1 converter moves one fixture from Phase1 2.2 to 2.3 and from Shared
 * 1.9 to 2.0. It also checks that element text Photometric is no longer found and text Clear
 * appears where none was before. Each check runs on the serialized root before and after
 * conversion.
 */
package za.ac.jaldelio.pipt.common.convert;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.Assert;
import org.junit.Test;

public class ProposalPhase1XmlConverterVersion_2_2Test {

	private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.2";
	private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.3";
	private static final String OLD_PROPOSAL_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.9";
	private static final String NEW_PROPOSAL_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.0";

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
		// The surrounding angle brackets restrict the match to text that is an element's whole
		// content. For example, <X>Photometric</X> matches, but <X>Photometric sky</X> does not.
		Assert.assertTrue(xml.contains(">Photometric<"));
		Assert.assertFalse(xml.contains(">Clear<"));

		// The assertions below reread the same root element, so the conversion has to change this
		// tree in place.
		new ProposalPhase1XmlConverterVersion_2_2(proposal).convert(proposal);

		xml = proposal.asXML();
		Assert.assertFalse(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
		Assert.assertTrue(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));
		Assert.assertFalse(xml.contains(OLD_PROPOSAL_SHARED_NAMESPACE_URI));
		Assert.assertTrue(xml.contains(NEW_PROPOSAL_SHARED_NAMESPACE_URI));
		Assert.assertFalse(xml.contains(">Photometric<"));
		Assert.assertTrue(xml.contains(">Clear<"));

	}

	private Document document(int index) throws DocumentException {
		SAXReader reader = new SAXReader();
		String xmlPath = "data/ProposalPhase1XmlConverterVersion_2_2Test" + index + ".xml";
		// The fixture is read relative to the package of ConversionSupportTest, which is this
		// package.
		return reader.read(ConversionSupportTest.class.getResourceAsStream(xmlPath));
	}

}
